/*
 * Defines the string constants tied to the user actions named in the section comments. Each field
 * is a public static String and is read as LogKeys.name with no instance. Values in one group
 * share a suffix, and some names appear twice under different identifiers but hold the same
 * string.
 */
package com.lorrorex.zixun;

/**
 * No constructor is declared, so the default one exists, but every member is static and needs no
 * object.
 */
public class LogKeys {

    /**
     * These five values reappear later under names ending in Log, so either name yields the same
     * string.
     */
    public static String paperCollection ="paperclllection";
    public static String myInformation="myinformation";
    public static String replyXiaoxi="reply_xiaoxi";
    public static String feedback="feedback";
    public static String setup="setup";

    /**
     * The trailing digit is part of each value, so the three entries stay distinct keys.
     */
    public static String focusImage1="jiaodiantu1";
    public static String focusImage2="jiaodiantu2";
    public static String focusImage3="jiaodiantu3";
    public static String searchHome="sousuo_shouye";
    public static String timeHome="time_shouye";
    public static String commentIconHome="commenticon_shouye";
    public static String praiseIconHome="praiseicon_shouye";
    public static String typeIconHome="typeicon_shouye";
    public static String cardHome="card_shouye";

    //首页-帖子详情
    public static String typeIconArticle="typeicon_zhengwen";
    /**
     * Values in this group end in one shared suffix, which keeps them apart from same-action keys
     * in other groups such as praiseIconHome.
     */
    public static String shareArticle="share_zhengwen";
    public static String relatedTagArticle="relatedtag_zhengwen";
    public static String relatedNewsArticle="relatednews_zhengwen";
    public static String praiseIconArticle="praiseicon_zhengwen";
    public static String replyArticle="reply_zhengwen";
    public static String commentIconArticle="commenticon_zhengwen";
    public static String accusationArticle="accusation_zhengwen";
    /**
     * This value alone begins with a capital letter, and Java string comparison with equals is
     * case-sensitive, so keep it exactly as written.
     */
    public static String clickViewMore="Clicktoviewmoregentie";

    //首页-帖子详情-悬浮窗
    public static String returnBar="return_bar";
    /**
     * These keys differ from the article keys only by suffix, so pass the one that matches the
     * calling screen.
     */
    public static String commentIconBar="commenticon_bar";
    public static String collectBar="clllect_bar";
    public static String shareBar="share_bar";

    //首页-点击搜索框
    public static String searchHistory="searchhistory";
    /**
     * Deleting history has its own key, separate from searchHistory, so the two never share a
     * value.
     */
    public static String deleteSearchHistory="del_searchhistory";
    public static String clickSearchResult="clicksearchresult";
    public static String cancelSearch="quxiao_search";

    //首页-帖子详情-点击"全部回复"按钮
    public static String praiseIconComment="praiseicon_pinglun";
    /**
     * These mirror the Home and Article keys with a different suffix, so all three sets stay
     * distinct strings.
     */
    public static String replyComment="reply_pinglun";
    public static String commentIconComment="commenticon_pinglun";
    public static String accusationComment="accusation_pinglun";
    public static String copyComment="copy_pinglun";

    //我-点击我的论文精选
    public static String paperCollectionLog = "paperclllection";
    //我-点击我的消息
    public static String myInformationLog = "myinformation";
    //我-点击回复消息
    public static String replyXiaoxiLog = "reply_xiaoxi";
    //我-点击意见反馈
    public static String feedbackLog = "feedback";
    //我-点击设置
    public static String setupLog = "setup";
    //首页-评论按钮
    public static String logCommentHome = "log_comment_shouye";
    //帖子详情-评论按钮
    public static String logCommentDetail = "log_comment_xiangqingye";
    //评论回复页-评论按钮
    public static String logCommentPage = "log_comment_pinglunye";
    //热门帖子页-评论按钮
    public static String logCommentHotPost = "log_comment_remengentie";
    //首页-点赞按钮
    public static String logPraiseHome = "log_praise_shouye";
    //帖子详情-点赞按钮
    public static String logPraiseDetail = "log_praise_xiangqingye";
    //评论回复页-点赞按钮
    public static String logPraiseCommentPage = "log_praise_pinglunye";
    //热门帖子页-点赞按钮
    public static String logPraiseHotPost = "log_praise_remengentie";
    //帖子详情-收藏按钮
    public static String logCollectionDetail = "log_collection_xiangqingye";
    //正文-分享按钮
    public static String logShareArticle = "log_share_zhengwen";
    //分享悬浮按钮
    public static String logShareBar = "log_share_bar";
    //我
    public static String logMy = "log_my";
    //评论回复
    public static String logReplyComment = "log_reply_pinglun";


}
