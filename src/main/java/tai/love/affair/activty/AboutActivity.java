/*
 * Fills the about screen in initViews: a top bar with a title and a back button that finishes the
 * screen, then the app name and the installed version name.
 */
package tai.love.affair.activty;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import tai.love.affair.ad.AdActivity;

public class AboutActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("关于我们");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.appName)).setText(R.string.app_name);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package; a failure becomes an unchecked exception, so the
            // screen crashes instead of showing a blank version.
            throw new IllegalStateException(e);
        }
    }
}
