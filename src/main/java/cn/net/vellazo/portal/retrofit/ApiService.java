/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose implementation Retrofit
 * generates at runtime from the annotations. Every method maps to one request and returns an
 * RxJava Observable of BaseResponse, so the Retrofit instance must have an RxJava call adapter
 * registered. With that adapter the request is sent only when a caller subscribes, and each new
 * subscription sends it again. Most methods take a RequestBody that the caller has already built;
 * the interface does not check its content. The file uploads and submitEdit send multipart parts,
 * loginIm sends form fields, and the few GET methods send query values. The interface holds no
 * state and does not require any order of calls.
 */
package cn.net.vellazo.portal.retrofit;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.bean.ArticleReadBean;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.bean.BindMobileCheckBean;
import cn.net.vellazo.portal.bean.BindThirdBean;
import cn.net.vellazo.portal.bean.BnfStartupAdPageDto;
import cn.net.vellazo.portal.bean.CEBaseinfoBean;
import cn.net.vellazo.portal.bean.CECategoryInitBean;
import cn.net.vellazo.portal.bean.CERoleInitBean;
import cn.net.vellazo.portal.bean.CMSettingBean;
import cn.net.vellazo.portal.bean.CircleBackgroundBean;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.bean.CircleCategoryBean;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.bean.CircleHotRecommendBean;
import cn.net.vellazo.portal.bean.CircleMarkAddBean;
import cn.net.vellazo.portal.bean.CircleMyContextBean;
import cn.net.vellazo.portal.bean.CircleNoticeBean;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.portal.bean.CircleSortDetailBean;
import cn.net.vellazo.portal.bean.CommentLikeBean;
import cn.net.vellazo.portal.bean.CommentReplyBean;
import cn.net.vellazo.portal.bean.ConInsCircleBean;
import cn.net.vellazo.portal.bean.ConcernListBean;
import cn.net.vellazo.portal.bean.CornerListBean;
import cn.net.vellazo.portal.bean.DataTabBean;
import cn.net.vellazo.portal.bean.GbMyGbBean;
import cn.net.vellazo.portal.bean.GbMyPrizeBean;
import cn.net.vellazo.portal.bean.GbMyRecordBean;
import cn.net.vellazo.portal.bean.GenerateImageBean;
import cn.net.vellazo.portal.bean.GroupIdBean;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.bean.ImLoginBean;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.bean.IssueCollectBean;
import cn.net.vellazo.portal.bean.JoinRecordBean;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.bean.MainCircleBean;
import cn.net.vellazo.portal.bean.MineIssueTopicBean;
import cn.net.vellazo.portal.bean.MineIssueUpdatePostPubOrPriBean;
import cn.net.vellazo.portal.bean.MineMyPhoneTypeBean;
import cn.net.vellazo.portal.bean.MineUserMessageInitBean;
import cn.net.vellazo.portal.bean.ModifyUserInformationBean;
import cn.net.vellazo.portal.bean.MsgCountBean;
import cn.net.vellazo.portal.bean.MyContextFragmentBean;
import cn.net.vellazo.portal.bean.MyPhoneEditInitBean;
import cn.net.vellazo.portal.bean.NewHomeRecommondBean;
import cn.net.vellazo.portal.bean.NoticeListBean;
import cn.net.vellazo.portal.bean.OtherCircleIssueBean;
import cn.net.vellazo.portal.bean.OtherPeppleBean;
import cn.net.vellazo.portal.bean.PersonalCenterBean;
import cn.net.vellazo.portal.bean.PhoneBean;
import cn.net.vellazo.portal.bean.PhoneDetailDataBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.PostMainBean;
import cn.net.vellazo.portal.bean.PostManagerResultBean;
import cn.net.vellazo.portal.bean.PraiseAFragmentBean;
import cn.net.vellazo.portal.bean.PrivateProtoBean;
import cn.net.vellazo.portal.bean.ProductCircleBean;
import cn.net.vellazo.portal.bean.ProductCircleCommentBean;
import cn.net.vellazo.portal.bean.ProductDataBean;
import cn.net.vellazo.portal.bean.RecommendBean;
import cn.net.vellazo.portal.bean.RecommendCircleBean;
import cn.net.vellazo.portal.bean.RecommendHeaderBean;
import cn.net.vellazo.portal.bean.RecommendNewBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.bean.SearchBean;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.bean.SelectCirBean;
import cn.net.vellazo.portal.bean.SettingCircleNoticeBean;
import cn.net.vellazo.portal.bean.SettingLookBean;
import cn.net.vellazo.portal.bean.SortCircleBean;
import cn.net.vellazo.portal.bean.SortCircleDetailBean;
import cn.net.vellazo.portal.bean.SpcialSortBean;
import cn.net.vellazo.portal.bean.SpecialRoleBean;
import cn.net.vellazo.portal.bean.StyleTopicBean;
import cn.net.vellazo.portal.bean.TkDataBean;
import cn.net.vellazo.portal.bean.TopicBean;
import cn.net.vellazo.portal.bean.TopicDetailBean;
import cn.net.vellazo.portal.bean.TopicMediaBean;
import cn.net.vellazo.portal.bean.TopicSearchBean;
import cn.net.vellazo.portal.bean.TopicSearchCircleBean;
import cn.net.vellazo.portal.bean.TopicSquareItemBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.bean.UnLoginActivityBean;
import cn.net.vellazo.portal.bean.UpLoadPhotoAsAvatarBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.UrlCovertBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.bean.UserListBean;
import cn.net.vellazo.portal.bean.UserPhoneTypeBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.bean.WelfareDataBean;
import cn.net.vellazo.portal.module.circle.dialog.bean.EditSortBean;
import cn.net.vellazo.portal.share.bean.ReportTypeBean;
import cn.net.vellazo.portal.share.bean.ShareBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 用于定义网络请求的接口地址
 */

public interface ApiService {

    /**
     * 上传文件
     * 只上传一个
     *
     * @param file 文件
     */
    @POST("/gfan-attachment-web/attacment/upload_attachment")
    @Headers("rc: common")
    @Multipart
    Observable<BaseResponse<UploadBean>> upload(@Part MultipartBody.Part file, @QueryMap Map<String, String> extegralMap);

    /**
     * 上传文件
     * 上传多个
     *
     * @param files 文件
     */
    @POST("/gfan-attachment-web/attacment/upload_attachment")
    @Headers("rc: common")
    @Multipart
    Observable<BaseResponse<UploadBean>> upload(@Part List<MultipartBody.Part> files, @QueryMap Map<String, String> extegralMap);

    /**
     * 发布模块
     * 返回常规发布的配置信息
     */
    @POST("/gfan-app-web/publish/common_pub_init")
    Observable<BaseResponse<PostEditBean>> getPostInitData(@Body RequestBody body);

    /**
     * 发布模块
     * 发布模块 自定义type发布接口
     */
    @POST("/gfan-app-web/publish/submit_publish")
    @Headers("rc: common")
    @Multipart
    Observable<BaseResponse> submitEdit(@Part List<MultipartBody.Part> parts);


    /**
     * 用户登录
     */
    @POST("/marketApi/login/user_login")
    Observable<BaseResponse<UserBean>> login(@Body RequestBody body);

    /**
     * 第三方登录
     */
    @POST("/marketApi/login/social_login_v2")
    Observable<BaseResponse<UserBean>> loginThird(@Body RequestBody body);

    /**
     * 获取url cookie
     */
    @GET("/api/token/get.php")
    Observable<BaseResponse> getCookies(@Query("token") String token, @Query("simpletype") String simpletype);


    /**
     * 更新app版本
     */
    @POST("/gfan-app-web/version/update")
    Observable<BaseResponse<VerUpdateBean>> getUpdateVer(@Body RequestBody body);

    //活动列表
    @POST("/gfan-app-web/user/activity")
    Observable<BaseResponse<List<UnLoginActivityBean>>> getUnLoginData(@Body RequestBody body);

    /**
     * 意见反馈
     */
    @POST("/gfan-app-web/setup/proposal")
    Observable<BaseResponse> getAdviseData(@Body RequestBody body);

    /**
     * 获取个人中心参数
     */
    @POST("/gfan-app-web/user/personalCenter")
    Observable<BaseResponse<PersonalCenterBean>> getPersonalCenterData(@Body RequestBody body);

    /**
     * 获取他人参数
     */
    @POST("/gfan-app-web/user/otherPersonalCenter")
    Observable<BaseResponse<OtherPeppleBean>> getOtherUsersData(@Body RequestBody body);

    /**
     * 修改用户信息
     */
    @POST("/gfan-app-web/user/modifyProfile")
    Observable<BaseResponse<ModifyUserInformationBean>> getModifyUserInformationData(@Body RequestBody body);

    /**
     * 获取上传用户头像
     */
    @POST("/gfan-app-web/user/uploadPortrait")
    Observable<BaseResponse<UpLoadPhotoAsAvatarBean>> getUpLoadPhotoAsAvatarData(@Body RequestBody body);

    /**
     * 获取帐号密码
     */
    @POST("/dxt-customer-service/user/userLogin")
    Observable<BaseResponse<UserBean>> getLoginAccount(@Body RequestBody body);

    /**
     * 获取手机
     */
    @POST("/dxt-customer-service/user/mobileSms/login")
    Observable<BaseResponse<UserBean>> getLoginPhone(@Body RequestBody body);

    /**
     * 获取微信
     */
    @POST("/dxt-customer-service/user/weixin/login")
    Observable<BaseResponse<UserBean>> getLoginWechat(@Body RequestBody body);

    /**
     * 获取QQ
     */
    @POST("/dxt-customer-service/user/qq/login")
    Observable<BaseResponse<UserBean>> getLoginQQ(@Body RequestBody body);

    /**
     * 获取微博
     */
    @POST("/dxt-customer-service/user/weibo/login")
    Observable<BaseResponse<UserBean>> getLoginSinaWeibo(@Body RequestBody body);

    /**
     * 设置性别
     */
    @POST("gfan-user-service/startup/gender")
    Observable<BaseResponse> commitSex(@Body RequestBody body);


    /**
     * 详细爱好
     */
    @POST("gfan-app-web/circle/circleLeaguerLists")
    Observable<BaseResponse<List<SelectCirBean>>> commitHobbies(@Body RequestBody body);

    /**
     * 首页 - 推荐
     */
    @POST("/gfan-app-web/home/listRecommendSocialCircle")
    Observable<BaseResponse<List<RecommendCircleBean>>> getRecommendData(@Body RequestBody body);

    /**
     * Loads the header block of the recommend tab of the home page, as one RecommendHeaderBean
     * rather than a list. The path begins with "/", so Retrofit resolves it against the host of
     * the base URL and drops any path the base URL has. The trailing slash is sent as written.
     * Changing the slash on either end changes the URL that is requested.
     */
    @POST("/gfan-app-web/home/indexTopInfo/")
    Observable<BaseResponse<RecommendHeaderBean>> getRecommendHeader(@Body RequestBody body);

    /**
     * Returns the list items as a List of CornerListBean; the method name is spelled differently
     * from the bean. Like the other home endpoints next to it, the path has a leading and a
     * trailing slash. Both are part of the requested URL. The caller builds the RequestBody, and
     * the interface leaves its fields unchecked.
     */
    @POST("/gfan-app-web/home/listRecommendOrFollowThreadVo/")
    Observable<BaseResponse<List<CornerListBean>>> getConerListBean(@Body RequestBody body);

    /**
     * Fetches the recommended content list of the home page as a List of RecommendNewBean. The
     * path keeps a trailing slash. Retrofit resolves this absolute path against the base URL's
     * host, so the call does not depend on any path segment in the base URL.
     */
    @POST("/gfan-app-web/home/indexRecommendContentList/")
    Observable<BaseResponse<List<RecommendNewBean>>> getRecommendList(@Body RequestBody body);

    /**
     * 首页 - 关注
     */
    @POST("/gfan-app-web/home/listHomeSocialCircle/")
    Observable<BaseResponse<List<RecommendBean>>> getConRecommendList(@Body RequestBody body);

    /**
     * Deserializes this endpoint's result as a List of ConInsCircleBean. getCircleListData posts
     * to the same path without the trailing slash and reads the result as
     * CircleOtherPeopleCircleDataBean. The two strings are different URLs, so the server sees two
     * separate requests.
     */
    @POST("/gfan-app-web/circle/listSocialCircle/")
    Observable<BaseResponse<List<ConInsCircleBean>>> getConMyCircle(@Body RequestBody body);

    /**
     * Typed as a List of ConInsCircleBean, and its path ends with a slash. getRecommendData posts
     * to the same path without the slash and reads the result as RecommendCircleBean. Because of
     * the slash the two methods send different URLs. They also parse the response into different
     * beans, so a change to one does not carry over to the other.
     */
    @POST("/gfan-app-web/home/listRecommendSocialCircle/")
    Observable<BaseResponse<List<ConInsCircleBean>>> getConMyInsCircle(@Body RequestBody body);

    /**
     * Has no trailing slash, unlike the home endpoints just above it. The caller's body is sent
     * unchanged, and the result is read as a List of ConcernListBean. The leading "/" makes the
     * path absolute against the base URL's host.
     */
    @POST("/gfan-app-web/home/listThreadByCircleIds")
    Observable<BaseResponse<List<ConcernListBean>>> getConcernListBean(@Body RequestBody body);

    /**
     * 返回所有圈子
     */
    @POST("/gfan-app-web/circle/contentLabelListExceptZero")
    Observable<BaseResponse<List<SortCircleBean>>> getSortCircleData(@Body RequestBody body);

    /**
     * 加入圈子
     */
    @POST("/gfan-app-web/circle/attentionCircle")
    Observable<BaseResponse<GroupIdBean>> addCircleAndGroup(@Body RequestBody body);

    /**
     * 加入圈子
     */
    @POST("/gfan-app-web/circle/attentionCircleDoNotAddGroupChat")
    Observable<BaseResponse<GroupIdBean>> addCircle(@Body RequestBody body);

    /**
     * circle圈内所有分类
     */
    @POST("/gfan-app-web/circle/showClassify")
    Observable<BaseResponse<CECategoryInitBean>> getCategoryInit(@Body RequestBody body);

    /**
     * circle圈编辑获取基本信息
     */
    @POST("/gfan-app-web/circle/selectSocialCircle")
    Observable<BaseResponse<CEBaseinfoBean>> getCircleEditBaseInfo(@Body RequestBody body);

    /**
     * 更换封面
     */
    @POST("/gfan-app-web/circle/listBackground")
    Observable<BaseResponse<CircleBackgroundBean>> getCircleBackgrounds(@Body RequestBody body);

    /**
     * role 编辑初始化信息
     */
    @POST("gfan-app-web/circle/showTitle")
    Observable<BaseResponse<List<CERoleInitBean>>> getRoleInfo(@Body RequestBody body);

    /**
     * 修改昵称
     */
    @POST("/gfan-app-web/circle/updateCircleLeaguer")
    Observable<BaseResponse> changeCircleCard(@Body RequestBody body);

    /**
     * 圈内公告
     */
    @POST("/gfan-app-web/circle/getCircleAnnouncement")
    Observable<BaseResponse<CircleNoticeBean>> getNoticeData(@Body RequestBody body);

    /**
     * 多个role
     */
    @POST("/gfan-app-web/circle/allCircleRoleAndPower")
    Observable<BaseResponse<CMSettingBean>> getAllRoles(@Body RequestBody body);

    /**
     * 删除role
     */
    @POST("gfan-app-web/circle/deleteRole")
    Observable<BaseResponse> deleteRole(@Body RequestBody body);

    /**
     * role -别人
     */
    @POST("/gfan-app-web/circle/listLeaguerByRoleId")
    Observable<BaseResponse<List<RoleUsersBean>>> getRoleUsers(@Body RequestBody body);

    /**
     * 删除role-别人
     */
    @POST("/gfan-app-web/circle/delLeaguerRole")
    Observable<BaseResponse> deleteRoleUser(@Body RequestBody body);

    /**
     * 取消关注
     */
    @POST("/gfan-app-web/user/cancelFollow")
    Observable<BaseResponse> setUnAttention(@Body RequestBody body);

    /**
     * 关注
     */
    @POST("/gfan-app-web/user/toFollow")
    Observable<BaseResponse> setAttention(@Body RequestBody body);

    /**
     * 设置
     */
    @POST("/gfan-app-web/setup/set")
    Observable<BaseResponse> getSettingSet(@Body RequestBody body);

    /**
     * 圈子品牌获取基本信息
     */
    @POST("/gfan-app-web/circle/showContent")
    Observable<BaseResponse<CircleBaseBean>> getCircleBaseInfo(@Body RequestBody body);

    /**
     * 提交圈子品牌信息
     */
    @POST("/gfan-app-web/circle/updateSocialCircle")
    Observable<BaseResponse> updateCircleInfo(@Body RequestBody body);

    /**
     * 获取云信token
     */
    @POST("/dxt-message-service/yunxin/user/refreshToken")
    Observable<BaseResponse> getLoginNIM(@Body RequestBody body);

    /**
     * 统计数到服务器
     */
    @POST("/gfan-app-web/statistics/collect/launch")
    Observable<BaseResponse> getDataStatistics(@Body RequestBody body);

    /**
     * 圈内热门推荐新用户或老用户
     */
    @POST("/gfan-app-web/circleNewNeed/getHotRecommendList")
    Observable<BaseResponse<CircleHotRecommendBean>> getCircleHotRecommendBeanData(@Body RequestBody body);

    /**
     * 圈内已加入的话题列表-刷新
     */
    @POST("gfan-app-web/topic/my/follow_topic_list")
    Observable<BaseResponse<List<TopicDetailBean>>> getAttentionTopic(@Body RequestBody body);

    /**
     * 话题广场-刷新
     */
    @POST("gfan-app-web/topic/square/get_topicSquareList")
    Observable<BaseResponse<List<TopicSquareItemBean>>> getTopicSquareList(@Body RequestBody body);

    /**
     * 话题广场-加入
     */
    @POST("gfan-app-web/topic/follow_topic")
    Observable<BaseResponse> followOrUnfollowTopic(@Body RequestBody body);

    /**
     * 话题广场-推荐
     */
    @POST("gfan-app-web//topic/recommend/follow_topic_list")
    Observable<BaseResponse<List<TopicDetailBean>>> getRecommendTopic(@Body RequestBody body);

    /**
     * 修改密码
     */
    @POST("/dxt-customer-service/user/password/modify")
    Observable<BaseResponse> getChangePsd(@Body RequestBody body);

    /**
     * 修改密码（未登陆）
     */
    @POST("/dxt-customer-service/user/password/modifyByAuthCode")
    Observable<BaseResponse> getChangePsdNoPhone(@Body RequestBody body);

    /**
     * 获取验证码
     */
    @POST("/dxt-customer-service/user/mobileAuthCode")
    Observable<BaseResponse> getVerity(@Body RequestBody body);

    /**
     * 找回密码
     */
    @POST("/dxt-customer-service/user/password/reset")
    Observable<BaseResponse> getRetrieve(@Body RequestBody body);

    /**
     * 原手机找回密码
     */
    @POST("/dxt-customer-service/user/checkUserMobile")
    Observable<BaseResponse> getIsBindPhone(@Body RequestBody body);

    /**
     * 绑定手机
     */
    @POST("/dxt-customer-service/user/bindMobile")
    Observable<BaseResponse> getBindPhone(@Body RequestBody body);

    /**
     * 绑定判断
     */
    @POST("/dxt-customer-service/user/bindMobileCheck")
    Observable<BaseResponse<BindMobileCheckBean>> getBindMobileCheck(@Body RequestBody body);

    /**
     * 绑定第三方
     */
    @POST("/dxt-customer-service/user/bindSocialLogin")
    Observable<BaseResponse<BindThirdBean>> getBindThird(@Body RequestBody body);

    /**
     * 解绑定第三方
     */
    @POST("/dxt-customer-service/user/unbindSocialLogin")
    Observable<BaseResponse<BindThirdBean>> getUnBindThird(@Body RequestBody body);


    /**
     * 获取圈子成员列表
     */

    @POST("/gfan-app-web/circle/circleLeaguerList")
    Observable<BaseResponse<List<SortCircleDetailBean>>> getSortCircleDetailData(@Body RequestBody body);


    /**
     * 关联圈子
     */
    @POST("gfan-app-web/circle/circleTopicRelation")
    Observable<BaseResponse<CircleMarkAddBean>> addMark(@Body RequestBody body);

    /**
     * 修改role权限
     */
    @POST("/gfan-app-web/circle/ChooseRole")
    Observable<BaseResponse> setSelectRolePermission(@Body RequestBody body);

    /**
     * 删除关联圈子
     */
    @POST("gfan-app-web/circle/delCircleTopic")
    Observable<BaseResponse> deleteMark(@Body RequestBody body);

    /**
     * 入圈信息
     */
    @POST("gfan-app-web/circle/selectPrivacyRights")
    Observable<BaseResponse<PrivateProtoBean>> getPrivateProto(@Body RequestBody body);

    /**
     * 设置单个圈子消息推送
     */
    @POST("/gfan-app-web/circle/messageSettings")
    Observable<BaseResponse> getUserCircleInfoStatus(@Body RequestBody body);

    /**
     * 圈子列表
     */
    @POST("/gfan-app-web/circle/listLeaguerMessageStatus")
    Observable<BaseResponse<List<SettingCircleNoticeBean>>> getUserCircleInfoSet(@Body RequestBody body);

    /**
     * 自己的圈子帖子数量
     */
    @POST("gfan-app-web/circle/getUserCircleThreadCount")
    Observable<BaseResponse<Integer>> getUserCircleCount(@Body RequestBody body);

    /**
     * update消息推送设置
     */
    @POST("/gfan-app-web/circle/messageSettings")
    Observable<BaseResponse> changeCircleManagerMainStatus(@Body RequestBody body);

    /**
     * 获取圈子管理的所有参数
     */
    @POST("/gfan-app-web/circle/circleManagement")
    Observable<BaseResponse<CMSettingBean>> getCMSetting(@Body RequestBody body);

    /**
     * 获取所有关联圈子
     */
    @POST("/gfan-app-web/circle/listCircleTopic")
    Observable<BaseResponse<CMSettingBean>> getMarks(@Body RequestBody body);

    /**
     * 获取所有分类
     */
    @POST("/gfan-app-web/circle/queryRoleAndPower")
    Observable<BaseResponse<CMSettingBean>> getCategorys(@Body RequestBody body);

    /**
     * 获取所有禁词
     */
    @POST("/gfan-app-web/circle/querySocialCircleById")
    Observable<BaseResponse<CMSettingBean>> getForbidden(@Body RequestBody body);

    /**
     * 修改role
     */
    @POST("gfan-app-web/circle/updateTitle")
    Observable<BaseResponse> commitRoleInfo(@Body RequestBody body);

    /**
     * 圈子邀请用户
     */
    @POST("/gfan-app-web/circle/userList")
    Observable<BaseResponse<UserListBean>> getCircleUserList(@Body RequestBody body);

    /**
     * 圈子排序
     */
    @POST("/gfan-app-web/circle/exchangeCirclePosition")
    Observable<BaseResponse> getCircleSort(@Body RequestBody body);

    /**
     * 获取用户自定义分类
     */
    @POST("/gfan-app-web/circle/listUserUDThemeByLeaguerId")
    Observable<BaseResponse<List<SpcialSortBean>>> getMyCategory(@Body RequestBody body);

    /**
     * 自定义分类 圈子帖子排序
     */
    @POST("/gfan-app-web/circle/themeOrderUDWeb")
    Observable<BaseResponse> specialSort(@Body RequestBody body);

    /**
     * 删除圈子分类
     */
    @POST("gfan-app-web/circle/deleteTheme")
    Observable<BaseResponse> deleteCategory(@Body RequestBody body);

    /**
     * 修改分类
     */
    @POST("gfan-app-web/circle/updateClassify")
    Observable<BaseResponse> commitCategoryInfo(@Body RequestBody body);

    /**
     * 查询分组是否重复
     */
    @POST("gfan-app-web/circle/showClassifyName")
    Observable<BaseResponse<Boolean>> checkCategoryName(@Body RequestBody body);

    /**
     * 查询角色是否重复
     */
    @POST("gfan-app-web/circle/showTitleName")
    Observable<BaseResponse<Boolean>> checkRoleName(@Body RequestBody body);

    /**
     * 获取分类圈子的帖子
     */
    @POST("/gfan-app-web/thread/category_thread_list")
    Observable<BaseResponse<List<CircleCategoryBean>>> getCircleCategoryInfo(@Body RequestBody body);

    /**
     * 取消禁言
     */
    @POST("/gfan-app-web/circle/circleForbiddenWords1")
    Observable<BaseResponse> cancelForbbiden(@Body RequestBody body);

    /**
     * 为成员分配角色
     */
    @POST("/gfan-app-web/circle/circleRoleToLeaguer")
    Observable<BaseResponse> commitSelectRoles(@Body RequestBody body);


    /**
     * 基本设计提交
     */
    @POST("gfan-app-web/home/interestLabel")
    Observable<BaseResponse> commitSelectCircle(@Body RequestBody body);

    /**
     * 获取圈内优秀成员
     */
    @POST("/gfan-app-web/circle/queryGoodLeaguerByCircleId")
    Observable<BaseResponse<List<SpecialRoleBean>>> getRolesByLeaguerId(@Body RequestBody body);

    /**
     * 获取圈子可选角色
     */
    @POST("/gfan-app-web/circle/allChooseCircleRole")
    Observable<BaseResponse<List<SpecialRoleBean>>> getRolesByCircleId(@Body RequestBody body);

    /**
     * 设置不加入圈子聊天
     */
    @POST("/gfan-app-web/circle/circleLeaguerAuthorizeDoNotAddGroupChat")
    Observable<BaseResponse> verifyCircle(@Body RequestBody body);

    /**
     * 加群聊
     */
    @POST("/gfan-app-web/circle/addGroupChatByLeaguerId")
    Observable<BaseResponse<GroupIdBean>> addGroupChat(@Body RequestBody body);

    /**
     * 退出圈子
     */
    @POST("gfan-app-web/circle/exitCircle1")
    Observable<BaseResponse> deleteCircleUser(@Body RequestBody body);


    /**
     * new home fragment categorys
     */
    @POST("/index/index_channel_list")
    Observable<BaseResponse<List<DataTabBean>>> getHomeTab(@Body RequestBody body);

    /**
     * 任务上报
     */
    @POST("gfan-app-web/task/report")
    Observable<BaseResponse<List<TkDataBean>>> getTaskReport(@Body RequestBody body);

    /**
     * 任务完成状态
     */
    @POST("/task/task_complete_status")
    Observable<BaseResponse<Integer>> getTaskStatus(@Body RequestBody body);

    /**
     * 通知设置已读接口
     */
    @POST("/gfan-app-web/message/updateOneMessages")
    Observable<BaseResponse> updateOneMessages(@Body RequestBody body);

    /**
     * 设置进入圈子是否需要验证
     */
    @POST("/gfan-app-web/circle/updateSocialCircleJoinType")
    Observable<BaseResponse> setJoinCircleVerify(@Body RequestBody body);

    /**
     * 圈子详情介绍-修改
     */
    @POST("/gfan-app-web/circle/updateSocialCircleAbstract")
    Observable<BaseResponse> updateCircleDesc(@Body RequestBody body);

    /**
     * 打卡
     */
    @POST("/user/check_in")
    Observable<BaseResponse> requestSign(@Body RequestBody body);

    /**
     * 足迹
     */
    @POST("/browse_history/info/add_history")
    Observable<BaseResponse> requestAddHistory(@Body RequestBody body);

    /**
     * 资讯内容添加到收藏
     */
    @POST("/collection/info/add_collection")
    Observable<BaseResponse> addCollection(@Body RequestBody body);

    /**
     * 资讯取消收藏
     */
    @POST("/collection/info/del_collection")
    Observable<BaseResponse> delCollection(@Body RequestBody body);

    /**
     * 资讯概要
     */
    @POST("/index/info_outline")
    Observable<BaseResponse<ArticleReadBean>> requestCollection(@Body RequestBody body);

    /**
     * 禁言
     */
    @POST("/gfan-app-web/circle/circleForbiddenWords")
    Observable<BaseResponse> requestForbidden(@Body RequestBody body);

    /**
     * Declares the raw BaseResponse with no type argument, so the declared type names no payload
     * class, and callers see only BaseResponse's own fields. The path sits under the "/gfan/"
     * prefix. requestPvUv, requestAddActive, requestRegisterOrigin, requestScan and requestUseTime
     * use that prefix as well, and each of them also returns the raw BaseResponse.
     */
    @POST("/gfan/user/info")
    Observable<BaseResponse> requestLogin(@Body RequestBody body);

    /**
     * Posts the caller's body to the page count endpoint under the same "/gfan/" prefix as
     * requestLogin. It returns the raw BaseResponse, so no typed result reaches the subscriber.
     * Nothing is sent until the returned Observable is subscribed.
     */
    @POST("/gfan/page/info/count")
    Observable<BaseResponse> requestPvUv(@Body RequestBody body);

    /**
     * 启动页添加活跃
     */
    @POST("/gfan/request/")
    Observable<BaseResponse> requestAddActive(@Body RequestBody body);

    /**
     * 启动页广告图
     */
    @POST("/gfan-app-web/ad/home_cover")
    Observable<BaseResponse<BnfStartupAdPageDto>> requestAd(@Body RequestBody body);

    /**
     * 是否全局置顶
     */
    @POST("/gfan-app-web/thread/thread_global_placement")
    Observable<BaseResponse<PostManagerResultBean>> postGlobalTop(@Body RequestBody body);

    /**
     * 取消是否全局置顶
     */
    @POST("/gfan-app-web/thread/cancel_thread_global_placement")
    Observable<BaseResponse<PostManagerResultBean>> cancelPostGlobalTop(@Body RequestBody body);

    /**
     * 推荐到关注或推荐
     */
    @POST("gfan-app-web/thread/thread_recommend_to_index")
    Observable<BaseResponse> recommendToMain(@Body RequestBody body);


    /**
     * 修改帖子板块
     */
    @POST("/gfan-app-web/thread/thread_modify_category")
    Observable<BaseResponse<PostManagerResultBean>> changeCategory(@Body RequestBody body);

    /**
     * 转移话题
     */
    @POST("/gfan-app-web/thread/thread_modify_topic")
    Observable<BaseResponse<PostManagerResultBean>> modifyPostTopic(@Body RequestBody body);

    /**
     * 帖子板块内置顶
     */
    @POST("/gfan-app-web/thread/thread_categoryPlacement")
    Observable<BaseResponse<PostManagerResultBean>> postSortTop(@Body RequestBody body);

    /**
     * 消除置顶
     */
    @POST("/gfan-app-web/thread/cancel_thread_category_placement")
    Observable<BaseResponse<PostManagerResultBean>> cancelPostSortTop(@Body RequestBody body);

    /**
     * 帖子点赞
     */
    @POST("/gfan-app-web/thread/thread_admire")
    Observable<BaseResponse> likeThread(@Body RequestBody body);

    /**
     * 帖子取消赞
     */
    @POST("/gfan-app-web/thread/thread_trample")
    Observable<BaseResponse> unLikeThread(@Body RequestBody body);

    /**
     * 帖子收藏
     */
    @POST("/gfan-app-web/thread/thread_collect")
    Observable<BaseResponse> collectThread(@Body RequestBody body);

    /**
     * 删除帖子
     */
    @POST("/gfan-app-web/thread/remove_thread")
    Observable<BaseResponse> deleteIssuePost(@Body RequestBody body);

    /**
     * 修改帖子公开或私密
     */
    @POST("/gfan-app-web/thread/modify_thread_power")
    Observable<BaseResponse<MineIssueUpdatePostPubOrPriBean>> updateIssuePostPubOrPri(@Body RequestBody body);

    /**
     * url转换
     */
    @POST("/gfan-app-web/link/url_covert")
    Observable<BaseResponse<UrlCovertBean>> urlCovert(@Body RequestBody body);

    /**
     * 举报-简单
     */
    @POST("gfan-app-web/report/submit_report_simple")
    Observable<BaseResponse> deleteReport(@Body RequestBody body);

    /**
     * 自动回复列表
     */
    @POST("gfan-app-web/RobotReply/getRobotMessage")
    Observable<BaseResponse<List<AutoReplyBean>>> getAutoReplyList(@Body RequestBody body);

    /**
     * 删除自动回复
     */
    @POST("gfan-app-web/RobotReply/deleteRobotMessage")
    Observable<BaseResponse> deleteAutoReplyById(@Body RequestBody body);

    /**
     * 新增自动回复
     */
    @POST("gfan-app-web/RobotReply/addRobotMessage")
    Observable<BaseResponse> saveAutoReply(@Body RequestBody body);

    /**
     * Unlike most paths here, this one has no leading "/". Retrofit therefore resolves it relative
     * to the full base URL, path included, which must end with "/". Changing the base URL's path
     * changes where votes are posted. The method returns the raw BaseResponse with no typed
     * payload.
     */
    @POST("gfan-app-web/topic/submit_vote")
    Observable<BaseResponse> vote(@Body RequestBody body);

    /**
     * 3个圈子置顶帖子
     */
    @POST("gfan-app-web/circle/getThreadTopList")
    Observable<BaseResponse<List<CircleBaseBean.ToppingBean>>> getThreeCircleTopList(@Body RequestBody body);

    /**
     * 圈子分类排序
     */
    @POST("/gfan-app-web/circle/exchangeThemePosition")
    Observable<BaseResponse> sortCategory(@Body RequestBody body);

    /**
     * 首页新接口-刷新 第一次进来的时候   关注
     */
    @POST("gfan-app-web/home/followContentList")
    Observable<BaseResponse<List<CircleDetailBean>>> getNewHomeConcernData(@Body RequestBody body);

    /**
     * 首页新接口-刷新 第一次进来的时候  推荐
     */
    @POST("gfan-app-web/home/indexPage1")
    Observable<BaseResponse<List<NewHomeRecommondBean>>> getNewHomeRecommendDataFirst(@Body RequestBody body);

    /**
     * 首页新接口-推荐列表
     */
    @POST("gfan-app-web/home/recommendThreadList")
    Observable<BaseResponse<List<NewHomeRecommondBean>>> getNewHomeRecommendData(@Body RequestBody body);

    /**
     * 首页接口-刷新 第一次进来的时候  所有分类
     */
    @POST("gfan-app-web/circleNewNeed/getCircleIndex")
    Observable<BaseResponse<MainCircleBean>> getCircleIndex(@Body RequestBody body);

    /**
     * 按用户名搜索用户
     */
    @POST("/gfan-app-web/circle/selectUserByUsername")
    Observable<BaseResponse<UserListBean>> getSearchUserList(@Body RequestBody body);

    /**
     * 圈子置顶
     */
    @POST("gfan-app-web/circleNewNeed/setLeaguerTop")
    Observable<BaseResponse> setLeaguerTop(@Body RequestBody body);

    /**
     * 取消圈子置顶
     */
    @POST("gfan-app-web/circleNewNeed/setLeaguerTopOut")
    Observable<BaseResponse> setLeaguerTopOut(@Body RequestBody body);

    /**
     * 删除圈子
     */
    @POST("gfan-app-web/circleNewNeed/delCircle")
    Observable<BaseResponse> delCircle(@Body RequestBody body);

    /**
     * 圈子置顶帖子列表
     */
    @POST("/gfan-app-web/thread/thread_top_detail_list")
    Observable<BaseResponse<List<CircleDetailBean>>> getCircleTopList(@Body RequestBody body);

    /**
     * 获取帖子详情
     */
    @POST("/gfan-app-web/thread/detail")
    Observable<BaseResponse<CircleDetailBean>> getCircleDetailData(@Body RequestBody body);

    /**
     * 获取帖子详情-更多回复
     */
    @POST("/gfan-app-web/thread/reply_detail/reply_list")
    Observable<BaseResponse<List<ReplyCircleDetailBean>>> getCircleDetailReplyList(@Body RequestBody body);

    /**
     * 评论的回复列表
     */
    @POST("/gfan-app-web/thread/post_reply_detail/reply_list")
    Observable<BaseResponse<List<CommentReplyBean>>> getCommentReplyList(@Body RequestBody body);

    /**
     * 不感兴趣-提交
     */
    @POST("/gfan-app-web/thread/submit_disincline/")
    Observable<BaseResponse> submitDisCir(@Body RequestBody body);

    /**
     * 拉取更多
     */
    @POST("/gfan-app-web/thread/detail/related_thread_list")
    Observable<BaseResponse<List<CircleDetailBean.RelatedThreadListBean>>> getMoreCircleDetail(@Body RequestBody body);


    /**
     * 更多-举报
     */
    @POST("gfan-app-web/report/submit_report_simple")
    Observable<BaseResponse> submitReport(@Body RequestBody body);

    /**
     * 更多-分享
     */
    @POST("gfan-app-web/report/share_content")
    Observable<BaseResponse<ShareBean>> getShareContentById(@Body RequestBody body);

    /**
     * 收集统计信息
     */
    @POST("/gfan-app-web/statistics/collect/info")
    Observable<BaseResponse> statisticsData(@Body RequestBody body);

    /**
     * 圈子建议反馈
     */
    @POST("/gfan-app-web/circle/circleAdvise")
    Observable<BaseResponse> postReportAdvise(@Body RequestBody body);

    /**
     * 创建圈子
     */
    @POST("gfan-app-web/circle/createCircle")
    Observable<BaseResponse<Long>> circleCreate(@Body RequestBody body);

    /**
     * 首登选圈子
     * */
    @POST("gfan-app-web/circle/contentLabelListExceptZero")
    Observable<BaseResponse<List<HobbyBean>>> getFirstLaunchHobby(@Body RequestBody body);

    /**
     * 首登手机信息机型
     */
    @POST("gfan-app-web/startup/phoneModel")
    Observable<BaseResponse<PhoneBean>> getFirstLaunchPhoneInfo(@Body RequestBody body);


    /**
     * IM登录获取token
     */
    @FormUrlEncoded
    @POST("/im/getToken")
    Observable<BaseResponse<ImLoginBean>> loginIm(@FieldMap Map<String, String> map);

    /**
     * 是否需要人机校验
     */
    @POST("/gfan-app-web/RobotReply/checkRobot")
    Observable<BaseResponse<String>> checkRobot(@Body RequestBody body);

    /**
     * 获取用户的圈子列表
     */
    @POST("/gfan-app-web/circle/listSocialCircle")
    Observable<BaseResponse<List<CircleOtherPeopleCircleDataBean>>> getCircleListData(@Body RequestBody body);

    /**
     * 获取他人的圈子列表
     */
    @POST("/gfan-app-web/circle/listSocialCircleByUIdAndOtherUid")
    Observable<BaseResponse<List<CircleOtherPeopleCircleDataBean>>> getOtherCircleListData(@Body RequestBody body);

    /**
     * 用户发布 - 动态
     */
    @POST("/gfan-app-web/thread/my/publish_thread_list")
    Observable<BaseResponse<List<CircleOtherPeppleFmPostBean>>> getCircleOtherPepPostData(@Body RequestBody body);

    /**
     * 其他 -> 用户其他回复 - 动态
     */
    @POST("/gfan-app-web/thread/other/reply_thread_list")
    Observable<BaseResponse<List<CircleOtherPeppleFmReplyBean>>> getCirclePepReplyList(@Body RequestBody body);

    /**
     * 用户回复 - 动态
     */
    @POST("/gfan-app-web/thread/my/reply_thread_list")
    Observable<BaseResponse<List<CircleOtherPeppleFmReplyBean>>> getCircleOtherPepReplyData(@Body RequestBody body);

    /**
     * 他人圈子发布  - 我的发布
     */
    @POST("/gfan-app-web/thread/other/publish_thread_list")
    Observable<BaseResponse<List<OtherCircleIssueBean>>> getOtherCircleIssue(@Body RequestBody body);

    /**
     * 我的圈子 -> 我的回复 - 分类列表
     */
    @POST("/gfan-app-web/thread/my/category_thread_list")
    Observable<BaseResponse<List<CircleCategoryBean>>> getMyContentList(@Body RequestBody body);

    /**
     * 我的收藏帖子列表
     */
    @POST("/gfan-app-web/thread/my/collect_thread_list")
    Observable<BaseResponse<List<IssueCollectBean>>> getIssueCollectData(@Body RequestBody body);

    /**
     * 我的圈子 -> 获取用户话题
     */
    @POST("/gfan-app-web/topic/my/follow_topic_list")
    Observable<BaseResponse<List<MineIssueTopicBean>>> getIssueTopic(@Body RequestBody body);

    /**
     * 我的发布 - 获取所有post
     */
    @POST("/gfan-app-web/thread/my/category_thread_list")
    Observable<BaseResponse<List<CircleMyContextBean>>> getMyContextData(@Body RequestBody body);

    /**
     * 我的发布 - 获取所有post No.2
     */
    @POST("/gfan-app-web/thread/my/category_thread_list")
    Observable<BaseResponse<List<MyContextFragmentBean>>> getMyContextFragmentData(@Body RequestBody body);

    /**
     * 获取管理员/ 圈主
     */
    @POST("/gfan-app-web/circle/selectUserListByGroupId")
    Observable<BaseResponse<UserListBean>> getUserList(@Body RequestBody body);

    /**
     * 发布话题
     */
    @POST("/gfan-app-web/publish/topic_publish")
    Observable<BaseResponse> TopicCreate(@Body RequestBody body);

    /**
     * 修改话题
     */
    @POST("gfan-app-web/topic/topic_modify")
    Observable<BaseResponse> changeTopic(@Body RequestBody body);

    /**
     * 回复点赞状态
     */
    @POST("/gfan-app-web/thread/reply_admire_status")
    Observable<BaseResponse> checkLikeStatus(@Body RequestBody body);

    /**
     * 删除回复
     */
    @POST("gfan-app-web/thread/del_reply")
    Observable<BaseResponse> deleteComment(@Body RequestBody body);

    /**
     * 删除话题
     */
    @POST("gfan-app-web/topic/remove_topic")
    Observable<BaseResponse> deleteTopic(@Body RequestBody body);

    /**
     * 圈子通知列表
     */
    @POST("/gfan-app-web/message/getCircleNoticeList")
    Observable<BaseResponse<List<LikeAndCollectionBean>>> getCircleNoticeList(@Body RequestBody body);

    /**
     * 修改帖子分类-初始化
     */
    @POST("/gfan-app-web/publish/thread_modify_category_init")
    Observable<BaseResponse<List<EditSortBean>>> getCircleSortByCircleAndThread(@Body RequestBody body);

    /**
     * 分类下的圈子列表
     */
    @POST("/gfan-app-web/circleNewNeed/getSocialCirleList")
    Observable<BaseResponse<List<CircleSortDetailBean>>> getCircleSortDetailData(@Body RequestBody body);

    /**
     * 评论点赞
     */
    @POST("/gfan-app-web/thread/reply_admire")
    Observable<BaseResponse<CommentLikeBean>> getCommentLike(@Body RequestBody body);

    /**
     * 退出圈子
     */
    @POST("/gfan-app-web/circle/exitCircle")
    Observable<BaseResponse> getExitCircle(@Body RequestBody body);

    /**
     * 机锋币记录
     */
    @POST("/gfan-app-web/user/getGcoinLogList")
    Observable<BaseResponse<List<GbMyGbBean>>> getGbMyGbData(@Body RequestBody body);

    /**
     * 中奖记录
     */
    @POST("/gfan-app-web/user/getWinningOrderList")
    Observable<BaseResponse<List<GbMyPrizeBean>>> getGbMyPrizeBeanData(@Body RequestBody body);

    /**
     * 兑换记录
     */
    @POST("/gfan-app-web/user/getExchangeLogList")
    Observable<BaseResponse<List<GbMyRecordBean>>> getGbMyResponseData(@Body RequestBody body);

    /**
     * 生成分享图片
     */
    @POST("/gfan-app-web/report/build_share_images")
    Observable<BaseResponse<List<GenerateImageBean>>> getGenerateImageList(@Body RequestBody body);

    /**
     * 任务上报
     */
    @POST("/task/report")
    Observable<BaseResponse> getHomeReport(@Body RequestBody body);

    /**
     * 活动参与记录
     */
    @POST("/gfan-app-web/user/getActivityJoinLogList")
    Observable<BaseResponse<List<JoinRecordBean>>> getJoinRecordData(@Body RequestBody body);

    /**
     * 通知列表
     */
    @POST("/gfan-app-web/message/getGfanNoticeList")
    Observable<BaseResponse<List<NoticeListBean>>> getNoticeList(@Body RequestBody body);

    /**
     * 机型排行
     */
    @POST("/gfan-app-web/product/product_rank_list")
    Observable<BaseResponse<List<PhoneDetailDataBean>>> getPhoneBrandData(@Body RequestBody body);

    /**
     * 机型列表
     */
    @POST("/gfan-app-web/product/product_list")
    Observable<BaseResponse<List<PhoneDetailDataBean>>> getPhoneDetailData(@Body RequestBody body);

    /**
     * 机型发布-初始化
     */
    @POST("/gfan-app-web/product/pub_content_init")
    Observable<BaseResponse<MyPhoneEditInitBean>> getPhoneEditInitData(@Body RequestBody body);

    /**
     * 图片帖详情
     */
    @POST("gfan-app-web/thread/thread_pictures_detail")
    Observable<BaseResponse<ImageOrVideoBean>> getPicturesDetailInfo(@Body RequestBody body);

    /**
     * 发布-关联产品
     */
    @POST("/gfan-app-web/publish/user_related_link/product")
    Observable<BaseResponse<List<AboutBean.ProductListBean>>> getPostABoutProduct(@Body RequestBody body);

    /**
     * 发布-关联综合
     */
    @POST("/gfan-app-web/publish/user_related_link/synthesize")
    Observable<BaseResponse<AboutBean>> getPostABoutSyn(@Body RequestBody body);

    /**
     * 发布-关联帖子
     */
    @POST("/gfan-app-web/publish/user_related_link/thread")
    Observable<BaseResponse<List<AboutBean.ThreadListBean>>> getPostABoutTz(@Body RequestBody body);

    /**
     * 发布-关联用户
     */
    @POST("/gfan-app-web/publish/user_related_link/user")
    Observable<BaseResponse<List<AboutBean.UserListBean>>> getPostABoutUser(@Body RequestBody body);

    /**
     * 发布-用户圈子及分类
     */
    @POST("/gfan-app-web/publish/user_circle_thread_category_list")
    Observable<BaseResponse<List<CircleBean>>> getPostCircle(@Body RequestBody body);

    /**
     * 发布-初始化
     */
    @POST("/gfan-app-web/publish/data_init")
    Observable<BaseResponse<PostMainBean>> getPostMain(@Body RequestBody body);

    /**
     * 我赞过的帖子
     */
    @POST("/gfan-app-web/thread/my/admire_thread_list")
    Observable<BaseResponse<List<PraiseAFragmentBean>>> getPraiseAData(@Body RequestBody body);

    /**
     * 产品评价信息
     */
    @POST("gfan-app-web/product/product_appraise_info")
    Observable<BaseResponse<ProductCircleCommentBean>> getProductCircleCommentInfo(@Body RequestBody body);

    /**
     * 产品信息
     */
    @POST("gfan-app-web/product/product_info")
    Observable<BaseResponse<ProductCircleBean>> getProductCircleInfo(@Body RequestBody body);

    /**
     * 产品首页
     */
    @POST("/gfan-app-web/product/product_index")
    Observable<BaseResponse<List<ProductDataBean>>> getProductData(@Body RequestBody body);

    /**
     * 红点
     */
    @POST("gfan-app-web/circleNewNeed/getRed")
    Observable<BaseResponse<MainCircleBean.ImgListBean>> getRed(@Body RequestBody body);

    /**
     * 举报类型列表
     */
    @POST("gfan-app-web/report/report_type_list")
    Observable<BaseResponse<List<ReportTypeBean>>> getReportTypeList(@Body RequestBody body);

    /**
     * 搜索推荐
     */
    @POST("/gfan-app-web/search/listRecommend/")
    Observable<BaseResponse<SearchBean>> getSearch(@Body RequestBody body);

    /**
     * 搜索结果
     */
    @GET("/search/search/")
    Observable<BaseResponse<SearchResultBean>> getSearchResult(@Query(encoded = true, value = "searchString") String searchString);

    /**
     * 圈内搜索结果
     */
    @GET("/search/search3/")
    Observable<BaseResponse<SearchResultBean>> getSearchResultInCircle(@Query(encoded = true, value = "searchString") String searchString);

    /**
     * 获取设置
     */
    @POST("/gfan-app-web/setup/get")
    Observable<BaseResponse<SettingLookBean>> getSettingLookData(@Body RequestBody body);

    /**
     * 按圈子名搜索
     */
    @POST("/gfan-app-web/circle/selectUserByCirclename")
    Observable<BaseResponse<List<TopicSearchCircleBean>>> getTopicCircleData(@Body RequestBody body);

    /**
     * 圈子话题列表
     */
    @POST("gfan-app-web/topic/topic_list")
    Observable<BaseResponse<List<StyleTopicBean>>> getTopicListByCircleId(@Body RequestBody body);

    /**
     * 话题详情
     */
    @POST("/gfan-app-web/topic/topic_detail")
    Observable<BaseResponse<TopicBean>> getTopicMainInfo(@Body RequestBody body);

    /**
     * 话题媒体内容列表
     */
    @POST("/gfan-app-web/topic/media_track_content_list")
    Observable<BaseResponse<List<TopicMediaBean>>> getTopicMediaListInfo(@Body RequestBody body);

    /**
     * 发布-话题搜索
     */
    @POST("gfan-app-web/publish/topic/search")
    Observable<BaseResponse<List<TopicTagBean>>> getTopicSearchData(@Body RequestBody body);

    /**
     * 发布-话题初始化
     */
    @POST("gfan-app-web/publish/topic/init")
    Observable<BaseResponse<TopicSearchBean>> getTopicSearchInitData(@Body RequestBody body);

    /**
     * 话题帖子列表
     */
    @POST("/gfan-app-web/topic/thread_list")
    Observable<BaseResponse<List<PostBean>>> getTopicThreadList(@Body RequestBody body);

    /**
     * 用户机型
     */
    @POST("/gfan-app-web/user/getPhoneModel")
    Observable<BaseResponse<MineMyPhoneTypeBean>> getUserMyPhoneTypeData(@Body RequestBody body);

    /**
     * 机型列表
     */
    @POST("/gfan-app-web/user/phoneModel")
    Observable<BaseResponse<List<UserPhoneTypeBean>>> getUserPhoneType(@Body RequestBody body);

    /**
     * 视频帖详情
     */
    @POST("gfan-app-web/thread/thread_video_detail")
    Observable<BaseResponse<ImageOrVideoBean>> getVideoDetailInfo(@Body RequestBody body);

    /**
     * 福利中心
     */
    @POST("/gfan-app-web/welfare/welfare_center")
    Observable<BaseResponse<List<WelfareDataBean>>> getWelfareData(@Body RequestBody body);

    /**
     * 点赞与收藏消息
     */
    @POST("/gfan-app-web/message/getMessagesList")
    Observable<BaseResponse<List<LikeAndCollectionBean>>> likeAndCollection(@Body RequestBody body);

    /**
     * 回复点赞
     */
    @POST("/gfan-app-web/thread/reply_admire")
    Observable<BaseResponse> likeReply(@Body RequestBody body);

    /**
     * 修改帖子分类
     */
    @POST("/gfan-app-web/thread/modifyCategory")
    Observable<BaseResponse<PostManagerResultBean>> modifyPostCategory(@Body RequestBody body);

    /**
     * 消息数量
     */
    @POST("/gfan-app-web/message/getMessagesCount")
    Observable<BaseResponse<MsgCountBean>> msgCount(@Body RequestBody body);

    /**
     * 发布产品内容
     */
    @POST("gfan-app-web/product/pub_content")
    Observable<BaseResponse> publishProductContent(@Body RequestBody body);

    /**
     * 全部已读
     */
    @POST("/gfan-app-web/message/updateAllMessages")
    Observable<BaseResponse<List<LikeAndCollectionBean>>> readAll(@Body RequestBody body);

    /**
     * 通知全部已读
     */
    @POST("/gfan-app-web/message/readAllMessages")
    Observable<BaseResponse<List<NoticeListBean>>> readAllNotice(@Body RequestBody body);

    /**
     * 回复
     */
    @POST("/gfan-app-web/publish/reply")
    Observable<BaseResponse<ReplyCircleDetailBean>> replyInfo(@Body RequestBody body);

    /**
     * 注册来源链接
     */
    @POST("/gfan/user/source/url")
    Observable<BaseResponse> requestRegisterOrigin(@Body RequestBody body);

    /**
     * 用户来源
     */
    @POST("/gfan/user/source")
    Observable<BaseResponse> requestScan(@Body RequestBody body);

    /**
     * 使用时长
     */
    @POST("/gfan/user/use/time")
    Observable<BaseResponse> requestUseTime(@Body RequestBody body);

    /**
     * role添加成员
     */
    @POST("/gfan-app-web/circle/circleRoleToLeaguerOnleOne")
    Observable<BaseResponse> roleAddUsers(@Body RequestBody body);

    /**
     * 机型发布
     */
    @POST("/gfan-app-web/product/pub_content")
    Observable<BaseResponse> setPhoneIssueData(@Body RequestBody body);

    /**
     * 用户信息修改-初始化
     */
    @POST("/gfan-app-web/user/judgeModifyProfile")
    Observable<BaseResponse<MineUserMessageInitBean>> userMessageInit(@Body RequestBody body);
}
