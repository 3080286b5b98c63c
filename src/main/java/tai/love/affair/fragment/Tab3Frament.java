/*
 * The tapped item waits in selectedItem across the showAd call, because onAdClosed takes no
 * argument. onAdClosed posts the start to the list's queue and clears the field there, so each tap
 * plays at most once. VideoModel.getVideos supplies the items, whose name and rawId go to
 * SimplePlayer.
 */
package tai.love.affair.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.activty.SimplePlayer;
import tai.love.affair.ad.AdFragment;
import tai.love.affair.adapter.Tab3Adapter;
import tai.love.affair.entity.VideoModel;

/**
 * Video tab. A tap records the video and calls showAd(); onAdClosed then plays it in SimplePlayer.
 */
public class Tab3Frament extends AdFragment {

    /**
     * Filled by Tab3Frament_ViewBinding from the layout's topbar and list ids.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private Tab3Adapter adapter;
    private VideoModel selectedItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void init() {
        topbar.setTitle("视频");
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new Tab3Adapter(VideoModel.getVideos());
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Qualified with Tab3Frament.this because the listener's parameter named adapter
                // hides the field and is typed with wildcards.
                selectedItem = Tab3Frament.this.adapter.getItem(position);
                showAd();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        // Posting delays the start until the current main-thread work ends, so the player is not
        // launched from inside the showAd call chain.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (selectedItem != null) {
                    SimplePlayer.start(activity, selectedItem.name, selectedItem.rawId);
                }
                // Cleared even when already null, so a second onAdClosed without a new tap starts
                // nothing.
                selectedItem = null;
            }
        });
    }
}
