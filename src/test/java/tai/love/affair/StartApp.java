/*
 * Runs the app's start path once with no assertions and writes a PNG of each screen, so it only
 * fails on an exception. The path reuses StartFlowTest.launch, matchingProgress and release.
 * Between screens, next builds whatever activity the last one started. The policy server process
 * is destroyed in finally even when a step throws.
 */
package tai.love.affair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host here: launcher intent, consent, puzzle, main screen, with a
 * PNG of each screen in target/, and the stubs/ policy server on this machine meanwhile. Run by the
 * README's start command (with native graphics, so that the PNGs show the screens); `mvn test`
 * leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static void screenshot(View view, String name) throws Exception {
        // Exact 1080 by 1920 measure and layout give the view a size without a real window, so
        // drawing fills the whole bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/" + name + ".png");
    }

    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        System.out.println(from.getClass().getSimpleName() + " -> " + intent.getComponent().getShortClassName());
        // Unlike the tests' next(), this one checks no class; it builds whatever the intent names
        // and throws if nothing was started.
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        // Started without a port argument, unlike SettingsTest.startServer, and nothing waits for
        // it to accept connections.
        Process server = new ProcessBuilder("python3", "stubs/policy_server.py").inheritIO().start();
        try {
            Activity start = StartFlowTest.launch();
            screenshot(start.getWindow().getDecorView(), "1-start");
            Dialog consent = ShadowDialog.getLatestDialog();
            screenshot(consent.getWindow().getDecorView(), "2-consent");
            ((AlertDialog) consent).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            Activity verify = next(start);
            screenshot(verify.getWindow().getDecorView(), "3-verify");
            StartFlowTest.release(verify, StartFlowTest.matchingProgress(verify));
            ShadowLooper.idleMainLooper();
            Activity main = next(verify);
            // The half-second sleep before idling lets work from other threads post to the main
            // looper, so it shows in the last screenshot.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            screenshot(main.getWindow().getDecorView(), "4-main");
        } finally {
            server.destroy();
        }
    }
}
