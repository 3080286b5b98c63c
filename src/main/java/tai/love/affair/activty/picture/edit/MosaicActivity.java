/*
 * Applies a mosaic to the picture at the history step passed as "currentStep", using a MosaicView
 * whose strokes can be cleared or undone. Cancelling closes without changes. Confirming drops
 * later steps, appends the view's current bitmap to EditHistory.PICTURE_EDIT and returns
 * RESULT_OK.
 */
package tai.love.affair.activty.picture.edit;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;
import com.yyx.beautifylib.view.mosaic.MosaicView;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.love.affair.util.EditHistory;
import tai.love.affair.ad.AdActivity;

public final class MosaicActivity extends AdActivity {

    /**
     * Caches views by id so repeated lookups skip findViewById; null lookups are not cached.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public View getCachedView(int id) {
        View view = viewCache.get(id);
        if (view != null)
            return view;
        view = this.findViewById(id);
        if (view != null)
            viewCache.put(id, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_edit_mosaic;
    }

    @Override
    protected boolean isAdShown() {
        return false;
    }

    @Override
    protected void initViews() {
        final int currentStep = getIntent().getIntExtra("currentStep", -1);
        // A missing extra yields -1, so there is no step to edit and the screen closes.
        if (currentStep == -1) {
            finish();
            return;
        }
        loadBanners((FrameLayout) getCachedView(R.id.bannerView), (FrameLayout) getCachedView(R.id.bannerView2));
        ((MosaicView) getCachedView(R.id.mosaicView)).setImageBitmap(EditHistory.PICTURE_EDIT.get(currentStep));
        getCachedView(R.id.clearButton).setOnClickListener(v -> ((MosaicView) getCachedView(R.id.mosaicView)).clear());
        getCachedView(R.id.revokeButton).setOnClickListener(v -> ((MosaicView) getCachedView(R.id.mosaicView)).undo());
        getCachedView(R.id.cancelButton).setOnClickListener(v -> finish());
        getCachedView(R.id.confirmButton).setOnClickListener(v -> {
            // When currentStep is the last index nothing is removed; otherwise size - currentStep
            // - 1 steps are popped from the end, so currentStep becomes last and the mosaic result
            // follows it.
            if (currentStep < EditHistory.PICTURE_EDIT.size() - 1) {
                final int stepsToRemove = EditHistory.PICTURE_EDIT.size() - currentStep;
                for (int i = 1; i < stepsToRemove; i++) {
                    EditHistory.PICTURE_EDIT.removeLast();
                }
            }
            EditHistory.PICTURE_EDIT.addLast(((MosaicView) getCachedView(R.id.mosaicView)).getImageBitmap());
            setResult(Activity.RESULT_OK);
            finish();
        });
    }
}
