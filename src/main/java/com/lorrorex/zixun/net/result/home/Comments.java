/*
 * Holds two comment lists that are read as one sequence, with hot_comments first and then
 * comments. size and getCommentInfo treat a null list as empty, so a reply may omit either list.
 * Both addMore methods write only to comments and create that list when it is absent.
 */
package com.lorrorex.zixun.net.result.home;

import com.lorrorex.zixun.net.result.BaseResult;
import com.lorrorex.zixun.net.result.user.UserIcon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表: 先热门评论, 后全部评论.
 */
public class Comments extends BaseResult {
    public List<Comment> hot_comments;
    public List<Comment> comments;

    private static int count(List<Comment> list) {
        return list == null ? 0 : list.size();
    }

    public int size() {
        return count(hot_comments) + count(comments);
    }

    /**
     * Maps a flat position to one list: with 3 hot comments, position 2 reads hot_comments[2] and
     * position 5 reads comments[2]; position must be below size().
     */
    public Comment getCommentInfo(int position) {
        int hot = count(hot_comments);
        return position < hot ? hot_comments.get(position) : comments.get(position - hot);
    }

    /**
     * The index counts within comments only, not the combined sequence, so it must lie between 0
     * and comments.size().
     */
    public void addMore(int position, Comment comment) {
        if (comments == null) {
            comments = new ArrayList<>();
        }
        comments.add(position, comment);
    }

    /**
     * Appends a later page; a null page, or one without a comments list, changes nothing, and its
     * hot_comments are not added.
     */
    public void addMore(Comments more) {
        if (more == null || more.comments == null) {
            return;
        }
        if (comments == null) {
            comments = new ArrayList<>();
        }
        comments.addAll(more.comments);
    }

    public class Comment implements Serializable {
        public int article_id;
        public int comment_id;
        public String comment_content;
        public long comment_time;
        public boolean is_reply;
        public int reply_id;
        public String user_id;
        public String user_name;
        public UserIcon user_icon;
        public boolean anonymous;
        public int praised_count;
        public boolean praised;
        public List<Replys> replys;
    }

    public class Replys implements Serializable {
        public int comment_id;
        public int reply_id;
        public String content;
        public long create_time;
        public String user_id;
        public String user_name;
        public UserIcon user_icon;
        public boolean anonymous;
    }
}
