// Stand-in for pickmedialib's picker options (not served): how many pictures may be picked.
package com.quexin.pickmedialib;

public class PickerOptions {
    int maxCount = 1;

    public void reset() {
        maxCount = 1;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /** Mode 1 is pictures, the only kind the system picker is asked for here. */
    public void setMode(int mode) {
    }
}
