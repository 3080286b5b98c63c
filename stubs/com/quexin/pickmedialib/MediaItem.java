// Stand-in for pickmedialib's picked item (not served): a picked picture's path.
package com.quexin.pickmedialib;

import android.net.Uri;

public class MediaItem {
    private final String path;

    /** file:// Uris give their file path; other Uris (content://) their Uri string. */
    MediaItem(Uri uri) {
        path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    public String getPath() {
        return path;
    }
}
