/*
 * One static lookup returning a fixed drawable resource id.
 */
package tai.love.affair.util;

import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

public class SplashResProvider {

    /** The picture of the slide puzzle. */
    public static int getImageRes() {
        return R.drawable.verify_picture;
    }
}
