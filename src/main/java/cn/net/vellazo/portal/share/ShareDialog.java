/*
 * Shows a bottom sheet of share targets for one piece of content, then sends it to a WeChat chat
 * (as a web page or a mini program), WeChat Moments, Weibo, QQ, an in-app group chat, the
 * clipboard, a browser, a generated image or a report dialog. initContent builds the grid of
 * targets for the share type and finds the content id from the bean that matches that type. Unless
 * the type is 6, it then asks the presenter for share details, and onShareLoaded stores the
 * returned ShareBean in the shared GfanShareBean that every target reads later. A tap on a grid
 * item goes through shareTo, which runs one target. Weibo results come back through the
 * WbShareCallback methods, and dismiss disposes any pending mini-program thumbnail download.
 */
package cn.net.vellazo.portal.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.GfanShareBean;
import cn.net.vellazo.portal.bean.NewCircleBean;
import cn.net.vellazo.portal.bean.NewTopicBean;
import cn.net.vellazo.portal.bean.OtherPeopleBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ShareImageBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.statistics.StatsReporter;
import cn.net.vellazo.portal.share.adapter.ShareLayoutAdapter;
import cn.net.vellazo.portal.share.bean.ShareBean;
import cn.net.vellazo.portal.share.bean.ShareLayoutBean;
import cn.net.vellazo.portal.share.presenter.SharePresenter;
import cn.net.vellazo.portal.share.presenter.ShareView;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;

public class ShareDialog extends BaseDialog<ShareView, SharePresenter> implements ShareView, WbShareCallback {

    /**
     * Created in initContent and used only by shareToQq.
     */
    private Tencent tencentApi;
    /**
     * The context cast to GfanBaseActivity; it hosts the Weibo handler and receives the QQ result
     * as listener.
     */
    private GfanBaseActivity activity;
    /**
     * Stays null until the first Weibo share, so getWbShareHandler returns null before then.
     */
    private WbShareHandler weiboShareHandler;
    /**
     * Holds the latest mini-program thumbnail pipeline; each new mini-program share overwrites it,
     * and dismiss disposes it.
     */
    private Disposable disposable;

    /**
     * Holds the source beans given by the caller and, once onShareLoaded runs, the ShareBean that
     * every target reads.
     */
    private GfanShareBean shareData;
    /**
     * Content id used in the share request, the Weibo task report and the report dialog; it stays
     * 0 until resolveTopicId or the id-only constructor sets it.
     */
    private int topicId;
    /**
     * Only share type 6 turns this off, which skips the share request.
     */
    private boolean needLoad = true;
    private int shareType;
    private GfanBaseActivity.OnSharedOperationListener sharedOperationListener;

    @BindView(R.id.rv_share)
    RecyclerView rvShare;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_share;
    }

    public int getShareType() {
        return shareType;
    }

    /**
     * Returns null until shareToWeibo has run at least once.
     */
    public WbShareHandler getWbShareHandler() {
        return weiboShareHandler;
    }

    /**
     * The context must be a GfanBaseActivity, or the cast throws ClassCastException, and share
     * must not be null because its type is read at once.
     */
    public ShareDialog(Context context, GfanShareBean share) {
        super(context);
        shareData = share;
        shareType = share.getShareType();
        activity = (GfanBaseActivity) context;
    }

    /**
     * For callers that know only the id and the share type: resolveTopicId finds no bean, so tid
     * stays the topicId (type 4 reads it back as the live id).
     */
    public ShareDialog(Context context, int tid, int type) {
        this(context, new GfanShareBean());
        shareData.setShareType(type);
        shareData.setLiveId(tid);
        // Replaces the type that the delegated constructor read from the empty bean.
        shareType = type;
        topicId = tid;
    }

    /**
     * The image bean is not kept: ShareImageActivity builds its picture from the share bean.
     */
    public ShareDialog(Context context, int tid, int type, ShareImageBean shareImageBean) {
        this(context, tid, type);
    }

    public void setSharedCompileListener(GfanBaseActivity.OnSharedOperationListener listener) {
        sharedOperationListener = listener;
    }

    /**
     * The order matters: resolveTopicId must run before the request because the request sends
     * topicId. For example, type 7 with a post whose tid is 123 sends content_id 123 with
     * content_type 1.
     */
    @Override
    protected void initContent() {

        // A new Tencent instance is created each time the content is initialised.
        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());

        initShareItems();
        resolveTopicId();
        if (shareType == 6) {
            needLoad = false;
        }
        if (needLoad) {
            Map<String, Object> params = new HashMap<>();
            params.put("content_id", topicId);
            // share type 7 is requested as type 1
            params.put("content_type", shareType == 7 ? 1 : shareType);
            mPresenter.requestShare(params);
        }
    }

    @Override
    protected SharePresenter initPresenter() {
        return new SharePresenter(mContext);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full width, with height wrapping the grid.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only a cancel (this button, back or a touch outside) reports the cancel event.
        setOnCancelListener(dialog -> reportShareClick("click_cancel_share", "取消分享"));
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        cancel();
    }

    /**
     * On success, reports a "share" task carrying the current topicId, then closes the dialog; a
     * cancel only shows a toast and leaves the dialog open.
     */
    @Override
    public void onWbShareSuccess() {
        ToastUtil.showToast(mContext, "分享成功");

        Map params = new HashMap<>();

        params.put("tid", topicId);

        /*任务上报*/
        LikeManager.getInstance().taskReport("share", params);

        dismiss();
    }

    @Override
    public void onWbShareCancel() {
        ToastUtil.showToast(mContext, "分享取消");
    }

    @Override
    public void onWbShareFail() {
        ToastUtil.showToast(mContext, "分享失败");

        dismiss();
    }

    /**
     * When the response has no result, nothing is stored, so targets that need the ShareBean later
     * do nothing, and generateImage shows its network toast.
     */
    @Override
    public void onShareLoaded(BaseResponse<ShareBean> shareResponse) {
        ShareBean shareBean = shareResponse.getResult();
        if (shareData == null || shareBean == null) {
            return;
        }
        // Replaces the id the server returned with the locally resolved topicId.
        shareBean.setId(topicId);
        shareData.setShareBean(shareBean);
    }

    @Override
    public void onShareFailed(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * The type comes from the tapped ShareLayoutBean. Only group chat, WeChat, Moments, Weibo and
     * QQ send a click statistic. Weibo without the client installed returns before that report,
     * and image, copy, browser and report return without one. Unknown types are ignored.
     */
    private void shareTo(int type) {
        String reportSource = null;
        switch (type) {
            case ShareConstant.SHARE_TO_GROUP_CHAT:
                shareToChat();
                reportSource = "分享到群聊";
                break;
            case ShareConstant.SHARE_TO_WE_CHAT:
                shareByChannel();
                reportSource = "分享到微信";
                break;
            case ShareConstant.SHARE_TO_FIREND_CIRCLE:
                shareWebpageToWx(true);
                reportSource = "分享到朋友圈";
                break;
            case ShareConstant.SHARE_TO_SINA:
                if (isWeiboInstalled(mContext)) {
                    shareToWeibo();
                } else {
                    ToastUtil.showToast(mContext, "请先安装微博客户端~");
                    return;
                }
                reportSource = "分享到微博";
                break;
            case ShareConstant.SHARE_TO_QQ:
                shareToQq();
                reportSource = "分享到QQ";
                break;
            case ShareConstant.SHARE_GENERAL_IMAGE:
                generateImage();
                return;
            case ShareConstant.SHARE_TO_COPY_LINK:
                copyLink();
                return;
            case ShareConstant.SHARE_TO_OPEN_BORWER:
                openInBrowser();
                return;
            case ShareConstant.SHARE_TO_REPORT:
                report();
                return;
            default:
                return;
        }
        reportShareClick("click_share", reportSource);
    }
    /**
     * The click time is formatted as "yyyy-MM-dd HH:mm:ss", and clickSource is left out of the map
     * when it is null or empty.
     */
    private void reportShareClick(String event, String clickSource) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        params.put("clickTime", DateUtil.dateToStr(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
        if (!TextUtils.isEmpty(clickSource)) {
            params.put("clickSource", clickSource);
        }
        StatsReporter.reportEvent(mContext, event, params);
    }
    /**
     * isMoment true sends to the Moments timeline scene, false to a single chat session. Nothing
     * happens until the ShareBean has been loaded, and the WeChat install check runs before any
     * message is built. The dialog is not dismissed here.
     */
    private void shareWebpageToWx(boolean isMoment) {
        if (shareData == null) {
            return;
        }
        ShareBean shareBean = shareData.getShareBean();
        if (shareBean == null) {
            return;
        }

        EventTracker.trackShare(shareBean.getTitle(), null, null, null,false, "帖子", "朋友圈");

        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxapi.isWXAppInstalled()) {
            Toast.makeText(mContext, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = shareBean.getUrl();
        WXMediaMessage message = new WXMediaMessage(wxWebpageObject);
        message.title = shareBean.getTitle();

        // The thumbnail is fetched on a new plain thread, and sendReq is also called from that
        // thread.
        new Thread(() -> {
            Bitmap bitmap = getShareBitmap();
            message.description = shareBean.getContent();
            message.thumbData = Util.getBitmapBytes(bitmap, false);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is the current time in milliseconds as a string.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = message;
            req.scene = isMoment ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            wxapi.sendReq(req);
        }).start();
    }
    /**
     * Scans every installed package for the Weibo package name without stopping at the first
     * match, and returns false when the package list is null.
     */
    private boolean isWeiboInstalled(Context context) {
        boolean havaWb = false;
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if ("com.sina.weibo".equals(packageInfo.packageName)) {
                    havaWb = true;
                }
            }
        }
        return havaWb;
    }
    /**
     * A user who is not logged in is sent to login and the dialog stays open. Otherwise the shared
     * ShareBean's url is overwritten with the id of the source bean for the type; for example, a
     * post with tid 42 gives url "42". Types other than 0 to 3 pass the bean through unchanged.
     */
    private void shareToChat() {
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (shareData == null || shareData.getShareBean() == null) {
            return;
        }
        ShareBean shareBean = shareData.getShareBean();

        switch (shareType) {
            case 0:
                NewCircleBean circleBean = shareData.getCircleBean();
                if (circleBean != null) {
                    shareBean.setUrl(String.valueOf(circleBean.getId()));
                    String circleTitle = circleBean.getCircleName();
                    EventTracker.trackShare(null, circleTitle, null, null, false, "圈子", "群聊");
                }
                break;
            case 1:
                PostBean postBean = shareData.getPostBean();
                if (postBean != null) {
                    shareBean.setLinkMode(postBean.getLink_mode());
                    shareBean.setUrl(String.valueOf(postBean.getTid()));
                    boolean followed = postBean.getIs_follow() == 1;
                    String articleTitle = postBean.getTitle();
                    String circleTitle = postBean.getCircle_name();
                    String authorNick = postBean.getUsername();
                    EventTracker.trackShare(articleTitle, circleTitle, null, authorNick, followed, "帖子", "群聊");
                }
                break;
            case 2:
                NewTopicBean topicBean = shareData.getTopicBean();
                if (topicBean != null) {
                    shareBean.setUrl(String.valueOf(topicBean.getTopic_id()));
                }
                break;
            case 3:
                OtherPeopleBean peopleBean = shareData.getPeopleBean();
                if (peopleBean != null) {
                    // For a user profile, the content is also replaced with a recommendation text
                    // built around the nickname.
                    shareBean.setContent("为你推荐用户”" + peopleBean.getNickName() + "“---TA的主页很有趣，快去看看吧");
                    shareBean.setUrl(String.valueOf(peopleBean.getId()));
                }
                break;
            default:
                break;
        }
        // The dialog closes even when the source bean for the type was missing and the url was
        // left as loaded.
        RouterUtils.getInstance().launchNimShare(1, shareBean, shareType);
        dismiss();
    }
    /**
     * Empty or null text does nothing and leaves the dialog open; if the clipboard service is null
     * there is no toast and no dismiss.
     */
    private void copyToClipboard(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", text);
        if (cm != null) {
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtil.showToast(mContext, "复制成功");
            dismiss();
        }
    }
    /**
     * Prefers the pc_url and falls back to the plain url when pc_url is empty.
     */
    private void copyLink() {
        if (shareData == null) {
            return;
        }
        ShareBean shareBean = shareData.getShareBean();
        if (shareBean == null) {
            return;
        }

        EventTracker.trackShare(shareBean.getTitle(), null, null, null, false, "帖子", "复制链接");

        String linkUrl = shareBean.getPc_url();
        if (TextUtils.isEmpty(linkUrl)) {
            this.copyToClipboard(shareBean.getUrl());
        } else {
            this.copyToClipboard(linkUrl);
        }
    }
    /**
     * A fresh handler is created and registered on every Weibo share and kept in the field. The
     * text object carries the URL as text and the title. The image is built and shareMessage is
     * called on a new plain thread, and the result arrives through the WbShareCallback methods.
     */
    private void shareToWeibo() {
        if (shareData == null) {
            return;
        }
        ShareBean shareBean = shareData.getShareBean();
        if (shareBean == null) {
            return;
        }

        EventTracker.trackShare(shareBean.getTitle(), null, null, null, false, "帖子", "微博");

        weiboShareHandler = new WbShareHandler(activity);
        weiboShareHandler.registerApp();
        weiboShareHandler.setProgressColor(-16730956);
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = shareBean.getUrl();
        textObject.title = shareBean.getTitle();
        new Thread() {
            @Override
            public void run() {
                ImageObject imageObject = buildWeiboImage();
                weiboMessage.textObject = textObject;
                weiboMessage.imageObject = imageObject;
                weiboShareHandler.shareMessage(weiboMessage, false);
            }
        }.start();
    }
    /**
     * Wraps the same bitmap that the WeChat web page share uses as its thumbnail.
     */
    private ImageObject buildWeiboImage() {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(getShareBitmap());
        return imageObject;
    }
    /**
     * Loads the ShareBean image URL at 300 by 300. When no bean is loaded or the load gives null,
     * it falls back to a bundled icon: share_defult_icon for type 2 and logo_icon for every other
     * type.
     */
    private Bitmap getShareBitmap() {
        Bitmap bitmap = null;
        if (shareData != null) {
            ShareBean shareBean = shareData.getShareBean();
            if (shareBean != null) {
                bitmap = ImageUtil.getBitmap(mContext, shareBean.getImage_url(), 300, 300);
            }
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), shareType == 2 ? R.mipmap.share_defult_icon : R.mipmap.logo_icon);
        }
        return bitmap;
    }

    /**
     * Builds the grid for the share type. Types 0, 1 and 2 get every entry of
     * ShareResources.TYPES; types 4, 6 and 10 get entries 1 to 4; type 7 gets entries 0 to 4. Type
     * 3 gets entry 0, plus entry 8 when the profile shown is not the logged-in user's. Any other
     * type gets an empty grid.
     */
    private void initShareItems() {
        List<ShareLayoutBean> datas = new ArrayList<>();

        switch (shareType) {
            case 1:
            case 0:
            case 2:
                // Each entry takes the same index from TYPES, IMAGE_RES and NAME_RES, so those
                // three arrays must stay in step.
                for (int i = 0; i < ShareResources.TYPES.length; i++) {
                    ShareLayoutBean shareLayoutBean = new ShareLayoutBean();
                    shareLayoutBean.setType(ShareResources.TYPES[i]);
                    shareLayoutBean.setImageRes(ShareResources.IMAGE_RES[i]);
                    shareLayoutBean.setNameRes(ShareResources.NAME_RES[i]);
                    datas.add(shareLayoutBean);
                }
                break;
            case 10:
            case 4:
            case 6: {
                ShareLayoutBean wx = new ShareLayoutBean();
                wx.setType(ShareResources.TYPES[1]);
                wx.setImageRes(ShareResources.IMAGE_RES[1]);
                wx.setNameRes(ShareResources.NAME_RES[1]);
                datas.add(wx);

                ShareLayoutBean moment = new ShareLayoutBean();
                moment.setType(ShareResources.TYPES[2]);
                moment.setImageRes(ShareResources.IMAGE_RES[2]);
                moment.setNameRes(ShareResources.NAME_RES[2]);
                datas.add(moment);

                ShareLayoutBean weibo = new ShareLayoutBean();
                weibo.setType(ShareResources.TYPES[3]);
                weibo.setImageRes(ShareResources.IMAGE_RES[3]);
                weibo.setNameRes(ShareResources.NAME_RES[3]);
                datas.add(weibo);

                ShareLayoutBean qq = new ShareLayoutBean();
                qq.setType(ShareResources.TYPES[4]);
                qq.setImageRes(ShareResources.IMAGE_RES[4]);
                qq.setNameRes(ShareResources.NAME_RES[4]);
                datas.add(qq);
                break;
            }
            case 3: {
                ShareLayoutBean shareLayoutBean = new ShareLayoutBean();
                shareLayoutBean.setType(ShareResources.TYPES[0]);
                shareLayoutBean.setImageRes(ShareResources.IMAGE_RES[0]);
                shareLayoutBean.setNameRes(ShareResources.NAME_RES[0]);
                datas.add(shareLayoutBean);

                if(shareData != null) {
                    OtherPeopleBean peopleBean = shareData.getPeopleBean();
                    // Entry 8 is added only when the profile id differs from the logged-in user's
                    // id.
                    if (peopleBean != null && peopleBean.getId() != UserSession.getUserId()) {
                        ShareLayoutBean share = new ShareLayoutBean();
                        share.setType(ShareResources.TYPES[8]);
                        share.setImageRes(ShareResources.IMAGE_RES[8]);
                        share.setNameRes(ShareResources.NAME_RES[8]);
                        datas.add(share);
                    }
                }

                break;
            }
            case 7: {
                ShareLayoutBean chat = new ShareLayoutBean();
                chat.setType(ShareResources.TYPES[0]);
                chat.setImageRes(ShareResources.IMAGE_RES[0]);
                chat.setNameRes(ShareResources.NAME_RES[0]);
                datas.add(chat);

                ShareLayoutBean wx = new ShareLayoutBean();
                wx.setType(ShareResources.TYPES[1]);
                wx.setImageRes(ShareResources.IMAGE_RES[1]);
                wx.setNameRes(ShareResources.NAME_RES[1]);
                datas.add(wx);

                ShareLayoutBean moment = new ShareLayoutBean();
                moment.setType(ShareResources.TYPES[2]);
                moment.setImageRes(ShareResources.IMAGE_RES[2]);
                moment.setNameRes(ShareResources.NAME_RES[2]);
                datas.add(moment);

                ShareLayoutBean weibo = new ShareLayoutBean();
                weibo.setType(ShareResources.TYPES[3]);
                weibo.setImageRes(ShareResources.IMAGE_RES[3]);
                weibo.setNameRes(ShareResources.NAME_RES[3]);
                datas.add(weibo);

                ShareLayoutBean qq = new ShareLayoutBean();
                qq.setType(ShareResources.TYPES[4]);
                qq.setImageRes(ShareResources.IMAGE_RES[4]);
                qq.setNameRes(ShareResources.NAME_RES[4]);
                datas.add(qq);
                break;
            }
        }

        // Five columns, so the five-entry lists fill exactly one row.
        rvShare.setLayoutManager(new GridLayoutManager(mContext, 5));
        com.chad.library.adapter.base.BaseQuickAdapter<ShareLayoutBean, com.chad.library.adapter.base.BaseViewHolder> adapter = new ShareLayoutAdapter(R.layout.item_share, datas);
        rvShare.setAdapter(adapter);

        // The tapped position indexes the same list the adapter shows, which gives the target type
        // for shareTo.
        adapter.setOnItemClickListener((adapter1, view, position) -> shareTo(datas.get(position).getType()));
    }
    /**
     * With no ShareBean it shows a network toast instead of opening the image page. The dialog
     * closes in every case, even when shareData is null.
     */
    private void generateImage() {
        if (shareData != null) {
            ShareBean shareBean = shareData.getShareBean();
            if (shareBean == null) {
                ToastUtil.showToast(mContext, "当前网络环境差，请稍后再试");
            } else {

                EventTracker.trackShare(shareBean.getTitle(), null, null, null, false, "帖子", "生成图片");

                RouterUtils.getInstance().gotoShareImagePage(this.shareData);
            }
        }
        dismiss();
    }
    /**
     * Opens the share URL with an ACTION_VIEW intent, then closes the dialog.
     */
    private void openInBrowser() {
        if (shareData == null) {
            return;
        }
        ShareBean shareBean = shareData.getShareBean();
        if (shareBean == null) {
            return;
        }

        EventTracker.trackShare(shareBean.getTitle(), null, null, null, false, "帖子", "打开浏览器");

        Uri uri = Uri.parse(shareBean.getUrl());
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        mContext.startActivity(intent);
        dismiss();
    }
    /**
     * The report dialog gets the share type and the resolved topicId, and this dialog closes once
     * it is shown.
     */
    private void report() {
        ReportDialog reportDialog = new ReportDialog(mContext, shareType, topicId);
        reportDialog.show();
        dismiss();
    }

    /**
     * Takes the id from the bean that matches the type: the post tid for types 1 and 7, the user
     * id for 3, the topic id for 2, the circle id for 0, and the live id for 4. For example, type
     * 0 with circle id 9 gives 9. A missing bean or any other type leaves topicId as it was: 0, or
     * the tid given to the id-only constructor.
     */
    private void resolveTopicId() {
        if (shareData == null) {
            return;
        }
        switch (shareType) {
            case 1:
            case 7: {
                PostBean postBean = shareData.getPostBean();
                if (postBean == null) {
                    return;
                }
                topicId = postBean.getTid();
                break;
            }
            case 3: {
                OtherPeopleBean peopleBean = shareData.getPeopleBean();
                if (peopleBean == null) {
                    return;
                }
                topicId = peopleBean.getId();
                break;
            }
            case 2: {
                NewTopicBean topicBean = shareData.getTopicBean();
                if (topicBean == null) {
                    return;
                }
                topicId = topicBean.getTopic_id();
                break;
            }
            case 0: {
                NewCircleBean circleBean = shareData.getCircleBean();
                if (circleBean == null) {
                    return;
                }
                topicId = circleBean.getId();
                break;
            }
            case 4: {
                topicId = shareData.getLiveId();
                break;
            }
        }
    }
    /**
     * Sends a QQ share bundle with req_type 1, in which the image is passed as a remote URL and is
     * not downloaded here. The host activity is passed as the listener for the result.
     */
    private void shareToQq() {
        if (shareData == null) {
            return;
        }
        ShareBean shareBean = shareData.getShareBean();
        if (shareBean == null) {
            return;
        }

        EventTracker.trackShare(shareBean.getTitle(), null, null, null, false, "帖子", "QQ");

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareBean.getTitle());
        params.putString("summary", shareBean.getContent());
        params.putString("targetUrl", shareBean.getUrl());
        params.putString("appName", "示例应用");
        params.putString("imageUrl", shareBean.getImage_url());

        tencentApi.shareToQQ((Activity) mContext, params, activity);
    }

    /**
     * An empty mini-program path sends a web page to a WeChat chat session; otherwise a mini
     * program is sent.
     */
    void shareByChannel() {
        if (shareData == null) {
            return;
        }
        ShareBean shareBean = shareData.getShareBean();
        if (shareBean == null) {
            return;
        }
        String path = shareBean.getMini_path();

        EventTracker.trackShare(shareBean.getTitle(), null, null, null, false, "帖子", "微信");

        if (TextUtils.isEmpty(path)) {
            shareWebpageToWx(false);
        } else {
            shareMiniProgram();
        }
    }
    /**
     * Requires a loaded ShareBean and an installed WeChat client. The mini-program object carries
     * the page URL as webpageUrl and the bean's mini path. The dialog is not dismissed here.
     */
    private void shareMiniProgram() {
        if (shareData == null) {
            return;
        }
        final ShareBean shareBean = shareData.getShareBean();
        if (shareBean == null) {
            return;
        }

        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxapi.isWXAppInstalled()) {
            Toast.makeText(mContext, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = shareBean.getUrl();
        object.userName = "YOUR_MINI_PROGRAM_ID";
        object.path = shareBean.getMini_path();
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = shareBean.getTitle();
        msg.description = shareBean.getContent();
        // The icon URL is mini_icon when it is not empty and the fixed string "https:" otherwise.
        // It is loaded at 300 by 240 on the io scheduler, with default_square_album_icon as the
        // fallback, and the request is sent on the main thread.
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String url;
                if (!TextUtils.isEmpty(shareBean.getMini_icon())) {
                    url = shareBean.getMini_icon() == null ? "" : shareBean.getMini_icon();
                } else {
                    url = "https:";
                }
                e.onNext(url);
            }
        }).map(url -> {
            Bitmap bmp = ImageUtil.getBitmap(mContext, url, 300, 240);
            if (bmp == null) {
                bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.default_square_album_icon);
            }
            return bmp;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bitmap -> {
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.default_square_album_icon);
            }
            msg.thumbData = Util.bmpToByteArrayOut(bitmap, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The request uses an empty transaction and a raw scene value of 0.
            req.transaction = "";
            req.scene = 0;
            req.message = msg;
            wxapi.sendReq(req);
        });
    }

    /**
     * Disposing after every dismiss means that closing the dialog by any path stops a pending
     * mini-program thumbnail before its request is sent.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
