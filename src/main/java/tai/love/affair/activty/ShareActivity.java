/*
 * Shows a three-column grid of wallpapers and opens a full-screen preview of the tapped one after
 * an ad. A tap only records its position and shows the ad; the preview itself starts in
 * onAdClosed, so selectedIndex is the state that links the two steps. The list is fetched off the
 * main thread and handed to the adapter on the UI thread.
 */
package tai.love.affair.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

import tai.love.affair.ad.AdActivity;
import tai.love.affair.adapter.WallPaperAdapter;
import tai.love.affair.decoration.GridSpaceItemDecoration;
import tai.love.affair.entity.BiZhiModel;

public class ShareActivity extends AdActivity {
    @BindView(R.id.list)
    RecyclerView list1;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Position of the last tapped item, -1 until the first tap; onAdClosed reads it to pick the
     * image.
     */
    private int selectedIndex = -1;
    private WallPaperAdapter adapter;

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViews() {
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.top_bar_left_image).setOnClickListener(v -> onCloseClick(v));
        list1.setLayoutManager(new GridLayoutManager(selfRef, 3));
        // Three columns, with 10dp converted to pixels for both spacing arguments.
        list1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(selfRef, 10), QMUIDisplayHelper.dp2px(selfRef, 10)));

        topBar.setTitle("更多");
        // Starts with no data; loadWallpapers fills it in later.
        adapter = new WallPaperAdapter(null);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                selectedIndex = pos;
                ShareActivity.this.showAd();
            }
        });
        loadWallpapers();
        ViewGroup bottomNativeBanner = findViewById(R.id.bannerView2);
        loadBanners(bannerView, bottomNativeBanner);
    }


    private void loadWallpapers() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // BiZhiModel.getbz runs on this worker thread, and the adapter is touched only
                // inside runOnUiThread.
                List<BiZhiModel> wallpapers = BiZhiModel.getbz();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setList(wallpapers);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Deferred through the list's message queue instead of starting the preview inside the
        // ad-close callback.
        list1.post(new Runnable() {
            @Override
            public void run() {
                ImagePreview preview = ImagePreview.getInstance();
                preview.setContext(selfRef);
                // Uses the small URL of the item at the position saved by the tap.
                preview.setImage(adapter.getItem(selectedIndex).getSmallUrl());
                preview.H(true);
                preview.I(false);
                preview.start();
            }
        });
    }
}
