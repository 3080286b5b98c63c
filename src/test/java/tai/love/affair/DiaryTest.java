/*
 * Robolectric tests of the diary tab in LauncherActivity. Entries are written straight to LitePal
 * as RjModel rows, and the tests check that tapping a calendar day lists that day's entries, that
 * the arrows change the month shown, and that LogActivity creates and edits entries. openDiary
 * checks the tab and takes fragment 3's view; tap draws the current month page, then touches the
 * cell of the chosen day; next builds the LogActivity the launcher started. The main looper is
 * idled after each action so that posted work finishes before the asserts.
 */
package tai.love.affair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.view.MonthPager;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tai.love.affair.activty.LauncherActivity;
import tai.love.affair.activty.LogActivity;
import tai.love.affair.entity.RjModel;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    /**
     * One fully set-up launcher is built for each test, since JUnit creates a new instance per
     * test method.
     */
    private final ActivityController<LauncherActivity> main = Robolectric.buildActivity(LauncherActivity.class).setup();
    /**
     * Calendar.MONTH counts from 0, so one is added to match the 1-based month the screen shows.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR), month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private View diary;

    /**
     * Builds the stored date text with a two-digit month and day, so month 3, day 5 gives
     * "…年03月05日".
     */
    private static String day(int y, int m, int d) {
        return y + (m < 10 ? "年0" : "年") + m + (d < 10 ? "月0" : "月") + d + "日";
    }

    /**
     * Writes an entry without going through the UI; every saved entry has content "c" and picture
     * path "/p.jpg".
     */
    private static void save(String time, String title) {
        RjModel m = new RjModel();
        m.setTime(time);
        m.setTitle(title);
        m.setContent("c");
        m.setPicpaths("/p.jpg");
        m.save();
    }

    private void openDiary() {
        ((RadioButton) main.get().findViewById(R.id.tab_diary)).setChecked(true);
        ShadowLooper.idleMainLooper();
        // Index 3 in the fragment list is the diary tab; requireView fails if its view has not
        // been created yet.
        diary = main.get().getSupportFragmentManager().getFragments().get(3).requireView();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private String shown() {
        // Gives "year/month" with no padding, for example "…/7", which is the form the tests
        // compare against.
        return text(diary.findViewById(R.id.tvCurrentYear)) + "/" + text(diary.findViewById(R.id.tvCurrentMonth));
    }

    private void click(int id) {
        diary.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Draws the month shown, as the screen does, and taps day d of it. */
    private void tap(int d) {
        MonthPager pager = diary.findViewById(R.id.calendarPager);
        View page = ((CalendarViewAdapter) pager.getAdapter()).getPagers().get(pager.getCurrentItem());
        // Draws the page into an offscreen bitmap so it gets the draw pass it would get on screen
        // before it handles touches.
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
        String[] ym = shown().split("/");
        // This is the zero-based cell index. Day 1 sits in column DAY_OF_WEEK − 1, with Sunday as
        // 1 and column 0. For a month starting on a Wednesday (4), day 1 gives i=3 and day 12
        // gives i=14, which is row 2, column 0.
        int i = d + new GregorianCalendar(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]) - 1, 1).get(Calendar.DAY_OF_WEEK) - 2;
        // Aims at the centre of a cell in a 7 × 6 grid: on a 700×600 page, i=14 gives x=50 and
        // y=250.
        float x = (i % 7 + .5f) * page.getWidth() / 7, y = (i / 7 + .5f) * page.getHeight() / 6;
        // A DOWN followed by an UP at the same point makes a tap.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView list() {
        return diary.findViewById(R.id.listView);
    }

    private String row(int position) {
        return text(list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv2));
    }

    /**
     * Checks that the next started activity is LogActivity, then builds it from that same intent
     * so it sees the extras.
     */
    private LogActivity next() {
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LogActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LogActivity.class, intent).setup().get();
    }

    /**
     * Joins the text of every TextView in the tree, depth first, so a dialog's message can be
     * matched whatever layout wraps it.
     */
    private static String texts(View v) {
        String s = v instanceof TextView ? text(v) : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /**
     * Presses save and returns the text of the dialog this brings up.
     */
    private static String saveTip(Activity log) {
        log.findViewById(R.id.topbar_right_btn).performClick();
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Pausing and resuming the launcher stands for coming back from LogActivity; the list is
     * checked afterwards for the changed entry.
     */
    private void back() {
        main.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void calendarListsChosenDay() {
        save(day(year, month, 5), "A");
        save(day(year, month, 12), "B");
        save(day(year, month, 12), "C");
        openDiary();
        assertEquals(year + "/" + month, shown());
        tap(5);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("A", row(0));
        assertEquals(View.VISIBLE, diary.findViewById(R.id.add2).getVisibility());
        tap(12);
        assertEquals("B", row(0));
        assertEquals("C", row(1));
        // Day 20 has no entries, so the list shows the qibadd add item, and add2 and tvBottom are
        // hidden.
        tap(20);
        assertNotNull(list().findViewById(R.id.qibadd));
        assertEquals(View.GONE, diary.findViewById(R.id.add2).getVisibility());
        assertEquals(View.GONE, diary.findViewById(R.id.tvBottom).getVisibility());
        click(R.id.yearRight);
        assertEquals((year + 1) + "/" + month, shown());
        click(R.id.yearLeft);
        click(R.id.yearLeft);
        assertEquals((year - 1) + "/" + month, shown());
        MonthPager pager = diary.findViewById(R.id.calendarPager);
        // Twelve pages forward from last year returns to the current month, so each pager page is
        // one month.
        pager.setCurrentItem(pager.getCurrentItem() + 12);
        ShadowLooper.idleMainLooper();
        assertEquals(year + "/" + month, shown());
    }

    @Test
    public void monthArrowsCrossYearEndAndPadDates() {
        save(day(year + 1, 1, 3), "N");
        openDiary();
        while (!shown().endsWith("/12")) click(R.id.calendarRight);
        assertEquals(year + "/12", shown());
        click(R.id.calendarRight);
        assertEquals((year + 1) + "/1", shown());
        tap(3);
        assertEquals("N", row(0));
        click(R.id.calendarLeft);
        assertEquals(year + "/12", shown());
    }

    @Test
    public void writeEntry() {
        openDiary();
        tap(7);
        list().findViewById(R.id.qibadd).performClick();
        ShadowLooper.idleMainLooper();
        LogActivity log = next();
        assertEquals(day(year, month, 7), log.getIntent().getStringExtra("time"));
        assertEquals("请输入内容和标题", saveTip(log));
        ((TextView) log.findViewById(R.id.title)).setText("T");
        ((TextView) log.findViewById(R.id.content)).setText("words");
        assertEquals("请选择图片", saveTip(log));
        // Neither rejected save wrote a row.
        assertTrue(LitePal.findAll(RjModel.class).isEmpty());
        // The permission is granted first so that pressing add opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        log.findViewById(R.id.add).performClick();
        Intent pick = shadowOf(log).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker returns a file URI, and its path "/sdcard/a.jpg" is what gets stored.
        shadowOf(log).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
        log.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(log.isFinishing());
        RjModel saved = LitePal.findAll(RjModel.class).get(0);
        // All four fields are joined so that one assert covers them.
        assertEquals(day(year, month, 7) + "T words /sdcard/a.jpg",
                saved.getTime() + saved.getTitle() + " " + saved.getContent() + " " + saved.getPicpaths());
        back();
        assertEquals("T", row(0));
    }

    @Test
    public void editEntry() {
        save(day(year, month, 9), "Old");
        openDiary();
        tap(9);
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        LogActivity log = next();
        // Opening an existing entry passes type 1.
        assertEquals(1, log.getIntent().getIntExtra("type", 0));
        assertEquals("Old c", text(log.findViewById(R.id.title)) + " " + text(log.findViewById(R.id.content)));
        ((TextView) log.findViewById(R.id.title)).setText("New");
        log.findViewById(R.id.topbar_right_btn).performClick();
        List<RjModel> all = LitePal.findAll(RjModel.class);
        // Saving an edit updates the row in place, and the picture path stays the same.
        assertEquals(1, all.size());
        assertEquals("New /p.jpg", all.get(0).getTitle() + " " + all.get(0).getPicpaths());
        back();
        assertEquals("New", row(0));
    }
}
