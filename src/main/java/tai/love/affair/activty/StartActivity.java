/*
 * First screen; it sends the user on to VerifyActivity once privacy consent is settled.
 */
package tai.love.affair.activty;

import android.content.Intent;

import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.base.BaseActivity;
import tai.love.affair.view.PrivacyChecker;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // If showIfNeeded returns false, the listener is bypassed and VerifyActivity opens
        // directly. If it returns true, the listener decides: agreeing opens VerifyActivity, and
        // disagreeing only closes this screen.
        if (!PrivacyChecker.showIfNeeded(this, new PrivacyChecker.AgreementListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(activityRef, VerifyActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        })) {
            startActivity(new Intent(this, VerifyActivity.class));
            finish();
        }
    }
}
