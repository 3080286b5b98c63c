/*
 * Hosts a picture editing session built on the shared EditHistory.PICTURE_EDIT list, whose step 0
 * is the image decoded from the "path" extra. Each editor button launches a child screen with the
 * shown step as "currentStep", and on RESULT_OK the newest step becomes the shown one. Undo and
 * redo move stepIndex within the list, and the compare button hides the edited image while held.
 * Saving scales the shown step to the source file's size and writes it. Normally that happens
 * after the ad closes; in splicing mode it happens straight away and the saved path goes back to
 * the caller.
 */
package tai.love.affair.activty.picture.edit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.muzhi.camerasdk.library.utils.PhotoUtils;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.love.affair.util.BitmapUtils;
import tai.love.affair.util.EditHistory;
import tai.love.affair.util.PermissionHelper;
import tai.love.affair.ad.AdActivity;

public final class PictureEditActivity extends AdActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Index in PICTURE_EDIT of the bitmap shown in editImage; 0 is the original.
     */
    private int stepIndex;
    /**
     * Source file path, also read for the original dimensions when saving.
     */
    private String imagePath;

    // Registered up front: registering after the activity has started throws
    private final ActivityResultLauncher<Intent> editorLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Child editors append their result after trimming later steps, so the last entry
                // is the one to show.
                if (result.getResultCode() == Activity.RESULT_OK && !EditHistory.PICTURE_EDIT.isEmpty()) {
                    stepIndex = EditHistory.PICTURE_EDIT.size() - 1;
                    ((ImageView) getCachedView(R.id.editImage)).setImageBitmap(EditHistory.PICTURE_EDIT.get(stepIndex));
                }
            });

    /**
     * Caches views by id so repeated lookups skip findViewById; a null result is not cached.
     */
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
        return R.layout.activity_picture_edit;
    }

    @Override
    protected void initViews() {
        final String pathToImage = getIntent().getStringExtra("path");
        if (pathToImage == null || pathToImage.isEmpty()) {
            finish();
            return;
        }
        imagePath = pathToImage;
        // Steps from any earlier session are dropped so that index 0 will be this file's bitmap.
        EditHistory.PICTURE_EDIT.clear();
        showLoadingTip("");
        final boolean isSplicing = getIntent().getBooleanExtra("isSplicing", false);
        // The file is decoded off the UI thread; the history and views are touched only back on it.
        new Thread(() -> {
            final Bitmap original = PhotoUtils.getBitmap(imagePath);
            runOnUiThread(() -> {
                // Added before any editor can open, since the type switch below launches one with
                // stepIndex 0.
                EditHistory.PICTURE_EDIT.addLast(original);
                dismissLoadingDialog();
                ((ImageView) getCachedView(R.id.editImage)).setImageBitmap(EditHistory.PICTURE_EDIT.getLast());
                ((ImageView) getCachedView(R.id.originalImage)).setImageBitmap(EditHistory.PICTURE_EDIT.getLast());
                // Outside splicing mode, "type" 1, 2 or 3 opens that editor once the original is
                // step 0, unless the screen has been left meanwhile.
                if (!isSplicing && !isFinishing() && !isDestroyed()) {
                    switch (getIntent().getIntExtra("type", 0)) {
                        case 1:
                            getCachedView(R.id.graffitiButton).callOnClick();
                            break;
                        case 2:
                            getCachedView(R.id.writtenButton).callOnClick();
                            break;
                        case 3:
                            getCachedView(R.id.backgroundButton).callOnClick();
                            break;
                    }
                }
            });
        }).start();
        // Splicing mode returns the saved path to the caller. Otherwise the save button is shown.
        if (isSplicing) {
            getCachedView(R.id.saveText).setVisibility(View.VISIBLE);
            getCachedView(R.id.saveText).setOnClickListener(v -> PermissionHelper.request(activityRef, "保存文件", () -> {
                saveFileAsync();
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        } else {
            getCachedView(R.id.saveButton).setVisibility(View.VISIBLE);
        }
        setupTouchListener();
        loadBanners((FrameLayout) getCachedView(R.id.bannerView), (FrameLayout) getCachedView(R.id.bannerView2));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // The save button only shows an ad; saving happens when an ad closes, posted so it runs
        // after this callback returns.
        getCachedView(R.id.backButton).post(() -> saveEdits());
    }

    public final void imageBtnClick(View view) {
        // Matches the clicked view against each cached button in turn; a view matching none of
        // them does nothing.
        if (view.equals(getCachedView(R.id.backButton))) {
            finish();
        } else if (view.equals(getCachedView(R.id.undoButton))) {
            undoStep();
        } else if (view.equals(getCachedView(R.id.redoButton))) {
            redoStep();
        } else if (view.equals(getCachedView(R.id.saveButton))) {
            showAd();
        } else if (view.equals(getCachedView(R.id.graffitiButton))) {
            openEditor(GraffitiActivity.class);
        } else if (view.equals(getCachedView(R.id.writtenButton))) {
            openEditor(WrittenActivity.class);
        } else if (view.equals(getCachedView(R.id.backgroundButton))) {
            openEditor(BackgroundActivity.class);
        } else if (view.equals(getCachedView(R.id.mosaicButton))) {
            openEditor(MosaicActivity.class);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        // Hiding editImage while the button is held lets whatever lies beneath show; returning
        // true keeps the rest of the gesture, including ACTION_UP, coming here.
        getCachedView(R.id.compareButton).setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                getCachedView(R.id.editImage).setVisibility(View.GONE);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                getCachedView(R.id.editImage).setVisibility(View.VISIBLE);
            }
            return true;
        });
    }

    /**
     * The child reads currentStep, drops steps after it and appends its own; editorLauncher's
     * callback then shows that new step.
     */
    private void openEditor(Class<?> editorClass) {
        final var intent = new Intent(this, editorClass);
        intent.putExtra("currentStep", stepIndex);
        editorLauncher.launch(intent);
    }

    private void undoStep() {
        // Stops at step 0, the original.
        if (stepIndex <= 0)
            return;
        stepIndex--;
        ((ImageView) getCachedView(R.id.editImage)).setImageBitmap(EditHistory.PICTURE_EDIT.get(stepIndex));
    }

    private void redoStep() {
        if (EditHistory.PICTURE_EDIT.isEmpty())
            return;
        // Steps past stepIndex exist only after an undo, until an editor confirms and removes
        // them.
        if (stepIndex < EditHistory.PICTURE_EDIT.size() - 1) {
            ((ImageView) getCachedView(R.id.editImage)).setImageBitmap(EditHistory.PICTURE_EDIT.get(++stepIndex));
        }
    }

    private Bitmap renderEditedBitmap() {
        final var editedBitmap = EditHistory.PICTURE_EDIT.get(stepIndex);
        final var size = BitmapUtils.getImageSize(imagePath);
        final var matrix = new Matrix();
        // Scale factors are the source size over the step's size: a 1000x500 step of a 2000x1000
        // file scales by 2 on each axis, giving a 2000x1000 bitmap.
        matrix.postScale((size[0] * 1.0F) / editedBitmap.getWidth(), (size[1] * 1.0F) / editedBitmap.getHeight());
        return Bitmap.createBitmap(editedBitmap, 0, 0, editedBitmap.getWidth(), editedBitmap.getHeight(), matrix, true);
    }

    private void saveEdits() {
        // At step 0 the shown image is the original, even after undoing edits, so nothing is
        // written.
        if (stepIndex != 0) {
            showLoadingTip("");
            new Thread(() -> {
                BitmapUtils.saveBitmap(this, renderEditedBitmap());
                runOnUiThread(() -> {
                    dismissLoadingDialog();
                    Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
                    // History is cleared only after the save finishes, on the UI thread, because
                    // renderEditedBitmap reads it from the worker.
                    EditHistory.PICTURE_EDIT.clear();
                    finish();
                });
            }).start();
        } else {
            Toast.makeText(this, "没有做任何改变，无需保存！", Toast.LENGTH_SHORT).show();
            EditHistory.PICTURE_EDIT.clear();
            finish();
        }
    }

    /**
     * Saves whatever step is shown, even step 0, and returns its path to the caller as the "path"
     * extra of this activity's own intent with RESULT_OK.
     */
    private void saveFileAsync() {
        showLoadingTip("");
        new Thread(() -> {
            final String pathToSavedImage = BitmapUtils.saveBitmap(this, renderEditedBitmap());
            runOnUiThread(() -> {
                dismissLoadingDialog();
                getIntent().putExtra("path", pathToSavedImage);
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            });
        }).start();
    }
}
