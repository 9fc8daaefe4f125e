/*
 * Drives the article screen under Robolectric against a backend started before each test. It
 * covers how an article loads into its WebView with tags and related articles, praise and collect
 * with and without sign-in, sharing and reporting, the no-network and no-data states, and image
 * links that open the image page. Most tests open the article through open, which builds the
 * activity from an article_id extra, waits for the related list, reports the page finished and
 * waits for the error container to hide. Launched screens are read back one intent per next call,
 * in the order they were started, so clicks and next calls must stay paired.
 */
package com.lorrorex.zixun.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrorex.backend.Backend;
import com.lorrorex.backend.TestBackend;
import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.libs.util.AppConfig;
import com.lorrorex.libs.util.StoragePaths;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshStickyListView;
import com.lorrorex.zixun.MainActivity;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.ui.activity.CommonActivity;
import com.lorrorex.zixun.ui.activity.ImageBrowseActivity;
import com.lorrorex.zixun.ui.activity.home.ArticleDetailActivity;
import com.lorrorex.zixun.ui.activity.home.PostCommentActivity;
import com.lorrorex.zixun.ui.view.home.articledetail.MyTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

/** The article page and its image page. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {
    /**
     * Handle returned by TestBackend.start; the report tests read its reports list, each entry a
     * map of the request fields.
     */
    private Backend backend;
    /**
     * Replaced each time a test opens an article, so next and share always act on the most
     * recently built activity.
     */
    private ArticleDetailActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        // Runs before every test, so each test begins by starting the backend again and taking its
        // new handle.
        backend = TestBackend.start();
    }

    /** Opens an article; the WebView stand-in reports the page loaded, as the engine would. */
    private void open(int articleId) {
        // setup() runs create, start and resume, so by the time get() returns the activity has
        // already been given its article_id extra and begun loading.
        activity = Robolectric.buildActivity(ArticleDetailActivity.class, new Intent().putExtra("article_id", articleId)).setup().get();
        webView = (WebView) activity.findViewById(R.id.articledetail_webview);
        // Either the expected related title appears or the related list has any rows at all; both
        // mean the detail data has arrived.
        TestBackend.waitFor(() -> TestBackend.find(activity.findViewById(R.id.home_other_article_layout), "儿童近视的早期信号") != null
                || ((ListView) activity.findViewById(R.id.home_other_article_layout)).getCount() > 0);
        // Must follow the data wait above, because the wait on the next line expects the error
        // container hidden once the last loaded URL is reported finished.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        TestBackend.waitFor(() -> !activity.findViewById(R.id.errorview_content_container).isShown());
    }

    private Intent next() {
        // Robolectric removes the intent it returns from the queue, so each call consumes one
        // launch and returns null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void readingAnArticleShowsItsPageTagsAndRelatedArticlesAndMarksItRead() {
        // A stored tagview flag means the age question was answered, so MainActivity starts
        // without the first-run dialog covering the list.
        AppInitializer.getInstance().put("tagview", "tagview_save");
        TestBackend.signIn("13500000001", "读者");
        // The home list is built before the article is opened so its row for article 6 can be
        // inspected afterwards for the read style.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView homeList = ((PullToRefreshStickyListView) home.findViewById(R.id.home_listview)).getRefreshableView();
        TestBackend.waitFor(() -> homeList.getAdapter().getCount() > 2);

        open(6);
        // The page URL is the share URL plus one query parameter: for id 6 it ends in
        // ?article_id=6.
        assertEquals(AppConfig.currentShareUrl + "?article_id=6", shadowOf(webView).getLastLoadedUrl());
        assertTrue(TestBackend.find(activity.findViewById(R.id.home_other_article_tagview), "湿疹").isShown());
        // Selecting position 6 and idling for a frame lays that row out so it exists among the
        // list's children.
        homeList.setSelection(6);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // getChildAt takes an index among visible children, so the first visible position is
        // subtracted from adapter position 6.
        View row = homeList.getChildAt(6 - homeList.getFirstVisiblePosition());
        // A title drawn without fake-bold is the state this test expects for an article that has
        // been read.
        assertFalse(((MyTextView) row.findViewById(R.id.article_title)).getPaint().isFakeBoldText());

        ListView others = (ListView) activity.findViewById(R.id.home_other_article_layout);
        // The related row's click must start another article page carrying the article_id of the
        // item the adapter holds at position 0.
        others.performItemClick(others.getChildAt(0), 0, 0);
        Intent related = next();
        assertEquals(ArticleDetailActivity.class.getName(), related.getComponent().getClassName());
        assertEquals(((com.lorrorex.zixun.net.result.home.ArticleDetail.OherArticle) others.getItemAtPosition(0)).article_id,
                related.getIntExtra("article_id", 0));
        // A tag click starts a search whose search_keyword extra is the tag's own text.
        TestBackend.find(activity.findViewById(R.id.home_other_article_tagview), "护理").performClick();
        assertEquals("护理", next().getStringExtra("search_keyword"));
        // The comment button opens the comments screen for the same article id, 6.
        activity.findViewById(R.id.articledetail_postcomment).performClick();
        Intent comments = next();
        assertEquals(PostCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(6, comments.getIntExtra("article_id", 0));
    }

    @Test
    public void praiseAndCollectNeedLoginPraiseCountsOnceCollectToggles() {
        open(3);
        // Signed out, both praise and collect start CommonActivity rather than calling the server.
        activity.findViewById(R.id.item_bottom_praise_layout).performClick();
        assertEquals(CommonActivity.class.getName(), next().getComponent().getClassName());
        activity.findViewById(R.id.articledetail_collect).performClick();
        assertEquals(CommonActivity.class.getName(), next().getComponent().getClassName());

        // signIn returns the session id, used below to query the collection list directly.
        String sid = TestBackend.signIn("13500000002", "收藏者");
        // Reopening builds a new activity that sees the signed-in state.
        open(3);
        View praise = activity.findViewById(R.id.item_bottom_praise_layout);
        praise.performClick();
        TextView count = (TextView) activity.findViewById(R.id.articledetail_comment_praisecount);
        // After one praise the count reads 1 and the button is both selected and disabled, so a
        // second tap cannot count again.
        TestBackend.waitFor(() -> "1".equals(count.getText().toString()));
        assertTrue(praise.isSelected());
        assertFalse(praise.isEnabled());

        View collect = activity.findViewById(R.id.articledetail_collect);
        collect.performClick();
        TestBackend.waitFor(collect::isSelected);
        // Each collect tap flips the selected state, and the server's collection total follows: 1
        // after the first tap, 0 after the second.
        assertEquals(1, TestBackend.call("article/collection_article", "sid", sid, "page", "1").get("article_total").getAsInt());
        collect.performClick();
        TestBackend.waitFor(() -> !collect.isSelected());
        assertEquals(0, TestBackend.call("article/collection_article", "sid", sid, "page", "1").get("article_total").getAsInt());
    }

    /**
     * Opens the share dialog, scrolls its grid to the entry's position and clicks the parent of
     * the view whose text matches name, not the label itself.
     */
    private void share(String name, int position) {
        activity.findViewById(R.id.nav_btn_share).performClick();
        RecyclerView recycler = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.myRecyclerView);
        // RecyclerView only binds items near the viewport; scrolling and idling 50 ms lets the
        // item at position 5 be bound before it is searched.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        ((View) TestBackend.find(recycler, name).getParent()).performClick();
    }

    @Test
    public void shareCopiesTheLinkAndReportsTheArticle() {
        TestBackend.signIn("13500000003", "分享者");
        open(4);
        share("link", 5);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the link puts the same URL the page loaded on the clipboard and dismisses the
        // share dialog.
        assertEquals(AppConfig.currentShareUrl + "?article_id=4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.articledetail_report).performClick();
        // Choosing a reason in the report dialog sends the report; the newest recorded report must
        // name article 4.
        TestBackend.clickInDialog("其他");
        TestBackend.waitFor(() -> "感谢您的监督".equals(TestBackend.lastToast()));
        assertEquals("4", backend.reports.get(backend.reports.size() - 1).get("article_id"));
    }

    @Test
    public void noNetworkShowsItsStateAndRetryLoads() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored, then cleared so the activity starts
        // offline.
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Built directly instead of through open, whose waits for related articles could not pass
        // without a network.
        activity = Robolectric.buildActivity(ArticleDetailActivity.class, new Intent().putExtra("article_id", 5)).setup().get();
        View errors = activity.findViewById(R.id.errorview_content_container);
        assertTrue(TestBackend.find(errors, "网络不可用，请检查网络后刷新").isShown());
        shadowOf(cm).setActiveNetworkInfo(connected);
        // With the network restored, the retry button loads the page URL for the same id, 5.
        activity.findViewById(R.id.refresh_button).performClick();
        webView = (WebView) activity.findViewById(R.id.articledetail_webview);
        assertEquals(AppConfig.currentShareUrl + "?article_id=5", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void anUnknownArticleOrAPageThatFailsShowsNoData() {
        // An id the backend has no article for, 999, ends in the no-data message inside the error
        // container.
        activity = Robolectric.buildActivity(ArticleDetailActivity.class, new Intent().putExtra("article_id", 999)).setup().get();
        TestBackend.waitFor(() -> TestBackend.find(activity.findViewById(R.id.errorview_content_container), "暂无数据") != null);

        open(3);
        // the engine reloads the page, the load fails, then it reports the page finished
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        String url = shadowOf(webView).getLastLoadedUrl();
        client.onPageStarted(webView, url, null);
        client.onReceivedError(webView, android.webkit.WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", url);
        client.onPageFinished(webView, url);
        // The 200 ms idle runs what the finished-with-error load posted to the main looper, so the
        // error container is checked afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(activity.findViewById(R.id.errorview_content_container).isShown());
    }

    @Test
    public void imageLinksOpenTheImagePageWhichSavesTheImage() {
        open(2);
        ShadowWebView web = shadowOf(webView);
        String image = TestBackend.baseUrl() + "image/cover_2.png";
        // An ordinary http URL is left to the WebView (false); the imagesurl scheme is taken over
        // (true) and starts the image page with the text after name= as the url extra.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(webView, TestBackend.baseUrl() + "article/page?article_id=3"));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "imagesurl://?name=" + image));
        Intent intent = next();
        assertEquals(ImageBrowseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(image, intent.getStringExtra("url"));

        // The image page is built from the exact intent the article page started.
        ImageBrowseActivity browse = Robolectric.buildActivity(ImageBrowseActivity.class, intent).setup().get();
        // The file is expected under the last path segment of the URL, cover_2.png, in the
        // download directory, and must not exist before the first save.
        File saved = new File(StoragePaths.getImageDownloadPath(), "cover_2.png");
        assertFalse(saved.exists());
        // Three saves in order: with storage removed only a toast shows; after mounting the first
        // save writes a non-empty file; a second save of the same image reports that it already
        // exists.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        browse.findViewById(R.id.image_browse_save_pic).performClick();
        assertEquals("没有存储卡，无法保存", TestBackend.lastToast());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        browse.findViewById(R.id.image_browse_save_pic).performClick();
        TestBackend.waitFor(() -> "图片已保存".equals(TestBackend.lastToast()));
        assertTrue(saved.length() > 0);
        browse.findViewById(R.id.image_browse_save_pic).performClick();
        assertEquals("图片已存在", TestBackend.lastToast());
    }
}
