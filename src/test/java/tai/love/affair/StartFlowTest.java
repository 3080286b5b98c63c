/*
 * Checks the start path the way Android runs it. launch resolves the LAUNCHER activity from the
 * manifest instead of naming it. The tests then cover the consent dialog (agree, disagree, policy
 * links), the slide puzzle on VerifyActivity (a miss resets, a match goes on to LauncherActivity)
 * and the main tabs with their settings buttons. launch, release and matchingProgress are static
 * so StartApp can run the same path. Agreeing is remembered across launches within a test, so the
 * second launch skips the dialog.
 */
package tai.love.affair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.umeng.commonsdk.UMConfigure;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tai.love.affair.activty.LauncherActivity;
import tai.love.affair.activty.PrivacyActivity;
import tai.love.affair.activty.VerifyActivity;
import tai.love.affair.fragment.BzFrament;
import tai.love.affair.fragment.BzdiyFrament;
import tai.love.affair.fragment.HomeFrament;
import tai.love.affair.fragment.RecordFragment;
import tai.love.affair.fragment.SettingFragment;
import tai.love.affair.fragment.Tab2Frament;
import tai.love.affair.fragment.Tab3Frament;
import tai.love.affair.view.SlideImageView;

/** Consent, slide puzzle and main tabs, started as Android starts the app. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /** Resolves the launcher intent from the manifest and starts that activity. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity gives null when no activity declares the launcher category, and the next
        // line then throws.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // Setting the component makes the built activity's intent match the one a home screen
        // would send.
        intent.setComponent(new ComponentName(app, info.activityInfo.name));
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
    }

    static AlertDialog consentDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Drags the seek bar's thumb from the start to this progress and lifts the finger there. */
    static void release(Activity verify, int progress) {
        SeekBar seekBar = verify.findViewById(R.id.seekBar1);
        // width is the track between the paddings, so positions along it map linearly onto
        // progress.
        float left = seekBar.getPaddingLeft(), width = seekBar.getWidth() - left - seekBar.getPaddingRight();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            // x steps from the left edge to half the target, then to the target twice: with left
            // 10, width 1000, max 10000 and progress 5000 it goes 10, 260, 510, 510. Events are
            // spaced 50 ms apart.
            float x = left + width * progress / seekBar.getMax() * Math.min(i, 2) / 2;
            seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, actions[i], x, seekBar.getHeight() / 2f, 0));
        }
    }

    /** A progress at which the piece lies on the gap. */
    static int matchingProgress(Activity verify) {
        SlideImageView puzzle = verify.findViewById(R.id.slideimga);
        SeekBar seekBar = verify.findViewById(R.id.seekBar1);
        // Tries the 21 positions 0, 500, …, 10000 through setProgress and returns the first one
        // where isMatched passes with tolerance 0.1.
        for (int progress = 0; progress <= 10000; progress += 500) {
            seekBar.setProgress(progress);
            if (puzzle.isMatched(0.1)) return progress;
        }
        throw new AssertionError("no position matches the gap");
    }

    @Test
    public void consentAgreeGoesOnAndIsRemembered() throws Exception {
        Activity start = launch();
        AlertDialog dialog = consentDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the click posted. Agreeing starts VerifyActivity and finishes the
        // launcher.
        ShadowLooper.idleMainLooper();
        assertEquals(VerifyActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // reset clears recorded dialogs, so a null below means the second launch showed none.
        ShadowDialog.reset();
        Activity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(VerifyActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    static TextView findLinks(View view) {
        // Depth-first search that returns the first TextView holding Spanned text, or null when
        // the tree has none.
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) return (TextView) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView found = findLinks(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void consentDisagreeClosesAndLinksOpenPolicies() throws Exception {
        Activity start = launch();
        AlertDialog dialog = consentDialog();
        TextView message = findLinks(dialog.getWindow().getDecorView());
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first link in the text opens type 1 and the second opens type 0.
        int[] types = {1, 0};
        for (int i = 0; i < links.length; i++) {
            // onClick is called directly, with no touch, and each started intent is taken at once.
            links[i].onClick(message);
            Intent next = shadowOf(start).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("type", -1));
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(start.isFinishing());
        // Disagreeing finishes the launcher without starting anything; the link intents were all
        // taken above, so none remains.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void puzzleMissResetsAndMatchOpensMainScreen() {
        Activity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        // Building VerifyActivity leaves UMConfigure.channel set.
        assertNotNull(UMConfigure.channel);
        int match = matchingProgress(verify);
        // Releases at the end of the track far from the match, so the piece misses the gap: a
        // match at 7000 gives a release at 0.
        release(verify, match > 5000 ? 0 : 10000);
        TextView result = verify.findViewById(R.id.resultText);
        assertEquals("验证失败", result.getText().toString());
        // A miss puts the slider back to 0 and keeps the puzzle open for another try.
        assertEquals(0, ((SeekBar) verify.findViewById(R.id.seekBar1)).getProgress());
        assertFalse(verify.isFinishing());

        release(verify, matchingProgress(verify));
        ShadowLooper.idleMainLooper();
        // The success text starts with this prefix, followed by the time taken.
        assertTrue(result.getText().toString().startsWith("验证成功,耗时:"));
        assertEquals(LauncherActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsFragmentAndSettingsOpen() {
        LauncherActivity main = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.tabs);
        int[] ids = {R.id.tab_home, R.id.tab_tips, R.id.tab_video, R.id.tab_diary, R.id.tab_wallpaper, R.id.tab_diy};
        Class<?>[] types = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, RecordFragment.class, BzFrament.class, BzdiyFrament.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.check(ids[i]);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Only the fragment of the checked tab is visible; every other one is hidden.
                assertEquals(fragment.getClass() == types[i], fragment.isVisible());
            }
        }
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Tab2Frament's settings button is qibmine and the others use topbar_right_btn; only
            // the four types below are clicked, so the lookup may be null for the rest.
            View settings = fragment.getView().findViewById(fragment instanceof Tab2Frament ? R.id.qibmine : R.id.topbar_right_btn);
            if (fragment instanceof RecordFragment || fragment instanceof BzFrament || fragment instanceof BzdiyFrament
                    || fragment instanceof Tab2Frament) {
                settings.performClick();
                ShadowLooper.idleMainLooper();
                // The fragment's class name is the failure message, so a failure shows which tab's
                // button went wrong.
                assertEquals(fragment.getClass().getName(), SettingFragment.class.getName(),
                        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
