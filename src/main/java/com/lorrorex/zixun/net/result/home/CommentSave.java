/*
 * Reply carrying a list of Comments.Comment entries beside the common status.
 */
package com.lorrorex.zixun.net.result.home;

import com.lorrorex.zixun.net.result.BaseResult;

import java.util.List;

public class CommentSave extends BaseResult {
    public List<Comments.Comment> comments;
}
