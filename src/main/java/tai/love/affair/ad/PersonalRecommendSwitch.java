/*
 * Reads and writes one boolean in the ad_config preferences file through App's static context, so
 * App.onCreate must have run first.
 */
package tai.love.affair.ad;

import android.content.Context;
import android.content.SharedPreferences;

import tai.love.affair.App;

/**
 * The personalised recommendation setting, kept in SharedPreferences; open until turned off.
 */
public class PersonalRecommendSwitch {

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public static boolean isOpen() {
        return preferences().getBoolean("personal_recommend", true);
    }

    public static void setOpen(boolean open) {
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // isOpen sees the new value right away.
        preferences().edit().putBoolean("personal_recommend", open).apply();
    }
}
