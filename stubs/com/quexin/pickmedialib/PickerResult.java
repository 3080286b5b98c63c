// Stand-in for pickmedialib's picker result (not served): the picked items, none when cancelled.
package com.quexin.pickmedialib;

import java.util.List;

public class PickerResult {
    private final List<MediaItem> items;

    PickerResult(List<MediaItem> items) {
        this.items = items;
    }

    public boolean isSuccess() {
        return !items.isEmpty();
    }

    public int getCount() {
        return items.size();
    }

    public List<MediaItem> getItems() {
        return items;
    }
}
