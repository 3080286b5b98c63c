/*
 * Editing screen for a record made of a title, body text and up to three picked images, used both
 * to create a new record and to edit an existing one. The intent's "type" extra sets the mode in
 * initViews: 1 loads the serialized RjModel into the fields and image grid, and any other value
 * keeps the "time" extra for a new record. Picked image paths are kept as one joined string in
 * picPaths, which the picker callback updates along with the adapter. saveRecord refuses to
 * persist anything until the title, the content and at least one image are present. The top bar's
 * back and save buttons and the add button are wired up here, and ads load into the two banner
 * containers.
 */
package tai.love.affair.activty;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaItem;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerOptions;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import tai.love.affair.util.BeianInfo;
import tai.love.affair.util.PermissionHelper;
import tai.love.affair.ad.AdActivity;
import tai.love.affair.adapter.ImagAdapter;
import tai.love.affair.entity.RjModel;

public class LogActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.content)
    EditText et_content;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.rv)
    RecyclerView rv;

    private String content;
    private String title;
    /**
     * Record being edited; set only when type is 1, and saveRecord updates it in that mode.
     */
    private RjModel editingModel;
    /**
     * Mode taken from the intent: 1 edits editingModel, and any other value creates a new RjModel.
     */
    private int type;
    /**
     * Joined form of the selected image paths, built by BeianInfo.listToString; it starts empty,
     * so a new record can't be saved until images are picked.
     */
    private String picPaths = "";
    private ActivityResultLauncher<PickerOptions> imagePicker;
    ImagAdapter imageAdapter = new ImagAdapter();
    /**
     * Time string passed in for a new record; it stays null in edit mode, where the stored time is
     * left untouched.
     */
    private String recordTime;

    private void onCloseClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveRecord();
    }

    private void onAddImageClick(View view) {
        // READ_MEDIA_IMAGES is requested first, and the picker is launched only from the granted
        // callback.
        PermissionHelper.request(selfRef, "用于图片选择", new PermissionHelper.OnPermissionGranted() {
            @Override
            public void onGranted() {
                PickerOptions options = new PickerOptions();
                options.reset();
                options.setMode(1);
                // Caps a single pick at three images.
                options.setMaxCount(3);
                imagePicker.launch(options);
            }
        }, Manifest.permission.READ_MEDIA_IMAGES);
    }

    private void saveRecord() {
        title = et_title.getText().toString();
        content = et_content.getText().toString();
        // Whitespace-only input counts as empty, e.g. a title of "  " shows the tip and nothing is
        // saved.
        if (content.trim().isEmpty() || title.trim().isEmpty()) {
            showInfoTip(topbar, "请输入内容和标题");
            return;
        }
        // At least one image is required; an empty picPaths shows the "choose a picture" tip
        // instead of saving.
        if (!picPaths.isEmpty()) {
            if (type == 0) {
                RjModel rjModel = new RjModel();
                rjModel.setPicpaths(picPaths);
                rjModel.setTitle(title);
                rjModel.setTime(recordTime);
                rjModel.setContent(content);
                rjModel.save();
            } else {
                editingModel.setTitle(title);
                editingModel.setContent(content);
                editingModel.setPicpaths(picPaths);
                // The update is keyed by the model's own id and writes the new title, content and
                // paths; the time keeps its loaded value.
                editingModel.update(editingModel.getId());
            }
            // The screen closes only after a save or update; every failed check leaves the form
            // open.
            finish();
        } else {
            showInfoTip(topbar, "请选择图片");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("编写");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onCloseClick(v));

        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> onSaveClick(v));
        // A missing extra defaults to 0, which means create mode.
        type = getIntent().getIntExtra("type", 0);
        rv.setLayoutManager(new GridLayoutManager(activityRef, 3));
        rv.setAdapter(imageAdapter);
        if (type == 1) {
            // Edit mode expects a serialized RjModel under "model"; the following lines use it
            // without a null check.
            editingModel = (RjModel) getIntent().getSerializableExtra("model");
            et_title.setText(editingModel.getTitle());
            et_content.setText(editingModel.getContent());
            picPaths = editingModel.getPicpaths();
            // Splits the saved string back into a list so the grid shows the stored images.
            imageAdapter.setList(BeianInfo.stringToList(picPaths));
        } else {
            recordTime = getIntent().getStringExtra("time");
        }

        // Registered here and launched later from onAddImageClick; a successful result replaces
        // both the grid list and picPaths.
        imagePicker = registerForActivityResult(new PickerMediaContract(), result -> {
            if (!result.isSuccess()) return;
            // Only a result whose count is exactly 1 is applied; any other count leaves the grid
            // and picPaths unchanged.
            if (result.getCount() == 1) {
                List<String> paths = new ArrayList<>();
                for (MediaItem item : result.getItems()) {
                    paths.add(item.getPath());
                }
                imageAdapter.setList(paths);
                picPaths = BeianInfo.listToString(paths);
            }
        });
        add.setOnClickListener(this::onAddImageClick);

        // The header shows the moment the screen opened, not recordTime or the edited record's
        // time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss");
        String dateStr = sdf.format(System.currentTimeMillis());
        time.setText(dateStr);
        ViewGroup bottomNativeBanner = findViewById(R.id.bannerView2);
        loadBanners(bannerView, bottomNativeBanner);
    }
}
