/*
 * Shows one rich-text thread: the post body, the author, like, collect and follow controls,
 * related threads and a paged list of replies, with a bottom input for commenting with emoji and
 * images. initViews works out the thread id from the router extra, which a deep-link query
 * parameter can override, then asks PostDetailPresenter2 for the post and the first page of
 * replies. The presenter answers through the PostDetailView2 callbacks, and onPostLoaded passes
 * the post to bindPostDetail, which sets up every control. pageNo, orderBy and replyCount are
 * shared by the load calls, their callbacks and the EventBus handlers, which keeps the reply list
 * and its counter in step. A send runs clickSend, then an optional image upload, then sendReply,
 * and ends in onCommentPosted or onReplyLoaded depending on isReplyTargeted.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.ad.AdViewHelper;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.api.FileUploader;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ImagesBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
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
import cn.net.vellazo.portal.adapter.RelatedThreadAdapter;
import cn.net.vellazo.portal.adapter.ReplyCircleAdapter;
import cn.net.vellazo.portal.callback.ErrorFinishCallback;
import cn.net.vellazo.portal.callback.ValueCallback;
import cn.net.vellazo.portal.presenter.PostDetailPresenter2;
import cn.net.vellazo.portal.presenter.PostDetailView2;
import cn.net.vellazo.portal.rich.adapter.FileItemDelegate;
import cn.net.vellazo.portal.rich.adapter.GifItemDelegate;
import cn.net.vellazo.portal.rich.adapter.HtmlTextItemDelegate;
import cn.net.vellazo.portal.rich.adapter.RichImageAdapter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.portal.module.dialog.DialogView;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.PostManagerUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.SoftKeyBoardListener;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.loading.LoadingDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable at "/app/rich_text_detail". ValueCallback and ErrorFinishCallback let LikeManager
 * report follow and cancel-follow results back through onValue, onStart2 and onFinish.
 */
@Route(path = "/app/rich_text_detail")
public class RichTextDetailActivity extends GfanBaseActivity<PostDetailView2, PostDetailPresenter2>
        implements PostDetailView2, DialogView, ValueCallback, ErrorFinishCallback {
    View rootView;
    Button gotoSee;
    LinearLayout llRelated;
    RecyclerView mRvRelated;
    RelativeLayout rlTopic;
    TextView tvRecommend;
    TextView tvTopicName;
    TextView mReplyTv;
    RecyclerView recyclerView;

    TextView tvUserName;
    TextView tvUserTitle;
    ImageView ivUserIcon;
    TextView tvDest;
    TextView tvAsc;
    TextView tvNameTitle;
    TextView tvAttention;
    LikeButton like;
    LikeButton collect;

    TextView tvCircleName;
    RelativeLayout llPostReply;
    ImageView ivReply;
    TextView tvMessage;
    TextView tvPublishTime;
    TextView tvUserLabel;
    LinearLayout llEmptyReply;
    LinearLayout llReply;
    TextView tvReplyCount;
    TextView tvLikeCount;
    TextView mTvCollect;
    RecyclerView mRichTextRecyclerView;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Renders post.getContent_list(). It is created with no data in initViews and filled by
     * bindPostDetail.
     */
    private JacenRecyclerViewAdapter<RichVo> richTextAdapter;
    /**
     * Thread id sent as "tid" in every request; it is copied from threadIdExtra in initViews after
     * any deep-link override.
     */
    private int threadId;
    /**
     * Reply sort sent as order_by: 1 by default and after clickAsc, 0 after clickDesc. bindReplies
     * also uses it to choose the tag on the first reply.
     */
    private int orderBy = 1;
    /**
     * Next reply page to request. It is reset to 1 for a clean load and incremented in
     * onRepliesLoaded after every response, so a value of 1 at response time means the list is
     * replaced rather than appended.
     */
    private int pageNo = 1;
    /**
     * Null until onPostLoaded; the listeners set in bindPostDetail and the follow callbacks read
     * and update this same object.
     */
    private PostBean post;
    private ReplyCircleAdapter replyAdapter;
    /**
     * The reply inserted at the top of the list after a successful comment; onCommentPosted
     * replaces it with the server bean or rebuilds it locally.
     */
    private ReplyCircleDetailBean replyDetail = new ReplyCircleDetailBean();
    /**
     * Read from the "is_goto_comment" extra; when true, bindPostDetail collapses the app bar so
     * the replies come into view.
     */
    private boolean gotoComment = false;

    //底部commentView
    ConstraintLayout mRlInput;
    RelativeLayout mRlCommentTop;
    RelativeLayout mRlTopInfo;
    RelativeLayout mRlContentDelete;
    RelativeLayout mRlAdContainer;
    ImageView mIvTopUserIcon;
    TextView mTvTopName;
    TextView mTvTopAttention;
    ImageView mIvTopLogo;
    LinearLayout mLlInputPlace;
    ImageView mIvTopShare;

    View mViewInput;                                            //从input弹出后点击空白区域的view
    private View faceView;                                      //底部表情盘的view
    ViewStub mFaceViewStub;                                     //表情桌面view的vs
    ImageView mFaceIv;                                          //表情按钮
    ImageView mFaceImageIv;
    ImageView mFaceAtIv;
    RecyclerView mFaceImageRecyclerView;
    EditText editPanelReplyEt;
    LoadingDialog loadingDialog;
    /**
     * Displayed reply total. It is seeded from post.getReply_count() and then changed locally on
     * comment success and on deletion events, without reloading.
     */
    private int replyCount;
    private Resources resources;
    private ReplyCircleDetailBean.ReplyListBean newReply;
    private PostManagerDialog postManagerDialog;
    /**
     * Read from the "is_show_circle" extra with a default of true; when false, bindCircleAndTopic
     * hides the circle name.
     */
    private boolean showCircle;
    /**
     * Set by showDialog2 and cleared on reply or comment success; when true, sendReply adds a
     * "pid" and calls loadReply instead of submitComment.
     */
    private boolean isReplyTargeted = false;
    private int replyPid;                           //被回复评论的pid
    /**
     * Emoji and image panel bound to the reply box; clickSend, the success callbacks and
     * onActivityResult use it for picked images.
     */
    private EmojiPanelHelper facePanel;
    AppBarLayout appBarLayout;
    /**
     * Both references point at this activity and are handed to LikeManager; a WeakReference does
     * not keep the activity reachable once it is gone.
     */
    private WeakReference<ValueCallback> followViewRef;
    WeakReference<ErrorFinishCallback> cancelFollowViewRef;

    /**
     * Builds a placeholder for a just-posted comment when the server returns no bean. It uses the
     * typed text, "刚刚" as publish time, zero like and reply counts, the session user's name (null
     * when there is no user) and the avatar cached under "portrait". It writes into the current
     * replyDetail, so onCommentPosted assigns a fresh bean first to avoid changing one already
     * shown in the adapter.
     */
    private void buildLocalReply(String content) {
        replyDetail.setContent(content);
        replyDetail.setPub_time("刚刚");
        replyDetail.setAdmire_count(0);
        replyDetail.setAdmired(0);
        String name = UserSession.getUser() != null ? UserSession.getUser().getName() : null;
        String avatar = Cfsp.getInstance().getString("portrait");
        replyDetail.setNickname(name);
        replyDetail.setAvatar(avatar);
        replyDetail.setReply_count(0);
    }

    /**
     * 弹出输入界面
     */
    private void showInputDelayed() {
        // Message 12 is handled by handler, which calls showInput 200 ms later, after the current
        // click has finished.
        handler.sendEmptyMessageDelayed(12, 200L);
    }

    private void bindCircleAndTopic(final PostBean postBean) {
        String circleName = postBean.getCircle_name();
        TextViewUtils.setTextViewGoneWhenTextEmpty(tvCircleName, circleName);


        // When showCircle is false the name is hidden even if it has text; when true, a click
        // opens that circle's main page by circle_id.
        if (showCircle) {
            tvCircleName.setText(postBean.getCircle_name());
            tvCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().circleMain(postBean.getCircle_id());
                }
            });
        } else {
            tvCircleName.setVisibility(View.GONE);
        }

        List<PostBean.TopicListBeanX> topicList = postBean.getTopic_list();
        // Only the first topic is shown and linked; for a null or empty list, both the recommend
        // source and the topic row are hidden.
        if (topicList != null && topicList.size() > 0) {
            tvRecommend.setText(postBean.getRecommend_source());
            final PostBean.TopicListBeanX topicListBeanX = topicList.get(0);
            tvTopicName.setText(topicListBeanX.getTopic_name());
            gotoSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoNewTopicPage(topicListBeanX.getTopic_id());
                }
            });
        } else {
            tvRecommend.setVisibility(View.GONE);
            rlTopic.setVisibility(View.GONE);
        }
    }

    @Override
    public void getData() {
        // Asks for the post with page_size "0" and the current tid; the answer arrives in
        // onPostLoaded, onPostFail or onPostNotFound.
        super.getData();

        Map<String, String> params = new HashMap<>();
        params.put("page_size", String.valueOf(0));
        params.put("tid", String.valueOf(threadId));
        mPresenter.loadPost(params);
    }

    /**
     * Requests a page of 15 replies with every value as a String; a clean load resets pageNo to 1,
     * so onRepliesLoaded replaces the list. Used by the two sort tabs.
     */
    private void loadReplies(boolean clean, int orderBy) {
        if (clean) {
            pageNo = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(threadId));
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(15));
        params.put("order_by", String.valueOf(orderBy));
        mPresenter.loadReplies(params);
    }

    /**
     * Builds the same request as loadReplies, but page_no, page_size and order_by go as Integers
     * and the sort comes from the orderBy field. Used for the first load and for load-more.
     */
    private void loadRepliesByOrder(boolean clean, int order) {
        if (clean) {
            pageNo = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(threadId));
        params.put("page_no", pageNo);
        params.put("page_size", 15);
        params.put("order_by", orderBy);
        mPresenter.loadReplies(params);
    }

    /**
     * Hides the related section until onRelatedLoaded shows it for a non-empty result. It asks for
     * the first 15 related threads of threadIdExtra, which equals threadId once initViews has run.
     */
    private void loadRelated() {
        llRelated.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("order_by", 0);
        params.put("page_no", 1);
        params.put("page_size", 15);
        params.put("tid", threadIdExtra);
        mPresenter.loadRelatedThreads(params);
    }

    private void bindReplies(List<ReplyCircleDetailBean> list, boolean refresh) {
        // Load-more stays on only after a full page. Example: pages of 15 and then 3 replies; the
        // second response turns load-more off.
        smartRefreshLayout.finishLoadMore();
        if (list.size() < 15) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        //刷新
        if (refresh) {
            // The first refresh creates the adapter, with this activity as comment listener; later
            // refreshes swap the data. In both cases the first reply is tagged 1 when orderBy is 1
            // and 0 otherwise.
            if (replyAdapter == null) {
                if (Utils.checkListNotNull(list)) {
                    if (orderBy == 1) {
                        list.get(0).setTag(1);
                    } else {
                        list.get(0).setTag(0);
                    }
                }
                replyAdapter = new ReplyCircleAdapter(R.layout.lay_list_relply_circle, list, threadId);
                replyAdapter.setCommentListener(this);
                recyclerView.setAdapter(replyAdapter);
            } else {
                if (Utils.checkListNotNull(list)) {
                    if (orderBy == 1) {
                        list.get(0).setTag(1);
                    } else {
                        list.get(0).setTag(0);
                    }
                }
                replyAdapter.setNewData(list);
            }

        } else {
            // Pages after the first append; this needs the adapter created by an earlier page-1
            // response.
            replyAdapter.addData(list);
        }
    }

    /**
     * Highlights the ascending tab, sets orderBy to 1 and reloads from page 1 behind a loading
     * dialog, which onRepliesLoaded dismisses.
     */
    void clickAsc() {
        tvAsc.setBackgroundResource(R.drawable.bg_solid_243e5599_corner);
        tvDest.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.sort_unselected));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.sort_selected));
        orderBy = 1;

        loadReplies(true, orderBy);
        showDialog();
    }

    /**
     * Mirror of clickAsc for descending order: orderBy becomes 0 and the list reloads from page 1.
     */
    void clickDesc() {
        tvDest.setBackgroundResource(R.drawable.bg_solid_243e5599_corner);
        tvAsc.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.sort_selected));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.sort_unselected));
        orderBy = 0;

        loadReplies(true, orderBy);
        showDialog();
    }

    void clickFinish() {
        finish();
    }

    void clickBack() {
        finish();
    }

    void empty() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentDeleteSuccessEvent event) {
        int replyPid = event.pId;
        if (replyAdapter != null) {
            List<ReplyCircleDetailBean> list = replyAdapter.getData();
            for (int i = 0, sz = list.size(); i < sz; i++) {
                ReplyCircleDetailBean bean = list.get(i);
                if (bean.getPid() == replyPid) {
                    replyAdapter.remove(i);
                    replyCount--;
                    tvReplyCount.setText(String.format(mContext.getString(R.string.reply_count), replyCount));
                    break;
                }
            }
        }
    }

    /**
     * 处理内容被删除的问题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent event) {
        int tid = event.tid;
        // Only closes when the deleted thread is the one being shown.
        if (threadId == tid) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCircleTopThreadEvent event) {
        // Flips the top or cancel-top entry in the options string, passing !event.isTop, so the
        // next PostManagerDialog built from post.getOp() offers the opposite action. The open
        // dialog still holds the old options, so it is dismissed.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_text_detail;
    }

    @Override
    protected PostDetailPresenter2 initPresenter() {
        return new PostDetailPresenter2(this);
    }

    // 用于接收路由传递的参数
    @Autowired(name = "thread_id")
    int threadIdExtra;

    @Override
    protected void initViews() {
        super.initViews();
        // Fills threadIdExtra from the "thread_id" extra through the generated injector. This must
        // run before the deep-link check and before threadId is copied, because the requests below
        // read threadId.
        ARouter.getInstance().inject(this);
        initShareResult();

        com.gyf.barlibrary.ImmersionBar statusBar = com.gyf.barlibrary.ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        enableSliding = true;

        // 从package deeplink跳过来
        Intent intent = getIntent();
        Uri data = intent.getData();
        String dataString = intent.getDataString();
        // For a deep link whose data string contains "url", the "url" query parameter, parsed as
        // an int, replaces the routed thread id when it parses.
        if (data != null && !TextUtils.isEmpty(dataString) && dataString.contains("url")) {
            try {
                threadIdExtra = Integer.parseInt(data.getQueryParameter("url"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // getData and loadRepliesByOrder must come after this line, since both send threadId as
        // "tid".
        threadId = threadIdExtra;
        getData();

        // The first page uses the default orderBy of 1.
        loadRepliesByOrder(true, orderBy);

        Intent transIntent = getIntent();
        if (transIntent != null) {
            // With no extras, the circle name is shown and the app bar is not collapsed.
            showCircle = transIntent.getBooleanExtra("is_show_circle", true);
            gotoComment = transIntent.getBooleanExtra("is_goto_comment", false);
        }
        resources = getResources();
        mViewInput.setVisibility(View.INVISIBLE);
        // Pull-to-refresh is off; only load-more is used, switched on and off by bindPostDetail
        // and bindReplies.
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        //上拉加载更多
        smartRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> {
            //加载下一页
            loadRepliesByOrder(false, orderBy);
        });

        //监听软键盘弹出和关闭
        initKeyboardListener();

        ScreenTools.dip2px(this, 48);

        //监听底部编辑框
        editPanelReplyEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        //初始化表情
        facePanel = new EmojiPanelHelper(this, rootView, editPanelReplyEt, mFaceImageIv, mFaceAtIv,
                mFaceImageRecyclerView);
        loadingDialog = new LoadingDialog(this);
        // Cancelling the loading dialog also calls facePanel.release().
        loadingDialog.setOnCancelAction(() -> facePanel.release());

        HtmlTextItemDelegate htmlTextItemDelegate = new HtmlTextItemDelegate();
        GifItemDelegate gifItemDelegate = new GifItemDelegate();
        RichImageAdapter imageItemDelegate = new RichImageAdapter();
        FileItemDelegate fileItemDelegate = new FileItemDelegate();

        mRichTextRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRichTextRecyclerView.setNestedScrollingEnabled(false);
        // The four type codes are paired, in order, with the four delegates passed after them.
        int[] types = new int[]{0, 1, 2, 4};
        richTextAdapter = new JacenRecyclerViewAdapter<RichVo>(this, null, types, htmlTextItemDelegate,
                gifItemDelegate, imageItemDelegate, fileItemDelegate);
        mRichTextRecyclerView.setAdapter(richTextAdapter);
        richTextAdapter.setClickListener((com.iswsc.jacenrecyclerviewadapter.OnItemClickListener) (view, position) -> {
            RichVo richVo = richTextAdapter.getData(position);
            LogUtil.i("RichTextDetail", "richVo = " + richVo);
            // Type 1 opens an image gallery, type 2 plays att_url as a video, and type 4 downloads
            // the attachment with its name and size. Any other type does nothing.
            switch (richVo.getType()) {
                case 1:
                    List<String> urls = new ArrayList<>();
                    ImagesBean bean = new ImagesBean();
                    // Collects every type-1 url and records the clicked one's index among them.
                    // Example: types [0,1,0,1,1] with a click at position 3 give urls from
                    // positions 1, 3 and 4, and index 1.
                    for (int j = 0; j < richTextAdapter.getItemCount(); j++) {
                        if (richTextAdapter.getData(j).getType() == 1) {
                            urls.add(richTextAdapter.getData(j).getImage_url());

                            if (position == j) {
                                bean.setIndex(urls.size() - 1);
                            }
                        }
                        bean.setPhotos(urls);
                    }
                    DownLoadImgActivity.start(mContext, bean);
                    break;
                case 2:
                    RouterUtils.getInstance().launchVideoPlay(mContext, richVo.getAtt_url(), false);
                    break;
                case 4:
                    try {
                        RouterUtils.getInstance().launchDownloadFile(
                                richVo.getAtt_url(), richVo.getFile_name(), richVo.getFile_size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        });

    }

    /**
     * Registers keyboard show and hide callbacks, but both are empty.
     */
    private void initKeyboardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    private void showContentDelete() {
        mRlContentDelete.setVisibility(View.VISIBLE);
    }


    /**
     * Shows the input bar and the tap-to-close overlay, hides the placeholder bar, then focuses
     * the edit box and toggles the soft keyboard. Focus and keyboard are skipped while finishing.
     */
    private void showInput() {
        mViewInput.setVisibility(View.VISIBLE);
        mRlInput.setVisibility(View.VISIBLE);
        mLlInputPlace.setVisibility(View.INVISIBLE);
        if (!isFinishing() && editPanelReplyEt != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            editPanelReplyEt.setFocusable(true);
            editPanelReplyEt.requestFocus();
            if (imm != null) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * A tap on the overlay closes the input and hides the "reply to" banner.
     */
    void clickInputView() {
        mViewInput.setVisibility(View.INVISIBLE);
        hideInput();
        mReplyTv.setVisibility(View.GONE);
    }

    /**
     * Sends only when logged in; otherwise it opens login and returns.
     */
    void clickSend() {
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        // A comment with only images is allowed; blank text is rejected only when no images are
        // picked either.
        if (TextUtils.isEmpty(editPanelReplyEt.getText().toString().trim()) && !facePanel.hasImages()) {
            ToastUtil.showToast(RichTextDetailActivity.this, "请输入评论内容~");
            return;
        }
        //收起键盘
        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard((Context) this);

        // Uploads picked images first, then converts each result into an UploadFileBean for
        // sendReply; an upload failure cancels the loading dialog and shows a toast.
        if (facePanel.hasImages()) {
            facePanel.uploadImages(new FileUploader.UploadCallback() {
                @Override
                public void onUploadSuccess(List<UploadBean> uploadBeans) {
                    List<UploadFileBean> list = new ArrayList<>(uploadBeans.size());
                    for (int i = 0; i < uploadBeans.size(); i++) {
                        UploadBean ub = uploadBeans.get(i);
                        UploadFileBean fbean = new UploadFileBean();
                        fbean.setAtt_id(ub.getAid());
                        fbean.setImage_url(ub.getUrl());
                        fbean.setVideo_url(ub.getUrl());
                        fbean.setFile_type(ub.getFile_type());

                        // For file_type 2, image_url takes file_path and video_url keeps url; for
                        // any other type, image_url keeps url and video_url is cleared.
                        if (fbean.getFile_type() == 2){
                            fbean.setImage_url(ub.getFile_path());
                        }else {
                            fbean.setVideo_url("");
                        }

                        fbean.setWidth(ub.getFile_width());
                        fbean.setHeight(ub.getFile_height());
                        fbean.setVideo_duration(ub.getVideo_time() + "");
                        list.add(fbean);
                    }
                    sendReply(list);
                }

                @Override
                public void onUploadFailed() {
                    loadingDialog.cancel();
                    ToastUtil.showToast(mContext, "评论失败");
                }
            });
        } else {
            sendReply(null);
        }
        // Shown after the upload or send has started; the failure and success callbacks dismiss or
        // cancel it.
        loadingDialog.show();
    }

    /**
     * Content comes from EditUtils.parseContent on the edit box; "attachmentList" is added only
     * for a non-empty list.
     */
    private void sendReply(List<UploadFileBean> attachments) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(threadId));
        String content = EditUtils.parseContent(editPanelReplyEt);
        params.put("content", content);
        if (attachments != null && !attachments.isEmpty()) {
            params.put("attachmentList", attachments);
        }

        // A targeted reply also sends the parent's pid and ends in onReplyLoaded; a plain comment
        // ends in onCommentPosted.
        if (isReplyTargeted) {
            params.put("pid", String.valueOf(replyPid));

            mPresenter.loadReply(params);
        } else {
            mPresenter.submitComment(params);
        }
    }

    /**
     * Reverses showInput: closes the keyboard, hides the overlay and input bar, and shows the
     * placeholder bar again.
     */
    private void hideInput() {
        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard((Context) this);
        mViewInput.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.GONE);
        mLlInputPlace.setVisibility(View.VISIBLE);
    }

    void clickIntercept() {
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 12, posted by showInputDelayed, is handled.
            switch (msg.what) {
                case 12:
                    showInput();
                    break;
            }
        }
    };

    private void bindPostDetail() {
        // With no post loaded, nothing is bound.
        if (post == null) {
            return;
        }
        View manager = findViewById(R.id.rl_circle_detail_manager);
        // The manage entry appears only when op is non-empty. Every click builds a new dialog from
        // the current op, so a change made by OnCircleTopThreadEvent shows up on the next open.
        manager.setVisibility(TextUtils.isEmpty(post.getOp()) ? View.GONE : View.VISIBLE);
        manager.setOnClickListener(v -> {
            postManagerDialog = new PostManagerDialog(mContext, post.getOp(), post);
            postManagerDialog.show();
        });

        //根据广告布局来显示和绑定数据
        boolean isAd = post.getIs_ad() == 1;
        // is_ad 1 hides the related section and fills the ad container; loadRelated below can
        // still show related threads if its result is non-empty.
        if (isAd) {
            llRelated.setVisibility(View.GONE);
            mRlAdContainer.setVisibility(View.VISIBLE);
            AdViewHelper.fillAdView(this, post.getAd_info(), mRlAdContainer);
        } else {
            mRlAdContainer.setVisibility(View.GONE);
        }

        loadRelated();
        bindCircleAndTopic(post);
        tvNameTitle.setText(post.getTitle());
        // Follow buttons are hidden on the current user's own post.
        if (post.getUid() == UserSession.getUserId()) {
            tvAttention.setVisibility(View.GONE);
            mTvTopAttention.setVisibility(View.GONE);
        } else {
            tvAttention.setVisibility(View.VISIBLE);
            mTvTopAttention.setVisibility(View.VISIBLE);
        }
        richTextAdapter.updateList(post.getContent_list());

        //评论数
        replyCount = post.getReply_count();
        tvReplyCount.setText(String.format(getResources().getString(R.string.reply_count), replyCount));
        if (post.getReply_count() == 0) {
            tvMessage.setText(resources.getString(R.string.CommentEmpty));
        } else {
            tvMessage.setText(String.valueOf(post.getReply_count()));
        }
        tvPublishTime.setText(post.getPub_time());
        tvUserLabel.setText(post.getUser_label());

        // With zero replies, the empty state shows and load-more is off; any other count shows the
        // reply header and list.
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
        llPostReply.setOnClickListener(v -> {
            showInputDelayed();
        });
        boolean state = post.getIs_follow() == 1;
        AttentionTextViewUtils.setAttentionStyle(this, tvAttention, state);
        AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, state);

        String avatar = post.getAvatar();
        GlideImageLoader2.loadTypedImage(mContext, ivUserIcon, avatar, 1);
        GlideImageLoader2.loadTypedImage(mContext, mIvTopUserIcon, avatar, 1);
        mIvTopUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(RichTextDetailActivity.this, post.getUid());
            }
        });

        String nickName = post.getNickname();
        mTvTopName.setText(nickName);
        tvUserName.setText(nickName);

        String userTitle = post.getUser_title();
        if (TextUtils.isEmpty(userTitle)) {
            tvUserTitle.setVisibility(View.GONE);
        } else {
            tvUserTitle.setText(userTitle);
        }
        // Zero or less shows the "like" label; above 1001 shows the server's admire_count_text;
        // otherwise the plain number. Example: 1001 shows "1001", 1002 shows the text form.
        if (post.getAdmire_count() <= 0) {
            tvLikeCount.setText(getResources().getString(R.string.like));
        } else {
            tvLikeCount.setVisibility(View.VISIBLE);
            if (post.getAdmire_count() > 1001) {
                tvLikeCount.setText(post.getAdmire_count_text());
            } else {
                tvLikeCount.setText(String.valueOf(post.getAdmire_count()));
            }
        }
        like.setLiked(post.getAdmired() == 1);
        like.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // When logged out, the button is reset to unliked and login opens, so the UI does
                // not show a like that was never sent.
                if (!UserSession.isLogin()) {
                    like.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // Both directions make the same LikeManager.like call. The local count changes by
                // +1 here and by -1 in unLiked, and OnThreadLikeEvent carries the new state to
                // subscribers.
                LikeManager.getInstance().like(post.getTid());
                EventBus.getDefault().post(new OnThreadLikeEvent(post.getTid(), true));
                post.setAdmire_count(post.getAdmire_count() + 1);
                post.setTrampled(0);
                post.setAdmired(1);
                if (post.getAdmire_count() <= 0) {
                    tvLikeCount.setText(getResources().getString(R.string.like));
                } else {
                    tvLikeCount.setVisibility(View.VISIBLE);
                    if (post.getAdmire_count() > 1001) {
                        tvLikeCount.setText(post.getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(post.getAdmire_count()));
                    }
                }

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    like.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(post.getTid());
                EventBus.getDefault().post(new OnThreadLikeEvent(post.getTid(), false));
                post.setAdmire_count(post.getAdmire_count() - 1);
                if (post.getAdmire_count() <= 0) {
                    tvLikeCount.setText(getResources().getString(R.string.like));
                } else {
                    tvLikeCount.setVisibility(View.VISIBLE);
                    if (post.getAdmire_count() > 1001) {
                        tvLikeCount.setText(post.getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(post.getAdmire_count()));
                    }
                }
                post.setAdmired(0);
            }
        });
        ivReply.setOnClickListener(view -> {
            showInputDelayed();
        });
        tvReplyCount.setOnClickListener(view -> {
            showInputDelayed();
        });

        // The collect button and label start from collected == 1; both directions call
        // LikeManager.collect and report the change to EventTracker along with the follow state.
        collect.setLiked(post.getCollected() == 1);
        mTvCollect.setText(post.getCollected() == 1 ? resources.getString(R.string.CircleCollected) : resources.getString(R.string.CircleCollect));
        collect.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    collect.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().collect(post.getTid());
                post.setCollected(1);
                mTvCollect.setText(resources.getString(R.string.CircleCollected));

                boolean is_follow = post.getIs_follow() == 1;
                EventTracker.trackFavorite(true, post.getTitle(), null,
                        post.getCircle_name(), null, post.getUsername(), is_follow);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    collect.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().collect(post.getTid());
                post.setCollected(0);
                mTvCollect.setText(resources.getString(R.string.CircleCollect));

                boolean is_follow = post.getIs_follow() == 1;
                EventTracker.trackFavorite(false, post.getTitle(), null,
                        post.getCircle_name(), null, post.getUsername(), is_follow);
            }
        });

        // Results come back through onStart2 (follow done), onFinish (cancel done) and onValue
        // (message).
        followViewRef = new WeakReference<ValueCallback>(this);
        cancelFollowViewRef = new WeakReference<ErrorFinishCallback>(this);
        tvAttention.setOnClickListener(view -> {
            if (!UserSession.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            // is_follow 0 sends a follow and anything else sends a cancel; the success callbacks
            // then update is_follow.
            if (post.getIs_follow() == 0) {
                EventTracker.trackFollow("帖子", post.getUsername(), String.valueOf(post.getUid()), true);
                LikeManager.getInstance().follow(post.getUid(), followViewRef);
            } else {
                EventTracker.trackFollow("帖子", post.getUsername(), String.valueOf(post.getUid()), false);
                LikeManager.getInstance().cancelFollow(post.getUid(), cancelFollowViewRef);
            }
        });
        // Same follow toggle for the collapsed top bar, without tracking.
        mTvTopAttention.setOnClickListener(view -> {
            if (!UserSession.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            if (post.getIs_follow() == 0) {
                LikeManager.getInstance().follow(post.getUid(), followViewRef);
            } else {
                LikeManager.getInstance().cancelFollow(post.getUid(), cancelFollowViewRef);
            }
        });


        if (gotoComment) {
            appBarLayout.setExpanded(false);
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (mRlTopInfo != null && mIvTopLogo != null) {
                    // Once the app bar has scrolled more than 200 px, the top author bar replaces
                    // the logo. Example: an offset of -250 shows the author bar, and -150 shows
                    // the logo.
                    if (Math.abs(verticalOffset) > 200) {
                        mRlTopInfo.setVisibility(View.VISIBLE);
                        mIvTopLogo.setVisibility(View.GONE);
                    } else {
                        mRlTopInfo.setVisibility(View.GONE);
                        mIvTopLogo.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    @Override
    public void showToast(int resId) {

    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    void clickShare() {
        // clickShare and clickShareTop differ only in the boolean passed to sharePost.
        ShareDispatcher.sharePost(post, true);
    }

    void clickShareTop() {
        ShareDispatcher.sharePost(post, false);
    }

    @Override
    public void onRelatedLoaded(BaseResponse<List<PostBean.RelatedThreadListBean>> response) {
        // Shows related threads in a horizontal list; the section is visible only for a non-empty
        // result.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRelated.setLayoutManager(llm);
        mRvRelated.setAdapter(new RelatedThreadAdapter(R.layout.lay_related_list_circle_item,
                response.getResult()));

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
    public void onStart2() {
        // Follow succeeded: both follow buttons switch to the followed style, OnFollowEvent goes
        // out for the author, and is_follow becomes 1.
        AttentionTextViewUtils.setAttentionStyle(this, tvAttention, true);
        AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, true);
        ToastUtil.showToast(mContext, "关注成功");

        EventBus.getDefault().post(new OnFollowEvent(post.getUid(), true));
        post.setIs_follow(1);
    }

    @Override
    public void onValue(String msg) {
        // Shows the message LikeManager passes back.
        ToastUtil.showToast(this, msg);
    }

    /**
     * Cancel-follow succeeded: the mirror of onStart2.
     */
    @Override
    public void onFinish() {
        AttentionTextViewUtils.setAttentionStyle(this, tvAttention, false);
        AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, false);
        post.setIs_follow(0);

        EventBus.getDefault().post(new OnFollowEvent(post.getUid(), false));

        ToastUtil.showToast(mContext, "取消关注成功");
    }

    @Override
    public void showDialog2(String msg, String content, int mFloor) {
        // The content is first parsed as HTML into mReplyTv only to read back the styled text. The
        // view is then reset to the "reply_to" prefix for msg, and the saved text is appended with
        // smileys replaced.
        TextViewUtils.setHtmlText(mContext, mReplyTv, content, true);
        CharSequence text = mReplyTv.getText();
        mReplyTv.setText(Html.fromHtml(getResources().getString(R.string.reply_to, msg,"")));
        mReplyTv.append(SmileyManager.getInstance().replaceSmileys(text));

        mReplyTv.setVisibility(View.VISIBLE);
        facePanel.updateAddButton();
        showInput();
        isReplyTargeted = true;
        // mFloor is kept as replyPid; sendReply sends it as "pid", and onReplyLoaded matches it
        // against reply pids.
        replyPid = mFloor;
    }

    /**
     * Opens the input with the "reply to" banner hidden and refreshes the panel's add button.
     */
    void showInputView() {
        showInput();
        mReplyTv.setVisibility(View.GONE);
        facePanel.updateAddButton();
    }

    void showFaceView() {
        // A ViewStub can be inflated only once, so the inflated view is cached in faceView and
        // reused.
        if (faceView == null) {
            faceView = mFaceViewStub.inflate();
        }
        facePanel.attachPanel(faceView, mFaceIv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results (such as picked images) to the emoji panel once it exists.
        if (facePanel != null) facePanel.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; all subscriber methods here run on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRepliesFail(String msg) {
        // Stops the load-more spinner and shows the error; pageNo is left unchanged.
        smartRefreshLayout.finishLoadMore();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoading2() {
        showDialog();
    }

    @Override
    public void onRepliesLoaded(BaseResponse<List<ReplyCircleDetailBean>> response) {
        smartRefreshLayout.finishLoadMore();
        dismissDialog();

        // Page 1 replaces the list and any later page appends; then pageNo advances. Example:
        // after a sort tab pageNo is 1, the response replaces the list, and the next load-more
        // sends page_no 2.
        int page = pageNo;
        List<ReplyCircleDetailBean> result = response.getResult();
        if (page == 1) {
            bindReplies(result, true);
        } else {
            bindReplies(result, false);
        }
        pageNo++;
    }

    @Override
    public void onPostFail(String msg) {
        // A failed post load shows the base error state.
        showError();
    }

    @Override
    public void onPostLoaded(BaseResponse<PostBean> response) {
        showCompleted();
        // post must be set before bindPostDetail, which returns early on null.
        post = response.getResult();
        boolean isFollow = post.getIs_follow() == 1;//是否已经关注
        EventTracker.trackPostView(post.getTitle(), null, post.getCircle_name(),
                null, post.getUsername(), isFollow);
        bindPostDetail();

        // Started with the thread id after binding; onDestroy calls closeTimeout.
        startTimeout(threadId);
    }

    @Override
    public void onError3(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onPostNotFound() {
        // A missing or deleted post shows the deleted-content overlay.
        showContentDelete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        closeTimeout();
    }

    @Override
    public void onReplyFail(String msg) {
        loadingDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onReplyLoaded(ReplyCircleDetailBean bean) {
        // A targeted reply succeeded: the picked images are cleared and targeting is reset, so the
        // next send is a plain comment.
        loadingDialog.dismiss();
        facePanel.clearImages();
        isReplyTargeted = false;
        dismissDialog();

        newReply = new ReplyCircleDetailBean.ReplyListBean();
        String avatar = Cfsp.getInstance().getString("portrait");
        UserBean userBean = UserSession.getUser();
        if (userBean != null) {
            newReply.setUsername(userBean.getUsername());
            newReply.setNickname(userBean.getName());
            newReply.setUid(userBean.getId());
        }
        // The text is read before the box is cleared below; reversing the order would store empty
        // content.
        String content = editPanelReplyEt.getText().toString();
        newReply.setContent(content);
        newReply.setAttachment_list(bean.getAttachment_list());
        newReply.setAvatar(avatar);
        editPanelReplyEt.setText(null);
        editPanelReplyEt.setHint(getResources().getString(R.string.pleaseInputContent));

        // Adds the new reply under the parent whose pid equals replyPid, creating its sub-list
        // when null, and refreshes only that item. With no match, it is not shown locally.
        List<ReplyCircleDetailBean> listV = replyAdapter.getData();
        for (int i = 0, sz = listV.size(); i < sz; i++) {
            ReplyCircleDetailBean r = listV.get(i);
            if (r.getPid() == replyPid) {
                List<ReplyCircleDetailBean.ReplyListBean> replyList = r.getReply_list();
                if (replyList != null) {
                    replyList.add(newReply);
                } else {
                    replyList = new ArrayList<>();
                    replyList.add(newReply);
                    r.setReply_list(replyList);
                }
                replyAdapter.notifyItemChanged(i);
                break;
            }
        }

        hideInput();
    }

    /**
     * 评论发布成功
     *
     * @param response
     */
    @Override
    public void onCommentPosted(ReplyCircleDetailBean response) {
        loadingDialog.dismiss();
        facePanel.clearImages();
        isReplyTargeted = false;
        dismissDialog();

        if (response != null) {
            replyDetail = response;
        } else {
            // With no server bean, the typed text is read before the box is cleared and used for a
            // local placeholder.
            String text = editPanelReplyEt.getText().toString();
            replyDetail = new ReplyCircleDetailBean();
            buildLocalReply(text);
        }
        editPanelReplyEt.setText(null);
        ToastUtil.showToast(mContext, "评论成功");

        replyCount++;
        tvReplyCount.setText(String.format(mContext.getString(R.string.reply_count), replyCount));
        llEmptyReply.setVisibility(View.GONE);
        mRlCommentTop.setVisibility(View.VISIBLE);
        llReply.setVisibility(View.VISIBLE);
        smartRefreshLayout.setEnableLoadMore(true);
        showCompleted();
        // The new comment is inserted at position 0 whatever the current sort order.
        replyAdapter.addData(0, replyDetail);
        post.setReply_count(post.getReply_count() + 1);
        if (post.getReply_count() == 0) {
            tvMessage.setText(resources.getString(R.string.CommentEmpty));
        } else {
            tvMessage.setText(String.valueOf(post.getReply_count()));
        }

        // Tells subscribers that thread threadId gained one comment.
        EventBus.getDefault().post(new OnCommentSuccessEvent(threadId, 1));

        hideInput();
    }

    @Override
    public void onCommentFail(String msg) {
        // Dismisses both loading dialogs and shows the server message; the typed text and picked
        // images are kept for a retry.
        loadingDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }

}
