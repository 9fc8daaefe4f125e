/*
 * Click handler for a comment item: shows the shared PopupMenuManager popup for the item's
 * contentText, and passes itself to a PostCommentItemMenuListener so the chosen entry can reach
 * the item's comment, clipboard and adapter.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.view.View;

import com.lorrorex.libs.widget.popup.PopupMenuManager;

class PostCommentItemClickListener implements View.OnClickListener {
	final PostCommentItemContent itemContent;

	PostCommentItemClickListener(PostCommentItemContent itemContent) {
		this.itemContent = itemContent;
	}

	@Override
	public void onClick(View v) {
		PopupMenuManager.getInstance(itemContent.getContext()).show(itemContent.getContext(), itemContent.contentText, new PostCommentItemMenuListener(this));
	}

}
