/*
 * Shows the paged comments of one article and lets the user post comments and replies, praise
 * comments and report them. onCreate reads the ids from the Intent, registers with EventBus,
 * builds the views and asks SearchPresenter for page 1. Every result then comes back as an
 * EventBus event carrying a key. Handlers act only when that key matches getEventKey(), and they
 * update CommentAdapter, the footer and the list's pull mode. The handlers share page, the praise
 * row views captured in onItemPraise and the isReceiver flag, which opens a reply once a page has
 * loaded.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.libs.ui.base.ViewState;
import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.libs.widget.pulltorefresh.library.AutoLoadingListener;
import com.lorrorex.libs.widget.pulltorefresh.library.Mode;
import com.lorrorex.libs.widget.pulltorefresh.library.PullRefreshListener;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshBase;
import com.lorrorex.libs.widget.pulltorefresh.library.PullToRefreshInputBoxListView;
import com.lorrorex.zixun.LogKeys;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.bean.eventbus.home.ArticlePopReportEvent;
import com.lorrorex.zixun.bean.eventbus.home.ArticlePraiseEvent;
import com.lorrorex.zixun.bean.eventbus.home.ArticleReportEvent;
import com.lorrorex.zixun.bean.eventbus.home.CommentReplyEvent;
import com.lorrorex.zixun.bean.eventbus.home.PostCommentEvent;
import com.lorrorex.zixun.bean.eventbus.home.PostCommentReplyEvent;
import com.lorrorex.zixun.bean.eventbus.user.SignInEvent;
import com.lorrorex.zixun.bean.eventbus.user.SignOutEvent;
import com.lorrorex.zixun.net.result.home.Comments;
import com.lorrorex.zixun.net.result.home.Comments.Comment;
import com.lorrorex.zixun.home.SearchPresenter;
import com.lorrorex.zixun.ui.adapter.CommentAdapter;
import com.lorrorex.zixun.ui.adapter.CommentItemOperation;
import com.lorrorex.zixun.ui.view.home.postcomment.PostCommentInputBoxView;
import com.lorrorex.zixun.ui.view.home.postcomment.PostCommentInputListener;
import com.lorrorex.zixun.util.ContentKind;
import com.lorrorex.zixun.util.DialogHelper;
import com.lorrorex.zixun.util.UserManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as its own pull-to-refresh and auto-loading listener, as the adapter's row callback and
 * as the input box's listener, so every user action comes back to methods of this class.
 */
public class PostCommentActivity extends HomeBaseActivity implements AutoLoadingListener, PullRefreshListener, CommentItemOperation, PostCommentInputListener {

    PullToRefreshInputBoxListView listView;
    PostCommentInputBoxView inputBox;
    private CommentAdapter adapter;
    private View footer;
    View bgDimeView;
    /**
     * Stays -1 when the extra is missing; loads and saves still send that value.
     */
    private int article_id;
    /**
     * Read from the Intent together with reply_id; in this class both are only checked in onCreate
     * to decide isReceiver.
     */
    int commentID;
    int reply_id;
    String receiverName;
    /**
     * These three views belong to the row last praised in onItemPraise and are updated when the
     * matching ArticlePraiseEvent arrives; only like is reset afterwards.
     */
    private ImageView likeImg;
    private TextView likeTotal;
    private View like;
    /**
     * True only when the activity was opened with positive article, comment and reply ids; cleared
     * when the keyboard hides or when back closes the input.
     */
    private boolean isReceiver = false;

    /**
     * Loads page 1 only when showNetworkNotErrorView() returns false; called from onCreate, after
     * sign-in or sign-out, and after a reply when the list holds at most one item.
     */
    final void initData() {
        if (!showNetworkNotErrorView()) {
            ((SearchPresenter)presenter).loadComments(this,article_id, 1);
        }
    }

    private void initView() {
        // Must run before initData, which casts presenter to SearchPresenter.
        presenter=new SearchPresenter(this);
        listView = (PullToRefreshInputBoxListView) findViewById(R.id.home_postcomment_listview);
        // Inflated once and kept hidden; it is attached to the list only after the last page has
        // been reached.
        footer = View.inflate(this,R.layout.view_home_postcomment_footer,null);
        footer.setVisibility(View.GONE);
        adapter = new CommentAdapter(this);
        adapter.setOperation(this);
        // BOTH lets a pull down reload page 1 and a pull up fetch the next page; it is narrowed to
        // PULL_FROM_START once the list is exhausted.
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        inputBox = (PostCommentInputBoxView) findViewById(R.id.answer_detail_input_box);
        inputBox.setInputViewOnClickListener(this);
        bgDimeView=findViewById(R.id.answer_detail_bg_dim);
        bgDimeView.setOnClickListener(new InputBoxClickListener(this));
        createErrorView((RelativeLayout) findViewById(R.id.home_postcomment_error_container), null);
        errorView.setErrorListener(new PostCommentStateListener(this));
        // The screen starts on the error container in the Loading state; the first
        // PostCommentEvent switches it to the list or to NoData.
        showError();
        showErrorView(ViewState.Loading);
    }

    /**
     * The list and the error container are toggled so that only one of them is visible at a time.
     */
    private void showCommentView() {
        hideError();
        findViewById(R.id.home_postcomment_listview).setVisibility(View.VISIBLE);
    }

    private void hideCommentView() {
        findViewById(R.id.home_postcomment_listview).setVisibility(View.GONE);
    }

    private void hideError() {
        findViewById(R.id.home_postcomment_error_container).setVisibility(View.GONE);
    }

    private void showError() {
        hideCommentView();
        findViewById(R.id.home_postcomment_error_container).setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onArticlePopReportEvent(ArticlePopReportEvent event) {
        // EventBus delivers each event to every registered subscriber, so the key check keeps
        // events meant for other screens from being handled here.
        if (event != null && event.data != null && event.data.equals(getEventKey())) {
            if (showNetworkNotErrorView())
                return;
            // A true result means login was started instead, so no report dialog is shown.
            if (UserManager.getInstance().startLoginIfNeeded(this)) {


                return;
            }
            MobclickAgent.onEvent(this, LogKeys.accusationComment);
            DialogHelper.showReportDialog(this,
                    new CommentReportDialogListener(this,event));

        }
    }

    @Subscribe
    public void onArticlePraiseEvent(ArticlePraiseEvent event) {
        if (event != null && event.data != null && event.data.equals(getEventKey())) {
            // On status 0, the comment at praiseValue is updated in the model when the adapter has
            // it, so rebinding the row keeps the count; otherwise the shown text is parsed and
            // increased, e.g. "12" becomes "13" and empty text becomes "1".
            if (event.status == 0) {
                Comment comment=adapter.getComment(event.praiseValue);
                // Removing the listener stops the same row from being praised a second time.
                if (like != null)
                    like.setOnClickListener(null);
                if (likeImg != null) {
                    likeImg.setSelected(true);
                }
                if (likeTotal != null) {
                    if(comment!=null){
                        comment.praised_count++;
                        comment.praised=true;
                        likeTotal.setText(comment.praised_count + "");
                    }
                    else {
                        String praiseValue = likeTotal.getText().toString();
                        int value = 0;
                        if (praiseValue != null && praiseValue.length() > 0) {
                            value = Integer.parseInt(praiseValue);
                        }
                        likeTotal.setText(++value + "");
                    }
                    likeTotal.setTextColor(getResources().getColor(R.color.common_color_FF5252));
                    likeTotal.setVisibility(View.VISIBLE);
                }
                // Only like is cleared; likeImg and likeTotal keep pointing at the old row until
                // the next praise.
                like = null;
            } else if (event.status == 29 || event.status == 16) {
                signOut();
            } else {
                ToastUtil.getInstance().showBottomToast(this, "点赞失败");
            }
        }
    }

    @Subscribe
    public void onArticleReportEvent(ArticleReportEvent event) {
        if (event != null && event.data != null && event.data.equals(getEventKey())) {
            if (event.status == 0) {
                ToastUtil.getInstance().showBottomToast(this, "感谢您的监督");
            } else if (event.status == 29 || event.status == 16) {
                signOut();
            } else {
                ToastUtil.getInstance().showBottomToast(this, "提交失败");
            }
        }
    }

    private void signOut() {
        UserManager.getInstance().clearUserProfile();
    }

    @Override
    public void onAutoLoading() {
        // A page of zero or less is raised to 1 before loading.
        if (page <= 0) {
            page = 1;
        }
        ((SearchPresenter)presenter).loadComments(this,article_id, page);
    }

    @Override
    public void onBackPressed() {
        // While the dim overlay is showing, back closes and empties the input box instead of
        // leaving the screen.
        if (bgDimeView.getVisibility() == View.VISIBLE) {
            isReceiver = false;
            inputBox.dismissInput();
            inputBox.clearInput();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onCommentReplyEvent(CommentReplyEvent event) {
        if (event != null && event.data.equals(getEventKey())) {
            if (event.status == 0) {
                if (event.commentSave != null && event.commentSave.comments != null
                        && event.commentSave.comments.size() != 0) {
                    List<Comment> commentSaveList =event.commentSave.comments;
                    // Article and comment saves put the first returned comment at the top of the
                    // list. For a reply, a new top-level Comment is built from the first entry of
                    // replys with the second entry as its only reply; with fewer than two entries
                    // nothing is inserted, but the input is still closed.
                    switch (event.contentKind) {
                        case article :
                        case comment :
                            adapter.addComment(0, commentSaveList.get(0));
                            break;
                        case reply :
                            Comment comment = commentSaveList.get(0);
                            Comment commentSecd = new Comments().new Comment();
                            if (comment.replys != null && comment.replys.size() > 1) {
                                Comments.Replys replysGet = comment.replys.get(0);
                                Comments.Replys replysObj = comment.replys.get(1);
                                commentSecd.comment_id = replysGet.comment_id;
                                commentSecd.comment_content = replysGet.content;
                                commentSecd.comment_time = replysGet.create_time;
                                commentSecd.is_reply = comment.is_reply;
                                commentSecd.reply_id = replysGet.reply_id;
                                commentSecd.user_id = replysGet.user_id;
                                commentSecd.user_name = replysGet.user_name;
                                commentSecd.user_icon = replysGet.user_icon;
                                commentSecd.replys = new ArrayList<>();
                                commentSecd.replys.add(replysObj);
                                adapter.addComment(0, commentSecd);
                            }
                            break;
                    }
                    inputBox.dismissInput();
                    inputBox.clearInput();
                    // After a save on type 1 with at most one item in the adapter, page 1 is
                    // reloaded in full.
                    if (event.type == 1 &&adapter.getCount() <= 1) {
                        initData();
                    }
                }
            } else if (event.status == 29) {
                signOut();
            } else {
                ToastUtil.getInstance().showBottomToast(this, "评论提交失败");
            }
        }
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postcomment);
        Intent intent=getIntent();
        // Every id defaults to -1 when its extra is missing.
        article_id=intent.getIntExtra("article_id",-1);
        commentID=intent.getIntExtra("comment_id",-1);
        reply_id=intent.getIntExtra("reply_id",-1);
        receiverName=intent.getStringExtra("receiver_name");
        // All three ids must be positive to enable isReceiver; a missing receiver name falls back
        // to a string resource.
        if (article_id > 0 && commentID > 0 && reply_id > 0) {
            if (receiverName == null || receiverName.length() <= 0) {
                receiverName=getResources().getString(R.string.defult_user_name);
            }
            isReceiver = true;
        }
		// Registration happens before initData so that the response to the first load can be
		// received.
		EventBus.getDefault().register(this);
        initView();
        initData();
	}

	@Override
	protected void onDestroy() {
        presenter.loadArticleConfig(this,article_id);
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

    @Override
    public void onInputClick(ContentKind inputType, HashMap<String, String> params) {
        if (!showNetworkNotErrorView()) {
            // When login is needed, only the analytics event is logged and params are not sent.
            if (UserManager.getInstance().startLoginIfNeeded(this)) {
                MobclickAgent.onEvent(this, LogKeys.logCommentPage);
                return;
            }
            switch (inputType) {
                case article :
                    MobclickAgent.onEvent(this, LogKeys.replyComment);
                    // Article comments get article_id added to params before saveComment; reply
                    // and comment kinds go to saveReply with params as given.
                    params.put("article_id", article_id + "");
                    ((SearchPresenter)presenter).saveComment(this,params,inputType);
                    break;
                case reply :
                case comment :
                    ((SearchPresenter)presenter).saveReply(this,params,inputType);
                    break;
            }
        }
    }

    @Override
    public void onInputTouch(boolean show) {
        // The show argument is not used; size-change handling is switched off here and back on in
        // onSoftVisbleChange when the keyboard hides.
        listView.setOnSizeChanged(false);
    }

    @Override
    public void onItemPraise(int position, int commentID, ContentKind type, View... othres) {
        if (!showNetworkNotErrorView()) {
            if (UserManager.getInstance().startLoginIfNeeded(this)) {
                MobclickAgent.onEvent(this, LogKeys.logPraiseCommentPage);
                return;
            }
            MobclickAgent.onEvent(this, LogKeys.praiseIconComment);
            // Views are taken by position: 0 is the praise icon, 1 the count text and 2 the
            // clickable view; missing ones leave the previous values in place.
            if (othres.length > 0) {
                likeImg = (ImageView) othres[0];
            }
            if (othres.length > 1) {
                likeTotal = (TextView) othres[1];
            }
            if (othres.length > 2) {
                like = othres[2];
            }
            ((SearchPresenter)presenter).sendTarget(this,commentID, 1, type, position);
        }
    }

    @Subscribe
    public void onPostComment(PostCommentEvent event) {
        if (event != null && event.data.equals(getEventKey())) {
            if (event.status == 0) {
                if (event.getComments() != null && event.getComments().size() != 0) {
                    // event.type works as the page number: page 1 replaces the list, and page
                    // becomes type + 1, so a page 1 result makes the next pull-up ask for page 2.
                    if(event.type == 1){
                        adapter.clear();
                    }
                    adapter.addComments(event.getComments());
                    // A short page marks the end, e.g. 7 items with a pageSize of 20. The footer
                    // is removed before it is added so it never appears twice, and pull-up is
                    // disabled.
                    if (event.getComments().size() < presenter.pageSize) {
                        if (listView != null) {
                            listView.onRefreshComplete();
                        }
                        ((ListView) listView.getRefreshableView()).removeFooterView(footer);
                        ((ListView) listView.getRefreshableView()).addFooterView(footer);
                        footer.setVisibility(View.VISIBLE);
                        listView.setMode(Mode.PULL_FROM_START);
                    }
                    page = event.type + 1;
                    showCommentView();
                    //带有评论和回复ID打开时
                    if (isReceiver) {
                        // The reply view is opened 300 ms after the list has been shown.
                        new Handler().postDelayed(new ReplyRunnable(this),300);
                    }
                }
                else {
                    // An empty page 1 with an empty adapter shows NoData; an empty later page is
                    // treated as the end of the list.
                    if(event.type==1 && adapter.getCount()<=0){
                        showErrorView(ViewState.NoData);
                    }
                    else {
                        if (listView != null) {
                            listView.onRefreshComplete();
                        }
                        ((ListView) listView.getRefreshableView()).removeFooterView(footer);
                        ((ListView) listView.getRefreshableView()).addFooterView(footer);
                        footer.setVisibility(View.VISIBLE);
                        listView.setMode(Mode.PULL_FROM_START);
                    }
                }
            } else if (event.status == 29 || event.status == 16) {
                signOut();
            } else {
                showErrorView(ViewState.NoData);
            }
        }
        // Runs for every event, including those with other keys, so a pending refresh indicator is
        // always stopped.
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    @Subscribe
    public void onPostCommentReply(PostCommentReplyEvent event) {
        if (event != null && event.data != null && event.data.equals(getEventKey())) {
            if (showNetworkNotErrorView())
                return;
            MobclickAgent.onEvent(this, LogKeys.commentIconComment);
            // The dim overlay is shown and made clickable before the reply box opens over the
            // list.
            listView.setOnSizeChanged(false);
            bgDimeView.setClickable(true);
            bgDimeView.setVisibility(View.VISIBLE);
            if (event.getComment() != null) {
                inputBox.showReply(event.getComment(), event.getReplys(), event.getContentKind());
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        ((ListView) listView.getRefreshableView()).removeFooterView(footer);
        listView.setMode(Mode.BOTH);
        listView.prepareRefresh();
        ((SearchPresenter)presenter).loadComments(this,article_id,1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (page <= 0) {
            page = 1;
        }
        // page already holds the next page number set by the last response.
        listView.prepareRefresh();
        ((SearchPresenter)presenter).loadComments(this,article_id, page);
    }

	@Override
	protected void onResume() {
		super.onResume();
	}

    @Subscribe
    public void onSignInSuccess(SignInEvent event) {
        initData();
    }

    @Subscribe
    public void onSignOutSuccess(SignOutEvent event) {
        initData();
    }

    @Override
    public void onSoftVisbleChange(boolean softVisible) {
        // When the keyboard shows, the overlay dims the list. When it hides, the overlay is
        // removed, size-change handling is switched back on and isReceiver is cleared.
        if (softVisible) {
            bgDimeView.setClickable(true);
            bgDimeView.setVisibility(View.VISIBLE);
        }
        else {
            isReceiver = false;
            listView.setOnSizeChanged(true);
            bgDimeView.setClickable(false);
            bgDimeView.setVisibility(View.GONE);
        }
    }
}
