/*
 * Base screen for QMUI activities. onCreate sets the status bar mode and the enter animation, sets
 * the layout from getLayoutId, binds it with ButterKnife and then calls initViews, in that order.
 * Subclasses get helpers for short tip dialogs with fail, info or success icons that close 1000 ms
 * after they show, and for a loading dialog that stays up until dismissLoadingDialog is called.
 * onDestroy unregisters from EventBus if registered and cancels any dialogs still held.
 */
package tai.love.affair.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Both point at this activity once onCreate has run and are null before that.
     */
    protected BaseActivity selfRef;
    protected BaseActivity activityRef;
    /**
     * Holds the most recently created tip, which is the one cancelled in onDestroy.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    /**
     * Only dismisses a dialog still on screen, so a tip that is already closed is left alone.
     */
    private void dismissTipDialog(QMUITipDialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Does nothing before the first showLoadingTip call, since loadingDialog is null until then.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Subclasses return false to get dark status bar mode instead; the value is read once in
     * onCreate.
     */
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Runs after the enter animation is set and before setContentView, so no views are bound yet
     * at this point.
     */
    protected void onPreCreate() {

    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * Each call builds a new dialog into tipDialog and dismisses that dialog 1000 ms later through
     * a post on v.
     */
    protected void showInfoTip(View v, String tip) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL).setTipWord(tip);
        QMUITipDialog shown = tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(() -> {
            dismissTipDialog(shown);
        }, 1000);
    }

    /**
     * Replaces the held reference with a new dialog that stays up until dismissLoadingDialog or
     * onDestroy.
     */
    protected void showLoadingTip(String tip) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(tip);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * Shows the info icon. The tip closes after 1000 ms through the dialog captured for the
     * delayed post.
     */
    protected void showErrorTip(View v, String tip) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(tip);
        QMUITipDialog shown = tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(() -> {
            dismissTipDialog(shown);
        }, 1000);
    }

    protected void showSuccessTip(View v, String tip) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord(tip);
        QMUITipDialog shown = tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(() -> {
            dismissTipDialog(shown);
        }, 1000);
    }

    /**
     * By default this only prints a line; subclasses override it to react when the request with
     * code 1025 returns.
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the back animations replace the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code gets only the super call here.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        selfRef = this;
        activityRef = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        onPreCreate();
        // The layout must be set before ButterKnife.bind, and binding must come before initViews,
        // or the bound view fields would still be null in initViews.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Subclasses that register with EventBus are unregistered here on destroy, so they need no
        // cleanup of their own.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        // Cancels dialogs left open and clears the references so they no longer point at this
        // destroyed activity.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }


}
