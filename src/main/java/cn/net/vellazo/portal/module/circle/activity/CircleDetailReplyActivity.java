/*
 * Shows one comment, passed in the Intent as a parcelable "reply" with its topic id under "tid",
 * along with a paged list of its sub-replies and an input bar for posting a reply. initViews binds
 * the comment header, wires two mirrored like controls to the shared replyBean count, and starts
 * the first page load through getData and loadReplies. The presenter answers through the ReplyView
 * callbacks: showReplies for the first page, showReplyList for later pages, and showReplyDetail or
 * showReplyResult after a post. clickSend uploads any attached images first and then calls
 * sendReply. replyToPid chooses whether the post answers the comment itself or a tapped sub-reply;
 * showDialog2 sets it, and a finished post or a closed input bar clears it.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.content.Context;
import android.content.Intent;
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

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CommentReplyBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.UploadFileBean;
import cn.net.vellazo.portal.eventbus.OnReplyAdmireEvent;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.adapter.CommentReplyAdapter;
import cn.net.vellazo.portal.presenter.ReplyPresenter;
import cn.net.vellazo.portal.presenter.ReplyView;
import cn.net.vellazo.portal.face.EmojiPanelHelper;
import cn.net.vellazo.portal.face.SmileyManager;
import cn.net.vellazo.portal.module.dialog.DialogView;
import cn.net.vellazo.portal.api.FileUploader;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.CommentImageUtils;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.loading.LoadingDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.like.LikeButton;
import com.like.OnLikeListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

@Route(path = "/app/gfan_circle_detail_reply_list")
public class CircleDetailReplyActivity extends BaseRecycleViewActivity<ReplyView, ReplyPresenter, BaseQuickAdapter, CommentReplyBean>
        implements ReplyView, DialogView {

    ImageView ivIcon;
    TextView tvName;
    TextView tvTime;
    TextView tvDesc;
    TextView tvMessage;
    /**
     * likeButton and tvCount form one like control, and like and tvLikeCount form the other; each
     * listener updates both pairs from the same replyBean count so they always agree.
     */
    LikeButton likeButton;
    LikeButton like;
    LikeButton collect;
    TextView tvCount;
    RecyclerView mCommentRecyclerView;
    TextView mReplyTv;
    EditText editPanelReplyEt;
    ImageView mFaceIv;
    ImageView mFaceImageIv;
    ImageView mFaceAtIv;
    RelativeLayout llPostReply;
    ViewStub mFaceViewStub;
    View rootView;
    RecyclerView mFaceImageRecyclerView;
    ConstraintLayout mRlInput;
    LinearLayout mLlInputPlace;
    View mViewInput;
    RelativeLayout mRlPostShare;
    View mLikeRl;
    View mCollectRl;
    ImageView ivReply;
    TextView tvLikeCount;
    TextView mTvCollect;
    private ReplyCircleDetailBean replyBean;
    /**
     * Topic id from the "tid" extra (0 when absent); sendReply sends it as "tid".
     */
    private int topicId;
    /**
     * Next page to request: reset to 1 on refresh and incremented only after a non-empty page
     * arrives.
     */
    private int pageNo = 1;//评论列表分页加载
    private CommentReplyAdapter replyAdapter;
    //评论的id
    private int replyPid;
    //被回复的子评论id，0表示直接回复本评论
    private int replyToPid;
    /**
     * Exists only when a "reply" extra was present, since initViews creates it inside that branch.
     */
    private EmojiPanelHelper faceInputPanel;
    LoadingDialog loadingDialog;
    private View faceView;
    /**
     * Holds the reply inserted at the top of the list after posting; showReplyDetail replaces it
     * on each post, and prepareLocalReply fills it when the server returns no body.
     */
    private CommentReplyBean newReply = new CommentReplyBean();

    /**
     * Builds the local copy from the typed text and the signed-in user. The nickname stays null
     * when no user is logged in, the avatar comes from the "portrait" preference, and pid is set
     * to replyPid even when the post answered a sub-reply.
     */
    private void prepareLocalReply(String content) {
        newReply.setContent(content);
        newReply.setPub_time("刚刚");
        //新评论没有点赞的
        newReply.setAdmire_count(0);
        newReply.setAdmired(0);

        //昵称、头像
        String nickName = null;
        if (null != UserSession.getUser()) {
            nickName = UserSession.getUser().getName();
        }
        String selfAvater = Cfsp.getInstance().getString("portrait");
        newReply.setNickname(nickName);
        newReply.setAvatar(selfAvater);
        newReply.setPid(replyPid);

    }

    //收起软键盘和输入框
    private void hideInputPanel() {
        // Closes the keyboard before hiding the bar so no soft input stays open over the
        // placeholder row that replaces it.
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mViewInput.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.GONE);
        mLlInputPlace.setVisibility(View.VISIBLE);
    }

    /**
     * Requests a page of sub-replies for replyPid. A refresh starts again at page 1 and goes
     * through loadReplies (answered by showReplies); otherwise the current pageNo goes through
     * loadMoreReplies (answered by showReplyList). With replyPid 0 no request is made and the
     * empty state is shown.
     */
    private void loadReplies(boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }
        if (replyPid == 0) {
            showNoData(null);
        } else {
            Map<String, String> data = new HashMap<>();
            data.put("pid", String.valueOf(replyPid));
            data.put("page_no", String.valueOf(pageNo));
            // The page size of 15 must match the "< 15" checks in showReplies and showReplyList,
            // which use a short page to detect the last one.
            data.put("page_size", "15");
            data.put("order_by", String.valueOf(0));
            if (refresh) {
                mPresenter.loadReplies(data);
            } else {
                mPresenter.loadMoreReplies(data);
            }
        }
    }

    //显示输入框并弹出软键盘
    private void showInputPanel() {
        mViewInput.setVisibility(View.VISIBLE);
        mRlInput.setVisibility(View.VISIBLE);
        mLlInputPlace.setVisibility(View.INVISIBLE);
        // Focus is requested before the keyboard is toggled so the keyboard types into the reply
        // box; a finishing activity or a missing view skips the keyboard step.
        if (!isFinishing() && editPanelReplyEt != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            editPanelReplyEt.setFocusable(true);
            editPanelReplyEt.requestFocus();
            if (imm != null) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void showReplies(BaseResponse<List<CommentReplyBean>> response) {
        loadingDialog.dismiss();
        faceInputPanel.clearImages();
        loadCompleted();
        showCompleted();
        List<CommentReplyBean> replies = response.getResult();

        if (null != replies) {
            // An empty page shows the empty state and returns before hideInputPanel runs. A null
            // result shows the error state and still hides the panel.
            if (replies.size() == 0) {
                showNoData(null);
                return;
            }
            if (replies.size() < 15) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            replyAdapter.setNewData(replies);
            pageNo++;
        } else {
            showError();
        }
        //键盘隐藏
        hideInputPanel();
    }

    @Override
    public void showLoading2() {
        showLoading();
    }

    @Override
    public void showRepliesPage(BaseResponse<List<CommentReplyBean>> response) {
        showError();
    }

    @Override
    public void showMoreReplies(BaseResponse<List<CommentReplyBean>> response) {
        loadMoreError();
    }


    @Override
    public void showReplyList(BaseResponse<List<CommentReplyBean>> response) {
        mRefreshLayout.finishLoadMore();
        List<CommentReplyBean> replies = response.getResult();

        if (null != replies) {
            if (replies.size() == 0) {
                return;
            }
            if (replies.size() < 15) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            replyAdapter.addData(replies);
            pageNo++;
        }
    }

    @Override
    public void showDialog2(String byName, String text, int replyId) {
        TextViewUtils.setHtmlText(mContext, mReplyTv, text);
        //显示表情
        CharSequence textText = mReplyTv.getText();
        mReplyTv.setText(Html.fromHtml(getResources().getString(R.string.dear_name, byName, "")));
        mReplyTv.append(SmileyManager.getInstance().replaceSmileys(textText));
        mReplyTv.setVisibility(View.VISIBLE);


        faceInputPanel.updateAddButton();
        //设置评论回复的id
        showInputPanel();
        this.replyToPid = replyId;

    }

    @Override
    public void getData() {
        super.getData();
        loadReplies(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_reply_detail;
    }

    @Override
    protected ReplyPresenter initPresenter() {
        return new ReplyPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();

        fullScreen();
        ImmersionBar mImmersionBar = ImmersionBar.with(mContext);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();

        replyBean = getIntent().getParcelableExtra("reply");
        topicId = getIntent().getIntExtra("tid", 0);

        if (replyBean != null) {//评论详情
            // admired == 1 means the current user already likes this comment; both like controls
            // and both counters start in that state and color.
            if (replyBean.getAdmired() == 1) {
                likeButton.setLiked(true);
                like.setLiked(true);
                tvCount.setTextColor(getResources().getColor(R.color.colorEEBA38));
                tvLikeCount.setTextColor(getResources().getColor(R.color.colorEEBA38));
            } else {
                likeButton.setLiked(false);
                like.setLiked(false);
                tvCount.setTextColor(getResources().getColor(R.color.color333E4C));
                tvLikeCount.setTextColor(getResources().getColor(R.color.color333E4C));
            }
            // A count of zero or less shows the "zan" label instead of a number.
            if (replyBean.getAdmire_count() <= 0) {
                tvLikeCount.setText(getResources().getString(R.string.zan));
            } else {
                tvLikeCount.setVisibility(View.VISIBLE);
                tvLikeCount.setText(String.valueOf(replyBean.getAdmire_count()));
            }


            GlideImageLoader2.loadCircleImage(mContext, replyBean.getAvatar(), ivIcon, false);
            //评论图片
            CommentImageUtils.setCommentImageList(this, mCommentRecyclerView, replyBean.getAttachment_list(), 0);

            replyPid = replyBean.getPid();
            likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton button) {
                    if (UserSession.isLogin()) {
                        replyBean.setAdmired(1);//点赞
                        tvCount.setTextColor(getResources().getColor(R.color.colorEEBA38));
                        int admirOrNo = replyBean.getAdmire_count();
                        admirOrNo++;
                        replyBean.setAdmire_count(admirOrNo);
                        tvCount.setText(String.valueOf(replyBean.getAdmire_count()));
                        tvCount.setVisibility(View.VISIBLE);
                        LikeManager.getInstance().likeReply(replyPid);
                        EventBus.getDefault().post(new OnReplyAdmireEvent(true, replyPid));

                        like.setLiked(true);
                        tvLikeCount.setVisibility(View.VISIBLE);
                        tvLikeCount.setTextColor(getResources().getColor(R.color.colorEEBA38));
                        if (replyBean.getAdmire_count() <= 0) {
                            tvLikeCount.setText(getResources().getString(R.string.zan));
                        } else {
                            tvLikeCount.setVisibility(View.VISIBLE);
                            tvLikeCount.setText(String.valueOf(replyBean.getAdmire_count()));
                        }
                    } else {
                        button.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                    }
                }

                @Override
                public void unLiked(LikeButton button) {
                    if (UserSession.isLogin()) {
                        replyBean.setAdmired(0);
                        int admirOrNo = replyBean.getAdmire_count();
                        admirOrNo--;
                        replyBean.setAdmire_count(admirOrNo);
                        admirOrNo = replyBean.getAdmire_count();
                        tvCount.setTextColor(getResources().getColor(R.color.color333E4C));

                        if (admirOrNo == 0) {
                            tvCount.setText(String.valueOf(0));
                            tvCount.setVisibility(View.INVISIBLE);

                        } else {
                            tvCount.setVisibility(View.VISIBLE);
                            tvCount.setText(String.valueOf(replyBean.getAdmire_count()));
                        }
                        LikeManager.getInstance().likeReply(replyPid);
                        EventBus.getDefault().post(new OnReplyAdmireEvent(false, replyPid));

                        like.setLiked(false);
                        tvLikeCount.setTextColor(getResources().getColor(R.color.color333E4C));
                        if (replyBean.getAdmire_count() <= 0) {
                            tvLikeCount.setText(getResources().getString(R.string.zan));
                        } else {
                            tvLikeCount.setVisibility(View.VISIBLE);
                            tvLikeCount.setText(String.valueOf(replyBean.getAdmire_count()));
                        }
                    } else {
                        // Restores the liked state the tap removed, because a guest's like was
                        // never undone.
                        button.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                    }

                }


            }); //点赞
            like.setOnLikeListener(new OnLikeListener() {
                // Mirror of the first listener for the second control, except that it also reports
                // the tap to EventTracker. It updates tvLikeCount first and then keeps likeButton
                // and tvCount in step with the same count.
                @Override
                public void liked(LikeButton button) {
                    if (UserSession.isLogin()) {
                        replyBean.setAdmired(1);//点赞
                        int admirOrNo = replyBean.getAdmire_count();
                        admirOrNo++;
                        replyBean.setAdmire_count(admirOrNo);
                        tvLikeCount.setText(String.valueOf(replyBean.getAdmire_count()));
                        tvLikeCount.setVisibility(View.VISIBLE);
                        tvLikeCount.setTextColor(getResources().getColor(R.color.colorEEBA38));
                        if (replyBean.getAdmire_count() <= 0) {
                            tvLikeCount.setText(getResources().getString(R.string.zan));
                        } else {
                            tvLikeCount.setVisibility(View.VISIBLE);
                            tvLikeCount.setText(String.valueOf(replyBean.getAdmire_count()));
                        }
                        EventBus.getDefault().post(new OnReplyAdmireEvent(true, replyPid));
                        LikeManager.getInstance().likeReply(replyPid);

                        likeButton.setLiked(true);
                        tvCount.setTextColor(getResources().getColor(R.color.colorEEBA38));
                        replyBean.setAdmire_count(admirOrNo);
                        tvCount.setText(String.valueOf(replyBean.getAdmire_count()));
                        tvCount.setVisibility(View.VISIBLE);
                        EventTracker.trackPraise(true, replyBean.getContent(), null, null, null, replyBean.getUsername(), false, "评论");
                    } else {
                        button.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                    }
                }

                @Override
                public void unLiked(LikeButton button) {
                    if (UserSession.isLogin()) {
                        replyBean.setAdmired(0);
                        int admirOrNo = replyBean.getAdmire_count();
                        admirOrNo--;
                        replyBean.setAdmire_count(admirOrNo);
                        tvLikeCount.setTextColor(getResources().getColor(R.color.color333E4C));
                        if (replyBean.getAdmire_count() <= 0) {
                            tvLikeCount.setText(getResources().getString(R.string.zan));
                        } else {
                            tvLikeCount.setVisibility(View.VISIBLE);
                            tvLikeCount.setText(String.valueOf(replyBean.getAdmire_count()));
                        }
                        LikeManager.getInstance().likeReply(replyPid);
                        EventBus.getDefault().post(new OnReplyAdmireEvent(false, replyPid));
                        EventTracker.trackPraise(false, replyBean.getContent(), null, null, null, replyBean.getUsername(), false, "评论");
                        likeButton.setLiked(false);
                        admirOrNo = replyBean.getAdmire_count();
                        tvCount.setTextColor(getResources().getColor(R.color.color333E4C));
                        if (admirOrNo == 0) {
                            tvCount.setText(String.valueOf(0));
                            tvCount.setVisibility(View.INVISIBLE);

                        } else {
                            tvCount.setVisibility(View.VISIBLE);
                            tvCount.setText(String.valueOf(replyBean.getAdmire_count()));
                        }


                    } else {
                        button.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                    }
                }
            }); //点赞
            tvName.setText(replyBean.getNickname());

            // A reply count of 0 shows the "message" label instead of a number.
            if (replyBean.getReply_count() == 0) {
                tvMessage.setText(getResources().getString(R.string.message));

            } else {
                tvMessage.setText(String.valueOf(replyBean.getReply_count()));
            }

            if (replyBean.getAdmire_count() == 0) {
                tvCount.setVisibility(View.INVISIBLE);
                tvCount.setText(String.valueOf(0));

            } else {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText(String.valueOf(replyBean.getAdmire_count()));
            }
            tvTime.setText(replyBean.getPub_time());
            // The HTML content is parsed into tvDesc first, and then its rendered text has smileys
            // replaced.
            TextViewUtils.setHtmlText(mContext, tvDesc, replyBean.getContent());
            //显示表情
            tvDesc.setText(SmileyManager.getInstance().replaceSmileys(tvDesc.getText()));
            // replyPid must be set before getData(), which reads it in loadReplies.
            replyPid = replyBean.getPid();
            // showReplies uses replyAdapter, faceInputPanel and loadingDialog, which are built
            // further down this method, so the result of this request has to arrive after
            // initViews returns.
            getData();

            // Pull-to-refresh is turned off and its header collapsed, so the list only grows
            // through load-more, which asks for the next page through loadReplies(false).
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setHeaderHeight(0);
            mRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> loadReplies(false));

            // The adapter receives the comment author's uid, and this activity is registered as
            // its DialogView for the reply and delete callbacks.
            replyAdapter = new CommentReplyAdapter(R.layout.item_base_reply_list, replyBean.getUid());
            replyAdapter.setDialogListener(this);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(replyAdapter);
            mViewInput.setVisibility(View.INVISIBLE);
            mRlPostShare.setVisibility(View.GONE);
            mLikeRl.setVisibility(View.VISIBLE);
            mCollectRl.setVisibility(View.GONE);


            faceInputPanel = new EmojiPanelHelper(this, rootView,
                    editPanelReplyEt, mFaceImageIv, mFaceAtIv, mFaceImageRecyclerView);
            loadingDialog = new LoadingDialog(this);
            // Cancelling the loading dialog releases the input panel's state.
            loadingDialog.setOnCancelAction(() -> faceInputPanel.release());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other screens go to the input panel; the null check covers screens opened
        // without a "reply" extra, where no panel exists.
        if (faceInputPanel != null) {
            faceInputPanel.handleActivityResult(requestCode, resultCode, data);
        }
    }

    void clickBack() {
        finish();
    }

    @Override
    public void showToast(int replyId) {
        //移除评论
        if (replyAdapter != null) {
            List<CommentReplyBean> list = replyAdapter.getData();
            int count = list.size();
            for (int i = 0; i < count; i++) {
                if (list.get(i).getPid() == replyId) {
                    replyAdapter.remove(i);
                    break;
                }
            }
        }
        if (replyAdapter.getItemCount() == 0) {
            tvMessage.setText(getResources().getString(R.string.message));
        } else {
            tvMessage.setText(String.valueOf(replyAdapter.getItemCount()));
        }
    }

    @Override
    public void onRefreshError(String msg) {
        super.onRefreshError(msg);
    }

    /**
     * Closes the input without sending and clears the sub-reply target, so the next post goes to
     * the comment itself.
     */
    void clickInputView() {
        mViewInput.setVisibility(View.INVISIBLE);
        hideInputPanel();
        mReplyTv.setVisibility(View.GONE);
        replyToPid = 0;
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showReplyDetail(BaseResponse<ReplyCircleDetailBean> response) {
        loadingDialog.dismiss();
        faceInputPanel.clearImages();
        replyToPid = 0;//回复之后 置0
        dismissDialog();
        ReplyCircleDetailBean result = response.getResult();
        newReply = new CommentReplyBean();
        if (null != result) {
            newReply.setNickname(result.getNickname());
            newReply.setTo_nickname(result.getTo_nickname());

            newReply.setAdmire_count(result.getAdmire_count());
            newReply.setAdmired(result.getAdmired());
            newReply.setAvatar(result.getAvatar());
            newReply.setContent(result.getContent());
            newReply.setPub_time(result.getPub_time());
            newReply.setUid(result.getUid());
            newReply.setTo_uid(result.getTo_uid());
            newReply.setPid(result.getPid());

        } else {
            prepareLocalReply(editPanelReplyEt.getText().toString());
        }
        //清空输入框
        editPanelReplyEt.setText(null);
        //评论中添加新评论
        if (response.isSuccess()) {
            ToastUtil.showToast(this, "评论成功");
            showCompleted();
            replyAdapter.addData(0, newReply);
            mRecyclerView.scrollToPosition(0);

        } else {
            ToastUtil.showToast(this, "评论失败");
        }

        //隐藏软键盘
        hideInputPanel();
        //更新评论个数
        TextViewUtils.setTextCount(tvMessage, replyAdapter.getItemCount());
    }

    @Override
    public void showReplyResult(BaseResponse response) {
        loadingDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(this, "评论失败");
    }

    /**
     * 发表评论
     *
     * @param uploadFiles
     */
    private void sendReply(List<UploadFileBean> uploadFiles) {
        // Values are strings except the attachment list, which is only added when there is at
        // least one file.
        Map<String, Object> data = new HashMap<>();
        data.put("tid", String.valueOf(topicId));
        data.put("content", EditUtils.parseContent(editPanelReplyEt));
        if (uploadFiles != null && !uploadFiles.isEmpty()) {
            data.put("attachmentList", uploadFiles);
        }
        //回复评论
        data.put("pid", String.valueOf(replyToPid != 0 ? replyToPid : replyPid));
        mPresenter.loadReplyDetail(data);
    }

    void showFaceView() {
        // A ViewStub can only be inflated once, so the inflated view is cached and reused on later
        // taps.
        if (faceView == null) {
            faceView = mFaceViewStub.inflate();
        }
        faceInputPanel.attachPanel(faceView, mFaceIv);
    }

    void showInputView() {
        // Opens the input for a direct reply, hiding the sub-reply label and refreshing the
        // panel's add-image button.
        showInputPanel();
        mReplyTv.setVisibility(View.GONE);
        faceInputPanel.updateAddButton();
    }

    void clickSend() {
        // Guests are sent to login before any check or upload.
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        // Sending is blocked only when there is neither text nor an image; images alone are
        // allowed.
        if (TextUtils.isEmpty(editPanelReplyEt.getText().toString()) && !faceInputPanel.hasImages()) {
            ToastUtil.showToast(this, "请输入评论内容~");
            return;
        }
        //收起软键盘
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        if (faceInputPanel.hasImages()) {
            faceInputPanel.uploadImages(new FileUploader.UploadCallback() {
                @Override
                public void onUploadFailed() {
                    loadingDialog.cancel();
                    ToastUtil.showToast(mContext, "评论失败");
                }

                @Override
                public void onUploadSuccess(List<UploadBean> uploadFiles) {
                    // Converts uploaded files into the attachment shape the reply request expects.
                    // The url goes into both the image and video fields. For file_type 2 the image
                    // field takes file_path and the video url is kept; for any other type the
                    // video url is cleared. For example, type 2 with url U and path P gives image
                    // P and video U.
                    List<UploadFileBean> fileResult = new ArrayList<>(uploadFiles.size());
                    for (int i = 0; i < uploadFiles.size(); i++) {
                        UploadBean uploadFile = uploadFiles.get(i);
                        UploadFileBean fileBean = new UploadFileBean();
                        fileBean.setAtt_id(uploadFile.getAid());
                        fileBean.setImage_url(uploadFile.getUrl());
                        fileBean.setVideo_url(uploadFile.getUrl());
                        fileBean.setFile_type(uploadFile.getFile_type());
                        if (fileBean.getFile_type() == 2) {
                            fileBean.setImage_url(uploadFile.getFile_path());
                        } else {
                            fileBean.setVideo_url("");
                        }
                        fileBean.setWidth(uploadFile.getFile_width());
                        fileBean.setHeight(uploadFile.getFile_height());
                        // The video time is turned into a string by concatenation.
                        fileBean.setVideo_duration(uploadFile.getVideo_time() + "");
                        fileResult.add(fileBean);
                    }
                    sendReply(fileResult);
                }
            });
        } else {
            sendReply(null);
        }
        // The loading dialog opens on both paths, right after the upload or the request has
        // started; the callbacks close it.
        loadingDialog.show();
    }
}
