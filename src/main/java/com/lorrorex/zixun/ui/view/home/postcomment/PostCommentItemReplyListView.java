/*
 * Vertical list of reply rows under a comment, rebuilt from scratch on every bindComment. Each
 * reply gets a freshly inflated PostCommentItemReplyItemView, which receives the adapter operation
 * and the parent comment. A null or empty reply list hides the whole view, and the view also
 * starts hidden after inflation.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.Comments;
import com.lorrorex.zixun.ui.adapter.CommentItemOperation;

import java.util.List;

public class PostCommentItemReplyListView extends LinearLayout {
    public static final int MAX_REPLIES = 3;

    private List<Comments.Replys> replies;
    private LinearLayout container;
    private LayoutInflater inflater;
    private int position;
    private Comments.Comment comment;
    private CommentItemOperation adapterOperation;

    public PostCommentItemReplyListView(Context context) {
        super(context);
    }

    public PostCommentItemReplyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostCommentItemReplyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void renderReplies() {
        // Hiding leaves the old children in the container; they are cleared only on the next
        // non-empty render.
        if (this.replies == null || this.replies.size() == 0) {
            setVisibility(GONE);
        } else {
            container.removeAllViews();
            int size = this.replies.size();
            for (int i = 0; i < size; i++) {
                Comments.Replys reply = this.replies.get(i);
                // With a null parent, the inflated root's XML layout params are ignored, so
                // addView's defaults apply.
                PostCommentItemReplyItemView itemView = (PostCommentItemReplyItemView) inflater.inflate(R.layout.view_home_postcomment_item_reply_itemview, null);
                // The operation is set before bindReply, so the row has it from its first bind.
                itemView.setCommentAdapterItemOpertion(this.adapterOperation);
                itemView.bindReply(this.comment, reply);
                container.addView(itemView);
            }
            setVisibility(VISIBLE);
        }
    }

    public void bindComment(int position, Comments.Comment comment) {
        this.position = position;
        this.comment = comment;
        // comment must be non-null. Its replys list is referenced, not copied.
        this.replies = this.comment.replys;
        renderReplies();
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        container = (LinearLayout) findViewById(R.id.postcomment_item_replays_container);
        inflater = LayoutInflater.from(getContext());
        setVisibility(GONE);
    }

    public void setCommentAdapterItemOpertion(CommentItemOperation operation) {
        this.adapterOperation = operation;
    }
}
