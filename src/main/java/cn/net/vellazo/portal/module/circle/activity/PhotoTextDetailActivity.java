/*
 * Shows one photo-text forum post with its replies, and lets the user like, collect, follow the
 * author, share and reply. initViews resolves the thread id from the route extra or a deep-link
 * "url" parameter, then asks PostDetailPresenter2 for the post and the first reply page. The
 * presenter answers through the PostDetailView2 callbacks, which bind the views, render the post
 * HTML in a WebView and replace or append the reply list. A main-thread Handler delays the input
 * panel and the ad/related section, and EventBus events keep pin state, deleted replies and
 * deleted threads in step with other screens. Sending first uploads any picked images, then posts
 * either a top-level comment or a sub-reply depending on isReplying.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.ad.AdViewHelper;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.UploadFileBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.eventbus.OnCircleTopThreadEvent;
import cn.net.vellazo.portal.eventbus.OnCommentDeleteSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.portal.eventbus.OnFollowEvent;
import cn.net.vellazo.portal.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.portal.face.EmojiPanelHelper;
import cn.net.vellazo.portal.face.SmileyManager;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.adapter.RelatedThreadAdapter;
import cn.net.vellazo.portal.adapter.ReplyCircleAdapter;
import cn.net.vellazo.portal.shop.adapter.ShopItemAdapter;
import cn.net.vellazo.portal.callback.ErrorFinishCallback;
import cn.net.vellazo.portal.callback.ValueCallback;
import cn.net.vellazo.portal.presenter.PostDetailPresenter2;
import cn.net.vellazo.portal.presenter.PostDetailView2;
import cn.net.vellazo.portal.js.WebClient;
import cn.net.vellazo.portal.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.portal.module.common.CommonAndroidBridge;
import cn.net.vellazo.portal.module.dialog.DialogView;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.api.FileUploader;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.Downloader;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.PostManagerUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.SoftKeyBoardListener;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.MyWebView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.loading.LoadingDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through this ARouter path; the thread_id extra reaches threadId when initViews calls
 * ARouter.getInstance().inject.
 */
@Route(path = "/app/photo_text_detail")
public class PhotoTextDetailActivity
        extends GfanBaseActivity<PostDetailView2, PostDetailPresenter2>
        implements PostDetailView2, DialogView, ValueCallback, ErrorFinishCallback {

    /**
     * Handles attached images and the emoji panel for the reply box; clickSend asks it whether
     * images are picked and uploads them through it, and the loading dialog's cancel action
     * releases it.
     */
    private EmojiPanelHelper inputHelper;

    /**
     * Holds top-level replies; each item may carry a nested reply_list, which onReplyLoaded
     * appends to.
     */
    private ReplyCircleAdapter replyAdapter;

    /**
     * Read from the "is_show_circle" extra with default true; when false the circle name link is
     * hidden.
     */
    private boolean isShowCircle;

    /**
     * Weak references to this activity are what LikeManager receives for follow and cancel-follow
     * results, so it is handed the activity only weakly.
     */
    private WeakReference<ValueCallback> followRef;

    private WeakReference<ErrorFinishCallback> cancelFollowRef;


    LinearLayout llRelated;
    RecyclerView mRvRelated;
    TextView tvUserName;
    ImageView ivUserIcon;
    TextView tvAttention;
    TextView tvNameTitle;
    TextView tvUserLabel;
    TextView tvUserTitle;
    ImageView ivReply;
    TextView tvReplyCount;
    TextView tvMessage;
    RecyclerView recyclerView;
    TextView tvPublishTime;
    LikeButton like;
    TextView tvLikeCount;
    LikeButton collect;
    TextView mTvCollect;
    TextView tvTopicName;
    TextView tvRecommend;
    TextView tvCircleName;
    View mViewInput;
    EditText editPanelReplyEt;
    RelativeLayout rootView;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout llEmptyReply;
    LinearLayout llReply;
    RelativeLayout llPostReply;
    ConstraintLayout mRlInput;
    TextView mReplyTv;
    FrameLayout flWebView;
    RelativeLayout mContentRootView;
    ImageView mFaceIv;
    RelativeLayout mRlContentDelete;

    ImageView mIvTopLogo;
    TextView mTvTopAttention;
    ImageView mIvTopUserIcon;
    TextView mTvTopName;
    RelativeLayout mRlTopInfo;
    ImageView mIvTopShare;
    NestedScrollView mNestedScrollView;
    RecyclerView mShopListRecyclerView;
    RelativeLayout mRlCommentTop;
    LinearLayout mLlInputPlace;

    Button gotoSee;
    RelativeLayout rlTopic;

    ImageView mFaceAtIv;
    ImageView mFaceImageIv;
    RecyclerView mFaceImageRecyclerView;
    ViewStub mFaceViewStub;
    private View faceView;

    RelativeLayout mRlAdContainer;

    /**
     * Thread id from the route extra "thread_id"; initViews may overwrite it from a deep-link
     * "url" query parameter.
     */
    @Autowired(name = "thread_id") int threadId;
    /**
     * Working copy of threadId, set once in initViews and used by the post and reply requests and
     * by the event comparisons.
     */
    private int tid;

    /**
     * Shown while a comment or sub-reply is being sent; dismissed in the success and failure
     * callbacks.
     */
    LoadingDialog loadingDialog;

    MyWebView webView;
    /**
     * Horizontal shop list adapter, created in initViews and filled at the end of bindPostDetail,
     * so binding relies on initViews having run.
     */
    com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter<ShopBean> shopAdapter;

    TextView tvAsc;
    TextView tvDest;

    /**
     * Reply sort order sent as order_by: 1 by default and after clickAsc, 0 after clickDesc.
     */
    private int orderBy = 1;
    /**
     * Next reply page to request; reset to 1 on a fresh or re-sorted load and advanced by
     * onRepliesLoaded after each page arrives.
     */
    private int pageNo = 1;

    /**
     * Last top-level comment shown by onCommentPosted, either the server's bean or one filled
     * locally by buildLocalReply.
     */
    private ReplyCircleDetailBean replyDetail = new ReplyCircleDetailBean();

    private Resources resources;

    /**
     * Loaded post; null until onPostLoaded, which is why several handlers check it first.
     */
    private PostBean postBean;

    /**
     * Last manage dialog opened; kept so a pin event can dismiss it.
     */
    private PostManagerDialog postManagerDialog;

    /**
     * True while the input targets a reply to replyPid, set in showDialog2; decides whether
     * submitReply calls loadReply or submitComment.
     */
    private boolean isReplying = false;
    /**
     * Local reply total shown in tvReplyCount; seeded from the post and moved by one when a
     * comment is posted or deleted.
     */
    private int replyCount;
    private int replyPid;
    /**
     * Sub-reply built from local data in onReplyLoaded and appended to its parent's nested list.
     */
    private ReplyCircleDetailBean.ReplyListBean pendingReply;

    @Override
    public void showLoading2() {
        showDialog();
    }

    @Override
    public void onRepliesFail(String errorMessage) {
        smartRefreshLayout.finishLoadMore();
        dismissDialog();
        ToastUtil.showToast(this, errorMessage);
    }

    @Override
    public void onError3(String errorMessage) {
        ToastUtil.showToast(this, errorMessage);
    }

    @Override
    public void onRepliesLoaded(BaseResponse<List<ReplyCircleDetailBean>> t) {
        smartRefreshLayout.finishLoadMore();
        dismissDialog();

        // pageNo still holds the page just requested, so page 1 replaces the list and later pages
        // append. For example, after the first load pageNo becomes 2, the next load-more sends
        // page_no 2 and its result is appended, then pageNo becomes 3.
        int currentPage = pageNo;

        if (currentPage == 1) {
            updateReplyList(t.getResult(), true);
        } else {
            updateReplyList(t.getResult(), false);
        }
        pageNo++;
    }

    @Override
    public void onReplyFail(String errorMessage) {
        loadingDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(this, errorMessage);
    }

    @Override
    public void onRelatedFail(String errorMessage) {

    }

    @Override
    public void onReplyLoaded(ReplyCircleDetailBean reply) {

        loadingDialog.dismiss();
        inputHelper.clearImages();
        isReplying = false;
        dismissDialog();

        pendingReply = new ReplyCircleDetailBean.ReplyListBean();

        String avatar = Cfsp.getInstance().getString("portrait");
        // Read before the box is cleared below; with these steps swapped the added reply would
        // have empty text.
        String content = editPanelReplyEt.getText().toString();

        UserBean user = UserSession.getUser();

        if (user != null) {
            pendingReply.setUsername(user.getUsername());
            pendingReply.setNickname(user.getName());
            pendingReply.setUid(user.getId());
        }

        pendingReply.setContent(content);
        pendingReply.setAvatar(avatar);
        pendingReply.setAttachment_list(reply.getAttachment_list());
        editPanelReplyEt.setText(null);
        editPanelReplyEt.setHint(getResources().getString(R.string.comment_dialog_edit_hint));

        List<ReplyCircleDetailBean> data = replyAdapter.getData();

        int size = data.size();

        // Only top-level items are searched; the first one with pid equal to replyPid gets the new
        // entry and just that row is redrawn. With no match the reply is sent but nothing is added
        // to the list.
        for (int ii = 0; ii < size; ii ++) {
            ReplyCircleDetailBean cReply = data.get(ii);
            if (cReply.getPid() == replyPid) {
                List<ReplyCircleDetailBean.ReplyListBean> reply_list = cReply.getReply_list();
                if (reply_list != null) {
                    reply_list.add(pendingReply);
                } else {
                    reply_list = new ArrayList<>();
                    reply_list.add(pendingReply);
                    cReply.setReply_list(reply_list);
                }
                replyAdapter.notifyItemChanged(ii);
                break;
            }
        }

        hideInputPanel();
    }

    @Override
    public void onPostFail(String errorMessage) {
        // Only the error state is shown; the message text is not displayed.
        showError();
    }

    @Override
    public void onCommentFail(String errorMessage) {
        loadingDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(mContext, errorMessage);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onPostLoaded(BaseResponse<PostBean> t) {
        postBean = t.getResult();

        bindPostDetail();

        startTimeout(tid);

        showCompleted();
        boolean isFollow = postBean.getIs_follow() == 1;
        EventTracker.trackPostView(postBean.getTitle(), null, postBean.getCircle_name(), null, postBean.getUsername(), isFollow);
        if (postBean != null) {
            Map<String, String> properties = new HashMap<>();
            properties.put("circleId", String.valueOf(postBean.getCircle_id()));
            properties.put("circleName", postBean.getCircle_name());
            properties.put("tid", String.valueOf(postBean.getTid()));
            properties.put("firstReservedField", postBean.getView_mode());
            List<PostBean.TopicListBeanX> topic_list = postBean.getTopic_list();
            if (topic_list != null && topic_list.size() > 0) {
                PostBean.TopicListBeanX topicBean = topic_list.get(0);
                if (topicBean != null) {
                    int topicId = topicBean.getTopic_id();
                    String topicName = topicBean.getTopic_name();
                    if (topicId > 0 && !TextUtils.isEmpty(topicName)) {
                        properties.put("topicId", String.valueOf(topicId));
                        properties.put("topicName", topicName);
                    }
                }
            }
            setTimeState("duration_content", properties);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 14) {
                showAdOrRelated();
            } else if (what == 12) {
                showInputPanel();
            }
        }
    };

    /**
     * Fills replyDetail for display when the server returned no comment bean: the given text, a
     * fixed time label, zero likes and replies, and the current user's name (null when logged out)
     * with the stored portrait.
     */
    private void buildLocalReply(String content) {
        replyDetail.setContent(content);
        replyDetail.setPub_time("刚刚");
        replyDetail.setAdmire_count(0);
        replyDetail.setAdmired(0);
        String nickName = null;
        if (UserSession.getUser() != null) {
            nickName = UserSession.getUser().getName();
        }
        String avatar = Cfsp.getInstance().getString("portrait");
        replyDetail.setNickname(nickName);
        replyDetail.setAvatar(avatar);
        replyDetail.setReply_count(0);
    }

    private void listenSoftKeyboard() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    /**
     * The circle name links to the circle's main page only when isShowCircle is true. Only the
     * first topic is shown, and its button opens that topic; without topics, the recommend source
     * and the topic row are hidden.
     */
    private void bindCircleInfo(final PostBean postBean) {
        String circleName = postBean.getCircle_name();
        TextViewUtils.setTextViewGoneWhenTextEmpty(tvCircleName, circleName);
        if(isShowCircle){
            tvCircleName.setText(postBean.getCircle_name());
            tvCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterUtils.getInstance().circleMain(postBean.getCircle_id());
                }
            });
        }else{
            tvCircleName.setVisibility(View.GONE);
        }

        List<PostBean.TopicListBeanX> topic_list = postBean.getTopic_list();

        boolean hasTopic = topic_list != null && topic_list.size() > 0;

        if (hasTopic) {
            tvRecommend.setText(postBean.getRecommend_source());
            final PostBean.TopicListBeanX topicListBeanX = topic_list.get(0);
            tvTopicName.setText(topicListBeanX.getTopic_name());

            gotoSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterUtils.getInstance().gotoNewTopicPage(topicListBeanX.getTopic_id());
                }
            });

        } else {
            tvRecommend.setVisibility(View.GONE);
            rlTopic.setVisibility(View.GONE);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void loadHtmlContent(MyWebView webView, String htmlText, String template) {

        if (TextUtils.isEmpty(htmlText) || TextUtils.isEmpty(template)) {
            return;
        }

        String cHtmlText = htmlText.replace("<img", "<img");

        WebSettings settings = webView.getSettings();

        // JavaScript and DOM storage are on for the template's scripts; wide viewport with
        // overview mode fits the page to the view's width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setBlockNetworkImage(false);
        settings.setUserAgentString("gfan-app-android");

        try {
            webView.setWebViewClient(new WebClient(this));
            // Handles fullscreen video: the custom view is added to rootView over a black
            // background, the normal content is hidden, and the screen is forced to landscape. A
            // second request while one is showing is declined at once through its own callback.
            webView.setWebChromeClient(new WebChromeClient() {

                private View customView;
                private CustomViewCallback customViewCallback;

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    if (customView != null) {
                        callback.onCustomViewHidden();
                    } else {
                        customView = view;
                        rootView.addView(customView);
                        rootView.setBackgroundColor(getResources().getColor(R.color.black_000000));
                        customViewCallback = callback;
                        mContentRootView.setVisibility(View.GONE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }

                }

                @Override
                public void onHideCustomView() {
                    mContentRootView.setVisibility(View.VISIBLE);
                    if (customView == null) {
                        return;
                    }

                    customView.setVisibility(View.GONE);
                    rootView.removeView(customView);
                    rootView.setBackgroundColor(getResources().getColor(R.color.white_fffffe));
                    customViewCallback.onCustomViewHidden();

                    customView = null;

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    super.onHideCustomView();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // TEXT_AUTOSIZING exists only from KitKat, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // From Lollipop, mixed content is blocked by default; this setting lets insecure
        // subresources load alongside secure ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        String finalHtml = template.replace("{{content}}", cHtmlText);

        // Page scripts reach the bridge as the global object "Android"; it is added before the
        // load so the loaded page already has it.
        webView.addJavascriptInterface(createJsBridge(), "Android");
        webView.loadDataWithBaseURL(null, finalHtml, "text/html", "utf-8", null);

        // Download links in the page start a background download. Without storage permission the
        // listener only requests it with request code 0, and this listener does not retry after
        // the grant.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //权限设置
                PhotoTextDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ContextCompat.checkSelfPermission(PhotoTextDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PhotoTextDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        } else {
                            try {
                                Downloader downloader = new Downloader(PhotoTextDetailActivity.this);
                                ToastUtil.showToast(PhotoTextDetailActivity.this, "后台下载中...");
                                // The saved file's name is taken from the URL.
                                String fileNameWithUrl = FileUtil.getFileNameWithUrl(url);
                                downloader.downloadAPK(url, fileNameWithUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.e(e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests one reply page with every value sent as a string and the given order; the sort
     * buttons use it with a reset to page 1.
     */
    private void requestReplies(boolean needResetPage, int orderBy) {

        if (needResetPage) {
            pageNo = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(tid));
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(15));
        params.put("order_by", String.valueOf(orderBy));

        mPresenter.loadReplies(params);
    }

    /**
     * Same request as requestReplies, but the numbers go in as Integer values and order_by comes
     * from the orderBy field rather than the argument; the first load and load-more use it.
     */
    private void requestReplyPage(boolean needResetPage, int orderBy) {

        if (needResetPage) {
            pageNo = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(tid));
        params.put("page_no", pageNo);
        params.put("page_size", 15);
        params.put("order_by", this.orderBy);

        mPresenter.loadReplies(params);
    }

    private void requestShowInput() {
        handler.sendEmptyMessageDelayed(12, 200);
    }

    /**
     * update the replies adapter
     *
     * @param replies
     * @param needSetData if refresh,need to setData
     */
    private void updateReplyList(List<ReplyCircleDetailBean> replies, boolean needSetData) {
        smartRefreshLayout.finishLoadMore();
        // replies must not be null, since size() is read before the check below. A short page ends
        // paging: 14 replies turns load-more off, while exactly 15 keeps it on, so one more
        // request may come back empty.
        if (replies.size() < 15) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }

        if (needSetData) {
            // On a fresh list the first item is tagged 1 when sorted with orderBy 1 and 0
            // otherwise; appended pages are not tagged.
            if (Utils.checkListNotNull(replies)) {
                if (orderBy == 1) {
                    replies.get(0).setTag(1);
                } else {
                    replies.get(0).setTag(0);
                }
            }
            replyAdapter.setNewData(replies);

        } else {
            replyAdapter.addData(replies);
        }
    }

    /**
     * Sends the text parsed from the box, plus attachments only when the list is non-empty. With
     * isReplying set it posts a sub-reply under replyPid through loadReply, answered by
     * onReplyLoaded; otherwise it posts a top-level comment through submitComment, answered by
     * onCommentPosted.
     */
    private void submitReply(List<UploadFileBean> uploadFileBeans) {

        Map<String, Object> params = new HashMap<>();

        String tid = String.valueOf(this.tid);

        params.put("tid", tid);
        String replyContent = EditUtils.parseContent(editPanelReplyEt);
        params.put("content", replyContent);
        if (uploadFileBeans != null && !uploadFileBeans.isEmpty()) {
            params.put("attachmentList", uploadFileBeans);
        }

        if (isReplying) {
            String pId = String.valueOf(replyPid);
            params.put("pid", pId);
            mPresenter.loadReply(params);
        } else {
            mPresenter.submitComment(params);
        }
    }

    // 帖子内容是用户写的: 页面的脚本只能打开图片查看, 不能跳转页面
    private Object createJsBridge() {
        return new CommonAndroidBridge(this);
    }

    /**
     * Hides the section until onRelatedLoaded decides, then asks for the first 15 related threads
     * of threadId.
     */
    private void loadRelatedThreads() {
        llRelated.setVisibility(View.GONE);

        Map<String, Object> params = new HashMap<>();
        params.put("order_by", 0);
        params.put("page_no", 1);
        params.put("page_size", 15);
        params.put("tid", threadId);

        mPresenter.loadRelatedThreads(params);
    }

    /**
     * Closes the keyboard and swaps the input panel back for the placeholder bar; showInputPanel
     * does the reverse.
     */
    private void hideInputPanel() {
        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard((Context) this);
        mViewInput.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.GONE);
        mLlInputPlace.setVisibility(View.VISIBLE);
    }

    /**
     * Fills every post view from postBean and wires their listeners; onPostLoaded calls it, and
     * each call adds a new WebView to flWebView.
     */
    private void bindPostDetail() {
        if (postBean == null) {
            return;
        }

        if (handler != null) {
            handler.sendEmptyMessageDelayed(14, 1000);
        }

        // The manage button appears only when the post carries a non-empty op string; its dialog
        // receives that op and the post.
        View manager = findViewById(R.id.rl_circle_detail_manager);
        manager.setVisibility(TextUtils.isEmpty(postBean.getOp()) ? View.GONE : View.VISIBLE);
        manager.setOnClickListener(v -> {
            postManagerDialog = new PostManagerDialog(mContext, postBean.getOp(), postBean);
            postManagerDialog.show();
        });

        bindCircleInfo(postBean);

        tvNameTitle.setText(postBean.getTitle());

        postBean.getReply_count();

        final int authorUid = postBean.getUid();
        if (authorUid == UserSession.getUserId()) {
            tvAttention.setVisibility(View.GONE);
        }

        replyCount = postBean.getReply_count();
        tvReplyCount.setText(String.format(getResources().getString(R.string.total_reply), replyCount));

        // The comment button shows its label at zero replies, otherwise the count.
        if (postBean.getReply_count() == 0) {
            tvMessage.setText(resources.getString(R.string.comment));
        } else {
            tvMessage.setText(String.valueOf(postBean.getReply_count()));
        }

        // 发帖时间
        tvPublishTime.setText(postBean.getPub_time());

        // 用户标签
        tvUserLabel.setText(postBean.getUser_label());

        // With no replies, the empty placeholder replaces the sort header and the list, and
        // load-more is off.
        if (replyCount == 0) {
            llEmptyReply.setVisibility(View.VISIBLE);
            mRlCommentTop.setVisibility(View.GONE);
            llReply.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            llEmptyReply.setVisibility(View.GONE);
            mRlCommentTop.setVisibility(View.VISIBLE);
            llReply.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(true);
        }

        llPostReply.setOnClickListener(view -> requestShowInput());

        long uid = postBean.getUid();
        long userId = UserSession.getUserId();

        // Users cannot follow themselves, so both follow buttons are hidden on their own post.
        if (uid == userId) {
            tvAttention.setVisibility(View.GONE);
            mTvTopAttention.setVisibility(View.GONE);
        } else {
            tvAttention.setVisibility(View.VISIBLE);
            mTvTopAttention.setVisibility(View.VISIBLE);
        }

        // 设置关注状态样式
        boolean isFollowed = postBean.getIs_follow() == 1;
        AttentionTextViewUtils.setAttentionStyle(this, tvAttention, isFollowed);
        AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, isFollowed);
        // 设置头像
        String avatar = postBean.getAvatar();
        GlideImageLoader2.loadTypedImage(mContext, ivUserIcon, avatar, 1);
        GlideImageLoader2.loadTypedImage(mContext, mIvTopUserIcon, avatar, 1);

        mIvTopUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().gotoUserCenter(PhotoTextDetailActivity.this, authorUid);
            }
        });

        ivUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.getInstance().gotoUserCenter(mContext, postBean.getUid());
            }
        });

        // 设置用户昵称
        String nickname = postBean.getNickname();

        mTvTopName.setText(nickname);

        tvUserName.setText(nickname);

        // A fresh WebView is built on each bind and added with wrap-content height under
        // flWebView.
        webView = new MyWebView(this){
            @Override
            protected void onSizeChanged(int w, int h, int ow, int oh) {
                super.onSizeChanged(w, h, ow, oh);
            }
        };

        postBean.getReply_count();

        webView.setLayoutParams
                (
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                );
        flWebView.addView(webView);

        // resumeTimers undoes an earlier pauseTimers from onPause; WebView timers are shared by
        // every WebView in the process.
        webView.resumeTimers();

        // load html into webview
        try {
            // A failure while rendering is logged and the rest of the page is still bound.
            loadHtmlContent(webView, postBean.getContent(), postBean.getHtml_templete_content());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 用户头衔
        String user_title = postBean.getUser_title();
        if (TextUtils.isEmpty(user_title)) {
            tvUserTitle.setVisibility(View.GONE);
        } else {
            tvUserTitle.setText(user_title);
        }

        // 点赞数
        if (postBean.getAdmire_count() <= 0) {

            tvLikeCount.setText(resources.getString(R.string.like));

        } else {

            tvLikeCount.setVisibility(View.VISIBLE);

            if (postBean.getAdmire_count() > 1001) {
                tvLikeCount.setText(postBean.getAdmire_count_text());
            } else {
                tvLikeCount.setText(String.valueOf(postBean.getAdmire_count()));
            }
        }

        like.setLiked(postBean.getAdmired() == 1);


        // 点赞监听
        like.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                if (!UserSession.isLogin()) {
                    PhotoTextDetailActivity.this.like.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }

                LikeManager.getInstance().like(postBean.getTid());

                EventBus.getDefault().post(new OnThreadLikeEvent(postBean.getTid(), true));

                int admire_count = postBean.getAdmire_count();
                postBean.setAdmire_count(admire_count + 1);
                // Liking also clears any trampled state on the post.
                postBean.setTrampled(0);
                postBean.setAdmired(1);
                if (postBean.getAdmire_count() <= 0) {
                    tvLikeCount.setText(resources.getString(R.string.like));
                } else {
                    tvLikeCount.setVisibility(View.VISIBLE);
                    if (postBean.getAdmire_count() > 1001) {
                        tvLikeCount.setText(postBean.getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(postBean.getAdmire_count()));
                    }
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {

                if (!UserSession.isLogin()) {
                    PhotoTextDetailActivity.this.like.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }

                LikeManager.getInstance().like(postBean.getTid());

                EventBus.getDefault().post(new OnThreadLikeEvent(postBean.getTid(), false));

                int admire_count = postBean.getAdmire_count();
                postBean.setAdmire_count(admire_count - 1);
                if (postBean.getAdmire_count() <= 0) {
                    tvLikeCount.setText(resources.getString(R.string.like));
                } else {
                    tvLikeCount.setVisibility(View.VISIBLE);
                    if (postBean.getAdmire_count() > 1001) {
                        tvLikeCount.setText(postBean.getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(postBean.getAdmire_count()));
                    }
                }
                postBean.setAdmired(0);
            }
        });

        ivReply.setOnClickListener(v -> requestShowInput());
        tvReplyCount.setOnClickListener(v -> requestShowInput());

        // 收藏
        collect.setLiked(postBean.getCollected() == 1);
        mTvCollect.setText(postBean.getCollected() == 1 ? resources.getString(R.string.has_collect) : resources.getString(R.string.collect));
        collect.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                if (!UserSession.isLogin()) {
                    collect.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }

                LikeManager.getInstance().collect(postBean.getTid());
                postBean.setCollected(1);
                mTvCollect.setText(resources.getString(R.string.has_collect));

                boolean isFollow = postBean.getIs_follow() == 1;
                EventTracker.trackFavorite(true, postBean.getTitle(), null, postBean.getCircle_name(), null, postBean.getUsername(), isFollow);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

                if (!UserSession.isLogin()) {
                    collect.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }

                LikeManager.getInstance().collect(postBean.getTid());
                postBean.setCollected(0);
                mTvCollect.setText(resources.getString(R.string.collect));

                boolean isFollow = postBean.getIs_follow() == 1;
                EventTracker.trackFavorite(false, postBean.getTitle(), null, postBean.getCircle_name(), null, postBean.getUsername(), isFollow);
            }
        });

        // New weak references are made on each bind; the follow listeners pass them so results
        // come back to this activity's callback methods.
        followRef = new WeakReference<ValueCallback>(PhotoTextDetailActivity.this);
        cancelFollowRef = new WeakReference<ErrorFinishCallback>(PhotoTextDetailActivity.this);

        // 关注监听
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }

                if (postBean.getIs_follow() == 0) {
                    EventTracker.trackFollow("帖子", postBean.getUsername(), String.valueOf(postBean.getUid()), true);
                    LikeManager.getInstance().follow(postBean.getUid(), followRef);
                } else {
                    EventTracker.trackFollow("帖子", postBean.getUsername(), String.valueOf(postBean.getUid()), false);
                    LikeManager.getInstance().cancelFollow(postBean.getUid(), cancelFollowRef);
                }
            }
        });

        // 关注监听
        mTvTopAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }

                if (postBean.getIs_follow() == 0) {
                    LikeManager.getInstance().follow(postBean.getUid(), followRef);
                } else {
                    LikeManager.getInstance().cancelFollow(postBean.getUid(), cancelFollowRef);
                }
            }
        });

        // Goods linked to the post fill the horizontal shop list.
        shopAdapter.addData(postBean.getRef_goods_list());
    }

    /**
     * Runs 1000 ms after binding: posts flagged is_ad 1 get the ad container filled, and related
     * threads are requested in both cases.
     */
    private void showAdOrRelated() {

        if (postBean == null) {
            return;
        }

        boolean isAd = postBean.getIs_ad() == 1;

        if (isAd) {
            llRelated.setVisibility(View.GONE);
            mRlAdContainer.setVisibility(View.VISIBLE);
            AdViewHelper.fillAdView(PhotoTextDetailActivity.this, postBean.getAd_info(), mRlAdContainer);
        } else {
            mRlAdContainer.setVisibility(View.GONE);
        }

        loadRelatedThreads();
    }

    private void showContentDelete() {
        mRlContentDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Visibility changes first; the box is focused and the keyboard requested only when the
     * activity is not finishing.
     */
    private void showInputPanel() {
        mViewInput.setVisibility(View.VISIBLE);
        mRlInput.setVisibility(View.VISIBLE);
        mLlInputPlace.setVisibility(View.INVISIBLE);

        if (isFinishing()) {
            return;
        }

        if (editPanelReplyEt != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            editPanelReplyEt.setFocusable(true);
            editPanelReplyEt.requestFocus();

            if (imm != null) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Builds a new horizontal adapter for each result and shows the section only when the list is
     * non-empty.
     */
    @Override
    public void onRelatedLoaded(BaseResponse<List<PostBean.RelatedThreadListBean>> t) {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRelated.setLayoutManager(manager);

        RelatedThreadAdapter adapter = new RelatedThreadAdapter(R.layout.item_circle_detail_nine_related, t.getResult());
        mRvRelated.setAdapter(adapter);

        if (t.getResult() != null && t.getResult().size() > 0) {
            llRelated.setVisibility(View.VISIBLE);
        } else {
            llRelated.setVisibility(View.GONE);
        }
    }

    /**
     * 关注成功
     */
    @Override
    public void onStart2() {
        boolean isFollowed = true;
        AttentionTextViewUtils.setAttentionStyle(this, tvAttention, isFollowed);
        AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, isFollowed);
        postBean.setIs_follow(1);
        EventBus.getDefault().post(new OnFollowEvent(postBean.getUid(), true));
        ToastUtil.showToast(mContext, "关注成功");
    }

    /**
     * 取消关注
     */
    @Override
    public void onFinish() {
        boolean isFollowed = false;
        AttentionTextViewUtils.setAttentionStyle(this, tvAttention, isFollowed);
        AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, isFollowed);
        postBean.setIs_follow(0);
        EventBus.getDefault().post(new OnFollowEvent(postBean.getUid(), false));
        ToastUtil.showToast(mContext, "取消关注成功");
    }

    @Override
    public void onValue(String value) {
        ToastUtil.showToast(this, value);
    }

    /**
     * 发布评论成功
     *
     * @param replyCircle
     */
    @Override
    public void onCommentPosted(ReplyCircleDetailBean replyCircle) {

        loadingDialog.dismiss();
        inputHelper.clearImages();
        isReplying = false;
        dismissDialog();

        if (replyCircle != null) {
            replyDetail = replyCircle;
        } else {
            // A new bean is needed because replyDetail may still be the object an earlier call
            // inserted into the adapter, and filling it in place would change that row.
            replyDetail = new ReplyCircleDetailBean();
            buildLocalReply(editPanelReplyEt.getText().toString());
        }

        editPanelReplyEt.setText(null);
        ToastUtil.showToast(mContext, "评论成功");
        replyCount++;
        tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply), replyCount));
        llEmptyReply.setVisibility(View.GONE);
        mRlCommentTop.setVisibility(View.VISIBLE);
        llReply.setVisibility(View.VISIBLE);
        smartRefreshLayout.setEnableLoadMore(true);
        showCompleted();

        replyAdapter.addData(0, replyDetail);

        if (postBean != null) {
            int oldReplyCount = postBean.getReply_count();
            postBean.setReply_count(oldReplyCount + 1);

            if (postBean.getReply_count() == 0) {
                tvMessage.setText(resources.getString(R.string.comment));
            } else {
                tvMessage.setText(String.valueOf(postBean.getReply_count()));
            }
        }

        EventBus.getDefault().post(new OnCommentSuccessEvent(tid, 1));
        hideInputPanel();

        recyclerView.scrollToPosition(0);


    }

    /**
     * Tapping outside the panel closes it and drops reply-to mode, so the next send is a top-level
     * comment.
     */
    void clickInputView() {
        mViewInput.setVisibility(View.INVISIBLE);
        hideInputPanel();
        mReplyTv.setVisibility(View.GONE);
        isReplying = false;
    }

    /**
     * 去发布评论
     */
    void clickSend() {

        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }

        // Text that is blank after trimming counts as empty, but picked images alone are enough to
        // send.
        if (TextUtils.isEmpty(editPanelReplyEt.getText().toString().trim()) && !inputHelper.hasImages()) {
            ToastUtil.showToast(this, "请输入评论内容~");
            return;
        }

        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard((Context) this);

        // With images, the upload runs first and submitReply is called only on success; the
        // loading dialog shows right away in both paths, and an upload failure cancels it.
        if (inputHelper.hasImages()) {
            inputHelper.uploadImages(new FileUploader.UploadCallback() {
                @Override
                public void onUploadFailed() {
                    loadingDialog.cancel();
                    ToastUtil.showToast(mContext, "评论失败");
                }

                @Override
                public void onUploadSuccess(List<UploadBean> uploadBeans) {

                    List<UploadFileBean> attachmentList = new ArrayList<>(uploadBeans.size());

                    for (int ii = 0; ii < uploadBeans.size(); ii++) {
                        UploadBean uploadBean = uploadBeans.get(ii);
                        UploadFileBean fileBean = new UploadFileBean();
                        // For file_type 2 the image URL becomes file_path and video_url keeps the
                        // upload URL; for any other type image_url is the upload URL and video_url
                        // is cleared. The duration is sent as text.
                        fileBean.setAtt_id(uploadBean.getAid());

                        fileBean.setImage_url(uploadBean.getUrl());
                        fileBean.setVideo_url(uploadBean.getUrl());
                        fileBean.setFile_type(uploadBean.getFile_type());

                        if (fileBean.getFile_type() == 2) {
                            fileBean.setImage_url(uploadBean.getFile_path());
                        } else {
                            fileBean.setVideo_url("");
                        }

                        fileBean.setWidth(uploadBean.getFile_width());
                        fileBean.setHeight(uploadBean.getFile_height());

                        fileBean.setVideo_duration("" + uploadBean.getVideo_time());

                        attachmentList.add(fileBean);
                    }

                    submitReply(attachmentList);
                }
            });
        } else {
            submitReply(null);
        }

        loadingDialog.show();
    }

    void clickIntercept() {

    }

    void clickShare() {
        ShareDispatcher.sharePost(postBean, true);
    }

    void clickTopShare() {
        ShareDispatcher.sharePost(postBean, false);
    }

    /**
     * Ignores taps within 1000 ms of the last one; opens the user's own page when they wrote the
     * post, otherwise the author's page.
     */
    void gotoUser() {
        if (JacenUtils.isFastClick(1000)) {
            Log.i("wsc", "点那么快 你要上天啊");
            return;
        }

        if (postBean == null) {
            return;
        }

        long uid = postBean.getUid();
        long userId = UserSession.getUserId();

        RouterUtils instance = RouterUtils.getInstance();
        if (uid == userId) {
            instance.intentSelf(mContext);
        } else {
            instance.otherPeople(postBean.getUid());
        }
    }

    /**
     * Switches to order 0, restyles the tabs and reloads from page 1 through requestReplies;
     * onRepliesLoaded or onRepliesFail dismisses the dialog.
     */
    void clickDesc() {
        tvDest.setBackgroundResource(R.drawable.sort_tab_selected_bg);
        tvAsc.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.sort_selected));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.sort_unselected));
        orderBy = 0;
        requestReplies(true, orderBy);
        showDialog();
    }

    /**
     * Same as clickDesc, for order 1, the default.
     */
    void clickAsc() {
        tvAsc.setBackgroundResource(R.drawable.sort_tab_selected_bg);
        tvDest.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.sort_unselected));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.sort_selected));
        orderBy = 1;
        requestReplies(true, orderBy);
        showDialog();
    }

    void empty() {

    }

    void clickBack() {
        finish();
    }

    void clickFinish(){
        finish();
    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void getData() {
        super.getData();

        Map<String, String> params = new HashMap<>();
        String pageSize = String.valueOf(0);
        params.put("page_size", pageSize);
        params.put("tid", String.valueOf(tid));

        mPresenter.loadPost(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_text_detail;
    }

    @Override
    protected PostDetailPresenter2 initPresenter() {
        return new PostDetailPresenter2(this);
    }

    @Override
    protected void initViews() {

        super.initViews();

        // Must run before threadId is read below, since it fills threadId from the thread_id
        // extra.
        ARouter.getInstance().inject(this);

        initShareResult();

        com.gyf.barlibrary.ImmersionBar statusBar = com.gyf.barlibrary.ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        enableSliding = true;

        Intent intent = getIntent();
        Uri data = intent.getData();
        String dataString = intent.getDataString();
        // A deep link whose data string contains "url" supplies the id in its url query parameter.
        // A missing or non-numeric value throws NumberFormatException, which is logged, and the
        // injected id is kept.
        if (data != null && !TextUtils.isEmpty(dataString) && dataString.contains("url")) {
            try {
                threadId = Integer.parseInt(data.getQueryParameter("url"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        tid = threadId;
        resources = getResources();

        getData();

        requestReplyPage(true, orderBy);

        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            isShowCircle = launchIntent.getBooleanExtra("is_show_circle", true);
        }

        listenSoftKeyboard();

        // Pull-to-refresh is off; only load-more is used, and it appends the next page through
        // requestReplyPage.
        smartRefreshLayout.setEnableRefresh(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the reply list scrolls with the outer NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);

        smartRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout ->
                requestReplyPage(false, orderBy));

        // The adapter starts empty and gets this activity as its comment listener.
        replyAdapter = new ReplyCircleAdapter(R.layout.circle_detail_reply_item, null, tid);
        replyAdapter.setCommentListener(PhotoTextDetailActivity.this);
        recyclerView.setAdapter(replyAdapter);

        // 监听输入框焦点
        editPanelReplyEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });

        // 默认不显示评论输入框
        mViewInput.setVisibility(View.INVISIBLE);

        inputHelper = new EmojiPanelHelper(this, rootView, editPanelReplyEt, mFaceImageIv, mFaceAtIv, mFaceImageRecyclerView);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setOnCancelAction(() -> inputHelper.release());

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 200 px of scroll, the logo is swapped for the compact author bar with its
                // own avatar and follow button.
                if (scrollY > 200) {
                    mIvTopLogo.setVisibility(View.GONE);
                    mRlTopInfo.setVisibility(View.VISIBLE);
                } else {
                    mIvTopLogo.setVisibility(View.VISIBLE);
                    mRlTopInfo.setVisibility(View.GONE);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mShopListRecyclerView.setLayoutManager(linearLayoutManager);

        shopAdapter = new com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter<ShopBean>(this, null, new ShopItemAdapter());
        mShopListRecyclerView.setAdapter(shopAdapter);

        // Each shop card gets 10 dp on the right, and the first card also gets 10 dp on the left,
        // so the gaps and outer margins are even.
        mShopListRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int pos = layoutParams.getViewLayoutPosition();

                if (pos == 0) {
                    outRect.left = ScreenTools.dip2px(PhotoTextDetailActivity.this, 10);
                }

                outRect.right = ScreenTools.dip2px(PhotoTextDetailActivity.this, 10);
            }
        });
    }

    @Override
    public void onPostNotFound() {
        showContentDelete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (inputHelper != null) {
            inputHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            flWebView.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        closeTimeout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCircleTopThreadEvent onCircleTopThreadEvent) {
        if (postBean != null) {
            String op = postBean.getOp();
            if (!TextUtils.isEmpty(op)) {
                String reverseOp = PostManagerUtils.changeTop2CancelTop(op, !onCircleTopThreadEvent.isTop);
                postBean.setOp(reverseOp);
            }
        }
        if (postManagerDialog != null) {
            postManagerDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentDeleteSuccessEvent event) {
        int pId = event.pId;
        if (replyAdapter != null) {

            List<ReplyCircleDetailBean> data = replyAdapter.getData();
            int size = data.size();

            for (int ii = 0; ii < size; ii ++) {
                ReplyCircleDetailBean replyCircleDetailBean = data.get(ii);
                int pid = replyCircleDetailBean.getPid();
                if (pid == pId) {
                    replyAdapter.remove(ii);
                    replyCount--;
                    tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply), replyCount));
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent onDeleteThreadEvent) {
        int deleteTid = onDeleteThreadEvent.tid;
        if (tid == deleteTid) {
            finish();
        }
    }

    /**
     * A ViewStub can be inflated only once, so the inflated panel is kept in faceView and reused.
     */
    void showFaceView() {
        if (faceView == null) {
            faceView = mFaceViewStub.inflate();
        }
        inputHelper.attachPanel(faceView, mFaceIv);
    }

    @Override
    public void showDialog2(String replyName, String replyContent, int pId) {

        TextViewUtils.setHtmlText(mContext, mReplyTv, replyContent, true);

        // setHtmlText renders the quoted content first so its text can be captured here, before
        // the banner is overwritten with the name prefix.
        CharSequence text = mReplyTv.getText();
        mReplyTv.setText(Html.fromHtml(getResources().getString(R.string.comment_reply_new, replyName, "")));
        mReplyTv.append(SmileyManager.getInstance().replaceSmileys(text));
        mReplyTv.setVisibility(View.VISIBLE);

        inputHelper.updateAddButton();

        showInputPanel();

        isReplying = true;
        replyPid = pId;
    }

    /**
     * Opens the panel for a top-level comment by hiding the reply-to banner; isReplying is left
     * unchanged.
     */
    void showInputView() {
        showInputPanel();
        mReplyTv.setVisibility(View.GONE);
        inputHelper.updateAddButton();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
        }
    }
}
