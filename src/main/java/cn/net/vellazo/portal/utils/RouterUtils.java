package cn.net.vellazo.portal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.TopicBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.common.ARouterConstants;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.eventbus.CloseSplashActivityEB;
import cn.net.vellazo.portal.module.publish.PublishTab;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.router.OpenVIPService;
import cn.net.vellazo.portal.session.UserSession;

/**
 * 页面跳转: 每个方法按 ARouter 路径打开一个页面, 并带上目标页 @Autowired 字段 / getIntent 读取的参数。
 * 不带 Activity 的方法用 ARouter 的 Application 上下文启动; 需要回传结果的方法传入 Activity 和请求码。
 */
public class RouterUtils {

    /**
     * 首页 MainActivity 的 tab 下标 (INTENT_DATA_POSITION)
     */
    public static final int MAIN_TAB_HOME = 0;
    public static final int MAIN_TAB_CIRCLE = 1;
    public static final int MAIN_TAB_PLAY_PHONE = 2;
    public static final int MAIN_TAB_TASK = 3;
    public static final int MAIN_TAB_MINE = 4;

    public static final int REQUEST_CODE_PUBLISH_LINK = 1002;
    public static final int REQUEST_CODE_ATTENTION_LIST = 1003;
    public static final int REQUEST_CODE_QR_CODE = 0x61;

    private static final RouterUtils instance = new RouterUtils();

    public static RouterUtils getInstance() {
        return instance;
    }

    private Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    private static <T extends Parcelable> ArrayList<T> toArrayList(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    private static ArrayList<Parcelable> parcelables(List<?> list) {
        ArrayList<Parcelable> result = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                if (item instanceof Parcelable) {
                    result.add((Parcelable) item);
                }
            }
        }
        return result;
    }

    // ===================== URL 跳转 =====================

    public void intentPage(String url) {
        intentPage(url, null, false);
    }

    public void intentPage(String url, boolean needReload) {
        intentPage(url, null, needReload);
    }

    /**
     * 服务端下发的跳转地址: scheme://mainHost/... 站内链接, gfanapp://data?url= 转发, /app/... 路由路径
     * (会员中心 /service/OpenVIPService 弹出会员套餐), 其他按网页打开 (带 shopBean 的进商品网页)。bundle 里的参数一并带给目标页。
     */
    public void intentPage(String url, Bundle bundle, boolean needReload) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = url.trim();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("scheme".equals(scheme) && "mainHost".equals(uri.getHost())) {
            openAppLink(uri);
        } else if ("gfanapp".equals(scheme)) {
            intentPage(uri.getQueryParameter("url"), bundle, needReload);
        } else if (url.startsWith("/")) {
            Object target = ARouter.getInstance().build(uri).with(bundle).navigation();
            if (target instanceof OpenVIPService) {
                ((OpenVIPService) target).showPackages(0);
            }
        } else if (bundle != null && bundle.containsKey("shopBean")) {
            build("/app/shop_web_view").with(bundle).withString("url", url).navigation();
        } else {
            build(ARouterConstants.GFAN_WEB_VIEW).with(bundle).withString("url", url).withBoolean("needReload", needReload).navigation();
        }
    }

    /**
     * 站内链接 scheme://mainHost/<page>?url=<id>
     */
    private void openAppLink(Uri uri) {
        String value = uri.getQueryParameter("url");
        String page = uri.getPath() == null ? "" : uri.getPath().replace("/", "");
        switch (page) {
            case "publicWeb":
                String url2 = uri.getQueryParameter("url2");
                launchWebView("", TextUtils.isEmpty(url2) ? value : url2);
                break;
            case "circleDetail":
                gotoCircleDetail(Utils.strParseInt(value));
                break;
            case "richText":
                gotoRichTextDetailPage(Utils.strParseInt(value), false, false);
                break;
            case "photoText":
                gotoPhotoTextDetailPage(Utils.strParseInt(value), false, false);
                break;
            case "topicMain":
                gotoTopicMainPage(Utils.strParseInt(value));
                break;
            case "circleMain":
                circleMain(Utils.strParseInt(value));
                break;
            case "otheruser":
                otherPeople(Utils.strParseInt(uri.getQueryParameter("uid")));
                break;
            default:
                break;
        }
    }

    /**
     * 开屏广告点击: 先进首页(关闭开屏页), 再打开广告地址
     */
    public void splashClickJump(String url) {
        EventBus.getDefault().post(new CloseSplashActivityEB());
        intentPage(url);
    }

    // ===================== 首页 =====================

    public void intentMainPage(int tab) {
        intentMainPage(null, tab);
    }

    /**
     * 打开首页并切到第 tab 个标签
     */
    public void intentMainPage(Context context, int tab) {
        Context from = context == null ? GfanApplication.getInstance() : context;
        Intent intent = new Intent(from, MainActivity.class);
        intent.putExtra(Contacts.INTENT_DATA_POSITION, tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    public void intentMainCircle(Context context) {
        intentMainPage(context, MAIN_TAB_CIRCLE);
    }

    /**
     * 官方群: 聊天入口在 "我的" tab
     */
    public void intentMainGroupChat(Context context) {
        intentMainPage(context, MAIN_TAB_MINE);
    }

    // ===================== 登录 / 账号 =====================

    public void launchLogin() {
        build(ARouterConstants.GFAN_LOGIN).navigation();
    }

    public void launchLogin(int circleId) {
        launchLogin();
    }

    public void launchAccountLogin() {
        build("/app/account_login").navigation();
    }

    public void launchBindPhone() {
        build(ARouterConstants.GFAN_BIND_PHONE).navigation();
    }

    public void launchBindPhoneResult(String mobile) {
        build(ARouterConstants.GFAN_BIND_PHONE_RESULT).withString("mobile", mobile).navigation();
    }

    public void launchChangePwd() {
        build(ARouterConstants.GFAN_CHANGE_PWD).navigation();
    }

    public void launchChangePwdNoPSdNoPhone() {
        build(ARouterConstants.GFAN_CHANGE_PSD_NO_PHONE).navigation();
    }

    public void launchChangePwdPhone(String phone) {
        build(ARouterConstants.GFAN_CHANGE_PWD_PHONE).withString("phone", phone).navigation();
    }

    public void launchRetrievePassword() {
        build(ARouterConstants.GFAN_RETRIEVE_PASSWORD).navigation();
    }

    public void launchRetrievePwd(String content) {
        build("/app/retrieve_pwd").withString("content", content).navigation();
    }

    public void launchResetPwd(String userName, String authCode, String uid) {
        build("/app/reset_pwd").withString("userName", userName).withString("authCode", authCode)
                .withInt("uid", Utils.strParseInt(uid)).navigation();
    }

    // ===================== 首次启动 =====================

    public void gotoSex(List<? extends Parcelable> hobbyList) {
        build(ARouterConstants.FIRSTLAUNCH_SELECT_SEX).withParcelableArrayList("hobbyList", toArrayList(hobbyList)).navigation();
    }

    public void gotoHobby(List<? extends Parcelable> hobbyList) {
        build(ARouterConstants.GFAN_FIRSTLAUNCH_HOBBY).withParcelableArrayList("hobbyList", toArrayList(hobbyList)).navigation();
    }

    /**
     * 登录后选择感兴趣的标签
     */
    public void gotoBeInterestedTag() {
        build(ARouterConstants.GFAN_FIRSTLAUNCH_HOBBY).navigation();
    }

    public void gotoSelectCircle(List<? extends Parcelable> circleList) {
        build(ARouterConstants.GFAN_FIRSTLAUNCH_CIRCLE).withParcelableArrayList("circleList", toArrayList(circleList)).navigation();
    }

    public void gotoAni(List<? extends Parcelable> selectItems) {
        build(ARouterConstants.GFAN_FIRSTLAUNCH_ANI).withParcelableArrayList("selectItems", toArrayList(selectItems)).navigation();
    }

    // ===================== 网页 / 商城 =====================

    public void launchWebView(String title, String url) {
        build(ARouterConstants.GFAN_WEB_VIEW).withString("title", title).withString("url", url).navigation();
    }

    public void launchTaoBaoKeWebView(String url, Parcelable shopBean) {
        build("/app/shop_web_view").withString("url", url).withParcelable("shopBean", shopBean).navigation();
    }

    public void launchTaoBaoKeWebView(String title, String url) {
        build("/app/shop_web_view").withString("title", title).withString("url", url).navigation();
    }

    public void launchTaoBaoKeWebView(String title, String url, boolean taobaokeAuth) {
        build("/app/shop_web_view").withString("title", title).withString("url", url)
                .withBoolean("taobaokeAuth", taobaokeAuth).navigation();
    }

    public void gotoYouzan(String url) {
        build("/app/youzan").withString("url", url).navigation();
    }

    public void gotoTaoBaoKeShareUI(Parcelable shopBean) {
        build("/app/GFAN_TAOBAOKE_SHARE").withParcelable("shopBean", shopBean).navigation();
    }

    /**
     * 共享元素 view(transitionName) 过渡打开分享图片页
     */
    public void gotoTaoBaoKeShareImageUI(Activity activity, Parcelable shopBean, String imageUrl, int imageWidth, View view, String transitionName) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName);
        build("/app/GFAN_TAOBAOKE_SHARE_IMAGE").withParcelable("shopBean", shopBean).withString("imageUrl", imageUrl)
                .withInt("width", imageWidth).withOptionsCompat(options).navigation(activity);
    }

    public void gotoTaobaokeOrderDetail(String orderId, int type) {
        build("/app/taobaoke_order_detail").withString("orderId", orderId).withInt("type", type).navigation();
    }

    public void launchMallMessage() {
        build("/app/msg_mall_msg").navigation();
    }

    // ===================== 我的 =====================

    public void goSetting(Parcelable profile) {
        build(ARouterConstants.GFAN_SETTING).withParcelable("profile", profile).navigation();
    }

    public void settingAdvise() {
        build(ARouterConstants.GFAN_SETTING_ADVISE).navigation();
    }

    public void settingAsGfApp() {
        build(ARouterConstants.GFAN_SETTING_AS_GF).navigation();
    }

    public void settingSafety() {
        build(ARouterConstants.GFAN_SETTING_SAFETY).navigation();
    }

    public void settingPrivacySet(int receiveStrangeMsg) {
        build(ARouterConstants.GFAN_SETTING_PRIVACY_SET).withInt("mReceiveStrangeMsg", receiveStrangeMsg).navigation();
    }

    public void settingPushAndMsg(int pushNotification, int interactionMessagePush, int systemNotification, int mallNotification) {
        build(ARouterConstants.GFAN_SETTING_PUSH_MSG).withInt("mPushNotification", pushNotification)
                .withInt("mInteractionMessagePush", interactionMessagePush)
                .withInt("mSystemNotification", systemNotification)
                .withInt("mMallNotification", mallNotification).navigation();
    }

    public void settingUserCircleNotice() {
        build(ARouterConstants.GFAN_SETTING_USER_CIRCLE).navigation();
    }

    public void mineUserMessage(String headPortrait, String userName, String gfId, String reTime, String sex, String birthDay, String location, String sign) {
        long registTime;
        try {
            registTime = Long.parseLong(reTime);
        } catch (Exception e) {
            registTime = 0;
        }
        build(ARouterConstants.GFAN_USER_MESSAGE).withString("headPortrait", headPortrait).withString("userName", userName)
                .withInt("gfId", Utils.strParseInt(gfId)).withLong("reTime", registTime)
                .withInt("sex", Utils.strParseInt(sex)).withString("birthDay", birthDay)
                .withString("location", location).withString("sign", sign).navigation();
    }

    public void updateUserName(String nickName) {
        build(ARouterConstants.GFAN_GF_UPDATE_USER_NAME).withString("nickName", nickName).navigation();
    }

    public void updateUserSign(String userSign) {
        build(ARouterConstants.GFAN_GF_UPDATE_USER_SIGN).withString("userSign", userSign).navigation();
    }

    public void goPhoneEdit(int productId) {
        build(ARouterConstants.GFAN_GF_PHONE_EDIT).withInt("appraiseTagIds", productId).navigation();
    }

    public void goToUserGbList(int gbPosition) {
        build(ARouterConstants.GFAN_GF_GB_LIST).withInt("gbPosition", gbPosition).navigation();
    }

    public void launchGoldDiamond() {
        build("/app/mine_gold_diamond").navigation();
    }

    public void launchMyGcoin() {
        build("/app/mine_my_gcoin").navigation();
    }

    public void launchGChange() {
        build("/app/g_coin_change").navigation();
    }

    public void launchDiamondWithdraw() {
        build("/app/diamond_withdraw").navigation();
    }

    public void launchWithdrawRecord() {
        build("/app/withdraw_record").navigation();
    }

    public void launchIncomeDetail() {
        build("/app/recent_income").navigation();
    }

    public void launchTaskCenter(int diamond) {
        build("/app/mine_task_center").withInt("mDiamond", diamond).navigation();
    }

    public void launchMyTeam() {
        build("/app/my_team").navigation();
    }

    public void launchJoinRecord() {
        build(ARouterConstants.GFAN_JOIN_RECORD).navigation();
    }

    public void launchReceiptAddress(String receipter, String phoneNum, String detailAddress, String remark) {
        build("/app/receipt_address").withString("receipter", receipter).withString("phoneNum", phoneNum)
                .withString("detailAddress", detailAddress).withString("remark", remark).navigation();
    }

    public void gotoMyAllConcerns() {
        build("/app/mine_user_attention").navigation();
    }

    public void gotoMyFans() {
        build("/app/my_fans").navigation();
    }

    public void gotoEachOther(int eachOtherNum) {
        build("/app/MINE_EACH_OTHER").withInt("eachOtherNum", eachOtherNum).navigation();
    }

    public void launchMyConcerned() {
        build("/app/my_concerned").navigation();
    }

    public void gotoMessage() {
        build(ARouterConstants.GFAN_CHATROOM).navigation();
    }

    public void launchNotice() {
        build(ARouterConstants.GFAN_MSG_NOTICE).navigation();
    }

    public void launchNoticeDetail(int circleId, String circleName) {
        build(ARouterConstants.GFAN_MSG_NOTICE_DETAIL).withInt("circleId", circleId).withString("circleName", circleName).navigation();
    }

    public void launchNoticeDetail(String circleId, String circleName) {
        launchNoticeDetail(Utils.strParseInt(circleId), circleName);
    }

    public void launchMsgLikeCollection() {
        build(ARouterConstants.GFAN_MSG_LIKE_COLLECTION).navigation();
    }

    public void launchNimShare(int shareFlag, Parcelable shareBean, int shareType) {
        build(ARouterConstants.GFAN_NIM_SHARE).withInt("shareFlag", shareFlag).withParcelable("shareBean", shareBean)
                .withInt("shareType", shareType).navigation();
    }

    // ===================== 用户 =====================

    public void otherPeople(long uid) {
        build(ARouterConstants.GFAN_OTHER_PEOPLE).withInt("uid", (int) uid).navigation();
    }

    public void gotoUserCenter(Context context, long uid) {
        build(ARouterConstants.GFAN_OTHER_PEOPLE).withInt("uid", (int) uid).navigation(context);
    }

    /**
     * 自己的主页, 未登录时去登录
     */
    public void intentSelf(Context context) {
        if (!UserSession.isLogin()) {
            launchLogin();
            return;
        }
        gotoUserCenter(context, UserSession.getUserId());
    }

    public void userInfoCircle(String title, int uid) {
        build(ARouterConstants.MINE_INFO_CIRCLE).withString("title", title).withInt("uid", uid).navigation();
    }

    public void otherMineCircleMore(String title, int uid) {
        build(ARouterConstants.OTHER_MINE_CIRCLE_MORE).withString("title", title).withInt("uid", uid).navigation();
    }

    public void gotoOtherPeopleConcernOrFans(int otherUserId, String sexString, int concernOrFans) {
        build("/app/other_people_concern").withInt("otherUserId", otherUserId).withString("sexString", sexString)
                .withInt("conncernOrFans", concernOrFans).navigation();
    }

    public void gotoCommonConcernMore(int uid, int concernOrFans) {
        build("/app/other_his_concern_more").withInt("uid", uid).withInt("concernOrFans", concernOrFans).navigation();
    }

    public void gotoRecommendUser(boolean flag, String pageTitle) {
        build("/app/recommend_user").withBoolean("flag", flag).withString("pageTitle", pageTitle).navigation();
    }

    public void launchAttentionListUI(Activity activity, boolean jumpUserCenter) {
        build("/app/attention_list").withBoolean("jumpUserCenter", jumpUserCenter).navigation(activity, REQUEST_CODE_ATTENTION_LIST);
    }

    public void launchNimUserList(int circleId) {
        build(ARouterConstants.GFAN_NIM_USER_LIST).withInt("circleId", circleId).navigation();
    }

    // ===================== 帖子详情 =====================

    public void gotoCircleDetail(int tid) {
        build(ARouterConstants.GFAN_CIRCLE_DETAIL).withInt("circle_detail_id", tid).navigation();
    }

    /**
     * 调用方第二个参数都传 -1; 详情页只读帖子 id
     */
    public void gotoCircleDetail(int tid, int position, boolean isCollect, boolean fromPush) {
        gotoCircleDetail(tid);
    }

    public void gotoPhotoTextDetailPage(int tid) {
        build(ARouterConstants.GFAN_PHOTO_TEXT_DETAIL).withInt("thread_id", tid).navigation();
    }

    public void gotoPhotoTextDetailPage(int tid, boolean isCollect, boolean fromPush) {
        gotoPhotoTextDetailPage(tid);
    }

    public void gotoRichTextDetailPage(int tid, boolean isCollect, boolean fromPush) {
        build(ARouterConstants.GFAN_RICH_TEXT_DETAIL).withInt("thread_id", tid).navigation();
    }

    public void gotoLettlePage(int tid) {
        build(ARouterConstants.A_LITTLE_INFOMATION).withInt("tid", tid).navigation();
    }

    public void gotoVideoDetailPage(int tid) {
        build(ARouterConstants.VIDEO_DETAIL_PAGE).withInt("tid", tid).navigation();
    }

    /**
     * 共享元素 view(transitionName) 过渡打开视频详情, 带上列表里的视频数据
     */
    public void gotoVideoDetailPage(Activity activity, int tid, Parcelable imageOrVideoBean, String tag, View view, String transitionName) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName);
        build(ARouterConstants.VIDEO_DETAIL_PAGE).withInt("tid", tid).withString("tag", tag)
                .withParcelable("imageOrVideoBean", imageOrVideoBean).withOptionsCompat(options).navigation(activity);
    }

    public void gotoPicturesDetailPage(int tid) {
        build(ARouterConstants.ATLAS_DETAIL_PAGE).withInt("tid", tid).navigation();
    }

    public void gotoPicTuresDetailPages(int tid, int position, Parcelable bean) {
        gotoPicTuresDetailPages(tid, position, bean, false, false);
    }

    public void gotoPicTuresDetailPages(int tid, int position, Parcelable bean, boolean canTurn, boolean showCircle) {
        build(ARouterConstants.ATLAS_DETAIL_PAGE).withInt("tid", tid).withInt("position", position).withParcelable("bean", bean)
                .withBoolean("can_turn", canTurn).withBoolean("show_circle", showCircle).navigation();
    }

    public void gotoNewPicturePage(Parcelable post, int index) {
        build("/app/new_picture").withParcelable("postInfo", post).withInt("currentSize", index).navigation();
    }

    public void gotoCommmentPage(int tid, int size, boolean autoFocus) {
        build(ARouterConstants.COMMENT_DETAIL_PAGE).withInt("tid", tid).withInt("size", size).withBoolean("auto_focus", autoFocus).navigation();
    }

    public void gotoCommmentPage(String tid, int size, boolean autoFocus) {
        gotoCommmentPage(Utils.strParseInt(tid), size, autoFocus);
    }

    /**
     * 某条评论的回复列表
     */
    public void commentReply(Parcelable reply, int replyType) {
        build(ARouterConstants.GFAN_CIRCLE_DETAIL_REPLY_LIST).withParcelable("reply", reply).navigation();
    }

    public void gotoPlayVideo(String url) {
        build("/app/gfan_play_video").withString("urlVideo", url).navigation();
    }

    public void gotoVideoLivePage(int liveId) {
        build("/app/video_live").withInt("liveId", liveId).navigation();
    }

    public void gotoVideoLivePage(String liveId) {
        gotoVideoLivePage(Utils.strParseInt(liveId));
    }

    public void launchDownloadFile(String fileUrl, String fileName, long fileSize) {
        build(ARouterConstants.GFAN_DOWNLOAD_FILE).withString("fileUrl", fileUrl).withString("fileName", fileName)
                .withLong("fileSize", fileSize).navigation();
    }

    public void gotoShareImagePage(Parcelable shareBean) {
        build(ARouterConstants.GFAN_SHARE_IMAGE).withParcelable("share_bean", shareBean).navigation();
    }

    // ===================== 发布 =====================

    public void launchPost(Activity activity, String circleId, ArrayList<Integer> categoryIds) {
        launchPost(activity, circleId, categoryIds, null);
    }

    public void launchPost(Activity activity, String circleId, ArrayList<Integer> categoryIds, Parcelable topicTagBean) {
        build(ARouterConstants.GFAN_POST).withString("circle_id", circleId).withSerializable("category_ids", categoryIds)
                .withParcelable("topicTagBean", topicTagBean).navigation(activity);
    }

    public void launchPublishUI(String circleId, ArrayList<Integer> categoryIds, Parcelable postEditBean, ArrayList<String> pathUris,
                                String code, String createTime, Parcelable topicTagBean, PublishTab publishSource) {
        build("/app/new_publish").withString("circle_id", circleId).withSerializable("category_ids", categoryIds)
                .withParcelable("postEditBean", postEditBean).withSerializable("pathUri", pathUris)
                .withString("code", code).withString("createTime", createTime).withParcelable("topicTagBean", topicTagBean)
                .withString("publishSource", publishSource == null ? null : publishSource.name()).navigation();
    }

    public void launchRichEdit(Activity activity, String circleId, ArrayList<Integer> categoryIds, Parcelable postEditBean, String code, Parcelable topicTagBean) {
        launchRichEdit(activity, circleId, categoryIds, postEditBean, code, topicTagBean, null);
    }

    public void launchRichEdit(Activity activity, String circleId, ArrayList<Integer> categoryIds, Parcelable postEditBean, String code,
                               Parcelable topicTagBean, String createTime) {
        build(ARouterConstants.GFAN_POST_RICH_EDIT).withString("circle_id", circleId).withSerializable("category_ids", categoryIds)
                .withParcelable("postEditBean", postEditBean).withString("code", code).withString("createTime", createTime)
                .withParcelable("topicTagBean", topicTagBean).navigation(activity);
    }

    /**
     * 长文章编辑页 (GFAN_POST_LONG_EDIT)
     */
    public void launchLongEdit(Activity activity, String circleId, ArrayList<Integer> categoryIds, Parcelable postEditBean, String code, Parcelable topicTagBean) {
        build(ARouterConstants.GFAN_POST_LONG_EDIT).withString("circle_id", circleId).withSerializable("category_ids", categoryIds)
                .withParcelable("postEditBean", postEditBean).withString("code", code)
                .withParcelable("topicTagBean", topicTagBean).navigation(activity);
    }

    public void launchVideoEdit(Activity activity, String circleId, ArrayList<Integer> categoryIds, Parcelable postEditBean, ArrayList<String> pathUri,
                                String code, String createTime, Parcelable topicTagBean) {
        build(ARouterConstants.GFAN_VIDEO_EDIT).withString("circle_id", circleId).withSerializable("category_ids", categoryIds)
                .withParcelable("postEditBean", postEditBean).withSerializable("pathUri", pathUri).withString("code", code)
                .withString("createTime", createTime).withParcelable("topicTagBean", topicTagBean).navigation(activity);
    }

    public void launchVideoPlay(Activity activity, String path, boolean isShowRecord) {
        build(ARouterConstants.GFAN_VIDEO_PLAY).withString("path", path).withBoolean("isShowRecord", isShowRecord)
                .navigation(activity, Contacts.REQUEST_CODE_PLAY);
    }

    public void launchPostDraft(Activity activity) {
        build(ARouterConstants.GFAN_POST_DRAFT).navigation(activity);
    }

    public void launchPostAbout(Activity activity) {
        build(ARouterConstants.GFAN_POST_ABOUT).navigation(activity, Contacts.REQUEST_CODE_POST_ABOUT);
    }

    public void launchPostLink(Activity activity) {
        build(ARouterConstants.GFAN_POST_LINK).navigation(activity, Contacts.REQUEST_CODE_POST_LINK);
    }

    public void launchPublishLinkUI(Activity activity) {
        build("/app/new_publish_link").navigation(activity, REQUEST_CODE_PUBLISH_LINK);
    }

    public void launchSelectCircle(Activity activity, Parcelable circleBean, String funCode) {
        build(ARouterConstants.GFAN_SELECT_CIRCLE).withParcelable("circleBean", circleBean).withString("funCode", funCode)
                .navigation(activity, Contacts.REQUEST_CODE_SELECTER_CIRCLE);
    }

    public void launchSelectCircle(Activity activity, boolean isJumpToCircle) {
        build("/app/new_publish_select_circle").withBoolean("isJumpToCircle", isJumpToCircle)
                .navigation(activity, Contacts.REQUEST_CODE_SELECTER_CIRCLE);
    }

    public void gotoTopicSearch(Activity activity) {
        build(ARouterConstants.GFAN_TOPIC_SEARCH).navigation(activity, Contacts.TOPIC_SEARCH_REQUEST_CODE);
    }

    public void gotoTopicSearch(Activity activity, int circleId) {
        build(ARouterConstants.GFAN_TOPIC_SEARCH).withInt("circleId", circleId).navigation(activity, Contacts.TOPIC_SEARCH_REQUEST_CODE);
    }

    public void launchCreateTopic() {
        build(ARouterConstants.GFAN_CREATE_TOPIC).navigation();
    }

    /**
     * 编辑已有话题 (type 1)
     */
    public void launchCreateTopic(TopicBean topic) {
        build(ARouterConstants.GFAN_CREATE_TOPIC).withInt("type", 1).withString("name", String.valueOf(topic.getTopic_name()))
                .withString("desc", topic.getDescription()).withString("link", topic.getOriginal_link())
                .withString("logo", topic.getTopic_logo()).withInt("topic_id", Utils.strParseInt(String.valueOf(topic.getTopic_id())))
                .withParcelableArrayList("topics", parcelables(topic.getTopic_list())).navigation();
    }

    /**
     * 用帖子预填新话题 (type 2)
     */
    public void launchCreateTopic(PostBean thread) {
        launchCreateTopic(thread, thread.getTitle(), thread.getCircle_id());
    }

    public void launchCreateTopic(PostBean thread, String topicTitle, int circleId) {
        ArrayList<TopicTagBean> topics = new ArrayList<>();
        if (thread.getTopic_list() != null) {
            for (PostBean.TopicListBeanX bean : thread.getTopic_list()) {
                TopicTagBean tag = new TopicTagBean();
                tag.setTopic_id(bean.getTopic_id());
                tag.setTopic_name(bean.getTopic_name());
                topics.add(tag);
            }
        }
        build(ARouterConstants.GFAN_CREATE_TOPIC).withInt("type", 2).withString("name", topicTitle).withString("desc", thread.getSummary())
                .withInt("related_tid", thread.getTid()).withInt("circle_id", circleId)
                .withString("circleName", thread.getCircle_name()).withString("url", thread.getUrl())
                .withParcelableArrayList("topics", topics).navigation();
    }

    // ===================== 搜索 =====================

    public void launchSearch(Activity activity, String keyWord) {
        launchSearch(activity, keyWord, null);
    }

    public void launchSearch(Activity activity, String keyWord, String hintKey) {
        build(ARouterConstants.GFAN_SEARCH_PAGE).withString("keyWord", keyWord).withString("hintKey", hintKey).navigation(activity);
    }

    public void launchSearchResult(Activity activity, String keyWord, int position) {
        build(ARouterConstants.GFAN_SEARCH_RESULT).withString("keyWord", keyWord).withInt("position", position).navigation(activity);
    }

    public void gotoNewSearchMain(String source, int contentId) {
        build("/app/new_search_main").withString("source", source).withInt("contentId", contentId).navigation();
    }

    public void gotoNewSearchResultPage(String keyword, String source, int contentId) {
        build("/app/new_search_result").withString("keyword", keyword).withString("source", source)
                .withInt("contentId", contentId).navigation();
    }

    /**
     * 扫一扫 (GFAN_QR_CODE)
     */
    public void launchQrCode(Activity activity) {
        build(ARouterConstants.GFAN_QR_CODE).navigation(activity, REQUEST_CODE_QR_CODE);
    }

    public void launchChangeChannelOrder() {
        build("/app/change_channel_order").navigation();
    }

    // ===================== 话题 =====================

    public void gotoTopicMainPage(int topicId) {
        build(ARouterConstants.GFAN_TOPIC_MAIN).withInt("topic_id", topicId).navigation();
    }

    public void gotoTopicMainPage(String topicId) {
        gotoTopicMainPage(Utils.strParseInt(topicId));
    }

    public void gotoNewTopicPage(int topicId) {
        gotoTopicMainPage(topicId);
    }

    public void gotoTopicSquare() {
        build(ARouterConstants.GFAN_TOPIC_SQUARE).navigation();
    }

    public void gotoTopicMediaPage(int mtId, String title) {
        build(ARouterConstants.GFAN_TOPIC_MEDIA).withInt("mt_id", mtId).withString("title", title).navigation();
    }

    public void gotoTopicRelatedCircle(int dataId) {
        build("/app/topic_related_circle").withInt("dataId", dataId).navigation();
    }

    public void gotoTopicHotRecommend(int dataId) {
        build("/app/topic_hot_recommend").withInt("dataId", dataId).navigation();
    }

    public void gotoHandpickedApp(int dataId) {
        build("/app/topic_handpicked_app").withInt("dataId", dataId).navigation();
    }

    // ===================== 机型 / 藏品 =====================

    public void launchPhoneBrandList(int rankingId, String title) {
        build(ARouterConstants.GFAN_PHONE_BRAND_LIST).withInt("rankingId", rankingId).withString("title", title).navigation();
    }

    public void launchPhoneBrandList(String rankingId, String title) {
        launchPhoneBrandList(Utils.strParseInt(rankingId), title);
    }

    public void launchPhoneDetailList(int id, String name) {
        build(ARouterConstants.GFAN_PHONE_DETAIL_LIST).withInt("id", id).withString("name", name).navigation();
    }

    public void launchPhoneDetailList(String id, String name) {
        launchPhoneDetailList(Utils.strParseInt(id), name);
    }

    public void gotoProductCircle(int productId) {
        build(ARouterConstants.GFAN_PRODUCT_CIRCLE).withInt("product_id", productId).navigation();
    }

    public void gotoProductCircle(String productId) {
        gotoProductCircle(Utils.strParseInt(productId));
    }

    public void gotoProductCircleComment(int productId) {
        build(ARouterConstants.GFAN_PRODUCT_CIRCLE_COMMENT).withInt("product_id", productId).navigation();
    }

    public void gotoProductPublishPage(int productId, ArrayList<? extends Parcelable> tags) {
        build(ARouterConstants.GFAN_PRODUCT_CIRCLE_PUBLISH).withInt("product_id", productId).withParcelableArrayList("tags", tags).navigation();
    }

    // ===================== 圈子 =====================

    public void circleMain(int circleId) {
        build(ARouterConstants.GFAN_CIRCLE_MAIN).withInt("circleId", circleId).navigation();
    }

    public void circleMain(String circleId) {
        circleMain(Utils.strParseInt(circleId));
    }

    public void circleCreate() {
        build(ARouterConstants.GFAN_CIRCLE_CREATE).navigation();
    }

    public void launchMainCircleJoined() {
        build("/app/main_circle_joined").navigation();
    }

    public void circleNotice(int circleId, String powerStatus) {
        build(ARouterConstants.GFAN_CIRCLE_NOTICE).withInt("circleId", circleId).withString("poweStatus", powerStatus).navigation();
    }

    public void circleNoticeEdit(int circleId, String notice) {
        build(ARouterConstants.GFAN_CIRCLE_NOTICE_EDIT).withInt("circleId", circleId).withString("notice", notice).navigation();
    }

    public void gotoCircleSearchPage(int circleId) {
        build(ARouterConstants.CIRCLE_SEARCH).withInt("circleId", circleId).navigation();
    }

    public void gotoCircleSearchResultPage(String keyWord, int circleId) {
        build(ARouterConstants.CIRCLE_SEARCH_RESULT).withString("keyWord", keyWord).withInt("circleId", circleId).navigation();
    }

    public void gotoCircleTopListPage(int circleId) {
        build("/app/circle_topic_list").withInt("circleId", circleId).navigation();
    }

    public void gotoCircleTopicList(int circleId, int topicModuleId) {
        build("/app/circle_topic_list").withInt("circleId", circleId).withInt("topicModuleId", topicModuleId).navigation();
    }

    public void gotoCircleTopicListOnSet(int circleId, List<? extends Parcelable> topicList) {
        build("/app/circle_topic_list_onset").withInt("circleId", circleId)
                .withParcelableArrayList("topicList", toArrayList(topicList)).navigation();
    }

    public void gotoNewCircleModulepage(int moduleId, String moduleType, String title) {
        build("/app/new_circle_module_list").withInt("moduleId", moduleId).withString("moduleType", moduleType)
                .withString("title", title).navigation();
    }

    public void gotoGroupChatListPage(int circleId) {
        build("/app/group_list").withInt("circleId", circleId).navigation();
    }

    public void gotoEditGroup(long circleId, String groupName, int userMax, String groupUrl, long groupId, int userNumber, boolean isOnlyEditCover) {
        build("/app/group").withLong("circleId", circleId).withString("groupName", groupName).withInt("userMax", userMax)
                .withString("groupUrl", groupUrl).withLong("groupId", groupId).withInt("userNumber", userNumber)
                .withBoolean("isOnlyEditCover", isOnlyEditCover).navigation();
    }

    public void gotoEditGroupName(String groupName) {
        build("/app/edit_groupname").withString("groupName", groupName).navigation();
    }

    public void gotoSelectUserNum(int userNum) {
        build("/app/group_select_user_num").withInt("userNum", userNum).navigation();
    }

    public void gotoCircleManagerMain(Parcelable circleManagerBean) {
        build(ARouterConstants.GFAN_CIRCLE_MANAGER_MAIN).withParcelable("circlemanageBean", circleManagerBean).navigation();
    }

    public void circleMyContext(Parcelable circleManagerBean) {
        build(ARouterConstants.GFAN_CIRCLE_MY_CONTEXT).withParcelable("circleBaseBean", circleManagerBean).navigation();
    }

    public void gotoPersonalize(Parcelable circleManagerBean) {
        build("/app/personalize").withParcelable("circleBaseBean", circleManagerBean).navigation();
    }

    public void gotoSpecialSettingActivity(Parcelable circleManagerBean, String nickName, boolean isCircleOwer) {
        build(ARouterConstants.GFAN_CIRCLE_SPECIAL_SETTING).withParcelable("circleBaseBean", circleManagerBean)
                .withString("nickName", nickName).withBoolean("isCircleOwer", isCircleOwer).navigation();
    }

    public void gotoSpecialSort(int leaguerId) {
        build(ARouterConstants.CIECLE_SPECIAL_SORT).withInt("leaguerId", leaguerId).navigation();
    }

    public void gotoSelectRoleActivity(int leaguerId, int circleId, boolean isOnlyShow) {
        build(ARouterConstants.GFAN_CIRCLE_SELECT_ROLE).withInt("leaguerId", leaguerId).withInt("circleId", circleId)
                .withBoolean("isOnlyShow", isOnlyShow).navigation();
    }

    public void circleEditBaseInfo(int circleId, boolean isCircleManager) {
        build(ARouterConstants.GFAN_CIRCLE_EDIT_BASEINFO).withInt("circleId", circleId).withBoolean("isCircleManager", isCircleManager).navigation();
    }

    public void gotoCircleEditCircleName(String circleName) {
        build("/app/edit_circle_name").withString("circleName", circleName).navigation();
    }

    public void gotoEditCircleDesc(String circleDesc) {
        build("/app/edit_circle_desc").withString("circleDesc", circleDesc).navigation();
    }

    public void gotoCircleJoinType(int joinType, int circleId, String joinNotice) {
        build("/app/circle_jointype").withInt("joinType", joinType).withString("joinNotice", joinNotice).navigation();
    }

    public void gotoEditJoinCircleMessage(String message) {
        build("/app/edit_joincircle_message").withString("message", message).navigation();
    }

    public void circleManageSetting(boolean isCircleOwer, int circleId, List<? extends Parcelable> powersBeanList) {
        build(ARouterConstants.GFAN_CIRCLE_MANAGE_SETTING).withBoolean("isCircleOwer", isCircleOwer).withInt("circleId", circleId)
                .withParcelableArrayList("powersBeanList", toArrayList(powersBeanList)).navigation();
    }

    public void gotoOnSet(boolean isCircleOwer, int circleId, List<? extends Parcelable> powersBeanList) {
        build(ARouterConstants.GFAN_CIRCLE_MANAGE_SETTING_ONSET).withBoolean("isCircleOwer", isCircleOwer).withInt("circleId", circleId)
                .withParcelableArrayList("powersBeanList", toArrayList(powersBeanList)).navigation();
    }

    public void gotoCircleManageSet(int circleId, int topicModuleId) {
        build("/app/circle_manage_set").withInt("circleId", circleId).withInt("topicModuleId", topicModuleId).navigation();
    }

    public void gotoInteractManage(int circleId, int topicModuleId) {
        build("/app/interact_manage").withInt("circleId", circleId).withInt("topicModuleId", topicModuleId).navigation();
    }

    public void gotoCircleCategoryList(int circleId) {
        build("/app/circle_category_list").withInt("circleId", circleId).navigation();
    }

    public void gotoCircleCategoryListOnSet(int circleId, List<? extends Parcelable> categoryList) {
        build("/app/circle_category_list_onset").withInt("circleId", circleId)
                .withParcelableArrayList("categoryList", toArrayList(categoryList)).navigation();
    }

    public void gotoEditCategory(int circleId, String categoryName, int categoryId) {
        build(ARouterConstants.GFAN_CIRCLE_EDIT_CATEGORY).withInt("circleId", circleId).withString("categoryName", categoryName)
                .withInt("categoryId", categoryId).navigation();
    }

    public void gotoCircleRoleList(int circleId) {
        build("/app/circle_role_list").withInt("circleId", circleId).navigation();
    }

    public void gotoCircleRoleListOnSet(int circleId, Parcelable roleBean) {
        build("/app/circle_role_list_onset").withInt("circleId", circleId).withParcelable("roleBean", roleBean).navigation();
    }

    /**
     * 新建或编辑头衔; powerList 只有不再路由的旧版编辑页 CERoleActivity 读取
     */
    public void gotoEditRole(int circleId, String roleName, int roleId, List<? extends Parcelable> powerList, String roleType) {
        build(ARouterConstants.GFAN_CIRCLE_EDIT_ROLE).withInt("circleId", circleId).withString("roleName", roleName).withInt("roleId", roleId)
                .withString("roleType", roleType).navigation();
    }

    public void gotoEditManageRole(int circleId, Parcelable manageRole) {
        build(ARouterConstants.GFAN_CIRCLE_EDIT_ROLE).withInt("circleId", circleId).withParcelable("manageRoleBean", manageRole).navigation();
    }

    public void gotoEditJoinCircleRole(int circleId, Parcelable joinCircleRole) {
        build(ARouterConstants.GFAN_CIRCLE_EDIT_ROLE).withInt("circleId", circleId).withParcelable("joinCircleRoleBean", joinCircleRole).navigation();
    }

    public void gotoCircleEditRoleName(int circleId, String roleName) {
        build("/app/edit_role_name").withString("roleName", roleName).navigation();
    }

    public void gotoEditRolePermissList(int circleId, int roleId, List<? extends Parcelable> powers, boolean editable) {
        build("/app/circle_role_permiss_list").withInt("circleId", circleId).withInt("roleId", roleId)
                .withParcelableArrayList("pbs", toArrayList(powers)).withBoolean("editable", editable).navigation();
    }

    public void gotoAddRolePermissList(int circleId, int roleId, List<? extends Parcelable> rolePermissions, boolean editable) {
        build("/app/circle_role_permiss_list").withInt("circleId", circleId).withInt("roleId", roleId)
                .withParcelableArrayList("rps", toArrayList(rolePermissions)).withBoolean("editable", editable).navigation();
    }

    public void gotoCircleRoleUserList(int circleId, int roleId, List<? extends Parcelable> roleUserList) {
        build("/app/circle_role_user_list").withInt("circleId", circleId).withInt("roleId", roleId)
                .withParcelableArrayList("roleUserList", toArrayList(roleUserList)).navigation();
    }

    public void gotoSearchUser(int circleId, int roleId) {
        build(ARouterConstants.CIRCLE_ROLE_ADD_USER).withInt("circleId", circleId).withInt("roleId", roleId).navigation();
    }

    public void circleAutoReply(int circleId) {
        build(ARouterConstants.AUTO_REPLY_MAIN).withInt("circleId", circleId).navigation();
    }

    public void circleAutoReplyEditOrAdd(int circleId, Object autoReplyBean) {
        build(ARouterConstants.AUTO_REPLY_EDITORADD).withInt("circleId", circleId).withBoolean("isAdd", autoReplyBean == null)
                .withParcelable("autoReplyBean", (Parcelable) autoReplyBean).navigation();
    }

    /**
     * 新增 (autoReplyBean 为空) 或编辑一条自动回复 / 用户引导; parentId 为所属自动回复
     */
    public void circleAutoReplyEditOrAdd(int circleId, Object autoReplyBean, int contentId, int parentId, boolean isFirstLay, boolean isUserGuide) {
        build(ARouterConstants.AUTO_REPLY_EDITORADD).withInt("circleId", circleId).withBoolean("isAdd", autoReplyBean == null)
                .withParcelable("autoReplyBean", (Parcelable) autoReplyBean).withInt("contentId", contentId).withInt("parentId", parentId).withBoolean("isFirstLay", isFirstLay)
                .withBoolean("isUserGuide", isUserGuide).navigation();
    }

    public void circleAutoReplyEditOrAdd(int circleId, Object autoReplyBean, String contentId, int parentId, boolean isFirstLay, boolean isUserGuide) {
        circleAutoReplyEditOrAdd(circleId, autoReplyBean, Utils.strParseInt(contentId), parentId, isFirstLay, isUserGuide);
    }

    public void transCircle(int circleId) {
        build("/app/trans_circle_to_user").withInt("circleId", circleId).navigation();
    }

    /**
     * 申请公开圈子: 已有申请(0 审核中, 1 通过, 2 未通过)时看申请状态, 否则去申请
     */
    public void gotoPublicCircleApply(int circleId, String authorizeStatus, int authorizeId) {
        if ("0".equals(authorizeStatus) || "1".equals(authorizeStatus) || "2".equals(authorizeStatus)) {
            build("/app/public_circle_apply_status").withString("status", authorizeStatus).withInt("feedbackId", authorizeId)
                    .withInt("circleId", circleId).navigation();
        } else {
            build("/app/public_circle_apply").withInt("circleId", circleId).navigation();
        }
    }

    public void gotoPublicCircleApplyPage(int type, int applyId, int circleId) {
        build("/app/public_circle_commit_apply").withInt("type", type).withInt("applyId", applyId)
                .withInt("circleId", circleId).navigation();
    }

    public void gotoRealnameVerify() {
        build("/app/realname_verify").navigation();
    }
}
