/*
 * Checks the settings screen and what it opens. SettingFragment is started as an activity here.
 * The checks cover the personal-recommendation switch, whose state survives a new instance, the
 * feedback form's empty-input check, the about page, and the privacy and user-agreement pages.
 * Those pages load from R.string.server_url when the python policy server answers and fall back to
 * bundled assets otherwise. Only tests that need the server start it, as a child process on that
 * URL's port, and stopServer kills it after each test.
 */
package tai.love.affair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.love.affair.activty.AboutActivity;
import tai.love.affair.activty.FeedbackActivity;
import tai.love.affair.activty.LauncherActivity;
import tai.love.affair.activty.PrivacyActivity;
import tai.love.affair.ad.PersonalRecommendSwitch;
import tai.love.affair.fragment.SettingFragment;
import tai.love.affair.util.BeianInfo;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The python child process, or null when the running test started none.
     */
    private Process server;

    @After
    public void stopServer() throws InterruptedException {
        if (server != null) {
            server.destroy();
            // Waiting for exit frees the port before the next test may start another server.
            server.waitFor();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static SettingFragment settings() {
        return Robolectric.buildActivity(SettingFragment.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a) {
        // getCreatedFromResId gives the resource the drawable was built from, so the icon can be
        // compared with mipmap ids.
        return shadowOf(((ImageView) a.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    /** The page the activity's WebView loads, waiting up to 5 s for the request's answer. */
    private static String loaded(PrivacyActivity p) throws InterruptedException {
        WebView web = p.findViewById(R.id.webView);
        // Sleeps 50 ms and idles the looper between checks, so a callback posted by the request
        // can load a page; gives null if nothing loaded in 100 rounds.
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return shadowOf(web).getLastLoadedUrl();
    }

    private void startServer(Path script) throws Exception {
        URI uri = URI.create(App.getContext().getString(R.string.server_url));
        // The port comes from the configured URL and is passed to the script; inheritIO sends its
        // output to the test log.
        server = new ProcessBuilder("python3", script.toString(), String.valueOf(uri.getPort())).inheritIO().start();
        for (int i = 0; ; i++) {
            // Returns at the first successful connection. After 101 failed tries about 50 ms
            // apart, the last IOException is rethrown.
            try (Socket ignored = new Socket(uri.getHost(), uri.getPort())) {
                return;
            } catch (IOException e) {
                if (i == 100) throw e;
                Thread.sleep(50);
            }
        }
    }

    @Test
    public void settingsFromTipsTab() {
        LauncherActivity main = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.tab_tips)).setChecked(true);
        click(main, R.id.qibmine);
        SettingFragment s = next(main, SettingFragment.class);
        // The record number must be non-empty and shown verbatim on the settings page.
        assertFalse(BeianInfo.getBeianNumber().isEmpty());
        assertEquals(BeianInfo.getBeianNumber(), text(s, R.id.beian_numb));

        // The switch starts open. A click closes it, shows a toast and swaps the icon.
        assertTrue(PersonalRecommendSwitch.isOpen());
        assertEquals(R.mipmap.icon_set_notice_open, icon(s));
        click(s, R.id.qib_user_notice);
        assertFalse(PersonalRecommendSwitch.isOpen());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, icon(s));
        // A second, new settings instance already shows the closed icon, so the state is stored
        // beyond the first activity.
        SettingFragment again = settings();
        assertEquals(R.mipmap.icon_set_notice_close, icon(again));
        click(again, R.id.qib_user_notice);
        assertTrue(PersonalRecommendSwitch.isOpen());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, icon(again));

        // Both clicks go to s, and each next() takes the intent that click started.
        click(s, R.id.feedback);
        next(s, FeedbackActivity.class);
        click(s, R.id.layoutAbout);
        next(s, AboutActivity.class);
    }

    @Test
    public void feedbackSubmitAndEmpty() {
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(f, R.id.submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        ((EditText) f.findViewById(R.id.content)).setText("希望多些壁纸");
        click(f, R.id.submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersion() throws Exception {
        AboutActivity a = next(settingsClick(R.id.layoutAbout), AboutActivity.class);
        String version = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
        assertEquals(a.getString(R.string.app_name), text(a, R.id.appName));
        assertTrue(text(a, R.id.version).contains(version));
    }

    private static SettingFragment settingsClick(int id) {
        SettingFragment s = settings();
        click(s, id);
        return s;
    }

    @Test
    public void policyPagesFromServer() throws Exception {
        startServer(Paths.get("stubs/policy_server.py"));
        String base = App.getContext().getString(R.string.server_url);
        PrivacyActivity privacy = next(settingsClick(R.id.layoutPrivacy), PrivacyActivity.class);
        // With the server up, each page is fetched from the base URL under pages/, named after the
        // package.
        assertEquals(base + "pages/com.xmckkts.pnjfbbqbhm.vzunjigrf.html", loaded(privacy));
        PrivacyActivity rule = next(settingsClick(R.id.policy), PrivacyActivity.class);
        assertEquals(base + "pages/com.xmckkts.pnjfbbqbhm.vzunjigrf.UserRule.html", loaded(rule));
        WebView web = rule.findViewById(R.id.webView);
        // The shadow WebView runs no page, so onPageFinished is called by hand; the client then
        // evaluates textModify with the app's name.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("textModify('" + rule.getString(R.string.app_name) + "')", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void bundledPageForUnknownIdOrNoServer() throws Exception {
        // With no server running, the privacy page falls back to the bundled asset, and the latest
        // dialog, which must exist, is no longer showing.
        assertEquals("file:///android_asset/privacy_policy.html",
                loaded(next(settingsClick(R.id.layoutPrivacy), PrivacyActivity.class)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Path empty = Files.createTempDirectory("policy");
        // The script is copied alone into an empty temporary directory and run from there; with
        // that server answering, the agreement still falls back to the bundled asset.
        startServer(Files.copy(Paths.get("stubs/policy_server.py"), empty.resolve("policy_server.py")));
        assertEquals("file:///android_asset/user_agreement.html",
                loaded(next(settingsClick(R.id.policy), PrivacyActivity.class)));
    }
}
