/*
 * Robolectric tests of PictureEditActivity and the editors it launches: mosaic, graffiti, text and
 * background. EditHistory.PICTURE_EDIT is the shared list of bitmaps; step 0 is the loaded picture
 * and each confirmed edit adds one. editor builds the activity and waits for step 0, because the
 * picture loads in the background. open follows the intent the host started for a result and
 * builds that editor, and close presses a button in the editor and hands its result back to the
 * host. Drawing is checked through shadow records and bitmap comparison.
 */
package tai.love.affair;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.Manifest.permission.*;
import static android.view.MotionEvent.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.io.*;
import java.util.LinkedList;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import tai.love.affair.activty.LauncherActivity;
import tai.love.affair.activty.picture.edit.PictureEditActivity;
import tai.love.affair.util.BitmapUtils;
import tai.love.affair.util.EditHistory;

/** Legacy graphics (as on Arm): drawing is read from Robolectric's records. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private final File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
    /**
     * The same list object the editor changes, so the asserts see every step it adds or drops.
     */
    private final LinkedList<Bitmap> steps = EditHistory.PICTURE_EDIT;
    private Intent opened;

    @Before
    public void setUp() throws Exception {
        int[] pixels = new int[640 * 480];
        // Multiplying the index by 7919 makes neighbouring pixels differ, and the OR sets every
        // pixel opaque. A mosaic or paint stroke therefore always changes the bitmap.
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | i * 7919;
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(pixels, 640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted so the editor may read the picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Polls up to 200 times, 20 ms apart (about 4 s), idling the looper each time so results
        // posted from background work land. It fails if the condition is still false.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private PictureEditActivity editor(Intent intent) throws Exception {
        PictureEditActivity a = Robolectric.buildActivity(PictureEditActivity.class, intent).setup().get();
        waitFor(() -> !steps.isEmpty());
        return a;
    }

    private Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), PictureEditActivity.class).putExtra("path", picture.getPath());
    }

    private Activity open(Activity host, int button) throws Exception {
        // A button of 0 means the host has already started the editor by itself, as happens with a
        // type extra.
        if (button != 0) host.findViewById(button).performClick();
        opened = shadowOf(host).getNextStartedActivityForResult().intent;
        // The class is looked up from the intent's component, so any editor can be built this way.
        Activity a = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
        idle();
        return a;
    }

    private void close(Activity host, Activity editor, int button) {
        editor.findViewById(button).performClick();
        assertTrue(editor.isFinishing());
        // Hands the editor's result code and data back to the host, as the framework would when
        // the editor finishes.
        shadowOf(host).receiveResult(opened, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
    }

    private static void stroke(View v) {
        int[] actions = {ACTION_DOWN, ACTION_MOVE, ACTION_MOVE, ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Draws a horizontal stroke at mid height, with x going 2/8, 3/8, 4/8 and 5/8 of the
            // width.
            v.dispatchTouchEvent(obtain(0, 0, actions[i], v.getWidth() * (i + 2) / 8f, v.getHeight() / 2f, 0));
        }
    }

    private static Bitmap shown(Activity a) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.editImage)).getDrawable()).getBitmap();
    }

    private static void click(Activity a, int list, int position) {
        ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void diyTabEditsAndSaves() throws Exception {
        LauncherActivity main = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.tab_diy)).setChecked(true);
        main.getSupportFragmentManager().getFragments().get(5).requireView().findViewById(R.id.iv_make).performClick();
        idle();
        ShadowActivity launcher = shadowOf(main);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(main.getContentResolver()).registerInputStream(picked, new FileInputStream(picture));
        launcher.receiveResult(launcher.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent intent = launcher.getNextStartedActivity();
        PictureEditActivity a = editor(intent);
        assertSame(steps.get(0), shown(a));
        // Step 0 is 320 wide, half of the 640-pixel source, so the editor works on a half-size
        // copy.
        assertEquals(640 / 2, steps.get(0).getWidth());
        for (int act : new int[]{ACTION_DOWN, ACTION_UP}) {
            a.findViewById(R.id.compareButton).dispatchTouchEvent(obtain(0, 0, act, 1, 1, 0));
            // Holding compare hides the edited image, and releasing it shows the image again.
            assertEquals(act == ACTION_DOWN ? View.GONE : View.VISIBLE, a.findViewById(R.id.editImage).getVisibility());
        }
        a.findViewById(R.id.saveButton).performClick();
        idle();
        // Saving with only step 0 shows this toast.
        assertEquals("没有做任何改变，无需保存！", ShadowToast.getTextOfLatestToast());
        PictureEditActivity b = editor(intent);
        Activity mosaic = open(b, R.id.mosaicButton);
        stroke(mosaic.findViewById(R.id.mosaicView));
        close(b, mosaic, R.id.confirmButton);
        assertSame(steps.getLast(), shown(b));
        for (int undo : new int[]{R.id.undoButton, R.id.undoButton, R.id.redoButton, R.id.redoButton}) {
            b.findViewById(undo).performClick();
            // With two steps, a second undo stays on step 0 and a second redo stays on step 1.
            assertSame(steps.get(undo == R.id.undoButton ? 0 : 1), shown(b));
        }
        b.findViewById(R.id.saveButton).performClick();
        waitFor(b::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        File[] saved = b.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // The saved file is full size, 640×480, even though the steps are half size.
        assertArrayEquals(new int[]{640, 480}, BitmapUtils.getImageSize(saved[0].getPath()));
    }

    @Test
    public void graffitiAndHistoryCut() throws Exception {
        PictureEditActivity a = editor(intent());
        // Cancel adds no step and confirm adds one, so two steps remain.
        for (int button : new int[]{R.id.cancelButton, R.id.confirmButton}) {
            Activity g = open(a, R.id.graffitiButton);
            stroke(g.findViewById(R.id.beautifyImageView));
            close(a, g, button);
        }
        assertEquals(2, steps.size());
        Bitmap painted = steps.getLast();
        assertEquals(steps.get(0).getWidth(), painted.getWidth());
        // The shadow bitmap's description records the draw calls made on it, and "Path" shows the
        // stroke reached it.
        assertTrue(shadowOf(painted).getDescription().contains("Path"));
        // Confirming from an earlier step drops the later ones.
        a.findViewById(R.id.undoButton).performClick();
        // The graffiti editor is confirmed without a stroke, yet it still adds a step in place of
        // the dropped one.
        close(a, open(a, R.id.graffitiButton), R.id.confirmButton);
        assertEquals(2, steps.size());
        assertFalse(steps.contains(painted));
    }

    @Test
    public void text() throws Exception {
        PictureEditActivity a = editor(intent());
        Activity w = open(a, R.id.writtenButton);
        View hint = w.findViewById(R.id.textHintView);
        for (String text : new String[]{"", "我爱你"}) {
            hint.performClick();
            // Follows TextInputDialog's layout: the content's first child is the LinearLayout,
            // whose child 0 is the EditText and child 1 is the confirm button.
            ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) box.getChildAt(0)).setText(text);
            box.getChildAt(1).performClick();
            // Confirming empty text keeps the hint shown; confirming real text hides it.
            assertEquals(text.isEmpty() ? View.VISIBLE : View.GONE, hint.getVisibility());
        }
        ((RadioButton) w.findViewById(R.id.rb_picture_edit_item2)).setChecked(true);
        idle();
        // The second tab shows the colour list, and position 2 applies red, as the assert below
        // expects.
        click(w, R.id.textColorList, 2);
        // A canvas with no bitmap still records drawText calls on its shadow, so the text and
        // paint can be read back.
        Canvas canvas = new Canvas();
        w.findViewById(R.id.beautifyImageView).draw(canvas);
        ShadowCanvas.TextHistoryEvent drawn = shadowOf(canvas).getDrawnTextEvent(0);
        assertEquals("我爱你", drawn.text);
        assertEquals(Color.RED, drawn.paint.getColor());
        close(a, w, R.id.confirmButton);
        assertEquals(2, steps.size());
    }

    @Test
    public void background() throws Exception {
        PictureEditActivity a = editor(intent());
        Activity b = open(a, R.id.backgroundButton);
        click(b, R.id.backgroundList, 0);
        assertNotNull(((ImageView) b.findViewById(R.id.backgroundImage)).getDrawable());
        close(a, b, R.id.confirmButton);
        // The result takes the height of the picture container, not of the source picture.
        assertEquals(b.findViewById(R.id.pictureContainer).getHeight(), steps.getLast().getHeight());
    }

    @Test
    public void mosaic() throws Exception {
        PictureEditActivity a = editor(intent());
        Bitmap original = steps.get(0);
        // A cancelled mosaic adds no step.
        close(a, open(a, R.id.mosaicButton), R.id.cancelButton);
        assertEquals(1, steps.size());
        Activity m = open(a, R.id.mosaicButton);
        com.yyx.beautifylib.view.mosaic.MosaicView view = m.findViewById(R.id.mosaicView);
        for (int button : new int[]{R.id.revokeButton, R.id.clearButton}) {
            stroke(view);
            assertFalse(original.sameAs(view.getImageBitmap()));
            m.findViewById(button).performClick();
            // After a single stroke, both revoke and clear bring the view back to the original
            // pixels.
            assertTrue(original.sameAs(view.getImageBitmap()));
        }
        stroke(view);
        close(a, m, R.id.confirmButton);
        assertFalse(original.sameAs(steps.getLast()));
    }

    @Test
    public void editorByIntent() throws Exception {
        // The editor opens only once the picture is step 0, and not after the screen is left.
        for (boolean left : new boolean[]{false, true}) {
            // Only created, so the test can check that no editor is started before loading ends.
            var loading = Robolectric.buildActivity(PictureEditActivity.class, intent().putExtra("type", 1)).create();
            assertNull(shadowOf(loading.get()).getNextStartedActivityForResult());
            if (left) loading.destroy();
            // Loading still ends after destroy, but in that case no editor is started.
            waitFor(() -> !steps.isEmpty());
            assertEquals(!left, shadowOf(loading.get()).getNextStartedActivityForResult() != null);
        }
        String[] editors = {"Graffiti", "Written", "Background"};
        for (int type = 1; type <= 3; type++) {
            // Types 1 to 3 open the graffiti, text and background editors by themselves, so open
            // is given button 0.
            assertEquals(editors[type - 1] + "Activity", open(editor(intent().putExtra("type", type)), 0).getClass().getSimpleName());
        }
        PictureEditActivity a = editor(intent().putExtra("isSplicing", true));
        // When splicing, the save button is hidden and saveText returns the full-size picture's
        // path with RESULT_OK instead.
        assertEquals(View.GONE, a.findViewById(R.id.saveButton).getVisibility());
        a.findViewById(R.id.saveText).performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertArrayEquals(new int[]{640, 480}, BitmapUtils.getImageSize(shadowOf(a).getResultIntent().getStringExtra("path")));
    }
}
