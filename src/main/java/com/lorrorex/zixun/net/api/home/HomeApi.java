/*
 * Static helpers that build and send the HTTP requests for articles, comments, replies, tags,
 * banners and reading interests. A method fills a URL template from ApiUrls with its arguments,
 * often adds the session id taken from UserManager at call time, and picks a GET or multipart
 * builder typed by the expected result class. Every method tags the request with the given
 * Activity, enqueues it with the caller's listener and returns the builder that enqueue hands
 * back. No state is kept between calls, so the methods can be called in any order.
 */
package com.lorrorex.zixun.net.api.home;

import android.app.Activity;
import android.net.Uri;

import com.lorrorex.libs.util.DeviceUtils;
import com.lorrorex.zixun.net.api.ApiUrls;
import com.lorrorex.zixun.net.request.GetRequestBuilder;
import com.lorrorex.zixun.net.request.MultipartRequestBuilder;
import com.lorrorex.zixun.net.request.RequestBuilder;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.BaseResult;
import com.lorrorex.zixun.net.result.home.AgeTags;
import com.lorrorex.zixun.net.result.home.ArticleCollect;
import com.lorrorex.zixun.net.result.home.ArticleConfig;
import com.lorrorex.zixun.net.result.home.ArticleDetail;
import com.lorrorex.zixun.net.result.home.ArticleList;
import com.lorrorex.zixun.net.result.home.BannerList;
import com.lorrorex.zixun.net.result.home.CommentSave;
import com.lorrorex.zixun.net.result.home.Comments;
import com.lorrorex.zixun.net.result.home.HotTags;
import com.lorrorex.zixun.net.result.home.SearchList;
import com.lorrorex.zixun.util.ContentKind;
import com.lorrorex.zixun.util.UserManager;

import java.util.HashMap;

/**
 * <p/>
 * 文章相关API
 */
public class HomeApi {
    /**
     * 获取文章列表
     * @param activity
     * @param page 页码
     * @param pageSize 每页大小
     * @param resultListener
     * @return
     */
    public static RequestBuilder<ArticleList> getArticleList(Activity activity, int page, int pageSize, ResultListener<ArticleList> resultListener) {
        // A page of zero or below is raised to 1, so page 0 or -3 requests page 1; pageSize is not
        // checked and goes through as given.
        if(page <= 0) {
            page = 1;
        }

        StringBuffer sb = new StringBuffer();
        // The template receives page and then pageSize, in that order, so page 2 with size 20
        // fills the first two placeholders as 2 and 20.
        sb.append(String.format(ApiUrls.articleListUrl, page, pageSize));
        String sId = UserManager.getInstance().getSessionId();
        // The sid pair is joined with '&' after the formatted template; a null or empty session id
        // leaves the URL as formatted, so the list is fetched with no session.
        if(sId != null && sId.length() > 0) {
            sb.append("&sid=" + sId);
        }
        // The class passed to the builder sets the result type the listener receives.
        return new GetRequestBuilder<ArticleList>(ArticleList.class).setUrl(sb.toString()).setTag(activity).enqueue(resultListener);
    }

    /**
     * 获取文章详情接口
     *
     * @param activity
     * @param resultListener
     * @return
     */
    public static RequestBuilder<ArticleDetail> getArticleDetail(Activity activity, int articleId, ResultListener<ArticleDetail> resultListener) {
        StringBuffer sb = new StringBuffer();
        // Only the article id fills the template; the session id is then added under the same
        // non-empty rule as the list call.
        sb.append(String.format(ApiUrls.articleDetailUrl, articleId));
        String sId = UserManager.getInstance().getSessionId();
        if(sId != null && sId.length() > 0) {
            sb.append("&sid=" + sId);
        }
        return new GetRequestBuilder<ArticleDetail>(ArticleDetail.class).setUrl(sb.toString()).setTag(activity).enqueue(resultListener);
    }

    /**
     * Query keys used by the praise and report calls to say which target an id belongs to.
     */
    public static final String ARTICLE_ID = "article_id";
    public static final String COMMENT_ID = "comment_id";
    public static final String REPLY_ID = "reply_id";

    /**
     * 赞文章，评论，回复
     *
     * @param activity
     * @param id            点赞对象的id（回复时传递reply_id）
     * @param praiseType    0：反赞；1：赞
     * @param contentKind   点赞类型
     * @param resultListener
     * @return
     */
    public static RequestBuilder<BaseResult> sendTargetAction(Activity activity, int id, int praiseType, ContentKind contentKind, ResultListener<BaseResult> resultListener) {
        // Unlike the list and detail calls, the session id goes into the template whatever its
        // value, with no null or empty check.
        String sId = UserManager.getInstance().getSessionId();
        StringBuffer sb = new StringBuffer();
        // Template arguments are praiseType and then sId; the target id is not in the template but
        // is added by the switch below.
        sb.append(String.format(ApiUrls.articlePraiseUrl, praiseType, sId));
        // Exactly one key is added for the given kind; a kind without a case here adds no id, and
        // a null contentKind throws NullPointerException at the switch.
        switch (contentKind) {
            case article:
                sb.append("&" + ARTICLE_ID + "=").append(id);
                break;
            case comment:
                sb.append("&" + COMMENT_ID + "=").append(id);
                break;
            case reply:
                sb.append("&" + REPLY_ID + "=").append(id);
                break;
        }
        return new GetRequestBuilder<BaseResult>(BaseResult.class).setUrl(sb.toString()).setTag(activity).enqueue(resultListener);
    }

    /**
     * 赞、踩、分享、举报操作
     *
     * @param activity
     * @param articleId
     * @param commentId
     * @param replyId
     * @param reportType
     * @param contentKind
     * @param resultListener
     * @return
     */
    public static RequestBuilder<BaseResult> sendCommentAction(Activity activity, int articleId, int commentId, int replyId, String reportType, ContentKind contentKind, ResultListener<BaseResult> resultListener) {
        String sId = UserManager.getInstance().getSessionId();
        StringBuffer sb = new StringBuffer();
        // reportType is percent-encoded with Uri.encode so spaces, '&' or non-ASCII text cannot
        // split the query; sId is inserted without encoding.
        sb.append(String.format(ApiUrls.articleReportUrl, Uri.encode(reportType), sId));
        // Ids accumulate with depth: article sends only article_id, comment adds comment_id, and
        // reply sends all three, so reply with 5, 12 and 30 appends
        // &article_id=5&comment_id=12&reply_id=30. Ids beyond the kind's depth are ignored.
        switch (contentKind) {
            case article:
                sb.append("&" + ARTICLE_ID + "=").append(articleId);
                break;
            case comment:
                sb.append("&" + ARTICLE_ID + "=").append(articleId);
                sb.append("&" + COMMENT_ID + "=").append(commentId);
                break;
            case reply:
                sb.append("&" + ARTICLE_ID + "=").append(articleId);
                sb.append("&" + COMMENT_ID + "=").append(commentId);
                sb.append("&" + REPLY_ID + "=").append(replyId);
                break;
        }
        return new GetRequestBuilder<BaseResult>(BaseResult.class).setUrl(sb.toString()).setTag(activity).enqueue(resultListener);
    }

    /**
     * 添加或取消收藏
     *
     * @param activity
     * @param articleId 文章id
     * @param collect   true添加收藏，false取消收藏
     * @param resultListener
     * @return
     */
    public static RequestBuilder<ArticleCollect> collectArticle(Activity activity, int articleId, boolean collect, ResultListener<ArticleCollect> resultListener) {
        String sId = UserManager.getInstance().getSessionId();
        StringBuffer sb = new StringBuffer();
        // Arguments fill the template in the order articleId, sId, collect; the session id is not
        // checked for null or empty here.
        sb.append(String.format(ApiUrls.articleCollectUrl, articleId, sId, collect));
        return new GetRequestBuilder<ArticleCollect>(ArticleCollect.class).setUrl(sb.toString()).setTag(activity).enqueue(resultListener);
    }

    /**
     * 获取文章轮播图列表
     *
     * @param activity
     * @param resultListener
     * @return
     */
    public static RequestBuilder<BannerList> getBannerList(Activity activity, ResultListener<BannerList> resultListener) {
        // A fixed URL with no parameters and no session id.
        return new GetRequestBuilder<BannerList>(BannerList.class).setUrl(ApiUrls.articleBannerListUrl).setTag(activity).enqueue(resultListener);
    }

    /**
     * 文章搜索
     *
     * @param activity
     * @param tagId 标签id
     * @param page 页码
     * @param pageSize 每页大小
     * @param resultListener
     * @return
     */
    public static RequestBuilder<SearchList> searchArticles(Activity activity, String tagId, int page, int pageSize, ResultListener<SearchList> resultListener) {
        StringBuffer sb = new StringBuffer();
        // The tag id is percent-encoded; page is not raised to 1 here, so a page of 0 reaches the
        // server as 0.
        sb.append(String.format(ApiUrls.articleSearchUrl, Uri.encode(tagId), page, pageSize));
        return new GetRequestBuilder<SearchList>(SearchList.class).setUrl(sb.toString()).setTag(activity).enqueue(resultListener);
    }

    /**
     * Form field names for the interest submission body.
     */
    public static final String DID = "did";
    public static final String INTEREST = "interest";

    /**
     * 提交资讯兴趣
     *
     * @param activity
     * @param interest
     * @param resultListener
     * @return
     */
    public static RequestBuilder<BaseResult> submitInterest(Activity activity, String interest, ResultListener<BaseResult> resultListener) {
        // The device id from DeviceUtils, not the session id, identifies the sender, and both
        // values go in the multipart body rather than the URL.
        String did = DeviceUtils.getDeviceId(activity);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(DID, did);
        params.put(INTEREST, interest);
        return new MultipartRequestBuilder<BaseResult>(BaseResult.class).setUrl(ApiUrls.pushZxInterestUrl).setParams(params).setTag(activity).enqueue(resultListener);
    }

    /**
     * Form key for comment or reply text, the content field that the saveComment and saveReply
     * params carry.
     */
    public static final String CONTENT = "content";

    /**
     * 新发表评论
     * @param activity
     * @param params
     *      必传参数：article_id（文章id）content（评论内容最长100字）
     *      非必传参数：tags（标签绑定关系，复数用英文","隔开）
                   images（评论的图片）首图片前缀images[]，优先与tag_id同时传递，可传多张图片，前缀递增即可
                  tag_id（标签id选填）首标签前缀tag_id[]，也可以填字母英文，可传多个标签，前缀递增即可
     * @param resultListener
     * @return
     */
    public static RequestBuilder<CommentSave> saveComment(Activity activity, HashMap<String, String> params, ResultListener<CommentSave> resultListener) {
        String sId = UserManager.getInstance().getSessionId();
        // Only the session id goes into the URL; every other field comes from the caller's map,
        // which goes out as it is, with no check for the required keys.
        String url = String.format(ApiUrls.articleCommentSaveUrl, sId);
        // The builder is built first and enqueued on the next line, which gives the same request
        // as chaining enqueue directly.
        RequestBuilder<CommentSave> multipartRequestBuilder = new MultipartRequestBuilder<CommentSave>(CommentSave.class).setUrl(url).setParams(params).setTag(activity);
        return multipartRequestBuilder.enqueue(resultListener);
    }

    /**
     * 获取文章配置信息
     * @param activity
     * @param articleId
     * @param resultListener
     * @return
     */
    public static RequestBuilder<ArticleConfig> getArticleConfig(Activity activity, int articleId , ResultListener<ArticleConfig> resultListener) {
        StringBuffer sb = new StringBuffer();
        // Same pattern as the detail call: article id in the template, then the sid pair only when
        // a non-empty session id exists.
        sb.append(String.format(ApiUrls.articleConfigUrl, articleId));
        String sId = UserManager.getInstance().getSessionId();
        if(sId != null && sId.length() > 0) {
            sb.append("&sid=" + sId);
        }
        return new GetRequestBuilder<ArticleConfig>(ArticleConfig.class).setUrl(sb.toString()).setTag(activity).enqueue(resultListener);
    }

    /**
     * 获取所有的年龄段标签列表
     *
     * @param activity
     * @param resultListener
     * @return
     */
    public static RequestBuilder<AgeTags> getAgeTags(Activity activity, ResultListener<AgeTags> resultListener) {
        // A fixed URL with no parameters and no session id.
        return new GetRequestBuilder<AgeTags>(AgeTags.class).setUrl(ApiUrls.ageTagsUrl).setTag(activity).enqueue(resultListener);
    }

    /**
     * 新发表回复
     * @param activity
     * @param params
     *      必传参数：article_id（文章id），comment_id（评论id），content（回复内容最长100字）
     *      非必传参数：images（回复的图片）；tags（标签绑定关系，复数用英文","隔开）；reply_to_id（回复给用户通讯ID）
                reply_to_name（回复给用户的用户名）；reply_to_content（回复给用户的内容）
                reply_to_article_id（回复的指定文章ID）；
     * @param resultListener
     * @return
     */
    public static RequestBuilder<CommentSave> saveReply(Activity activity, HashMap<String, String> params, ResultListener<CommentSave> resultListener) {
        String sId = UserManager.getInstance().getSessionId();
        // The same flow as saveComment but against the reply URL; the map must already hold the
        // article, comment and content fields, since nothing here adds or checks them.
        String url = String.format(ApiUrls.articleReplySaveUrl, sId);
        RequestBuilder<CommentSave> multipartRequestBuilder = new MultipartRequestBuilder<CommentSave>(CommentSave.class).setUrl(url).setParams(params).setTag(activity);
        return multipartRequestBuilder.enqueue(resultListener);
    }
    /**
     * 获取评论列表
     * @param articleId
     * @param page
     * @param pageSize
     * @param resultListener
     * @return
     */
    public static RequestBuilder<Comments> getComments(Activity activity, int articleId, int page, int pageSize, ResultListener<Comments> resultListener) {
        StringBuffer sb = new StringBuffer();
        // The page is raised to 1 before formatting, so the template gets the corrected value; the
        // arguments go in the order articleId, page, pageSize.
        if(page <= 0) {
            page = 1;
        }
        sb.append(String.format(ApiUrls.articleCommentListUrl, articleId, page, pageSize));
        String sId = UserManager.getInstance().getSessionId();
        if(sId != null && sId.length() > 0) {
            // The session id is optional, as in the list call.
            sb.append("&sid=" + sId);
        }
        return new GetRequestBuilder<Comments>(Comments.class).setUrl(sb.toString()).setTag(activity).enqueue(resultListener);
    }

    /**
     * 获取所有热门标签
     *
     * @param activity
     * @param resultListener
     * @return
     */
    public static RequestBuilder<HotTags> getHotTags(Activity activity, ResultListener<HotTags> resultListener) {
        // A fixed URL with no parameters and no session id, like the banner and age-tag calls.
        return new GetRequestBuilder<HotTags>(HotTags.class).setUrl(ApiUrls.hotTagsUrl).setTag(activity).enqueue(resultListener);
    }

}
