/*
 * Joins and splits comma-separated strings, as RjModel's picture paths use, and reads the
 * beian_number string through App's context.
 */
package tai.love.affair.util;

import android.text.TextUtils;

import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.love.affair.App;

public class BeianInfo {

    public static List<String> stringToList(String text) {
        // Copied into an ArrayList so the result can grow; an empty text gives a list holding one
        // empty string.
        return new ArrayList<>(Arrays.asList(text.split(",")));
    }

    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }

    public static String getBeianNumber() {
        return App.getContext().getString(R.string.beian_number);
    }
}
