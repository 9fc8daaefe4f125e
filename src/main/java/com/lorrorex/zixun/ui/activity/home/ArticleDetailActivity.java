/*
 * Screen for one article, chosen by the article_id extra. initData shows a loading state, loads
 * the article page into the WebView and asks the presenter for the detail and the config. Results
 * arrive as EventBus events; most carry getEventKey in data, and the handlers drop events whose
 * key differs, so replies to other screens are ignored. Praise, collect and report first require
 * the no-network check to pass and no login screen to be started. A status of 29 or 16 in a
 * detail, praise, collect or report reply clears the stored user profile.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.libs.ui.base.ViewState;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.libs.widget.tagview.TagCloudLayout;
import com.lorrorex.zixun.LogKeys;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.bean.eventbus.home.ArticleCollectEvent;
import com.lorrorex.zixun.bean.eventbus.home.ArticleConfigEvent;
import com.lorrorex.zixun.bean.eventbus.home.ArticleDetailEvent;
import com.lorrorex.zixun.bean.eventbus.home.ArticleIsReadEvent;
import com.lorrorex.zixun.bean.eventbus.home.ArticlePopReportEvent;
import com.lorrorex.zixun.bean.eventbus.home.ArticlePraiseEvent;
import com.lorrorex.zixun.bean.eventbus.home.ArticleReportEvent;
import com.lorrorex.zixun.home.ArticleDetailPresenter;
import com.lorrorex.zixun.net.result.home.ArticleDetail;
import com.lorrorex.zixun.ui.adapter.HotTagAdapter;
import com.lorrorex.zixun.ui.adapter.OtherArticleAdapter;
import com.lorrorex.zixun.ui.view.home.articledetail.MyListView;
import com.lorrorex.zixun.ui.view.home.articledetail.MyScrollView;
import com.lorrorex.zixun.util.ContentKind;
import com.lorrorex.zixun.util.DialogHelper;
import com.lorrorex.zixun.util.UserManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;

/**
 * 文章详情: 网页正文, 相关标签和文章, 点赞, 收藏, 分享, 举报, 评论入口.
 */
public class ArticleDetailActivity extends HomeBaseActivity implements View.OnClickListener {
    boolean isWebViewError;
    /**
     * Set whenever any activity started for a result returns, whatever its result.
     */
    boolean isBack;
    /**
     * Cleared at each initData and set by a failed detail event; handleLoadPageFinished shows
     * NoData when it is true.
     */
    boolean isDataError;
    MyScrollView myScrollView;
    private WebView webView;
    private int articleId;
    /**
     * Null until a successful detail event; share and report then fall back to an empty title, and
     * a praise reply updates nothing.
     */
    private ArticleDetail detail;
    /**
     * Local collect state, seeded from detail.is_collect and flipped only on a successful collect
     * reply; each click requests the opposite.
     */
    private boolean collected;
    private OtherArticleAdapter otherAdapter;
    private HotTagAdapter tagAdapter;
    private TextView praiseCount;
    private TextView commentCount;
    private View praise;
    private View collect;
    private UMShareListener umShareListener = new ShareResultListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        // -1 when the extra is missing.
        articleId = getIntent().getIntExtra("article_id", -1);
        presenter = new ArticleDetailPresenter(this);
        // Registering before initData ensures replies to the requests it makes can be received.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this screen after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        myScrollView = (MyScrollView) findViewById(R.id.articledetail_myscrollview);
        webView = (WebView) findViewById(R.id.articledetail_webview);
        webView.setWebViewClient(new ArticleWebViewClient(this));
        MyListView others = (MyListView) findViewById(R.id.home_other_article_layout);
        otherAdapter = new OtherArticleAdapter(this);
        others.setAdapter(otherAdapter);
        others.setOnItemClickListener(new OtherArticleClickListener(this));
        TagCloudLayout tags = (TagCloudLayout) findViewById(R.id.home_other_article_tagview);
        tagAdapter = new HotTagAdapter(this);
        tags.setAdapter(tagAdapter);
        tags.setItemClickListener(new TagClickListener(this));
        praiseCount = (TextView) findViewById(R.id.articledetail_comment_praisecount);
        commentCount = (TextView) findViewById(R.id.articledetail_top_commentcount);
        praise = findViewById(R.id.item_bottom_praise_layout);
        collect = findViewById(R.id.articledetail_collect);
        // All these views share this activity's onClick, which dispatches by view id.
        for (int id : new int[]{R.id.articledetail_back, R.id.articledetail_postcomment, R.id.articledetail_top_comment,
                R.id.articledetail_postcomment_more, R.id.item_bottom_praise_layout, R.id.articledetail_collect,
                R.id.nav_btn_share, R.id.articledetail_report}) {
            findViewById(id).setOnClickListener(this);
        }
        createErrorView((RelativeLayout) findViewById(R.id.articledetail_container), null);
        errorView.setErrorListener(new ArticleDetailStateListener(this));
    }

    final void initData() {
        if (!showNetworkNotErrorView()) {
            showErrorView(ViewState.Loading);
            // Each attempt resets the flag before starting a fresh page load and both requests.
            isDataError = false;
            webView.loadUrl(((ArticleDetailPresenter) presenter).getArticleUrl(articleId));
            ((ArticleDetailPresenter) presenter).loadArticleDetail(this, articleId);
            presenter.loadArticleConfig(this, articleId);
        }
    }

    /** 网页加载完成后, 数据和网页都没有出错时隐藏状态视图. */
    final void handleLoadPageFinished(boolean isDataError, boolean isWebViewError) {
        // Either failure shows NoData; otherwise HideErrorRunnable runs 100 ms later to hide the
        // state view.
        if (isDataError || isWebViewError) {
            showErrorView(ViewState.NoData);
        } else {
            new Handler().postDelayed(new HideErrorRunnable(this), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isBack = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.articledetail_back:
                finish();
                break;
            case R.id.articledetail_postcomment:
            case R.id.articledetail_top_comment:
            case R.id.articledetail_postcomment_more:
                // All three comment buttons open PostCommentActivity for this article; its return
                // reaches onActivityResult, which sets isBack.
                MobclickAgent.onEvent(this, LogKeys.commentIconArticle);
                Intent intent = new Intent(this, PostCommentActivity.class);
                intent.putExtra("article_id", articleId);
                startActivityForResult(intent, 0);
                break;
            case R.id.item_bottom_praise_layout:
                MobclickAgent.onEvent(this, LogKeys.praiseIconArticle);
                // Both guards must pass: the no-network check returns false and no login screen is
                // started.
                if (!showNetworkNotErrorView() && !UserManager.getInstance().startLoginIfNeeded(this)) {
                    presenter.sendTarget(this, articleId, 1, ContentKind.article, articleId);
                }
                break;
            case R.id.articledetail_collect:
                MobclickAgent.onEvent(this, LogKeys.logCollectionDetail);
                // Sends !collected; the state shown only changes when onArticleCollectEvent
                // receives a success.
                if (!showNetworkNotErrorView() && !UserManager.getInstance().startLoginIfNeeded(this)) {
                    ((ArticleDetailPresenter) presenter).collectArticle(this, articleId, !collected);
                }
                break;
            case R.id.nav_btn_share:
                MobclickAgent.onEvent(this, LogKeys.logShareBar);
                // The icon list and label list are parallel, index for index.
                DialogHelper.showRecyclerDialog(this,
                        Arrays.asList(R.drawable.share_weibo_selector, R.drawable.share_wechat_selector, R.drawable.share_weixin_selector,
                                R.drawable.share_qq_selector, R.drawable.share_qqzone_selector, R.drawable.share_link_selector),
                        Arrays.asList("新浪微博", "微信", "微信朋友圈", "QQ好友", "QQ空间", "link"),
                        new EmptyItemClickListener(this), new ShareDialogListener(this));
                break;
            case R.id.articledetail_report:
                // The report goes through the event bus tagged with this screen's key, so
                // onArticlePopReportEvent here applies the network and login checks before opening
                // the dialog.
                EventBus.getDefault().post(ArticlePopReportEvent.create(articleId, 0, 0,
                        detail == null ? "" : detail.article_title, ContentKind.article).setData(getEventKey()));
                break;
            default:
                break;
        }
    }

    private void share(SHARE_MEDIA platform) {
        // Shares the same presenter URL the WebView loads, titled with the article title once the
        // detail has loaded.
        new ShareAction(this)
                .withText(detail == null ? "" : detail.article_title)
                .withTitle("家长必读")
                .withTargetUrl(((ArticleDetailPresenter) presenter).getArticleUrl(articleId))
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();
    }

    final void shareSina() {
        share(SHARE_MEDIA.SINA);
    }

    final void shareWeiXin() {
        share(SHARE_MEDIA.WEIXIN);
    }

    final void shareWeiXinFriend() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    final void shareQQFriend() {
        share(SHARE_MEDIA.QQ);
    }

    final void shareQQZone() {
        share(SHARE_MEDIA.QZONE);
    }

    final void copy() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the same article URL that is loaded and shared.
        cmb.setPrimaryClip(ClipData.newPlainText("shareUrl", ((ArticleDetailPresenter) presenter).getArticleUrl(articleId)));
        ToastUtil.getInstance().showToast(this, "已复制到剪贴板");
    }

    private boolean mine(String data) {
        // A null or different key means the event belongs to another screen.
        return data != null && data.equals(getEventKey());
    }

    private void setPraised(boolean praised, int count) {
        praise.setSelected(praised);
        // Once praised the button is disabled, so this screen sends at most one praise per load.
        praise.setEnabled(!praised);
        praiseCount.setText(String.valueOf(count));
    }

    @Subscribe
    public void onArticleDetailEvent(ArticleDetailEvent event) {
        if (!mine(event.data)) {
            return;
        }
        // Success needs status 0 and a non-null detail; anything else is treated as a data error.
        if (event.status == 0 && event.articleDetail != null) {
            detail = event.articleDetail;
            collected = detail.is_collect;
            collect.setSelected(collected);
            // Any is_prase above 0 counts as praised.
            setPraised(detail.is_prase > 0, detail.prase_num);
            tagAdapter.setTags(detail.tags);
            otherAdapter.setArticles(detail.other_articles);
            // Marks the article as read for any other subscribers.
            EventBus.getDefault().post(ArticleIsReadEvent.create(articleId, true));
        } else {
            if (event.status == 29 || event.status == 16) {
                UserManager.getInstance().clearUserProfile();
            }
            // Recorded so handleLoadPageFinished also shows NoData if the page itself loaded fine.
            isDataError = true;
            showErrorView(ViewState.NoData);
        }
    }

    @Subscribe
    public void onArticleConfigEvent(ArticleConfigEvent event) {
        // Config events are matched by article id rather than by event key.
        if (event.status == 0 && event.articleId == articleId) {
            commentCount.setText(String.valueOf(event.articleConfig.comment_num));
        }
    }

    @Subscribe
    public void onArticlePraiseEvent(ArticlePraiseEvent event) {
        if (!mine(event.data)) {
            return;
        }
        if (event.status == 0) {
            // The count is bumped locally instead of reloading; without a loaded detail nothing
            // changes on screen.
            if (detail != null) {
                detail.prase_num++;
                detail.is_prase = 1;
                setPraised(true, detail.prase_num);
            }
        } else if (event.status == 29 || event.status == 16) {
            UserManager.getInstance().clearUserProfile();
        } else {
            ToastUtil.getInstance().showBottomToast(this, "点赞失败");
        }
    }

    @Subscribe
    public void onArticleCollectEvent(ArticleCollectEvent event) {
        if (!mine(event.data)) {
            return;
        }
        if (event.status == 0) {
            // Toggles the local state, which the next click sends negated.
            collected = !collected;
            collect.setSelected(collected);
            ToastUtil.getInstance().showBottomToast(this, collected ? "收藏成功" : "已取消收藏");
        } else if (event.status == 29 || event.status == 16) {
            UserManager.getInstance().clearUserProfile();
        } else {
            // Shows the error text carried by the reply.
            ToastUtil.getInstance().showBottomToast(this, event.errorInfo);
        }
    }

    @Subscribe
    public void onArticlePopReportEvent(ArticlePopReportEvent event) {
        if (mine(event.data) && !showNetworkNotErrorView() && !UserManager.getInstance().startLoginIfNeeded(this)) {
            MobclickAgent.onEvent(this, LogKeys.accusationArticle);
            // The dialog listener receives the original event along with this activity.
            DialogHelper.showReportDialog(this, new ReportDialogListener(this, event));
        }
    }

    @Subscribe
    public void onArticleReportEvent(ArticleReportEvent event) {
        if (!mine(event.data)) {
            return;
        }
        if (event.status == 0) {
            ToastUtil.getInstance().showBottomToast(this, "感谢您的监督");
        } else if (event.status == 29 || event.status == 16) {
            UserManager.getInstance().clearUserProfile();
        } else {
            ToastUtil.getInstance().showBottomToast(this, "提交失败");
        }
    }
}
