/*
 * Base QMUI fragment that inflates the layout from getLayoutId, binds it with ButterKnife and
 * calls initViews each time its view is created, while lazyInit runs only on the first creation
 * for this instance. It also shows an info tip that closes after 1000 ms, sends request code 1025
 * to onSystemPermissionBack, and on destroy unregisters from EventBus and cancels held dialogs.
 */
package tai.love.affair.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    private QMUITipDialog tipDialog;

    private QMUITipDialog loadingDialog;

    /**
     * Set from getActivity in onCreateView and null until the first view is built.
     */
    protected FragmentActivity activity;

    /**
     * Cleared after the first lazyInit, so a recreated view runs initViews again but not lazyInit.
     */
    private boolean firstLoad = true;

    /**
     * Checks for null so that a timer firing after onDestroy has cleared tipDialog does nothing.
     */
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    protected View onCreateView() {
        activity = getActivity();
        // Inflated with no parent, so the layout params on the XML root are not applied here.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        initViews();
        if (firstLoad) {
            lazyInit();
            firstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void lazyInit() {
    }

    /**
     * Shows the info icon and closes the tip 1000 ms later through a post on v.
     */
    protected void showErrorTip(View v, String tip) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(() -> {
            dismissTipDialog();
        }, 1000);
    }

    /**
     * By default this only prints a line; subclasses override it.
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancels any dialogs still held and clears the references so they do not outlive the
        // fragment.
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
