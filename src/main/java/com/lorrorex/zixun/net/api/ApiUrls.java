/*
 * Holds server endpoint templates as public static final strings, each built by joining one of
 * AppConfig's two host prefixes, currentHttpHost or currentHttpsHost, to a path and query. The %s
 * and %d markers are String.format specifiers, so arguments must be passed in the order the
 * markers appear. Every field is computed once, when the class is initialized, so a later change
 * to AppConfig's host fields does not reach these strings. Many endpoints come in variants that
 * differ only by an optional sid or a paging cursor, so a caller picks a template instead of
 * appending parameters.
 */
package com.lorrorex.zixun.net.api;

import com.lorrorex.libs.util.AppConfig;

/**
 * Api 地址 定义，使用%s占位符.
 */
public class ApiUrls {
    /** 用户模块 **/
    public static final String pushIdUrl = AppConfig.currentHttpHost + "user/pushid?did=%s&pushid=%s";
    /** 注册-输入手机号 **/
    public static final String registerPhoneUrl = AppConfig.currentHttpsHost + "user/register/telnum?telnum=%s&did=%s";
    /** 注册-输入验证码 **/
    public static final String registerVerifyUrl = AppConfig.currentHttpsHost + "user/register/verify?verify_code=%s&did=%s";
    /** 注册-输入密码 **/
    public static final String registerPasswordUrl = AppConfig.currentHttpsHost + "user/register/pswd?did=%s";
    /** 登陆-输入手机号 **/
    public static final String loginUrl = AppConfig.currentHttpsHost + "user/login?did=%s";

    /** 第三方登陆 **/
    public static final String thirdPartyLoginUrl = AppConfig.currentHttpsHost + "user/third_party/login?did=%s";

    /** 登出 **/
    public static final String logoutUrl = AppConfig.currentHttpHost + "user/logout?sid=%s";
    /** 密码修改 **/
    public static final String updatePasswordUrl = AppConfig.currentHttpsHost + "user/update_pswd?sid=%s";
    /** 重置密码-输入手机号 **/
    public static final String resetPwdPhoneUrl = AppConfig.currentHttpsHost + "user/reset_pswd/telnum?telnum=%s&imagecode=%s&did=%s";
    /** 重置密码-输入验证码 **/
    public static final String resetPwdVerifyUrl = AppConfig.currentHttpsHost + "user/reset_pswd/verify?verify_code=%s&did=%s";
    /** 重置密码-输入密码码 **/
    public static final String resetPwdPasswordUrl = AppConfig.currentHttpsHost + "user/reset_pswd/pswd?did=%s";
    /** 绑定手机号-输入手机号 **/
    public static final String bindPhoneUrl = AppConfig.currentHttpsHost + "user/bind/telnum?telnum=%s&sid=%s";
    /** 绑定手机号-输入验证码 **/
    public static final String bindVerifyUrl = AppConfig.currentHttpsHost + "user/bind/verify?verify_code=%s&sid=%s";
    /** 绑定手机号-输入密码 **/
    public static final String bindPasswordUrl = AppConfig.currentHttpsHost + "user/bind/pswd?sid=%s";
    /** 上传用户头像 **/
    public static final String uploadUserIconUrl = AppConfig.currentHttpHost + "user/upload/usericon?type=%s&sid=%s";
    /** 设置用户信息 **/
    public static final String setProfileUrl = AppConfig.currentHttpsHost + "user/setprofile?sid=%s";
    /** 获取用户信息 **/
    public static final String profileUrl = AppConfig.currentHttpsHost + "user/profile?sid=%s";
    /** 取余额 **/
    public static final String balanceUrl = AppConfig.currentHttpHost + "user/balance?sid=%s";
    /** 续费接口 **/
    public static final String renewUrl = AppConfig.currentHttpHost + "user/renew?sid=%s";

    /** 新版注册-输入手机号(带图形校验码)**/
    public static final String registerV2PhoneUrl = AppConfig.currentHttpsHost + "user/register_v2/telnum?telnum=%s&imagecode=%s&did=%s";
    /** 新版注册-输入验证码(登录) **/
    public static final String registerV2LoginUrl = AppConfig.currentHttpsHost + "user/register_v2/login?verify_code=%s&did=%s";
    /** 新版注册-关联账号 **/
    public static final String registerV2BindUrl = AppConfig.currentHttpsHost + "user/register_v2/bind?sid=%s";
    /** 新版注册-重置密码 **/
    public static final String registerV2ResetPwdUrl = AppConfig.currentHttpsHost + "user/register_v2/reset_pswd?did=%s";
    /** 新版注册-获取图形验证码 **/
    public static final String imageCodeUrl = AppConfig.currentHttpsHost + "user/image_code?did=%s";
    /** 新版注册-验证验证码 **/
    public static final String validateCodeUrl = AppConfig.currentHttpsHost + "user/validate_code?did=%s";

    /** 新版注册-所有学校信息 **/
    public static final String schoolsUrl = AppConfig.currentHttpHost + "user/schools?province=%s&city=%s&area=%s";

    /** 关注老师 **/
    public static final String followTeacherUrl = AppConfig.currentHttpHost + "user/follow?teacher_id=%s&sid=%s";
    /** 取消关注 **/
    public static final String unfollowTeacherUrl = AppConfig.currentHttpHost + "user/unfollow?teacher_id=%s&sid=%s";

    // 我的老师列表
    public static final String teachersUrl = AppConfig.currentHttpHost + "user/teachers?sid=%s&pagesize=%d";
    // 我的老师列表第**页
    public static final String teachersPagedUrl = AppConfig.currentHttpHost + "user/teachers?sid=%s&pagesize=%s&lasttid=%s";

    /** 客户端状态接口 **/
    public static final String layoutEntryUrl = AppConfig.currentHttpHost + "layout/entry";

    /** 上传图片接口 **/
    public static final String albumUploadUrl = AppConfig.currentHttpHost + "user/album/upload?sid=%s";
    /** 上传图片接口 **/
    public static final String albumUploadPhotoUrl = AppConfig.currentHttpHost + "user/album/upload?sid=%s&photo_id=%d";
    /** 图片列表接口 **/
    public static final String albumListUrl = AppConfig.currentHttpHost + "user/album/list?sid=%s&page_size=%d&&page=%d";
    /** 删除图片接口 **/
    public static final String albumDeleteUrl = AppConfig.currentHttpHost + "user/album/delete?sid=%s&photo_id=%d";
    /** 获取身份模块的接口 **/
    public static final String roleUrl = AppConfig.currentHttpHost + "user/role?sid=%s";

    /** 视频模块 **/
    public static final String videoDetailVidSidUrl = AppConfig.currentHttpHost + "video/detail?vid=%s&sid=%s";
    /**
     * Same path as videoDetailVidSidUrl without the sid, and it takes one %s, the video id.
     */
    public static final String videoDetailUrl = AppConfig.currentHttpHost + "video/detail?vid=%s";

    /**
     * The first page takes only a page size. Because the marker is %d, the argument must be an
     * integral type such as Integer or Long, or String.format throws
     * IllegalFormatConversionException.
     */
    public static final String videoListUrl = AppConfig.currentHttpHost + "video/list?pagesize=%d";
    /**
     * The session variant puts sid after the page size, so format(videoListSidUrl, 20, sid) yields
     * video/list?pagesize=20&sid= followed by the session id.
     */
    public static final String videoListSidUrl = AppConfig.currentHttpHost + "video/list?pagesize=%d&sid=%s";
    /**
     * Later pages are keyed by the lastvid cursor rather than a page number, and the cursor comes
     * first. For example, format(videoListLastUrl, 1052, 20) gives
     * video/list?lastvid=1052&pagesize=20.
     */
    public static final String videoListLastUrl = AppConfig.currentHttpHost + "video/list?lastvid=%d&pagesize=%d";
    /**
     * Takes three arguments in the order lastvid, pagesize, sid.
     */
    public static final String videoListLastSidUrl = AppConfig.currentHttpHost + "video/list?lastvid=%d&pagesize=%d&sid=%s";

    /**
     * String.format inserts the keyword exactly as given, with no URL encoding, so spaces, & or
     * non-ASCII text reach the query string unchanged unless the caller encodes them first.
     */
    public static final String videoSearchUrl = AppConfig.currentHttpHost + "video/search?keyword=%s";
    /**
     * Here sid precedes keyword, the reverse of the other sid variants in this block, so arguments
     * must follow this template's order.
     */
    public static final String videoSearchSidUrl = AppConfig.currentHttpHost + "video/search?sid=%s&keyword=%s";

    /**
     * Here vid is %d, while the detail templates take the video id as %s, so an id held as a
     * String must be parsed before formatting.
     */
    public static final String videoPraiseUrl = AppConfig.currentHttpHost + "video/praise?vid=%d&sid=%s";
    public static final String videoCriticalUrl = AppConfig.currentHttpHost + "video/critical?vid=%d&sid=%s";
    /**
     * Takes three arguments: an integral vid, the collect flag as %s, then sid.
     */
    public static final String videoCollectUrl = AppConfig.currentHttpHost + "video/collect?vid=%d&collect=%s&sid=%s";
    /**
     * Buy and play go to the HTTPS host, while the neighbouring video endpoints use the plain HTTP
     * host.
     */
    public static final String videoBuyUrl = AppConfig.currentHttpsHost + "video/buy?vid=%d&sid=%s";
    public static final String videoPlayUrl = AppConfig.currentHttpsHost + "video/play?vid=%d&sid=%s";
    /**
     * Needs five arguments in the order vid, sid, progress, timer, max_progress. Every one except
     * sid is %d, so all four numbers must be integral types.
     */
    public static final String videoProgressUrl = AppConfig.currentHttpHost + "video/progress?vid=%d&sid=%s&progress=%d&timer=%d&max_progress=%d";
    public static final String videoBuyChatUrl = AppConfig.currentHttpHost + "video/buychat?vid=%d&sid=%s";
    public static final String myVideoListUrl = AppConfig.currentHttpHost + "video/mylist?sid=%s&pagesize=%d";
    /**
     * Unlike the public video list, sid comes before the lastvid cursor, followed by pagesize.
     */
    public static final String myVideoListLastUrl = AppConfig.currentHttpHost + "video/mylist?sid=%s&lastvid=%d&pagesize=%d";
    /**
     * All four markers are %s, so vid, sid, plat and type may be passed as strings or numbers
     * alike.
     */
    public static final String videoSharedUrl = AppConfig.currentHttpHost + "video/shared?vid=%s&sid=%s&plat=%s&type=%s";

    /** 课程分类获取分类课程的学科 **/
    public static final String subjectsUrl = AppConfig.currentHttpHost + "video/subjects";
    /**
     * Optional-session twin of subjectsUrl. That template has no markers and can be used as is,
     * without String.format.
     */
    public static final String subjectsSidUrl = AppConfig.currentHttpHost + "video/subjects?sid=%s";

    /** 已购课程列表 **/
    public static final String buyListUrl = AppConfig.currentHttpHost + "video/buy_list?sid=%s&pagesize=%d";
    /**
     * Cursor paging for bought videos takes sid, then the last video id, then the page size.
     * collectListLastUrl below uses the same order.
     */
    public static final String buyListLastUrl = AppConfig.currentHttpHost + "video/buy_list?sid=%s&lastvid=%d&pagesize=%d";

    /** 收藏列表 **/
    public static final String collectListUrl = AppConfig.currentHttpHost + "video/collect_list?sid=%s&pagesize=%d";
    public static final String collectListLastUrl = AppConfig.currentHttpHost + "video/collect_list?sid=%s&lastvid=%d&pagesize=%d";

    /** 分类数据**/
    public static final String filtersUrl = AppConfig.currentHttpHost + "video/filters";

    /** 全部视频统计 **/
    public static final String allVideosUrl = AppConfig.currentHttpHost + "video/all";
    /** 课程 已读 */
    public static final String listReadUrl = AppConfig.currentHttpHost + "video/list_read?subject_id=%d";

    /** 评论 */
    public static final String commentSaveUrl = AppConfig.currentHttpHost + "video/comment_save";
    /**
     * Comments use numbered pages rather than a cursor. There are five arguments (sid, vid, type,
     * page, page_size), and vid, page and page_size must be integral.
     */
    public static final String commentListSidUrl = AppConfig.currentHttpHost + "video/comment_list?sid=%s&vid=%d&type=%s&page=%d&page_size=%d";
    /**
     * Same as the session variant without sid, so it takes four arguments starting from vid.
     */
    public static final String commentListUrl = AppConfig.currentHttpHost + "video/comment_list?vid=%d&type=%s&page=%d&page_size=%d";

    /** 私聊 */
    public static final String studentSendMsgUrl = AppConfig.currentHttpHost + "message/student_send_msg";
    /**
     * msg_size is fixed at 20 inside the string rather than being a marker, so the caller supplies
     * only sid, vid and last_msg_id.
     */
    public static final String studentLatestMsgsUrl = AppConfig.currentHttpHost + "message/student_latest_msgs?sid=%s&vid=%d&last_msg_id=%d&msg_size=20";
    /**
     * The backward counterpart pages with prev_msg_id and uses the same fixed batch of 20.
     */
    public static final String studentHistoryMsgsUrl = AppConfig.currentHttpHost + "message/student_history_msgs?sid=%s&vid=%d&prev_msg_id=%d&msg_size=20";
    public static final String unreadChatListUrl = AppConfig.currentHttpHost + "message/unread_chat_list?sid=%s";
    /**
     * Like studentSendMsgUrl, this has no query string at all, so no session or message id is part
     * of the URL itself.
     */
    public static final String msgReadUrl = AppConfig.currentHttpHost + "message/msg_read";

    /** 意见反馈 */
    public static final String suggestSaveUrl = AppConfig.currentHttpsHost + "suggest/save?sid=%s";

    /** 手机版本 **/
    public static final String versionUrl = AppConfig.currentHttpHost + "version";
    /** 欢迎页配置信息 **/
    public static final String welcomeUrl = AppConfig.currentHttpHost + "user/welcome";
    /** 统计接口获取 **/
    public static final String logKeyUrl = AppConfig.currentHttpHost + "log?key=%s";
    /**
     * Same log path as logKeyUrl with sid appended; key is the first argument in both.
     */
    public static final String logKeySidUrl = AppConfig.currentHttpHost + "log?key=%s&sid=%s";
    public static final String exitForwardUrl = AppConfig.currentHttpHost + "exit/forward";

    /** 任务相关接口 **/
    public static final String taskRewardUrl = AppConfig.currentHttpHost + "task/reward?sid=%s&taskid=%s";
    public static final String taskListUrl = AppConfig.currentHttpHost + "task/list?sid=%s";

    /** 试卷相关接口 **/
    public static final String questionPaperUrl = AppConfig.currentHttpHost + "question/paper?vid=%d&sid=%s";
    /**
     * type and sid are both %s here, while the paper templates that follow take an integral vid
     * first.
     */
    public static final String questionUploadUrl = AppConfig.currentHttpHost + "question/upload?type=%s&sid=%s";
    public static final String questionUploadPaperUrl = AppConfig.currentHttpHost + "question/upload_paper?vid=%d&sid=%s";
    public static final String questionLastPaperUrl = AppConfig.currentHttpHost + "question/last_paper?vid=%d&sid=%s";

    /** banner接口 **/
    public static final String bannerListUrl = AppConfig.currentHttpHost + "banner/list";

    /** Teacher接口 **/
    public static final String teacherListUrl = AppConfig.currentHttpHost + "teacher/list?pagesize=%d";
    /**
     * The first teacher page takes only pagesize. Later pages put the last teacher id, as %d,
     * before pagesize.
     */
    public static final String teacherListLastUrl = AppConfig.currentHttpHost + "teacher/list?lasttid=%d&pagesize=%d";
    /**
     * The teacher id is %s here, while the teacher video and fans templates below take it as %d.
     */
    public static final String teacherDetailSidUrl = AppConfig.currentHttpHost + "teacher/detail?teacher_id=%s&sid=%s";
    public static final String teacherDetailUrl = AppConfig.currentHttpHost + "teacher/detail?teacher_id=%s";
    public static final String teacherVideoListUrl = AppConfig.currentHttpHost + "teacher/video/list?teacher_id=%d&pagesize=%d";
    public static final String teacherVideoListLastUrl = AppConfig.currentHttpHost + "teacher/video/list?teacher_id=%d&lastvid=%d&pagesize=%d";
    public static final String teacherVideoListSidUrl = AppConfig.currentHttpHost + "teacher/video/list?teacher_id=%d&pagesize=%d&sid=%s";
    /**
     * Takes four arguments in the order teacher_id, lastvid, pagesize, sid, and the first three
     * must be integral.
     */
    public static final String teacherVideoListLastSidUrl = AppConfig.currentHttpHost + "teacher/video/list?teacher_id=%d&lastvid=%d&pagesize=%d&sid=%s";
    public static final String teacherFansListUrl = AppConfig.currentHttpHost + "teacher/fans/list?teacher_id=%d&pagesize=%d";
    /**
     * lastuid is %s while teacher_id and pagesize are %d, so each argument's type must match its
     * own marker.
     */
    public static final String teacherFansListLastUrl = AppConfig.currentHttpHost + "teacher/fans/list?teacher_id=%d&lastuid=%s&pagesize=%d";

    public static final String teacherDetailClientUrl = AppConfig.currentHttpHost + "teacher/detail_client_teacher?sid=%s";

    /** 老师相册相关接口 **/
    public static final String teacherAlbumUrl = AppConfig.currentHttpHost + "teacher/album?sid=%s&teacher_id=%d&page_size=%s&page=%d";
    /**
     * Takes three arguments: sid as %s, then photo_id and teacher_id as integers.
     */
    public static final String teacherAlbumPraiseUrl = AppConfig.currentHttpHost + "teacher/album/praise?sid=%s&photo_id=%d&teacher_id=%d";
    public static final String teacherCardsUrl = AppConfig.currentHttpHost + "teacher/cards";

    /** 在线用户接口 **/
    public static final String onlineUsersUrl = AppConfig.currentHttpHost + "chat/online_users?sid=%s&rid=%s&pagesize=%s";
    /**
     * The lasttime cursor goes last, after sid, rid and pagesize, and all four are %s.
     */
    public static final String onlineUsersLastUrl = AppConfig.currentHttpHost + "chat/online_users?sid=%s&rid=%s&pagesize=%s&lasttime=%s";

    /** 聊天接口 **/
    public static final String chatPasswordUrl = AppConfig.currentHttpHost + "chat/password";
    /**
     * Takes four %s markers in the order uid, rid, sid, role.
     */
    public static final String chatLogoutUrl = AppConfig.currentHttpHost + "chat/logout?uid=%s&rid=%s&sid=%s&role=%s";
    public static final String chatHistoryUrl = AppConfig.currentHttpHost + "chat/history?sid=%s&rid=%s&pagesize=%s&filter=%s";
    /**
     * The cursor variant inserts lasttime between rid and pagesize rather than at the end. Its
     * argument order therefore differs from chatHistoryUrl beyond a simple append.
     */
    public static final String chatHistoryLastUrl = AppConfig.currentHttpHost + "chat/history?sid=%s&rid=%s&lasttime=%s&pagesize=%s&filter=%s";
    /**
     * teacher_id is a %d between two %s markers, so it must be an integral type.
     */
    public static final String chatCatchUrl = AppConfig.currentHttpHost + "chat/catch?sid=%s&teacher_id=%d&rid=%s";
    public static final String chatListUrl = AppConfig.currentHttpHost + "chat/list";
    public static final String chatListSidUrl = AppConfig.currentHttpHost + "chat/list?sid=%s";
    /**
     * role is fixed at 2 in the string, and the caller fills sid, teacher_id, grant and uid in
     * that order.
     */
    public static final String chatGrantAdminUrl = AppConfig.currentHttpHost + "chat/grant_admin?sid=%s&teacher_id=%s&role=2&grant=%s&uid=%s";

    //直播房间接口
    public static final String chatListV2Url = AppConfig.currentHttpHost + "chat/list_v2";//获取直播列表
    public static final String chatListV2SidUrl = AppConfig.currentHttpHost + "chat/list_v2?sid=%s";//获取直播列表
    /**
     * Takes sid, then rid, both as %s.
     */
    public static final String chatCatchV2Url = AppConfig.currentHttpHost + "chat/catch_v2?sid=%s&rid=%s";//进入直播间

    /** 附属视频 **/
    public static final String subVideoBuyUrl = AppConfig.currentHttpHost + "sub_video/buy?sub_vid=%d&sid=%s";
    /**
     * sub_vid is integral, while subVideoPullUrl below keys on vid instead and has no sid marker.
     */
    public static final String subVideoPlayUrl = AppConfig.currentHttpHost + "sub_video/play?sub_vid=%d&sid=%s";
    public static final String subVideoPullUrl = AppConfig.currentHttpHost + "sub_video/pull?vid=%d";

    /** 邀请活动 **/
    public static final String activityInviteUrl = AppConfig.currentHttpHost + "activity/invite?sid=%s";
    /** 邀请代金券 **/
    public static final String activityInviteCouponUrl = AppConfig.currentHttpHost + "activity/invite/coupon?sid=%s";

    /** 发现页面的卡片 **/
    public static final String discoverCardsUrl = AppConfig.currentHttpHost + "layout/discover_cards";

    /** 资源相关 **/
    public static final String resourceUploadUrl = AppConfig.currentHttpHost + "resource/upload?sid=%s&type=%s";
    /**
     * Adds a from marker after sid and type, so it takes three %s arguments.
     */
    public static final String resourceUploadFromUrl = AppConfig.currentHttpHost + "resource/upload?sid=%s&type=%s&from=%s";
    /**
     * With no marker and a trailing slash, this works as a base for concatenation rather than as a
     * format template.
     */
    public static final String fileUrl = AppConfig.currentHttpHost + "file/";

    /** 支付相关 **/
    public static final String payBuyUrl = AppConfig.currentHttpsHost + "pay/buy";
    /**
     * Like payBuyUrl, this and the next four payment endpoints use the HTTPS host and have no
     * markers, so no session id is part of their URL.
     */
    public static final String payFinishUrl = AppConfig.currentHttpsHost + "pay/finish";
    public static final String payPrepareUrl = AppConfig.currentHttpsHost + "pay/prepare";
    public static final String payConfirmUrl = AppConfig.currentHttpsHost + "pay/confirm";
    public static final String payCancelUrl = AppConfig.currentHttpsHost + "pay/cancel";
    public static final String payFailedUrl = AppConfig.currentHttpsHost + "pay/failed";

    /**
     * Balance, banner and entry use the plain HTTP host, while rechargeHistoryUrl between them
     * uses HTTPS.
     */
    public static final String payBalanceUrl = AppConfig.currentHttpHost + "pay/balance?sid=%s";
    public static final String payBannerUrl = AppConfig.currentHttpHost + "pay/banner?sid=%s";
    /**
     * page and page_size are %d. For example, format(rechargeHistoryUrl, sid, 1, 20) requests the
     * first page of 20 records.
     */
    public static final String rechargeHistoryUrl = AppConfig.currentHttpsHost + "pay/recharge_history?sid=%s&page=%d&page_size=%d";
    public static final String payEntryUrl = AppConfig.currentHttpHost + "pay/entry?sid=%s";

    /** 商品列表 **/
    public static final String productListUrl = AppConfig.currentHttpHost + "pay/product_list?sid=%s&type=%d&page=%d&page_size=%d";
    //获取指定直播房间的商品列表
    public static final String productListChatRoomUrl = AppConfig.currentHttpHost + "pay/product_list?sid=%s&type=%d&chat_room_id=%d";
    public static final String rechargeTipUrl = AppConfig.currentHttpHost + "pay/recharge_tip?sid=%s";

    /**
     * product_id is %d, so a product id held as a String must be converted first.
     */
    public static final String productDetailUrl = AppConfig.currentHttpHost + "pay/product_detail?sid=%s&product_id=%d";
    public static final String orderListUrl = AppConfig.currentHttpHost + "pay/order_list?sid=%s&page=%d&page_size=%d";
    public static final String orderDetailUrl = AppConfig.currentHttpHost + "pay/order_detail?sid=%s&oid=%s";
    public static final String orderAddAddressUrl = AppConfig.currentHttpHost + "pay/order_add_address?sid=%s";
    /**
     * Same path as orderAddAddressUrl, with an integral aid added after sid.
     */
    public static final String orderAddAddressIdUrl = AppConfig.currentHttpHost + "pay/order_add_address?sid=%s&aid=%d";
    public static final String orderAddressListUrl = AppConfig.currentHttpHost + "pay/order_address_list?sid=%s";
    public static final String orderAddressDelUrl = AppConfig.currentHttpHost + "pay/order_address_del?sid=%s&aid=%d";

    public static final String hasBoughtUrl = AppConfig.currentHttpHost + "pay/has_bought?sid=%s&product_id=%d";
    public static final String ticketBalanceUrl = AppConfig.currentHttpHost + "pay/ticket_balance?sid=%s";

    /** 校园任务 **/
    public static final String campusDetailUrl = AppConfig.currentHttpHost + "campus/detail?sid=%s";
    public static final String campusRewardUrl = AppConfig.currentHttpHost + "campus/reward?sid=%s&type=%s&id=%s";
    /**
     * page_size comes before page, and both are %s. For example, format(campusMyLessonsUrl, sid,
     * 10, 2) asks for page 2 with 10 items.
     */
    public static final String campusMyLessonsUrl = AppConfig.currentHttpHost + "campus/my_lessons?sid=%s&page_size=%s&page=%s";
    public static final String campusMyCompletesUrl = AppConfig.currentHttpHost + "campus/my_completes?sid=%s&page_size=%s&page=%s";
    public static final String campusOutlineUrl = AppConfig.currentHttpHost + "campus/outline?sid=%s";

    /** 直播列表 **/
    public static final String liveListUrl = AppConfig.currentHttpHost + "live/list?sid=%s&page_size=%d&page=%d";
    /**
     * Among the live endpoints only login uses the HTTPS host. Like detail and filter, it has no
     * markers.
     */
    public static final String liveLoginUrl = AppConfig.currentHttpsHost + "live/login";
    public static final String liveDetailUrl = AppConfig.currentHttpHost + "live/detail";
    public static final String liveFilterUrl = AppConfig.currentHttpHost + "live/filter";

    /**
     * Two templates share the gift_rank path: this one is keyed by live_id and the next by vid,
     * and each takes a single %s.
     */
    public static final String liveGiftRankLiveUrl = AppConfig.currentHttpHost + "live/gift_rank?live_id=%s";
    public static final String liveGiftRankVidUrl = AppConfig.currentHttpHost + "live/gift_rank?vid=%s";

    //收藏文章
    public static final String collectionArticleUrl = AppConfig.currentHttpHost + "article/collection_article?page=%s&page_size=%s&sid=%s";
    //取消收藏
    public static final String delCollectionArticleUrl = AppConfig.currentHttpHost + "article/del_collection_article?sid=%s";
    //我的消息
    public static final String myMsgUrl = AppConfig.currentHttpHost + "message/my_msg?page=%s&page_size=%s&sid=%s";
    /**
     * Takes only a sid, whereas myMsgUrl above puts sid last, after page and page_size.
     */
    public static final String newMsgUrl = AppConfig.currentHttpHost + "message/new_msg?sid=%s";
    /**
     * Has no markers and no sid in its query.
     */
    public static final String pushZxInterestUrl = AppConfig.currentHttpHost + "user/pushZxInterest";

    /** 资讯模块 **/
    //获取文章列表
    public static final String articleListUrl   = AppConfig.currentHttpHost + "article/list?page=%s&page_size=%s";

    //获取文章Banner列表
    public static final String articleBannerListUrl   = AppConfig.currentHttpHost + "article/banner_list";
    //搜索文章
    public static final String articleSearchUrl   = AppConfig.currentHttpHost + "article/search?query=%s&start=%s&pageSize=%s";
    //文章热门标签
    public static final String hotTagsUrl   = AppConfig.currentHttpHost + "article/hot_tags";

    //文章点赞接口
    public static final String articlePraiseUrl   = AppConfig.currentHttpHost + "article/praise?prase=%s&sid=%s";

    //文章收藏接口
    public static final String articleCollectUrl   = AppConfig.currentHttpHost + "article/collect?article_id=%s&sid=%s&collect=%s";

    //文章详情
    public static final String articleDetailUrl   = AppConfig.currentHttpHost + "article/detail?article_id=%s";

    //文章链接配置
    public static final String articleConfigUrl   = AppConfig.currentHttpHost + "article/article_config?article_id=%s";

    //获取文章评论列表
    public static final String articleCommentListUrl   = AppConfig.currentHttpHost + "article/comment_list?article_id=%s&page=%s&page_size=%s";

    //获取年龄标签列表
    public static final String ageTagsUrl   = AppConfig.currentHttpHost + "article/age_tags";

    //文章举报
    public static final String articleReportUrl   = AppConfig.currentHttpHost + "article/report?content=%s&sid=%s";

    //发表文章评论接口
    public static final String articleCommentSaveUrl   = AppConfig.currentHttpHost + "article/comment_save?sid=%s";

    //发表文章回复评论
    public static final String articleReplySaveUrl   = AppConfig.currentHttpHost + "article/reply_save?sid=%s";

}
