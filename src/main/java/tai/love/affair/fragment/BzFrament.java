/*
 * Shows a three-column wallpaper grid and gates each action behind an ad. init wires the top bar,
 * the more button and the grid, and loadWallpapers then fetches the list off the main thread and
 * hands it back to the UI thread. A tap only records what was chosen in selectedItem or
 * selectedPosition and calls showAd. onAdClosed later reads that state to open a full-screen
 * preview of the chosen wallpaper, or ShareActivity for the more button, and then clears it.
 */
package tai.love.affair.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.List;

import tai.love.affair.activty.ShareActivity;
import tai.love.affair.ad.AdFragment;
import tai.love.affair.adapter.WallPaperAdapter;
import tai.love.affair.decoration.GridSpaceItemDecoration;
import tai.love.affair.entity.BiZhiModel;

public class BzFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.iv_more)
    ImageView iv_more;

    private WallPaperAdapter adapter;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bz;
    }

    @Override
    protected void init() {
        topbar.setTitle("壁纸");
        topbar.addRightImageButton(R.mipmap.tab_mine, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, SettingFragment.class));
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 1 with no selectedItem is the marker onAdClosed reads as the more
                // button, which opens ShareActivity.
                selectedPosition = 1;
                showAd();
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        list1.setLayoutManager(layoutManager);


        // The span count of 3 must match the layout manager's span count, and both spacings are
        // 10dp converted to pixels for the current screen density.
        list1.addItemDecoration(new GridSpaceItemDecoration(3,
                QMUIDisplayHelper.dp2px(getContext(), 10),
                QMUIDisplayHelper.dp2px(getContext(), 10)));

        // Starts with no data; loadWallpapers fills it once the background fetch finishes.
        adapter = new WallPaperAdapter(null);
        list1.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedPosition = position;
                // Uses the fragment's typed adapter field rather than the listener parameter,
                // which shadows the name and has wildcard types, so getItem yields a BiZhiModel.
                selectedItem = BzFrament.this.adapter.getItem(position);
                showAd();
            }
        });
        loadWallpapers();
    }

    private void loadWallpapers() {
        // getbz runs on a new plain thread so it stays off the main thread, and the result is
        // posted back with runOnUiThread because the adapter must be updated on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<BiZhiModel> wallpapers = BiZhiModel.getbz();
                // getbz must return at least nine entries; with fewer, subList throws
                // IndexOutOfBoundsException on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows only the first nine wallpapers.
                        adapter.setList(wallpapers.subList(0, 9));
                    }
                });
            }
        }).start();
    }

    /**
     * Set only by a grid tap. When it is non-null, onAdClosed previews it even if selectedPosition
     * also equals 1, so a tap on grid position 1 previews instead of sharing.
     */
    private BiZhiModel selectedItem;
    private int selectedPosition = -1;//类似按下到哪个位置 执行什么操作

    @Override
    protected void onAdClosed() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (selectedItem != null) {
                    ImagePreview previewBuilder = ImagePreview.getInstance();
                    previewBuilder.setContext(requireContext());
                    previewBuilder.setImage(selectedItem.getSmallUrl());
                    previewBuilder.H(true);
                    previewBuilder.I(false);
                    previewBuilder.start();
                } else if (selectedPosition == 1) {
                    BzFrament.this.startActivity(new Intent(getContext(), ShareActivity.class));
                }
                // Both are reset after every ad close, so a later close without a new tap opens
                // nothing.
                selectedItem = null;
                selectedPosition = -1;
            }
        });
    }
}
