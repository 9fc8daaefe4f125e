/*
 * Backs a list of comments held in one Comments object. Adding or clearing comments calls
 * notifyDataSetChanged so the list redraws. getView fills one PostCommentItem per row, using the
 * hot_comments count to place the section headers, the section end and the content dividers.
 */
package com.lorrorex.zixun.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.Comments;
import com.lorrorex.zixun.ui.view.home.postcomment.PostCommentItem;

import java.util.ArrayList;

/**
 * Title:评论列表Adapter
 *
 */
public class CommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until the first comment arrives, and null again after clear; getCount reports zero
     * while it is null.
     */
    private Comments comments;
    private CommentItemOperation operation;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    public Comments.Comment getComment(int postion) {
        return comments != null? comments.getCommentInfo(postion) : null;
    }

    public void clear() {
        comments = null;
        notifyDataSetChanged();
    }

    /**
     * Creates an empty Comments with its own list on first use so addMore has a target, then
     * passes the position through; a null comment changes nothing and skips the redraw.
     */
    public void addComment(int postion, Comments.Comment info) {
        if (info != null) {
            if (comments == null) {
                comments = new Comments();
                comments.comments = new ArrayList<Comments.Comment>();
            }
            comments.addMore(postion, info);
            notifyDataSetChanged();
        }
    }

    /**
     * The first non-empty batch is kept by reference and later batches are merged into it by
     * addMore; null or empty batches skip the redraw.
     */
    public void addComments(Comments comments) {
        if (comments != null && comments.size() != 0) {
            if (this.comments == null) {
                this.comments = comments;
            } else {
                this.comments.addMore(comments);
            }
            notifyDataSetChanged();
        }
    }

    public void setOperation(CommentItemOperation operation) {
        this.operation = operation;
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.getCommentInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup parent) {
        PostCommentItem view;
        // Reuses the old row only when it is a PostCommentItem; otherwise inflates the row layout,
        // whose root the cast expects to be a PostCommentItem.
        if (convertView == null || !(convertView instanceof PostCommentItem)) {
            view = (PostCommentItem) View.inflate(context, R.layout.view_home_postcomment_item, null);
        } else {
            view = (PostCommentItem) convertView;
        }

        Comments.Comment comment = comments.getCommentInfo(postion);

        boolean hideContentDivider = false;
        boolean hideLastItemContentDivider = true;

        boolean showHeader;
        boolean showNewHeader;

        // A header is shown on the first item and on the first item after the hot comments
        if (postion != 0 && (comments.hot_comments == null || postion != comments.hot_comments.size())) {
            showNewHeader = false;
            showHeader = false;
        } else {
            // Example with 3 hot comments: position 0 gets showHeader only, position 3 gets both
            // headers, and every other row gets none. With no hot comments, position 0 gets both.
            showNewHeader = comments.hot_comments == null
                    || (comments.hot_comments != null && comments.hot_comments.size() <= 0);
            if (postion > 0 && comments.hot_comments != null && postion == comments.hot_comments.size()) {
                showNewHeader = true;
                showHeader = true;
            } else {
                showHeader = true;
            }
        }

        boolean hotSectionEnd;
        // With 3 hot comments only position 2 ends the hot section; with none, every row counts as
        // a section end and hides its divider.
        if (comments.hot_comments != null && comments.hot_comments.size() > 0
                && postion + 1 != comments.hot_comments.size()) {
            hotSectionEnd = false;
        } else {
            hotSectionEnd = true;
            hideContentDivider = true;
        }

        if (operation != null) {
            view.setCommentAdapterItemOpertion(operation);
        }
        // The last row always hides its content divider, whatever the section logic chose.
        view.bindComment(postion, comment, showHeader, showNewHeader,
                postion == comments.size() - 1 ? hideLastItemContentDivider: hideContentDivider,
                hotSectionEnd);
        return view;
    }
}
