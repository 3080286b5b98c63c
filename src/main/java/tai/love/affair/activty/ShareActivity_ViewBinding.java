/*
 * Assigns ShareActivity's grid, top bar and banner container from the root view by id. Each lookup
 * fails with the quoted field name if the view is absent or has another type. unbind is empty, so
 * the fields are never cleared.
 */
package tai.love.affair.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

public class ShareActivity_ViewBinding implements Unbinder {
    @UiThread
    public ShareActivity_ViewBinding(ShareActivity shareActivity, View view) {
        shareActivity.list1 = Utils.findRequiredViewAsType(view, R.id.list, "field 'list1'", RecyclerView.class);
        shareActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        shareActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
