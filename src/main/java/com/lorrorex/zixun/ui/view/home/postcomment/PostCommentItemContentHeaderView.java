/*
 * Header strip of a comment row showing avatar, name, time and like state, taken from the comment
 * or, when it has replies, from its first reply. Times in the data are in seconds and are
 * multiplied by 1000 before they are compared with the clock or formatted by DateUtils. The like
 * button is wired to onClick only while the comment is not praised. onClick forwards to the
 * CommentItemOperation and picks the reply id when a first reply exists. bindComment stores the
 * position and comment and redraws; the views come from onFinishInflate.
 */
package com.lorrorex.zixun.ui.view.home.postcomment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.libs.image.loader.DraweeImageLoader;
import com.lorrorex.libs.util.DateUtils;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.home.Comments;
import com.lorrorex.zixun.ui.adapter.CommentItemOperation;
import com.lorrorex.zixun.util.ContentKind;

public class PostCommentItemContentHeaderView extends LinearLayout implements View.OnClickListener {
    private Comments.Comment comment;
    private TextView userName;
    private TextView dateText;
    private SimpleDraweeView userIcon;
    private View likeButton;
    private TextView likeCount;
    private ImageView praiseImage;
    private int position;
    /**
     * Three minutes in milliseconds (180000). Anything at most this old shows the just-now label.
     */
    private int recentThresholdMillis = 3 * 60 * 1000;
    private CommentItemOperation adapterOperation;

    public PostCommentItemContentHeaderView(Context context) {
        super(context);
    }

    public PostCommentItemContentHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        userIcon = (SimpleDraweeView) findViewById(R.id.postcomment_item_header_user_icon);
        userName = (TextView) findViewById(R.id.postcomment_item_header_user_name);
        dateText = (TextView) findViewById(R.id.postcomment_item_header_date);
        likeButton = findViewById(R.id.postcomment_item_header_like);
        likeCount = (TextView) findViewById(R.id.postcomment_item_header_liketotal);
        praiseImage = (ImageView) findViewById(R.id.postcomment_item_header_praise_img);
    }

    /**
     * The like image and count are made visible first, so a null comment leaves them shown with
     * their previous content.
     */
    private void updateHeader() {
        praiseImage.setVisibility(VISIBLE);
        likeCount.setVisibility(VISIBLE);
        if (this.comment != null) {
            String date;
            long date_time;
            // When a first reply is present, it supplies the avatar, name and time instead of the
            // comment's own.
            if (this.comment.replys != null && this.comment.replys.size() > 0) {
                Comments.Replys latestReply = this.comment.replys.get(0);
                if (latestReply != null) {
                    // A missing icon or URL falls back to the placeholder drawable, so the view
                    // does not keep an earlier avatar.
                    if (latestReply.user_icon != null && latestReply.user_icon.url != null) {
                        DraweeImageLoader request = new DraweeImageLoader(getContext(), this.userIcon, latestReply.user_icon.url);
                        request.setRoundAsCircle(true).setPlaceholder(getResources().getDrawable(R.drawable.user_info_fragment_user_icon)).setBorderEnabled(true).setBorderWidth(1).setBorderColor(getContext().getResources().getColor(R.color.common_color_cccccc)).load();
                    } else {
                        this.userIcon.setImageResource(R.drawable.user_info_fragment_user_icon);
                    }
                }
                this.userName.setText(TextUtils.isEmpty(latestReply.user_name) ? getResources().getString(R.string.defult_user_name) : latestReply.user_name);
                date_time = latestReply.create_time;
                // create_time is in seconds. Example: now is 1,000,000,000 ms and create_time is
                // 999,900 s, so the gap is 1,000,000,000 - 999,900,000 = 100,000 ms. That is at
                // most 180,000, so the just-now label shows. A future time gives a negative gap
                // and shows it too.
                if (System.currentTimeMillis() - (date_time * 1000) <= ((long) recentThresholdMillis)) {
                    date = "刚刚";
                } else {
                    String time = DateUtils.formatDateMinute(date_time * 1000);
                    // A non-positive timestamp replaces the formatted text with the unknown label;
                    // it still passes through formatDateMinute first.
                    if (date_time <= 0) {
                        time = "未知";
                    }
                    date = time;
                }
                this.dateText.setText(date);
            } else {
                if (this.comment.user_icon != null && this.comment.user_icon.url != null) {
                    DraweeImageLoader request = new DraweeImageLoader(getContext(), this.userIcon, this.comment.user_icon.url);
                    request.setRoundAsCircle(true).setPlaceholder(getResources().getDrawable(R.drawable.user_info_fragment_user_icon)).setBorderEnabled(true).setBorderWidth(1).setBorderColor(getContext().getResources().getColor(R.color.common_color_cccccc)).load();
                } else {
                    this.userIcon.setImageResource(R.drawable.user_info_fragment_user_icon);
                }

                this.userName.setText(TextUtils.isEmpty(this.comment.user_name) ? getResources().getString(R.string.defult_user_name) : this.comment.user_name);
                // Without replies, the comment's own comment_time is used.
                date_time = this.comment.comment_time;
                if (!(this.comment.replys == null || this.comment.replys.size() <= 0)) {
                    int replySize = this.comment.replys.size();
                    Comments.Replys replyItem = this.comment.replys.get(replySize - 1);
                    if (replyItem != null) {
                        date_time = replyItem.create_time;
                    }
                }

                if (System.currentTimeMillis() - (date_time * 1000) <= ((long) recentThresholdMillis)) {
                    date = "刚刚";
                } else {
                    String time = DateUtils.formatDateMinute(date_time * 1000);
                    if (date_time <= 0) {
                        time = "未知";
                    }
                    date = time;
                }
                this.dateText.setText(date);
            }

            // A praised comment shows its count in the highlight color even when it is zero. The
            // button's listener is removed, so no second like is sent from here.
            if (this.comment.praised) {
                this.praiseImage.setSelected(true);
                this.likeCount.setText("" + this.comment.praised_count);
                this.likeCount.setTextColor(getResources().getColor(R.color.common_color_FF5252));
                this.likeCount.setVisibility(VISIBLE);
                this.likeButton.setOnClickListener(null);
                return;
            }

            praiseImage.setSelected(false);
            likeCount.setText("" + this.comment.praised_count);
            likeCount.setTextColor(getResources().getColor(R.color.common_color_969696));
            // When not praised, a count of zero or below hides the number; the grey color is set
            // either way.
            if (this.comment.praised_count <= 0) {
                likeCount.setVisibility(GONE);
            } else {
                likeCount.setVisibility(VISIBLE);
            }

            // Reattached on each unpraised bind, which undoes the null listener set for praised
            // rows.
            likeButton.setOnClickListener(this);
        }
    }

    /**
     * Does nothing without an operation. Otherwise comment must be set, since its id is read
     * without a check. Example: comment_id 10 with a first reply whose reply_id is 4 sends (4,
     * reply); with no replies it sends (10, comment). The like image, count and button are passed
     * along with the target.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.postcomment_item_header_like:
                if (this.adapterOperation != null) {
                    int target_id = this.comment.comment_id;
                    ContentKind target_type = ContentKind.comment;
                    if (!(this.comment.replys == null || this.comment.replys.size() <= 0)) {
                        Comments.Replys replyItem = this.comment.replys.get(0);
                        if (replyItem != null) {
                            target_type = ContentKind.reply;
                            target_id = replyItem.reply_id;
                        }
                    }
                    this.adapterOperation.onItemPraise(this.position, target_id, target_type, this.praiseImage, this.likeCount, this.likeButton);
                    return;
                }
                return;
            default:
                return;
        }
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setCommentAdapterItemOpertion(CommentItemOperation operation) {
        this.adapterOperation = operation;
    }

    public void bindComment(int position, Comments.Comment comment) {
        this.position = position;
        this.comment = comment;
        updateHeader();
    }
}
