package cn.net.vellazo.portal.api;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.bean.ActListInfoBean;
import cn.net.vellazo.portal.bean.AddressBean;
import cn.net.vellazo.portal.bean.AttentionResponseBean;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.bean.BeanVermicelliBean;
import cn.net.vellazo.portal.bean.BindMobileCheckBean;
import cn.net.vellazo.portal.bean.BindThirdBean;
import cn.net.vellazo.portal.bean.CEBaseinfoBean;
import cn.net.vellazo.portal.bean.CECategoryInitBean;
import cn.net.vellazo.portal.bean.CMSettingBean;
import cn.net.vellazo.portal.bean.CategoryBean;
import cn.net.vellazo.portal.bean.CheckIsBindSocialBean;
import cn.net.vellazo.portal.bean.CircleBackgroundBean;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.bean.CircleNoticeBean;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.portal.bean.CommentReplyBean;
import cn.net.vellazo.portal.bean.CommodityInfo;
import cn.net.vellazo.portal.bean.CommonConcernMoreBean;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.EachOtherBean;
import cn.net.vellazo.portal.bean.ExtractDataBean;
import cn.net.vellazo.portal.bean.FirstFrameBean;
import cn.net.vellazo.portal.bean.GainTaskResultBean;
import cn.net.vellazo.portal.bean.GbMyGbBean;
import cn.net.vellazo.portal.bean.GbMyPrizeBean;
import cn.net.vellazo.portal.bean.GbMyRecordBean;
import cn.net.vellazo.portal.bean.GfanCarefullyChosenBean;
import cn.net.vellazo.portal.bean.GroupCoverBean;
import cn.net.vellazo.portal.bean.GroupIdBean;
import cn.net.vellazo.portal.bean.GroupManageBean;
import cn.net.vellazo.portal.bean.GroupRoonBean;
import cn.net.vellazo.portal.bean.HandpickedAppBean;
import cn.net.vellazo.portal.bean.HisConcernBean;
import cn.net.vellazo.portal.bean.HisFansBean;
import cn.net.vellazo.portal.bean.HomeChannelBean;
import cn.net.vellazo.portal.bean.HomeChildContentBean;
import cn.net.vellazo.portal.bean.HomeConcernBean;
import cn.net.vellazo.portal.bean.HomeConcernBean2;
import cn.net.vellazo.portal.bean.HomeConcernHasNewBean;
import cn.net.vellazo.portal.bean.HomeRaffleBean;
import cn.net.vellazo.portal.bean.HomeRecommondSpecialBean;
import cn.net.vellazo.portal.bean.HomeTopSearchBean;
import cn.net.vellazo.portal.bean.HotRecommendBean;
import cn.net.vellazo.portal.bean.IncomeDetailBean;
import cn.net.vellazo.portal.bean.IndexChannelIcon;
import cn.net.vellazo.portal.bean.IssueCollectBean;
import cn.net.vellazo.portal.bean.JewelRankingBean;
import cn.net.vellazo.portal.bean.JewelRankingNewBean;
import cn.net.vellazo.portal.bean.JoinCircleStatusBean;
import cn.net.vellazo.portal.bean.LeagureBean;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.bean.LoginYouzanBean;
import cn.net.vellazo.portal.bean.LookSignInBean;
import cn.net.vellazo.portal.bean.MainAdBean;
import cn.net.vellazo.portal.bean.MainCircleAttentionBean;
import cn.net.vellazo.portal.bean.MainCircleBean;
import cn.net.vellazo.portal.bean.MainCircleJoinBean;
import cn.net.vellazo.portal.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.portal.bean.MemberPayBean;
import cn.net.vellazo.portal.bean.MineBottomBean;
import cn.net.vellazo.portal.bean.MineIssueTopicBean;
import cn.net.vellazo.portal.bean.MineIssueUpdatePostPubOrPriBean;
import cn.net.vellazo.portal.bean.MineMyPhoneTypeBean;
import cn.net.vellazo.portal.bean.MineUserMessageInitBean;
import cn.net.vellazo.portal.bean.ModifyUserInformationBean;
import cn.net.vellazo.portal.bean.MsgCountBean;
import cn.net.vellazo.portal.bean.MyCircleBean;
import cn.net.vellazo.portal.bean.MyOrderNumBean;
import cn.net.vellazo.portal.bean.MyPhoneEditInitBean;
import cn.net.vellazo.portal.bean.MyTeamBean;
import cn.net.vellazo.portal.bean.MyTeamBeanInfo;
import cn.net.vellazo.portal.bean.MyWalletBean;
import cn.net.vellazo.portal.bean.NewCircleBean;
import cn.net.vellazo.portal.bean.NewCircleModuleBean;
import cn.net.vellazo.portal.bean.NewCountBean;
import cn.net.vellazo.portal.bean.NewHomeCircleTopBean;
import cn.net.vellazo.portal.bean.NewNoticeListBean;
import cn.net.vellazo.portal.bean.NewSearchMainBean;
import cn.net.vellazo.portal.bean.NewSearchMainFuzzyBean;
import cn.net.vellazo.portal.bean.NewSearchResultBean;
import cn.net.vellazo.portal.bean.NewTopicBean;
import cn.net.vellazo.portal.bean.NimKeyWordsBean;
import cn.net.vellazo.portal.bean.OrderBean;
import cn.net.vellazo.portal.bean.OtherPeopleBean;
import cn.net.vellazo.portal.bean.PersonalCenterBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.PostManagerResultBean;
import cn.net.vellazo.portal.bean.PraiseAFragmentBean;
import cn.net.vellazo.portal.bean.ProductCircleBean;
import cn.net.vellazo.portal.bean.ProductCircleCommentBean;
import cn.net.vellazo.portal.bean.PublicCircleReplyBean;
import cn.net.vellazo.portal.bean.PublishLinkBean;
import cn.net.vellazo.portal.bean.RaffleBean;
import cn.net.vellazo.portal.bean.RafflePopWindowPresenterBean;
import cn.net.vellazo.portal.bean.RecentIncomesBean;
import cn.net.vellazo.portal.bean.RecommendUserBean;
import cn.net.vellazo.portal.bean.RedPointMsgBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.bean.RetrievePwdBean;
import cn.net.vellazo.portal.bean.RoleBean;
import cn.net.vellazo.portal.bean.RolePermiss;
import cn.net.vellazo.portal.bean.SearchBean;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.bean.SelectCircleBean;
import cn.net.vellazo.portal.bean.SettingCircleNoticeBean;
import cn.net.vellazo.portal.bean.SettingLookBean;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.bean.ShopInfoBean;
import cn.net.vellazo.portal.bean.ShopOrderDetailBean;
import cn.net.vellazo.portal.bean.ShopSearchResultBean;
import cn.net.vellazo.portal.bean.SpcialSortBean;
import cn.net.vellazo.portal.bean.SpecialRoleBean;
import cn.net.vellazo.portal.bean.SplashAdBean;
import cn.net.vellazo.portal.bean.StyleTopicBean;
import cn.net.vellazo.portal.bean.TaskListBean;
import cn.net.vellazo.portal.bean.TaskSignInBean;
import cn.net.vellazo.portal.bean.TkDataBean;
import cn.net.vellazo.portal.bean.TopicMediaBean;
import cn.net.vellazo.portal.bean.TopicRelatedCircleBean;
import cn.net.vellazo.portal.bean.TopicSearchBean;
import cn.net.vellazo.portal.bean.TopicSearchCircleBean;
import cn.net.vellazo.portal.bean.TopicSquareItemBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.bean.UpLoadPhotoAsAvatarBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.UrlCovertBean;
import cn.net.vellazo.portal.bean.UserAllAttentionBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.bean.UserGBDataBean;
import cn.net.vellazo.portal.bean.UserInfoBean;
import cn.net.vellazo.portal.bean.UserListBean;
import cn.net.vellazo.portal.bean.UserPhoneTypeBean;
import cn.net.vellazo.portal.bean.UserTipOffInfoBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.bean.VideoLiveBean;
import cn.net.vellazo.portal.bean.VipMemberPackageBean;
import cn.net.vellazo.portal.bean.WelfareBean;
import cn.net.vellazo.portal.bean.WelfareLableBean;
import cn.net.vellazo.portal.bean.WithdrawRecordBean;
import cn.net.vellazo.portal.bean.YouzanListBean;
import cn.net.vellazo.portal.module.circle.dialog.model.CategoryBean2;
import cn.net.vellazo.portal.share.bean.ReportTypeBean;
import cn.net.vellazo.portal.share.bean.ShareBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PortalApi {

    /**
     * 查询本人动态
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circleNewNeed/getCircleIndex")
    Observable<BaseResponse<MainCircleBean>> getNewCircleList(@Body RequestBody body);

    /**
     * 圈子动态tab下获客戳/未读
     *
     * @return
     */
    @POST("gfan-app-web/circleNewNeed/getRed")
    Observable<BaseResponse<MainCircleBean.ImgListBean>> getNewCircleImg(@Body RequestBody body);

    /**
     * 设置某个成员在圈子置顶操作
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circleNewNeed/setLeaguerTop")
    Observable<BaseResponse> setLeaguerTop(@Body RequestBody body);

    /**
     * 设置某个成员在圈子外置顶操作
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circleNewNeed/setLeaguerTopOut")
    Observable<BaseResponse> setLeaguerTopOut(@Body RequestBody body);

    /**
     * 动态圈子相关页面删除
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circleNewNeed/delCircle")
    Observable<BaseResponse> delNewCircleIndex(@Body RequestBody body);

    /**
     * 移除自己的身份
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/deleteRole")
    Observable<BaseResponse> deleteRole(@Body RequestBody body);

    /**
     * 查询角色权限性
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/queryRoleAndPowerAddicon")
    Observable<BaseResponse<List<CategoryBean>>> queryRoleAndPowerAddicon(@Body RequestBody body);

    /**
     * Auto reply list
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/RobotReply/getRobotMessage")
    Observable<BaseResponse<List<AutoReplyBean>>> getAutoReplyList(@Body RequestBody body);

    /**
     * Add auto reply message
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/RobotReply/addRobotMessage")
    Observable<BaseResponse<Integer>> addAutoReplyMessage(@Body RequestBody body);

    /**
     * Del robot reply
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/RobotReply/deleteRobotMessage")
    Observable<BaseResponse> delAutoReply(@Body RequestBody body);

    /**
     * Sort config
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/RobotReply/robotMessageSort")
    Observable<BaseResponse> sortAutoReply(@Body RequestBody body);

    /**
     * Check robot
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/RobotReply/checkRobot")
    Observable<BaseResponse<String>> checkRobot(@Body RequestBody body);

    /**
     * NIM key words
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/RobotReply/getKeywords")
    Observable<BaseResponse<List<NimKeyWordsBean>>> getKeywords(@Body RequestBody body);


    /**
     * Cancel follow
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/cancelFollow")
    Observable<BaseResponse> cancelUserFollow(@Body RequestBody body);

    /**
     * Create circle
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/createCircle")
    Observable<BaseResponse<Long>> createCircle(@Body RequestBody body);

    /**
     * Set push settings
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/messageSettings")
    Observable<BaseResponse> setPushSettings(@Body RequestBody body);

    /**
     * Upload multiple images
     *
     * @param files
     * @param params
     */
    @Multipart
    @Headers({"rc: common"})
    @POST("/gfan-attachment-web/attacment/upload_attachment")
    Observable<BaseResponse<UploadBean>> uploadImgs(@Part List<MultipartBody.Part> files, @QueryMap Map<String, String> params);

    /**
     * Upload single image
     *
     * @param file
     * @param params
     */
    @Multipart
    @Headers({"rc: common"})
    @POST("/gfan-attachment-web/attacment/upload_attachment")
    Observable<BaseResponse<UploadBean>> uploadImg(@Part MultipartBody.Part file, @QueryMap Map<String, String> params);

    /**
     * Get user info
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/personalCenter")
    Observable<BaseResponse<PersonalCenterBean>> getUserInfo(@Body RequestBody body);

    /**
     * Get other people info
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/otherPersonalCenter")
    Observable<BaseResponse<OtherPeopleBean>> getOtherPeopleInfo(@Body RequestBody body);

    /**
     * modifyProfile
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/modifyProfile")
    Observable<BaseResponse<ModifyUserInformationBean>> modifyProfile(@Body RequestBody body);

    /**
     * judgeModifyProfile
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/judgeModifyProfile")
    Observable<BaseResponse<MineUserMessageInitBean>> judgeModifyProfile(@Body RequestBody body);

    /**
     * Settings
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/setup/get")
    Observable<BaseResponse<SettingLookBean>> getSettings(@Body RequestBody body);

    /**
     * bindMobile
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/bindMobile")
    Observable<BaseResponse> bindMobile(@Body RequestBody body);

    /**
     * checkUserMobile
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/checkUserMobile")
    Observable<BaseResponse> checkUserMobile(@Body RequestBody body);

    /**
     * setup set
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/setup/set")
    Observable<BaseResponse> setSettings(@Body RequestBody body);

    /**
     * Proposal
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/setup/proposal")
    Observable<BaseResponse> proposal(@Body RequestBody body);


    /**
     * bindWetChat
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/weixin/login")
    Observable<BaseResponse<UserBean>> bindWetChat(@Body RequestBody body);

    /**
     * loginQq
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/qq/login")
    Observable<BaseResponse<UserBean>> loginQq(@Body RequestBody body);

    /**
     * loginWeibo
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/weibo/login")
    Observable<BaseResponse<UserBean>> loginWeibo(@Body RequestBody body);

    /**
     * bindSocialLogin
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/bindSocialLogin")
    Observable<BaseResponse<BindThirdBean>> bindSocialLogin(@Body RequestBody body);

    /**
     * unbindSocialLogin
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/unbindSocialLogin")
    Observable<BaseResponse<BindThirdBean>> unbindSocialLogin(@Body RequestBody body);


    /**
     * Get mine thread list
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/my/publish_thread_list")
    Observable<BaseResponse<List<PostBean>>> getMineThreadList(@Body RequestBody body);

    /**
     * Get other thread list
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/other/publish_thread_list")
    Observable<BaseResponse<List<PostBean>>> getOtherThreadList(@Body RequestBody body);

    /**
     * Get category thread
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/category_thread_list")
    Observable<BaseResponse<List<PostBean>>> getCategoryThreadListInit(@Body RequestBody body);

    /**
     * Init publish
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/publish/common_pub_init")
    Observable<BaseResponse<PostEditBean>> initPublish(@Body RequestBody body);

    /**
     * Submit publish
     *
     * @param file
     * @return
     */
    @Multipart
    @Headers({"rc: common"})
    @POST("/gfan-app-web/publish/submit_publish")
    Observable<BaseResponse> submitPublish(@Part List<MultipartBody.Part> file);

    /**
     * Mine issue update post pub or pri
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/modify_thread_power")
    Observable<BaseResponse<MineIssueUpdatePostPubOrPriBean>> mineIssueUpdatePostPubOrPri(@Body RequestBody body);


    /**
     * getCollection
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/my/collect_thread_list")
    Observable<BaseResponse<List<IssueCollectBean>>> getCollection(@Body RequestBody body);

    /**
     * getMineFollowTopic
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/topic/my/follow_topic_list")
    Observable<BaseResponse<List<MineIssueTopicBean>>> getMineFollowTopic(@Body RequestBody body);

    /**
     * getThreadsByCategory
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/my/category_thread_list")
    Observable<BaseResponse<List<PostBean>>> getThreadsByCategory(@Body RequestBody body);

    /**
     * Publish reply
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/publish/reply")
    Observable<BaseResponse<ReplyCircleDetailBean>> publishReply(@Body RequestBody body);

    /**
     * Get fans
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/fansV2")
    Observable<BaseResponse<BeanVermicelliBean>> getFans(@Body RequestBody body);

    /**
     * Get mutual fans
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/mutualFans")
    Observable<BaseResponse<List<EachOtherBean>>> getMutualFans(@Body RequestBody body);

    /**
     * alikeUserFollow
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/user/alikeUserFollow")
    Observable<BaseResponse<List<CommonConcernMoreBean>>> getCommonConcernModeList(@Body RequestBody body);

    /**
     * Get thread likes
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/my/admire_thread_list")
    Observable<BaseResponse<List<PraiseAFragmentBean>>> getThreadLikes(@Body RequestBody body);

    /**
     * Get his concern
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/user/followList")
    Observable<BaseResponse<AttentionResponseBean>> getHisConcern(@Body RequestBody body);

    /**
     * getHotRecommendTopic
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/topic/getTopicVmTp06")
    Observable<BaseResponse<List<HotRecommendBean>>> getHotRecommendTopic(@Body RequestBody body);

    /**
     * getRelatedCircleList
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/topic/getTopicVmTp08")
    Observable<BaseResponse<List<TopicRelatedCircleBean>>> getRelatedCircleList(@Body RequestBody body);

    /**
     * getMsgCount
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/message/getMessagesCount")
    Observable<BaseResponse<MsgCountBean>> getMsgCount(@Body RequestBody body);

    /**
     * 消息列表
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/message/getMessagesList")
    Observable<BaseResponse<List<LikeAndCollectionBean>>> getMsgList(@Body RequestBody body);

    /**
     * 圈子用户入群
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/joinGroup")
    Observable<BaseResponse> joinGroup(@Body RequestBody body);

    /**
     * no yun xin
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/circleLeaguerAuthorizeDoNotAddGroupChat")
    Observable<BaseResponse> noYunXin(@Body RequestBody body);

    /**
     * 圈子用户入群(根据意向同意)
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/attentionCircleDoNotAddGroupChatSender")
    Observable<BaseResponse> attentionCircleDoNotAddGroupChatSender(@Body RequestBody body);

    /**
     * getReportTypeList
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/report/report_type_list")
    Observable<BaseResponse<List<ReportTypeBean>>> getReportTypeList(@Body RequestBody body);

    /**
     * submitSimpleReport
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/report/submit_report_simple")
    Observable<BaseResponse> submitSimpleReport(@Body RequestBody body);

    /**
     * 获取帖子详情
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/thread/thread_video_detail")
    Observable<BaseResponse<PostBean>> getThreadVideoDetail(@Body RequestBody body);

    /**
     * 获取帖子信息
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/detail")
    Observable<BaseResponse<PostBean>> getThreadDetail(@Body RequestBody body);

    /**
     * 投票
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/topic/submit_vote_v2")
    Observable<BaseResponse> setVote(@Body RequestBody body);

    /**
     * 点赞
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/thread_admire")
    Observable<BaseResponse> thread_admire(@Body RequestBody body);

    /**
     * 收藏
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/thread_collect")
    Observable<BaseResponse> thread_collect(@Body RequestBody body);

    /**
     * 踩
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/thread_trample")
    Observable<BaseResponse> thread_trample(@Body RequestBody body);

    /**
     * 评论点赞
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/reply_admire")
    Observable<BaseResponse> reply_admire(@Body RequestBody body);

    /**
     * verUpdate
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/version/update")
    Observable<BaseResponse<VerUpdateBean>> verUpdate(@Body RequestBody body);

    /**
     * 查询个人金币
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/jewel/getJewel")
    Observable<BaseResponse<DiamondsDataBean>> getJewel(@Body RequestBody body);

    /**
     * Expenses detail
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/jewel/expensesDetail")
    Observable<BaseResponse<List<IncomeDetailBean>>> getExpensesDetail(@Body RequestBody body);


    /**
     * 保存图片
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/uploadPortrait")
    Observable<BaseResponse<UpLoadPhotoAsAvatarBean>> uploadPortrait(@Body RequestBody body);

    /**
     * phoneModel
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/phoneModel")
    Observable<BaseResponse<List<UserPhoneTypeBean>>> phoneModel(@Body RequestBody body);

    /**
     * Withdrawal request under the jewel group. It declares no payload, so success or failure can
     * only be read from the BaseResponse envelope. The records it creates are listed by
     * extracrRecord, and the options to offer are fetched by withdrawalPackageV2.
     */
    @POST("gfan-app-web/jewel/toExtract")
    Observable<BaseResponse> toExtract(@Body RequestBody body);

    /**
     * extracrRecord
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/jewel/extractRecord")
    Observable<BaseResponse<List<WithdrawRecordBean>>> extracrRecord(@Body RequestBody body);


    /**
     * Relative path, so it resolves under the base URL's path, unlike the leading-slash jewel
     * paths such as signIn and taskList. The wallet summary comes back as a single MyWalletBean,
     * not a list.
     */
    @POST("gfan-app-web/jewel/myWallet")
    Observable<BaseResponse<MyWalletBean>> myWallet(@Body RequestBody body);

    /**
     * 举报成员
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/user/toImpeach")
    Observable<BaseResponse> toImpeach(@Body RequestBody body);

    /**
     * impeachList
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/user/impeachList")
    Observable<BaseResponse<List<UserTipOffInfoBean>>> impeachList(@Body RequestBody body);

    /**
     * Reports a task completed from a web page under the jewel group. It declares no payload, so
     * only the envelope status tells the caller whether it was accepted. Task state is read back
     * through getTaskList.
     */
    @POST("gfan-app-web/jewel/h5finishTask")
    Observable<BaseResponse> h5finishTask(@Body RequestBody body);

    /**
     * The V2 suffix is part of the server path. Renaming the Java method is harmless, but editing
     * the string targets a different endpoint. The packages arrive wrapped in one ExtractDataBean,
     * not a bare list.
     */
    @POST("gfan-app-web/jewel/withdrawalPackageV2")
    Observable<BaseResponse<ExtractDataBean>> withdrawalPackageV2(@Body RequestBody body);

    /**
     * getTaskList
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/jewel/taskList")
    Observable<BaseResponse<List<TaskListBean>>> getTaskList(@Body RequestBody body);

    /**
     * Sign-in returns a list of TaskSignInBean rather than one result object, so callers read the
     * outcome from the list's elements. An empty list is still a successful response as far as the
     * envelope goes. The sign-in calendar itself is fetched separately with getSignInDate.
     */
    @POST("/gfan-app-web/jewel/signIn")
    Observable<BaseResponse<List<TaskSignInBean>>> signIn(@Body RequestBody body);

    /**
     * 圈子列表 我的圈子
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/selIndexCircle")
    Observable<BaseResponse<List<MyCircleBean>>> myCircle(@Body RequestBody body);

    /***
     * 淘宝、京东、云集分类接口
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/ecommerce/static/data")
    Observable<BaseResponse<MainShopTaobaoKeTabBean>> mainShopCat(@Body RequestBody body);

    /***
     * 淘宝、京东、云集 猜你喜欢
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/ecommerce/commodity/tbk/guess/you/like/list")
    Observable<BaseResponse<List<ShopBean>>> mainShopGussLike(@Body RequestBody body);

    /***
     * 商品分享链接信息获取
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/ecommerce/commodity/tbkshop/sharelink/info")
    Observable<BaseResponse<ShopInfoBean>> tbkshopSharelinkInfo(@Body RequestBody body);

    /***
     * 淘宝客商品分类查询商品/分享链接/微淘短链接
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/ecommerce/commodity/tbk/item/material/list")
    Observable<BaseResponse<List<ShopBean>>> taoBaoKListMaterail(@Body RequestBody body);

    /***
     * 京东自营精选
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/ecommerce/commodity/jd/jingfen/goods/list")
    Observable<BaseResponse<List<ShopBean>>> jingdongGoodsList(@Body RequestBody body);

    /***
     * 通过京东商品id查询京东商品信息
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/ecommerce/commodity/jd/goods/distinguish/info")
    Observable<BaseResponse<ShopBean>> jingdongIdToDetail(@Body RequestBody body);

    /***
     * 商品列表分类
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/ecommerce/commodity/list")
    Observable<BaseResponse<List<ShopBean>>> guideList(@Body RequestBody body);

    /***
     * 商品详情
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/ecommerce/commodity/detail")
    Observable<BaseResponse<CommodityInfo>> guideDetail(@Body RequestBody body);

    /***
     * 创建淘宝口令
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/ecommerce/create/tpwd/id")
    Observable<BaseResponse<String>> createTBPwd(@Body RequestBody body);

    /***
     * mtaobaoHb
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/ad/home_cover")
    Observable<BaseResponse<SplashAdBean>> mtaobaoHb(@Body RequestBody body);

    /***
     * hbData
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/order/orderStatusNum")
    Observable<BaseResponse<MyOrderNumBean>> hbData(@Body RequestBody body);

    /***
     * orderList
     *
     * @param body
     * @return
     */

    @POST("gfan-app-web/order/listV2")
    Observable<BaseResponse<List<OrderBean>>> orderList(@Body RequestBody body);

    /***
     * 根据输入关键词，根据权重查询商品列表
     *
     * @param body
     * @return
     */

    @POST("gfan-app-web/ecommerce/commodity/search")
    Observable<BaseResponse<List<ShopBean>>> searchList(@Body RequestBody body);

    /***
     * 根据输入关键词，根据权重查询商品列表
     *
     * @param body
     * @return
     */

    @POST("gfan-app-web/ecommerce/search/page/conent")
    Observable<BaseResponse<ShopSearchResultBean>> searchListV2(@Body RequestBody body);

    /***
     * 口令商品解析接口
     *
     * @param body
     * @return
     */

    @POST("gfan-app-web/ecommerce/commodity/tkl/detail")
    Observable<BaseResponse<ShopBean>> taobaoKou(@Body RequestBody body);

    /***
     * 通过京东商品分享链接制作赚钱链接.
     *
     * @param body
     * @return
     */

    @POST("gfan-app-web/ecommerce/commodity/jd/jingfen/goods/clickUrl")
    Observable<BaseResponse<String>> jingdongAunionClick(@Body RequestBody body);

    /***
     * 商品收藏列表接口
     *
     * @param body
     * @return
     */

    @POST("gfan-app-web/ecommerce/commodity/collect/list")
    Observable<BaseResponse<List<ShopBean>>> shopCollectList(@Body RequestBody body);

    /***
     * 批量取消商品收藏
     *
     * @param body
     * @return
     */

    @POST("gfan-app-web/ecommerce/commodity/cancel/collect/batch")
    Observable<BaseResponse<List<ShopBean>>> cancleCollectShopList(@Body RequestBody body);

    /**
     * 京东模糊搜索接口
     *
     * @param body
     * @return
     */

    @POST("gfan-app-web/ecommerce/commodity/jd/goods/search")
    Observable<BaseResponse<List<ShopBean>>> jingdongSearch(@Body RequestBody body);

    /**
     * Product info
     *
     * @param body
     * @return
     */

    @POST("gfan-app-web/product/product_info")
    Observable<BaseResponse<ProductCircleBean>> letmoJump(@Body RequestBody body);

    /**
     * Reports usage time toward a jewel task. The path has a leading slash, so it resolves from
     * the host root. There is no payload; only the envelope status is meaningful.
     */
    @POST("/gfan-app-web/jewel/useTimefinish")
    Observable<BaseResponse> useTimefinish(@Body RequestBody body);

    /**
     * getSignInDate
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/jewel/getSignInDate")
    Observable<BaseResponse<LookSignInBean>> getSignInDate(@Body RequestBody body);

    /**
     * gainJewel
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/jewel/gainJewel")
    Observable<BaseResponse<GainTaskResultBean>> gainJewel(@Body RequestBody body);

    /**
     * Exchange between G coins and jewels. It declares no payload, so balances are not returned by
     * this call. Callers that show them afterwards need getUserGB or getJewel again.
     */
    @POST("gfan-app-web/jewel/gbExchangeJewel")
    Observable<BaseResponse> gbExchangeJewel(@Body RequestBody body);

    /**
     * 钻石排行榜
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/jewel/jewelRanking")
    Observable<BaseResponse<List<JewelRankingBean>>> getJewelRankingBeanList(@Body RequestBody body);

    /**
     * jewelRankingV2
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/jewel/jewelRankingV2")
    Observable<BaseResponse<JewelRankingNewBean>> jewelRankingV2(@Body RequestBody body);

    /**
     * 查询用户G币余额
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/jewel/getUserGB")
    Observable<BaseResponse<UserGBDataBean>> getUserGB(@Body RequestBody body);

    /**
     * gb_my_fragment
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/getGcoinLogList")
    Observable<BaseResponse<List<GbMyGbBean>>> getGcoinLogList(@Body RequestBody body);

    /**
     * getWinningOrderList
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/getWinningOrderList")
    Observable<BaseResponse<List<GbMyPrizeBean>>> getWinningOrderList(@Body RequestBody body);

    /**
     * getExchangeLogList
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/getExchangeLogList")
    Observable<BaseResponse<List<GbMyRecordBean>>> getExchangeLogList(@Body RequestBody body);

    /**
     * Returns only the member rows as MyTeamBean elements. The team summary comes from the
     * separate myTeamMembersInfo endpoint (myTeamMembersListInfo), so a screen showing both issues
     * two requests.
     */
    @POST("gfan-app-web/user/myTeamMembersList")
    Observable<BaseResponse<List<MyTeamBean>>> myTeamMembersList(@Body RequestBody body);

    /**
     * myTeamMembersListInfo
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/user/myTeamMembersInfo")
    Observable<BaseResponse<MyTeamBeanInfo>> myTeamMembersListInfo(@Body RequestBody body);

    /**
     * Home attention tab data
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/home/page/attention/tab/data")
    Observable<BaseResponse<HomeConcernBean>> getHomeAttentionTabData(@Body RequestBody body);

    /**
     * Home channel list
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/home/label/getIndexChannelList")
    Observable<BaseResponse<List<HomeChannelBean>>> getHomeChannelList(@Body RequestBody body);

    /**
     * Home channel list 2
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/home/page/tab/list")
    Observable<BaseResponse<List<HomeChannelBean>>> getHomeChannelListOm(@Body RequestBody body);

    /**
     * 关注人数接口
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/home/page/follow/new/count")
    Observable<BaseResponse<HomeConcernHasNewBean>> homeConcernHasNew(@Body RequestBody body);

    /**
     * Refresh yunxin token
     *
     * @param body
     * @return
     */
    @POST("/dxt-message-service/yunxin/user/refreshToken")
    Observable<BaseResponse> yunxinRefreshToken(@Body RequestBody body);

    /**
     * Index channel icon
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/home/label/getIndexChannelIcon")
    Observable<BaseResponse<IndexChannelIcon>> homeIndexChannelIcon(@Body RequestBody body);

    /**
     * 认证接口
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/realNameAuthentication/setUserAuthorize")
    Observable<BaseResponse> setUserAuthorize(@Body RequestBody body);

    /**
     * Recommend cred
     */
    @POST("gfan-app-web/home/page/recommend/static/data/v2")
    Observable<BaseResponse<GfanCarefullyChosenBean>> recommendCred(@Body RequestBody body);

    /**
     * 首页搜索框下热门推荐
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/topic/index_hot_search_topic_list")
    Observable<BaseResponse<List<HomeTopSearchBean.TopicListBean>>> getHomeTopTitleSearch(@Body RequestBody body);

    /**
     * 查询自己是不是搜索的用户的圈子管理员
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/selectUserByUsernameAndPower")
    Observable<BaseResponse<UserListBean>> selectUserByUsernameAndPower(@Body RequestBody body);

    /**
     * 添加首页的热门推荐，执行的事件
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circleIndexChange/addThreadToHotRemmond")
    Observable<BaseResponse> addThreadToHotRemmond(@Body RequestBody body);

    /**
     * 查询用户所在圈子的积分
     *
     * @param body
     */

    @POST("/gfan-app-web/jewel/getProfitRecord")
    Observable<BaseResponse<List<RecentIncomesBean>>> getProfitRecord(@Body RequestBody body);

    /**
     * 查询当前圈子的拉取天数
     *
     * @param body
     */

    @POST("gfan-app-web/circle/getMessageCommomCircle")
    Observable<BaseResponse<PublicCircleReplyBean>> getMessageCommomCircle(@Body RequestBody body);

    /**
     * 修改拉取天数
     *
     * @param body
     */

    @POST("gfan-app-web/circle/updateMessageCommomCircleUploadAddnotes")
    Observable<BaseResponse> updateMessageCommomCircleUploadAddnotes(@Body RequestBody body);

    /**
     * 设置圈子首页转移到其他位置
     *
     * @param body
     */
    @POST("/gfan-app-web/circle/exchangeCirclePosition")
    Observable<BaseResponse> exchangeCirclePosition(@Body RequestBody body);

    /**
     * 退圈操作
     *
     * @param body
     */

    @POST("/gfan-app-web/circle/exitCircle")
    Observable<BaseResponse> exitCircle(@Body RequestBody body);

    /**
     * Delete hot circle thread
     *
     * @param body
     */

    @POST("gfan-app-web/circleIndexChange/delThreadToHotRemmond")
    Observable<BaseResponse> delThreadToHotRemmond(@Body RequestBody body);

    /**
     * 版区
     *
     * @param body
     */

    @POST("gfan-app-web/topic/getTopicVmTp11")
    Observable<BaseResponse<List<HandpickedAppBean>>> getTopicVmTp11(@Body RequestBody body);

    /**
     * 热门推荐
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/home/index/page")
    Observable<BaseResponse<List<HomeRecommondSpecialBean>>> getHomeRecommend(@Body RequestBody body);

    /**
     * 圈子置顶
     */
    @POST("/gfan-app-web/circle/listSocialCircle")
    Observable<BaseResponse<List<CircleOtherPeopleCircleDataBean>>> listSocialCircle(@Body RequestBody body);

    /**
     * Set lottery address
     */
    @POST("/gfan-app-web/appUserLottery/addAddress")
    Observable<BaseResponse> setLotteryAddress(@Body RequestBody body);


    /**
     * Lottery address
     */
    @POST("/gfan-app-web/appUserLottery/getAddress")
    Observable<BaseResponse<AddressBean>> getLotteryAddress(@Body RequestBody body);

    /**
     * reportPopupAd
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/ad/pop_window_ad")
    Observable<BaseResponse<List<MainAdBean>>> reportPopupAd(@Body RequestBody body);

    /**
     * getRedMark
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/user/userRedMark")
    Observable<BaseResponse<RedPointMsgBean>> getRedMark(@Body RequestBody body);

    /**
     * mallData
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/mall/mallData")
    Observable<BaseResponse<YouzanListBean>> mallData(@Body RequestBody body);

    /**
     * Relative path under the base URL. The login result is converted into LoginYouzanBean, the
     * only typed payload in this pair. The matching logout is youzanLogout below.
     */
    @POST("gfan-app-web/youzan/login")
    Observable<BaseResponse<LoginYouzanBean>> youzanLogin(@Body RequestBody body);

    /**
     * The Boolean in the data is separate from the envelope's own status. Being a boxed type, it
     * can be null, and unboxing a null Boolean throws NullPointerException, so compare it with
     * Boolean.TRUE instead.
     */
    @POST("gfan-app-web/youzan/logout")
    Observable<BaseResponse<Boolean>> youzanLogout(@Body RequestBody body);

    /**
     * everyFollowContent
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/followContentList2")
    Observable<BaseResponse<MainCircleJoinBean>> everyFollowContent(@Body RequestBody body);

    /**
     * followContent
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/followContentList2")
    Observable<BaseResponse<NewHomeCircleTopBean>> followContent(@Body RequestBody body);

    /**
     * followContent2
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/followContentList2")
    Observable<BaseResponse<MainCircleAttentionBean>> followContent2(@Body RequestBody body);

    /**
     * Returns the membership packages as a list of VipMemberPackageBean. Ordering an item from it
     * goes through memberPayOrder, and order details come from getMemberPayOrderInfo.
     */
    @POST("gfan-app-web/member/memberPackage")
    Observable<BaseResponse<List<VipMemberPackageBean>>> memberPackage(@Body RequestBody body);

    /**
     * Uses the same element type, CommonConcernMoreBean, as getCommonConcernModeList
     * (alikeUserFollow), so both results can feed the same list code. The two are still distinct
     * server paths.
     */
    @POST("gfan-app-web/user/otherUserMutualFans")
    Observable<BaseResponse<List<CommonConcernMoreBean>>> otherUserMutualFans(@Body RequestBody body);

    /**
     * 关注圈子
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/attentionCircle")
    Observable<BaseResponse<JoinCircleStatusBean>> attentionCircle(@Body RequestBody body);

    /**
     * Add group chat by leaguer id
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/addGroupChatByLeaguerId")
    Observable<BaseResponse<JoinCircleStatusBean>> addGroupChatByLeaguerId(@Body RequestBody body);

    /**
     * Follow list V3
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/followV3")
    Observable<BaseResponse<HisConcernBean>> followV3(@Body RequestBody body);

    /**
     * Fans list V3
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/fansV3")
    Observable<BaseResponse<HisFansBean>> fansV3(@Body RequestBody body);

    /**
     * 建议卡片点击上报
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/statistics/collect/info")
    Observable<BaseResponse> reportCardInfo(@Body RequestBody body);

    /**
     * 主图列表
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/home/page/gfan/recommend/page")
    Observable<BaseResponse<List<PostBean>>> mainImageAndText(@Body RequestBody body);


    /**
     * 首页关注列表
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/home/page/attention/user/list")
    Observable<BaseResponse<List<RecommendUserBean>>> homeConcernList(@Body RequestBody body);

    /**
     * 首页关注 用户动态
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/home/page/attention/tab/login/data")
    Observable<BaseResponse<HomeConcernBean2>> homeConcernBeanLogin(@Body RequestBody body);

    /**
     * 话题广场
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/topic/square/get_topicSquareList")
    Observable<BaseResponse<List<TopicSquareItemBean>>> topicSquare(@Body RequestBody body);

    /**
     * 编辑私聊关键词
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/circleForbiddenWords")
    Observable<BaseResponse> circleForbiddenWords(@Body RequestBody body);

    /**
     * 生成 h5 链接
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/link/url_covert")
    Observable<BaseResponse<UrlCovertBean>> urlCovert(@Body RequestBody body);

    /**
     * 关键词搜索
     *
     * @param searchString
     * @return
     */
    @GET("/search/search/")
    Observable<BaseResponse<SearchResultBean>> keyWordSearch(@Query(value = "searchString", encoded = true) String searchString);

    /**
     * 关键词搜索v3
     *
     * @param searchString
     * @return
     */
    @GET("/search/search3/")
    Observable<BaseResponse<SearchResultBean>> keyWordSearchV3(@Query(value = "searchString", encoded = true) String searchString);

    /**
     * 查询是否绑定了第三方
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/bindSocialLoginCheck")
    Observable<BaseResponse<CheckIsBindSocialBean>> checkIsBindSocial(@Body RequestBody body);

    /**
     * 话题详情
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/topic/topic_detail_v2")
    Observable<BaseResponse<NewTopicBean>> topicDetail(@Body RequestBody body);

    /**
     * 话题帖子列表
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/topic/common_thread_list_v2")
    Observable<BaseResponse<List<PostBean>>> commonThreadListV2(@Body RequestBody body);

    /**
     * 回复详情列表
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/post_reply_detail/reply_list")
    Observable<BaseResponse<List<CommentReplyBean>>> postReplyDetailList(@Body RequestBody body);

    /**
     * Search recommend list
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/search/listRecommend/")
    Observable<BaseResponse<SearchBean>> listRecommend(@Body RequestBody body);

    /**
     * 原创话题列表
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/topic/topic_list")
    Observable<BaseResponse<List<StyleTopicBean>>> topicList(@Body RequestBody body);

    /**
     * 我的关注圈子列表
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/selectUserListByGroupId")
    Observable<BaseResponse<UserListBean>> selectUserListByGroupId(@Body RequestBody body);


    /**
     * 修改圈子通知状态
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/updateCircleLeaguer")
    Observable<BaseResponse> updateCircleLeaguer(@Body RequestBody body);

    /**
     * 查询圈子通知状态
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/listLeaguerMessageStatus")
    Observable<BaseResponse<List<SettingCircleNoticeBean>>> listLeaguerMessageStatus(@Body RequestBody body);

    /**
     * 修改圈子的通知
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/messageSettings")
    Observable<BaseResponse> messageSettings(@Body RequestBody body);

    /**
     * 帖子列表
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/topic/thread_list")
    Observable<BaseResponse<List<PostBean>>> threadList(@Body RequestBody body);

    /**
     * searchTopicAndCircle
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/search/searchTopicAndCircle")
    Observable<BaseResponse<NewSearchMainBean>> searchTopicAndCircle(@Body RequestBody body);

    /**
     * Loads the circle home layout as one NewCircleBean. The other circleIndexChange endpoints
     * edit that layout: addTopicToInteraction, delTopicToInteraction, addThreadToHotRemmond and
     * delThreadToHotRemmond. A screen that shows the layout must reload it after any of those
     * calls to reflect the change.
     */
    @POST("gfan-app-web/circleIndexChange/getCircleIndexChange")
    Observable<BaseResponse<NewCircleBean>> getCircleIndexChange(@Body RequestBody body);

    /**
     * 删除首页模块
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circleIndexChange/delTopicToInteraction")
    Observable<BaseResponse> delTopicToInteraction(@Body RequestBody body);

    /**
     * 查询模块数据
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circleIndexChange/getListByPage")
    Observable<BaseResponse<List<CircleModuleitemBen>>> getListByPage(@Body RequestBody body);

    /**
     * Module descriptions for the circle home page as NewCircleModuleBean elements. The items
     * inside a module are paged separately through getListByPage, which returns
     * CircleModuleitemBen elements.
     */
    @POST("gfan-app-web/circleIndexChange/getModuleInfo")
    Observable<BaseResponse<List<NewCircleModuleBean>>> getModuleInfo(@Body RequestBody body);

    /**
     * Circle notices share the element type LikeAndCollectionBean with getMsgList and
     * updateAllMessages. Adapters written for that type work for all three, but the field sets the
     * server fills may differ by endpoint.
     */
    @POST("/gfan-app-web/message/getCircleNoticeList")
    Observable<BaseResponse<List<LikeAndCollectionBean>>> getCircleNoticeList(@Body RequestBody body);

    /**
     * Counterpart of delTopicToInteraction on the same circleIndexChange group. It declares no
     * payload, so the updated layout has to be fetched again with getCircleIndexChange.
     */
    @POST("gfan-app-web/circleIndexChange/addTopicToInteraction")
    Observable<BaseResponse> addTopicToInteraction(@Body RequestBody body);

    /**
     * 话题相关帖子
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/detail/related_thread_list")
    Observable<BaseResponse<List<PostBean.RelatedThreadListBean>>> relatedThreadList(@Body RequestBody body);

    /**
     * 更新首页频道
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/home/label/updateIndexChannel")
    Observable<BaseResponse<List<HomeChannelBean>>> updateIndexChannel(@Body RequestBody body);

    /**
     * Leading-slash path, resolved from the host root. The circle content comes back as a single
     * CircleBaseBean.
     */
    @POST("/gfan-app-web/circle/showContent")
    Observable<BaseResponse<CircleBaseBean>> showContent(@Body RequestBody body);

    /**
     * A different server endpoint from exitCircle. This path ends in "exitCircle1" and has no
     * leading slash, while exitCircle uses "/gfan-app-web/circle/exitCircle". The two can
     * therefore resolve to different hosts' paths when the base URL has a path, and they are not
     * interchangeable.
     */
    @POST("gfan-app-web/circle/exitCircle1")
    Observable<BaseResponse> exitCircleV2(@Body RequestBody body);

    /**
     * The Java name capitalises "Name", but the server path keeps "selectUserByCirclename". That
     * path string must stay as it is. The matches come back as TopicSearchCircleBean elements.
     */
    @POST("/gfan-app-web/circle/selectUserByCirclename")
    Observable<BaseResponse<List<TopicSearchCircleBean>>> selectUserByCircleName(@Body RequestBody body);

    /**
     * 查询精华圈子还是普通圈子
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/showClassifyName")
    Observable<BaseResponse<Boolean>> showClassifyName(@Body RequestBody body);

    /**
     * 搜索用户和圈子
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/selectSocialCircle")
    Observable<BaseResponse<CEBaseinfoBean>> getSelectSocialCircle(@Body RequestBody body);

    /**
     * 发布话题帖子
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/publish/topic_publish")
    Observable<BaseResponse> getTopicPublish(@Body RequestBody body);

    /**
     * Leading-slash jewel path. The result is a single FirstFrameBean.
     */
    @POST("/gfan-app-web/jewel/firstFrame")
    Observable<BaseResponse<FirstFrameBean>> getFirstFrame(@Body RequestBody body);

    /**
     * A separate endpoint from circleForbiddenWords. Both post to the circle group, and the
     * trailing 1 is part of the path the server matches. Neither declares a payload.
     */
    @POST("/gfan-app-web/circle/circleForbiddenWords1")
    Observable<BaseResponse> circleForbiddenWords1(@Body RequestBody body);

    /**
     * 查询圈内所有角色
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/allCircleRoleAndPowerGroupBy")
    Observable<BaseResponse<RoleBean>> getAllCircleRoleAndPowerGroupBy(@Body RequestBody body);

    /**
     * 修改圈子指定成员的角色
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/circleRoleToLeaguer")
    Observable<BaseResponse> circleRoleToLeaguer(@Body RequestBody body);

    /**
     * 重新编辑原创话题
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/topic/topic_modify")
    Observable<BaseResponse> topicModify(@Body RequestBody body);

    /**
     * 修改圈子
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/updateClassify")
    Observable<BaseResponse> updateClassify(@Body RequestBody body);

    /**
     * Auto-login call that declares no payload type. Callers can rely only on the BaseResponse
     * envelope fields; whatever the server puts in its data is not mapped to a typed object here.
     */
    @POST("/gfan-app-web/duiba/autologin")
    Observable<BaseResponse> duibaAutoLogin(@Body RequestBody body);

    /**
     * Group cover images
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/getGroupImg")
    Observable<BaseResponse<List<GroupCoverBean>>> getGroupImg(@Body RequestBody body);


    /**
     * 查询用户所有圈子的头像
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/getGroupImgAndCircleImg")
    Observable<BaseResponse<List<UserInfoBean>>> getGroupImgAndCircleImg(@Body RequestBody body);

    /**
     * Create group
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/createGroupAddPeopleNumber")
    Observable<BaseResponse<GroupIdBean>> createGroupAddPeopleNumber(@Body RequestBody body);

    /**
     * Get announcement list
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/getCircleAnnouncement")
    Observable<BaseResponse<CircleNoticeBean>> getCircleAnnouncement(@Body RequestBody body);

    /**
     * Get member manager
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/getGroupLeaguerListInfo")
    Observable<BaseResponse<GroupManageBean>> getGroupLeaguerListInfo(@Body RequestBody body);


    /**
     * Get member list
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/getGroupLeaguerListByPage")
    Observable<BaseResponse<List<GroupManageBean.CircleLeaguerListBean>>> getGroupLeaguerListByPage(@Body RequestBody body);

    /**
     * The Java name reads "Tile", but the path is "showTitle". Renaming the method is safe; the
     * path is the contract. Titles come back as RolePermiss elements and are changed through
     * updateTitle.
     */
    @POST("gfan-app-web/circle/showTitle")
    Observable<BaseResponse<List<RolePermiss>>> getShowTile(@Body RequestBody body);

    /**
     * Update title
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/updateTitle")
    Observable<BaseResponse> updateTitle(@Body RequestBody body);

    /**
     * Order detail for e-commerce orders, returned as one ShopOrderDetailBean. This is a different
     * path from order/listV2 and order/orderStatusNum, which return the order list and per-status
     * counts.
     */
    @POST("gfan-app-web/ecommerce/order/detail")
    Observable<BaseResponse<ShopOrderDetailBean>> getOrderDetail(@Body RequestBody body);

    /**
     * 话题广场添加
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/publish/topic/search")
    Observable<BaseResponse<List<TopicTagBean>>> searchPublishTopic(@Body RequestBody body);

    /**
     * @param body
     * @return 查询抽奖列表
     */
    @POST("/gfan-app-web/appUserLottery/getLotteryList")
    Observable<BaseResponse<List<RaffleBean>>> getLotteryList(@Body RequestBody body);

    /***
     * 查询背景图
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/listBackground")
    Observable<BaseResponse<CircleBackgroundBean>> getListBackground(@Body RequestBody body);

    /**
     * 设置圈子更新
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/updateGroupInfo")
    Observable<BaseResponse> updateGroupInfo(@Body RequestBody body);

    /**
     * @param body
     * @return 查询用户的特殊排序
     */
    @POST("/gfan-app-web/circle/listUserUDThemeByLeaguerId")
    Observable<BaseResponse<List<SpcialSortBean>>> listUserUDThemeByLeaguerId(@Body RequestBody body);

    /**
     * @param body
     * @return 是否有新动态
     */
    @POST("/gfan-app-web/circle/follow/new/count")
    Observable<BaseResponse<NewCountBean>> getNewCounts(@Body RequestBody body);

    /**
     * 排序圈子
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/themeOrderUDWeb")
    Observable<BaseResponse> getNewTypeOrderUD(@Body RequestBody body);

    /**
     * 查询所有的身份
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/allChooseCircleRole")
    Observable<BaseResponse<List<SpecialRoleBean>>> allChooseCircleRole(@Body RequestBody body);

    /**
     * 个人中心配置信息
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/commonFunctionv2")
    Observable<BaseResponse<List<MineBottomBean>>> getCommonFunctionv2(@Body RequestBody body);

    /**
     * recommendThread
     */
    @POST("gfan-app-web/thread/thread_recommend_to_index")
    Observable<BaseResponse> recommendThread(@Body RequestBody body);

    /**
     * 晒单详情 列表
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/thread/reply_detail/chat_reply_list")
    Observable<BaseResponse<List<ReplyCircleDetailBean>>> getChatReplyList(@Body RequestBody body);

    /**
     * Users related to a link
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/publish/user_related_link/user")
    Observable<BaseResponse<List<AboutBean.UserListBean>>> getRelatedLinkUsers(@Body RequestBody body);

    /**
     * Choose role
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/ChooseRole")
    Observable<BaseResponse> chooseRole(@Body RequestBody body);

    /**
     * Modify thread topic
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/thread_modify_topic")
    Observable<BaseResponse<PostManagerResultBean>> modifyThreadTopic(@Body RequestBody body);

    /**
     * Place thread in category
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/thread_categoryPlacement")
    Observable<BaseResponse<PostManagerResultBean>> threadCategoryPlacement(@Body RequestBody body);

    /**
     * Circle channel list
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/home/label/getCircleChannelList")
    Observable<BaseResponse<List<HomeChannelBean>>> getCircleChannelList(@Body RequestBody body);

    /**
     * Bind mobile check
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/bindMobileCheck")
    Observable<BaseResponse<BindMobileCheckBean>> bindMobileCheck(@Body RequestBody body);

    /**
     * Share content
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/report/share_content")
    Observable<BaseResponse<ShareBean>> getShareContent(@Body RequestBody body);

    /**
     * Order gain jewel
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/order/orderGainJewel")
    Observable<BaseResponse<Integer>> orderGainJewel(@Body RequestBody body);

    /**
     * Init publish topic
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/publish/topic/init")
    Observable<BaseResponse<TopicSearchBean>> initPublishTopic(@Body RequestBody body);

    /**
     * Related links
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/publish/user_related_link/synthesize")
    Observable<BaseResponse<AboutBean>> getRelatedLinks(@Body RequestBody body);

    /**
     * Exchange theme position
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/exchangeThemePosition")
    Observable<BaseResponse> exchangeThemePosition(@Body RequestBody body);

    /**
     * Check auth code for finding password
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/password/find/checkAuthCode")
    Observable<BaseResponse<RetrievePwdBean>> checkFindPasswordAuthCode(@Body RequestBody body);

    /**
     * Mobile auth code
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/mobileAuthCode")
    Observable<BaseResponse> getMobileAuthCode(@Body RequestBody body);

    /**
     * Media track content list
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/topic/media_track_content_list")
    Observable<BaseResponse<List<TopicMediaBean>>> getMediaTrackContentList(@Body RequestBody body);

    /**
     * Member pay order info
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/memberPay/getOrderInfo")
    Observable<BaseResponse> getMemberPayOrderInfo(@Body RequestBody body);

    /**
     * Modify thread category
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/thread_modify_category")
    Observable<BaseResponse<PostManagerResultBean>> modifyThreadCategory(@Body RequestBody body);

    /**
     * Delete index circle
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/delIndexCircle")
    Observable<BaseResponse> delIndexCircle(@Body RequestBody body);

    /**
     * Modify password by auth code
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/password/modifyByAuthCode")
    Observable<BaseResponse> modifyPasswordByAuthCode(@Body RequestBody body);

    /**
     * Live telecast offline report
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/topic/live_telecast/offline_report")
    Observable<BaseResponse> reportLiveOffline(@Body RequestBody body);

    /**
     * Live telecast online report
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/topic/live_telecast/online_report")
    Observable<BaseResponse> reportLiveOnline(@Body RequestBody body);

    /**
     * Publish product content
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/product/pub_content")
    Observable<BaseResponse> publishProductContent(@Body RequestBody body);

    /**
     * Join jewel turntable
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/jewel/joinJewelTurntable")
    Observable<BaseResponse<RafflePopWindowPresenterBean>> joinJewelTurntable(@Body RequestBody body);

    /**
     * Reset password
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/password/reset")
    Observable<BaseResponse<UserBean>> resetPassword(@Body RequestBody body);

    /**
     * Delete reply
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/thread/del_reply")
    Observable<BaseResponse> deleteReply(@Body RequestBody body);

    /**
     * Read all messages
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/message/readAllMessages")
    Observable<BaseResponse<List<NewNoticeListBean>>> readAllMessages(@Body RequestBody body);

    /**
     * Topic sort
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/topicSort")
    Observable<BaseResponse> topicSort(@Body RequestBody body);

    /**
     * Reply admire status
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/reply_admire_status")
    Observable<BaseResponse> replyAdmireStatus(@Body RequestBody body);

    /**
     * Show classify
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/showClassify")
    Observable<BaseResponse<CECategoryInitBean>> showClassify(@Body RequestBody body);

    /**
     * Query social circle by id
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/querySocialCircleById")
    Observable<BaseResponse<CMSettingBean>> querySocialCircleById(@Body RequestBody body);

    /**
     * Init thread modify category
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/publish/thread_modify_category_init")
    Observable<BaseResponse<List<CategoryBean2>>> initThreadModifyCategory(@Body RequestBody body);

    /**
     * Delete circle by circle id
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/delCircleByCircleId")
    Observable<BaseResponse> delCircleByCircleId(@Body RequestBody body);

    /**
     * Follow user
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/toFollow")
    Observable<BaseResponse> toFollow(@Body RequestBody body);

    /**
     * Update all messages
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/message/updateAllMessages")
    Observable<BaseResponse<List<LikeAndCollectionBean>>> updateAllMessages(@Body RequestBody body);

    /**
     * Query leaguer id and whether in circle
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/queryLeaguerIdAndIsCircle")
    Observable<BaseResponse<LeagureBean>> queryLeaguerIdAndIsCircle(@Body RequestBody body);

    /**
     * Modify password
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/password/modify")
    Observable<BaseResponse> modifyPassword(@Body RequestBody body);

    /**
     * Live telecast detail
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/topic/live_telecast/detail")
    Observable<BaseResponse<VideoLiveBean>> getLiveTelecastDetail(@Body RequestBody body);

    /**
     * Bind taobao
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/user/bindTaobao")
    Observable<BaseResponse> bindTaobao(@Body RequestBody body);

    /**
     * Task report
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/task/report")
    Observable<BaseResponse<List<TkDataBean>>> taskReport(@Body RequestBody body);

    /**
     * Products related to a link
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/publish/user_related_link/product")
    Observable<BaseResponse<List<AboutBean.ProductListBean>>> getRelatedLinkProducts(@Body RequestBody body);

    /**
     * Cancel thread global placement
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/cancel_thread_global_placement")
    Observable<BaseResponse<PostManagerResultBean>> cancelThreadGlobalPlacement(@Body RequestBody body);

    /**
     * Update social circle and join notice
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/updateSocialCircleAndJoinNotice")
    Observable<BaseResponse> updateSocialCircleAndJoinNotice(@Body RequestBody body);

    /**
     * Init product content
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/product/pub_content_init")
    Observable<BaseResponse<MyPhoneEditInitBean>> initProductContent(@Body RequestBody body);

    /**
     * Threads related to a link
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/publish/user_related_link/thread")
    Observable<BaseResponse<List<AboutBean.ThreadListBean>>> getRelatedLinkThreads(@Body RequestBody body);

    /**
     * Live telecast online count
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/topic/live_telecast/online_count")
    Observable<BaseResponse<Integer>> getLiveOnlineCount(@Body RequestBody body);

    /**
     * Check media link
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/publish/check_media_link")
    Observable<BaseResponse<PublishLinkBean>> checkMediaLink(@Body RequestBody body);

    /**
     * Update password
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/password/update")
    Observable<BaseResponse<UserBean>> updatePassword(@Body RequestBody body);

    /**
     * Launch report
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/statistics/collect/launch")
    Observable<BaseResponse> reportLaunch(@Body RequestBody body);

    /**
     * Gfan notice list
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/message/getGfanNoticeListV3")
    Observable<BaseResponse<List<NewNoticeListBean>>> getGfanNoticeList(@Body RequestBody body);

    /**
     * Product appraise info
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/product/product_appraise_info")
    Observable<BaseResponse<ProductCircleCommentBean>> getProductAppraiseInfo(@Body RequestBody body);

    /**
     * User circle thread count
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/getUserCircleThreadCount")
    Observable<BaseResponse<Integer>> getUserCircleThreadCount(@Body RequestBody body);

    /**
     * Mine reply thread list
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/my/reply_thread_list")
    Observable<BaseResponse<List<CircleOtherPeppleFmReplyBean>>> getMineReplyThreadList(@Body RequestBody body);

    /**
     * Group circle list
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/publish/group_circle_list")
    Observable<BaseResponse<List<SelectCircleBean>>> getGroupCircleList(@Body RequestBody body);

    /**
     * 首页未关注用户列表
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/home/page/no/attention/user/list")
    Observable<BaseResponse<List<RecommendUserBean>>> homeNoConcernList(@Body RequestBody body);

    /**
     * Phone model
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/getPhoneModel")
    Observable<BaseResponse<MineMyPhoneTypeBean>> getPhoneModel(@Body RequestBody body);

    /**
     * Welfare data
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/welfare/welfareData")
    Observable<BaseResponse<List<WelfareBean>>> getWelfareData(@Body RequestBody body);

    /**
     * Remove leaguer from circle
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/circleRoleToDelLeaguer")
    Observable<BaseResponse> circleRoleToDelLeaguer(@Body RequestBody body);

    /**
     * Delete message
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/message/deleteMessage")
    Observable<BaseResponse> deleteMessage(@Body RequestBody body);

    /**
     * Mobile SMS login
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/mobileSms/login")
    Observable<BaseResponse<UserBean>> loginMobileSms(@Body RequestBody body);

    /**
     * Jewel turntable
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/jewel/jewelTurntable")
    Observable<BaseResponse<HomeRaffleBean>> getJewelTurntable(@Body RequestBody body);

    /**
     * Home tab content list
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/home/page/tab/content/list")
    Observable<BaseResponse<HomeChildContentBean>> getHomeTabContentList(@Body RequestBody body);

    /**
     * Read all messages of a type
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/message/readAllTyeMessage")
    Observable<BaseResponse> readAllTypeMessage(@Body RequestBody body);

    /**
     * Mine published posts
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/my/publish_thread_list")
    Observable<BaseResponse<List<CircleOtherPeppleFmPostBean>>> getMinePublishPostList(@Body RequestBody body);

    /**
     * Submit product content
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/product/pub_content")
    Observable<BaseResponse> submitProductContent(@Body RequestBody body);

    /**
     * Lottery entrance
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/appUserLottery/lotteryEntrance")
    Observable<BaseResponse<List<ActListInfoBean>>> getLotteryEntrance(@Body RequestBody body);

    /**
     * Delete theme
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/deleteTheme")
    Observable<BaseResponse> deleteTheme(@Body RequestBody body);

    /**
     * Follow topic
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/topic/follow_topic")
    Observable<BaseResponse<Integer>> followTopic(@Body RequestBody body);

    /**
     * Group list
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/getGroupList")
    Observable<BaseResponse<List<GroupRoonBean>>> getGroupList(@Body RequestBody body);

    /**
     * Circle user list
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/userList")
    Observable<BaseResponse<UserListBean>> getCircleUserList(@Body RequestBody body);

    /**
     * Content ad click report
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/ad/content_ad_click")
    Observable<BaseResponse> reportContentAdClick(@Body RequestBody body);

    /**
     * Replace circle manager
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/replaceCircleManager")
    Observable<BaseResponse> replaceCircleManager(@Body RequestBody body);

    /**
     * Cancel thread category placement
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/cancel_thread_category_placement")
    Observable<BaseResponse<PostManagerResultBean>> cancelThreadCategoryPlacement(@Body RequestBody body);

    /**
     * Follow list V2
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/user/followV2")
    Observable<BaseResponse<UserAllAttentionBean>> followV2(@Body RequestBody body);

    /**
     * Query good leaguers by circle id
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/queryGoodLeaguerByCircleId")
    Observable<BaseResponse<List<SpecialRoleBean>>> queryGoodLeaguerByCircleId(@Body RequestBody body);

    /**
     * Thread category list
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/publish/thread_category_list")
    Observable<BaseResponse<List<SelectCircleBean.CircleListBean.CategoryListBean>>> getThreadCategoryList(@Body RequestBody body);

    /**
     * Social circles of a user and another user
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/circle/listSocialCircleByUIdAndOtherUid")
    Observable<BaseResponse<List<CircleOtherPeopleCircleDataBean>>> listSocialCircleByUidAndOtherUid(@Body RequestBody body);

    /**
     * Update message common circle upload
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/circle/updateMessageCommomCircleUpload")
    Observable<BaseResponse> updateMessageCommomCircleUpload(@Body RequestBody body);

    /**
     * Search all
     *
     * @param body
     * @return
     */
    @POST("search/new/all")
    Observable<BaseResponse<NewSearchResultBean>> searchAllNew(@Body RequestBody body);

    /**
     * Fuzzy search
     *
     * @param body
     * @return
     */
    @POST("search/new/fuzzy")
    Observable<BaseResponse<NewSearchMainFuzzyBean>> searchFuzzy(@Body RequestBody body);

    /**
     * Member pay order
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/memberPay/order")
    Observable<BaseResponse<MemberPayBean>> memberPayOrder(@Body RequestBody body);

    /**
     * Remove thread
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/remove_thread")
    Observable<BaseResponse> removeThread(@Body RequestBody body);

    /**
     * Reply detail list
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/reply_detail/reply_list")
    Observable<BaseResponse<List<ReplyCircleDetailBean>>> getReplyDetailList(@Body RequestBody body);

    /**
     * Update one message
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/message/updateOneMessages")
    Observable<BaseResponse> updateOneMessage(@Body RequestBody body);

    /**
     * Find password
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/password/find")
    Observable<BaseResponse> findPassword(@Body RequestBody body);

    /**
     * Welfare labels
     *
     * @param body
     * @return
     */
    @POST("gfan-app-web/welfare/lable")
    Observable<BaseResponse<List<WelfareLableBean>>> getWelfareLabels(@Body RequestBody body);

    /**
     * Thread global placement
     *
     * @param body
     * @return
     */
    @POST("/gfan-app-web/thread/thread_global_placement")
    Observable<BaseResponse<PostManagerResultBean>> threadGlobalPlacement(@Body RequestBody body);

    /**
     * User login
     *
     * @param body
     * @return
     */
    @POST("/dxt-customer-service/user/userLogin")
    Observable<BaseResponse<UserBean>> userLogin(@Body RequestBody body);

    /**
     * Unbind mobile
     */
    @POST("/dxt-customer-service/user/unbindMobile")
    Observable<BaseResponse> unbindMobile(@Body RequestBody body);

    /**
     * Submit circle base info
     */
    @POST("/gfan-app-web/circle/updateSocialCircle")
    Observable<BaseResponse> updateSocialCircle(@Body RequestBody body);

    /**
     * Save circle setting
     */
    @POST("/gfan-app-web/circle/saveCircleSetting")
    Observable<BaseResponse> saveCircleSetting(@Body RequestBody body);

    /**
     * Submit circle setting
     */
    @POST("/gfan-app-web/circle/submitCircleSetting")
    Observable<BaseResponse> submitCircleSetting(@Body RequestBody body);

    /**
     * Submit circle request
     */
    @POST("/gfan-app-web/circle/submitCircleRequest")
    Observable<BaseResponse> submitCircleRequest(@Body RequestBody body);

    /**
     * Block user
     */
    @POST("/gfan-app-web/user/blockUser")
    Observable<BaseResponse> blockUser(@Body RequestBody body);

    /**
     * Follow count
     */
    @POST("/gfan-app-web/user/followCount")
    Observable<BaseResponse<Integer>> getFollowCount(@Body RequestBody body);

    /**
     * Whether the category is followed
     */
    @POST("/gfan-app-web/circle/checkCategoryFollowed")
    Observable<BaseResponse<Boolean>> checkCategoryFollowed(@Body RequestBody body);

    /**
     * Remove followed category
     */
    @POST("/gfan-app-web/circle/removeCategory")
    Observable<BaseResponse> removeCategory(@Body RequestBody body);

    /**
     * Add followed category
     */
    @POST("/gfan-app-web/circle/addCategory")
    Observable<BaseResponse> addCategory(@Body RequestBody body);

    /**
     * Order count of one status
     */
    @POST("gfan-app-web/order/orderCount")
    Observable<BaseResponse<Integer>> getOrderCount(@Body RequestBody body);

    /**
     * Submit income request
     */
    @POST("gfan-app-web/jewel/submitIncome")
    Observable<BaseResponse> submitIncomeRequest(@Body RequestBody body);

    /**
     * User balance
     */
    @POST("gfan-app-web/jewel/userBalance")
    Observable<BaseResponse> getUserBalance(@Body RequestBody body);

    /**
     * Log out
     */
    @POST("/dxt-customer-service/user/logout")
    Observable<BaseResponse<Boolean>> logout(@Body RequestBody body);

    /**
     * Submit circle photo form
     */
    @POST("/gfan-app-web/circle/submitForm")
    Observable<BaseResponse> submitForm(@Body RequestBody body);

    /**
     * Delete circle photo item
     */
    @POST("/gfan-app-web/circle/deleteItem")
    Observable<BaseResponse> deleteItem(@Body RequestBody body);

    /**
     * Circle join status
     */
    @POST("/gfan-app-web/circle/getCircleJoinStatus")
    Observable<BaseResponse<JoinCircleStatusBean>> getCircleJoinStatus(@Body RequestBody body);

    /**
     * Update circle
     */
    @POST("/gfan-app-web/circle/updateCircle")
    Observable<BaseResponse> updateCircle(@Body RequestBody body);

    /**
     * Update auto reply
     */
    @POST("gfan-app-web/RobotReply/updateRobotMessage")
    Observable<BaseResponse> saveAutoReply(@Body RequestBody body);

    /**
     * Switch auto reply on or off
     */
    @POST("gfan-app-web/RobotReply/switchRobot")
    Observable<BaseResponse<Integer>> switchAutoReply(@Body RequestBody body);

    /**
     * Revoke report
     */
    @POST("gfan-app-web/report/revoke_report")
    Observable<BaseResponse> revokeReport(@Body RequestBody body);

    /**
     * Remove tip-off
     */
    @POST("gfan-app-web/user/cancelImpeach")
    Observable<BaseResponse> removeTipOff(@Body RequestBody body);

    /**
     * Follow circle
     */
    @POST("/gfan-app-web/circle/attentionCircle")
    Observable<BaseResponse> followCircle(@Body RequestBody body);

    /**
     * Delete topic
     */
    @POST("gfan-app-web/topic/remove_topic")
    Observable<BaseResponse> deleteTopic(@Body RequestBody body);

    /**
     * Topic action
     */
    @POST("gfan-app-web/topic/topic_action")
    Observable<BaseResponse> submitTopicAction(@Body RequestBody body);

    /**
     * Search users by name
     */
    @POST("/gfan-app-web/circle/selectUserByUsername")
    Observable<BaseResponse<UserListBean>> searchUsers(@Body RequestBody body);

    /**
     * User action
     */
    @POST("/gfan-app-web/user/userAction")
    Observable<BaseResponse> postUserAction(@Body RequestBody body);

    /**
     * Unbind account
     */
    @POST("/dxt-customer-service/user/unbindAccount")
    Observable<BaseResponse> unbindAccount(@Body RequestBody body);

    /**
     * Finish task-center task
     */
    @POST("gfan-app-web/jewel/finishTask")
    Observable<BaseResponse> finishTask(@Body RequestBody body);
}
