/*
 * Lists every stored SaveModel row in a two-column grid under a titled top bar whose back button
 * closes the screen. Each item reacts to two child views: bt deletes the entry from the database
 * and from the list, and tv1 copies its content to the clipboard. Banner views are loaded after
 * the list is set up.
 */
package tai.love.affair.activty;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;


import org.litepal.LitePal;

import tai.love.affair.ad.AdActivity;
import tai.love.affair.adapter.WdctsAdapter;
import tai.love.affair.entity.SaveModel;

public class WdCtsActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;

    private WdctsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wd_cts;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("我的藏头诗");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        adapter = new WdctsAdapter();
        list.setLayoutManager(new GridLayoutManager(activityRef, 2));
        list.setAdapter(adapter);
        // All rows are read in one call and handed to the adapter as its list, so the grid shows
        // storage as it was when the screen opened.
        final var modelList = LitePal.findAll(SaveModel.class);
        adapter.setList(modelList);
        // Only taps on these two child ids reach the listener below.
        adapter.addChildClickViewIds(R.id.tv1, R.id.bt);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.bt:
                    // Read the item before adapter.removeAt(position); after that, the position may point
                    // at a different item. The database row goes first, so the list never shows an
                    // entry that was kept in storage.
                    LitePal.delete(SaveModel.class, adapter.getItem(position).id);
                    adapter.removeAt(position);
                    break;
                case R.id.tv1:
                    final var cmb = (ClipboardManager) WdCtsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Replaces whatever the clipboard held with the item's content.
                    cmb.setText(adapter.getItem(position).content);
                    break;
            }
        });
        loadBanners(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }
}
