/*
 * Robolectric tests of SearchActivity against TestBackend: typing a keyword lists matching
 * articles, the search key with no results shows hot tags, and searches are kept as local history
 * under "search_history" in AppInitializer. open() builds a fresh activity and refetches the input
 * and result views, so each reopen sees the history saved so far. searchAndOpen() types, waits for
 * results to be laid out, clicks the first one and returns the started intent.
 */
package com.lorrorex.zixun.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrorex.backend.TestBackend;
import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshListView;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.SearchList;
import com.lorrorex.zixun.ui.activity.home.ArticleDetailActivity;
import com.lorrorex.zixun.ui.activity.home.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search: type-ahead and the search key, hot tags, and the local history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SearchActivity activity;
    private EditText input;
    private PullToRefreshListView results;

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private void open() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        input = (EditText) activity.findViewById(R.id.home_search_bar_input);
        results = (PullToRefreshListView) activity.findViewById(R.id.home_search_keyword_listview);
    }

    private int resultCount() {
        ListView list = results.getRefreshableView();
        // The adapter also counts the footer, so it is subtracted to leave result rows only.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private String firstResult() {
        return ((TextView) results.getRefreshableView().getChildAt(0).findViewById(R.id.home_search_title)).getText().toString();
    }

    /** Types a keyword, waits for its results and opens the first one. */
    private Intent searchAndOpen(String keyword) {
        input.setText(keyword);
        // Waits for rows to be laid out as well as counted, since the click needs a child view.
        TestBackend.waitFor(() -> results.isShown() && resultCount() > 0 && results.getRefreshableView().getChildCount() > 0);
        ListView list = results.getRefreshableView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void typingSearchesAndAResultOpensItsArticle() {
        open();
        Intent intent = searchAndOpen("睡眠");
        assertEquals("新生儿睡眠的五个误区", firstResult());
        assertEquals(1, resultCount());
        assertEquals(1, results.getRefreshableView().getFooterViewsCount());
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The only article matching 睡眠 is article 1.
        assertEquals(1, intent.getIntExtra("article_id", 0));
    }

    @Test
    public void aSearchAfterAShortOnePagesToAllItsMatches() throws Exception {
        try (AutoCloseable published = TestBackend.publish("早教课", 25)) {
            open();
            input.setText("睡眠");
            // A short search with a single result first, then a longer one whose results fill more
            // than one page.
            TestBackend.waitFor(() -> results.isShown() && resultCount() == 1 && results.getRefreshableView().getFooterViewsCount() == 1);
            input.setText("早教课");
            // The first page holds 20 of the 25 published matches.
            TestBackend.waitFor(() -> resultCount() == 20);
            ListView list = results.getRefreshableView();
            // Selecting the last row makes the list load the next page, bringing the total to 25.
            list.setSelection(list.getAdapter().getCount() - 1);
            TestBackend.waitFor(() -> resultCount() == 25);
        }
    }

    @Test
    public void aKeywordWithAnAmpersandIsSearchedWhole() throws Exception {
        try (AutoCloseable published = TestBackend.publish("早教&阅读", 1)) {
            open();
            // The keyword with & has to reach the search as one value to find its single article.
            searchAndOpen("早教&阅读");
            assertEquals(1, resultCount());
            assertEquals("早教&阅读", firstResult());
        }
    }

    @Test
    public void aSearchKeyWithoutResultsShowsHotTagsAndATagSearches() {
        open();
        input.setText("火星");
        // The search key on a keyword with no matches shows the hot-tag area.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View hot = activity.findViewById(R.id.home_search_hot_layout);
        TestBackend.waitFor(() -> hot.isShown() && TestBackend.find(hot, "辅食") != null);
        TestBackend.find(hot, "辅食").performClick();
        // Clicking a tag puts it in the input, searches it and records it as the newest history
        // entry.
        assertEquals("辅食", input.getText().toString());
        TestBackend.waitFor(() -> results.isShown() && resultCount() == 1);
        assertEquals("辅食", ((SearchList) AppInitializer.getInstance().get("search_history")).docs.get(0).title);
    }

    @Test
    public void historyKeepsTheTenNewestAndCanBeReusedDeletedAndCleared() {
        open();
        // Eleven searches, so the oldest, 睡眠, falls out of the ten-entry history.
        String[] words = {"睡眠", "辅食", "幼升小", "情绪", "阅读", "湿疹", "早教", "青春期", "二胎", "视力", "暑假"};
        for (String word : words) {
            searchAndOpen(word);
        }
        open();
        ListView history = (ListView) activity.findViewById(R.id.home_search_history_listview);
        assertTrue(history.isShown());
        assertEquals(10, history.getAdapter().getCount() - history.getFooterViewsCount());
        // History is newest first: 暑假 at 0 and 辅食 at 9.
        assertEquals("暑假", ((SearchList.Search) history.getAdapter().getItem(0)).title);
        assertEquals("辅食", ((SearchList.Search) history.getAdapter().getItem(9)).title);

        history.getChildAt(0).findViewById(R.id.home_search_btn_delete_layout).performClick();
        // Deleting the first row removes 暑假, so 视力 becomes the newest stored entry.
        assertEquals("视力", ((SearchList) AppInitializer.getInstance().get("search_history")).docs.get(0).title);

        // After the deletion, row 1 is 二胎; clicking it fills the input and searches again.
        history.performItemClick(history.getChildAt(1), 1, 1);
        assertEquals("二胎", input.getText().toString());
        TestBackend.waitFor(() -> results.isShown() && resultCount() == 1);

        open();
        activity.findViewById(R.id.home_search_history_delete_btn).performClick();
        TestBackend.clickInDialog("确定");
        // Clearing the history after confirmation removes the stored entry entirely and hides the
        // history area.
        assertNull(AppInitializer.getInstance().get("search_history"));
        assertTrue(!activity.findViewById(R.id.home_search_history_listview_layout).isShown());
    }
}
