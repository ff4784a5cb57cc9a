/*
 * Screen that shows one thread (post) with its paged reply list and lets the user comment, reply
 * to a comment, like, collect, follow, share and open media. initViews resolves threadId from the
 * ARouter extra or a deep link, then starts two requests: getData leads to loadReplyCount and the
 * post, which arrives in showPostDetail and is drawn by bindPost; loadReplies fetches replies,
 * which arrive in showReplyCircles and are drawn by renderReplies. Sending goes clickSend, then an
 * optional image upload, then submitReply, and finishes in showReplyDetail or
 * showReplyCircleDetail. The fields post, pageNo, replyOrder, replyCount, replyingToComment and
 * targetPid carry state between these callbacks, and the EventBus subscribers keep the page in
 * step with deletes and top-thread changes made elsewhere.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.UploadFileBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.adapter.RelatedThreadAdapter;
import cn.net.vellazo.portal.adapter.ReplyCircleAdapter;
import cn.net.vellazo.portal.callback.ErrorFinishCallback;
import cn.net.vellazo.portal.callback.ValueCallback;
import cn.net.vellazo.portal.presenter.PostReplyPresenter;
import cn.net.vellazo.portal.presenter.ReplyCircleDetailView;
import cn.net.vellazo.portal.eventbus.OnCircleTopThreadEvent;
import cn.net.vellazo.portal.eventbus.OnCommentDeleteSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.portal.eventbus.OnFollowEvent;
import cn.net.vellazo.portal.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.portal.eventbus.RefreshAttentionEB;
import cn.net.vellazo.portal.face.EmojiPanelHelper;
import cn.net.vellazo.portal.face.SmileyManager;
import cn.net.vellazo.portal.manager.ImageLayoutHelper;
import cn.net.vellazo.portal.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.portal.module.dialog.DialogView;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.api.FileUploader;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.PostManagerUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.SoftKeyBoardListener;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.TimeUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.WithTextImageView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.loading.LoadingDialog;
import cn.net.vellazo.portal.widget.nine.NineGridAdapter;
import cn.net.vellazo.portal.widget.nine.NineGridImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.gyf.barlibrary.ImmersionBar;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  帖子终端页 -- 针对回复详情
 */
@Route(path = "/app/circle_detail") public class CircleDetailActivity
    extends GfanBaseActivity<ReplyCircleDetailView, PostReplyPresenter>
    implements ReplyCircleDetailView, DialogView, ValueCallback, ErrorFinishCallback {
  /**
   * Of these views, only showInputPanel and the app-bar offset listener check for null; every
   * other method uses them directly, so all of them must be assigned before initViews runs.
   */
  LinearLayout llReply;
  LinearLayout llRelated;
  LinearLayout llEmptyReply;
  RelativeLayout mRlAdContainer;
  EditText editPanelReplyEt;
  View rootView;
  ConstraintLayout mRlInput;
  RelativeLayout mRlTopInfo;
  ImageView mIvTopLogo;
  ImageView mIvTopShare;
  ImageView mIvTopUserIcon;
  TextView mTvTopName;
  TextView mTvInputPlace;
  TextView mTvTopAttention;
  View mViewInput;
  ViewStub mFaceViewStub;
  ImageView mFaceAtIv;
  ImageView mFaceImageIv;
  RecyclerView mFaceImageRecyclerView;
  ImageView mFaceIv;
  TextView mReplyTv;
  RecyclerView mRecyclerView;
  RecyclerView mRvRelated;
  RelativeLayout mRlCommentTop;
  RelativeLayout mRlPostShare;
  LinearLayout mLlInputPlace;
  SmartRefreshLayout mRefreshLayout;
  TextView mTvCollect;

  AppBarLayout appBarLayout;
  LikeButton collect;
  Button gotoSee;
  LikeButton like;
  TextView tvRecommend;
  RelativeLayout rlTopic;
  LinearLayout llCircle;
  TextView tvReplyCount;
  TextView tvTime;
  FrameLayout flWeb;
  TextView htmlTextView;
  ImageView ivReply;
  ImageView ivUserImage;
  RelativeLayout llPostReply;
  NineGridImageView<String> nineImageLayout;
  RelativeLayout rlContentDelete;
  TextView tvAsc;
  TextView tvAttention;
  TextView tvCircleName;
  TextView tvContentTitle;
  TextView tvDest;
  TextView tvImageIcon;
  TextView tvLikeCount;
  TextView tvMessage;
  TextView tvNickname;
  TextView tvTopicDesc;
  TextView tvTopicName;
  TextView tvUserLabel;
  TextView tvUserTitle;
  ImageView videoGif;
  ImageView videoIcon;
  ImageView videoView;

  /**
   * Filled by ARouter injection from the "circle_detail_id" extra and stays 0 if that extra is
   * absent; initViews may replace it from a deep link. It is the tid for every request and is
   * compared against OnDeleteThreadEvent.
   */
  @Autowired int threadId;
  /**
   * Next reply page to request. loadReplies(true, …) resets it to 1, and showReplyCircles
   * increments it after each response: the first load asks for page 1 and leaves it at 2, so the
   * next load-more asks for page 2.
   */
  private int pageNo = 1;
  private PostBean post;
  private PostManagerDialog postManagerDialog;
  private ReplyCircleAdapter replyAdapter;
  /**
   * Local total shown in tvReplyCount. It is reset from the post in bindPost, raised by one for
   * each new top-level comment and lowered by one for each deleted comment.
   */
  private int replyCount;
  /**
   * Holds the newest top-level comment that showReplyDetail inserts at the head of the list. It is
   * replaced there with the server bean, or with a fresh bean that addLocalReply fills.
   */
  private ReplyCircleDetailBean replyDetail = new ReplyCircleDetailBean();
  /**
   * Sub-reply that showReplyCircleDetail builds locally and appends under the comment whose pid
   * equals targetPid.
   */
  private ReplyCircleDetailBean.ReplyListBean subReply;
  private View faceView;
  private EmojiPanelHelper faceHelper;
  private LoadingDialog loadingDialog;

  /**
   * 1 means ascending (clickAsc) and 0 means descending (clickDesc). The value is sent as order_by
   * and decides the tag set on the first item of a fresh list.
   */
  private int replyOrder = 1;
  /**
   * clickInputView and showReplyCircleDetail clear this flag, which returns the next send to
   * top-level mode; targetPid keeps its last value.
   */
  private boolean replyingToComment = false;
  private int targetPid;

  private int circleId;
  private boolean showCircle;
  /**
   * Taken from the "is_goto_comment" extra. When true, bindPost collapses the app bar so the reply
   * section sits at the top.
   */
  private boolean scrollToComment = false;
  /**
   * Mirrors post.getIs_follow() == 1 and is read only as an argument to the EventTracker calls.
   */
  private boolean isFollowing;
  /**
   * Cached in showPostDetail so that EventTracker.commentAdd in showReplyDetail can report the
   * thread without reading post again.
   */
  private String threadTitle, authorName, circleName;
  private Resources resources;
  /**
   * Set from the first entry of the post's topic list in showPostDetail. The pair is added to the
   * duration parameters only when the id is above 0 and the name is non-empty.
   */
  private int topicId;
  private String topicName;

  /**
   * Message 12 opens the input panel. scheduleShowInput posts it with a 200 ms delay, which is why
   * showInputPanel checks isFinishing before it requests focus.
   */
  @SuppressLint("HandlerLeak") private Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 12) {
        showInputPanel();
      }
    }
  };
  /**
   * Content of the last top-level comment, passed to EventTracker.commentAdd.
   */
  private String replyContent;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration is needed for the @Subscribe methods below. onDestroy undoes it, so the two
    // calls must stay paired.
    EventBus.getDefault().register(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    closeTimeout();
  }

  @Override public void hideLoading() {
    dismissDialog();
  }

  /**
   * Shows the circle name only when showCircle is true; tapping it routes to that circle. Only the
   * first topic is used, and when there are no topics both the recommend-source text and the topic
   * row are hidden.
   */
  private void bindCircleTopic(PostBean post) {
    String circle_name = post.getCircle_name();
    // This hides the name view when the name is empty; the showCircle check after it can still
    // hide a non-empty name.
    TextViewUtils.setTextViewGoneWhenTextEmpty(tvCircleName, circle_name);
    if (showCircle) {
      tvCircleName.setText(post.getCircle_name());
      tvCircleName.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          RouterUtils.getInstance().circleMain(post.getCircle_id());
        }
      });
    } else {
      tvCircleName.setVisibility(View.GONE);
    }
    List<PostBean.TopicListBeanX> topic_list = post.getTopic_list();
    // 有话题
    if (topic_list != null && topic_list.size() > 0) {
      tvRecommend.setText(post.getRecommend_source());
      final PostBean.TopicListBeanX topicListBeanX = topic_list.get(0);
      tvTopicName.setText(topicListBeanX.getTopic_name());
      tvTopicDesc.setText(topicListBeanX.getTopic_desc());
      gotoSee.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          RouterUtils.getInstance().gotoNewTopicPage(topicListBeanX.getTopic_id());
          trackClick("click_topic");
        }
      });
    } else {
      tvRecommend.setVisibility(View.GONE);
      rlTopic.setVisibility(View.GONE);
    }
  }

  /**
   * Asks the presenter's loadPost for thread threadId with page_size 0. getData calls it at
   * startup.
   */
  private void loadReplyCount() {
    Map<String, String> params = new HashMap<>();
    params.put("page_size", String.valueOf(0));
    params.put("tid", String.valueOf(threadId));
    mPresenter.loadPost(params);
  }

  private void addLocalReply(String replyContentStr) {
    replyDetail.setContent(replyContentStr);
    replyDetail.setPub_time("刚刚");
    replyDetail.setAdmire_count(0);
    replyDetail.setAdmired(0);
    String nickName = UserSession.getUser() != null ? UserSession.getUser().getName() : null;
    // The avatar URL is read from Cfsp storage, not from the UserSession user object.
    String headPortraitUrl = Cfsp.getInstance().getString("portrait");
    replyDetail.setNickname(nickName);
    replyDetail.setAvatar(headPortraitUrl);
    replyDetail.setReply_count(0);
  }

  /**
   * Pages hold 15 replies, so a shorter page is treated as the last one: 7 replies disables
   * load-more, 15 keeps it on. With clear set, the list is replaced, and the adapter is created on
   * the first call. Without it, the replies are appended. replies must be non-null because size()
   * is called first.
   */
  private void renderReplies(List<ReplyCircleDetailBean> replies, boolean clear) {
    mRefreshLayout.finishLoadMore();
    if (replies.size() < 15) {
      mRefreshLayout.setEnableLoadMore(false);
    } else {
      mRefreshLayout.setEnableLoadMore(true);
    }
    if (clear) {
      // The first item gets tag 1 for ascending order and 0 for descending, both when the adapter
      // is first created and on later resets.
      if (replyAdapter == null) {
        // 若是点击正序则把头部设置为1，若点击倒序则把头部设置为0
        if (Utils.checkListNotNull(replies)) {
          if (replyOrder == 1) {
            replies.get(0).setTag(1);
          } else {
            replies.get(0).setTag(0);
          }
        }
        replyAdapter = new ReplyCircleAdapter(R.layout.circle_detail_reply_item, replies, threadId);
        replyAdapter.setCommentListener(this);
        mRecyclerView.setAdapter(replyAdapter);
      } else {
        if (Utils.checkListNotNull(replies)) {
          if (replyOrder == 1) {
            replies.get(0).setTag(1);
          } else {
            replies.get(0).setTag(0);
          }
        }
        replyAdapter.setNewData(replies);
      }
    } else {
      replyAdapter.addData(replies);
    }
  }

  /**
   * pageNo is only reset here, never advanced; showReplyCircles advances it once the response
   * arrives, so a second load-more sent before that response would ask for the same page.
   */
  private void loadReplies(boolean first, int order) {
    if (first) {
      pageNo = 1;
    }
    Map<String, String> params = new HashMap<>();
    params.put("tid", String.valueOf(threadId));
    params.put("page_no", String.valueOf(pageNo));
    params.put("page_size", String.valueOf(15));
    params.put("order_by", String.valueOf(order));
    mPresenter.loadReplies(params);
  }

  /**
   * The text is taken from the edit field at send time through EditUtils.parseContent. The
   * attachmentList key is added only when the upload produced at least one file.
   */
  private void submitReply(List<UploadFileBean> fileBeans) {
    Map<String, Object> params = new HashMap<>();
    params.put("tid", String.valueOf(threadId));
    params.put("content", EditUtils.parseContent(editPanelReplyEt));
    if (fileBeans != null && !fileBeans.isEmpty()) {
      params.put("attachmentList", fileBeans);
    }
    // replyingToComment and targetPid are set together in showDialog2. A reply to a comment is
    // sent with its pid through submitComment (showReplyCircleDetail adds it under that comment),
    // and a top-level comment goes through loadReply (showReplyDetail adds it to the list).
    if (replyingToComment) {
      params.put("pid", String.valueOf(targetPid));
      mPresenter.submitComment(params);
    } else {
      mPresenter.loadReply(params);
    }
  }

  /**
   * The related section is hidden before each request, and showRelatedThreads shows it again only
   * if the result is non-empty. The request is always the first page of 15 for this tid, with
   * order_by 0.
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
   * Expects imagePaths to line up index for index with post.getImage_list(), as bindPost builds
   * it. The type of each child (1, 2, or 0 for anything else) is read from the same index of the
   * image list.
   */
  private void bindImageGrid(NineGridImageView<String> nineImageLayout, List<String> imagePaths,
      final PostBean post) {
    nineImageLayout.setAdapter(new NineGridAdapter<String>() {
      // Opens the picture viewer for the whole post at the tapped index.
      @Override protected void onItemClick(Context context, ImageView imageView, int index,
          List<String> list) {
        super.onItemClick(context, imageView, index, list);
        // 跳转至大图页面
        RouterUtils.getInstance().gotoNewPicturePage(post, index);
      }

      // Left empty; the loop after setImagesData loads every child with GlideImageLoader2 instead.
      @Override
      protected void loadImage(Context context, ImageView imageView, String url) {

      }
    });

    nineImageLayout.setImagesData(imagePaths);

    // Children are counted after setImagesData has created them, and each child is cast to
    // WithTextImageView. imagePaths.get(i) needs at least as many paths as children, and a child
    // with an empty path keeps its previous image and type.
    int childCount = nineImageLayout.getChildCount();
    WithTextImageView imageView;
    for (int i = 0; i < childCount; i++) {
      imageView = (WithTextImageView) nineImageLayout.getChildAt(i);
      String path = imagePaths.get(i);
      if (TextUtils.isEmpty(path)) continue;
      if (post.getImage_list().get(i).getImage_type() == 1) {
        imageView.setImageType(1);
      } else if (post.getImage_list().get(i).getImage_type() == 2) {
        imageView.setImageType(2);
      } else {
        imageView.setImageType(0);
      }

      GlideImageLoader2.loadTypedImage(mContext, imageView, path,3);
    }
  }

  @Override protected PostReplyPresenter initPresenter() {
    return new PostReplyPresenter(this);
  }

  @Override public void getData() {
    super.getData();
    loadReplyCount();
  }

  /**
   * Order matters here. The ARouter inject sets threadId, the deep-link check may then override
   * it, and only after that do getData and loadReplies send requests with that id. Moving either
   * request above the inject would fetch thread 0.
   */
  @Override public void initViews() {
    super.initViews();
    fullScreen();
    initShareResult();
    // Status bar icons and text are switched to dark for this screen.
    ImmersionBar configetor = ImmersionBar.with(mContext);
    configetor.statusBarDarkFont(true);
    configetor.init();
    ARouter.getInstance().inject(this);
    enableSliding = true;
    Intent intent = getIntent();
    if (intent != null) {
      // The defaults are circle visible and no jump to comments.
      showCircle = intent.getBooleanExtra("is_show_circle", true);
      scrollToComment = intent.getBooleanExtra("is_goto_comment", false);
    }
    // Pull-to-refresh is off and the header has no height, so the layout only loads more. Each
    // load-more asks for the next page in the current sort order.
    mRefreshLayout.setEnableRefresh(false);
    mRefreshLayout.setHeaderHeight(0f);
    mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        loadReplies(false, replyOrder);
      }
    });
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setNestedScrollingEnabled(false);
    Intent intent1 = getIntent();
    Uri uri = intent1.getData();
    String s = intent1.getDataString();
    // contains("url") is a plain substring test on the whole data string, so it passes even when
    // "url" appears only in the path.
    if (uri != null && !TextUtils.isEmpty(s) && s.contains("url")) {
      String threadIdStr = uri.getQueryParameter("url");
      // This runs after ARouter injection, so a deep link's "url" query value replaces any id from
      // the extras. A missing or non-numeric value leaves the routed id.
      try {
        threadId = Integer.parseInt(threadIdStr);
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
    // The post request and the first reply page go out together, and their responses may come back
    // in either order.
    getData();
    loadReplies(true, replyOrder);
    listenSoftKeyboard();
    editPanelReplyEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean b) {}
    });
    resources = getResources();

    // The input panel starts hidden; showInputPanel and hideInputPanel switch it between the
    // overlay and the placeholder row.
    mViewInput.setVisibility(View.INVISIBLE);
    // The helper owns the picture list and the emoji panel for the reply box. Cancelling the
    // loading dialog calls faceHelper.release(), the same call made after a successful reply.
    faceHelper =
        new EmojiPanelHelper(this, rootView, editPanelReplyEt, mFaceImageIv, mFaceAtIv, mFaceImageRecyclerView);
    loadingDialog = new LoadingDialog(this);
    loadingDialog.setOnCancelAction(() -> faceHelper.release());
  }

  /**
   * Posts message 12 to the handler, so showInputPanel runs 200 ms later on the main thread.
   */
  private void scheduleShowInput() {
    handler.sendEmptyMessageDelayed(12, 200);
  }

  /**
   * Shows the input overlay and hides the placeholder row. If the activity is not finishing, it
   * then focuses the edit text and toggles the soft keyboard; the delayed message can arrive after
   * finish has been called.
   */
  private void showInputPanel() {
    if (mViewInput != null) mViewInput.setVisibility(View.VISIBLE);
    if (mRlInput != null) mRlInput.setVisibility(View.VISIBLE);
    if (mLlInputPlace != null) mLlInputPlace.setVisibility(View.INVISIBLE);

    if (!isFinishing() && editPanelReplyEt != null) {
      InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      editPanelReplyEt.setFocusable(true);
      editPanelReplyEt.requestFocus();

      if (manager != null) {
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }

  /**
   * Reverses showInputPanel: it closes the keyboard, hides the overlay and shows the placeholder
   * row again. It is called after every successful send.
   */
  private void hideInputPanel() {
    EmoticonsKeyboardUtils.closeSoftKeyboard(this);
    mViewInput.setVisibility(View.INVISIBLE);
    mRlInput.setVisibility(View.GONE);
    mLlInputPlace.setVisibility(View.VISIBLE);
  }

  void clickBack() {
    finish();
  }

  /**
   * Switches to ascending order, restarts from page 1 and shows the loading dialog;
   * showReplyCircles or showReplyCircleError dismisses it.
   */
  void clickAsc() {
    tvAsc.setBackgroundResource(R.drawable.sort_tab_selected_bg);
    tvDest.setBackground(null);
    tvAsc.setTextColor(mContext.getResources().getColor(R.color.sort_unselected));
    tvDest.setTextColor(mContext.getResources().getColor(R.color.sort_selected));
    replyOrder = 1;
    // 改变标识符，找出是否是第一个
    loadReplies(true, replyOrder);
    showDialog();
  }

  /**
   * Switches to descending order (0) in the same way as clickAsc.
   */
  void clickDesc() {
    tvDest.setBackgroundResource(R.drawable.sort_tab_selected_bg);
    tvAsc.setBackground(null);
    tvAsc.setTextColor(mContext.getResources().getColor(R.color.sort_selected));
    tvDest.setTextColor(mContext.getResources().getColor(R.color.sort_unselected));
    replyOrder = 0;
    loadReplies(true, replyOrder);
    showDialog();
  }

  void clickIntercept() {
  }

  /**
   * Requires login. It rejects a send that has neither text nor pictures. With pictures, the
   * upload runs first and submitReply is called from its success callback. Without pictures,
   * submitReply runs at once. The loading dialog is shown in both cases after the request has
   * started.
   */
  void clickSend() {
    if (!UserSession.isLogin()) {
      RouterUtils.getInstance().launchLogin();
      return;
    }
    final String content = editPanelReplyEt.getText().toString().trim();
    if (TextUtils.isEmpty(content) && !faceHelper.hasImages()) {
      ToastUtil.showToast(this, "请输入评论内容~");
      return;
    }
    EmoticonsKeyboardUtils.closeSoftKeyboard(this);
    if (faceHelper.hasImages()) {
      // Each uploaded file becomes one attachment. The upload URL is first written as both image
      // and video URL. For file type 2 the image URL is then replaced by file_path; for any other
      // type the video URL is blanked. So type 1 gives image_url = url and video_url = "", and
      // type 2 gives image_url = file_path and video_url = url.
      faceHelper.uploadImages(new FileUploader.UploadCallback() {
        @Override public void onUploadSuccess(List<UploadBean> result) {
          List<UploadFileBean> fileBeans = new ArrayList<>(result.size());
          for (int i = 0; i < result.size(); i++) {
            UploadBean uploadBean = result.get(i);
            UploadFileBean fileBean = new UploadFileBean();
            fileBean.setAtt_id(uploadBean.getAid());
            /*上传的是图片 */
            fileBean.setImage_url(uploadBean.getUrl());
            /*上传的是视频*/
            fileBean.setVideo_url(uploadBean.getUrl());
            /*1 图片，2 视频 */
            fileBean.setFile_type(uploadBean.getFile_type());
            if (fileBean.getFile_type() == 2) {
              fileBean.setImage_url(uploadBean.getFile_path());
            } else {
              fileBean.setVideo_url("");
            }
            fileBean.setWidth(uploadBean.getFile_width());
            fileBean.setHeight(uploadBean.getFile_height());
            fileBean.setVideo_duration("" + uploadBean.getVideo_time());
            fileBeans.add(fileBean);
          }
          submitReply(fileBeans);
        }

        // Cancelling, rather than dismissing, also triggers the dialog's cancel action, which
        // releases faceHelper.
        @Override public void onUploadFailed() {
          loadingDialog.cancel();
          ToastUtil.showToast(mContext, "评论失败");
        }
      });
    } else {
      submitReply(null);
    }
    loadingDialog.show();
  }

  /**
   * Closes the panel and drops any pending reply-to-comment target, so the next send goes out as a
   * top-level comment.
   */
  void clickInputView() {
    mViewInput.setVisibility(View.INVISIBLE);
    hideInputPanel();
    mReplyTv.setVisibility(View.GONE);
    replyingToComment = false;
  }

  void finishActivity() {
    finish();
  }

  void empty() {
  }

  /**
   * Called when the user picks a comment to reply to. It first renders the quoted content as HTML
   * into mReplyTv and keeps that text. Then it replaces the text with the formatted hint built
   * from the user name, and appends the saved content with smileys replaced. The content must be
   * captured before setText overwrites it. Finally it opens the input after the delay and stores
   * pid as the reply target.
   */
  @Override public void showDialog2(String userName, String content, int pid) {
    TextViewUtils.setHtmlText(mContext, mReplyTv, content);
    CharSequence result = mReplyTv.getText();

    final String hint = getResources().getString(R.string.comment_reply_new);
    String html = String.format(hint, userName, "");
    mReplyTv.setText(Html.fromHtml(html));

    mReplyTv.append(SmileyManager.getInstance().replaceSmileys(result));
    mReplyTv.setVisibility(View.VISIBLE);
    faceHelper.updateAddButton();
    scheduleShowInput();
    replyingToComment = true;
    targetPid = pid;
  }

  /**
   * When is_quote is 0, both quote cards are hidden. Otherwise threadLink must be non-null: type 1
   * shows the image card, type 2 shows the web card with a picture, and any other type shows the
   * web card with the default link icon and no source line. Every card opens the link's source
   * URL.
   */
  private void bindQuote(final PostBean post) {
    RelativeLayout quoteWeb = (RelativeLayout) findViewById(R.id.rl_top_quote_web);
    RelativeLayout quoteImg = (RelativeLayout) findViewById(R.id.rl_top_quote_image);
    final PostBean.ThreadLink threadLink = post.getThreadLink();

    if (post.getIs_quote() == 0) {
      quoteWeb.setVisibility(View.GONE);
      quoteImg.setVisibility(View.GONE);
      return;
    }

    if (threadLink.getType() == 1) {//纯图片
      quoteWeb.setVisibility(View.GONE);
      quoteImg.setVisibility(View.VISIBLE);
      ImageView imageView = (ImageView) findViewById(R.id.iv_top_quote_image);
      TextView title = (TextView) findViewById(R.id.tv_image_quote_title);
      TextView time = (TextView) findViewById(R.id.tv_image_quote_time);
      TextView author = (TextView) findViewById(R.id.tv_image_quote_author);
      TextView from = (TextView) findViewById(R.id.tv_image_quote_from);
      GlideImageLoader2.loadRoundedImage(mContext ,imageView, threadLink.getImageUrl(), 2, 4);
      title.setText(threadLink.getTitle());
      time.setText(TimeUtils.timeParse(threadLink.getTime()));
      author.setText(threadLink.getAuthor());
      from.setText("来自:" + threadLink.getFrom());

      quoteImg.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
        }
      });
    } else {
      quoteWeb.setVisibility(View.VISIBLE);
      quoteImg.setVisibility(View.GONE);
      if (threadLink.getType() == 2) {//有图文
        ImageView imageView = (ImageView) findViewById(R.id.iv_top_quote_web_image);
        TextView title = (TextView) findViewById(R.id.tv_web_quote_title);
        TextView from = (TextView) findViewById(R.id.tv_web_quote_image);
        findViewById(R.id.fl_web_quote_image).setVisibility(View.VISIBLE);
        GlideImageLoader2.loadTypedImage(mContext, imageView, threadLink.getImageUrl(), 2);
        title.setText(threadLink.getTitle());
        from.setText("来自:" + threadLink.getFrom());

        quoteWeb.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
          }
        });
      } else {//纯文本
        ImageView imageView = (ImageView) findViewById(R.id.iv_top_quote_web_image);
        TextView title = (TextView) findViewById(R.id.tv_web_quote_title);
        TextView from = (TextView) findViewById(R.id.tv_web_quote_image);
        findViewById(R.id.fl_web_quote_image).setVisibility(View.GONE);

        imageView.setImageResource(R.drawable.ic_link_default);
        title.setText(threadLink.getTitle());
        from.setVisibility(View.GONE);

        quoteWeb.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
          }
        });
      }
    }
  }

  /**
   * Draws everything that comes from post, and does nothing while post is null. It also attaches
   * all click listeners that act on post, so it has to run again whenever post is replaced.
   */
  private void bindPost() {
    if (post == null) return;

    // 是否是推广贴
    boolean isAd = post.getIs_ad() == 1;
    // For a promoted post, the related section is hidden and the ad container is filled from
    // post.getAd_info().
    if (isAd) {
      llRelated.setVisibility(View.GONE);
      mRlAdContainer.setVisibility(View.VISIBLE);
      AdViewHelper.fillAdView(this, post.getAd_info(), mRlAdContainer);
    } else {
      mRlAdContainer.setVisibility(View.GONE);
    }

    // Related threads are requested for every post, including promoted ones.
    loadRelatedThreads();

    bindCircleTopic(post);
    circleId = post.getCircle_id();

    if (post.getReply_count() == 0) {
      tvMessage.setText(resources.getString(R.string.comment));
    } else {
      tvMessage.setText(String.valueOf(post.getReply_count()));
    }

    // startTimeout is called with the thread id on every bind; onDestroy calls closeTimeout.
    startTimeout(threadId);

    // This local shadows the field of the same name for the rest of the method, including inside
    // the listeners created below.
    Resources resources = getResources();
    final int uid = post.getUid();
    final String username = post.getUsername();

    View manager = findViewById(R.id.rl_circle_detail_manager);
    // The manager button appears only when the post's op string is non-empty. A new dialog is
    // built on each tap and kept in postManagerDialog so the top-thread event can dismiss it.
    manager.setVisibility(TextUtils.isEmpty(post.getOp()) ? View.GONE : View.VISIBLE);
    manager.setOnClickListener(v -> {
      postManagerDialog = new PostManagerDialog(mContext, post.getOp(), post);
      postManagerDialog.show();
    });

    // replyCount is reset from the server. When it is zero, the empty-state view replaces the
    // reply header and list, and load-more is turned off.
    replyCount = post.getReply_count();
    if (replyCount == 0) {
      llEmptyReply.setVisibility(View.VISIBLE);
      mRlCommentTop.setVisibility(View.GONE);
      llReply.setVisibility(View.GONE);
      mRefreshLayout.setEnableLoadMore(false);
    } else {
      llEmptyReply.setVisibility(View.GONE);
      mRlCommentTop.setVisibility(View.VISIBLE);
      llReply.setVisibility(View.VISIBLE);
      mRefreshLayout.setEnableLoadMore(true);
    }

    tvTime.setText(post.getPub_time());
    tvUserLabel.setText(post.getUser_label());
    tvReplyCount.setText(String.format(resources.getString(R.string.total_reply), replyCount));

    if (post.getCollected() == 1) {
      collect.setLiked(true);
      mTvCollect.setText(resources.getString(R.string.has_collect));
    } else {
      collect.setLiked(false);
      mTvCollect.setText(resources.getString(R.string.collect));
    }

    String title = post.getUser_title();
    if (TextUtils.isEmpty(title)) {
      tvUserTitle.setVisibility(View.GONE);
    } else {
      tvUserTitle.setText(title);
    }

    // The share row passes true and the top share icon passes false to the same
    // ShareDispatcher.sharePost.
    mRlPostShare.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ShareDispatcher.sharePost(post, true);
      }
    });

    mIvTopShare.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ShareDispatcher.sharePost(post, false);
      }
    });

    if (post.getIs_follow() == 1) {
      isFollowing = true;
    } else {
      isFollowing = false;
    }

    like.setLiked(post.getAdmired() == 1);
    // Without a login, the button is set back to its previous state and the login page opens. Both
    // directions call the same LikeManager.like(tid); the direction is carried only by the
    // OnThreadLikeEvent flag. The count label shows the like string at 0 or less, the plain number
    // up to 1001, and the server's admire_count_text above that: 1001 shows "1001", 1002 shows the
    // text.
    like.setOnLikeListener(new OnLikeListener() {
      @Override public void liked(LikeButton likeButton) {
        if (!UserSession.isLogin()) {
          like.setLiked(false);
          RouterUtils.getInstance().launchLogin();
          return;
        }
        LikeManager.getInstance().like(post.getTid());
        EventBus.getDefault().post(new OnThreadLikeEvent(post.getTid(), true));
        // A like also clears the trampled flag before the count is redrawn.
        int likeCount = post.getAdmire_count();
        post.setAdmire_count(++likeCount);
        post.setTrampled(0);
        post.setAdmired(1);
        EventTracker.trackPraise(true, post.getTitle(), null, post.getCircle_name(), null, post.getUsername(),
            isFollowing, "帖子");
        if (post.getAdmire_count() <= 0) {
          tvLikeCount.setText(resources.getString(R.string.like));
        } else {
          tvLikeCount.setVisibility(View.VISIBLE);
          if (post.getAdmire_count() > 1001) {
            tvLikeCount.setText(post.getAdmire_count_text());
          } else {
            tvLikeCount.setText(String.valueOf(post.getAdmire_count()));
          }
        }
      }

      @Override public void unLiked(LikeButton likeButton) {
        if (!UserSession.isLogin()) {
          like.setLiked(true);
          RouterUtils.getInstance().launchLogin();
          return;
        }
        LikeManager.getInstance().like(post.getTid());
        EventBus.getDefault().post(new OnThreadLikeEvent(post.getTid(), false));
        int likeCount = post.getAdmire_count();
        post.setAdmire_count(--likeCount);

        if (post.getAdmire_count() <= 0) {
          tvLikeCount.setText(resources.getString(R.string.like));
        } else {
          tvLikeCount.setVisibility(View.VISIBLE);
          if (post.getAdmire_count() > 1001) {
            tvLikeCount.setText(post.getAdmire_count_text());
          } else {
            tvLikeCount.setText(String.valueOf(post.getAdmire_count()));
          }
        }

        post.setAdmired(0);
        EventTracker.trackPraise(false, post.getTitle(), null, post.getCircle_name(), null, post.getUsername(),
            isFollowing, "帖子");
      }
    });

    // Collect works like like. Both directions call LikeManager.collect(tid), update
    // post.collected and the label locally, and are tracked with different click states.
    collect.setOnLikeListener(new OnLikeListener() {
      @Override public void liked(LikeButton likeButton) {

        if (!UserSession.isLogin()) {
          collect.setLiked(false);
          RouterUtils.getInstance().launchLogin();
          return;
        }
        LikeManager.getInstance().collect(post.getTid());
        post.setCollected(1);
        mTvCollect.setText(resources.getString(R.string.has_collect));
        EventTracker.trackFavorite(true, post.getTitle(), null, post.getCircle_name(), null, post.getUsername(),
            isFollowing);
        trackClick("click_collect");
      }

      @Override public void unLiked(LikeButton likeButton) {

        if (!UserSession.isLogin()) {
          collect.setLiked(true);
          RouterUtils.getInstance().launchLogin();
          return;
        }
        LikeManager.getInstance().collect(post.getTid());
        post.setCollected(0);
        mTvCollect.setText(resources.getString(R.string.collect));
        EventTracker.trackFavorite(false, post.getTitle(), null, post.getCircle_name(), null, post.getUsername(),
            isFollowing);
        trackClick("click_cancel_collect");
      }
    });

    // The follow buttons are hidden on the user's own post; listeners and callbacks are attached
    // only for other authors.
    if (UserSession.getUserId() == uid) {
      tvAttention.setVisibility(View.GONE);
      mTvTopAttention.setVisibility(View.GONE);
    } else {
      if (post.getIs_follow() == 1) {
        AttentionTextViewUtils.setAttentionStyle(this, tvAttention, true);
        AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, true);
      } else {
        AttentionTextViewUtils.setAttentionStyle(this, tvAttention, false);
        AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, false);
      }

      // Following reports back through followCallback (ValueCallback) and unfollowing through
      // topFollowCallback (ErrorFinishCallback). Both point weakly at this activity, and their
      // callbacks set post.is_follow, which the click handlers read to choose the next action.
      followCallback = new WeakReference<>(this);
      topFollowCallback = new WeakReference<>(this);

      tvAttention.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
          }
          // The choice is made from post.getIs_follow() at click time, not from the isFollowing
          // field. Only this bottom button sends EventTracker.trackFollow.
          if (post.getIs_follow() == 1) {
            EventTracker.trackFollow("帖子", username, String.valueOf(uid), false);
            LikeManager.getInstance().cancelFollow(uid, topFollowCallback);
          } else {
            EventTracker.trackFollow("帖子", username, String.valueOf(uid), true);
            LikeManager.getInstance().follow(uid, followCallback);
          }
        }
      });

      mTvTopAttention.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
          }
          if (post.getIs_follow() == 1) {
            LikeManager.getInstance().cancelFollow(uid, topFollowCallback);
          } else {
            LikeManager.getInstance().follow(uid, followCallback);
          }
        }
      });
    }

    final String nickname = post.getNickname();
    tvNickname.setText(nickname);
    mTvTopName.setText(nickname);
    TextViewUtils.setTextViewGoneWhenTextEmpty(tvContentTitle, post.getTitle());
    if (post.getReply_count() == 0) {
      tvMessage.setText(resources.getString(R.string.comment));
    } else {
      tvMessage.setText(String.valueOf(post.getReply_count()));
    }

    // Same count rules as in the like listener: the like string at 0 or less, the number up to
    // 1001, the server text above.
    if (post.getAdmire_count() <= 0) {
      tvLikeCount.setText(resources.getString(R.string.like));
    } else {
      tvLikeCount.setVisibility(View.VISIBLE);
      if (post.getAdmire_count() > 1001) {
        tvLikeCount.setText(post.getAdmire_count_text());
      } else {
        tvLikeCount.setText(String.valueOf(post.getAdmire_count()));
      }
    }

    post.getReply_list();

    // att_type 1 is an image post, 2 is a video post, and anything else is treated as text only.
    int attType = post.getAtt_type();
    WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    if (attType == 1) { // 图片帖子
      List<String> imagePaths = new ArrayList<>();
      List<PostBean.ImageListBeanX> imageList = post.getImage_list();

      if (imageList != null) {
        int size = imageList.size();
        for (int i = 0; i < size; i++) {
          String thumbUrl = imageList.get(i).getThumb_url();
          imagePaths.add(thumbUrl);
        }
      }

      /*只有一张图片的情况下 */
      if (imageList.size() == 1) {
        nineImageLayout.setVisibility(View.GONE);

        videoView.setVisibility(View.VISIBLE);
        videoIcon.setVisibility(View.GONE);

        PostBean.ImageListBeanX imageListBeanX = imageList.get(0);
        final int image_type = imageListBeanX.getImage_type();
        if (image_type == 1) {
          videoGif.setBackgroundResource(R.drawable.ic_video_gif_play);
          videoGif.setVisibility(View.VISIBLE);
        } else if (image_type == 2) {
          videoGif.setBackgroundResource(R.drawable.ic_video_gif_pause);
          videoGif.setVisibility(View.VISIBLE);
        } else {
          videoGif.setVisibility(View.GONE);
        }

        final int width = imageListBeanX.getWidth();
        final int height = imageListBeanX.getHeight();

        videoView.setLayoutParams(ImageLayoutHelper.getInstance().getLayoutParamsWithType(width, height, image_type));
        GlideImageLoader2.loadTypedImage(mContext, videoView, imagePaths.get(0), 3);
        videoView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            RouterUtils.getInstance().gotoNewPicturePage(post, 0);
          }
        });
      } else {//多张图片的情况
        bindImageGrid(nineImageLayout, imagePaths, post);
        videoView.setVisibility(View.GONE);
        videoIcon.setVisibility(View.GONE);
        videoGif.setVisibility(View.GONE);
      }
    } else if (attType == 2) { // 视频帖子

      nineImageLayout.setVisibility(View.GONE);
      videoView.setVisibility(View.VISIBLE);
      videoIcon.setVisibility(View.VISIBLE);
      videoGif.setVisibility(View.GONE);

      // The cover uses the video's thumbnail URL, or the video URL itself when the thumbnail is
      // empty. Tapping opens the video detail page by tid.
      if (post.getVideo_info() != null) {
        int width = post.getVideo_info().getWidth();
        int height = post.getVideo_info().getHeight();
        videoView.setLayoutParams(ImageLayoutHelper.getInstance().getLayoutParams(width, height));
        String thumbUrl = post.getVideo_info().getThumb_url();
        GlideImageLoader2.loadTypedImage(mContext, videoView,
            TextUtils.isEmpty(thumbUrl) ? post.getVideo_info().getVideo_url() : post.getVideo_info().getThumb_url(),3);
      }

      videoView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          RouterUtils.getInstance().gotoVideoDetailPage(post.getTid());
        }
      });
    } else {//纯文本
      nineImageLayout.setVisibility(View.GONE);
      videoView.setVisibility(View.GONE);
    }

    //处理文本内容的展示
    String content = post.getContent();
    if (TextUtils.isEmpty(content)) {
      flWeb.setVisibility(View.GONE);
    } else {
      flWeb.setVisibility(View.VISIBLE);
      // Paragraph tags in either case are stripped before HTML rendering, so "<p>hi</p>" is
      // rendered as "hi".
      String replace = content.replace("</p>", "").replace("<p>", "").replace("<P>", "").replace("</P>", "");
      TextViewUtils.setHtmlText(this, htmlTextView, replace);
    }

    String photo = post.getAvatar();
    GlideImageLoader2.loadTypedImage(mContext, ivUserImage, photo, 1);
    GlideImageLoader2.loadTypedImage(mContext, mIvTopUserIcon, photo, 1);

    mIvTopUserIcon.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        RouterUtils.getInstance().gotoUserCenter(CircleDetailActivity.this, uid);
      }
    });
    // Tapping the user's own avatar opens the self page. Any other author opens that profile and
    // logs a click_author event with the circle id and name.
    ivUserImage.setOnClickListener(v -> {
      if (post.getUid() == UserSession.getUserId()) {
        RouterUtils.getInstance().intentSelf(mContext);
      } else {
        RouterUtils.getInstance().otherPeople(post.getUid());

        Map<String, String> params = new HashMap<>();
        params.put("circleId", String.valueOf(post.getCircle_id()));
        params.put("circleName", post.getCircle_name());
        params.put("clickSource", "圈子");
        setOnClickState("click_author", params);
      }
    });

    llPostReply.setOnClickListener(v -> scheduleShowInput());

    if (scrollToComment) {
      appBarLayout.setExpanded(false);
    }

    // The compact top bar, with avatar, name and follow button, replaces the logo once the bar has
    // scrolled more than 200 px. An offset of -250 shows it; -150 keeps the logo.
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mRlTopInfo != null && mIvTopLogo != null) {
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

    bindQuote(post);
  }

  @Override public void showToast(int message) {
  }

  @Override public void showLoading2() {
    showDialog();
  }

  @Override public int getLayoutId() {
    return R.layout.circle_thread_detail_nine_new;
  }

  /**
   * Binds the post first. circleId, used in the duration parameters below, is set inside bindPost,
   * so this order has to stay. After binding it records the post view and starts the
   * content-duration event; the first topic is added to those parameters when it has an id above 0
   * and a non-empty name.
   */
  @Override public void showPostDetail(BaseResponse<PostBean> data) {
    showCompleted();
    post = data.getResult();
    bindPost();

    // 转换状态
    if (post.getIs_follow() == 1) {
      isFollowing = true;
    } else {
      isFollowing = false;
    }

    threadTitle = post.getTitle();
    authorName = post.getUsername();
    circleName = post.getCircle_name();
    EventTracker.trackPostView(post.getTitle(), null, post.getCircle_name(), null, post.getUsername(), isFollowing);

    // 初始化详情页事件统计
    if (post != null) {
      Map<String, String> params = new HashMap<>();
      params.put("circleId", String.valueOf(circleId));
      params.put("circleName", post.getCircle_name());
      params.put("tid", String.valueOf(post.getTid()));
      params.put("firstReservedField", post.getView_mode());

      List<PostBean.TopicListBeanX> topicList = post.getTopic_list();
      if (topicList != null && topicList.size() > 0) {
        PostBean.TopicListBeanX topicListBeanX = topicList.get(0);
        if (topicListBeanX != null) {
          topicId = topicListBeanX.getTopic_id();
          topicName = topicListBeanX.getTopic_name();
        }
      }
      if (topicId > 0 && !TextUtils.isEmpty(topicName)) {
        params.put("topicId", String.valueOf(topicId));
        params.put("topicName", topicName);
      }

      setTimeState("duration_content", params);
    }
  }

  @Override public void showPostDetailError(String s) {
    showError(s);
  }

  /**
   * A horizontal list of related threads. The adapter is set even for a null or empty result, but
   * the section becomes visible only when the result has at least one item.
   */
  @Override public void showRelatedThreads(BaseResponse<List<PostBean.RelatedThreadListBean>> data) {
    LinearLayoutManager relatedLayoutManager = new LinearLayoutManager(this);
    relatedLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRvRelated.setLayoutManager(relatedLayoutManager);
    mRvRelated.setAdapter(new RelatedThreadAdapter(R.layout.item_circle_detail_nine_related, data.getResult()));
    if (data.getResult() != null && data.getResult().size() > 0) {
      llRelated.setVisibility(View.VISIBLE);
    } else {
      llRelated.setVisibility(View.GONE);
    }
  }

  @Override public void showRelatedError(String s) {
  }

  /**
   * Success of a follow request. It notifies other screens through two events, restyles both
   * follow buttons, and sets is_follow to 1 so the next tap unfollows.
   */
  @Override public void onStart2() {
    EventBus.getDefault().post(new RefreshAttentionEB(true, post.getUid()));
    AttentionTextViewUtils.setAttentionStyle(this, tvAttention, true);
    AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, true);
    ToastUtil.showToast(mContext, "关注成功");
    EventBus.getDefault().post(new OnFollowEvent(post.getUid(), true));
    post.setIs_follow(1);
  }

  /**
   * Shows the returned message and marks the author as followed in the local post.
   */
  @Override public void onError3(String s) {
    ToastUtil.showToast(mContext, s);
    post.setIs_follow(1);
  }

  /** 回复列表*/
  @Override public void showReplyCircles(BaseResponse<List<ReplyCircleDetailBean>> data) {
    dismissDialog();
    int pageNo = this.pageNo;
    if (pageNo == 1) {
      renderReplies(data.getResult(), true);
    } else {
      renderReplies(data.getResult(), false);
    }
    this.pageNo++;
  }

  /**
   * Shows the content-deleted view.
   */
  @Override public void showReplyEmpty() {
    rlContentDelete.setVisibility(View.VISIBLE);
  }

  @Override public void showReplyCircleError(String msg) {
    dismissDialog();
    ToastUtil.showToast(this, msg);
  }

  /** 提交回复*/
  @Override public void showReplyDetail(ReplyCircleDetailBean bean) {
    loadingDialog.dismiss();
    faceHelper.release();
    dismissDialog();
    if (bean != null) {
      replyDetail = bean;
    } else {
      replyDetail = new ReplyCircleDetailBean();
      addLocalReply(editPanelReplyEt.getText().toString());
    }

    replyContent = replyDetail.getContent();
    editPanelReplyEt.setText(null);
    ToastUtil.showToast(mContext, "评论成功");
    ++replyCount;
    tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply), replyCount));
    llEmptyReply.setVisibility(View.GONE);
    mRlCommentTop.setVisibility(View.VISIBLE);
    llReply.setVisibility(View.VISIBLE);
    mRefreshLayout.setEnableLoadMore(true);
    showCompleted();

    if (replyDetail != null && replyAdapter != null) {
      replyAdapter.addData(0, replyDetail);
    }

    if (post != null) {
      int replyCount = post.getReply_count();
      post.setReply_count(++replyCount);
      TextViewUtils.setTextCount(tvMessage, post.getReply_count());
    }

    EventBus.getDefault().post(new OnCommentSuccessEvent(threadId, 1));
    hideInputPanel();
    EventTracker.commentAdd(threadTitle, null, circleName, null, authorName, isFollowing, "帖子", replyContent,
        true);
  }

  /** 回复某条评论成功后追加到该评论下*/
  @Override public void showReplyCircleDetail(ReplyCircleDetailBean bean) {
    loadingDialog.dismiss();
    faceHelper.release();
    replyingToComment = false;
    dismissDialog();
    subReply = new ReplyCircleDetailBean.ReplyListBean();
    String headPortraitUrl = Cfsp.getInstance().getString("portrait");
    UserBean user = UserSession.getUser();
    if (user != null) {
      subReply.setUsername(user.getUsername());
      subReply.setNickname(user.getName());
      subReply.setUid(user.getId());
    }
    subReply.setContent(editPanelReplyEt.getText().toString());
    subReply.setAvatar(headPortraitUrl);
    subReply.setAttachment_list(bean.getAttachment_list());
    editPanelReplyEt.setText(null);
    editPanelReplyEt.setHint(getResources().getString(R.string.comment_dialog_edit_hint));
    List<ReplyCircleDetailBean> data = replyAdapter.getData();
    int size = data.size();
    for (int i = 0; i < size; i++) {
      ReplyCircleDetailBean item = data.get(i);
      if (item.getPid() != targetPid) {
        continue;
      }
      List<ReplyCircleDetailBean.ReplyListBean> replyList = item.getReply_list();
      if (replyList != null) {
        replyList.add(subReply);
      } else {
        List<ReplyCircleDetailBean.ReplyListBean> list = new ArrayList<>();
        list.add(subReply);
        item.setReply_list(list);
      }
      replyAdapter.notifyItemChanged(i);
      break;
    }
    hideInputPanel();
  }

  /**
   * Failure path for a send: dismisses both dialogs and shows a failure toast.
   */
  @Override public void hideReplyLoading() {
    loadingDialog.dismiss();
    dismissDialog();
    ToastUtil.showToast(mContext, "评论失败");
  }

  @Override public void showReplyError(String msg) {
    loadingDialog.dismiss();
    dismissDialog();
    ToastUtil.showToast(this, msg);
  }

  /**
   * Activity results go on to faceHelper, which handles the ones started from the reply box.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (faceHelper != null) {
      faceHelper.handleActivityResult(requestCode, resultCode, data);
    }
  }

  /** 取消关注成功*/
  @Override public void onFinish() {
    EventBus.getDefault().post(new RefreshAttentionEB(false, post.getUid()));
    AttentionTextViewUtils.setAttentionStyle(this, tvAttention, false);
    AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, false);
    ToastUtil.showToast(mContext, "取消关注成功");
    EventBus.getDefault().post(new OnFollowEvent(post.getUid(), false));
    post.setIs_follow(0);
  }

  /**
   * When the thread's top state changes elsewhere, the top/cancel-top entry in the op string is
   * flipped and the open manager dialog is dismissed, so the next tap builds the dialog from the
   * new op. Nothing happens when op is empty.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(OnCircleTopThreadEvent topThreadEvent) {
    if (post != null) {
      String op = post.getOp();
      if (!TextUtils.isEmpty(op)) {
        op = PostManagerUtils.changeTop2CancelTop(op, !topThreadEvent.isTop);
        post.setOp(op);
        if (postManagerDialog != null) {
          postManagerDialog.dismiss();
        }
      }
    }
  }

  /**
   * Removes the first top-level reply whose pid matches and lowers the displayed total by one.
   * Deleted sub-replies have no match in this list and change nothing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(OnCommentDeleteSuccessEvent event) {
    int pid = event.pId;
    if (replyAdapter != null) {
      List<ReplyCircleDetailBean> data = replyAdapter.getData();
      int length = data.size();
      for (int i = 0; i < length; i++) {
        if (data.get(i).getPid() == pid) {
          replyAdapter.remove(i);
          --replyCount;
          tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply), replyCount));
          return;
        }
      }
    }
  }

  /**
   * Closes this screen when the thread it shows has been deleted.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(OnDeleteThreadEvent event) {

    int tid = event.tid;

    if (threadId == tid) {
      finish();
    }
  }

  /**
   * Assigned in bindPost only for posts by other users, and used as the follow and unfollow
   * callbacks.
   */
  private WeakReference<ValueCallback> followCallback;
  private WeakReference<ErrorFinishCallback> topFollowCallback;

  /**
   * The emoji panel stub is inflated on first use and the same view is reused after that, because
   * a ViewStub can be inflated only once.
   */
  void showFaceView() {
    if (faceView == null) {
      faceView = mFaceViewStub.inflate();
    }
    faceHelper.attachPanel(faceView, mFaceIv);
  }

  /**
   * Opens the input immediately, without the handler delay, and hides the quoted-comment label.
   */
  void showInputView() {
    showInputPanel();
    mReplyTv.setVisibility(View.GONE);
    faceHelper.updateAddButton();
  }

  private void listenSoftKeyboard() {
    SoftKeyBoardListener.setListener(CircleDetailActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
      @Override public void keyBoardShow(int height) {
      }

      @Override public void keyBoardHide(int height) {
      }
    });
  }

  /**
   * Shows the message and marks the author as not followed in the local post.
   */
  @Override public void onValue(String msg) {
    ToastUtil.showToast(mContext, msg);
    post.setIs_follow(0);
  }

  /**
   * Does nothing until post is loaded. Otherwise it sends the click state with the circle, thread
   * and first-topic fields and a fixed click source.
   */
  private void trackClick(String clickState) {
    if (post != null) {
      Map<String, String> params = new HashMap<>();
      params.put("circleId", String.valueOf(post.getCircle_id()));
      params.put("circleName", post.getCircle_name());
      params.put("tid", String.valueOf(post.getTid()));
      params.put("clickSource", "帖子详情页");

      List<PostBean.TopicListBeanX> topicList = post.getTopic_list();
      if (topicList != null && topicList.size() > 0) {
        PostBean.TopicListBeanX topicListBeanX = topicList.get(0);
        if (topicListBeanX != null) {
          int topicId = topicListBeanX.getTopic_id();
          String topicName = topicListBeanX.getTopic_name();
          params.put("topicId", String.valueOf(topicId));
          params.put("topicName", topicName);
        }
      }

      setOnClickState(clickState, params);
    }
  }
}
