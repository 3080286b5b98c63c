/*
 * Binds the four views HomeFrament annotates and routes clicks on its three buttons to the
 * fragment's onClick. Each button is found as a plain view, cast to the field's type and given a
 * debouncing listener, while the guideline is only looked up. Any missing id or wrong type throws,
 * and the quoted text names the field and the method in the message.
 */
package tai.love.affair.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

public class HomeFrament_ViewBinding implements Unbinder {

  @UiThread
  public HomeFrament_ViewBinding(HomeFrament target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
    target.qib1 = Utils.castView(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
    // ButterKnife's DebouncingOnClickListener ignores clicks until the main thread handles its
    // next posted message, so a rapid double tap reaches onClick once and shows one ad.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib2, "field 'qib2' and method 'onClick'");
    target.qib2 = Utils.castView(view, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib3, "field 'qib3' and method 'onClick'");
    target.qib3 = Utils.castView(view, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
  }

  @Override
  public void unbind() {
  }
}
