// Stand-in for BigImageViewPager's ImagePreview (not served): shows one image full screen, loaded with Glide.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private String image;
    // On/off options the callers set; this stand-in keeps them and has nothing they switch.
    private boolean optionH;
    private boolean optionI;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    /**
     * Setters return void in this stub, whereas BigImageViewPager's return the instance for
     * chaining.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void H(boolean on) {
        optionH = on;
    }

    public void I(boolean on) {
        optionI = on;
    }

    public void start() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class).putExtra("url", image));
    }
}
