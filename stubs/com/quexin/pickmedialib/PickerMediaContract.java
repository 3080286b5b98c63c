// Stand-in for pickmedialib's picker contract (not served): the system image picker, its answer's
// data Uri or clip Uris as the picked items.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<PickerOptions, PickerResult> {
    private Context context;

    @Override
    public Intent createIntent(Context context, PickerOptions options) {
        this.context = context.getApplicationContext();
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.maxCount > 1);
    }

    @Override
    public PickerResult parseResult(int resultCode, Intent data) {
        List<MediaItem> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    items.add(new MediaItem(context, clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                items.add(new MediaItem(context, data.getData()));
            }
        }
        return new PickerResult(items);
    }
}
