/*
 * Robolectric tests that open pages of CommonActivity, choosing the page with the "typeKey" extra
 * (6 profile, 7 settings, 28 collections, 29 messages, 30 feedback), against the TestBackend
 * started before each test. Most tests first sign a user in by phone and name and keep the
 * returned session id in sid. They then work the page's views and dialogs and check both the UI
 * and what the backend stored, read through profile() or TestBackend.call. Asynchronous loads are
 * awaited with TestBackend.waitFor, and settle() runs pending main-looper work after scrolling.
 */
package com.lorrorex.zixun.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrorex.backend.Backend;
import com.lorrorex.backend.TestBackend;
import com.lorrorex.libs.util.StoragePaths;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshListView;
import com.lorrorex.libs.widget.pulltorefresh.swipemenulistview.SwipeMenuListView;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.ui.activity.CommonActivity;
import com.lorrorex.zixun.ui.activity.home.ArticleDetailActivity;
import com.lorrorex.zixun.ui.activity.home.PostCommentActivity;
import com.lorrorex.zixun.util.UserManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The pages of the My tab: profile, collections, messages, feedback and settings. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {
    /**
     * Read only by the feedback test, which checks the backend's feedback list directly.
     */
    private Backend backend;
    private CommonActivity activity;
    /**
     * Session of the last signIn whose result was stored; profile() queries with it, so a later
     * unstored signIn does not change which user profile() reads.
     */
    private String sid;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /**
     * setup() creates, starts and resumes the activity, and each call replaces the field, so later
     * lookups go to the newest page.
     */
    private void open(int typeKey) {
        activity = Robolectric.buildActivity(CommonActivity.class, new Intent().putExtra("typeKey", typeKey)).setup().get();
    }

    /**
     * Reads the stored user's profile from the backend, so assertions see what was saved rather
     * than what the app holds.
     */
    private JsonObject profile() {
        return TestBackend.call("user/profile", "sid", sid);
    }

    /**
     * A row's value sits in its nested right-hand text view, so the lookup goes through the row
     * found by id.
     */
    private String rightText(int id) {
        return ((TextView) activity.findViewById(id).findViewById(R.id.leftRightView_right_text)).getText().toString();
    }

    private static void settle() {
        // Runs main-looper tasks, including delayed posts, due within 50 ms, so the list lays out
        // new rows before the test reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void avatarPickedFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        sid = TestBackend.signIn("13400000001", "换头像");
        open(6);
        // The icon row opens a choice dialog, and the gallery entry is picked from it by its text.
        activity.findViewById(R.id.userIcon_layout).performClick();
        TestBackend.clickInDialog("从相册选择");
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the gallery pick as if image 7 had been chosen, which makes the page start a
        // crop on it.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Nothing in the test run performs the crop, so the test writes a 300×300 PNG into the
        // output file the crop intent names.
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // The result carries no data, so the page has to read the cropped image from the output
        // file.
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(activity.findViewById(R.id.circleImage).isShown());
        // The upload and the profile save run asynchronously; the icon url gains "/file/" only
        // once the uploaded image's url has been stored.
        TestBackend.waitFor(() -> profile().getAsJsonObject("user_icon").get("url").getAsString().contains("/file/"));
        assertEquals(profile().getAsJsonObject("user_icon").get("url").getAsString(), UserManager.getInstance().getUserIconUrl());
    }

    @Test
    public void profileEditsAreCheckedAndSaved() {
        sid = TestBackend.signIn("13400000002", "旧名字");
        // The area dialog starts on this province, which is why confirming it unchanged later
        // yields 上海市-黄浦区.
        UserManager.getInstance().setProvince("上海市");
        open(6);
        View save = activity.findViewById(R.id.headbar_right_text);
        // Save stays disabled until a field differs from what was loaded.
        assertFalse(save.isEnabled());
        EditText name = (EditText) activity.findViewById(R.id.userInfo_name_edit);
        // typing on and deleting back to the saved name leaves nothing to save
        for (String typed : new String[]{"旧名字呀", "旧名字呀呀", "旧名字呀", "旧名字"}) {
            name.setText(typed);
        }
        assertFalse(save.isEnabled());
        // One character enables save but fails the 2–10 length check on click, so the toast
        // appears and nothing is sent.
        name.setText("王");
        assertTrue(save.isEnabled());
        activity.findViewById(R.id.headbar_right_btn_container).performClick();
        assertEquals("用户名长度2-10个字符!", TestBackend.lastToast());
        name.setText("乐乐妈妈");
        assertEquals("修改昵称", ((TextView) activity.findViewById(R.id.userInfo_help)).getText().toString());

        activity.findViewById(R.id.userInfo_birthday).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.customer_wheel_year)).setValue(2015);
        ((NumberPicker) dialog.findViewById(R.id.customer_wheel_month)).setValue(6);
        ((NumberPicker) dialog.findViewById(R.id.customer_wheel_day)).setValue(1);
        TestBackend.clickInDialog("确定");
        // The month wheel is 1-based here: value 6 is shown as 06.
        assertEquals("2015-06-01", rightText(R.id.userInfo_birthday));

        activity.findViewById(R.id.userInfo_baby_sex).performClick();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.customer_wheel)).setValue(1);
        TestBackend.clickInDialog("确定");
        assertEquals("女", rightText(R.id.userInfo_baby_sex));

        activity.findViewById(R.id.userInfo_area).performClick();
        TestBackend.clickInDialog("确定");
        assertEquals("上海市-黄浦区", rightText(R.id.userInfo_area));

        activity.findViewById(R.id.headbar_right_btn_container).performClick();
        // The page finishes only after the save succeeds, so waiting for that orders the profile
        // reads after the save.
        TestBackend.waitFor(activity::isFinishing);
        JsonObject saved = profile();
        assertEquals("乐乐妈妈", saved.get("name").getAsString());
        assertEquals(1, saved.get("sex").getAsInt());
        assertEquals("黄浦区", saved.get("city").getAsString());
        // The birthday is stored in seconds; ×1000 turns it into milliseconds for Date, formatted
        // in the JVM's default zone.
        assertEquals("2015-06-01", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(saved.get("user_birthday").getAsLong() * 1000)));
        assertEquals("乐乐妈妈", UserManager.getInstance().getName());
    }

    @Test
    public void withoutAnAreaTheLocationIsUsedAndSaved() {
        sid = TestBackend.signIn("13400000003", "定位");
        // The location client used in tests reads the device's place from this property as
        // province,city,district.
        System.setProperty("amap.location", "浙江省,杭州市,西湖区");
        try {
            open(6);
            TestBackend.waitFor(() -> "杭州市".equals(profile().get("city").getAsString()));
            assertEquals("浙江省", profile().get("province").getAsString());
            // the saved place reaches the app, and the page the user opened stays open
            TestBackend.waitFor(() -> "杭州市".equals(UserManager.getInstance().getCity()));
            assertFalse(activity.isFinishing());
        } finally {
            // Cleared in finally so later tests in the same JVM get a fix with no place.
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void collectionsListOpenAndSwipeToDelete() {
        sid = TestBackend.signIn("13400000004", "收藏家");
        // Collected in the order 2, 5, 9.
        for (String id : new String[]{"2", "5", "9"}) {
            TestBackend.call("article/collect", "sid", sid, "article_id", id, "collect", "true");
        }
        open(28);
        SwipeMenuListView list = (SwipeMenuListView) ((PullToRefreshListView) activity.findViewById(R.id.article_collection_listView)).getRefreshableView();
        // Four entries are the three collections plus the footer counted at 176; the child count
        // makes sure rows are laid out before being read.
        TestBackend.waitFor(() -> list.getCount() == 4 && list.getChildCount() > 2);
        assertEquals(1, list.getFooterViewsCount());
        // The backend lists collections newest first, so the first row is article 9, the last one
        // collected.
        View first = list.getChildAt(0);
        assertEquals("二胎家庭如何平衡两个孩子", ((TextView) first.findViewById(R.id.item_collection_title)).getText().toString());
        list.performItemClick(first, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(9, intent.getIntExtra("article_id", 0));

        View second = list.getChildAt(1);
        // Drags across the middle of the second row from x 300 to x 40, a leftward swipe that
        // shows its menu with 删除.
        float y = second.getTop() + second.getHeight() / 2f;
        TestBackend.drag(list, 300, y, 40, y);
        TestBackend.find(second, "删除").performClick();
        // Three entries are the two remaining collections plus the footer.
        TestBackend.waitFor(() -> list.getCount() == 3);
        assertEquals(2, TestBackend.call("article/collection_article", "sid", sid, "page", "1").get("article_total").getAsInt());
    }

    @Test
    public void messagesListPageAndOpenTheirArticleOrReply() {
        sid = TestBackend.signIn("13400000005", "楼主");
        String commentId = TestBackend.call("article/comment_save", "sid", sid, "article_id", "3", "content", "求推荐")
                .getAsJsonArray("comments").get(0).getAsJsonObject().get("comment_id").getAsString();
        String other = TestBackend.signIn("13400000006", "热心人");
        // Eleven replies by another user give 楼主 eleven messages, one more than the first page of
        // ten shows.
        for (int i = 0; i < 11; i++) {
            TestBackend.call("article/reply_save", "sid", other, "comment_id", commentId, "content", "推荐" + i);
        }
        // Signing 楼主 in again makes the app act as 楼主 before the page opens.
        TestBackend.signIn("13400000005", "楼主");
        open(29);
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.my_message_listView)).getRefreshableView();
        TestBackend.waitFor(() -> list.getCount() == 10 && list.getChildCount() > 1);
        View first = list.getChildAt(0);
        // The backend puts each new message first, so the newest reply, 推荐10, heads the list.
        assertEquals("推荐10", ((TextView) first.findViewById(R.id.myMessage_item_replyContent)).getText().toString());
        assertEquals("热心人", ((TextView) first.findViewById(R.id.myMessage_item_replyName)).getText().toString());

        first.findViewById(R.id.myMessage_item_replayBtn).performClick();
        Intent reply = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostCommentActivity.class.getName(), reply.getComponent().getClassName());
        // The reply button targets the comment and addresses the reply's sender, with that reply's
        // id.
        assertEquals(Integer.parseInt(commentId), reply.getIntExtra("comment_id", 0));
        assertEquals("热心人", reply.getStringExtra("receiver_name"));
        assertTrue(reply.getIntExtra("reply_id", 0) > 0);

        list.performItemClick(first, 0, 0);
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("article_id", 0));

        // Jumps to the last loaded row and lets it lay out so the upward drag reaches the end and
        // loads page 2.
        list.setSelection(9);
        settle();
        TestBackend.drag(activity.findViewById(R.id.my_message_listView), 50, 400, 50, 20);
        TestBackend.waitFor(() -> list.getFooterViewsCount() == 1);
        // The eleven messages plus the footer.
        assertEquals(12, list.getCount());
    }

    @Test
    public void withoutNetworkTheMessagesPageOffersARefresh() {
        TestBackend.signIn("13400000007", "断网");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before the refresh.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the page shows its error view instead of loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        open(29);
        assertTrue(TestBackend.find(activity.findViewById(R.id.errorview_content_container), "网络不可用，请检查网络后刷新").isShown());
        shadowOf(cm).setActiveNetworkInfo(network);
        activity.findViewById(R.id.refresh_button).performClick();
        // This user has no messages, so a successful load shows 暂无内容.
        TestBackend.waitFor(() -> TestBackend.find(activity.findViewById(R.id.errorview_content_container), "暂无内容") != null);
    }

    @Test
    public void feedbackIsSentOnlyWithContent() {
        sid = TestBackend.signIn("13400000008", "提意见");
        open(30);
        View send = activity.findViewById(R.id.headbar_right_text);
        assertFalse(send.isEnabled());
        ((EditText) activity.findViewById(R.id.feedBack_content)).setText("   ");
        // Content that is only spaces keeps send disabled.
        assertFalse(send.isEnabled());
        ((EditText) activity.findViewById(R.id.feedBack_content)).setText("希望增加夜间模式");
        ((EditText) activity.findViewById(R.id.feedBack_contact_way)).setText("qq 12345");
        assertTrue(send.isEnabled());
        activity.findViewById(R.id.headbar_right_btn_container).performClick();
        TestBackend.waitFor(() -> "反馈成功".equals(TestBackend.lastToast()));
        assertTrue(activity.isFinishing());
        // The newest feedback entry is the last one in the backend's list.
        assertEquals("希望增加夜间模式", backend.feedback.get(backend.feedback.size() - 1).get("suggest"));
        assertEquals("qq 12345", backend.feedback.get(backend.feedback.size() - 1).get("contact"));
    }

    /** Opens Settings with this file in a cache folder, clears the cache and checks that the file is gone. */
    private void clearCacheWith(File file) throws Exception {
        // The cache folder may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A nonzero file so the cache size is above zero before clearing.
            out.write(new byte[4096]);
        }
        open(7);
        activity.findViewById(R.id.setting_leftRightView_clearCache).performClick();
        assertEquals("缓存已清除", TestBackend.lastToast());
        // After clearing, the row shows the size as 0.0MB.
        assertEquals("0.0MB", rightText(R.id.setting_leftRightView_clearCache));
        assertFalse(file.exists());
    }

    @Test
    public void signedOutClearCacheDeletesTheSavedImages() throws Exception {
        // Without signing in, the image download folder also counts as cache.
        clearCacheWith(new File(StoragePaths.getImageDownloadPath(), "saved.png"));
    }

    @Test
    public void settingsClearCacheShareRateAndPushSwitch() throws Exception {
        sid = TestBackend.signIn("13400000009", "设置");
        clearCacheWith(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.cache"));

        activity.findViewById(R.id.setting_leftRightView_share).performClick();
        RecyclerView recycler = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.myRecyclerView);
        // Scrolls so the item at position 5, which holds "link", is bound before it is searched
        // for.
        recycler.scrollToPosition(5);
        settle();
        ((View) TestBackend.find(recycler, "link").getParent()).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("已复制到剪贴板", TestBackend.lastToast());
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("http"));

        // Robolectric then treats intents that no installed activity resolves as unstartable, so
        // the market intent fails and the page shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.setting_leftRightView_like).performClick();
        assertEquals("已惊呆，没有发现应用市场", TestBackend.lastToast());

        // Turning the switch off pauses push and saves notify_switch 2; turning it on again
        // resumes push and saves 1.
        activity.findViewById(R.id.setting_switch).performClick();
        TestBackend.waitFor(MiPushClient::isPaused);
        assertEquals(2, profile().get("notify_switch").getAsInt());
        assertEquals(2, UserManager.getInstance().getNotifySwitchOrDefault());
        activity.findViewById(R.id.setting_switch).performClick();
        TestBackend.waitFor(() -> !MiPushClient.isPaused());
        assertEquals(1, profile().get("notify_switch").getAsInt());
    }
}
