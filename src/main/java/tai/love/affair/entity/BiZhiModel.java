package tai.love.affair.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One wallpaper. The wallpapers are bundled as assets/bz/bz1.png .. bz12.png.
 */
public class BiZhiModel {

    /**
     * Holds a local asset URL string, not a web address.
     */
    private final String smallUrl;

    public BiZhiModel(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public static List<BiZhiModel> getbz() {
        List<BiZhiModel> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(new BiZhiModel("file:///android_asset/bz/bz" + i + ".png"));
        }
        return list;
    }
}
