/*
 * Shows a topic's comments page by page in a load-more list with a hot/time sort bar, and lets the
 * user send a comment or a reply, with optional uploaded images, from an input panel that swaps
 * places with a placeholder bar. Requests go through the presenter, which calls back into the view
 * methods here. showReplyList replaces or appends pages and advances pageNo, showDetail inserts a
 * new top-level comment first, and showSubmittedDetail attaches a new reply under its parent row.
 * The adapter calls showDialog2 to enter reply mode, and an EventBus delete event removes a
 * comment by pid. Sending runs a login check, an empty check, an optional image upload and then
 * submitReply.
 */
package cn.net.vellazo.portal.module.topic.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import cn.net.vellazo.portal.api.FileUploader;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.UploadFileBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.adapter.ReplyCircleAdapter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.eventbus.OnCommentDeleteSuccessEvent;
import cn.net.vellazo.portal.eventbus.TopicShareEB;
import cn.net.vellazo.portal.face.EmojiPanelHelper;
import cn.net.vellazo.portal.face.SmileyManager;
import cn.net.vellazo.portal.module.dialog.DialogView;
import cn.net.vellazo.portal.module.topic.mvp.ReplyCircleDetailView;
import cn.net.vellazo.portal.module.topic.mvp.ReplyCirclePresenter;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.loading.LoadingDialog;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

/**
 * Comment list for one topic with a bottom input bar. It posts either a top-level comment or,
 * after showDialog2, a reply to the comment identified by replyPid.
 */
public class TopicCommentFragment extends GfanBaseFragment<ReplyCircleDetailView,ReplyCirclePresenter>implements ReplyCircleDetailView,DialogView {
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout llPostReply;
    EditText editPanelReplyEt;
    ImageView ivReply;
    TextView tvMessage;
    LikeButton collect;

    TextView mTvCollect;
    LikeButton like;

    TextView tvLikeCount;
    RelativeLayout mRlPostShare;
    TextView mReplyTv;
    RelativeLayout rlInput;

    LinearLayout mLlInputPlace;

    ConstraintLayout mRlInput;
    View mViewInput;
    View mCollectRl;
    View mLikeRl;
    ViewStub mFaceViewStub;
    ImageView mFaceImageIv;
    ImageView mFaceAtIv;
    ImageView mFaceIv;
    LoadingDialog loadingDialog;
    View rootView;
    RecyclerView mFaceImageRecyclerView;

    private View faceContainerView;
    private EmojiPanelHelper faceKeyboard;

    private LinearLayoutManager layoutManager;
    /**
     * Read from the "tid" argument and stays 0 if no arguments were set. It is sent as tid in
     * every list and post request and is also passed to the adapter.
     */
    private int topicId;
    /**
     * Sort key sent as order_by: 1 for the hot tab (the default) and 0 for the time tab. It also
     * decides the tag put on the first item of a refreshed page.
     */
    private int orderType = 1;
    /**
     * True from showDialog2 until a reply succeeds or the overlay is tapped. submitReply uses it
     * to choose between a reply carrying pid and a top-level comment.
     */
    private boolean replyingToComment = false;
    /**
     * Set by showDialog2. submitReply sends it as pid, and showSubmittedDetail uses it to find the
     * parent row that receives the new reply.
     */
    private int replyPid;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented only after a successful
     * response, so a value of 1 in showReplyList means the response replaces the list.
     */
    private int pageNo=1;
    private ReplyCircleAdapter adapter;
    /**
     * Holds the last top-level comment inserted by showDetail, either the server result or one
     * built locally by buildLocalReply.
     */
    private ReplyCircleDetailBean replyDetail=new ReplyCircleDetailBean();
    private ReplyCircleDetailBean.ReplyListBean newReply;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 12){
                showInputPanel();
            }
        }
    };

    /**
     * Stores the topic id under "tid", which initViews reads back before the first request.
     */
    public static TopicCommentFragment newInstance(int tid){
        TopicCommentFragment fragment=new TopicCommentFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("tid",tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_comment;
    }

    @Override
    protected ReplyCirclePresenter initPresenter() {
        return new ReplyCirclePresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The topic id must be set before getData so that page 1 is requested for the right topic.
        Bundle bundle=getArguments();
        if (bundle!=null){
            topicId=bundle.getInt("tid");
        }
        getData();
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pull-to-refresh is disabled and its header collapsed, so paging happens only through
        // load-more and sort-tab taps.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setHeaderHeight(0.0F);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page held in pageNo with the current sort and appends the result
                // rather than replacing the list.
                requestComments(false,orderType);
            }
        });
        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);


        //添加评论区的头部标题条
        View titleView =View.inflate(mContext, R.layout.bar_comment_title, null);
        TextView hotTv=titleView.findViewById(R.id.hot_tv);
        TextView timeTv=titleView.findViewById(R.id.time_tv);
        // Hot starts out highlighted, matching the initial orderType of 1.
        hotTv.setBackgroundResource(R.color.register_bg_color);
        timeTv.setBackground(null);
        timeTv.setTextColor(mContext.getResources().getColor(R.color.color_2_16));
        hotTv.setTextColor(mContext.getResources().getColor(R.color.color_1_16));
        hotTv.setOnClickListener(v -> {
            //选中热门
            hotTv.setBackgroundResource(R.color.register_bg_color);
            timeTv.setBackground(null);

            hotTv.setTextColor(mContext.getResources().getColor(R.color.color_1_16));
            timeTv.setTextColor(mContext.getResources().getColor(R.color.color_2_16));
            // Switching the sort restarts at page 1 and shows the loading dialog, which
            // showReplyList or showListError dismisses.
            orderType=1;

            requestComments(true,orderType);
            showDialog();
        });
        timeTv.setOnClickListener(v -> {
            timeTv.setBackgroundResource(R.color.register_bg_color);
            hotTv.setBackground(null);
            hotTv.setTextColor(mContext.getResources().getColor(R.color.color_2_16));
            timeTv.setTextColor(mContext.getResources().getColor(R.color.color_1_16));
            orderType=0;
            requestComments(true,orderType);
            showDialog();
        });
        // The adapter starts with no data; rows arrive through setNewData or addData, and the
        // title bar sits above them as a header.
        adapter=new ReplyCircleAdapter(R.layout.item_reply,null ,topicId);
        adapter.setCommentListener(this);
        mRecyclerView.setAdapter(adapter);
        adapter.addHeaderView(titleView);

        // The input starts collapsed: the overlay is invisible and only the share entry shows,
        // with like and collect hidden.
        mViewInput.setVisibility(View.INVISIBLE);

        mRlPostShare.setVisibility(View.VISIBLE);
        mLikeRl.setVisibility(View.GONE);
        mCollectRl.setVisibility(View.GONE);
        tvMessage.setText(getResources().getString(R.string.send_text_hint));
        // The emoji helper holds the images picked for this edit box. clickSend checks and uploads
        // them through it, and the success callbacks clear them.
        faceKeyboard=new EmojiPanelHelper(getActivity(), rootView, editPanelReplyEt, mFaceImageIv, mFaceAtIv, mFaceImageRecyclerView);
        loadingDialog=new LoadingDialog(getActivity());
        // When the loading dialog is cancelled, the emoji helper is released.
        loadingDialog.setOnCancelAction(() -> {
            faceKeyboard.release();
        });
    }

    @Override
    public void getData() {
        super.getData();
        requestComments(true,orderType);
    }

    /**
     * A page shorter than 15, the page_size sent by requestComments, turns off further loading. A
     * full page of 15 keeps load-more on even if no more comments exist. On refresh the page
     * replaces the adapter data, and otherwise it is appended.
     */
    private void updateCommentList(List<ReplyCircleDetailBean> list, boolean refresh) {
        rlInput.setVisibility(View.VISIBLE);
        mRefreshLayout.finishLoadMore();
        if (list.size()<15){
            mRefreshLayout.setNoMoreData(true);
        }else {
            mRefreshLayout.setNoMoreData(false);
        }
        if (refresh){
            if (list.size()==0){
                // An empty first page shows the no-data view, but the adapter data is still
                // replaced with the empty list below.
                showNoData("暂无评论");
            }
            if (adapter==null){
                if (Utils.checkListNotNull(list)){
                    //第一条的标记随排序方式而定
                    int type=orderType;
                    ReplyCircleDetailBean bean=list.get(0);
                    if (type==1){
                        bean.setTag(1);
                    }else {
                        bean.setTag(0);
                    }
                }
            }else {
                if (Utils.checkListNotNull(list)){
                    //第一条的标记随排序方式而定
                    int type=orderType;
                    if (type==1){
                        list.get(0).setTag(1);
                    }else {
                        list.get(0).setTag(0);
                    }
                }
                adapter.setNewData(list);
            }
        }else {
            adapter.addData(list);
        }
    }

    /**
     * The orderType parameter shadows the field, but each caller passes the field itself. The
     * page_size of 15 must stay in step with the 15 checked in updateCommentList.
     */
    private void requestComments(boolean refresh, int orderType) {
        if (refresh){
            pageNo=1;
        }
        Map<String,String> params = new HashMap<>();
        params.put("tid", String.valueOf(topicId));
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(15));
        params.put("order_by", String.valueOf(orderType));
        mPresenter.requestReplyList(params);
    }

    /**
     * Fills replyDetail for display when a post succeeds without a returned bean. It uses the
     * content given, a fixed time label, zero counts, the session user's name (null when there is
     * no user) and the avatar cached under "portrait".
     */
    private void buildLocalReply(String content){
        replyDetail.setContent(content);
        replyDetail.setPub_time("刚刚");
        replyDetail.setAdmire_count(0);
        replyDetail.setAdmired(0);
        String nickName=UserSession.getUser()!=null?UserSession.getUser().getName():null;
        String portrait= Cfsp.getInstance().getString("portrait");
        replyDetail.setNickname(nickName);
        replyDetail.setAvatar(portrait);
        replyDetail.setReply_count(0);
    }

    /**
     * Posts the edit box content after EditUtils.parseContent, adding attachmentList only when an
     * upload produced entries. In reply mode it adds pid and calls requestDetail; otherwise it
     * calls requestDetailView.
     */
    private void submitReply(List<UploadFileBean> uploadFileBeans){
        Map<String,Object> params = new HashMap<>();
        params.put("tid", String.valueOf(topicId));
        params.put("content", EditUtils.parseContent(editPanelReplyEt));
        if (uploadFileBeans != null && !uploadFileBeans.isEmpty()) {
            params.put("attachmentList", uploadFileBeans);
        }
        if (replyingToComment){
            params.put("pid", String.valueOf(replyPid));
            mPresenter.requestDetail(params);
        }else {
            mPresenter.requestDetailView(params);
        }
    }


    /**
     * pageNo is read before it is incremented: page 1 replaces the list and any later page
     * appends. For example, after the first load pageNo is 2, so the next load-more asks for page
     * 2.
     */
    @Override
    public void showReplyList(BaseResponse<List<ReplyCircleDetailBean>> replyCircleBeanListBaseResponse) {
        dismissDialog();
        showCompleted();
        int page = pageNo;
        List<ReplyCircleDetailBean> postBeanList = replyCircleBeanListBaseResponse.getResult();
        if (page == 1) {
            updateCommentList(postBeanList,true);
        } else {
            updateCommentList(postBeanList,false);
        }
        pageNo+=1;
    }

    /**
     * pageNo is left unchanged, so the next load-more requests the same page again.
     */
    @Override
    public void showListError(String msg) {
        dismissDialog();
        mRefreshLayout.finishLoadMore();
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void showLoading2() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Handles success for a top-level comment. It clears the picked images, shows the new comment
     * first in the list and collapses the input.
     */
    @Override
    public void showDetail(ReplyCircleDetailBean result) {
        loadingDialog.dismiss();
        faceKeyboard.clearImages();
        dismissDialog();
        if (result!=null){
            replyDetail=result;
        }else {
            // A fresh bean keeps the previous replyDetail, which is already held by the adapter,
            // from being overwritten.
            replyDetail=new ReplyCircleDetailBean();
            // This must run before the edit box is cleared, because it copies the box's current
            // text.
            buildLocalReply(editPanelReplyEt.getText().toString());
        }
        editPanelReplyEt.setText(null);
        ToastUtil.showToast(mContext,"评论成功");
        mRefreshLayout.setEnableLoadMore(true);
        showCompleted();
        adapter.addData(0,replyDetail);
        restoreInputPlace();

    }

    /**
     * Handles success for a reply. It builds a ReplyListBean from the session user, the cached
     * avatar, the edit text and the server's attachment list, then appends it to the reply_list of
     * the first row whose pid equals replyPid, creating that list if it was null. If no row
     * matches, nothing is added, but the input is still reset. result must be non-null because its
     * attachment list is read without a check.
     */
    @Override
    public void showSubmittedDetail(ReplyCircleDetailBean result) {
        loadingDialog.dismiss();
        faceKeyboard.clearImages();
        // Cleared first so that the next send is a top-level comment unless showDialog2 runs
        // again.
        replyingToComment = false;
        dismissDialog();
        newReply=new ReplyCircleDetailBean.ReplyListBean();
        String portrait=Cfsp.getInstance().getString("portrait");
        UserBean userBean=UserSession.getUser();
        if (userBean!=null){
            newReply.setUsername(userBean.getUsername());
            newReply.setNickname(userBean.getName());
            newReply.setUid(userBean.getId());
        }
        // The text is read here, before the edit box is cleared a few steps later.
        newReply.setContent(editPanelReplyEt.getText().toString());
        newReply.setAvatar(portrait);
        newReply.setAttachment_list(result.getAttachment_list());
        editPanelReplyEt.setText(null);
        editPanelReplyEt.setHint(getResources().getString(R.string.edit_reply_panel_hint_tv));

        // Only top-level rows are searched, and the loop stops at the first match.
        List<ReplyCircleDetailBean> detailBeans=adapter.getData();
        int size=detailBeans.size();
        for (int i = 0; i <size ; i++) {
            ReplyCircleDetailBean bean=detailBeans.get(i);
            if (bean.getPid()==replyPid){
                List<ReplyCircleDetailBean.ReplyListBean> replyListBeans=null;
                replyListBeans=bean.getReply_list();
                if (replyListBeans!=null){
                    replyListBeans.add(newReply);
                }else {
                    replyListBeans=new ArrayList<>();
                    replyListBeans.add(newReply);
                    bean.setReply_list(replyListBeans);
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
        restoreInputPlace();
    }

    /**
     * The typed text, the picked images and reply mode are all kept, so the user can send again.
     */
    @Override
    public void onDetailFailed() {
        loadingDialog.dismiss();
        dismissDialog();
        showError();
        ToastUtil.showToast(mContext,"评论失败");
    }

    @Override
    public void showToast(int state) {

    }

    /**
     * Does the same cleanup as a failure but shows the message passed in; the typed text stays in
     * place.
     */
    @Override
    public void showError7(String errorMsg) {
        loadingDialog.dismiss();
        dismissDialog();

        ToastUtil.showToast(mContext,errorMsg);

    }


    /**
     * First renders the target comment's HTML into mReplyTv and captures that text. It then
     * replaces the label with the formatted reply prefix for replyName and appends the captured
     * content with smileys substituted. Finally it opens the input after a delay and records pid
     * for submitReply.
     */
    @Override
    public void showDialog2(String replyName, String content, int pid) {
        TextViewUtils.setHtmlText(mContext, mReplyTv, content);
        CharSequence charSequence = mReplyTv.getText();
        mReplyTv.setText(Html.fromHtml(getResources().getString(R.string.table_replay_format, replyName,"")));
        mReplyTv.append(SmileyManager.getInstance().replaceSmileys(charSequence));
        mReplyTv.setVisibility(View.VISIBLE);
        faceKeyboard.updateAddButton();

        // wait a while and then show the keyboard
        scheduleShowKeyboard();
        replyingToComment = true;
        replyPid = pid;
    }

    private void scheduleShowKeyboard() {
        // show the keyboard 200ms later
        handler.sendEmptyMessageDelayed(12, 200L);
    }

    /**
     * Hides the keyboard and the expanded panel and brings back the placeholder bar. It does not
     * clear replyingToComment, so callers that leave reply mode do that themselves.
     */
    private void restoreInputPlace() {

        EmoticonsKeyboardUtils.closeSoftKeyboard((Context) getActivity());
        mViewInput.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.GONE);
        mLlInputPlace.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses restoreInputPlace: it shows the overlay and the panel, hides the placeholder while
     * keeping its space, then focuses the edit box and toggles the soft keyboard.
     */
    private void showInputPanel() {

        mViewInput.setVisibility(View.VISIBLE);
        mRlInput.setVisibility(View.VISIBLE);
        mLlInputPlace.setVisibility(View.INVISIBLE);
        if (editPanelReplyEt != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            editPanelReplyEt.setFocusable(true);
            editPanelReplyEt.requestFocus();
            // 开启输入法
            if (imm != null) {
                // toggleSoftInput flips the keyboard's current state rather than forcing it open.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Runs on the main thread and removes the first top-level row whose pid matches the deleted
     * comment. Nested replies are not searched, and the adapter null check covers events that
     * arrive before initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final OnCommentDeleteSuccessEvent event) {
        int pid = event.pId;
        if (adapter != null) {
            List<ReplyCircleDetailBean> replyDetailBeanList = adapter.getData();
            for (int i = 0; i < replyDetailBeanList.size(); i++) {
                if (replyDetailBeanList.get(i).getPid() == pid) {
                    adapter.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Opens the panel with the reply label hidden; replyingToComment is left as it was.
     */
    void showInputView() {
        showInputPanel();
        mReplyTv.setVisibility(View.GONE);
        faceKeyboard.updateAddButton();

    }

    /**
     * A ViewStub can be inflated only once, so the inflated container is cached and reused on
     * later taps.
     */
    void showFaceView() {
        if (faceContainerView == null) {
            faceContainerView = mFaceViewStub.inflate();
        }
        faceKeyboard.attachPanel(faceContainerView, mFaceIv);
    }

    /**
     * Tapping the overlay leaves reply mode and collapses the panel, and the typed text is kept.
     */
    void clickInputView() {
        mViewInput.setVisibility(View.INVISIBLE);
        restoreInputPlace();
        mReplyTv.setVisibility(View.GONE);
        replyingToComment = false;
    }
    /**
     * Sharing is requested by posting a TopicShareEB event; JacenUtils.isFastClick filters out
     * rapid repeat taps.
     */
    void clickShare(){
        if (!JacenUtils.isFastClick()) {
            EventBus.getDefault().post(new TopicShareEB());

        }
    }
    /**
     * A logged-out user is sent to login and nothing is posted. The loading dialog is shown once
     * the post or upload has been started.
     */
    void clickSend() {

        if (!UserSession.isLogin()){
            RouterUtils.getInstance().launchLogin();
            return;
        }
        // Text alone or images alone is enough to send.
        if (TextUtils.isEmpty(editPanelReplyEt.getText().toString())&&!faceKeyboard.hasImages()) {
            // 空文本
            ToastUtil.showToast(getActivity(), "请输入评论内容~");
            return;
        }

        EmoticonsKeyboardUtils.closeSoftKeyboard((Context) getActivity());

        if (faceKeyboard.hasImages()){
            faceKeyboard.uploadImages(new FileUploader.UploadCallback() {
                @Override
                public void onUploadSuccess(List<UploadBean> uploadBeans) {
                    // Maps each upload result to an attachment. For file type 2 the URL is kept as
                    // video_url and the file path becomes image_url. Any other type keeps the URL
                    // as image_url with an empty video_url.
                    int count = uploadBeans.size();
                    List<UploadFileBean> uploadFileBeans = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        UploadBean bean = uploadBeans.get(i);
                        UploadFileBean uploadFileBean = new UploadFileBean();
                        uploadFileBean.setAtt_id(bean.getAid());
                        uploadFileBean.setImage_url(bean.getUrl());
                        uploadFileBean.setVideo_url(bean.getUrl());
                        uploadFileBean.setFile_type(bean.getFile_type());
                        if (uploadFileBean.getFile_type() == 2) {
                            //这是视频资源
                            uploadFileBean.setImage_url(bean.getFile_path());
                        } else {
                            uploadFileBean.setVideo_url("");
                        }
                        uploadFileBean.setWidth(bean.getFile_width());
                        uploadFileBean.setHeight(bean.getFile_height());
                        // The duration is sent as text, so 15 becomes "15".
                        uploadFileBean.setVideo_duration(""+bean.getVideo_time());
                        uploadFileBeans.add(uploadFileBean);
                    }
                    submitReply(uploadFileBeans);
                }

                @Override
                public void onUploadFailed() {
                    // Nothing is posted, and reply mode and the typed text are kept.
                    loadingDialog.cancel();
                    ToastUtil.showToast(mContext,"评论失败");
                }
            });
        }else {
            submitReply(null);
        }
        loadingDialog.show();
    }

    /**
     * Forwards picker results to the emoji helper, which is null until initViews has run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (faceKeyboard != null) {
            faceKeyboard.handleActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so delete events can arrive while the
        // view is absent.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

  
}
