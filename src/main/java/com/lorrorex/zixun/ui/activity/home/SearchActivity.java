/*
 * Search screen that shows one of four panels at a time: search history, hot tags, search results,
 * or an error/loading view. onCreate builds the views, and then initData registers with EventBus,
 * asks HotTagsPresenter for hot tags and fills the history list from the cache held by
 * AppInitializer. Queries reach the presenter's search through handleQuery or the pull-to-refresh
 * callbacks, and the replies come back as EventBus events handled by onHotTagsEvent and onSearch,
 * which update the adapters, the page counter and the end-of-list footer. onDestroy removes the
 * EventBus registration made in initData.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.libs.ui.base.ViewState;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.libs.widget.pulltorefresh.library.Mode;
import com.lorrorex.libs.widget.pulltorefresh.library.OnLoadMoreListener;
import com.lorrorex.libs.widget.pulltorefresh.library.OnRefreshListener;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshBase;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshListView;
import com.lorrorex.libs.widget.tagview.TagCloudLayout;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.bean.eventbus.home.HotTagsEvent;
import com.lorrorex.zixun.bean.eventbus.home.SearchEvent;
import com.lorrorex.zixun.home.HotTagsPresenter;
import com.lorrorex.zixun.net.result.home.SearchList;
import com.lorrorex.zixun.ui.adapter.HotTagAdapter;
import com.lorrorex.zixun.ui.adapter.SearchHistoryAdapter;
import com.lorrorex.zixun.ui.adapter.SearchResultAdapter;
import com.lorrorex.zixun.ui.view.home.articledetail.MyListView;
import com.lorrorex.zixun.ui.view.user.EditTextWithDel;
import com.lorrorex.zixun.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @func 搜索
 */

public class SearchActivity extends HomeBaseActivity implements OnRefreshListener, OnLoadMoreListener {
    Context context;
    /**
     * 搜索框
     */
    EditTextWithDel searchInput;
    /**
     * 搜索结果
     */
    private PullToRefreshListView keywordListview;
    /**
     * 搜索结果的adapter
     */
    private SearchResultAdapter keywordAdapter;
    private View searchLayout;
    /**
     * 热门搜索Layout
     */
    private View hotLayout;
    /**
     * 热门搜索的容器
     */
    private LinearLayout keyWordContainer;
    /**
     * 标签云
     */
    private TagCloudLayout tagCloudLayout;
    /**
     * 历史搜索Layout
     */
    private View historyLayout;
    /**
     * 历史搜索的listview
     */
    private MyListView listViewHistory;
    SearchHistoryAdapter adapterHistory;
    /**
     * Marks the end of the results: it starts GONE and is attached to the results list only once
     * no more pages are expected.
     */
    private View search_footer;
    /**
     * 历史搜索的清除按钮
     */
    private TextView deleteView;
    /**
     * Keyword of the current query, taken from the intent extra in initData and replaced by
     * handleQuery; every refresh and load-more request reuses it.
     */
    String search_keyword;
    /**
     * 热门搜索的数据
     */
    private List<String> hotColleges;
    /**
     * 热门搜索的Adapter
     */
    private HotTagAdapter mAdapter;

    private TextWatcher watcher = new SearchTextWatcher(this);
    //判断是否点击了搜索按钮，用来区分搜索结果为空时的页面
    boolean isSearchButton = false;
    private TextView.OnEditorActionListener actionListener = new SearchEditorActionListener(this);
    private View.OnClickListener onClickListener = new SearchHeaderClickListener(this);
    private HistoryItemListener historyListener = new HistoryItemDeleteListener(this);

    /**
     * Cache key under which the SearchList of recent searches is kept through AppInitializer.
     */
    private static final String KEYHISTORY = "search_history";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_home_search);
        context = this;
        // initView must run before initData, because initData fills adapterHistory and switches
        // layouts that initView looks up.
        initView();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        searchInput = (EditTextWithDel) findViewById(R.id.home_search_bar_input);

        searchLayout = findViewById(R.id.home_search_keyword_listview_layout);
        keywordListview = (PullToRefreshListView) findViewById(R.id.home_search_keyword_listview);
        // Mode.BOTH allows pull-down refresh and pull-up loading; onSearch narrows it to
        // PULL_FROM_START once the last page has arrived.
        keywordListview.setMode(Mode.BOTH);
        ((ListView) keywordListview.getRefreshableView()).setOnItemClickListener(new SearchResultClickListener(this));
        search_footer = View.inflate(this, R.layout.avtivity_home_search_search_footer, null);
        search_footer.setVisibility(View.GONE);
        keywordAdapter = new SearchResultAdapter(this);
        keywordListview.setOnRefreshListener(this);
        keywordListview.setAdapter(keywordAdapter);

        historyLayout = findViewById(R.id.home_search_history_listview_layout);
        listViewHistory = (MyListView) findViewById(R.id.home_search_history_listview);
        listViewHistory.setOnItemClickListener(new SearchSuggestionClickListener(this));
        View view = View.inflate(this, R.layout.avtivity_home_search_history_footer, null);
        // The footer holding the clear button is added before setAdapter, the order that older
        // ListView versions require.
        listViewHistory.addFooterView(view);
        adapterHistory = new SearchHistoryAdapter(this);
        adapterHistory.setListener(historyListener);
        listViewHistory.setAdapter(adapterHistory);
        deleteView = (TextView) view.findViewById(R.id.home_search_history_delete_btn);
        // The clear-history button and the cancel button share a single SearchHeaderClickListener.
        deleteView.setOnClickListener(onClickListener);

        hotLayout = findViewById(R.id.home_search_hot_layout);
        keyWordContainer = (LinearLayout) this.findViewById(R.id.home_search_hot_view);
        tagCloudLayout = (TagCloudLayout) findViewById(R.id.home_search_hot_tagviewcontainer);
        mAdapter = new HotTagAdapter(context);
        tagCloudLayout.setAdapter(mAdapter);

        searchInput.setOnEditorActionListener(actionListener);
        searchInput.addTextChangedListener(watcher);
        findViewById(R.id.home_search_bar_cancel_button).setOnClickListener(onClickListener);

        RelativeLayout errorContainer = (RelativeLayout) findViewById(R.id.home_search_errorview_layout);
        // The error view is built inside its container and hidden at once, so the screen opens
        // without a loading or error state.
        createErrorView(errorContainer, null);
        hideErrorView();
    }

    private void initData() {
        // page is the index of the next result page to request.
        page = 0;
        // EventBus throws if the same subscriber registers twice, so initData must run only once
        // per instance; onDestroy undoes this registration.
        EventBus.getDefault().register(this);  //注册
        presenter = new HotTagsPresenter(this);
        ((HotTagsPresenter) presenter).loadHotTags(this);

        search_keyword = getIntent().getStringExtra("search_keyword");
        SearchList list = (SearchList) AppInitializer.getInstance().get(KEYHISTORY);
        // The history panel is shown only when the cached list has at least one entry; otherwise
        // no panel is switched here.
        if (list != null && list.docs != null && list.docs.size() > 0) {
            showHistory();
            adapterHistory.addItems(list.docs);
        }
    }

    private void setKeyWordData() {
        // Does nothing until onHotTagsEvent has stored a non-empty tag list, so onSearch can call
        // it safely before the tags arrive.
        if (hotColleges == null || hotColleges.size() <= 0) {
            return;
        }
        mAdapter.setTags(hotColleges);
        tagCloudLayout.setItemClickListener(new TagClickListener2(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // search_keyword is also updated by handleQuery, so each resume puts the latest query back
        // in the box with the cursor at its end; setText also notifies the TextWatcher added in
        // initView.
        if (search_keyword != null && search_keyword.length() > 0) {
            searchInput.setText(search_keyword);
            searchInput.setSelection(searchInput.getText().length());

            // HideMethodPanelTask runs 100 ms later on the main thread's looper.
            new Handler().postDelayed(new HideMethodPanelTask(this), 100l);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //取消注册
    }

    private void hideAllView() {
        hideHistory();
        hideHot();
        hideSearch();
        hideError();
    }

    private void hideHot() {
        hotLayout.setVisibility(View.GONE);
    }

    /**
     * Each show method hides the other panels first, so no more than one panel is visible at a
     * time.
     */
    private void showHot() {
        hideSearch();
        hideHistory();
        hideError();
        hotLayout.setVisibility(View.VISIBLE);
    }

    private void hideHistory() {
        historyLayout.setVisibility(View.GONE);
    }

    private void showHistory() {
        hideSearch();
        hideHot();
        hideError();
        historyLayout.setVisibility(View.VISIBLE);
    }

    private void hideSearch() {
        searchLayout.setVisibility(View.GONE);
    }

    private void hideError() {
        findViewById(R.id.home_search_errorview_layout).setVisibility(View.GONE);
    }

    /**
     * 显示错误界面
     */
    private void showError() {
        // hideAllView also hides the error container, which is made visible again on the next
        // line.
        hideAllView();
        findViewById(R.id.home_search_errorview_layout).setVisibility(View.VISIBLE);
    }

    private void showSearch() {
        hideHot();
        hideHistory();
        hideError();
        searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 弹框确认是否清空搜索记录
     */
    public void dialogLogin(Context context) {
        // DialogDeleteListener handles the answer to the delete-all confirmation with its cancel
        // and confirm buttons.
        DialogHelper.showCustomDialog(context, "确定要删除全部吗?", "", "取消", "确定", new DialogDeleteListener(this));
    }

    /**
     * 储存历史搜索记录
     *
     * @param title 页面传递过来的title
     */
    final void addSearchWordToHistory(String title) {
        // Null or empty titles are never stored.
        if (TextUtils.isEmpty(title)) return;
        SearchList list = (SearchList) AppInitializer.getInstance().get(KEYHISTORY);
        // When nothing is cached yet, a new empty list is started.
        if (list == null) {
            list = new SearchList();
            list.docs = new ArrayList<>();
        }
        boolean isHitted = false;
        if (list.docs != null && list.docs.size() > 0) {
            for (int i = 0; i < list.docs.size(); i++) {
                if (list.docs.get(i) == null) continue;
                if (list.docs.get(i).title.equals(title)) {
                    isHitted = true;
                    // A repeated title is moved to the front instead of being added again; for
                    // example [a, b, c] with b becomes [b, a, c].
                    list.docs.add(0, list.docs.remove(i));
                    break;
                }
            }
        }
        if (!isHitted) {
            // Search is an inner class, so creating one needs a SearchList instance.
            SearchList.Search search = new SearchList().new Search();
            search.title = title;
            list.docs.add(0, search);
        }

        // Only the last entry is dropped, which keeps the list at 10 when it grows by one at a
        // time: 10 stored plus a new word gives 11, and the oldest one goes.
        if (list.docs != null && list.docs.size() > 10) {
            list.docs.remove(list.docs.size() - 1);
        }
        // The whole list is written back under KEYHISTORY, replacing the cached copy.
        AppInitializer.getInstance().put(KEYHISTORY, list);
    }

    /**
     * 删除本地历史存储记录
     */
    final void deleteLocalHistory() {
        AppInitializer.getInstance().remove(KEYHISTORY);
        adapterHistory.clear();
        adapterHistory.notifyDataSetChanged();
        // With every panel hidden, the screen stays blank until the next search or panel change.
        hideAllView();
    }

    /**
     * 进行网络搜索
     */
    final void handleQuery(String keyword) {
        // Empty or null keywords are ignored.
        if (TextUtils.isEmpty(keyword)) return;
        //停止本页面展示
        this.hideAllView();
        // showError reveals the error container, and showErrorView puts it in the Loading state
        // while the request is pending.
        this.showError();
        this.showErrorView(ViewState.Loading);
        this.search_keyword = keyword;
        ((ListView) keywordListview.getRefreshableView()).removeFooterView(search_footer);
        // A new query starts from page 0, so the end footer is removed and both pull directions
        // are enabled again.
        keywordListview.setMode(Mode.BOTH);
        ((HotTagsPresenter) presenter).search(this, search_keyword, 0);
    }

    @Subscribe              //热门搜索数据
    public void onHotTagsEvent(HotTagsEvent event) {
        // Status 0 means success. An empty tag list keeps any earlier hotColleges, and the tags
        // are drawn only later through setKeyWordData.
        if (event != null && event.status == 0) {
            if (event.hotTags != null && event.hotTags.hot_tags != null && event.hotTags.hot_tags.size() > 0) {
                hotColleges = event.hotTags.hot_tags;
            }
        } else {
            ToastUtil.getInstance().showBottomToast(this, "热门搜索失败");
        }
    }

    @Subscribe              //搜索结果
    public void onSearch(SearchEvent event) {
        // A failed event fills the tag cloud and clears the loading view.
        if (event == null || event.status != 0) {
            setKeyWordData();
            hideErrorView();
        }
        // event.type is used as the page that was requested: 0 means a new query, and after a
        // non-empty result page becomes type + 1, so a result for type 2 sets page to 3.
        if (event.status == 0) {
            //展示搜索结果
            if (event.getSearchList() == null || event.getSearchList().docs == null ||
                    event.getSearchList().docs.size() == 0) {
                if (event.type == 0) {
                    if (isSearchButton) { //点击键盘上的搜索按钮，空结果显示热门搜索界面
                        showHot();
                        setKeyWordData();
                        hideErrorView();
                    } else {      //输入搜索关键词，空结果只隐藏错误界面
                        hideErrorView();
                    }
                } else {
                    // An empty later page means the end of the results. If results are already
                    // listed, the footer is removed and added again so it is attached only once,
                    // it is made visible, and pull-up loading stops.
                    if (keywordAdapter.getCount() > 0) {
                        if (keywordListview != null) {
                            keywordListview.onLoadComplete();
                        }
                        ((ListView) keywordListview.getRefreshableView()).removeFooterView(search_footer);
                        ((ListView) keywordListview.getRefreshableView()).addFooterView(search_footer);
                        search_footer.setVisibility(View.VISIBLE);
                        keywordListview.setMode(Mode.PULL_FROM_START);
                    }
                }
            } else {
                if (event.type == 0) {
                    // A first page replaces the old results; later pages are appended.
                    keywordAdapter.clearResults(false);
                }
                if (keywordAdapter != null) {
                    keywordAdapter.addResults(event.getSearchList().docs);
                }
                // A page shorter than presenter.pageSize is treated as the last one; if pageSize
                // were 10, a page of 7 results would show the footer and stop further loading.
                if (event.getSearchList().docs.size() < presenter.pageSize) {
                    if (keywordListview != null) {
                        keywordListview.onLoadComplete();
                    }
                    ((ListView) keywordListview.getRefreshableView()).removeFooterView(search_footer);
                    ((ListView) keywordListview.getRefreshableView()).addFooterView(search_footer);
                    search_footer.setVisibility(View.VISIBLE);
                    keywordListview.setMode(Mode.PULL_FROM_START);
                }
                page = event.type;
                page++;
                // The results panel appears only after a non-empty result.
                showSearch();
                hideErrorView();
            }
        } else {
            hideErrorView();
        }
        if (keywordListview != null) {
            // Stops the loading indicator once the event has been handled.
            keywordListview.onLoadComplete();
        }
        // Reset after every event, so a later empty result switches to hot tags only if the
        // keyboard search button was pressed again.
        isSearchButton = false;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        ((ListView) keywordListview.getRefreshableView()).removeFooterView(search_footer);
        // Pull-down starts again from page 0, removing the end footer and enabling both
        // directions.
        keywordListview.setMode(Mode.BOTH);
        // The indicator is closed before the request is sent; onSearch calls onLoadComplete when
        // the reply arrives.
        keywordListview.onRefreshComplete();
        ((HotTagsPresenter) presenter).search(this, search_keyword, 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // A negative page is set to 0 before the next page is requested.
        if (page < 0) {
            page = 0;
        }
        keywordListview.onRefreshComplete();
        ((HotTagsPresenter) presenter).search(this, search_keyword, page);
    }

    @Override
    public void onAutoLoading() {
        // Sends the same request as pull-up, but does not close the refresh indicator first.
        if (page < 0) {
            page = 0;
        }
        ((HotTagsPresenter) presenter).search(this, search_keyword, page);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the finger lifts outside the focused EditText, hideMethodPanel runs; every branch
        // still passes the event to super, so normal touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideMethodPanel();
                return super.dispatchTouchEvent(ev);
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the view is an EditText and the touch lies outside the rectangle
     * built from getLocationInWindow and the view's size. The comparisons are strict, so a touch
     * exactly on an edge counts as outside, and a null or non-EditText view gives false. For a
     * field at (0,100) sized 300x50, y = 120 gives false and y = 200 gives true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
