/*
 * List row for one comment. It chooses which section header and dividers show from the position
 * flags the caller passes, then hands the comment and the adapter callback down to its
 * PostCommentItemContent child. bindComment stores the position and comment and redraws. The
 * operation set through setCommentAdapterItemOpertion is forwarded on each bind, so it must be set
 * before bindComment to reach the child.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.Comments;
import com.lorrorex.zixun.ui.adapter.CommentItemOperation;

public class PostCommentItem extends LinearLayout {
    private Comments.Comment comment;
    private PostCommentItemContent contentView;
    private TextView headerText;
    private View headerContainer;
    private View headerDivider;
    private View contentDivider;
    private View bottomDivider;
    private int position;
    private CommentItemOperation adapterOperation;

    public PostCommentItem(Context context) {
        super(context);
    }

    public PostCommentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        headerContainer = findViewById(R.id.postcomment_item_header_container);
        headerDivider = findViewById(R.id.postcomment_item_header_divider);
        headerText = (TextView) findViewById(R.id.postcomment_item_header_text);
        contentView = (PostCommentItemContent) findViewById(R.id.postcomment_item_content);
        contentDivider = findViewById(R.id.postcommentcard_item_divider);
        bottomDivider = findViewById(R.id.postcommentcard_item_bottom_divider);
    }

    /**
     * Nothing changes when comment is null. The header block shows only for the first hot comment,
     * and its text and divider then depend on isFirstNewComment. Example: isFirstHotComment=true
     * and isFirstNewComment=false show the header with a divider and the hot title; both true show
     * the all-comments title with no divider. The last comment swaps the inner divider for the
     * bottom one.
     */
    private void updateViews(boolean isFirstHotComment, boolean isFirstNewComment, boolean isLastComment, boolean isExpanded) {
        if (comment != null) {
            headerContainer.setVisibility(isFirstHotComment ? VISIBLE : GONE);
            if (isFirstNewComment) {
                headerDivider.setVisibility(GONE);
                headerText.setText("全部跟帖");
            } else {
                headerDivider.setVisibility(VISIBLE);
                headerText.setText("热门跟帖");
            }

            contentView.setVisibility(VISIBLE);
            // Forwarded only when set, so a null operation leaves the child's earlier one in
            // place.
            if (adapterOperation != null) {
                contentView.setCommentAdapterItemOpertion(adapterOperation);
            }
            contentView.bindComment(this.position, this.comment, isExpanded);
            contentDivider.setVisibility(isLastComment ? GONE : VISIBLE);
            bottomDivider.setVisibility(isLastComment ? VISIBLE : GONE);
        }
    }

    public void bindComment(int position, Comments.Comment comment, boolean isFirstHotComment, boolean isFirstNewComment, boolean isLastComment, boolean isExpanded) {
        this.position = position;
        this.comment = comment;
        updateViews(isFirstHotComment, isFirstNewComment, isLastComment, isExpanded);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setCommentAdapterItemOpertion(CommentItemOperation operation) {
        this.adapterOperation = operation;
    }
}
