/*
 * Callback contract that offers an event key and a praise action taking position, state,
 * ContentKind and views.
 */
package com.lorrorex.zixun.ui.adapter;

import android.view.View;

import com.lorrorex.zixun.util.ContentKind;

/**
 * Title:CommentItemOperation
 *
 */
public interface CommentItemOperation {
    public String getEventKey();

    void onItemPraise(final int position, int state, ContentKind kind, View... views);
}
