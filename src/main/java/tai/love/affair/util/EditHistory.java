/*
 * PICTURE_EDIT is static, so its bitmaps stay in memory until something removes them, and nothing
 * here bounds its length.
 */
package tai.love.affair.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * The picture editor's steps (index 0 is the loaded picture) and the choices its editors offer.
 */
public class EditHistory {

    public static final LinkedList<Bitmap> PICTURE_EDIT = new LinkedList<>();

    public static ArrayList<Integer> getBackgrounds() {
        // A new list on each call, so callers may change it freely.
        return new ArrayList<>(Arrays.asList(R.drawable.bg_edit_background1, R.drawable.bg_edit_background2,
                R.drawable.bg_edit_background3, R.drawable.bg_edit_background4));
    }

    public static List<Integer> colors() {
        // A fixed-size list backed by an array: set works, while add and remove throw.
        return Arrays.asList(Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN,
                Color.BLUE, 0xFF9C27B0);
    }
}
