/*
 * Handles the chosen popup entry for a reply row, using the row view reached through the parent
 * click listener. Tag 0 builds and posts a reply event, tag 1 copies the tapped text and logs an
 * analytics event, and tag 2 posts a report event always typed as reply; other tags are ignored.
 * Every posted event is stamped with the adapter's event key.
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

import java.util.ArrayList;

class ReplyItemMenuListener implements OnPopupItemClickListener {
	final ReplyItemClickListener parentListener;

	ReplyItemMenuListener(ReplyItemClickListener itemClickListener) {
		this.parentListener = itemClickListener;
	}

	@Override
	public void onItemClick(View viewOnly, int position, View viewParent, int tag) {
		switch (tag) {
			case 0:
				//回复的评论。。。编辑框显示的是回复他的，这里需要传给编辑框的内容的话，就必须当他在comment的级别了.
				Comments.Comment reReplyItem = parentListener.itemView.comment;
				ContentKind eventKind = ContentKind.comment;
				Comments.Replys replys = null;
				// For a non-reply row nothing is rebuilt: the event carries the row's own comment,
				// a null replys and the comment kind.
				if (parentListener.itemView.comment.is_reply) {
					eventKind = ContentKind.reply;
					replys = parentListener.itemView.comment.replys.get(0);
					// For a reply row the roles swap: the first replys entry becomes a new
					// top-level Comment, and the row's own comment becomes its single reply.
					reReplyItem = new Comments().new Comment();
					//您评论他的话:您---其他人.content 评论 当前id_content:其他人,当前id_name:自己
					if (replys != null) {
						reReplyItem.comment_id = replys.comment_id;
						reReplyItem.comment_content = replys.content;
						reReplyItem.comment_time = replys.create_time;
						reReplyItem.is_reply = parentListener.itemView.comment.is_reply;
						reReplyItem.reply_id = replys.reply_id;
						reReplyItem.user_id = replys.user_id;
						reReplyItem.user_name = replys.user_name;
						reReplyItem.user_icon = replys.user_icon;
					}
					//自己的东西
					replys = new Comments().new Replys();
					replys.comment_id = parentListener.itemView.comment.comment_id;
					replys.content = parentListener.itemView.comment.comment_content;
					replys.create_time = parentListener.itemView.comment.comment_time;
					replys.reply_id = parentListener.itemView.comment.reply_id;
					replys.user_id = parentListener.itemView.comment.user_id;
					replys.user_name = parentListener.itemView.comment.user_name;
					replys.user_icon = parentListener.itemView.comment.user_icon;
					// A fresh list replaces any replys the copied item had, leaving exactly one
					// entry.
					reReplyItem.replys = new ArrayList<>();
					reReplyItem.replys.add(replys);

				}
				// Example: a row comment by B with is_reply true and replys[0] written by A gives
				// an event whose Comment holds A's content and user, with replys [B's content] and
				// kind reply.
				EventBus.getDefault().post(PostCommentReplyEvent.create(reReplyItem, replys, eventKind).setData(parentListener.itemView.adapterOperation.getEventKey()));
				break;
			case 1:
				ClipData commentData = ClipData.newPlainText("text", ((TextView) viewOnly).getText().toString());
				parentListener.itemView.clipboard.setPrimaryClip(commentData);
				MobclickAgent.onEvent(parentListener.itemView.getContext(), LogKeys.copyComment);
				break;
			case 2:
				String reportContent = ((TextView) viewParent).getText().toString();
				// Reports with the row comment's own reply_id and ContentKind.reply whatever
				// is_reply is, unlike the comment-item menu, which falls back to -1 and comment.
				EventBus.getDefault().post(ArticlePopReportEvent.create(parentListener.itemView.comment.article_id, parentListener.itemView.comment.comment_id, parentListener.itemView.comment.reply_id, reportContent, ContentKind.reply).setData(parentListener.itemView.adapterOperation.getEventKey()));
				break;
		}
	}
}
