/*
 * Handles the chosen entry of a comment item's popup menu, reaching the item's comment, clipboard
 * and adapter through the parent click listener. Tag 0 posts a reply event, tag 1 copies text to
 * the clipboard and logs an analytics event, and tag 2 posts a report event; other tags do
 * nothing. Each posted event is stamped with the adapter's event key via setData.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.content.ClipData;
import android.view.View;
import android.widget.TextView;

import com.lorrorex.libs.widget.popup.OnPopupItemClickListener;
import com.lorrorex.zixun.LogKeys;
import com.lorrorex.zixun.bean.eventbus.home.ArticlePopReportEvent;
import com.lorrorex.zixun.bean.eventbus.home.PostCommentReplyEvent;
import com.lorrorex.zixun.net.result.home.Comments;
import com.lorrorex.zixun.util.ContentKind;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

class PostCommentItemMenuListener implements OnPopupItemClickListener {
	final PostCommentItemClickListener parentListener;

	PostCommentItemMenuListener(PostCommentItemClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onItemClick(View viewOnly, int position, View viewParent, int tag) {
		switch (tag) {
			case 0:
				ContentKind eventKind = ContentKind.comment;
				Comments.Replys replys = null;
				// There are three outcomes: a null replys gives a comment event with no reply; a
				// non-empty list gives a reply event aimed at its first entry; an empty, non-null
				// list matches neither branch and keeps the comment defaults set above.
				if (parentListener.itemContent.comment.replys == null) {
					eventKind = ContentKind.comment;
				} else if (parentListener.itemContent.comment.replys != null && parentListener.itemContent.comment.replys.size() > 0) {
					eventKind = ContentKind.reply;
					replys = parentListener.itemContent.comment.replys.get(0);
				}
				EventBus.getDefault().post(PostCommentReplyEvent.create(parentListener.itemContent.comment, replys, eventKind).setData(parentListener.itemContent.adapterOperation.getEventKey()));
				break;
			case 1:
				// Copies the text of the tapped view itself (viewOnly), whereas the report case
				// below reads viewParent.
				ClipData replyData = ClipData.newPlainText("text", ((TextView) viewOnly).getText().toString());
				parentListener.itemContent.clipboard.setPrimaryClip(replyData);
				MobclickAgent.onEvent(parentListener.itemContent.getContext(), LogKeys.copyComment);
				break;
			case 2:
				String reportContentTxt = ((TextView) viewParent).getText().toString();
				ContentKind type = ContentKind.comment;
				// -1 marks a report on the top-level comment; only an is_reply item replaces it
				// with the first reply's reply_id, so replys must then hold at least one entry.
				int reportCommentId = -1;
				if (parentListener.itemContent.comment.is_reply) {
					type = ContentKind.reply;
					reportCommentId = parentListener.itemContent.comment.replys.get(0).reply_id;
				}
				EventBus.getDefault().post(ArticlePopReportEvent.create(parentListener.itemContent.comment.article_id, parentListener.itemContent.comment.comment_id, reportCommentId, reportContentTxt, type).setData(parentListener.itemContent.adapterOperation.getEventKey()));
				break;
		}
	}
}
