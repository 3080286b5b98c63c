/*
 * Sets WdCtsActivity's topbar and list fields from the given root view, checking each view's type.
 * A missing view makes the lookup fail with the quoted field name, and unbind() clears nothing.
 */
package tai.love.affair.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

public class WdCtsActivity_ViewBinding implements Unbinder {

  @UiThread
  public WdCtsActivity_ViewBinding(WdCtsActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }

}
