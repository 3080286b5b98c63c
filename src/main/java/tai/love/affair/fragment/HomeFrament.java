/*
 * Offers three buttons that each open a different screen after an ad. onClick is wired by the view
 * binding; it maps the tapped button to selectedIndex 0, 1 or 2 and calls showAd. onAdClosed then
 * switches on that index to start WdCtsActivity, CtsActivity or GsAdactivity.
 */
package tai.love.affair.fragment;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.activty.CtsActivity;
import tai.love.affair.activty.GsAdactivity;
import tai.love.affair.activty.WdCtsActivity;
import tai.love.affair.ad.AdFragment;

public class HomeFrament extends AdFragment {

    @BindView(R.id.guideline2)
    Guideline guideline2;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    /**
     * Left empty because the button clicks are wired by the generated binding through the OnClick
     * annotation.
     */
    @Override
    protected void init() {
    }

    /**
     * Starts at -1, which matches no case in onAdClosed, so an ad that closes before any button
     * tap opens nothing.
     */
    int selectedIndex = -1;

    @Override
    protected void onAdClosed() {
        // Posted through qib1 so the activity start runs from the UI thread's queue after the ad
        // callback finishes.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                switch (selectedIndex) {
                    case 0:
                        intent = new Intent(activity, WdCtsActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(activity, CtsActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(activity, GsAdactivity.class);
                        startActivity(intent);
                        break;
                }

            }
        });
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qib1:
                selectedIndex = 0;
                break;
            case R.id.qib2:
                selectedIndex = 1;
                break;
            case R.id.qib3:
                selectedIndex = 2;
                break;
            // Any other id returns before showAd, so only the three buttons trigger an ad.
            default:
                return;
        }

        showAd();
    }
}
