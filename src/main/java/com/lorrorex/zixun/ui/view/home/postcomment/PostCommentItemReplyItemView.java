/*
 * One line in a comment's reply list, drawn as a single TextView with colored name spans.
 * bindReply stores the comment and reply, then picks a layout by whether comment.replys is empty.
 * When it is empty, the line is the replier, the reply label, the replied-to name, a colon and the
 * reply text, with both names colored. Otherwise the line is the comment author's name, a colon
 * and comment_content, with only the name colored. The default and anonymous names are loaded in
 * onFinishInflate, so bindReply must come after inflation.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.Comments;
import com.lorrorex.zixun.ui.adapter.CommentItemOperation;

public class PostCommentItemReplyItemView extends RelativeLayout {
    Comments.Replys reply;
    Comments.Comment comment;
    TextView contentText;
    CommentItemOperation adapterOperation;
    private String defaultUserName;
    private String anonymousName;

    private final String replyLabel = " 回复 ";
    ClipboardManager clipboard;
    private Context hostContext;
    private final String floorHostTag = "$_$floorhost$_$";

    public PostCommentItemReplyItemView(Context context) {
        super(context);
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public PostCommentItemReplyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.hostContext = context;
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public PostCommentItemReplyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.hostContext = context;
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void bindViews() {
        defaultUserName = getContext().getString(R.string.defult_user_name);
        anonymousName = getContext().getString(R.string.defult_anonymous_name);
        contentText = (TextView) findViewById(R.id.postcomment_item_replay_item_content);
        // Click handling goes to ReplyItemClickListener, which receives this view.
        contentText.setOnClickListener(new ReplyItemClickListener(this));
    }

    public void bindReply(Comments.Comment comment, Comments.Replys reply) {
        this.comment = comment;
        this.reply = reply;
        if (this.comment.replys == null || this.comment.replys.size() <= 0) {
            // The anonymous flag wins over any user_name, and an empty user_name falls back to the
            // default name.
            String who = reply.anonymous ? this.anonymousName : (TextUtils.isEmpty(reply.user_name) ? this.defaultUserName : reply.user_name);
            String toWho = comment.anonymous ? this.anonymousName : (TextUtils.isEmpty(comment.user_name) ? this.defaultUserName : comment.user_name);
            StringBuilder buff = new StringBuilder();
            buff.append(who).append(" 回复 ").append(toWho).append("：").append(reply.content);
            SpannableString ss = new SpannableString(buff.toString());
            ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.reply_comment_user_color));
            // Spans use character offsets into the built string. Example: who "Ann" (3) and toWho
            // "Bob" (3) give a first span over 0..3. base then becomes 3 + 4 = 7 after the
            // four-character label, so the second span covers 7..10, exactly "Bob".
            ss.setSpan(span1, 0, who.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int base = who.length();
            if (false) {
                // Offset for the floor-host marker; never applied
                base += "$_$floorhost$_$".length() + 2;
            }
            // The offset is correct only because this literal is identical to the one appended
            // above. Changing one without the other misplaces the second span.
            base += " 回复 ".length();
            ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.reply_comment_user_color));
            ss.setSpan(span2, base, base + toWho.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            contentText.setText(ss);
        } else {
            // This branch shows the comment's own name and text, and the anonymous flag is not
            // consulted.
            String nickname = TextUtils.isEmpty(comment.user_name) ? this.defaultUserName : comment.user_name;

            StringBuilder buff = new StringBuilder();
            buff.append(nickname);
            buff.append("：").append(comment.comment_content);

            SpannableString ss = new SpannableString(buff.toString());
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.reply_comment_user_color));
            // Only the nickname is colored; the full-width colon is not.
            ss.setSpan(span, 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(ss);
        }
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setCommentAdapterItemOpertion(CommentItemOperation operation) {
        this.adapterOperation = operation;
    }
}
