/*
 * Shows a month calendar above a list of LitePal entries for the selected day, keyed by a
 * year年MM月DD日 string built from currentDate. setupCalendar creates currentDate, setupViews creates
 * the list adapter, and loadRecords reads both. Day taps, page swipes and the year arrows change
 * the date through setCurrentDate. The year label and both add buttons store a pending action in
 * mode and call showAd, and onAdClosed later opens LogActivity only when mode is 2. View lookups
 * go through viewCache, which lives until the view is destroyed.
 */
package tai.love.affair.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xmckkts.pnjfbbqbhm.vzunjigrf.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import tai.love.affair.activty.LogActivity;
import tai.love.affair.ad.AdFragment;
import tai.love.affair.adapter.Tab1Adapter;
import tai.love.affair.entity.RjModel;
import tai.love.affair.view.CustomDayView;

/**
 * 记录页面 Fragment
 * 功能包含：
 * 1. 日历显示（自定义日期样式）
 * 2. 按日期加载心动记录
 * 3. 点击添加后打开日志页面
 * 4. 设置页面跳转
 */
public final class RecordFragment extends AdFragment {

    private Tab1Adapter adapter;                   // 心动记录列表适配器
    private CalendarViewAdapter calendarAdapter;   // 日历适配器
    /**
     * Set in setupCalendar before the first loadRecords.
     */
    private CalendarDate currentDate;                 // 当前选中的日期
    /**
     * Set just before showAd() and read in onAdClosed. Only 2 has an action there. Nothing
     * here resets it, so the last value stays in effect.
     */
    private int mode = -1;                          // 待执行的操作：-1=无，1=点击年份，2=打开日志页面
    private boolean locked;                    // 为 true 时忽略日历翻页
    /**
     * Maps a view id to the View found under getView(). findCachedView fills it lazily and
     * onDestroyView empties it, so a recreated view hierarchy is searched afresh instead of
     * handing back views from the old one.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * 获取布局文件ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initViews() {
        // 设置顶部标题
        QMUITopBarLayout topBar = (QMUITopBarLayout) findCachedView(R.id.topBar);
        // The three calls below must stay in this order: loadRecords reads currentDate, assigned
        // in setupCalendar, and adapter, created in setupViews, and would throw a
        // NullPointerException if it ran first.
        topBar.setTitle("心动日记");
        // 设置顶部右侧的设置按钮
        topBar.addRightImageButton(R.mipmap.tab_mine, R.id.topbar_right_btn).setOnClickListener(v -> {
            openSettings(this, v);
        });
        // 初始化日历
        setupCalendar();
        // 初始化视图
        setupViews();
        // 加载当前记录
        loadRecords();
    }

    /**
     * 内容准备好后的回调
     */
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        TextView tvCurrentYear = (TextView) findCachedView(R.id.tvCurrentYear);
        // Posting to tvCurrentYear runs openLogActivity from the view's message queue after this
        // callback returns, and mode is read at that moment.
        tvCurrentYear.post(() -> {
            // 打开日志页面
            openLogActivity(this);

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * View销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清除View缓存
        clearViewCache();
    }

    /**
     * Fragment显示时刷新数据
     */
    @Override
    public void onResume() {
        // Re-queries the list on every resume, such as on returning from LogActivity; it relies on
        // initViews having already set currentDate and adapter.
        super.onResume();
        // 刷新记录列表显示
        loadRecords();
    }

    /**
     * 清除 View 缓存
     */
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Returns the cached view for id, or searches the root view and caches the hit. When the
     * fragment has no view or the id is absent it returns null and caches nothing, so the lookup
     * is tried again on the next call.
     */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if(view == null) {
            View rootView = getView();
            if(rootView != null) {
                view = rootView.findViewById(id);
                if(view != null) {
                    viewCache.put(id, view);
                }
            }
        }
        return view;
    }

    /**
     * 初始化心动记录列表视图
     */
    private void setupViews() {
        // Only listView receives the adapter; mRecyclerView gets a fixed size and a layout manager
        // but no adapter here.
        adapter = new Tab1Adapter();
        ((RecyclerView)findCachedView(R.id.mRecyclerView)).setHasFixedSize(true);
        ((RecyclerView)findCachedView(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView)findCachedView(R.id.listView)).setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView)findCachedView(R.id.listView)).setAdapter(adapter);
        // A tap on an entry opens it for editing.
        adapter.setOnItemClickListener((ad, v, position) -> startActivity(new Intent(activity, LogActivity.class)
                .putExtra("type", 1).putExtra("model", adapter.getItem(position))));
        // Tapping the year label does not change the year; it starts the ad flow with mode 1.
        findCachedView(R.id.tvCurrentYear).setOnClickListener(v -> {
            switchToModeOne(RecordFragment.this, v);
        });
        // 列表为空时显示的视图
        View empty = getLayoutInflater().inflate(R.layout.tab3_empty, null);
        // The adapter shows this parentless empty view while its list is empty, so qibadd is the
        // add button on days without entries, and add2, made visible by loadRecords, is the add
        // button on days with some.
        adapter.setEmptyView(empty);
        QMUIAlphaImageButton qibadd = empty.findViewById(R.id.qibadd);
        qibadd.setOnClickListener(v -> {
            // 记录打开日志页面的操作
            switchToModeTwo(RecordFragment.this, v);
        });
        QMUIAlphaImageButton separatorAdd = (QMUIAlphaImageButton)findCachedView(R.id.add2);
        separatorAdd.setOnClickListener(v -> {
            // 按钮点击时记录打开日志页面的操作
            switchToModeTwoFromButton(RecordFragment.this, v);
        });
    }

    /**
     * 设置日历组件
     */
    private void setupCalendar() {
        // 设置日历视图高度
        ((MonthPager)findCachedView(R.id.calendarPager)).setViewHeight(Utils.dpi2px(getContext(), 270.0F));

        // 创建并设置日历适配器
        OnSelectDateListener listener = new OnSelectDateListener() {

            @Override
            public void onSelectDate(CalendarDate date) {
                // A tapped day becomes currentDate and updates the header, then the list is
                // re-queried for it.
                updateDate(RecordFragment.this, date);
                // 刷新记录列表
                reloadRecords(RecordFragment.this);
            }

            // A tap on a day from a neighbouring month passes its offset to the pager, which turns
            // to that month.
            @Override
            public void onSelectOtherMonth(int offset) {
                // 交给日历翻页处理
                ((MonthPager)findCachedView(R.id.calendarPager)).selectOtherMonth(offset);
            }

        };
        CustomDayView dayView = new CustomDayView(getContext());
        calendarAdapter = new CalendarViewAdapter(
                getContext(),
                listener,
                CalendarAttr.CalendarType.MONTH,  // 月视图模式
                CalendarAttr.WeekArrayType.Sunday, // 星期日作为每周第一天
                dayView);

        ((MonthPager)findCachedView(R.id.calendarPager)).setAdapter(calendarAdapter);
        ((MonthPager)findCachedView(R.id.calendarPager)).setCurrentItem(MonthPager.CURRENT_DAY_INDEX);

        // 设置页面切换动画
        ((MonthPager)findCachedView(R.id.calendarPager)).setPageTransformer(false, (page, position) -> {
            applyPageAlpha(page, position);
        });

        // 监听页面切换
        ((MonthPager)findCachedView(R.id.calendarPager)).addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 仅处理未锁定时的页面切换
                if(!isLocked()) {
                    // Pager positions run beyond the adapter's list of Calendar pagers, so the
                    // index wraps by modulo: with 3 pagers, position 1000 picks index 1.
                    Calendar cal = calendarAdapter.getPagers().get(position % calendarAdapter.getPagers().size());
                    // A swipe moves currentDate to the page's seed date and updates the header
                    // only; the list is reloaded on the next day tap or resume.
                    if(cal != null) {
                        // 更新当前日期
                        updateDate(RecordFragment.this, cal.getSeedDate());
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 页面滚动中
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 滚动状态变化
            }

        });

        // 设置日历导航按钮点击事件
        findCachedView(R.id.calendarLeft).setOnClickListener(v -> {
            // Month arrows only move the pager one page; currentDate then follows through
            // onPageSelected unless locked is true.
            previousMonth(this, v);
        });
        findCachedView(R.id.calendarRight).setOnClickListener(v -> {
            nextMonth(this, v);
        });

        // 设置年份导航按钮点击事件
        findCachedView(R.id.yearLeft).setOnClickListener(v -> {
            // Year arrows rebuild the date one year away and notify the calendar adapter directly,
            // without moving the pager or reloading the list.
            previousYear(this, v);
        });
        findCachedView(R.id.yearRight).setOnClickListener(v -> {
            nextYear(this, v);
        });

        // 创建默认日期
        this.currentDate = new CalendarDate();
        // 更新显示
        setCurrentDate(this.currentDate);
        // 设置日历适配器中的日期
        calendarAdapter.notifyDataChanged(this.currentDate);

    }

    /**
     * 更新日历上的日期显示
     */
    @SuppressLint("SetTextI18n")
    private void setCurrentDate(CalendarDate date) {
        // Day taps, swipes and both year arrows reach this method. Year and month are shown
        // unpadded, so month 3 appears as 3, while loadRecords pads it to 03.
        this.currentDate = date;
        Log.i("8899", "refreshDate: " + this.currentDate.month);
        // 更新日历上的年月显示
        ((TextView)findCachedView(R.id.tvCurrentYear)).setText(String.valueOf(this.currentDate.year));
        ((TextView)findCachedView(R.id.tvCurrentMonth)).setText(String.valueOf(this.currentDate.month));
    }

    /**
     * 切换到上一年
     */
    private static final void previousYear(RecordFragment fragment, View v) {
        // 更新日期
        CalendarDate newDate = new CalendarDate(--fragment.currentDate.year, fragment.currentDate.month, fragment.currentDate.day);
        // The pre-decrement also changes year on the existing currentDate object, not only on
        // newDate. The day is carried over unchanged.
        fragment.setCurrentDate(newDate);
        // 更新日历适配器
        fragment.calendarAdapter.notifyDataChanged(newDate);
    }

    /**
     * 切换到下一年
     */
    private static final void nextYear(RecordFragment fragment, View v) {
        // 更新日期
        CalendarDate newDate = new CalendarDate(++fragment.currentDate.year, fragment.currentDate.month, fragment.currentDate.day);
        // The pre-increment likewise changes year on the existing currentDate as well as on
        // newDate.
        fragment.setCurrentDate(newDate);
        // 更新日历适配器
        fragment.calendarAdapter.notifyDataChanged(newDate);
    }

    /**
     * 切换到上个月
     */
    private static final void previousMonth(RecordFragment fragment, View v) {
        ((MonthPager)fragment.findCachedView(R.id.calendarPager)).setCurrentItem(((MonthPager)fragment.findCachedView(R.id.calendarPager)).getCurrentPosition() - 1);
    }

    /**
     * 切换到下个月
     */
    private static final void nextMonth(RecordFragment fragment, View v) {
        ((MonthPager)fragment.findCachedView(R.id.calendarPager)).setCurrentItem(((MonthPager)fragment.findCachedView(R.id.calendarPager)).getCurrentPosition() + 1);
    }

    /**
     * 加载当前日期的心动记录
     */
    private void loadRecords() {
        // 格式化月份和日期
        String month = String.valueOf(currentDate.month);
        String day = String.valueOf(currentDate.day);
        // Single digits get a leading zero: month 3 and day 7 become 03 and 07, and 12 stays 12. A
        // char plus a String concatenates, so '0' is not added as a number.
        if(this.currentDate.month < 10) {
            month = '0' + String.valueOf(this.currentDate.month);
        }
        if(this.currentDate.day < 10) {
            day = '0' + String.valueOf(this.currentDate.day);
        }
        // 加载记录
        List<RjModel> rjModels = LitePal.where("time = ? ", String.valueOf(this.currentDate.year) + '年' + month + '月'+ day + '日').find(RjModel.class);
        // The query above compares the time column exactly, so the string must keep the format
        // openLogActivity passes as time; setList then replaces the whole list with the result.
        adapter.setList(rjModels);

        // 判断是否显示添加按钮
        boolean hideAdd = false;
        // A null or empty adapter.getData() hides add2 and tvBottom; otherwise both are shown.
        if (adapter.getData() != null && !adapter.getData().isEmpty()) {
            hideAdd = false;
        } else {
            hideAdd = true;
        }
        QMUIAlphaImageButton add2 = (QMUIAlphaImageButton) findCachedView(R.id.add2);
        if (hideAdd) {
            add2.setVisibility(View.GONE);
            findCachedView(R.id.tvBottom).setVisibility(View.GONE);
        } else {
            add2.setVisibility(View.VISIBLE);
            findCachedView(R.id.tvBottom).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 打开设置页面
     */
    private static final void openSettings(RecordFragment fragment, View v) {
        // SettingFragment extends AdActivity, so it is started through an Intent; requireActivity
        // throws IllegalStateException if the fragment is detached.
        fragment.startActivity(new Intent(fragment.requireActivity(), SettingFragment.class));
    }

    /**
     * 记录点击年份的操作
     */
    private static final void switchToModeOne(RecordFragment fragment, View v) {
        // mode must be set before showAd because onAdClosed reads it once the ad closes.
        fragment.mode = 1;
        fragment.showAd();
    }

    /**
     * 记录打开日志页面的操作
     */
    private static final void switchToModeTwo(RecordFragment fragment, View v) {
        // With mode 2, the next onAdClosed opens LogActivity for currentDate.
        fragment.mode = 2;
        fragment.showAd();
    }

    /**
     * 记录打开日志页面的操作（从添加按钮触发）
     */
    private static final void switchToModeTwoFromButton(RecordFragment fragment, View v) {
        // Same effect as switchToModeTwo; this one is wired to add2, while switchToModeTwo serves
        // the empty view's qibadd.
        fragment.mode = 2;
        fragment.showAd();
    }

    /**
     * 打开日志页面
     */
    private static final void openLogActivity(RecordFragment fragment) {
        // An ad that closes before any button has set mode leaves it at -1, so nothing opens.
        if (fragment.mode == 2) {
            // 格式化月份和日期
            String month = String.valueOf(fragment.currentDate.month);
            // The time string is built exactly as in loadRecords, so LogActivity receives the same
            // key the list queries by; the two copies must change together.
            String day = String.valueOf(fragment.currentDate.day);
            if (fragment.currentDate.month < 10) {
                month = '0' + String.valueOf(fragment.currentDate.month);
            }
            if (fragment.currentDate.day < 10) {
                day = '0' + String.valueOf(fragment.currentDate.day);
            }
            Intent intent = new Intent();
            // type 0 carries only a time, while the list's item click sends type 1 with an
            // existing model.
            intent.putExtra("type", 0);
            intent.putExtra("time", String.valueOf(fragment.currentDate.year) + '年' + month + '月' + day + '日');
            intent.setClass(fragment.activity, LogActivity.class);
            fragment.startActivity(intent);
        }
    }

    private static final void applyPageAlpha(View page, float position) {
        // Alpha falls with distance from the centre: position 0 gives 1, ±0.75 gives sqrt(0.25) =
        // 0.5, and ±1 gives 0.
        page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
    }

    // 访问方法
    public final boolean isLocked() {
        return this.locked;
    }

    /**
     * These static helpers let the anonymous listeners reach private state through a
     * RecordFragment argument.
     */
    public static final CalendarViewAdapter getCalendarAdapter(RecordFragment fragment) {
        return fragment.calendarAdapter;
    }

    /**
     * Used by the day-select and page-change listeners; it only calls setCurrentDate and does not
     * reload the list.
     */
    public static final void updateDate(RecordFragment fragment, CalendarDate date) {
        fragment.setCurrentDate(date);
    }

    /**
     * Called after a day tap to re-query the list for the new currentDate.
     */
    public static final void reloadRecords(RecordFragment fragment) {
        fragment.loadRecords();
    }

}
