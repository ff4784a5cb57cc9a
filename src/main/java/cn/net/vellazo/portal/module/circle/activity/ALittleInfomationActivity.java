/*
 * Shows one forum thread: the post body in a WebView, a paged reply list, related threads or an
 * ad, and like, collect, share and reply controls. initViews injects tid, then asks
 * PostDetailPresenter2 for the post and the first reply page. The presenter answers through
 * PostDetailView2 callbacks such as onPostLoaded and onRepliesLoaded, which bind the views. The
 * fields pageNo, orderBy, replyCount, replyingToReply and replyTargetPid carry state between those
 * callbacks and the click methods. EventBus events keep the post's op, deleted comments and
 * deleted threads in step, and onDestroy tears down the WebView, subscriptions, timeout and
 * pending handler messages.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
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
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.ad.AdViewHelper;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ImagesBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.eventbus.OnCircleTopThreadEvent;
import cn.net.vellazo.portal.eventbus.OnCommentDeleteSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.portal.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.portal.face.SmileyManager;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.adapter.RelatedThreadAdapter;
import cn.net.vellazo.portal.adapter.ReplyCircleAdapter;
import cn.net.vellazo.portal.presenter.PostDetailPresenter2;
import cn.net.vellazo.portal.presenter.PostDetailView2;
import cn.net.vellazo.portal.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.portal.module.dialog.DialogView;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.Downloader;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.PostManagerUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.SoftKeyBoardListener;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.MyWebView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.gyf.barlibrary.ImmersionBar;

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
import com.google.gson.Gson;

@Route(path = "/app/a_little_infomation")
public class ALittleInfomationActivity extends GfanBaseActivity<PostDetailView2, PostDetailPresenter2> implements PostDetailView2, DialogView {

    /**
     * Filled by the generated router injector from the Intent extra "tid". It stays at the int
     * default 0 when the extra is missing.
     */
    @Autowired
    int tid;
    TextView tvAsc;
    TextView tvDest;
    RelativeLayout rlTopic;
    TextView tvTopicName;
    Button gotoSee;
    TextView tvRecommend;
    LinearLayout llReply;
    LinearLayout llEmptyReply;
    RecyclerView recyclerView;
    LinearLayout llRelated;
    RecyclerView mRvRelated;
    ImageView ivIcon;
    ImageView ivReply;
    RelativeLayout mRlCommentTop;
    LikeButton like;
    TextView tvThreadDetail;
    TextView tvMessage;
    LikeButton collect;
    TextView tvReplyCount;
    TextView tvCircleName;
    TextView mReplyTv;
    EditText editPanelReplyEt;
    RelativeLayout mRlAdContainer;
    SmartRefreshLayout smartRefreshLayout;
    TextView tvLikeCount;
    AppBarLayout appBarLayout;
    FrameLayout flWebView;
    ProgressBar mProgressBar;
    /**
     * Reply sort order sent as order_by: 1 after clickAsc and 0 after clickDesc. It also decides
     * the first reply's tag in bindReplies.
     */
    private int orderBy = 1;
    /**
     * Next reply page to request. It is reset to 1 on forced reloads and advanced by one in
     * onRepliesLoaded after each page.
     */
    private int pageNo = 1;
    /**
     * Copy of tid taken in initViews. Every request and the delete-thread check use this value.
     */
    private int threadId;
    private PostBean post;
    /**
     * Count shown in tvReplyCount. It is seeded from the post and then changed locally when a
     * comment is posted or deleted.
     */
    private int replyCount;
    /**
     * Nested reply built in onReplyLoaded from the input text and appended under the target reply.
     */
    private ReplyCircleDetailBean.ReplyListBean replyDraft;
    /**
     * Top-level comment that onCommentPosted inserts at the head of the list; it is either the
     * server's object or one built locally.
     */
    private ReplyCircleDetailBean newReply = new ReplyCircleDetailBean();
    private MyWebView webView;
    /**
     * Taken from the is_show_circle extra and true when the extra is absent; false hides the
     * circle name.
     */
    private boolean showCircle;
    /**
     * Set by showDialog2 so that clickSend posts a nested reply to replyTargetPid. It is cleared
     * when the keyboard hides with an empty input.
     */
    private boolean replyingToReply = false;
    private int replyTargetPid;
    private ReplyCircleAdapter replyAdapter;
    private PostManagerDialog postManagerDialog;

    //显示键盘
    private void showInputMethod() {
        if (!isFinishing() && editPanelReplyEt != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            editPanelReplyEt.setFocusable(true);
            editPanelReplyEt.requestFocus();
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 12:
                    showInputMethod();
                    break;

                default:
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // only while this activity exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Only the hide callback acts. An empty input on hide resets the hint and leaves
     * reply-to-reply mode, so the next send is a top-level comment; typed text keeps the mode.
     */
    private void setupSoftKeyboardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                if (TextUtils.isEmpty(editPanelReplyEt.getText().toString())) {
                    editPanelReplyEt.setHint(getResources().getString(R.string.post_comment_hint));
                    replyingToReply = false;
                    editPanelReplyEt.clearFocus();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_a_little_infomation;
    }

    @Override
    protected PostDetailPresenter2 initPresenter() {
        return new PostDetailPresenter2(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must run before threadId is copied, or getData and the reply request would use
        // tid's default 0.
        ARouter.getInstance().inject(this);
        ImmersionBar configurator = ImmersionBar.with(mContext);
        configurator.statusBarDarkFont(true);
        configurator.init();
        enableSliding = true;
        threadId = tid;
        // Requests the post, then the first reply page sorted by orderBy. The answers come back
        // through onPostLoaded and onRepliesLoaded.
        getData();
        requestRepliesByOrder(true, orderBy);
        Intent intent = getIntent();
        if (intent != null) {
            showCircle = intent.getBooleanExtra("is_show_circle", true);
        }
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // Load-more keeps pageNo, so it fetches the page after the last one loaded.
        // Pull-to-refresh is disabled just above.
        smartRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> requestRepliesByOrder(false, orderBy));
        setupSoftKeyboardListener();

    }

    /**
     * Builds the comment shown when onCommentPosted receives a null reply. It uses the typed text,
     * a fixed time label, zero counts, and the current user's name (null when no user is logged
     * in) and stored portrait.
     */
    private void buildLocalReply(String comment) {
        newReply = new ReplyCircleDetailBean();
        newReply.setContent(comment);
        newReply.setPub_time("刚刚");
        newReply.setAdmire_count(0);
        newReply.setAdmired(0);

        String name = UserSession.getUser() != null ? UserSession.getUser().getName() : null;
        String portrait = Cfsp.getInstance().getString("portrait");
        newReply.setNickname(name);
        newReply.setAvatar(portrait);
        newReply.setReply_count(0);
    }

    private void showInputDelayed() {
        // Waits 200 ms before opening the keyboard by sending message 12 to handler.
        handler.sendEmptyMessageDelayed(12, 200);
    }

    private void loadRelatedThreads() {
        // The section stays hidden until onRelatedLoaded reports a non-empty list. The request
        // asks for the first 15 related threads with order 0.
        llRelated.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("order_by", 0);
        params.put("page_no", 1);
        params.put("page_size", 15);
        params.put("tid", threadId);
        mPresenter.loadRelatedThreads(params);
    }

    private void configWebSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);

        //渲染级别
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //允许JS弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //缓存
        webSettings.setAppCacheEnabled(true);
        // Serves cached pages even when they are stale, and goes to the network only when nothing
        // is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //开启DomStorage缓存
        webSettings.setDomStorageEnabled(true);
        //开启application Cache功能,
        webSettings.setAppCacheEnabled(true);
        // App-private directory for the application cache, capped below at 5 * 1024 * 1024 =
        // 5,242,880 bytes.
        final String cacheDirPath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(cacheDirPath);
        //cache so big
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
        //本地存储
        webSettings.setDatabaseEnabled(true);


        webSettings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, lets a secure page load insecure subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        String dir = this.getApplicationContext().getDir("db", 0).getPath();
        webSettings.setDatabasePath(dir);
    }

    @SuppressLint("JavascriptInterface")
    private void loadWebPage(WebView webView, String url) {
        configWebSettings(webView);
        webView.setWebViewClient(new ThreadWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress can arrive after the view is gone. A value of 100 hides the bar, and
                // any lower value shows it with that percentage.
                if (mProgressBar == null) {
                    return;
                }
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);         //设置加载完隐藏进度条
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        // Exposes ThreadJsBridge to page scripts as window.Android; its performProcess opens the
        // image browser.
        webView.addJavascriptInterface(new ThreadJsBridge(this), "Android");
        // Loads only when online. Offline, the WebView stays blank and a toast is shown instead.
        if (Util.isNetConnected(this)) {
            webView.loadUrl(url);
        } else {
            ToastUtil.showToast(this, "网络异常，请检查网络");
        }
    }

    @Override
    public void onPostNotFound() {

    }

    /**
     * The circle name is hidden when it is empty or when showCircle is false; tapping it opens the
     * circle. Only the first topic is shown, and a null or empty topic list hides both the
     * recommend source and the topic row.
     */
    private void bindCircleAndTopic(PostBean postBean) {
        final String circleName = postBean.getCircle_name();

        TextViewUtils.setTextViewGoneWhenTextEmpty(tvCircleName, circleName);

        if (showCircle) {
            tvCircleName.setText(postBean.getCircle_name());
            tvCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterUtils.getInstance().circleMain(postBean.getCircle_id());
                }
            });
        } else {
            tvCircleName.setVisibility(View.GONE);
        }
        final List<PostBean.TopicListBeanX> topicList = postBean.getTopic_list();
        if (topicList == null || topicList.size() <= 0) {
            tvRecommend.setVisibility(View.GONE);
            rlTopic.setVisibility(View.GONE);
        } else {
            tvRecommend.setText(postBean.getRecommend_source());
            final PostBean.TopicListBeanX x = topicList.get(0);
            tvTopicName.setText(x.getTopic_name());
            gotoSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterUtils.getInstance().gotoNewTopicPage(x.getTopic_id());
                }
            });
        }
    }

    /**
     * Used by the sort buttons; every parameter is sent as a string. For example, after clickDesc
     * it sends page "1", size "15" and order "0".
     */
    private void requestReplies(boolean forceReload, int orderBy) {
        if (forceReload) {
            pageNo = 1;
        }
        String tid = String.valueOf(threadId);
        String pageNo = String.valueOf(this.pageNo);
        String pageSize = String.valueOf(15);
        String orderBy1 = String.valueOf(orderBy);
        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        params.put("page_no", pageNo);
        params.put("page_size", pageSize);
        params.put("order_by", orderBy1);
        mPresenter.loadReplies(params);
    }

    /**
     * Used for the first load and for load-more. Page and size are sent as numbers, and the order
     * comes from the orderBy field rather than the parameter.
     */
    private void requestRepliesByOrder(boolean forceReload, int orderBy) {
        if (forceReload) {
            pageNo = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(threadId));
        params.put("page_no", pageNo);
        params.put("page_size", 15);
        params.put("order_by", this.orderBy);

        mPresenter.loadReplies(params);
    }

    private void bindPostDetail() {
        // Runs once the post arrives, and returns early when the result was null.
        if (post == null) {
            return;
        }
        View manager = findViewById(R.id.rl_circle_detail_manager);
        // The manager entry shows only when the post carries an op string. A new dialog is built
        // on each tap and kept so the top event can dismiss it.
        manager.setVisibility(TextUtils.isEmpty(post.getOp()) ? View.GONE : View.VISIBLE);
        manager.setOnClickListener(v -> {
            postManagerDialog = new PostManagerDialog(mContext, post.getOp(), post);
            postManagerDialog.show();
        });
        // An ad post fills the ad container and skips related threads; any other post requests
        // related threads instead.
        final boolean is_ad = post.getIs_ad() == 1;

        //广告页

        if (is_ad) {
            llRelated.setVisibility(View.GONE);
            mRlAdContainer.setVisibility(View.VISIBLE);
            AdViewHelper.fillAdView(this, post.getAd_info(), mRlAdContainer);
        } else {
            loadRelatedThreads();
            mRlAdContainer.setVisibility(View.GONE);
        }

        //圈子与话题
        bindCircleAndTopic(post);
        //头像
        String portrait = post.getCurr_avatar();
        // Falls back to the stored portrait when the post has no current avatar.
        String avatar = TextUtils.isEmpty(portrait) ? Cfsp.getInstance().getString("portrait") : portrait;
        GlideImageLoader2.loadCircleImage(mContext, avatar, ivIcon, false);
        post.getReply_count();
        replyCount = post.getReply_count();
        tvReplyCount.setText(String.format(getResources().getString(R.string.post_reply_count), replyCount));
        tvMessage.setText(String.valueOf(post.getReply_count()));
        post.getTopic_list();
        // Zero replies shows the empty state and disables load-more. Any other count shows the
        // list and the sort bar.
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
        // A new WebView is created here and added to flWebView; onDestroy removes and destroys it.
        webView = new MyWebView(ALittleInfomationActivity.this) {
            @Override
            protected void onSizeChanged(int newWidth, int newHeight, int oldWidth,
                                         int oldHeight) {
                super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
            }
        };
        post.getReply_count();
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        flWebView.addView(webView);
        // WebView timers are process-wide, so they are resumed before loading to let page scripts
        // run.
        webView.resumeTimers();
        loadWebPage(webView, post.getUrl());
        //论坛身份
        post.getUser_title();

        // A count of 0 or less shows 0, and a count above 1001 shows the server's text. For
        // example, 1002 shows admire_count_text while 1001 shows "1001".
        if (post.getAdmire_count() <= 0) {
            tvLikeCount.setText(String.valueOf(0));
        } else {
            if (post.getAdmire_count() > 1001) {
                tvLikeCount.setText(post.getAdmire_count_text());
            } else {
                tvLikeCount.setText(String.valueOf(post.getAdmire_count()));
            }
        }
        like.setLiked(post.getAdmired() == 1);
        // Logged-out taps undo the toggle and open login. Otherwise LikeManager is called, an
        // OnThreadLikeEvent informs other screens, and the local count moves by one and is redrawn
        // with the same display rule.
        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    like.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    LikeManager.getInstance().like(post.getTid());
                    EventBus.getDefault().post(new OnThreadLikeEvent(post.getTid(), true));
                    int count = post.getAdmire_count();
                    post.setAdmire_count(count + 1);
                    // Liking also clears the trampled flag.
                    post.setTrampled(0);
                    post.setAdmired(1);
                    if (post.getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else {
                        if (post.getAdmire_count() > 1001) {
                            tvLikeCount.setText(post.getAdmire_count_text());
                        } else {
                            tvLikeCount.setText(String.valueOf(post.getAdmire_count()));
                        }
                    }
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    like.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    LikeManager.getInstance().like(post.getTid());
                    EventBus.getDefault().post(new OnThreadLikeEvent(post.getTid(), false));
                    int count = post.getAdmire_count();
                    post.setAdmire_count(count - 1);
                    if (post.getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else {
                        if (post.getAdmire_count() > 1001) {
                            tvLikeCount.setText(post.getAdmire_count_text());
                        } else {
                            tvLikeCount.setText(String.valueOf(post.getAdmire_count()));
                        }
                    }
                    post.setAdmired(0);
                }
            }

        });

        // Both open the keyboard after the 200 ms delay.
        ivReply.setOnClickListener(view -> showInputDelayed());
        tvReplyCount.setOnClickListener(view -> showInputDelayed());

        // Uses the same login guard as like. After calling LikeManager, collected is set locally
        // to 1 on collect and 0 on uncollect.
        collect.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    collect.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    LikeManager.getInstance().collect(post.getTid());
                    post.setCollected(1);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    collect.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    LikeManager.getInstance().collect(post.getTid());
                    post.setCollected(0);
                }
            }
        });
    }

    /**
     * Fewer than 15 items means the last page, so load-more is disabled; 14 items stops paging,
     * while exactly 15 allows another request. A refresh tags the first item 1 in ascending order
     * and 0 otherwise, then creates the adapter or replaces its data. A later page is appended
     * instead.
     */
    private void bindReplies(List<ReplyCircleDetailBean> data, boolean isRefresh) {
        smartRefreshLayout.finishLoadMore();
        if (data.size() < 15) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        if (isRefresh) {
            if (replyAdapter == null) {
                if (Utils.checkListNotNull(data)) {
                    if (orderBy == 1) {
                        data.get(0).setTag(1);
                    } else {
                        data.get(0).setTag(0);
                    }
                }
                replyAdapter = new ReplyCircleAdapter(R.layout.item_comment_item, data, threadId);
                replyAdapter.setCommentListener(this);
                recyclerView.setAdapter(replyAdapter);
            } else {
                if (Utils.checkListNotNull(data)) {
                    if (orderBy == 1) {
                        data.get(0).setTag(1);
                    } else {
                        data.get(0).setTag(0);
                    }
                }
                replyAdapter.setNewData(data);
            }
        } else {
            replyAdapter.addData(data);
        }
    }

    @Override
    protected void onPause() {
        // Pauses WebView timers while the screen is away; onResume restarts them.
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
        }
    }


    @Override
    public void showLoading2() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onPostFail(String msg) {
        showError();
    }

    @Override
    public void onRepliesLoaded(BaseResponse<List<ReplyCircleDetailBean>> response) {
        smartRefreshLayout.finishLoadMore();
        dismissDialog();
        int pageNo = this.pageNo;
        List<ReplyCircleDetailBean> data = response.getResult();
        if (pageNo == 1) {
            bindReplies(data, true);
        } else {
            bindReplies(data, false);
        }
        this.pageNo += 1;
    }

    @Override
    public void onRepliesFail(String msg) {
        // pageNo is left unchanged, so the next load-more retries the same page.
        smartRefreshLayout.finishLoadMore();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onRelatedLoaded(BaseResponse<List<PostBean.RelatedThreadListBean>> response) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRelated.setLayoutManager(layoutManager);
        RelatedThreadAdapter adapter = new RelatedThreadAdapter(R.layout.item_related_thread, response.getResult());
        mRvRelated.setAdapter(adapter);
        if (response.getResult() != null && response.getResult().size() > 0) {
            llRelated.setVisibility(View.VISIBLE);
        } else {
            llRelated.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRelatedFail(String msg) {

    }

    @Override
    public void onReplyFail(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onCommentPosted(ReplyCircleDetailBean reply) {
        dismissDialog();
        // The local comment must be built from the input before the input is cleared below, so the
        // order of these steps matters.
        if (reply != null) {
            newReply = reply;
        } else {
            buildLocalReply(editPanelReplyEt.getText().toString());
        }
        editPanelReplyEt.setText(null);
        ToastUtil.showToast(mContext, "评论成功");
        // Counts and empty-state views are updated as if the list had one more reply. The adapter
        // is created here if no reply page has bound one yet.
        replyCount++;
        tvReplyCount.setText(String.format(mContext.getString(R.string.post_reply_count), replyCount));
        llEmptyReply.setVisibility(View.GONE);
        mRlCommentTop.setVisibility(View.VISIBLE);
        llReply.setVisibility(View.VISIBLE);
        smartRefreshLayout.setEnableLoadMore(true);
        showCompleted();
        if (replyAdapter == null) {
            replyAdapter = new ReplyCircleAdapter(R.layout.item_comment_item, new ArrayList<>(), threadId);
            replyAdapter.setCommentListener(this);
            recyclerView.setAdapter(replyAdapter);
        }
        // New comments always go to position 0, whatever the sort order.
        replyAdapter.addData(0, newReply);
        int count = post.getReply_count();
        post.setReply_count(count + 1);
        tvMessage.setText(String.valueOf(post.getReply_count()));
        // Tells other screens that this thread gained one comment.
        EventBus.getDefault().post(new OnCommentSuccessEvent(threadId, 1));
    }

    @Override
    public void onCommentFail(String msg) {
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showDialog2(String nick, String content, int pid) {
        // setHtmlText is used only to capture the styled content; it has to happen first because
        // the next setText replaces it. The view then shows the reply hint formatted with nick,
        // followed by the content with smileys replaced.
        TextViewUtils.setHtmlText(mContext, mReplyTv, content);
        CharSequence contentCs = mReplyTv.getText();
        String title = getResources().getString(R.string.reply_hint, nick, "");
        mReplyTv.setText(Html.fromHtml(title));
        mReplyTv.append(SmileyManager.getInstance().replaceSmileys(contentCs));
        mReplyTv.setVisibility(View.VISIBLE);
        showInputMethod();
        // Switches clickSend to the nested-reply path for pid.
        replyingToReply = true;
        replyTargetPid = pid;

    }

    @Override
    public void onReplyLoaded(ReplyCircleDetailBean base) {
        dismissDialog();
        // Reads the input into replyDraft before clearing it. Then it finds the first top-level
        // reply whose pid equals replyTargetPid, appends the draft to that reply's nested list
        // (creating the list when null) and redraws only that row. If nothing matches, the list is
        // unchanged.
        replyDraft = new ReplyCircleDetailBean.ReplyListBean();
        String portrait = Cfsp.getInstance().getString("portrait");
        UserBean user = UserSession.getUser();
        if (user != null) {
            replyDraft.setUsername(user.getUsername());
            replyDraft.setNickname(user.getName());
            replyDraft.setUid(user.getId());
        }
        replyDraft.setContent(editPanelReplyEt.getText().toString());
        replyDraft.setAvatar(portrait);

        editPanelReplyEt.setText(null);
        editPanelReplyEt.setHint(getResources().getString(R.string.post_comment_hint));

        List<ReplyCircleDetailBean> replies = replyAdapter.getData();
        int count = replies.size();
        for (int i = 0; i < count; i++) {
            ReplyCircleDetailBean reply = replies.get(i);
            if (reply.getPid() == replyTargetPid) {
                List<ReplyCircleDetailBean.ReplyListBean> replyList = reply.getReply_list();
                if (replyList != null) {
                    replyList.add(replyDraft);
                } else {
                    replyList = new ArrayList<>();
                    replyList.add(replyDraft);
                    reply.setReply_list(replyList);
                }
                replyAdapter.notifyItemChanged(i);

                break;
            }
        }
    }

    void clickBack() {
        finish();
    }

    @Override
    public void showToast(int stringRes) {

    }


    void clickCircle() {
        if (post != null) {
            RouterUtils.getInstance().circleMain(post.getCircle_id());
        }
    }

    void clickSend() {
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
        } else {
            Editable editable = editPanelReplyEt.getText();
            // Requires at least three characters, so "ab" is rejected and "abc" is sent.
            if (TextUtils.isEmpty(editable) || editable.length() <= 2) {
                ToastUtil.showToast(this, "最少输入三个字~");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("tid", String.valueOf(threadId));
            params.put("content", editPanelReplyEt.getText().toString());
            // replyingToReply chooses between loadReply with pid and submitComment. The loading
            // dialog shown below is dismissed by the matching success or failure callback.
            if (replyingToReply) {
                params.put("pid", String.valueOf(replyTargetPid));
                mPresenter.loadReply(params);
            } else {
                mPresenter.submitComment(params);
            }
            showDialog();
        }
    }

    void clickAsc() {
        // Highlights ascending, sets orderBy to 1 and reloads from page 1; onRepliesLoaded
        // dismisses the dialog.
        tvAsc.setBackgroundResource(R.drawable.big_shape);
        tvDest.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.C2));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.C5));
        orderBy = 1;
        requestReplies(true, orderBy);
        showDialog();
    }

    void clickDesc() {
        // Highlights descending, sets orderBy to 0 and reloads from page 1.
        tvDest.setBackgroundResource(R.drawable.big_shape);
        tvAsc.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.C5));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.C2));
        orderBy = 0;
        requestReplies(true, orderBy);
        showDialog();
    }

    void clickShare() {
        ShareDispatcher.sharePost(post, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    @Override
    public void onPostLoaded(BaseResponse<PostBean> response) {
        // Stores the post before binding it. startTimeout here is paired with closeTimeout in
        // onDestroy.
        showCompleted();
        post = response.getResult();
        bindPostDetail();
        startTimeout(threadId);
    }

    @Override
    public void getData() {
        super.getData();
        // Requests the post with page_size "0" and the thread id, both sent as strings.
        Map<String, String> params = new HashMap<>();
        String pageSize = String.valueOf(0);
        params.put("page_size", pageSize);
        String id = String.valueOf(threadId);
        params.put("tid", id);
        mPresenter.loadPost(params);
    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from its parent before destroying it. Afterwards it unregisters
        // from EventBus, closes the timeout and drops any pending keyboard message, so
        // showInputMethod cannot run later.
        if (webView != null) {
            flWebView.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        closeTimeout();
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCircleTopThreadEvent event) {
        // Flips the top or cancel-top entry in op through PostManagerUtils using the negated isTop
        // flag. It also closes the manager dialog if one was opened.
        if (post != null) {
            String op = post.getOp();
            if (!TextUtils.isEmpty(op)) {
                op = PostManagerUtils.changeTop2CancelTop(op, !event.isTop);
                post.setOp(op);
            }
        }
        if (postManagerDialog != null) {
            postManagerDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentDeleteSuccessEvent event) {
        // Removes the first top-level reply whose pid matches and lowers the shown count by one.
        // Nested replies are not searched.
        int pId = event.pId;
        if (replyAdapter != null) {
            List<ReplyCircleDetailBean> replyBeans = replyAdapter.getData();
            int size = replyBeans.size();
            for (int i = 0; i < size; i++) {
                ReplyCircleDetailBean reply = replyBeans.get(i);
                if (reply.getPid() == pId) {
                    replyAdapter.remove(i);
                    replyCount--;
                    tvReplyCount.setText(String.format(mContext.getString(R.string.post_reply_count), replyCount));
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent event) {
        int tid = event.tid;
        // Closes this screen when the deleted thread is the one shown.
        if (threadId == tid) {
            finish();
        }
    }

    private class ThreadWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Makes sure network images are unblocked once the page finishes.
            webView.getSettings().setBlockNetworkImage(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // URLs without a scheme are swallowed, and hosts accepted by isGfanHost load in this
            // WebView. URLs containing ".apk" get a download listener and fall through to the
            // default, so the WebView handles them itself. Anything else goes to an ACTION_VIEW
            // intent, and a missing handler is only logged.
            Uri uri = Uri.parse(url);
            if (TextUtils.isEmpty(uri.getScheme())) {
                return true;
            } else if (isGfanHost(uri)) {
                webView.loadUrl(url);
                return true;
            } else if (url.contains(".apk")) {
                webView.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> runOnUiThread(() -> {
                    // Without storage permission, the permission is requested with code 0 and this
                    // download does not start. With permission, Downloader fetches the file in the
                    // background.
                    if (ContextCompat.checkSelfPermission(ALittleInfomationActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ALittleInfomationActivity.this, new String[]{
                                "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    } else {
                        Downloader downloadProcess = new Downloader(ALittleInfomationActivity.this);
                        ToastUtil.showToast(ALittleInfomationActivity.this, "后台下载中...");
                        downloadProcess.downloadAPK(url1, url1);
                    }
                }));
                return super.shouldOverrideUrlLoading(webView, url);

            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        }

        private boolean isGfanHost(Uri uri) {
            // Lowercases the host and accepts an exact match or a real subdomain of the two listed
            // domains. A host that ends with the domain text but lacks the dot before it is
            // rejected, as is a URI with no host.
            String host = uri.getHost();
            if (host == null) {
                return false;
            }
            host = host.toLowerCase(Locale.ROOT);
            return host.equals("gfan.com") || host.endsWith(".gfan.com")
                    || host.equals("vellazo.net.cn") || host.endsWith(".vellazo.net.cn");
        }
    }

    /**
     * Object registered under the name Android; the context argument is not kept.
     */
    private class ThreadJsBridge {
        public ThreadJsBridge(Context context) {
        }

        @JavascriptInterface
        public void performProcess(String json) {
            // Expects JSON with a "method" key, and only "photoBrowser:" (colon included) is
            // handled: its "data" becomes an ImagesBean via Gson and opens DownLoadImgActivity.
            // Malformed JSON or a missing key throws JSONException, which is caught and logged.
            try {
                JSONObject jsonObject = new JSONObject(json);
                String key = jsonObject.getString("method");
                if ("photoBrowser:".equals(key)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String imgStr = data.toString();
                    ImagesBean imagesBean = new Gson().fromJson(imgStr, ImagesBean.class);
                    DownLoadImgActivity.start(ALittleInfomationActivity.this, imagesBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
