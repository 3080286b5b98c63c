/*
 * Assigns the fragment's topbar and iv_make fields from the inflated view and throws if either id
 * is missing or has the wrong type; unbind does nothing, so the fields keep their views.
 */
package tai.love.affair.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

public class BzdiyFrament_ViewBinding implements Unbinder {

  @UiThread
  public BzdiyFrament_ViewBinding(BzdiyFrament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.iv_make = Utils.findRequiredViewAsType(source, R.id.iv_make, "field 'iv_make'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
