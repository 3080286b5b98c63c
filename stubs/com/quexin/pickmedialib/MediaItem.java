// Stand-in for pickmedialib's picked item (not served): a picked picture's file path.
package com.quexin.pickmedialib;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaItem {
    private final String path;

    /** file:// Uris give their file path; other Uris (content://) are copied into the app's cache. */
    MediaItem(Context context, Uri uri) {
        path = "file".equals(uri.getScheme()) ? uri.getPath() : copy(context, uri);
    }

    private static String copy(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            File file = File.createTempFile("picked", null, context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    public String getPath() {
        return path;
    }
}
