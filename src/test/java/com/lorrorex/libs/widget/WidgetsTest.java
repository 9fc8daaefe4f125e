/*
 * Drives library widgets inside a bare Robolectric activity the way screens use them. It covers a
 * pull-to-refresh list whose gestures and last-row selection are logged as callback names, the
 * date and area wheel dialogs built by DialogHelper, and the tag cloud's row layout. Each test
 * resets the replacement backend first, and settle advances the main looper by 50 ms so posted
 * layout and listener work has run before an assertion.
 */
package com.lorrorex.libs.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;

import com.lorrorex.backend.TestBackend;
import com.lorrorex.libs.util.AreaData;
import com.lorrorex.libs.widget.pulltorefresh.library.Mode;
import com.lorrorex.libs.widget.pulltorefresh.library.OnLoadMoreListener;
import com.lorrorex.libs.widget.pulltorefresh.library.OnRefreshListener;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshBase;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshListView;
import com.lorrorex.libs.widget.tagview.TagCloudLayout;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.util.DialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The library's widgets as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Only hosts views; each pullList call replaces its content with a new list.
     */
    private Activity activity;
    /**
     * Callback names in the order they fired, shared by every Listener. JUnit builds a new test
     * instance per test, so the log starts empty each time but accumulates across the lists within
     * one test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Row labels numbered from 0: count 3 gives 第0条, 第1条, 第2条. With the 40 rows of pullList the
     * last index is 39, the one the test selects.
     */
    private static List<String> items(int count) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) items.add("第" + i + "条");
        return items;
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /**
     * One object serves both listener interfaces, so refreshes and auto-loading land in the same
     * ordered log.
     */
    class Listener implements OnRefreshListener, OnLoadMoreListener {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase view) {
            calls.add("down");
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase view) {
            calls.add("up");
        }

        @Override
        public void onAutoLoading() {
            calls.add("auto");
        }
    }

    private PullToRefreshListView pullList(Mode mode) {
        PullToRefreshListView pull = new PullToRefreshListView(activity, null);
        activity.setContentView(pull);
        pull.setOnRefreshListener(new Listener());
        pull.setMode(mode);
        pull.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items(40)));
        settle();
        return pull;
    }

    @Test
    public void pullsRefreshAndTheLastItemLoadsMoreOnlyWhileTheModeAllows() {
        // A downward drag from y 50 to 450 while the list is at its top must log only a pull-down
        // refresh.
        TestBackend.drag(pullList(Mode.BOTH), 50, 50, 50, 450);
        assertEquals("[down]", calls.toString());

        PullToRefreshListView pull = pullList(Mode.BOTH);
        // Selecting the last row fires auto-loading. An upward drag from y 400 to 20 at the end
        // then fires the pull-up refresh.
        pull.getRefreshableView().setSelection(39);
        settle();
        assertEquals("[down, auto]", calls.toString());
        TestBackend.drag(pull, 50, 400, 50, 20);
        assertEquals("[down, auto, up]", calls.toString());

        // Under PULL_FROM_START the same selection and upward drag must add nothing, so the log
        // stays unchanged.
        pull = pullList(Mode.PULL_FROM_START);
        pull.getRefreshableView().setSelection(39);
        settle();
        TestBackend.drag(pull, 50, 400, 50, 20);
        assertEquals("[down, auto, up]", calls.toString());
    }

    /**
     * Setting a NumberPicker value in code does not notify its listener. The listener is called
     * here with the old and new values, as a user's scroll would call it.
     */
    private static NumberPicker picker(Dialog dialog, int id, int value) {
        NumberPicker picker = (NumberPicker) dialog.findViewById(id);
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
        return picker;
    }

    @Test
    public void dateWheelKeepsTheDayInTheMonthAndReturnsTheDate() {
        Calendar leapDay = Calendar.getInstance();
        // Clearing zeroes the time fields, so the second counts compared below match exactly. The
        // dialog takes and returns seconds, hence the division by 1000.
        leapDay.clear();
        leapDay.set(2016, Calendar.FEBRUARY, 29);
        final long[] chosen = new long[1];
        DialogHelper.showDataTimerDialog(activity, (view, which) -> chosen[0] = view.getDate(), leapDay.getTimeInMillis() / 1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Moving 29 Feb 2016 to 2015 must shrink the day wheel to 28 and clamp the chosen day from
        // 29 to 28.
        picker(dialog, R.id.customer_wheel_year, 2015);
        assertEquals(28, ((NumberPicker) dialog.findViewById(R.id.customer_wheel_day)).getMaxValue());
        TestBackend.clickInDialog("确定");
        Calendar expected = Calendar.getInstance();
        expected.clear();
        expected.set(2015, Calendar.FEBRUARY, 28);
        assertEquals(expected.getTimeInMillis() / 1000, chosen[0]);
    }

    @Test
    public void areaWheelCitiesFollowTheProvinceAndMunicipalitiesShowDistricts() {
        final String[] chosen = new String[2];
        // Starts at province and city index 0. The confirm callback copies the names the wheels
        // currently show.
        DialogHelper.showAreaWheelDialog(activity, 0, 0, (view, which) -> {
            chosen[0] = view.getCurrentProvinceName();
            chosen[1] = view.getCurrentCityName();
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker city = (NumberPicker) dialog.findViewById(R.id.custom_wheelView_city);
        // For the first province the second wheel lists districts rather than cities.
        assertEquals("东城区", city.getDisplayedValues()[0]);
        List<String> provinces = AreaData.getInstance().getProvinces(activity);
        // The province goes through picker so its listener reloads the city wheel before the city
        // is looked up by name. The plain setValue on the city is enough, since the confirm
        // callback reads the wheel's current value.
        picker(dialog, R.id.custom_wheelView_province, provinces.indexOf("广东省"));
        city.setValue(java.util.Arrays.asList(city.getDisplayedValues()).indexOf("深圳市"));
        TestBackend.clickInDialog("确定");
        assertEquals("广东省", chosen[0]);
        assertEquals("深圳市", chosen[1]);
    }

    @Test
    public void tagCloudRowsClearTheTallestTagAndAnEmptyListRemovesTheTags() {
        // ArrayAdapter is backed by this very list, so clearing it below empties the adapter.
        final List<Integer> heights = new ArrayList<>(java.util.Arrays.asList(40, 10));
        ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(activity, 0, heights) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View tag = new View(activity);
                tag.setLayoutParams(new ViewGroup.LayoutParams(60, heights.get(position)));
                return tag;
            }
        };
        TagCloudLayout cloud = new TagCloudLayout(activity);
        cloud.setAdapter(adapter);
        // Two 60 px tags cannot share a 100 px row. The 40 px tag fills the first row and the 10
        // px one wraps; its top of 45 leaves 5 px below the tallest tag.
        cloud.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cloud.layout(0, 0, 100, cloud.getMeasuredHeight());
        // the second tag wraps below the taller first one, and the cloud is measured to its bottom
        assertEquals(45, cloud.getChildAt(1).getTop());
        assertEquals(cloud.getChildAt(1).getBottom(), cloud.getMeasuredHeight());

        heights.clear();
        // The cloud must react to the adapter's change notice by removing every child view.
        adapter.notifyDataSetChanged();
        assertEquals(0, cloud.getChildCount());
    }
}
