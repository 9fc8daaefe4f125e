/*
 * Click handler for a reply row: opens the shared popup menu on the row's contentText and hands
 * itself to a ReplyItemMenuListener, which reads the row's comment, clipboard and adapter through
 * it.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.view.View;

import com.lorrorex.libs.widget.popup.PopupMenuManager;

class ReplyItemClickListener implements View.OnClickListener {
	final PostCommentItemReplyItemView itemView;

	ReplyItemClickListener(PostCommentItemReplyItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		PopupMenuManager.getInstance(itemView.getContext()).show(itemView.getContext(), itemView.contentText, new ReplyItemMenuListener( this));
	}
}
