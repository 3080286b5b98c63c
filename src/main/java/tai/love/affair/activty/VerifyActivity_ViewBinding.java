/*
 * Finds each required view of VerifyActivity in the given root view by its id and stores it in the
 * matching field of the activity, checking the type of all but flashView. A lookup that finds no
 * view fails with the quoted field name in its message. unbind() does nothing, so the fields keep
 * their views after it.
 */
package tai.love.affair.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.view.SlideImageView;

public class VerifyActivity_ViewBinding implements Unbinder {

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar1, "field 'seekBar'", SeekBar.class);
    target.slideImageView = Utils.findRequiredViewAsType(source, R.id.slideimga, "field 'slideImageView'", SlideImageView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.resultText, "field 'resultText'", TextView.class);
    target.flashView = Utils.findRequiredView(source, R.id.flash_view, "field 'flashView'");
    target.beian_numb = Utils.findRequiredViewAsType(source, R.id.beian_numb, "field 'beian_numb'", TextView.class);
  }

  @Override
  public void unbind() {
  }

}
