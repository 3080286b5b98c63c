/*
 * Fills LogActivity's view fields from the inflated layout. The constructor looks up each id in
 * the given root view and casts it to the field's type, and it fails with the quoted field name if
 * a view is missing or has another type. Those quoted strings are used only in that error message.
 */
package tai.love.affair.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

public class LogActivity_ViewBinding implements Unbinder {
    @UiThread
    public LogActivity_ViewBinding(LogActivity logActivity, View view) {
        logActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        logActivity.et_title = Utils.findRequiredViewAsType(view, R.id.title, "field 'et_title'", EditText.class);
        logActivity.et_content = Utils.findRequiredViewAsType(view, R.id.content, "field 'et_content'", EditText.class);
        logActivity.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        logActivity.add = Utils.findRequiredViewAsType(view, R.id.add, "field 'add'", TextView.class);
        logActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        logActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    /**
     * Empty, so unbinding clears no field and releases nothing.
     */
    @Override
    public void unbind() {
    }
}
