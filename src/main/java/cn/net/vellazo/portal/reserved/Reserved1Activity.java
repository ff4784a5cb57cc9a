/*
 * Shows one thread: its web page content, its circle card, like and collect buttons, a paged and
 * sortable comment list, a strip of related threads and a reply box. initViews copies the routed
 * tid into mId and fires the detail, related-thread and first comment-page requests through the
 * presenter, whose callbacks (getDetailInfoSuccess, onGetReplySuccess, onSuccessGetRelatedThread,
 * onSuccessComment, onSuccessReply) then fill the views. mPage, mOrder, mPid and mIsReplyComment
 * are shared by the click handlers and those callbacks, so a send or a sort change acts on the
 * values earlier calls left behind. EventBus events close the page when the thread is deleted,
 * drop deleted comments and rewrite the top-pinning op string, and a JavaScript bridge lets the
 * page open an image browser.
 */
package cn.net.vellazo.portal.reserved;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.bean.ImagesBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.bean.ShareImageBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.eventbus.OnCircleTopThreadEvent;
import cn.net.vellazo.portal.eventbus.OnCommentDeleteSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.portal.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.portal.manager.DialogManager;
import cn.net.vellazo.portal.module.circle.activity.DownLoadImgActivity;
import cn.net.vellazo.portal.adapter.ReplyCircleAdapter;
import cn.net.vellazo.portal.module.circle.adapter.ItemRelatedAdapter;
import cn.net.vellazo.portal.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.portal.module.circle.mvp.PhotoTextDetailContacts;
import cn.net.vellazo.portal.module.circle.mvp.PhotoTextDetailPresenter;
import cn.net.vellazo.portal.module.dialog.DialogView;
import cn.net.vellazo.portal.module.dialog.OnCommentManagerListener;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.share.ShareDialog;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.Downloader;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.PostManagerUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.SoftKeyBoardListener;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.MyWebView;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.JSONObjectInstrumentation;
import com.bonree.agent.android.instrumentation.WebViewInstrumentation;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the presenter's view and as the listener for comment-row actions; the router's
 * inject call in initViews must run before tid is read.
 */
@Instrumented
@Route(path = "/app/a_little_infomation")
public class Reserved1Activity extends GfanBaseActivity<PhotoTextDetailContacts.IView, PhotoTextDetailPresenter>
        implements PhotoTextDetailContacts.IView, OnCommentManagerListener {
    /**
     * Filled by the generated injector from the "tid" extra; stays 0 when the extra is absent,
     * because the field's own value is passed as the default.
     */
    @Autowired
    int tid;
    @BindView(R.id.circle_main_app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.fl_photo_text_web)
    FrameLayout flWebView;
    @BindView(R.id.photo_text_smart_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar;
    @BindView(R.id.photo_text_tv_title)
    TextView tvThreadDetail;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.tv_circle_desc)
    TextView tvCircleDesc;
    @BindView(R.id.iv_circle_icon)
    ImageView ivCircleIcon;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.small_input_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_thread_detail_top_circle_icon)
    ImageView ivTopIcon;
    @BindView(R.id.iv_circle_detail_message)
    ImageView ivReply;
    @BindView(R.id.tv_thread_detail_top_circle_name)
    TextView tvTopName;
    @BindView(R.id.tv_reply_count)
    TextView tvReplyCount;
    @BindView(R.id.comment_hot)
    TextView tvAsc;
    @BindView(R.id.comment_new)
    TextView tvDest;
    @BindView(R.id.editPanelReplyEt)
    EditText editPanelReplyEt;
    @BindView(R.id.tv_circle_detail_like_count)
    TextView tvLikeCount;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.ll_empty_reply)
    LinearLayout llEmptyReply;
    @BindView(R.id.rl_comment_top)
    RelativeLayout mRlCommentTop;
    @BindView(R.id.ll_related)
    LinearLayout llRelated;
    @BindView(R.id.rl_thread_detail_top)
    RelativeLayout mRlTop;
    @BindView(R.id.tv_circle_detail_message)
    TextView tvMessage;
    @BindView(R.id.like_circle_detail_like)
    LikeButton like;
    @BindView(R.id.like_circle_detail_collect)
    LikeButton collect;
    @BindView(R.id.tv_related)
    RecyclerView mRvRelated;
    /**
     * Null until the detail request succeeds; share, circle navigation and the top event check for
     * null before reading it.
     */
    private CircleDetailBean mCircleDetailBean;

    /**
     * Thread id copied from tid in initViews and used as the tid of the requests, the share dialog
     * and event matching.
     */
    private int mId;
    private int mReplySize;
    private ReplyCircleAdapter mReplyAdapter;
    /**
     * Comment total shown in tvReplyCount: seeded from the detail's reply_count, raised by one per
     * successful comment and lowered by one per delete event.
     */
    private int mReplyCount;
    /**
     * True while the reply box targets a comment; decides whether clickSend posts a nested reply
     * carrying mPid or a top-level comment, and is cleared when the keyboard hides with an empty
     * box.
     */
    private boolean mIsReplyComment = false;
    private ReplyCircleDetailBean.ReplyListBean mCommentReplyBean;
    /**
     * Sort order of comment pages: 1 for the hot tab, 0 for the newest tab.
     */
    private int mOrder = 1;
    /**
     * pid of the comment being replied to; onSuccessReply also uses it to find the row that gets
     * the new nested reply.
     */
    private int mPid;
    /**
     * Next page to request: reset to 1 on refresh and advanced after each successful page, so
     * onGetReplySuccess can tell a first page (mPage == 1) from a load-more.
     */
    private int mPage = 1;
    private PostManagerDialog mManagerDialog;
    /**
     * Comment inserted at the top after a successful post; replaced by the server's bean or
     * rebuilt from the typed text.
     */
    private ReplyCircleDetailBean mReplyBean = new ReplyCircleDetailBean();
    /**
     * From the "is_show_circle" extra, true when the extra is missing; controls the circle card
     * and the collapsing-header fade.
     */
    private boolean mIsShowCircle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_little_advisory;
    }

    @Override
    protected PhotoTextDetailPresenter initPresenter() {
        return new PhotoTextDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Registered before onCreate returns so the three @Subscribe handlers receive events for
        // the activity's whole lifetime; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without the unregister EventBus would keep the destroyed activity and keep calling into
        // it; closeTimeout pairs with the startTimeout made when the detail loaded.
        EventBus.getDefault().unregister(this);
        closeTimeout();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before mId = tid below: injection fills tid from the intent, otherwise mId
        // stays 0 and the requests go out with tid 0.
        ARouter.getInstance().inject(this);
        ImmersionBar
                .with(mContext)
                .statusBarDarkFont(true)
                .init();
        enableSliding = true;
        mId = tid;
        getData();
        // First comment page; isRefresh resets mPage to 1 so the success callback treats the
        // result as a refresh.
        getReplyData(true, mOrder);
        Intent intent = getIntent();
        if (intent != null) {
            // Read only when an intent exists; without one mIsShowCircle keeps its field default
            // of false.
            mIsShowCircle = intent.getBooleanExtra("is_show_circle", true);
        }
        // Pull-to-refresh is off; the layout is used only to load further comment pages.
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(Reserved1Activity.this));
        recyclerView.setNestedScrollingEnabled(false);
        // Load-more uses the current mPage, already advanced by the previous success, and the
        // current sort.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getReplyData(false, mOrder));
        setScrollListener();
        // Fade distance of 48dp in pixels, e.g. 144 px at density 3.
        final int height = ScreenTools.dip2px(this, 48.0F);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // With the circle hidden the header keeps its starting alpha values.
                if (!mIsShowCircle) {
                    return;
                }
                if (Math.abs(offset) <= height) {
                    // The product is computed in int before the float store: at height 144 and
                    // offset -72, 72*100/144 = 50, giving title alpha 0.5 and top bar alpha 0.5;
                    // offset -1 gives 100/144 = 0, so nothing changes until the header has moved
                    // about 1% of the distance.
                    float num = Math.abs(offset) * 100 / height;
                    tvThreadDetail.setAlpha(1 - num / 100);
                    mRlTop.setAlpha(num / 100);
                } else {
                    tvThreadDetail.setAlpha(0);
                    mRlTop.setAlpha(1);
                }
            }
        });
    }

    @OnClick({R.id.ll_circle, R.id.tv_circle_name})
    void gotoCircle() {
        // Ignored until the detail has loaded, because the circle id comes from it.
        if (mCircleDetailBean != null) {
            int circle_id = mCircleDetailBean.getCircle_id();
            RouterUtils.getInstance().circleMain(circle_id);
        }
    }

    private void setScrollListener() {
        // Only keyboard hiding is handled: if the box is empty the reply target is dropped, so the
        // next send posts a top-level comment again.
        SoftKeyBoardListener.setListener(Reserved1Activity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // A partly typed reply keeps both its hint and its reply target.
                if (TextUtils.isEmpty(editPanelReplyEt.getText().toString())){
                    editPanelReplyEt.setHint(getResources().getString(R.string.comment_dialog_edit_hint));
                    mIsReplyComment = false;
                    editPanelReplyEt.clearFocus();
                }
            }
        });

    }

    /**
     * 按好评排序
     */
    @OnClick(R.id.comment_hot)
    void clickAsc() {
        // Restyles the tabs, switches to order 1 and reloads from page 1; the loading dialog shown
        // below is dismissed in onGetReplySuccess.
        tvAsc.setBackgroundResource(R.drawable.bg_topic_item_media_1);
        tvDest.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
        mOrder = 1;
        getComment(true, mOrder);
        showDialog();
    }

    /**
     * 按时间排序
     */
    @OnClick(R.id.comment_new)
    void clickDesc() {
        // Same path as clickAsc with order 0 and the tab styles swapped.
        tvDest.setBackgroundResource(R.drawable.bg_topic_item_media_1);
        tvAsc.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
        mOrder = 0;
        getComment(true, mOrder);
        showDialog();
    }

    @OnClick(R.id.tv_send)
    void clickSend() {
        // Logged out: opens login and leaves the typed text in place.
        if (!Util.isUserLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        Editable editable = editPanelReplyEt.getText();
        // Rejects fewer than three characters: "ab" (length 2) fails, "abc" passes, and empty text
        // fails too.
        if (TextUtils.isEmpty(editable) || editable.length() <= 2) {
            ToastUtil.showToast(this, "最少输入三个字~");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(mId));
        params.put("content", editPanelReplyEt.getText().toString());
        // mIsReplyComment picks the endpoint; only the nested reply sends pid.
        if (mIsReplyComment) {
            // 回复楼中楼时带上被回复评论的 pid
            params.put("pid", String.valueOf(mPid));
            mPresenter.commentReply(params);
        } else {
            mPresenter.replyThread(params);
        }
        // The box keeps its text until the success callback, which reads it to build the local
        // copy before clearing it.
        showDialog();
    }

    /**
     * Same request as getReplyData but with every value sent as a string and the order taken from
     * the argument; page size 15 matches the end-of-list threshold in showComment.
     */
    private void getComment(boolean isRefresh, int orderBy) {
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(mId));
        params.put("page_no", String.valueOf(mPage));
        params.put("page_size", String.valueOf(15));
        params.put("order_by", String.valueOf(orderBy));
        mPresenter.getReply(params);
    }

    /**
     * Builds a local comment from the typed text for when the server returns no bean: posted "刚刚"
     * (just now), zero likes and replies, the current user's name (null with no stored user info)
     * and the avatar from the stored "portrait" preference.
     */
    private void createReplyBean(String replyContent) {
        mReplyBean.setContent(replyContent);
        mReplyBean.setPub_time("刚刚");
        mReplyBean.setAdmire_count(0);
        mReplyBean.setAdmired(0);
        String nickName = UserInfoControl.getUserInfo() != null ? UserInfoControl.getUserInfo().getName() : null;
        String avatar = Cfsp.getInstance().getString("portrait");
        mReplyBean.setNickname(nickName);
        mReplyBean.setAvatar(avatar);
        mReplyBean.setReply_count(0);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> params = new HashMap<>();
        params.put("page_size", String.valueOf(0));
        params.put("tid", String.valueOf(mId));
        mPresenter.getPhotoTextDetailInfo(params);
        getRelated();
    }

    private void getReplyData(boolean isRefresh, int orderBy) {
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(mId));
        // Numeric values are sent as ints here, unlike getComment.
        params.put("page_no", mPage);
        params.put("page_size", 15);
        params.put("order_by", mOrder);
        mPresenter.getReply(params);
    }

    @Override
    public void getDetailInfoSuccess(BaseResponse<CircleDetailBean> response) {
        // Saves the detail, fills the views from it, then starts the base-class timeout for this
        // thread, which onDestroy closes.
        showCompleted();
        mCircleDetailBean = response.getResult();
        initContent();
        startTimeout(mId);
    }

    @Override
    public void getDetailInfoFailure(String message) {
        showError();
    }

    @Override
    public void onGetReplySuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
        smartRefreshLayout.finishLoadMore();
        dismissDialog();
        // mPage is still the page just requested, so 1 means a refresh that replaces the list and
        // anything else a load-more that appends; it is advanced only afterwards.
        if (mPage == 1) {
            showComment(response.getResult(), true);
        } else {
            showComment(response.getResult(), false);
        }
        mPage++;
    }

    private void showComment(List<ReplyCircleDetailBean> datas, boolean isRefresh) {
        smartRefreshLayout.finishLoadMore();
        // A null result counts as an empty page, which turns off load-more and, on a refresh,
        // empties the list.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // A short page marks the end: 15 items keep load-more on, 7 turn it off.
        if (datas.size() < 15) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        if (isRefresh) {
            // The first refresh creates the adapter and wires its comment actions to this
            // activity; later refreshes only swap in the new data.
            if (mReplyAdapter == null) {
                if (Utils.checkListNotNull(datas)) {
                    // The first item of a refreshed page is tagged with the current order, 1 for
                    // hot and 0 for newest.
                    if (mOrder == 1) {
                        datas.get(0).setTag(1);
                    } else {
                        datas.get(0).setTag(0);
                    }
                }
                mReplyAdapter = new ReplyCircleAdapter(R.layout.circle_detail_reply_item, datas, mId);
                // The adapter's DialogView is this activity's OnCommentManagerListener under other names.
                mReplyAdapter.setCommentListener(new DialogView() {
                    @Override
                    public void showLoading2() {
                        onShowLoadingDialog();
                    }

                    @Override
                    public void showDialog2(String userName, String content, int pid) {
                        onDialogReplyClickListener(userName, pid);
                    }

                    @Override
                    public void showToast(int pid) {
                        onDialogDeleteSuccessListener(pid);
                    }

                    @Override
                    public void hideLoading() {
                        onDismissLoadingDialog();
                    }
                });
                recyclerView.setAdapter(mReplyAdapter);
            } else {
                if (Utils.checkListNotNull(datas)) {
                    if (mOrder == 1) {
                        datas.get(0).setTag(1);
                    } else {
                        datas.get(0).setTag(0);
                    }
                }
                mReplyAdapter.setNewData(datas);
            }
        } else {
            // Load-more appends and expects the adapter created by the first refresh.
            mReplyAdapter.addData(datas);
        }
    }

    @Override
    public void onGetReplyFailure(String message) {
        // Stops the spinner; mPage is unchanged, so the next load-more asks for the same page
        // again.
        smartRefreshLayout.finishLoadMore();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onSuccessComment(ReplyCircleDetailBean response) {
        dismissDialog();
        // The server's bean is used as is; without one a local comment is built from the box,
        // which is why the text is cleared only afterwards.
        if (response != null) {
            mReplyBean = response;
        } else {
            mReplyBean = new ReplyCircleDetailBean();
            createReplyBean(editPanelReplyEt.getText().toString());
        }

        editPanelReplyEt.setText(null);
        ToastUtil.showToast(mContext, "评论成功");
        // Both counters rise by one, mReplyCount for the comment header and the detail's
        // reply_count for tvMessage; going from 0 to 1 also swaps the empty view for the list.
        mReplyCount++;
        tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply), mReplyCount));
        llEmptyReply.setVisibility(View.GONE);
        mRlCommentTop.setVisibility(View.VISIBLE);
        llReply.setVisibility(View.VISIBLE);
        smartRefreshLayout.setEnableLoadMore(true);
        showCompleted();
        // Inserted at position 0 whatever the current sort order.
        mReplyAdapter.addData(0, mReplyBean);
        int reply_count = mCircleDetailBean.getReply_count();
        mCircleDetailBean.setReply_count(++reply_count);
        tvMessage.setText(String.valueOf(mCircleDetailBean.getReply_count()));
        // Tells other screens that thread mId gained one comment.
        EventBus.getDefault().post(new OnCommentSuccessEvent(mId, 1));
    }

    @Override
    public void onFailureComment(String message) {
        dismissDialog();
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onSuccessReply(ReplyCircleDetailBean response) {
        dismissDialog();
        // Builds the nested reply locally from the current user and the box text; user fields stay
        // unset when no user info is stored.
        mCommentReplyBean = new ReplyCircleDetailBean.ReplyListBean();
        String avatar = Cfsp.getInstance().getString("portrait");
        UserBean user = UserInfoControl.getUserInfo();
        if (user != null) {
            mCommentReplyBean.setUsername(user.getUsername());
            mCommentReplyBean.setNickname(user.getName());
            mCommentReplyBean.setUid(user.getId());
        }

        mCommentReplyBean.setContent(editPanelReplyEt.getText().toString());
        mCommentReplyBean.setAvatar(avatar);

        editPanelReplyEt.setText(null);
        List<ReplyCircleDetailBean> replyList = mReplyAdapter.getData();
        int size = replyList.size();
        // Finds the first loaded top-level comment whose pid equals mPid, appends the reply
        // (creating its list when null) and redraws only that row; with no match the reply is not
        // shown.
        for (int i = 0; i < size; i++) {
            ReplyCircleDetailBean commentReply = replyList.get(i);
            if (commentReply.getPid() == mPid) {
                List<ReplyCircleDetailBean.ReplyListBean> reply_list = commentReply.getReply_list();
                if (reply_list != null) {
                    reply_list.add(mCommentReplyBean);
                } else {
                    reply_list = new ArrayList<>();
                    reply_list.add(mCommentReplyBean);
                    commentReply.setReply_list(reply_list);
                }
                mReplyAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onFailureReply(String message) {
        dismissDialog();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        // Rebuilds the views from the mCircleDetailBean already held; the response itself is not
        // read.
        showCompleted();
        initContent();
    }

    private void setThreadTags(List<CircleDetailBean.ThreadTagInfoDto> threadTagInfoDtoList) {
        if (threadTagInfoDtoList != null && threadTagInfoDtoList.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }

    }

    @OnClick(R.id.rl_circle_detail_top)
    void clickCircle() {
        if (mCircleDetailBean != null) {
            RouterUtils.getInstance().circleMain(mCircleDetailBean.getCircle_id());
        }
    }


    private void getRelated() {
        // Hidden until a non-empty result arrives.
        llRelated.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        // First page of up to 15 related threads, order 0, with tid sent as an int.
        params.put("order_by", 0);
        params.put("page_no", 1);
        params.put("page_size", 15);
        params.put("tid", mId);
        mPresenter.getRelatedThreadList(params);
    }

    @Override
    public void onSuccessGetRelatedThread(BaseResponse<List<CircleDetailBean.RelatedThreadListBean>> response) {
        // Horizontal strip; the adapter is set even for a null or empty result, while visibility
        // follows the size.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRelated.setLayoutManager(layoutManager);
        Log.e("------->", (response.getResult() == null ? 0 : response.getResult().size()) + "");
        mRvRelated.setAdapter(new ItemRelatedAdapter(R.layout.item_circle_detail_nine_related, response.getResult()));
        if (response.getResult() != null && response.getResult().size() > 0) {
            llRelated.setVisibility(View.VISIBLE);
        } else {
            llRelated.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailureGetRelatedThread(String msg) {

    }

    private void initContent() {
        // Nothing can be drawn before the detail exists.
        if (mCircleDetailBean == null) {
            return;
        }
        String curr_avatar = mCircleDetailBean.getCurr_avatar();
        // The input avatar falls back to the stored "portrait" preference when the detail has
        // none.
        if (TextUtils.isEmpty(curr_avatar)) {
            curr_avatar = Cfsp.getInstance().getString("portrait");
        }
        GlideUtils.loadImageCircle(mContext, curr_avatar, ivIcon);
        GlideUtils.loadImageRound(this, ivTopIcon, mCircleDetailBean.getCircle_logo());
        tvTopName.setText(mCircleDetailBean.getCircle_name());
        mReplySize = mCircleDetailBean.getReply_count();
        mReplyCount = mCircleDetailBean.getReply_count();
        tvReplyCount.setText(String.format(getResources().getString(R.string.total_reply), mReplyCount));
        tvMessage.setText(String.valueOf(mCircleDetailBean.getReply_count()));
        mCircleDetailBean.getTopic_list();

        // Zero comments: show the empty view, hide the header and list, and turn off load-more;
        // otherwise the reverse.
        if (mReplyCount == 0) {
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
        if (mIsShowCircle) {
            GlideUtils.loadImageRound(this, ivCircleIcon, mCircleDetailBean.getCircle_logo());
            tvCircleName.setText(mCircleDetailBean.getCircle_name());
            tvCircleDesc.setText(mCircleDetailBean.getCircle_desc());
            llCircle.setVisibility(View.VISIBLE);
        } else {
            llCircle.setVisibility(View.GONE);
        }
        // Each call adds a new web view to flWebView and loads the thread's page URL into it.
        MyWebView webView = new MyWebView(this) {
            @Override
            protected void onSizeChanged(int w, int h, int ow, int oh) {
                super.onSizeChanged(w, h, ow, oh);
            }
        };
        mReplySize = mCircleDetailBean.getReply_count();
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        flWebView.addView(webView);
        setDescHtml(webView, mCircleDetailBean.getUrl());
        mCircleDetailBean.getUser_title();
        // Like count display: 0 or less shows "0", 1 to 1001 the number, above 1001 the server's
        // formatted admire_count_text; e.g. 1001 shows "1001", 1002 shows the text.
        if (mCircleDetailBean.getAdmire_count() <= 0) {
            tvLikeCount.setText(String.valueOf(0));
        } else {
            if (mCircleDetailBean.getAdmire_count() > 1001) {
                tvLikeCount.setText(mCircleDetailBean.getAdmire_count_text());
            } else {
                tvLikeCount.setText(String.valueOf(mCircleDetailBean.getAdmire_count()));
            }
        }

        // Initial button state comes from admired == 1.
        like.setLiked(mCircleDetailBean.getAdmired() == 1);
        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Logged out: undoes the button's own toggle and opens login without changing any
                // count.
                if (!Util.isUserLogin()) {
                    like.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // Sends the like, broadcasts it, and updates the local state at once: a count of
                // 41 becomes 42, admired 1 and trampled 0.
                LikeManager.getInstance().like(mCircleDetailBean.getTid());
                EventBus.getDefault().post(new OnThreadLikeEvent(mCircleDetailBean.getTid(), true));
                int admire_count = mCircleDetailBean.getAdmire_count();
                mCircleDetailBean.setAdmire_count(++admire_count);
                mCircleDetailBean.setTrampled(0);
                mCircleDetailBean.setAdmired(1);
                if (mCircleDetailBean.getAdmire_count() <= 0) {
                    tvLikeCount.setText(String.valueOf(0));
                } else {
                    if (mCircleDetailBean.getAdmire_count() > 1001) {
                        tvLikeCount.setText(mCircleDetailBean.getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(mCircleDetailBean.getAdmire_count()));
                    }

                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Same path in reverse: the count drops by one and admired becomes 0; a count of 1
                // falls to 0 and shows "0".
                if (!Util.isUserLogin()) {
                    like.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(mCircleDetailBean.getTid());
                EventBus.getDefault().post(new OnThreadLikeEvent(mCircleDetailBean.getTid(), false));
                int admire_count = mCircleDetailBean.getAdmire_count();
                mCircleDetailBean.setAdmire_count(--admire_count);
                if (mCircleDetailBean.getAdmire_count() <= 0) {
                    tvLikeCount.setText(String.valueOf(0));
                } else {
                    if (mCircleDetailBean.getAdmire_count() > 1001) {
                        tvLikeCount.setText(mCircleDetailBean.getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(mCircleDetailBean.getAdmire_count()));
                    }
                }
                mCircleDetailBean.setAdmired(0);
            }
        });

        // Both open the keyboard on the reply box after a 200 ms delay.
        ivReply.setOnClickListener(view -> clickReply());
        tvReplyCount.setOnClickListener(view -> clickReply());
        // Follows the like pattern but only records collected as 1 or 0 locally, with no count and
        // no event.
        collect.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    collect.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().collect(mCircleDetailBean.getTid());
                mCircleDetailBean.setCollected(1);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    collect.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().collect(mCircleDetailBean.getTid());
                mCircleDetailBean.setCollected(0);
            }
        });
    }

    private void clickReply() {
        // Posted through mHandler after 200 ms; showInput then checks that the activity is not
        // finishing.
        mHandler.sendEmptyMessageDelayed(SHOW_INPUT, 200);
    }

    /**
     * Message id only; other ids reach handleMessage and are ignored.
     */
    private static final int SHOW_INPUT = 12;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_INPUT:
                    showInput();
                    break;
            }
        }
    };

    private void showInput() {
        // Guards delayed calls that arrive after finish or before views are bound.
        if (isFinishing()) return;
        if (editPanelReplyEt == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        editPanelReplyEt.setFocusable(true);
        editPanelReplyEt.requestFocus();
        if (inputMethodManager != null) {
            // toggleSoftInput toggles: it shows the keyboard when hidden but hides it when it is
            // already shown.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 返回事件监听
     */
    @OnClick(R.id.rl_thread_detail_top)
    void clickBack() {
        finish();
    }

    @OnClick({R.id.rl_share, R.id.share})
    void clickShare() {
        // Sharing needs the loaded detail to build the share image.
        if (mCircleDetailBean == null) {
            return;
        }
        // Type 1 and mId identify this thread to the share dialog; results of third-party shares
        // return through onActivityResult.
        DialogManager.getInstance()
                .createShareDialog(mContext, mId, 1, createShareImageBean())
                .setSharedOperationListener(onSharedOperationListener).showShareDialog();
    }

    @SuppressLint("JavascriptInterface")
    private void setDescHtml(WebView webView, String data) {

        // Settings go first so the client, progress handling and bridge are in place before
        // loadUrl.
        initWebSettings(webView);
        WebViewClient webViewClient = new Reserved1WebViewClient();
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(webViewClient);
        } else {
            WebViewInstrumentation.setsetWebViewClient(webView, webViewClient);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WebViewInstrumentation.setProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
        // Exposes AndroidBridge to page scripts as the global object "Android".
        webView.addJavascriptInterface(new AndroidBridge(this), "Android");
        //判断网络问题
        if (!Util.isNetConnected(this)) {
            // Offline: only a toast is shown and the page stays blank.
            ToastUtil.showToast(this, "网络异常，请检查网络");
        } else {
            webView.loadUrl(data);
        }
    }

    @Instrumented
    private class Reserved1WebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // No scheme, e.g. a bare relative string: returning true cancels the navigation.
            if (TextUtils.isEmpty(uri.getScheme())) {
                return true;
            }
            if (!isPortalHost(uri)) {
                // Any non-portal URL that contains ".apk" anywhere counts as a download link.
                if (url.contains(".apk")) {
                    // Installs the download listener and returns the default result, letting the
                    // WebView continue the load so that onDownloadStart fires.
                    view.setDownloadListener(new DownloadListener() {
                        @Override
                        public void onDownloadStart(final String url, String s1, String s2, String s3, long l) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Without storage permission it only asks for it, with request
                                    // code 0, and does not start the download on this tap.
                                    if (ContextCompat.checkSelfPermission(Reserved1Activity.this, Manifest.permission
                                            .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat
                                                .requestPermissions(Reserved1Activity.this, new
                                                        String[]{Manifest.permission
                                                        .WRITE_EXTERNAL_STORAGE}, 0);
                                    } else {
                                        Downloader downloader = new Downloader(Reserved1Activity.this);
                                        ToastUtil.showToast(Reserved1Activity.this, "后台下载中...");
                                        // The URL is passed as both Downloader arguments.
                                        downloader.downloadAPK(url, url);
                                    }
                                }
                            });

                        }
                    });
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    // Other external links open in whatever app handles them, leaving this page in
                    // place.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }

            } else {
                // Portal links load in this same web view.
                view.loadUrl(url);
                return true;
            }
        }


        /**
         * Case-insensitive match on the exact domains or their subdomains: "M.Portal.Example" and
         * "a.portal-cn.example" match, "xportal.example" does not, and a URI with no host returns
         * false.
         */
        private boolean isPortalHost(Uri uri) {
            String host = uri.getHost();
            if (host == null) {
                return false;
            }
            host = host.toLowerCase(Locale.ROOT);
            return host.equals("portal.example") || host.endsWith(".portal.example")
                    || host.equals("portal-cn.example") || host.endsWith(".portal-cn.example");
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Allows network images after each page load.
            webView.getSettings().setBlockNetworkImage(false);
            WebViewInstrumentation.webViewPageFinished( Reserved1Activity.class ,webView);


        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            // Error callbacks pass the details to the monitoring agent; the two onReceivedError
            // overloads cover the request-based and the older code-based signatures.
            WebViewInstrumentation.onReceivedError(webView, webResourceRequest, webResourceError);
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            WebViewInstrumentation.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // WebViewClient's default cancels the load on an SSL error; the agent is only
            // informed.
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    private void initWebSettings(WebView webView) {
        // JavaScript is on, which the bridge needs, along with zoom, single-column layout, DOM
        // storage and databases.
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        //啟用支援縮放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setAppCacheEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//有缓存时优先使用缓存，否则从网络上取数据。
        webSettings.setDomStorageEnabled(true);

        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);

        // 设置 Application Caches 缓存目录
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        // getDir("cache") returns the app-private directory app_cache, creating it if needed.
        webSettings.setAppCachePath(appCachePath);
        // 5 * 1024 * 1024 = 5,242,880 bytes of application cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
        webSettings.setDatabaseEnabled(true);

        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21 and up: mixed HTTP content is allowed in compatibility mode; older versions
            // skip this.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDatabasePath(getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent event) {
        int tid = event.tid;
        if (mId == tid) {
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCircleTopThreadEvent event) {
        // Flips the top state in the thread's op string so later menus match: a top event calls
        // changeTop2CancelTop with false, an un-top event with true; an empty op is left as is.
        if (mCircleDetailBean != null) {
            String op = mCircleDetailBean.getOp();
            if (!TextUtils.isEmpty(op)) {
                if (event.isTop) {
                    op = PostManagerUtils.changeTop2CancelTop(op, false);
                } else {
                    op = PostManagerUtils.changeTop2CancelTop(op, true);
                }
                mCircleDetailBean.setOp(op);
            }
        }
        // Any open manager dialog is closed after the change.
        if (mManagerDialog != null) {
            mManagerDialog.dismiss();
        }
    }

    @Override
    public void onDialogDeleteSuccessListener(int type) {

    }

    @Override
    public void onDialogReplyClickListener(String commentUserName, int pid) {
        editPanelReplyEt.setHint("回复：" + commentUserName);
        showInput();
        mIsReplyComment = true;
        mPid = pid;
    }

    @Override
    public void onShowLoadingDialog() {
        showDialog();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissDialog();
    }


    /**
     * 删除评论成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentDeleteSuccessEvent event) {
        if (mReplyAdapter != null) {
            int pId = event.pId;
            List<ReplyCircleDetailBean> replyList = mReplyAdapter.getData();
            int size = replyList.size();
            for (int i = 0; i < size; i++) {
                ReplyCircleDetailBean replyCircleDetailBean = replyList.get(i);
                if (replyCircleDetailBean.getPid() == pId) {
                    mReplyAdapter.remove(i);
                    mReplyCount--;
                    tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply), mReplyCount));
                    break;

                }

            }
        }
    }


    @Instrumented
    private class AndroidBridge {
        private Context context;

        public AndroidBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void performProcess(String message) {
            try {
                JSONObject obj = new JSONObject(message);
                String method = obj.getString("method");
                if ("photoBrowser:".equals(method)) {
                    Object data = obj.getJSONObject("data");
                    String resultJson = (data instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) data) : data.toString());
                    ImagesBean bean = new Gson().fromJson(resultJson, ImagesBean.class);
                    DownLoadImgActivity.start(Reserved1Activity.this, bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Top part from the circle, content part from the thread's author and text; reads
     * mCircleDetailBean, so the detail must already be loaded.
     */
    private ShareImageBean createShareImageBean() {
        ShareImageBean shareImageBean = new ShareImageBean();
        shareImageBean.setTopLogoString(mCircleDetailBean.getCircle_logo());
        shareImageBean.setTopName(mCircleDetailBean.getCircle_name());
        shareImageBean.setTopDesc(mCircleDetailBean.getCircle_desc());
        shareImageBean.setContentLogoString(mCircleDetailBean.getAvatar());
        shareImageBean.setContentUserTitle(mCircleDetailBean.getUser_title());
        shareImageBean.setContentUserName(mCircleDetailBean.getUsername());
        shareImageBean.setContentTitle(mCircleDetailBean.getTitle());
        shareImageBean.setContentDesc(mCircleDetailBean.getSummary());
        shareImageBean.setContentUserName(mCircleDetailBean.getNickname());
        shareImageBean.setContentPublishTime(mCircleDetailBean.getPub_time());
        List<ShareImageBean.SimpleShareImageBean> imageList = new ArrayList<>();
        for (CircleDetailBean.ImageListBeanX imageListBeanX : mCircleDetailBean.getImage_list()) {
            ShareImageBean.SimpleShareImageBean imageBean = new ShareImageBean.SimpleShareImageBean();
            // Every entry gets the same type: 2 when the thread has a non-empty video URL,
            // otherwise 1.
            boolean isVideo = mCircleDetailBean.getVideo_info() != null && !TextUtils.isEmpty(mCircleDetailBean.getVideo_info().getVideo_url());
            imageBean.setType(isVideo ? 2 : 1);
            imageBean.setImageUrl(imageListBeanX.getImage_url());
            imageList.add(imageBean);
            // The check follows the add, so at most 9 images are kept: with 12, the loop stops
            // after the ninth.
            if (imageList.size() > 8) {
                break;
            }
        }
        shareImageBean.setImageList(imageList);
        shareImageBean.setType(1);

        return shareImageBean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only while the share dialog is showing: results go to the Tencent SDK for its share
        // type, or to the dialog's handler for SHARE_TO_WEIBO; other results only reach super.
        ShareDialog shareDialog = DialogManager.getInstance().getShareDialog();
        if (shareDialog != null && shareDialog.isShowing()) {
            if (shareDialog.getShareType() == Contacts.SHARE_TO_TENCENT) {
                Tencent.onActivityResultData(requestCode, resultCode, data, this);
            } else if (shareDialog.getShareType() == Contacts.SHARE_TO_WEIBO) {
                shareDialog.getWbShareHandler().doResultIntent(data, shareDialog);
            }
        }
    }


}
