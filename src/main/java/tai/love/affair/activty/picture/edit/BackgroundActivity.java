/*
 * Lets the user pick a background for the picture at the history step passed as "currentStep" and
 * commits the result as a new step. The step's picture is shown in previewImage, and tapping a
 * grid item shows its resource in backgroundImage. Confirming snapshots the whole pictureContainer
 * view into one bitmap, appends it to EditHistory.PICTURE_EDIT and returns RESULT_OK.
 */
package tai.love.affair.activty.picture.edit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import tai.love.affair.util.BitmapUtils;
import tai.love.affair.util.EditHistory;
import tai.love.affair.ad.AdActivity;
import tai.love.affair.adapter.PictureEdit3Adapter;

public final class BackgroundActivity extends AdActivity {

    /**
     * Views found by id, kept so later lookups skip findViewById; a null result is not stored, so
     * a missing id is searched again each time.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private int selectedBackground;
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
        return R.layout.activity_picture_edit_background;
    }

    @Override
    protected boolean isAdShown() {
        return false;
    }

    @Override
    protected void initViews() {
        final int currentStep = getIntent().getIntExtra("currentStep", -1);
        // -1 is the default for an absent extra, so the screen closes with no step to edit.
        if (currentStep == -1) {
            finish();
            return;
        }
        loadBanners((FrameLayout) getCachedView(R.id.bannerView), (FrameLayout) getCachedView(R.id.bannerView2));
        ((ImageView) getCachedView(R.id.previewImage)).setImageBitmap(EditHistory.PICTURE_EDIT.get(currentStep));
        final ArrayList<Integer> data = EditHistory.getBackgrounds();
        final var adapter = new PictureEdit3Adapter(EditHistory.getBackgrounds());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The resource id is read from data, which comes from its own getBackgrounds() call
            // rather than from the adapter.
            selectedBackground = data.get(position);
            ((ImageView) getCachedView(R.id.backgroundImage)).setImageResource(selectedBackground);
        });
        ((RecyclerView) getCachedView(R.id.backgroundList)).setLayoutManager(new GridLayoutManager(this, 4));
        ((RecyclerView) getCachedView(R.id.backgroundList)).setAdapter(adapter);
        getCachedView(R.id.cancelButton).setOnClickListener(v -> finish());
        getCachedView(R.id.confirmButton).setOnClickListener(v -> {
            // Steps after currentStep are dropped before appending: with five steps and
            // currentStep 2, stepsToRemove is 3 and the loop removes two, leaving index 2 last, so
            // the new bitmap becomes index 3.
            if (currentStep < EditHistory.PICTURE_EDIT.size() - 1) {
                final int stepsToRemove = EditHistory.PICTURE_EDIT.size() - currentStep;
                for (int i = 1; i < stepsToRemove; i++) {
                    EditHistory.PICTURE_EDIT.removeLast();
                }
            }
            final Bitmap combinedBitmap = BitmapUtils.viewToBitmap(getCachedView(R.id.pictureContainer));
            EditHistory.PICTURE_EDIT.addLast(combinedBitmap);
            setResult(Activity.RESULT_OK);
            finish();
        });
    }
}
