/*
 * Sits between BaseActivity and the ad-bearing screens; the static fields are shared by every
 * subclass, and nothing in this class writes them.
 */
package tai.love.affair.ad;

import android.view.ViewGroup;

import tai.love.affair.base.BaseActivity;

/**
 * Screens that show ads. No ad service exists here: showAd() has no ad to show and goes straight
 * on to onAdClosed(), and banner containers stay empty.
 */
public abstract class AdActivity extends BaseActivity {
    public static long lastAdShowTime;
    public static long lastAdLoadTime;
    public static boolean adEnabled;

    /**
     * Always true.
     */
    protected boolean isAdShown() {
        return true;
    }

    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    /**
     * Top first, then bottom; both reach the empty loadBannerAd unless a subclass overrides it.
     */
    protected void loadBanners(ViewGroup top, ViewGroup bottom) {
        loadBannerAd(top);
        loadBannerAd(bottom);
    }

    protected void loadBannerAd(ViewGroup container) {
    }
}
