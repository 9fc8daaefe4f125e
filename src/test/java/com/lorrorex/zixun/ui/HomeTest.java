/*
 * Launches MainActivity under Robolectric and checks the home feed and My tab: paging, the sticky
 * date header, pull to refresh, the no-network state, rotating banners, the first-run age dialog,
 * praise, the comment and search shortcuts, and recreation. launch stores the tagview flag unless
 * the test is for a first run, builds the activity and waits until the list has more than two
 * adapter entries. row maps an article's index to a child view by adding the header count and
 * subtracting the first visible position, so it only reaches rows currently laid out. Later
 * helpers and assertions read the activity, wrapper and list fields that launch sets.
 */
package com.lorrorex.zixun.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrorex.backend.Backend;
import com.lorrorex.backend.TestBackend;
import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.libs.util.DeviceUtils;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshStickyListView;
import com.lorrorex.zixun.MainActivity;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.ui.activity.CommonActivity;
import com.lorrorex.zixun.ui.activity.home.ArticleDetailActivity;
import com.lorrorex.zixun.ui.activity.home.PostCommentActivity;
import com.lorrorex.zixun.ui.activity.home.SearchActivity;
import com.lorrorex.zixun.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** MainActivity as the launcher: the home list, banners, age tags, praise, and the My tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Backend backend;
    private MainActivity activity;
    private PullToRefreshStickyListView pullList;
    private ListView list;

    @Before
    public void setUp() {
        // Runs before every test; the handle's interests map is what the first-run test reads.
        backend = TestBackend.start();
    }

    private void launch(boolean firstRun) {
        if (!firstRun) {
            // Leaving the flag unset on a first run is what makes the age dialog appear.
            AppInitializer.getInstance().put("tagview", "tagview_save");
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pullList = (PullToRefreshStickyListView) activity.findViewById(R.id.home_listview);
        list = pullList.getRefreshableView();
        // More than two adapter entries means articles have arrived beyond the list's own headers.
        TestBackend.waitFor(() -> list.getAdapter().getCount() > 2);
    }

    private View row(int articlePosition) {
        // For example, with one header and the list at the top, article 1 is child 2.
        return list.getChildAt(articlePosition + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void articleListPagesToTheEndAndARowOpensItsArticle() {
        launch(false);
        // The first page holds ten articles; scrolling to the end loads one more page, bringing
        // the total to twelve, and shows the footer.
        assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount());
        assertEquals("新生儿睡眠的五个误区", text(row(0), R.id.article_title).trim());

        list.setSelection(list.getAdapter().getCount() - 1);
        TestBackend.waitFor(() -> list.getFooterViewsCount() == 1);
        assertEquals(12, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        list.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // performItemClick takes the adapter position, so the header count is added to article
        // index 0; that row opens article id 1.
        list.performItemClick(row(0), list.getHeaderViewsCount(), 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("article_id", 0));
    }

    @Test
    public void stickyHeaderShowsTheDateAndAPullDownReloads() {
        launch(false);
        // Scrolling past the headers shows the sticky header with the section's date and moves the
        // search bar in the list header off screen.
        list.setSelection(list.getHeaderViewsCount() + 2);
        TestBackend.waitFor(() -> activity.findViewById(R.id.pull_to_refresh_stucky_header).isShown());
        assertEquals("2016-08-11", ((TextView) activity.findViewById(R.id.stucky_header_text)).getText().toString());
        assertFalse(activity.findViewById(R.id.home_list_header_search_layout).isShown());

        list.setSelection(0);
        TestBackend.waitFor(() -> activity.findViewById(R.id.home_list_header_search_layout).isShown());
        String other = TestBackend.signIn("13900000009", "另一位读者");
        UserManager.getInstance().setProfile(null);
        // Another user praises article 1 through the API, so the new count can only appear after a
        // reload.
        TestBackend.call("article/praise", "sid", other, "prase", "1", "article_id", "1");
        // Dragging 400 pixels down the wrapper triggers a pull refresh; afterwards row 0 shows the
        // praise and the wrapper's first child is back to zero height.
        TestBackend.drag(pullList, 50, 60, 50, 460);
        TestBackend.waitFor(() -> "1".equals(text(row(0), R.id.prase_num)));
        assertEquals(0, pullList.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void withoutNetworkHomeShowsItsStateAndRefreshLoads() {
        AppInitializer.getInstance().put("tagview", "tagview_save");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // Clearing the active network makes MainActivity start in its no-network state; the saved
        // info is restored before the refresh.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestBackend.find(activity.findViewById(R.id.errorview_content_container), "网络不可用，请检查网络后刷新").isShown());
        shadowOf(cm).setActiveNetworkInfo(network);
        activity.findViewById(R.id.refresh_button).performClick();
        ListView home = ((PullToRefreshStickyListView) activity.findViewById(R.id.home_listview)).getRefreshableView();
        // Refresh succeeds only if articles arrive and the error container is hidden again.
        TestBackend.waitFor(() -> home.getAdapter().getCount() > 2 && !activity.findViewById(R.id.errorview_content_container).isShown());
    }

    @Test
    public void bannersTurnEveryFiveSecondsAndOpenTheirArticle() {
        launch(false);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.cbLoopViewPager);
        // With more than three pages, 5.2 s of idle time covers one 5 s turn and advances the
        // pager by exactly one page.
        TestBackend.waitFor(() -> pager.getAdapter().getCount() > 3);
        int first = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200));
        assertEquals(first + 1, pager.getCurrentItem());

        ((View) TestBackend.find(pager, "幼升小：家长需要准备什么").getParent()).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Clicking the banner that carries this title opens article id 3.
        assertEquals(3, intent.getIntExtra("article_id", 0));
    }

    @Test
    public void firstRunAsksTheAgeOnceAndSendsTheChoice() {
        launch(true);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View finish = dialog.findViewById(R.id.home_tagview_btu);
        // The finish button stays disabled until a tag is chosen, and a back press does not
        // dismiss the dialog.
        assertFalse(finish.isEnabled());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        TestBackend.clickInDialog("1-3岁");
        View tag = TestBackend.find(dialog.getWindow().getDecorView(), "1-3岁");
        // The chosen tag's background switches to a solid colour and finish becomes enabled.
        assertEquals(0xFFFF5252, ((android.graphics.drawable.ColorDrawable) tag.getBackground().getCurrent()).getColor());
        assertTrue(finish.isEnabled());
        finish.performClick();
        // Finishing stores the tagview flag, closes the dialog and sends the choice, which the
        // backend records under the device id as "2".
        TestBackend.waitFor(() -> "tagview_save".equals(AppInitializer.getInstance().getString("tagview")));
        assertFalse(dialog.isShowing());
        assertEquals("2", backend.interests.get(DeviceUtils.getDeviceId(activity)));

        // reset clears the first dialog so getLatestDialog can return null; with the flag stored,
        // a second launch shows none even after a second of idle time.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void praiseFromTheListNeedsLoginAndCountsOnce() {
        launch(false);
        row(1).findViewById(R.id.item_bottom_praise_layout).performClick();
        // Signed out, praise from the list starts CommonActivity.
        assertEquals(CommonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestBackend.signIn("13900000001", "小红妈妈");
        // Launched again so the new activity reflects the signed-in user.
        launch(false);
        View praise = row(1).findViewById(R.id.item_bottom_praise_layout);
        praise.performClick();
        // One praise sets the row's count to 1, selects the icon and removes the click listener,
        // so it counts once.
        TestBackend.waitFor(() -> "1".equals(text(row(1), R.id.prase_num)));
        assertTrue(row(1).findViewById(R.id.praise_img).isSelected());
        assertFalse(praise.hasOnClickListeners());
    }

    @Test
    public void commentIconAndSearchBarOpenTheirPages() {
        launch(false);
        // The comment icon of row 1 opens the comments of article id 2.
        row(1).findViewById(R.id.item_bottom_commented_layout).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(2, comments.getIntExtra("article_id", 0));
        activity.findViewById(R.id.home_list_header_search_layout).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myTabShowsTheProfileAndTheUnreadDot() {
        launch(false);
        // Signed out, the My tab replaces the home list and shows the login prompt; the collection
        // entry still starts a page with typeKey 1.
        activity.findViewById(R.id.my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View my = activity.findViewById(R.id.myfragment_user_info_layout);
        assertTrue(my.isShown());
        assertFalse(activity.findViewById(R.id.home_listview).isShown());
        assertTrue(activity.findViewById(R.id.tvLogin).isShown());
        activity.findViewById(R.id.my_collection_layout).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("typeKey", 0));

        // The viewer signs in again last so the tab shows that user; the calls below leave a reply
        // to the viewer's comment and two read articles.
        TestBackend.signIn("13900000002", "阳阳爸爸");
        String otherSid = TestBackend.signIn("13900000003", "乐乐妈妈");
        // someone replies to a comment of 阳阳爸爸, which leaves him a message
        String mine = TestBackend.signIn("13900000002", "阳阳爸爸");
        String commentId = TestBackend.call("article/comment_save", "sid", mine, "article_id", "4", "content", "很有用")
                .getAsJsonArray("comments").get(0).getAsJsonObject().get("comment_id").getAsString();
        TestBackend.call("article/reply_save", "sid", otherSid, "comment_id", commentId, "content", "同感");
        TestBackend.call("article/detail", "sid", mine, "article_id", "1");
        TestBackend.call("article/detail", "sid", mine, "article_id", "2");

        activity.findViewById(R.id.my).performClick();
        // The unread dot appears for the reply, and the reading count shows the two articles read:
        // "阅读 2".
        TestBackend.waitFor(() -> activity.findViewById(R.id.myFragment_smallCircleView).isShown());
        assertEquals("阳阳爸爸", ((TextView) activity.findViewById(R.id.myFragment_tvUserName)).getText().toString());
        TestBackend.waitFor(() -> "阅读 2".equals(((TextView) activity.findViewById(R.id.tvReaderCount)).getText().toString()));
        assertFalse(activity.findViewById(R.id.tvLogin).isShown());
        activity.findViewById(R.id.my_information_layout).performClick();
        // Signed in, the login prompt is hidden and the messages entry starts its page with its
        // own typeKey.
        assertEquals(29, shadowOf(activity).getNextStartedActivity().getIntExtra("typeKey", 0));
    }

    @Test
    public void aRecreatedMainActivityShowsOneTab() {
        AppInitializer.getInstance().put("tagview", "tagview_save");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // After recreate the container holds two children, and only one of them may be visible.
        controller.recreate();
        ViewGroup container = (ViewGroup) controller.get().findViewById(R.id.container);
        int shown = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            shown += container.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(2, container.getChildCount());
        assertEquals(1, shown);
    }
}
