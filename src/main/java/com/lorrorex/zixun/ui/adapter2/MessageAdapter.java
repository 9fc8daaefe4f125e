/*
 * Adapter for the user's message list, one row per sender reply with avatar, name, time, text and
 * the referenced title. Each row's reply button carries its Message as a view tag. The one onClick
 * handler reads that tag, logs an analytics event and opens PostCommentActivity aimed at that
 * message.
 */
package com.lorrorex.zixun.ui.adapter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.libs.image.loader.DraweeImageLoader;
import com.lorrorex.zixun.LogKeys;
import com.lorrorex.zixun.R;
import com.lorrorex.zixun.net.result.my.Message;
import com.lorrorex.zixun.ui.activity.home.PostCommentActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息: 谁回复了我, 回复的内容, 被回复的内容; 可以直接回复.
 */
public class MessageAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private final List<Message> messages = new ArrayList<>();

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    public void addMessages(List<Message> more) {
        messages.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_message, parent, false);
        }
        // An empty sender name shows the default name, is_reply picks reply_title over
        // msg_content, and an empty comment_title shows article_title instead.
        Message message = messages.get(position);
        SimpleDraweeView icon = (SimpleDraweeView) view.findViewById(R.id.myMessage_item_replyIcon);
        // A missing icon or empty url falls back to the default avatar; setting it explicitly also
        // replaces an image left by a recycled row.
        if (message.sender_icon != null && !TextUtils.isEmpty(message.sender_icon.url)) {
            new DraweeImageLoader(context, icon, message.sender_icon.url).setRoundAsCircle(true).load();
        } else {
            icon.setImageResource(R.drawable.user_info_fragment_user_icon);
        }
        ((TextView) view.findViewById(R.id.myMessage_item_replyName)).setText(
                TextUtils.isEmpty(message.sender_name) ? context.getString(R.string.defult_user_name) : message.sender_name);
        ((TextView) view.findViewById(R.id.myMessage_item_replyTime)).setText(message.getMsgTime());
        ((TextView) view.findViewById(R.id.myMessage_item_replyContent)).setText(
                message.is_reply ? message.reply_title : message.msg_content);
        ((TextView) view.findViewById(R.id.myMessage_item_content)).setText(
                TextUtils.isEmpty(message.comment_title) ? message.article_title : message.comment_title);
        // The tag is reset on every bind, so a recycled row never replies to the message it showed
        // before.
        View reply = view.findViewById(R.id.myMessage_item_replayBtn);
        reply.setTag(message);
        reply.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(context, LogKeys.replyXiaoxiLog);
        Message message = (Message) v.getTag();
        Intent intent = new Intent(context, PostCommentActivity.class);
        // The extras carry the article, comment and reply ids of this message; the receiver is
        // this message's sender, since the user answers them.
        intent.putExtra("article_id", message.acticle_id);
        intent.putExtra("comment_id", message.comment_id);
        intent.putExtra("reply_id", message.reply_id);
        intent.putExtra("receiver_name", message.sender_name);
        context.startActivity(intent);
    }
}
