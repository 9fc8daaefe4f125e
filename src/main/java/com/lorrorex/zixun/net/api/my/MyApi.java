/*
 * Builds and enqueues the personal-center HTTP requests. Each static method reads the current
 * session id from UserManager and formats it, with its own arguments, into a URL template from
 * ApiUrls. It then hands that URL to a GET or multipart request builder, tags the request with the
 * calling Activity and enqueues it with the listener, returning the builder. No state is kept
 * between calls.
 */
package com.lorrorex.zixun.net.api.my;

import android.app.Activity;

import com.lorrorex.zixun.net.api.ApiUrls;
import com.lorrorex.zixun.net.request.GetRequestBuilder;
import com.lorrorex.zixun.net.request.MultipartRequestBuilder;
import com.lorrorex.zixun.net.request.RequestBuilder;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.my.Article;
import com.lorrorex.zixun.net.result.my.ArticleList;
import com.lorrorex.zixun.net.result.my.MessageList;
import com.lorrorex.zixun.net.result.my.ReplyArticle;
import com.lorrorex.zixun.net.result.my.UnReadMessage;
import com.lorrorex.zixun.net.result.my.UserIconFile;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.util.UserManager;

import java.io.File;
import java.util.HashMap;

/**
 * <p/>
 * 个人中心相关API
 */
public class MyApi {

    /**
     * 获取个人所有收藏文章
     *
     * @param activity
     * @param page           页码
     * @param pageSize       每页大小
     * @param resultListener
     * @return
     */
    public static RequestBuilder<ArticleList> getUserArticleList(Activity activity, int page, int pageSize, ResultListener<ArticleList> resultListener) {
        // Pages below 1 are clamped, so page 0 or -3 requests page 1; pageSize is passed through
        // unchecked.
        if (page <= 0) {
            page = 1;
        }
        String sId = UserManager.getInstance().getSessionId();
        String targetUrl = null;
        // With an empty session id no URL is built, and setUrl receives null; the other methods
        // here format an empty id into their URLs instead.
        if (!sId.equals("")) {
            // The template takes page, pageSize and session id in that order, e.g. page 2, size
            // 20, id "abc".
            targetUrl = String.format(ApiUrls.collectionArticleUrl, page, pageSize, sId);
        }
        return new GetRequestBuilder<ArticleList>(ArticleList.class).setUrl(targetUrl).setTag(activity).enqueue(resultListener);
    }

    /**
     * 取消收藏文章
     *
     * @param activity
     * @param articleId
     * @param resultListener
     * @return
     */
    public static RequestBuilder<Article> cancelCollectArticle(Activity activity, int articleId,
                                                     ResultListener<Article> resultListener) {
        String sId = UserManager.getInstance().getSessionId();
        StringBuffer sb = new StringBuffer();
        // The article id is appended after the session id as an extra query parameter, so the
        // template's single placeholder receives e.g. "abc&article_id=42".
        sb.append(sId + "&article_id=" + articleId);
        String url = String.format(ApiUrls.delCollectionArticleUrl, sb.toString());
        return new GetRequestBuilder<Article>(Article.class).setUrl(url).setTag(activity)
                .enqueue(resultListener);
    }

    /**
     * 检测未读消息数
     *
     * @param activity
     * @param resultListener
     * @return
     */
    public static RequestBuilder<UnReadMessage> getUnReadMessage(Activity activity, ResultListener<UnReadMessage> resultListener) {
        String sId = UserManager.getInstance().getSessionId();
        // Only the session id fills this template; no paging applies to the unread count.
        String url = String.format(ApiUrls.newMsgUrl, sId);
        return new GetRequestBuilder<UnReadMessage>(UnReadMessage.class).setUrl(url).setTag(activity).enqueue(resultListener);
    }

    /**
     * 上传用户头像
     *
     * @param activity
     * @param file
     * @param resultListener
     * @return
     */
    public static RequestBuilder<UserIconFile> uploadUserIcon(Activity activity, File file, ResultListener<UserIconFile> resultListener) {
        String path = file.getAbsolutePath();
        // The extension is the text after the last dot, lowercased, so "/sd/Me.JPG" gives "jpg"; a
        // path with no dot yields the whole path, which then fails the check below.
        String type = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
        // Only png and jpg pass; "jpeg" or "gif" skip the request and fall through to the null
        // return.
        if (type.equals("png") || type.equals("jpg")) {
            // The extension fills the template ahead of the session id, in that order.
            String url = String.format(ApiUrls.uploadUserIconUrl, type, UserManager.getInstance().getSessionId());
            // The image is sent in the multipart body under the form field "file", with its
            // absolute path passed alongside.
            return new MultipartRequestBuilder<UserIconFile>(UserIconFile.class).setUrl(url).addFile("file", path, file)
                    .setTag(activity).enqueue(resultListener);
        }
        // No request is enqueued and the listener is never called, so callers must check for null.
        return null;
    }

    /**
     * 修改用户信息
     *
     * @param activity
     * @param params
     * @param resultListener
     * @return
     */
    public static RequestBuilder<UserProfile> updateUserProfile(Activity activity, HashMap<String, String> params, ResultListener<UserProfile> resultListener) {
        String url = String.format(ApiUrls.setProfileUrl, UserManager.getInstance().getSessionId());
        // The profile fields go in the multipart body as form parameters, not into the URL, which
        // carries only the session id.
        return new MultipartRequestBuilder<UserProfile>(UserProfile.class).setUrl(url).setParams(params).setTag(activity).enqueue(resultListener);
    }

    /**
     * 获取消息列表
     * @param activity
     * @param page
     * @param pageSize
     * @param resultListener
     * @return
     */
    public static RequestBuilder<MessageList> getMessageList(Activity activity, int page, int pageSize, ResultListener<MessageList> resultListener) {
        if(page <= 0) {
            page = 1;
        }
        String sId = UserManager.getInstance().getSessionId();
        // Same clamping as the collection list; the template again takes page, pageSize and
        // session id in that order.
        String url = String.format(ApiUrls.myMsgUrl, page, pageSize, sId);
        return new GetRequestBuilder<MessageList>(MessageList.class).setUrl(url).setTag(activity).enqueue(resultListener);
    }

    /**
     *
     * 提交意见反馈
     * @param activity
     * @param params            problem(问题)；
                                answer(解决方案)；
                                prefer(喜欢)；
                                experience(用户体验)；
                                weibo(微博账号)；
                                weixin(微信账号)；
                                contact(其余联系方式)；
     * @param resultListener
     * @return
     */
    public static RequestBuilder<UserProfile> submitFeedBack(Activity activity, HashMap<String, String> params, ResultListener<UserProfile> resultListener) {

        String sId = UserManager.getInstance().getSessionId();
        String url = String.format(ApiUrls.suggestSaveUrl, sId);
        // The builder is fully configured before enqueue; the response is typed as UserProfile,
        // the same result class as the profile update.
        RequestBuilder<UserProfile> multipartRequestBuilder = new MultipartRequestBuilder<UserProfile>(UserProfile.class).setUrl(url).setParams(params).setTag(activity);
        return multipartRequestBuilder.enqueue(resultListener);
    }

    /**
     * 我跟呆们，我的回复，我的收藏相关
     * @param activity
     * @param params    article_id（文章ID）required；
                        comment_id（评论ID）optional；
                        target_page（打开页），值为tag，article，followers，collection，reply；required；
                        target_tab（指定的标签，适用于target_page值为tag的情况）optional；
                        target_module（指使模块名，适用于target_page值为comment的情况）optional； comment=评论；reply = 回复；
                        openid（文章作者的通信ID）optional；

     * @param resultListener
     * @return
     */
    public static RequestBuilder<ReplyArticle> replyArticle(Activity activity, HashMap<String, String> params, ResultListener<ReplyArticle> resultListener) {
        String sId = UserManager.getInstance().getSessionId();
        String url = String.format(ApiUrls.articleReplySaveUrl, sId);
        // Same pattern as feedback: the documented keys such as article_id and target_page travel
        // as multipart form fields, while the URL carries only the session id.
        RequestBuilder<ReplyArticle> multipartRequestBuilder = new MultipartRequestBuilder<ReplyArticle>(ReplyArticle.class).setUrl(url).setParams(params).setTag(activity);
        return multipartRequestBuilder.enqueue(resultListener);
    }
}
