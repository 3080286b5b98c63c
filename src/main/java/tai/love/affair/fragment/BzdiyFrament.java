/*
 * Lets the user pick one image and open it for editing, behind an ad. Tapping iv_make sets
 * pendingAction to 1 and shows the ad. When the ad closes, onAdClosed requests READ_MEDIA_IMAGES
 * and then launches the picker registered in onAttach. The picker's result goes to onPickResult,
 * which starts PictureEditActivity with the chosen file's path.
 */
package tai.love.affair.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerOptions;
import com.quexin.pickmedialib.PickerResult;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.util.PermissionHelper;
import tai.love.affair.activty.picture.edit.PictureEditActivity;
import tai.love.affair.ad.AdFragment;

public class BzdiyFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.iv_make)
    ImageView iv_make;

    private ActivityResultLauncher<PickerOptions> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bzdiy;
    }

    @Override
    protected void init() {
        topbar.setTitle("壁纸 DIY");
        topbar.addRightImageButton(R.mipmap.tab_mine, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, SettingFragment.class));
            }
        });
        iv_make.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 1;
                showAd();
            }
        });
    }

    private Intent pictureIntent;
    private int pendingAction = -1;

    @Override
    protected void onAdClosed() {
        // Posted to the top bar so the permission request and the picker launch run from the UI
        // thread's queue after the ad callback returns.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction == 1) {
                    PermissionHelper.request(activity, "用于图片选择", () -> {
                        PickerOptions options = new PickerOptions();
                        options.reset();
                        // Limits selection to a single item, which onPickResult relies on by
                        // requiring exactly one result.
                        options.setMaxCount(1);
                        options.setMode(1);
                        pickerLauncher.launch(options);
                    }, Manifest.permission.READ_MEDIA_IMAGES);
                }

                // Cleared on every ad close, so only the close that follows an iv_make tap opens
                // the picker.
                pendingAction = -1;
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered in onAttach because AndroidX requires result launchers to be registered
        // before the fragment is created; registering later, such as from the click path, would
        // throw.
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
            onPickResult(result);
        });
    }

    private void onPickResult(PickerResult result) {
        // A cancelled or failed pick, or any count other than one, opens nothing.
        if (result.isSuccess() && result.getCount() == 1) {
            pictureIntent = new Intent(getContext(), PictureEditActivity.class);
            // PictureEditActivity receives the file path under the key path, so this key must
            // match what that activity reads.
            pictureIntent.putExtra("path", result.getItems().get(0).getPath());
            startActivity(pictureIntent);
        }
    }
}
