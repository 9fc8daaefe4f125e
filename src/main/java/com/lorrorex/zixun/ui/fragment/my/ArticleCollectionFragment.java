/*
 * Shows the user's collected articles in a pull-to-refresh list whose rows can be swiped to reveal
 * a menu for cancelling a collection. Loading is asynchronous: presenters send the requests, and
 * results come back as EventBus events handled by requestDataComplete and onCancelArticleCollect,
 * so the fragment stays registered from view creation until onDestroyView. The list, the paging
 * counter, the total count and the pending removal index are shared between the pull callbacks and
 * those handlers. A page shorter than the presenter's page size ends paging: a footer is shown and
 * pull-up is turned off until the next pull-down.
 */
package com.lorrorex.zixun.ui.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lorrorex.libs.ui.base.BaseFragment;
import com.lorrorex.libs.ui.base.ViewState;
import com.lorrorex.libs.util.NetworkUtils;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.libs.widget.pulltorefresh.library.Mode;
import com.lorrorex.libs.widget.pulltorefresh.library.OnRefreshListener;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshBase;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshSwipeListView;
import com.lorrorex.libs.widget.pulltorefresh.swipemenulistview.OnMenuItemClickListener;
import com.lorrorex.libs.widget.pulltorefresh.swipemenulistview.SwipeMenu;
import com.lorrorex.libs.widget.pulltorefresh.swipemenulistview.SwipeMenuListView;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.bean.eventbus.my.ArticleCollectionEvent;
import com.lorrorex.zixun.bean.eventbus.my.CancelArticleCollectEvent;
import com.lorrorex.zixun.net.result.my.Article;
import com.lorrorex.zixun.user.ArticleCollectionPresenter;
import com.lorrorex.zixun.user.CancelCollectPresenter;
import com.lorrorex.zixun.ui.activity.home.ArticleDetailActivity;
import com.lorrorex.zixun.ui.adapter2.ArticleCollectAdapter;
import com.lorrorex.zixun.util.DialogHelper;
import com.lorrorex.zixun.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description : 文章收藏
 */
public class ArticleCollectionFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        OnRefreshListener,
        OnMenuItemClickListener {


    private ArticleCollectionPresenter mArticlePresenter;

    private ArticleCollectAdapter adapter;
    private PullToRefreshSwipeListView listView;
    /**
     * Mirror of the adapter's list, reassigned after each load; swipe-menu positions index into it
     * to pick the article to cancel.
     */
    private List<Article> articles = new ArrayList<>();
    private View footer;
    /**
     * Total count reported by the last successful load; read after a cancel to decide whether to
     * reload the first page.
     */
    private int article_total;

    private CancelCollectPresenter mCancelCollectionArticlePresenter;
    private SwipeMenuListView menuListView;
    /**
     * Position of the row whose cancel request is pending; -1 until a swipe menu item is clicked,
     * then read when the cancel result arrives.
     */
    private int pos = -1;

    /**
     * Next page to request on pull-up, set to event.type + 1 after a non-empty load; values of 0
     * or less fall back to page 1.
     */
    private int page = -1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_collection, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView(View view) {
        listView = (PullToRefreshSwipeListView) view.findViewById(R.id.article_collection_listView);
        adapter = new ArticleCollectAdapter(getActivity());
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(this);

        // The swipe menu and its click handler live on the inner SwipeMenuListView, not on the
        // pull-to-refresh wrapper.
        menuListView = (SwipeMenuListView) listView.getRefreshableView();
        menuListView.setMenuCreator(new SwipeDeleteMenuCreator(this));
        menuListView.setOnMenuItemClickListener(this);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Registered here, inside onCreateView, to pair with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // Footer that marks the end of paging; it is inflated without a parent and attached only
        // in the load handler.
        footer = View.inflate(getActivity(), R.layout.common_no_content_footer, null);
        footer.setVisibility(View.GONE);
        //初始空页面
        createErrorView((LinearLayout) view, null);
        errorView.setEmptyDataResId(R.string.empty_data);
        errorView.setErrorListener(new ArticleStateListener(this));
        // Starts in Loading; requestDataComplete later hides the error view or switches it to
        // NoData or NetworkNotAvailable.
        showErrorView(ViewState.Loading);

    }


    public void hideView() {
        listView.setVisibility(View.GONE);
    }

    public void showView() {
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to the fragment reloads page 1 with fresh
        // presenters.
        initData();
    }


    /**
     * 初始化数据
     */
    final void initData() {
        mArticlePresenter = new ArticleCollectionPresenter();
        mCancelCollectionArticlePresenter = new CancelCollectPresenter();
        // Without a network no request is sent, and the error view plus a toast are all the user
        // sees.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showErrorView(ViewState.NetworkNotAvailable);
            ToastUtil.getInstance().showResourceToast(getActivity(), R.string.no_internet_available);
        } else {
            mArticlePresenter.loadCollection(getActivity(), 1);
        }
    }

    @Subscribe
    public void requestDataComplete(ArticleCollectionEvent event) {
        // Status 0 is a successful load; event.type is treated as the page that was loaded, with 1
        // meaning a fresh first page that replaces the adapter's contents.
        if (event.status == 0) {
            article_total = event.getCount();

            if (event.getArticles() == null || event.getArticles().size() == 0) {
                if (adapter != null && event.type == 1) {
                    adapter.clearArticles();
                    adapter.addArticles(event.getArticles());
                    articles = adapter.getArticles();
                }
                // An empty first page with no rows left means there are no collections; an empty
                // later page means paging has ended.
                if (event.type == 1 && adapter.getCount() <= 0) {
                    hideView();
                    showErrorView(ViewState.NoData);
                } else {
                    // The footer is removed before it is added so it stays attached once even if
                    // this runs on several loads; PULL_FROM_START then disables pull-up until a
                    // pull-down restores BOTH.
                    if (listView != null) {
                        listView.onLoadDone();
                    }
                    ((SwipeMenuListView) listView.getRefreshableView()).removeFooterView(footer);
                    ((SwipeMenuListView) listView.getRefreshableView()).addFooterView(footer);
                    listView.setMode(Mode.PULL_FROM_START);
                    footer.setVisibility(View.VISIBLE);
                }
            } else {
                if (event.type == 1) {
                    adapter.clearArticles();
                }
                if (adapter != null) {
                    adapter.addArticles(event.getArticles());
                    articles = adapter.getArticles();
                }
                // A short page is the last one: e.g. if pageSize were 10 and 7 articles arrived,
                // the footer is shown and pull-up is switched off.
                if (event.getArticles().size() < mArticlePresenter.pageSize) {
                    if (listView != null) {
                        listView.onLoadDone();
                    }
                    ((SwipeMenuListView) listView.getRefreshableView()).removeFooterView(footer);
                    ((SwipeMenuListView) listView.getRefreshableView()).addFooterView(footer);
                    listView.setMode(Mode.PULL_FROM_START);
                    footer.setVisibility(View.VISIBLE);

                }
                // After page 2 loads, the next pull-up asks for page 3.
                page = event.type + 1;
                showView();
                hideErrorView();
            }
        } else {
            // Statuses 29 and 16 take the otherLogin path, which clears the stored profile and
            // shows a dialog; the list is hidden for every failure.
            if (event.status == 29 || event.status == 16) {
                otherLogin(event.errorInfo);
            }
            hideView();
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                showErrorView(ViewState.NetworkNotAvailable);
            } else {
                showErrorView(ViewState.NoData);
            }
        }
        // Ends the loading indicator on every outcome, failures included.
        if (listView != null) {
            listView.onLoadDone();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the inner list's adapter, so the position is counted the same
        // way the list counts its rows; a null item opens nothing.
        Article item = (Article) ((SwipeMenuListView) listView.getRefreshableView()).getAdapter().getItem
                (position);
        if (item != null) {
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            intent.putExtra("article_id", item.article_id);
            getActivity().startActivity(intent);
        }

    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showErrorView(ViewState.NetworkNotAvailable);
            ToastUtil.getInstance().showResourceToast(getActivity(), R.string.no_internet_available);
        } else {
            // Only the request is sent here; the row is removed later, when the
            // CancelArticleCollectEvent arrives, using the position saved in pos.
            Article article = articles.get(position);
            if (article != null) {
                mCancelCollectionArticlePresenter.cancelCollect(getActivity(), article.article_id);
            }
            pos = position;
        }
        return false;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        ((SwipeMenuListView) listView.getRefreshableView()).removeFooterView(footer);
        // Pull-down drops the end footer and re-enables pull-up before reloading page 1.
        listView.setMode(Mode.BOTH);
        listView.onRefreshDone();
        mArticlePresenter.loadCollection(getActivity(), 1);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page stays -1 until a non-empty load sets it, so an early pull-up requests page 1.
        if (page <= 0) {
            page = 1;
        }
        listView.onRefreshDone();
        mArticlePresenter.loadCollection(getActivity(), page);
    }


    @Subscribe
    public void onCancelArticleCollect(CancelArticleCollectEvent event) {
        if (event.status == 0) {
            SwipeMenuListView innerListView = (SwipeMenuListView) listView.getRefreshableView();
            int lastVisiblePosition = innerListView.getLastVisiblePosition();
            int first = innerListView.getFirstVisiblePosition();
            // When the total exceeds 8 and the visible range spans fewer than 9 rows, page 1 is
            // reloaded: e.g. total 12 with rows 0 to 5 visible gives 5 < 9, so a reload is sent.
            if (article_total > 8 && lastVisiblePosition - first < 9)
                mArticlePresenter.loadCollection(getActivity(), 1);
            if (pos != -1) {
                // Removes the row saved by onMenuItemClick; if that leaves the adapter empty, the
                // no-data view replaces the list.
                adapter.removeArticle(pos);
                if (adapter.getCount() == 0) {
                    hideView();
                    showErrorView(ViewState.NoData);
                }
            }
        } else if (event.status == 29 || event.status == 16) {
            otherLogin(event.errorInfo);
        }
    }

    private void otherLogin(String errorInfo) {
        // Clears the stored user profile before showing the dialog, whose buttons are handled by
        // ArticleDialogListener.
        UserManager.getInstance().clearUserProfile();
        DialogHelper.showCustomDialog(getActivity(), "提示", errorInfo, "取消",
                "确定", new ArticleDialogListener(this));
    }
}
