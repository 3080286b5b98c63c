/*
 * Subclasses put their setup in init() rather than initViews(), which this class overrides to call
 * it.
 */
package tai.love.affair.ad;

import android.view.ViewGroup;

import tai.love.affair.base.BaseFragment;

/**
 * Fragments that show ads. No ad service exists here: showAd() has no ad to show and goes straight
 * on to onAdClosed(), and banner containers stay empty.
 */
public abstract class AdFragment extends BaseFragment {

    @Override
    protected void initViews() {
        init();
    }

    protected void init() {
    }

    /**
     * onAdClosed runs synchronously inside showAd, before showAd returns.
     */
    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    protected void loadBannerAd(ViewGroup container) {
    }
}
