/*
 * Shows the home feed: a pull-to-refresh list of articles under a banner carousel header and a
 * search header. HomePresenter sends the requests, and the results arrive through the @Subscribe
 * handlers. onCreateView registers for events, creates the presenter, then runs initView and
 * initData; onDestroyView unregisters. A list result fills or extends ArticleListAdapter and sets
 * the page counter used by pull-up and auto loading. Praise, read and comment-count events patch
 * single articles in place. On several events, status 29 or 16 clears the stored user profile.
 */
package com.lorrorex.zixun.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.libs.ui.base.BaseFragment;
import com.lorrorex.libs.ui.base.ViewState;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.libs.widget.banner.ConvenientBanner;
import com.lorrorex.libs.widget.banner.PageIndicatorAlign;
import com.lorrorex.libs.widget.pulltorefresh.library.Mode;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshBase;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshStickyListView;
import com.lorrorex.libs.widget.pulltorefresh.library.State;
import com.lorrorex.libs.widget.pulltorefresh.library.AutoLoadingListener;
import com.lorrorex.libs.widget.pulltorefresh.library.OnPullEventListener;
import com.lorrorex.libs.widget.pulltorefresh.library.OnShowSearchListener;
import com.lorrorex.libs.widget.pulltorefresh.library.PullRefreshListener;
import com.lorrorex.zixun.LogKeys;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.bean.eventbus.home.AgeTagsEvent;
import com.lorrorex.zixun.bean.eventbus.home.ArticleConfigEvent;
import com.lorrorex.zixun.bean.eventbus.home.ArticleIsReadEvent;
import com.lorrorex.zixun.bean.eventbus.home.ArticleListEvent;
import com.lorrorex.zixun.bean.eventbus.home.ArticlePraiseEvent;
import com.lorrorex.zixun.bean.eventbus.home.BannerListEvent;
import com.lorrorex.zixun.bean.eventbus.home.PushZxInterestEvent;
import com.lorrorex.zixun.bean.eventbus.user.SignInEvent;
import com.lorrorex.zixun.bean.eventbus.user.SignOutEvent;
import com.lorrorex.zixun.net.result.home.AgeTags;
import com.lorrorex.zixun.net.result.home.ArticleList;
import com.lorrorex.zixun.net.result.home.BannerList;
import com.lorrorex.zixun.home.HomePresenter;
import com.lorrorex.zixun.ui.activity.home.PostCommentActivity;
import com.lorrorex.zixun.ui.activity.home.SearchActivity;
import com.lorrorex.zixun.ui.adapter.ArticleItemHolder;
import com.lorrorex.zixun.ui.adapter.ArticleItemListener;
import com.lorrorex.zixun.ui.adapter.ArticleListAdapter;
import com.lorrorex.zixun.util.ContentKind;
import com.lorrorex.zixun.util.DialogHelper;
import com.lorrorex.zixun.util.UserManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment implements View.OnClickListener, AutoLoadingListener, PullRefreshListener, OnPullEventListener, OnShowSearchListener, ArticleItemListener {
    final long bannerTime = 5 * 1000;

    /**
     * Created in onCreateView before initView and initData use it. Its pageSize decides when a
     * page is the last one, and its getTag() filters praise events.
     */
    HomePresenter homePresenter;
    /**
     * Stays non-null once created, so initTagview builds the tag dialog only once per fragment
     * instance.
     */
    Dialog dialog;

    /**
     * Search bar above the list; onShowSearch and onPullEvent toggle its visibility.
     */
    private View header_search;

    /**
     * End-of-list footer. It is attached when a page comes back empty or short, and detached on
     * pull-down refresh.
     */
    private View footer;

    /**
     * Inflated in onCreateView before initView, which finds the banner inside it and adds it as a
     * list header.
     */
    private View home_list_header;
    ConvenientBanner convenientBanner;
    BannerList bannerList;

    /**
     * Row holder from the latest praise tap, handed to the adapter when the praise result arrives.
     * A second tap before that result replaces it.
     */
    private ArticleItemHolder viewHolder;

    private View inflate;
    private PullToRefreshStickyListView listview;
    private ArticleListAdapter homeAdapter;

    /**
     * Last value from onShowSearch; while it is false, pull events leave the search header alone.
     */
    private boolean show = true;

    /**
     * Next page to request on pull-up or auto loading. It is set to type + 1 after a non-empty
     * list result, so loading page 2 sets it to 3.
     */
    private int page = 1;

    /**
     * Does nothing when showNetworkNotErrorView() returns true. Otherwise it requests age tags
     * only while no "tagview" value is stored, then banners and article page 1.
     */
    final void initData() {

        if (!showNetworkNotErrorView()) {
            String object = AppInitializer.getInstance().getString("tagview");

            if (object == null) {
                homePresenter.loadAgeTags(getActivity());
            }
            homePresenter.loadBanners(getActivity());
            homePresenter.loadArticleList(getActivity(), 1);
        }
    }

    private void initTagview(List<AgeTags.Tags> tagsList) {
        // Builds the dialog only while the field is null; back key presses on it go to
        // DialogBackKeyListener.
        if (dialog == null) {
            dialog = DialogHelper.showTagDialog(getActivity(), tagsList, new HomeAgeTagsDialogListener(this));
            dialog.setOnKeyListener(new DialogBackKeyListener(this));
        }
    }

    /**
     * 初始化view
     *
     * @param view
     */
    private void initView(View view) {
        homeAdapter = new ArticleListAdapter(getActivity());
        // Rows report praise and comment taps back here through ArticleItemListener.
        homeAdapter.setOnItemListener(this);

        listview = (PullToRefreshStickyListView) view.findViewById(R.id.home_listview);
        // 为ListView添加分页
        listview.setMode(Mode.BOTH);
        // Mode.BOTH allows pull-down refresh and pull-up paging; a short or empty page later
        // narrows it to PULL_FROM_START.
        listview.setOnRefreshListener(this);

        footer = View.inflate(getActivity(), R.layout.common_no_content_footer, null);
        // Inflated hidden and not yet attached; onArticleListEvent adds it to the list when paging
        // ends.
        footer.setVisibility(View.GONE);
        listview.setAdapter(homeAdapter);
        ((ListView) listview.getRefreshableView()).setOnItemClickListener(new HomeArticleItemClickListener(this));
        header_search = view.findViewById(R.id.home_list_header_search_layout);
        header_search.setOnClickListener(this);
        listview.setOnShowSearchListener(this);
        listview.setOnPullEventListener(this);

        convenientBanner = (ConvenientBanner) home_list_header.findViewById(R.id.listheader_banner);
        convenientBanner.setCanLoop(true);
        ((ListView) listview.getRefreshableView()).addHeaderView(home_list_header);
        convenientBanner.setScrollDuration(100);
        // The banner starts with an empty page list, and onBannerListEvent supplies the data. The
        // two drawables are the normal and focused page indicators.
        convenientBanner.setPageIndicatorAlign(PageIndicatorAlign.ALIGN_PARENT_RIGHT).setPages(new HomeBannerViewCreator(this), new ArrayList<String>()).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setOnItemClickListener(new HomeBannerClickListener(this));

        // 初始化或显示错误视图
        createErrorView((RelativeLayout) view, null);
        // Retries from the error view go to HomeStateListener. The screen starts in Loading until
        // a non-empty list result calls hideErrorView.
        errorView.setErrorListener(new HomeStateListener(this));
        showErrorView(ViewState.Loading);
    }

    /**
     * Called when an event reports status 29 or 16.
     */
    private void signOut() {
        UserManager.getInstance().clearUserProfile();
    }

    /**
     * Returns the on-screen row when pos is visible, otherwise a detached view built by the
     * adapter. For example, if the first visible row is 10 with 5 children, rows 10 to 14 are
     * covered: pos 12 returns child 2, and pos 20 returns a new adapter view.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /**
     * Hides the list so the error view shows in its place; showView reverses this.
     */
    protected void hideView() {
        listview.setVisibility(View.GONE);
    }

    /**
     * Status 0 stores "tagview_save", so initData skips tag loading from then on. A null event or
     * any other status stores "tagview_save_error" and shows a toast. onCreateView removes that
     * error value, so tags are requested again the next time the view is created.
     */
    @Subscribe
    public void oPushZxInterestEvent(PushZxInterestEvent pushZxInterestEvent) {
        if (!showNetworkNotErrorView()) {
            if (pushZxInterestEvent != null && pushZxInterestEvent.status == 0) {
                AppInitializer.getInstance().put("tagview", "tagview_save");
            } else {
                AppInitializer.getInstance().put("tagview", "tagview_save_error");
                ToastUtil.getInstance().showBottomToast(getActivity(), "兴趣标签设置失败");
            }
        }
    }


    /**
     * Shows the tag dialog when tags arrive. A failed or tagless result shows NoData only when the
     * adapter is empty, so an already loaded feed stays visible.
     */
    @Subscribe
    public void onAgeTagsEvent(AgeTagsEvent ageTagsEvent) {

        if (!showNetworkNotErrorView()) {
            if (ageTagsEvent != null && ageTagsEvent.status == 0) {
                if (ageTagsEvent.ageTags != null && ageTagsEvent.ageTags.age_tags != null) {
                    initTagview(ageTagsEvent.ageTags.age_tags);
                } else if (homeAdapter.getCount() <= 0) {
                    hideView();
                    showErrorView(ViewState.NoData);
                }
            } else if (homeAdapter.getCount() <= 0) {
                hideView();
                showErrorView(ViewState.NoData);
            }
        }
    }

    /**
     * Looks up the article by the event's id and, if the adapter returns one, sets its comment
     * count and redraws.
     */
    @Subscribe
    public void onArticleConfigEvent(ArticleConfigEvent articleConfigEvent) {

        if (articleConfigEvent != null && articleConfigEvent.status == 0) {
            int index = homeAdapter.indexOfArticleId(articleConfigEvent.articleId);
            ArticleList.Article article = homeAdapter.getArticle(index);
            if (article != null) {
                article.comment_num = articleConfigEvent.articleConfig.comment_num;
                homeAdapter.notifyDataSetChanged();
            }
        } else if (articleConfigEvent.status == 29 || articleConfigEvent.status == 16) {
            signOut();
        }
    }

    /**
     * Sets the matching article's read flag from the event and redraws; failed events are ignored.
     */
    @Subscribe
    public void onArticleIsReadEvent(ArticleIsReadEvent articleIsReadEvent) {

        if (articleIsReadEvent != null && articleIsReadEvent.status == 0) {
            int index = homeAdapter.indexOfArticleId(articleIsReadEvent.articleId);
            ArticleList.Article article = homeAdapter.getArticle(index);
            if (article != null) {
                article.is_read = articleIsReadEvent.read;
                homeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * type is handled as the page number, and 1 means a fresh first page. An empty first page with
     * an empty adapter shows NoData; any other empty page ends paging. A non-empty page 1 replaces
     * the adapter contents, later pages append. Status 29 or 16 signs out, and other failures hide
     * the list and show NoData. onLoadComplete runs at the end whenever the network check passes.
     */
    @Subscribe
    public void onArticleListEvent(ArticleListEvent articleListEvent) {

        if (!showNetworkNotErrorView()) {
            if (articleListEvent.status == 0) {
                if (articleListEvent.getArticleList() == null || articleListEvent.getArticleList().articles == null || articleListEvent.getArticleList().articles.size() == 0) {
                    if (articleListEvent.type == 1 && homeAdapter.getCount() <= 0) {
                        hideView();
                        showErrorView(ViewState.NoData);
                    } else {
                        // The footer is removed before it is added again so repeated end-of-list
                        // results keep a single copy. PULL_FROM_START then turns off pull-up.
                        if (listview != null) {
                            listview.onLoadComplete();
                        }
                        ((ListView) listview.getRefreshableView()).removeFooterView(footer);
                        ((ListView) listview.getRefreshableView()).addFooterView(footer);
                        footer.setVisibility(View.VISIBLE);
                        listview.setMode(Mode.PULL_FROM_START);
                    }
                } else {
                    if (articleListEvent.type == 1) {
                        homeAdapter.clear();
                    }

                    if (homeAdapter != null) {
                        homeAdapter.addArticles(articleListEvent.getArticleList().articles);
                    }

                    // A page shorter than pageSize is treated as the last one. With pageSize 10, a
                    // page of 7 ends paging, while a full page of 10 keeps pull-up on.
                    if (articleListEvent.getArticleList().articles.size() < homePresenter.pageSize) {
                        if (listview != null) {
                            listview.onLoadComplete();
                        }
                        ((ListView) listview.getRefreshableView()).removeFooterView(footer);
                        ((ListView) listview.getRefreshableView()).addFooterView(footer);
                        footer.setVisibility(View.VISIBLE);
                        listview.setMode(Mode.PULL_FROM_START);
                    }

                    // Advances even when paging has ended; for example, type 1 sets page 2 for the
                    // next pull-up.
                    page = articleListEvent.type + 1;
                    showView();
                    hideErrorView();
                }
            } else if (articleListEvent.status == 29 || articleListEvent.status == 16) {
                signOut();
            } else {
                hideView();
                showErrorView(ViewState.NoData);
            }

            if (listview != null) {
                listview.onLoadComplete();
            }
        }
    }

    @Subscribe
    public void onArticlePraiseEvent(ArticlePraiseEvent articlePraiseEvent) {
        // Only events whose data equals the presenter's tag are handled; others are ignored. On
        // success the adapter applies praiseValue to the holder stored by onItemPraise.
        if (!showNetworkNotErrorView() && articlePraiseEvent != null && articlePraiseEvent.data != null && articlePraiseEvent.data.equals(homePresenter.getTag())) {
            if (articlePraiseEvent.status == 0) {
                homeAdapter.onPraiseResult(articlePraiseEvent.praiseValue, viewHolder, articlePraiseEvent.status == 0 ? true : false);
            } else if (articlePraiseEvent.status == 29 || articlePraiseEvent.status == 16) {
                signOut();
            } else {
                ToastUtil.getInstance().showBottomToast(getContext(), "点赞失败");
            }
        }
    }

    @Override
    public void onAutoLoading() {

        // Clamps page to at least 1 before requesting it.
        if (page <= 0) {
            page = 1;
        }

        homePresenter.loadArticleList(getActivity(), page);
    }

    @Subscribe
    public void onBannerListEvent(BannerListEvent bannerListEvent) {

        // Needs status 0 and at least one banner URL; otherwise the previous banners stay.
        if (bannerListEvent != null && bannerListEvent.status == 0 && bannerListEvent.getBannerUrls().size() > 0) {
            bannerList = bannerListEvent.getBannerList();
            convenientBanner.setDatas(bannerListEvent.getBanners());

            // Posts HomeBannerAutoPlayTask to run 150 ms later on a Handler bound to the current
            // thread's looper.
            new Handler().postDelayed(new HomeBannerAutoPlayTask(this), 150l);
        }
    }

    @Override
    public void onClick(View view) {

        // Only the search header opens SearchActivity, after logging to analytics. Other ids, or a
        // true network check, do nothing.
        if (!showNetworkNotErrorView()) {
            switch (view.getId()) {
                case R.id.home_list_header_search_layout:
                    MobclickAgent.onEvent(getActivity(), LogKeys.searchHome);
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // home_list_header and homePresenter must be set before initView and initData use them. A
        // stored "tagview_save_error" is removed so initData asks for tags again.
        inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        EventBus.getDefault().register(this);

        home_list_header = layoutInflater.inflate(R.layout.view_home_list_header, null, false);

        // 初始化数据
        homePresenter = new HomePresenter(getActivity());

        String object = AppInitializer.getInstance().getString("tagview");
        if (object != null && object.equals("tagview_save_error")) {
            AppInitializer.getInstance().remove("tagview");
        }

        initView(inflate);
        initData();

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each created view registers exactly
        // once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemCommented(int articleId) {

        // When showNetworkNotErrorView() returns true, only an analytics event is logged.
        // Otherwise it opens PostCommentActivity for articleId.
        if (showNetworkNotErrorView()) {
            MobclickAgent.onEvent(getActivity(), LogKeys.logPraiseHome);
        } else {
            MobclickAgent.onEvent(getActivity(), LogKeys.commentIconHome);
            Intent intent = new Intent(getActivity(), PostCommentActivity.class);
            intent.putExtra("article_id", articleId);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onItemPraise(int position, ArticleItemHolder viewHolder, int articleId) {
        MobclickAgent.onEvent(getActivity(), LogKeys.praiseIconHome);

        // Sends the praise only when the network check passes and startLoginIfNeeded returns
        // false. The holder is kept for onArticlePraiseEvent.
        if (!showNetworkNotErrorView() && !UserManager.getInstance().startLoginIfNeeded(getContext())) {
            this.viewHolder = viewHolder;
            homePresenter.sendTarget(getActivity(), articleId, 1, ContentKind.article, position);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {

        // Detaches the end footer and restores Mode.BOTH so paging works again. It then reloads
        // banners and page 1, whose result replaces the adapter contents.
        if (!showNetworkNotErrorView()) {
            ((ListView) listview.getRefreshableView()).removeFooterView(footer);
            listview.setMode(Mode.BOTH);

            homePresenter.loadBanners(getActivity());
            homePresenter.loadArticleList(getActivity(), 1);
        }
    }

    /**
     * 上拉下拉可见范围
     *
     * @param pullToRefreshBase
     * @param state
     */
    @Override
    public void onPullEvent(PullToRefreshBase pullToRefreshBase, State state, Mode direction) {
        // The search header is shown only in RESET and hidden in every other pull state, in both
        // cases only while show is true.
        switch (state) {
            case RESET:
                if (show) {
                    header_search.setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (show) {
                    header_search.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {

        if (!showNetworkNotErrorView()) {
            // Requests the page stored by the last list result, at least 1, and calls
            // onRefreshDone right after sending the request.
            if (page <= 0) {
                page = 1;
            }

            homePresenter.loadArticleList(getActivity(), page);
            listview.onRefreshDone();
        }
    }

    @Override
    public void onShowSearch(boolean show) {

        // Stores the flag for onPullEvent, then changes the header's visibility only when it
        // differs from the requested state.
        this.show = show;
        if (show) {
            if (header_search.getVisibility() != View.VISIBLE) {
                header_search.setVisibility(View.VISIBLE);
            }
        } else {
            if (header_search.getVisibility() == View.VISIBLE) {
                header_search.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onSignInSuccess(SignInEvent signInEvent) {
        // Reloads page 1 so the feed reflects the signed-in user.
        homePresenter.loadArticleList(getActivity(), 1);
    }

    @Subscribe
    public void onSignOutSuccess(SignOutEvent signOutEvent) {
        // Reloads page 1 for the signed-out state.
        homePresenter.loadArticleList(getActivity(), 1);
    }

    protected void showView() {
        listview.setVisibility(View.VISIBLE);
    }
}
