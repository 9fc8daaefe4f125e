package com.lorrorex.libs.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;

import com.lorrorex.backend.TestBackend;
import com.lorrorex.libs.util.AreaData;
import com.lorrorex.libs.widget.dialog.AreaWheelButton;
import com.lorrorex.libs.widget.dialog.CustomAreaWheelView;
import com.lorrorex.libs.widget.dialog.CustomDataTimerWheelView;
import com.lorrorex.libs.widget.dialog.CustomDialogListener;
import com.lorrorex.libs.widget.dialog.DataTimerWheelListener;
import com.lorrorex.libs.widget.dialog.DialogResult;
import com.lorrorex.libs.widget.dialog.OnAreaWheelViewClickListener;
import com.lorrorex.libs.widget.dialog.WheelButton;
import com.lorrorex.libs.widget.pulltorefresh.library.Mode;
import com.lorrorex.libs.widget.pulltorefresh.library.OnLoadMoreListener;
import com.lorrorex.libs.widget.pulltorefresh.library.OnRefreshListener;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshBase;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshListView;
import com.lorrorex.libs.widget.pulltorefresh.swipemenulistview.SwipeMenuItem;
import com.lorrorex.libs.widget.pulltorefresh.swipemenulistview.SwipeMenuListView;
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
    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static List<String> items(int count) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) items.add("第" + i + "条");
        return items;
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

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
        TestBackend.drag(pullList(Mode.BOTH), 50, 50, 50, 450);
        assertEquals("[down]", calls.toString());

        PullToRefreshListView pull = pullList(Mode.BOTH);
        pull.getRefreshableView().setSelection(39);
        settle();
        assertEquals("[down, auto]", calls.toString());
        TestBackend.drag(pull, 50, 400, 50, 20);
        assertEquals("[down, auto, up]", calls.toString());

        pull = pullList(Mode.PULL_FROM_START);
        pull.getRefreshableView().setSelection(39);
        settle();
        TestBackend.drag(pull, 50, 400, 50, 20);
        assertEquals("[down, auto, up]", calls.toString());
    }

    @Test
    public void swipeOpensTheMenuAndATapReportsThePosition() {
        SwipeMenuListView list = new SwipeMenuListView(activity);
        activity.setContentView(list);
        list.setMenuCreator(menu -> {
            SwipeMenuItem item = new SwipeMenuItem(activity);
            item.setWidth(150);
            item.setTitle("删除");
            menu.addMenuItem(item);
        });
        list.setOnMenuItemClickListener((position, menu, index) -> {
            calls.add(position + ":" + index);
            return false;
        });
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items(5)));
        settle();
        View row = list.getChildAt(2);
        float y = row.getTop() + row.getHeight() / 2f;
        TestBackend.drag(list, 300, y, 60, y);
        View delete = TestBackend.find(row, "删除");
        delete.performClick();
        assertEquals("[2:0]", calls.toString());
        assertTrue(TestBackend.find(row, "删除") == null);
    }

    @Test
    public void customDialogHidesAnEmptyMessageAndReportsTheButton() {
        DialogHelper.showCustomDialog(activity, "确定要删除全部吗?", "", "取消", "确定",
                result -> calls.add(result.name()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.findViewById(R.id.custom_dialog_message).isShown());
        TestBackend.clickInDialog("确定");
        assertEquals("[Ok]", calls.toString());
        assertFalse(dialog.isShowing());
    }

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
        leapDay.clear();
        leapDay.set(2016, Calendar.FEBRUARY, 29);
        final long[] chosen = new long[1];
        DialogHelper.showDataTimerDialog(activity, (view, which) -> chosen[0] = view.getDate(), leapDay.getTimeInMillis() / 1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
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
        DialogHelper.showAreaWheelDialog(activity, 0, 0, (view, which) -> {
            chosen[0] = view.getCurrentProvinceName();
            chosen[1] = view.getCurrentCityName();
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker city = (NumberPicker) dialog.findViewById(R.id.custom_wheelView_city);
        assertEquals("东城区", city.getDisplayedValues()[0]);
        List<String> provinces = AreaData.getInstance().getProvinces(activity);
        picker(dialog, R.id.custom_wheelView_province, provinces.indexOf("广东省"));
        city.setValue(java.util.Arrays.asList(city.getDisplayedValues()).indexOf("深圳市"));
        TestBackend.clickInDialog("确定");
        assertEquals("广东省", chosen[0]);
        assertEquals("深圳市", chosen[1]);
    }
}
