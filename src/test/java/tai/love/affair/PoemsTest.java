/*
 * Drives the home and tips tabs of LauncherActivity and checks the screens their buttons start:
 * acrostic poems with saving, the saved-poem list with copy and delete, classical poems with their
 * detail page, and chat-tip articles read from assets. A test opens a screen in three steps: it
 * checks a tab's radio button, clicks a button in that tab's fragment, and builds the activity
 * from the intent the launcher recorded. Helpers idle the main looper before they read views,
 * because clicks and adapter updates only take effect once queued tasks run. Saved poems live in
 * LitePal, so tests read and seed that store directly.
 */
package tai.love.affair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tai.love.affair.activty.ArticleDetailActivity;
import tai.love.affair.activty.CtsActivity;
import tai.love.affair.activty.GsAdactivity;
import tai.love.affair.activty.LauncherActivity;
import tai.love.affair.activty.WdCtsActivity;
import tai.love.affair.entity.DataModel;
import tai.love.affair.entity.SaveModel;

@RunWith(RobolectricTestRunner.class)
public class PoemsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly created and
     * resumed launcher.
     */
    private final LauncherActivity main = Robolectric.buildActivity(LauncherActivity.class).setup().get();

    private static void idle() {
        // Runs every task queued on the paused main looper, so the work a click posts, the
        // activities it starts and adapter updates are finished before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the tab, clicks the button on its fragment and starts the screen it asked for. */
    private <T extends Activity> T open(int tab, int index, int button, Class<T> type) {
        ((RadioButton) main.findViewById(tab)).setChecked(true);
        // index is the fragment's place in the manager's list: the tests pass 0 for the home tab
        // and 1 for the tips tab; requireView throws if that fragment has no view.
        main.getSupportFragmentManager().getFragments().get(index).requireView().findViewById(button).performClick();
        return next(main, type);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns and gives null if none was started,
        // which makes the next line throw.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the recorded intent so that its extras, such as a detail
        // page's content, reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView list(Activity a) {
        idle();
        // Idling first lets the adapter set its data and lay out rows before the test asks for
        // them.
        return a.findViewById(R.id.list);
    }

    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // on screen can be passed.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // id 0 stands for the whole row, which is used to click the item itself.
        return id == 0 ? item : item.findViewById(id);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    private static String asset(String name) throws Exception {
        try (Scanner s = new Scanner(App.getContext().getAssets().open(name), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // asset as one token; an empty asset would throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }

    private static List<String> poems(CtsActivity c, String heads) {
        ((EditText) c.findViewById(R.id.et)).setText(heads);
        // Returns the adapter's data after the click, because list() idles before the adapter is
        // read.
        c.findViewById(R.id.make).performClick();
        return ((BaseQuickAdapter<String, ?>) list(c).getAdapter()).getData();
    }

    @Test
    public void acrosticPoems() {
        CtsActivity c = open(R.id.tab_home, 0, R.id.qib2, CtsActivity.class);
        // Empty heads give no poems, and a dialog is shown instead.
        assertTrue(poems(c, "").isEmpty());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        List<String> poems = poems(c, "我爱你");
        // Four distinct poems for three heads; duplicates would shrink the set below four.
        assertEquals(4, new HashSet<>(poems).size());
        for (String html : poems) {
            // fromHtml turns the markup into plain lines and trim drops a trailing break, so there
            // is exactly one line per head character.
            String[] lines = Html.fromHtml(html).toString().trim().split("\n");
            assertEquals(3, lines.length);
            for (int i = 0; i < 3; i++) {
                assertEquals("我爱你".charAt(i), lines[i].charAt(0));
                // Besides opening its line, each head character appears wrapped in this exact font
                // tag in the raw HTML.
                assertTrue(html.contains("<font color='#E91E63'>" + "我爱你".charAt(i) + "</font>"));
            }
        }
        // The button on row 1 saves that row's poem: the title is the heads typed and the content
        // is the raw HTML, not the rendered text.
        row(list(c), 1, R.id.bt).performClick();
        List<SaveModel> saved = LitePal.findAll(SaveModel.class);
        assertEquals(1, saved.size());
        assertEquals("我爱你", saved.get(0).title);
        assertEquals(poems.get(1), saved.get(0).content);
        // An empty input empties the list again, and these three heads yield exactly one poem, not
        // four as above.
        assertTrue(poems(c, "").isEmpty());
        assertEquals(1, poems(c, "相思情").size());
        // Each of the three tips shown at once is dismissed a second later.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Dialog tip : ShadowDialog.getShownDialogs()) assertFalse(tip.isShowing());
    }

    @Test
    public void headWithoutVerseStillHeadsALine() {
        CtsActivity c = open(R.id.tab_home, 0, R.id.qib2, CtsActivity.class);
        for (String html : poems(c, "鑫")) {
            String line = Html.fromHtml(html).toString().trim();
            assertEquals('鑫', line.charAt(0));
            // 鑫 has no verse of its own, yet every poem still opens with it on a line seven
            // characters long.
            assertEquals(7, line.length());
        }
    }

    @Test
    public void myPoems() {
        for (String heads : new String[]{"春风", "明月"}) {
            SaveModel m = new SaveModel();
            m.title = heads;
            // Seeded content uses the same markup the generator writes, so the copy check below
            // sees it unchanged.
            m.content = "<font color='#E91E63'>" + heads.charAt(0) + "</font>句";
            m.save();
        }
        WdCtsActivity w = open(R.id.tab_home, 0, R.id.qib1, WdCtsActivity.class);
        RecyclerView list = list(w);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("春风", text(row(list, 0, R.id.tv)));
        row(list, 1, R.id.tv1).performClick();
        ClipboardManager cm = (ClipboardManager) w.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the raw HTML on the clipboard, not the rendered text.
        assertEquals("<font color='#E91E63'>明</font>句", cm.getText().toString());
        row(list, 0, R.id.bt).performClick();
        // Deleting row 0 removes it both from the adapter and from the database, leaving only the
        // second record.
        assertEquals(1, list.getAdapter().getItemCount());
        List<SaveModel> left = LitePal.findAll(SaveModel.class);
        assertEquals(1, left.size());
        assertEquals("明月", left.get(0).title);
    }

    @Test
    public void classicalPoems() {
        GsAdactivity g = open(R.id.tab_home, 0, R.id.qib3, GsAdactivity.class);
        RecyclerView list = list(g);
        // Only the size floor and the first entry are fixed; later entries are not checked.
        assertTrue(list.getAdapter().getItemCount() >= 8);
        assertEquals("静夜思", text(row(list, 0, R.id.title)));
        assertEquals("李白〔唐代〕", text(row(list, 0, R.id.name)));
        assertEquals("床前明月光，疑是地上霜。 举头望明月，低头思故乡。", text(row(list, 0, R.id.content)));
        row(list, 0, 0).performClick();
        ArticleDetailActivity d = next(g, ArticleDetailActivity.class);
        assertEquals("静夜思", title(d));
        // The list shows the couplets separated by a space, while the detail page puts a line
        // break between them.
        assertEquals("床前明月光，疑是地上霜。\n举头望明月，低头思故乡。", text(d.findViewById(R.id.content)).trim());
    }

    @Test
    public void chatTips() throws Exception {
        int[] buttons = {R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4};
        String[] titles = {"开场对话", "初聊阶段", "建立关系", "趣味引导"};
        for (int i = 0; i < 4; i++) {
            // The tips fragment is second in the manager's list; its four buttons open t1.txt to
            // t4.txt under the matching titles.
            ArticleDetailActivity d = open(R.id.tab_tips, 1, buttons[i], ArticleDetailActivity.class);
            assertEquals(titles[i], title(d));
            assertEquals(asset("t" + (i + 1) + ".txt"), text(d.findViewById(R.id.content)));
        }
    }

    @Test
    public void onlyType3ReadsAnAsset() throws Exception {
        DataModel m = new DataModel();
        m.setTitle("t");
        m.setContent("t2.txt");
        // With type 3 the content is taken as an asset name and the file's text is shown; with
        // type 1 the same string is shown as it is.
        ArticleDetailActivity.start(main, m, 3);
        assertEquals(asset("t2.txt"), text(next(main, ArticleDetailActivity.class).findViewById(R.id.content)));
        ArticleDetailActivity.start(main, m, 1);
        assertEquals("t2.txt", text(next(main, ArticleDetailActivity.class).findViewById(R.id.content)));
    }
}
