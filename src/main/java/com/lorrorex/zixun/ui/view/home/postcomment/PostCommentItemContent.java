/*
 * Body of a comment row that binds the header, the main text and the reply list to one Comment.
 * When the comment has replies, the header and text show the first reply instead of the comment
 * itself. The header gets PostCommentItemClickListener only when there are no replies, while the
 * text always has it. Child views are found in onFinishInflate, so bindComment must come after
 * inflation.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.Comments;
import com.lorrorex.zixun.ui.adapter.CommentItemOperation;

public class PostCommentItemContent extends LinearLayout {
    TextView contentText;
    private PostCommentItemContentHeaderView headerView;
    private PostCommentItemReplyListView replyList;
    private View.OnClickListener clickListener = new PostCommentItemClickListener(this);
    Comments.Comment comment;
    CommentItemOperation adapterOperation;
    private int position;
    ClipboardManager clipboard;

    public PostCommentItemContent(Context context) {
        super(context);
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public PostCommentItemContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void bindViews() {
        headerView = (PostCommentItemContentHeaderView) findViewById(R.id.postcomment_item_content_headerview);
        contentText = (TextView) findViewById(R.id.postcomment_item_comtent_text);
        replyList = (PostCommentItemReplyListView) findViewById(R.id.postcomment_item_reply_listview);
        this.contentText.setOnClickListener(this.clickListener);
    }

    private void updateContent(boolean isExpanded) {
        if (comment != null) {
            // A null or empty replys list counts as no replies. The same test is repeated below to
            // choose the text.
            if (this.comment.replys == null || this.comment.replys.size() <= 0) {
                this.headerView.setOnClickListener(this.clickListener);
            } else {
                this.headerView.setOnClickListener(null);
            }
            if (adapterOperation != null) {
                this.headerView.setCommentAdapterItemOpertion(this.adapterOperation);
            }
            // Binding comes after the operation is set, so the header's like button uses the
            // current callback.
            this.headerView.bindComment(this.position, this.comment);
            if (this.comment.replys == null || this.comment.replys.size() <= 0) {
                this.contentText.setText(TextUtils.isEmpty(this.comment.comment_content) ? "" : this.comment.comment_content);
            } else {
                // Index 0 is the reply shown. A null first entry leaves the previous text in place
                // when the view is rebound.
                Comments.Replys replyItem = this.comment.replys.get(0);
                if (replyItem != null) {
                    this.contentText.setText(TextUtils.isEmpty(replyItem.content) ? "" : replyItem.content);
                }
            }
            if (adapterOperation != null) {
                this.replyList.setCommentAdapterItemOpertion(this.adapterOperation);
            }
            // Rebound every time; the list hides itself when there are no replies.
            this.replyList.bindComment(this.position, this.comment);
        }
    }

    public void bindComment(int position, Comments.Comment comment, boolean isExpanded) {
        this.position = position;
        this.comment = comment;
        updateContent(isExpanded);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setCommentAdapterItemOpertion(CommentItemOperation operation) {
        this.adapterOperation = operation;
    }
}
