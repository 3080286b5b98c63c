/*
 * Looks up the three views the fragment's fields annotate and assigns them. Each lookup throws if
 * the id is absent or the view has another type, and the quoted text names the field in the
 * message. unbind leaves the fields untouched.
 */
package tai.love.affair.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

public class BzFrament_ViewBinding implements Unbinder {

  @UiThread
  public BzFrament_ViewBinding(BzFrament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
