// Stand-in for the ldf calendar's Utils (not served): dp to pixels.
package c.f.a;

import android.content.Context;

public class a {
    public static int b(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
