/*
 * Shows the comments of one thread (the "tid" intent extra) in a paged RecyclerView and lets the
 * user post a top-level comment or a reply to one comment, with optional uploaded attachments.
 * initViews reads the extras, builds the adapter and asks the presenter for page one. The
 * presenter answers through onRepliesLoaded and onMoreRepliesLoaded for the list, and through
 * onCircleDetailLoaded or onReplyDetailLoaded after a post. isReplyMode and replyPid are set by
 * showDialog2; they choose which presenter call sendReply makes and which row gets the new reply.
 * replyCount drives both count labels and follows posts and EventBus delete events, which need the
 * register in onCreate and the unregister in onDestroy.
 */
package cn.net.vellazo.portal.module.circle.activity;

import cn.net.vellazo.portal.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.api.FileUploader;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.UploadFileBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.adapter.ReplyCircleAdapter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.eventbus.OnCommentDeleteSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnReplyAdmireEvent;
import cn.net.vellazo.portal.face.EmojiPanelHelper;
import cn.net.vellazo.portal.face.SmileyManager;
import cn.net.vellazo.portal.module.dialog.DialogView;
import cn.net.vellazo.portal.module.dialog.report.ReplyCirclePresenter;
import cn.net.vellazo.portal.module.dialog.report.ReplyView;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.CommentUtils;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.loading.LoadingDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.like.LikeButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/comment_detail_page")
public class CommentActivity extends BaseRecycleViewActivity<ReplyView, ReplyCirclePresenter, BaseQuickAdapter, ReplyCircleDetailBean>
        implements ReplyView, DialogView {
    TextView tvSheetReplyCount;
    EditText editPanelReplyEt;
    LinearLayout mLlInputPlace;
    ConstraintLayout mRlInput;
    RelativeLayout llPostReply;
    ImageView ivReply;
    TextView tvMessage;
    LikeButton collect;
    TextView mTvCollect;
    LikeButton like;
    TextView tvLikeCount;
    RelativeLayout mRlPostShare;
    TextView mReplyTv;
    View mViewInput;
    View mCollectRl;
    View mLikeRl;
    ViewStub mFaceViewStub;
    ImageView mFaceImageIv;
    ImageView mFaceAtIv;
    ImageView mFaceIv;
    View rootView;
    RecyclerView mFaceImageRecyclerView;
    private View faceView;
    private EmojiPanelHelper facePanelHelper;
    /**
     * Next page to request, starting at 1. A refresh resets it to 1, and it advances after each
     * list callback.
     */
    private int page = 1;
    private int tid;
    private ReplyCircleAdapter adapter;
    /**
     * Total comment count shown in both headers. It starts from the "size" extra, goes up by one
     * per posted top-level comment and down by one per delete event; replies to a comment leave it
     * unchanged.
     */
    int replyCount;
    int loadedCount = 0;
    /**
     * True from showDialog2 until a reply succeeds or the overlay is tapped. While it is true,
     * sendReply adds replyPid and onReplyDetailLoaded looks for that row.
     */
    private boolean isReplyMode = false;
    /**
     * pid of the comment being replied to. It is only read while isReplyMode is true.
     */
    private int replyPid;
    /**
     * The most recently posted comment. It is the server's bean, or a new bean filled locally
     * when the server returns none.
     */
    private ReplyCircleDetailBean currentReply = new ReplyCircleDetailBean();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 12 opens the input panel once the screen has settled
            if (msg.what == 0x0c) {
                showInputPanel();
            }
        }
    };
    LoadingDialog loadingDialog;
    /**
     * Reply most recently built by onReplyDetailLoaded and appended to its parent row's
     * reply_list.
     */
    private ReplyCircleDetailBean.ReplyListBean replyBean;
    /**
     * Statistic parameters shared by clickSend and editComment. "tid" is added only when tid is
     * positive, so a missing extra (tid 0) sends none.
     */
    private Map<String, String> statParams = new HashMap<>();

    @Override
    public void showToast(int stringResId) {

    }

    @Override
    public void finish() {
        super.finish();
        // Passes 0 as the enter animation, so the screen underneath gets none, while this screen
        // leaves with the bottom exit animation.
        overridePendingTransition(0, R.anim.comment_exit_to_bottom);
    }

    @Override
    public void getData() {
        super.getData();
        loadComments(true);
    }

    // A refresh restarts from the first page, otherwise the next page is requested
    private void loadComments(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // Page size is fixed at 15, which matches the "< 15" last-page checks in both list
        // callbacks.
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(tid));
        params.put("page_no", String.valueOf(page));
        params.put("page_size", String.valueOf(15));
        params.put("order_by", "0");
        // A refresh goes to loadReplies, whose result comes back to onRepliesLoaded. A next page
        // goes to loadMoreReplies, answered by onMoreRepliesLoaded or onMoreRepliesFailed.
        if (refresh) {
            mPresenter.loadReplies(params);
        } else {
            mPresenter.loadMoreReplies(params);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @Override
    public void onRepliesLoaded(BaseResponse<List<ReplyCircleDetailBean>> repliesBean) {
        showCompleted();
        if (repliesBean.isSuccess()) {
            CommentUtils.commentSuccess(CommentActivity.this, repliesBean);
            List<ReplyCircleDetailBean> repliesBeen = repliesBean.getResult();
            if (repliesBeen == null) {
                return;
            }
            showCompleted();
            // An empty first page shows the no-data view and turns load-more off.
            if (repliesBeen.size() == 0) {
                showNoData(null);
                mRefreshLayout.setEnableLoadMore(false);
                return;
            }
            // A short page is the last one. With 15 rows load-more stays on and page goes from 1
            // to 2; with 7 rows load-more is switched off.
            if (repliesBeen.size() < 15) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            loadedCount += repliesBeen.size();
            // The adapter is normally already made in initViews; this branch only covers the case
            // where it is still null.
            if (adapter == null) {
                adapter = new ReplyCircleAdapter(R.layout.circle_detail_reply_item, repliesBeen, tid);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.setNewData(repliesBeen);
            }
            page++;
        } else {
            showError();
        }
    }

    @Override
    public void onRepliesFailed(BaseResponse<List<ReplyCircleDetailBean>> repliesBean) {
        showError();
    }

    @Override
    protected ReplyCirclePresenter initPresenter() {
        return new ReplyCirclePresenter(mContext);
    }


    @Override
    public void initViews() {
        super.initViews();
        // A missing "tid" extra gives 0, which is still sent as the request's tid.
        tid = getIntent().getIntExtra("tid", 0);
        if (getIntent().getBooleanExtra("auto_focus", false)) {
            // With "auto_focus", the input panel opens 200 ms later through the handler rather
            // than during setup.
            handler.sendEmptyMessageDelayed(0x0c, 200);
        }
        replyCount = getIntent().getIntExtra("size", 0);
        // A zero count shows the plain comment label instead of "0".
        if (replyCount == 0) {
            tvMessage.setText(getResources().getString(R.string.comment));
        } else {
            tvMessage.setText(String.valueOf(replyCount));
        }
        tvSheetReplyCount.setText(String.format(mContext.getString(R.string.total_reply), replyCount));
        showLoading();
        getData();
        // Pull-to-refresh is off, so new rows come only through load-more, posting and events.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadComments(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data. This activity is passed to the adapter as its comment listener.
        adapter = new ReplyCircleAdapter(R.layout.circle_detail_reply_item, null, tid);
        adapter.setCommentListener(this);
        mRecyclerView.setAdapter(adapter);
        // The dim overlay starts hidden, and the share, like and collect controls are hidden
        // because this screen only uses the comment bar.
        mViewInput.setVisibility(View.INVISIBLE);
        mRlPostShare.setVisibility(View.GONE);
        mLikeRl.setVisibility(View.GONE);
        mCollectRl.setVisibility(View.GONE);
        facePanelHelper = new EmojiPanelHelper(this, rootView, editPanelReplyEt, mFaceImageIv, mFaceAtIv, mFaceImageRecyclerView);
        loadingDialog = new LoadingDialog(this);
        // Cancelling the loading dialog calls release on the emoji panel helper.
        loadingDialog.setOnCancelAction(() -> facePanelHelper.release());
    }

    @Override
    public void onMoreRepliesLoaded(BaseResponse<List<ReplyCircleDetailBean>> repliesBean) {
        mRefreshLayout.finishLoadMore();
        List<ReplyCircleDetailBean> repliesBeen = repliesBean.getResult();
        if (repliesBeen != null) {
            loadedCount += repliesBeen.size();
            if (repliesBeen.size() < 15) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            if (repliesBeen.size() != 0) {
                if (adapter != null) {
                    adapter.addData(repliesBeen);
                }
            }
        }
        page++;
    }

    @Override
    public void onMoreRepliesFailed(BaseResponse<List<ReplyCircleDetailBean>> repliesBean) {
        // Marks the load-more as failed. page is not advanced here, so the next load-more asks for
        // the same page again.
        mRefreshLayout.finishLoadMore(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers results that arrive before initViews has created the helper.
        if (facePanelHelper != null) facePanelHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentDeleteSuccessEvent event) {
        int pId = event.pId;
        if (adapter != null) {
            List<ReplyCircleDetailBean> data = adapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (data.get(i).getPid() == pId) {
                    adapter.remove(i);
                    replyCount--;
                    tvSheetReplyCount.setText(String.format(mContext.getString(R.string.total_reply), replyCount));
                    if (replyCount == 0) {
                        tvMessage.setText(getResources().getString(R.string.comment));
                    } else {
                        tvMessage.setText(String.valueOf(replyCount));
                    }
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnReplyAdmireEvent event) {
        int pid = event.pid;
        boolean isAdmire = event.isAdmire;
        if (adapter != null) {
            List<ReplyCircleDetailBean> data = adapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ReplyCircleDetailBean bean = data.get(i);
                if (bean.getPid() == pid) {
                    int admire_count = bean.getAdmire_count();
                    if (isAdmire) {
                        bean.setAdmired(1);
                        bean.setAdmire_count(++admire_count);
                    } else {
                        bean.setAdmired(0);
                        bean.setAdmire_count(--admire_count);
                    }
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    void clickClose() {
        finish();
    }

    /**
     * Tapping the dim overlay closes the input and leaves reply mode, so the next send is a
     * top-level comment.
     */
    void clickInputView() {
        mViewInput.setVisibility(View.INVISIBLE);
        hideInputPanel();
        mReplyTv.setVisibility(View.GONE);
        isReplyMode = false;
    }

    /**
     * Closes the soft keyboard, hides the full input row and shows the one-line placeholder bar
     * again.
     */
    private void hideInputPanel() {
        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mViewInput.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.GONE);
        mLlInputPlace.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses hideInputPanel. Focus and the keyboard toggle are skipped when the activity is
     * finishing, since the delayed handler message can arrive after finish.
     */
    private void showInputPanel() {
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
     * Sends the typed text. Without login it opens the login page and sends nothing.
     */
    void clickSend() {
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        String content = editPanelReplyEt.getText().toString();
        // Empty text is accepted only when images are attached.
        if (TextUtils.isEmpty(content) && !facePanelHelper.hasImages()) {
            ToastUtil.showToast(this, "请输入评论内容~");
            return;
        }
        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        // With images, the upload runs first and sendReply is called from its success callback.
        // Without images, sendReply runs at once.
        if (facePanelHelper.hasImages()) {
            facePanelHelper.uploadImages(new FileUploader.UploadCallback() {
                @Override
                public void onUploadSuccess(List<UploadBean> uploadBeans) {
                    // Builds one attachment bean per upload result. For file type 2, file_path
                    // becomes the image URL and url stays as the video URL; for any other type,
                    // url is the image URL and the video URL is cleared.
                    List<UploadFileBean> fileBeans = new ArrayList<>(uploadBeans.size());
                    for (int i = 0; i < uploadBeans.size(); i++) {
                        UploadBean uploadBean = uploadBeans.get(i);
                        UploadFileBean fileBean = new UploadFileBean();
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
                        fileBean.setVideo_duration(uploadBean.getVideo_time() + "");
                        fileBeans.add(fileBean);
                    }
                    sendReply(fileBeans);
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
        // The loading dialog is shown after the request or upload has started; every result
        // callback dismisses it.
        loadingDialog.show();
        if (tid > 0) {
            statParams.put("tid", String.valueOf(tid));
        }
        EventTracker.commentAdd(null, null, null, null, null, false, "评论", content, true);
        setOnClickState("click_send_comment", statParams);
    }

    /**
     * Reads the content from the edit box at call time, so on the upload path it takes the text as
     * it is when the upload finishes. In reply mode the parent pid is added and loadReplyDetail is
     * used; otherwise refreshReplyDetail is called.
     */
    private void sendReply(List<UploadFileBean> attachmentList) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(tid));
        params.put("content", EditUtils.parseContent(editPanelReplyEt));
        if (attachmentList != null && !attachmentList.isEmpty()) {
            params.put("attachmentList", attachmentList);
        }
        if (isReplyMode) {
            params.put("pid", String.valueOf(replyPid));
            mPresenter.loadReplyDetail(params);
        } else {
            mPresenter.refreshReplyDetail(params);
        }
    }

    @Override
    public void showLoading2() {
        showDialog();
    }

    @Override
    public void onCircleDetailLoaded(ReplyCircleDetailBean replyDetailBean) {
        loadingDialog.dismiss();
        facePanelHelper.clearImages();
        if (replyDetailBean != null) {
            currentReply = replyDetailBean;
        } else {
            // When no bean comes back, one is built from the typed text. This has to happen before
            // the text is cleared just below.
            currentReply = new ReplyCircleDetailBean();
            fillLocalReply(editPanelReplyEt.getText().toString());
        }
        editPanelReplyEt.setText(null);
        dismissDialog();
        ToastUtil.showToast(mContext, "评论成功");
        showCompleted();
        adapter.addData(0, currentReply);
        replyCount++;
        mRecyclerView.scrollToPosition(0);
        tvSheetReplyCount.setText(String.format(mContext.getString(R.string.total_reply), replyCount));
        EventBus.getDefault().post(new OnCommentSuccessEvent(tid, 1));
        hideInputPanel();
        TextViewUtils.setTextCount(tvMessage, replyCount);
    }

    /**
     * Fills a locally built comment with zero counts and the current user's name and avatar. The
     * name stays null when there is no logged-in user, and the avatar comes from the stored
     * "portrait" value.
     */
    private void fillLocalReply(String content) {
        currentReply.setContent(content);
        currentReply.setPub_time("刚刚");
        currentReply.setAdmire_count(0);
        currentReply.setAdmired(0);
        UserBean userBean = UserSession.getUser();
        String userName = null;
        if (userBean != null) {
            userName = userBean.getName();
        }
        String portrait = Cfsp.getInstance().getString("portrait");
        currentReply.setNickname(userName);
        currentReply.setAvatar(portrait);
        currentReply.setReply_count(0);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Tapping the edit box only records a statistic.
     */
    void editComment() {
        if (tid > 0) {
            statParams.put("tid", String.valueOf(tid));
        }
        setOnClickState("click_comment_box", statParams);
    }

    /**
     * Inflates the stub on the first call and reuses the cached view after that. A ViewStub can
     * only be inflated once.
     */
    void showFaceView() {
        if (faceView == null) {
            faceView = mFaceViewStub.inflate();
        }
        facePanelHelper.attachPanel(faceView, mFaceIv);
    }

    /**
     * Opens the input without a reply target label. isReplyMode is left as it is.
     */
    void showInputView() {
        showInputPanel();
        mReplyTv.setVisibility(View.GONE);
        facePanelHelper.updateAddButton();
    }

    @Override
    public void showDialog2(String name, String reply, int pid) {
        TextViewUtils.setHtmlText(mContext, mReplyTv, reply);
        CharSequence spanned = mReplyTv.getText();
        mReplyTv.setText(Html.fromHtml(getResources().getString(R.string.comment_reply_new, name, "")));
        mReplyTv.append(SmileyManager.getInstance().replaceSmileys(spanned));
        mReplyTv.setVisibility(View.VISIBLE);
        facePanelHelper.updateAddButton();
        showInputPanel();
        isReplyMode = true;
        replyPid = pid;
    }

    @Override
    public void onReplyDetailLoaded(ReplyCircleDetailBean replyDetailBean) {
        loadingDialog.dismiss();
        facePanelHelper.clearImages();
        isReplyMode = false;
        dismissDialog();
        replyBean = new ReplyCircleDetailBean.ReplyListBean();
        String portrait = Cfsp.getInstance().getString("portrait");
        UserBean userBean = UserSession.getUser();
        if (replyDetailBean != null) {
            replyBean.setNickname(replyDetailBean.getNickname());
            replyBean.setUsername(replyDetailBean.getUsername());
            replyBean.setUid(replyDetailBean.getUid());
            replyBean.setAvatar(replyDetailBean.getAvatar());
            replyBean.setContent(replyDetailBean.getContent());
            replyBean.setPid(replyDetailBean.getPid());
            replyBean.setAttachment_list(replyDetailBean.getAttachment_list());
        } else {
            if (userBean != null) {
                replyBean.setUsername(userBean.getUsername());
                replyBean.setNickname(userBean.getName());
                replyBean.setUid(userBean.getId());
            }
            replyBean.setContent(editPanelReplyEt.getText().toString());
            replyBean.setAvatar(portrait);
        }
        editPanelReplyEt.setText(null);
        // Puts back the default hint after a reply.
        editPanelReplyEt.setHint(getResources().getString(R.string.comment_dialog_edit_hint));
        List<ReplyCircleDetailBean> data = adapter.getData();
        int s = data.size();
        for (int i = 0; i < s; i++) {
            ReplyCircleDetailBean reply = data.get(i);
            if (reply.getPid() == replyPid) {
                List<ReplyCircleDetailBean.ReplyListBean> reply_list = reply.getReply_list();
                if (reply_list != null) {
                    reply_list.add(replyBean);
                } else {
                    List<ReplyCircleDetailBean.ReplyListBean> list = new ArrayList<>();
                    list.add(replyBean);
                    reply.setReply_list(list);
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
        hideInputPanel();
    }

    @Override
    public void onError4(String msg) {
        loadingDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onDetailFailed() {
        loadingDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(mContext, "评论失败");
    }
}
