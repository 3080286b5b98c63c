// Stand-in for the ldf calendar's Utils (not served): dp to pixels.
package com.ldf.calendar;

import android.content.Context;

public class Utils {
    public static int dpi2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
