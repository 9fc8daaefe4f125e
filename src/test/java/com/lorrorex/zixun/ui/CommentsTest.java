/*
 * Exercises the comments screen of an article under Robolectric: hot and all comments with paging,
 * posting, replies to comments and to replies, praise, copy, report, and sign-out when the server
 * rejects the session. Data is seeded through backend API calls under other users' sessions, and
 * the reader who uses the screen is signed in last. open builds the activity and keeps its
 * refreshable list, and the overload with a count also waits for that many rows. count, item and
 * menu all use positions that exclude header views, so position 0 is the top comment row. menu
 * picks the latest popup the application showed, so every call must open a new one.
 */
package com.lorrorex.zixun.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrorex.backend.Backend;
import com.lorrorex.backend.TestBackend;
import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshInputBoxListView;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshStickyListView;
import com.lorrorex.zixun.MainActivity;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.ui.activity.CommonActivity;
import com.lorrorex.zixun.ui.activity.home.PostCommentActivity;
import com.lorrorex.zixun.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The comments page of an article: list, post, reply, praise, copy, report. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    /**
     * Report assertions read the last entries of this handle's reports list.
     */
    private Backend backend;
    private PostCommentActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /** Another reader's comment on the article; returns its id. */
    private static String comment(String phone, String name, String article, String content) {
        // Signs in as the commenter first, so after this helper that commenter stays signed in
        // until the test signs in someone else.
        String sid = TestBackend.signIn(phone, name);
        JsonObject saved = TestBackend.call("article/comment_save", "sid", sid, "article_id", article, "content", content);
        // comment_save answers with the comment list, the new comment at index 0, so that
        // element's comment_id is the one just created.
        return saved.getAsJsonArray("comments").get(0).getAsJsonObject().get("comment_id").getAsString();
    }

    private ActivityController<PostCommentActivity> open(Intent intent) {
        ActivityController<PostCommentActivity> controller = Robolectric.buildActivity(PostCommentActivity.class, intent).setup();
        activity = controller.get();
        // The pull-to-refresh wrapper is unwrapped to its ListView, which carries the header and
        // footer views that count subtracts.
        list = ((PullToRefreshInputBoxListView) activity.findViewById(R.id.home_postcomment_listview)).getRefreshableView();
        return controller;
    }

    private ActivityController<PostCommentActivity> open(int articleId, int expected) {
        ActivityController<PostCommentActivity> controller = open(new Intent().putExtra("article_id", articleId));
        // Waits until the adapter exists and holds at least expected comment rows; the 50 ms idle
        // then lets those rows lay out before item reads them.
        TestBackend.waitFor(() -> list.getAdapter() != null && count() >= expected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return controller;
    }

    private int count() {
        // Only comment rows are counted: an adapter of 25 entries with one header and one footer
        // gives 23.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private View item(int position) {
        // Selecting the row scrolls it into view, since only laid-out rows are children; the child
        // index is the adapter position minus the first visible position.
        list.setSelection(position + list.getHeaderViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void send(String content) {
        ((EditText) activity.findViewById(R.id.home_postcomment_send_message)).setText(content);
        activity.findViewById(R.id.home_postcomment_send_btn).performClick();
    }

    /** Taps a text of the row (its own, or the quoted post's) and chooses an entry of the popup menu. */
    private void menu(int position, int textId, String entry) {
        item(position).findViewById(textId).performClick();
        // Only the newest popup is taken, so this must directly follow the click that opened it.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestBackend.find(popup.getContentView(), entry).performClick();
        // Runs the work the chosen entry posted to the main looper before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsHotThenAllCommentsAndPagesToTheEnd() {
        // 21 comments from three rotating users (i % 3) on article 5; the one added below makes
        // 22.
        for (int i = 0; i < 21; i++) {
            comment("1360000000" + (i % 3), "读者" + (i % 3), "5", "评论" + i);
        }
        String sid = TestBackend.signIn("13600000009", "点赞者");
        // Praising the extra comment makes it the article's only hot comment.
        TestBackend.call("article/praise", "sid", sid, "prase", "1", "comment_id", comment("13600000001", "读者1", "5", "最受欢迎"));
        UserManager.getInstance().setProfile(null);
        open(5, 21);
        // The praised comment is the one hot entry, so row 0 carries the hot header and row 1
        // opens the all-comments section.
        assertEquals("热门跟帖", text(item(0), R.id.postcomment_item_header_text));
        assertEquals("最受欢迎", text(item(0), R.id.postcomment_item_comtent_text));
        assertEquals("全部跟帖", text(item(1), R.id.postcomment_item_header_text));

        // Scrolling to the last row loads further pages until the footer appears; the rows are
        // then the 22 comments plus the hot copy: 1 + 22 = 23.
        list.setSelection(list.getAdapter().getCount() - 1);
        TestBackend.waitFor(() -> list.getFooterViewsCount() == 1);
        assertEquals(1 + 22, count());
    }

    @Test
    public void anArticleWithoutCommentsShowsNoData() {
        // Article 12 has no comments, so the no-data message appears in the error container.
        open(new Intent().putExtra("article_id", 12));
        TestBackend.waitFor(() -> TestBackend.find(activity.findViewById(R.id.home_postcomment_error_container), "暂无数据") != null);
    }

    @Test
    public void postingNeedsLoginAndTextThenTheCommentTopsTheList() {
        open(new Intent().putExtra("article_id", 7));
        View sendButton = activity.findViewById(R.id.home_postcomment_send_btn);
        // With an empty input box the send button starts disabled.
        assertFalse(sendButton.isEnabled());
        send("第一次来");
        // Signed out, sending starts CommonActivity instead of posting.
        assertEquals(CommonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestBackend.signIn("13600000011", "新读者");
        ((EditText) activity.findViewById(R.id.home_postcomment_send_message)).setText("  ");
        send("写得真好");
        // The posted comment is then the only row and carries the signed-in reader's name.
        TestBackend.waitFor(() -> list.isShown() && count() == 1);
        assertEquals("写得真好", text(item(0), R.id.postcomment_item_comtent_text));
        assertEquals("新读者", text(item(0), R.id.postcomment_item_header_user_name));
    }

    @Test
    public void replyToACommentAndToAReplyLeaveMessagesForTheirAuthors() {
        String commentId = comment("13600000021", "小美", "8", "孩子青春期好难");
        TestBackend.signIn("13600000022", "老王");
        open(8, 1);
        // Replying through the row menu puts the answered author's name in the input hint.
        menu(0, R.id.postcomment_item_comtent_text, "回复");
        assertEquals("回复 小美", ((EditText) activity.findViewById(R.id.home_postcomment_send_message)).getHint().toString());
        send("多沟通就好");
        // The reply shows as a new top row above the comment, making two rows.
        TestBackend.waitFor(() -> count() == 2);
        assertEquals("多沟通就好", text(item(0), R.id.postcomment_item_comtent_text));
        assertEquals("老王", text(item(0), R.id.postcomment_item_header_user_name));

        String xiaomei = TestBackend.signIn("13600000021", "小美");
        // The comment's author gets a message whose reply_title is the reply text and whose
        // comment_id points at the original comment.
        JsonObject message = TestBackend.call("message/my_msg", "sid", xiaomei, "page", "1")
                .getAsJsonArray("msgs").get(0).getAsJsonObject();
        assertEquals("多沟通就好", message.get("reply_title").getAsString());
        assertEquals(commentId, message.get("comment_id").getAsString());

        // 小美 answers 老王's reply from her message, the deep link of My messages
        open(new Intent().putExtra("article_id", 8).putExtra("comment_id", Integer.parseInt(commentId))
                .putExtra("reply_id", message.get("reply_id").getAsInt()).putExtra("receiver_name", "老王"));
        // The comment_id, reply_id and receiver_name extras stand in for the menu: once loaded,
        // the hint names the receiver.
        TestBackend.waitFor(() -> "回复 老王".equals(String.valueOf(
                ((EditText) activity.findViewById(R.id.home_postcomment_send_message)).getHint())));
        send("谢谢");
        // The answer becomes the third row, and its text reaches the replied-to user's newest
        // message as msg_content.
        TestBackend.waitFor(() -> count() == 3);
        assertEquals("谢谢", text(item(0), R.id.postcomment_item_comtent_text));
        String laowang = TestBackend.signIn("13600000022", "老王");
        assertEquals("谢谢", TestBackend.call("message/my_msg", "sid", laowang, "page", "1")
                .getAsJsonArray("msgs").get(0).getAsJsonObject().get("msg_content").getAsString());
    }

    @Test
    public void praiseACommentOnceAndCopyItsText() {
        comment("13600000031", "丁丁", "9", "老大帮忙带老二");
        TestBackend.signIn("13600000032", "当当");
        open(9, 1);
        View like = item(0).findViewById(R.id.postcomment_item_header_like);
        like.performClick();
        // One praise sets the total to 1, selects the icon and removes the click listener, so the
        // comment cannot be praised again.
        TestBackend.waitFor(() -> "1".equals(text(item(0), R.id.postcomment_item_header_liketotal)));
        assertTrue(item(0).findViewById(R.id.postcomment_item_header_praise_img).isSelected());
        assertFalse(like.hasOnClickListeners());

        // The copy entry puts the comment's text, unchanged, on the clipboard.
        menu(0, R.id.postcomment_item_comtent_text, "复制");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("老大帮忙带老二", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void reportACommentWithAnyReason() {
        comment("13600000041", "广告号", "10", "加微信&买护眼灯#优惠");
        TestBackend.signIn("13600000042", "热心家长");
        open(10, 1);
        menu(0, R.id.postcomment_item_comtent_text, "举报");
        TestBackend.clickInDialog("广告");
        TestBackend.waitFor(() -> "感谢您的监督".equals(TestBackend.lastToast()));
        // The content holds & and #, and the recorded report must keep it byte for byte.
        assertEquals("加微信&买护眼灯#优惠", backend.reports.get(backend.reports.size() - 1).get("content"));
    }

    private String report(int position, int textId) {
        // The report count before the click is the index the new report will take, so the pair
        // returned reads exactly that entry.
        int reports = backend.reports.size();
        menu(position, textId, "举报");
        TestBackend.clickInDialog("其他");
        TestBackend.waitFor(() -> backend.reports.size() == reports + 1);
        // Returns comment_id/reply_id of the new report; for a plain comment reply_id is absent
        // and the string ends in "/null".
        return backend.reports.get(reports).get("comment_id") + "/" + backend.reports.get(reports).get("reply_id");
    }

    /** Replies from the quoted line of the row; the new reply tops the list: returns the line it quotes. */
    private String replyToQuote(int position, String hint, String content) {
        // Taken before sending because the new reply must add exactly one row.
        int before = count();
        menu(position, R.id.postcomment_item_replay_item_content, "回复");
        assertEquals(hint, ((EditText) activity.findViewById(R.id.home_postcomment_send_message)).getHint().toString());
        send(content);
        TestBackend.waitFor(() -> count() == before + 1);
        assertEquals(content, text(item(0), R.id.postcomment_item_comtent_text));
        // The quoted line of the new top row reads author：text of the post it replied to.
        return text(item(0), R.id.postcomment_item_replay_item_content);
    }

    @Test
    public void aReplyRowsOwnPostAndItsQuotedPostAreEachRepliedToAndReported() {
        // Builds a chain on article 6: a comment, a reply to it and a reply to that reply;
        // reply_save returns the comment with its replys in order, index 0 the first reply and
        // index 1 the second.
        String xiaomei = TestBackend.signIn("13600000071", "小美");
        String commentId = TestBackend.call("article/comment_save", "sid", xiaomei, "article_id", "6", "content", "湿疹反复怎么办")
                .getAsJsonArray("comments").get(0).getAsJsonObject().get("comment_id").getAsString();
        String laowang = TestBackend.signIn("13600000072", "老王");
        String replyId = TestBackend.call("article/reply_save", "sid", laowang, "comment_id", commentId, "content", "保湿最重要")
                .getAsJsonArray("comments").get(0).getAsJsonObject().getAsJsonArray("replys").get(0).getAsJsonObject().get("reply_id").getAsString();
        String aqiang = TestBackend.signIn("13600000073", "阿强");
        String answerId = TestBackend.call("article/reply_save", "sid", aqiang, "comment_id", commentId, "reply_id", replyId, "content", "同意楼上")
                .getAsJsonArray("comments").get(0).getAsJsonObject().getAsJsonArray("replys").get(1).getAsJsonObject().get("reply_id").getAsString();
        TestBackend.signIn("13600000074", "路人");
        // A fourth user views the thread, which has three rows: the newest reply first, then the
        // first reply, then the comment.
        open(6, 3);
        // row 0: 阿强's reply quoting 老王's reply; row 1: 老王's reply quoting 小美's comment
        int quote = R.id.postcomment_item_replay_item_content;
        // Reporting a row's own text sends that row's ids, while reporting its quoted line sends
        // the quoted post's ids; row 1 quotes the comment, so no reply id is sent.
        assertEquals(commentId + "/" + answerId, report(0, R.id.postcomment_item_comtent_text));
        assertEquals(commentId + "/" + replyId, report(0, quote));
        assertEquals(commentId + "/null", report(1, quote));

        // After this reply takes row 0, the former top row moves to row 1 with its text and quote
        // unchanged.
        assertEquals("老王：保湿最重要", replyToQuote(0, "回复 老王", "谢谢分享"));
        assertEquals("同意楼上", text(item(1), R.id.postcomment_item_comtent_text));
        assertEquals("老王：保湿最重要", text(item(1), quote));
        // The quoted reply's author gets the message, with comment_title holding that reply's text
        // rather than the original comment's.
        JsonObject message = TestBackend.call("message/my_msg", "sid", laowang, "page", "1").getAsJsonArray("msgs").get(0).getAsJsonObject();
        assertEquals("谢谢分享", message.get("reply_title").getAsString());
        assertEquals("保湿最重要", message.get("comment_title").getAsString());

        // With the new row on top, the reply quoting the original comment is now row 2, so
        // answering its quote messages the comment's author.
        assertEquals("小美：湿疹反复怎么办", replyToQuote(2, "回复 小美", "试试这个"));
        assertEquals("试试这个", TestBackend.call("message/my_msg", "sid", xiaomei, "page", "1")
                .getAsJsonArray("msgs").get(0).getAsJsonObject().get("reply_title").getAsString());
    }

    @Test
    public void leavingTheCommentsRefreshesTheCountOnTheHomeList() {
        AppInitializer.getInstance().put("tagview", "tagview_save");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView homeList = ((PullToRefreshStickyListView) home.findViewById(R.id.home_listview)).getRefreshableView();
        TestBackend.waitFor(() -> homeList.getAdapter().getCount() > 2);
        TestBackend.signIn("13600000051", "评论者");
        // Kept as a controller so the screen can be taken through pause, stop and destroy after
        // posting.
        ActivityController<PostCommentActivity> comments = open(new Intent().putExtra("article_id", 2));
        send("辅食从米粉开始");
        TestBackend.waitFor(() -> count() == 1);
        comments.pause().stop().destroy();
        // The home row for article 2 is looked up among visible children; its comment count must
        // show 1 once the comments screen has closed.
        View row = homeList.getChildAt(2 - homeList.getFirstVisiblePosition());
        TestBackend.waitFor(() -> "1".equals(text(row, R.id.comment_num)));
    }

    @Test
    public void aSessionTheServerRefusesSignsOut() {
        TestBackend.signIn("13600000061", "过期用户");
        // Replaces the session with one the server rejects; the next send must sign the user out
        // and drop the stored user object.
        UserManager.getInstance().setSessionId("expired");
        open(new Intent().putExtra("article_id", 11));
        send("还能发吗");
        TestBackend.waitFor(() -> !UserManager.getInstance().isLoggedIn());
        assertNull(AppInitializer.getInstance().getObject("user"));
    }
}
