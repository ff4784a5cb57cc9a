/*
 * Shows a post's images as a horizontally paged, snapping gallery, with the author header, a page
 * counter, a caption and buttons to follow, favorite, like, share and reply. The router injects
 * the post and the starting index. initViews binds everything through bindPostData only when a
 * post arrived, and later handlers read and update that same post object, so counters and flags
 * stay in step with it. A reply goes from clickSend, optionally through an image upload in the
 * emoji helper, to submitComment, which passes a parameter map to the loader. Follow changes are
 * requested through LikeManager and confirmed by EventBus events, which this activity subscribes
 * to between onCreate and onDestroy.
 */
package cn.net.vellazo.portal.module.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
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
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.UploadFileBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.eventbus.OnCancelFollowFailureEventBus;
import cn.net.vellazo.portal.eventbus.OnCancelFollowSuccessEventBus;
import cn.net.vellazo.portal.eventbus.OnFollowFailureEventBus;
import cn.net.vellazo.portal.eventbus.OnFollowSuccessEventBus;
import cn.net.vellazo.portal.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.portal.face.EmojiPanelHelper;
import cn.net.vellazo.portal.module.detail.image.PostImageAdapter;
import cn.net.vellazo.portal.module.detail.callback.ImageClickListener;
import cn.net.vellazo.portal.module.detail.presenter.ReplyDetailView;
import cn.net.vellazo.portal.module.detail.presenter.ReplyDetailLoader;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.api.FileUploader;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.SoftKeyBoardListener;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.loading.LoadingDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves both as the MVP view for ReplyDetailLoader and as the image click listener given to
 * PostImageAdapter, so a tap on any page arrives in onImageClick.
 */
@Route(path = "/app/new_picture")
public class PictureActivity extends GfanBaseActivity<ReplyDetailView, ReplyDetailLoader> implements ReplyDetailView, ImageClickListener {

    @BindView(R.id.rv_picture_detail)
    RecyclerView           mRvPictureDetail;
    @BindView(R.id.iv_picture_user_icon)
    ImageView              mIvPictureUserIcon;
    @BindView(R.id.tv_picture_user_name)
    TextView               mTvPictureUserName;
    @BindView(R.id.tv_picture_user_label)
    TextView               mTvPictureUserLabel;
    @BindView(R.id.tv_current_page)
    TextView               mTvCurrentPage;
    @BindView(R.id.tv_picture_total)
    TextView               mTvPictureTotal;
    @BindView(R.id.tv_picture_detail)
    TextView               mTvPictureDetail;
    /**
     * Placeholder bar toggled opposite to mRlInput: showInputPanel hides it and shows mRlInput,
     * resetInputView does the reverse.
     */
    @BindView(R.id.ll_input_place)
    LinearLayout           mLlInputPlace;
    @BindView(R.id.rlInput)
    ConstraintLayout       mRlInput;
    @BindView(R.id.rl_control)
    RelativeLayout         mRlControl;
    @BindView(R.id.rl_root)
    RelativeLayout         mRlRoot;
    /**
     * Overlay shown while the reply panel is open; tapping it calls clickInputView, which closes
     * the panel.
     */
    @BindView(R.id.viewInput)
    View                   mViewInput;
    @BindView(R.id.tv_at)
    ImageView              mFaceAtIv;
    @BindView(R.id.ivFace)
    ImageView              mFaceImageIv;
    @BindView(R.id.rvFaceImage)
    RecyclerView           mFaceImageRecyclerView;
    @BindView(R.id.mIvFaceLogo)
    ImageView              mFaceIv;
    /**
     * Inflated lazily by showFaceView; the result is kept in faceView because a ViewStub can be
     * inflated only once.
     */
    @BindView(R.id.view_stub)
    ViewStub               mFaceViewStub;
    @BindView(R.id.picture_detail_tv_message)
    TextView               tvMessage;

    @BindView(R.id.picture_detail_collect)
    LikeButton    collect;
    @BindView(R.id.picture_detail_tv_collect)
    TextView      mTvCollect;
    @BindView(R.id.picture_detail_tv_attention)
    TextView      tvAttention;
    @BindView(R.id.picture_detail_like)
    LikeButton    like;
    @BindView(R.id.picture_detail_tv_like)
    TextView      tvLikeCount;
    @BindView(R.id.et_panel_reply)
    EditText      editPanelReplyEt;

    /**
     * Zero-based position of the visible image; starts from the router extra "currentSize" and is
     * rewritten whenever scrolling settles on a page.
     */
    @Autowired(name = "currentSize")
    int      currentIndex;
    /**
     * Post passed through the router; when it is absent initViews binds nothing.
     */
    @Autowired(name = "postInfo")
    PostBean post;

    /**
     * Created only when the post has a non-empty image list.
     */
    private PostImageAdapter imageAdapter;
    /**
     * Created in bindPostData; shown while a reply is being sent and closed by the loader
     * callbacks or an upload failure.
     */
    private LoadingDialog    loadingDialog;

    private Resources    resources;
    private EmojiPanelHelper faceHelper;

    /**
     * Same list the adapter shows, kept so updatePageInfo can read the current image's caption;
     * stays null when the post has no images.
     */
    private List<PostBean.ImageListBeanX> imageList;
    private View                          faceView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    protected ReplyDetailLoader initPresenter() {
        return new ReplyDetailLoader(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must run before bindPostData reads post and currentIndex.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        initShareResult();
        initTopMenu(mRlRoot);
        resources = getResources();
        // Without a post, faceHelper and loadingDialog stay null.
        if (post != null) bindPostData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册 EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matters because the default bus otherwise keeps a reference to this
        // finished activity.
        super.onDestroy();
        // 取消注册 EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Installs a keyboard show/hide listener whose callbacks do nothing; the reply panel is opened
     * and closed explicitly instead.
     */
    private void setupSoftKeyboardListener() {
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
     * 点击图片
     */
    @Override
    public void onImageClick() {
        // Each tap flips the overlay between VISIBLE and INVISIBLE, so it keeps its layout space
        // while hidden.
        if (mRlControl != null) {
            mRlControl.setVisibility(mRlControl.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Converts the zero-based index to the one-based counter, e.g. index 2 shows "3", and shows
     * that image's alt text as the caption. It needs imageList to be set, so it is only called
     * after the list has been bound.
     */
    private void updatePageInfo() {
        int index = currentIndex;
        if (mTvCurrentPage != null) mTvCurrentPage.setText(String.valueOf(index + 1));
        if (mTvPictureDetail != null) {
            mTvPictureDetail.setText(imageList.get(index).getAlt());
        }
    }


    /**
     * Builds the reply request: tid as a string, content parsed from the edit box, and
     * attachmentList only when at least one uploaded file exists; null or empty leaves the key
     * out. The loader's result comes back through showReplyDetail or showError3.
     */
    private void submitComment(List<UploadFileBean> beans) {
        Map<String, Object> map = new HashMap<>();
        map.put("tid", String.valueOf(post.getTid()));
        map.put("content", EditUtils.parseContent(editPanelReplyEt));
        if (beans != null && !beans.isEmpty()) map.put("attachmentList", beans);
        mPresenter.loadDetail(map);
    }

    /**
     * Passes every activity result on to the emoji helper; before bindPostData runs the helper is
     * null and only the base class sees the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (faceHelper != null) {
            faceHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Opens the comment list with the post's tid and its current reply count; showReplyDetail
     * increments that count before calling this.
     */
    private void openCommentPage() {
        RouterUtils.getInstance().gotoCommmentPage(post.getTid(), post.getReply_count(), false);
    }

    @OnClick(R.id.tv_close)
    void clickClose() {
        finish();
    }


    /**
     * Requires login, otherwise only the login screen opens. The request direction follows
     * is_follow, and the flag and button style change only when the matching success event arrives
     * in onMessageEvent.
     */
    @OnClick(R.id.picture_detail_tv_attention)
    void clickAttention() {
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (post.getIs_follow() == 1) {
            LikeManager.getInstance().cancelFollowWithEvent(post.getUid());
        } else {
            LikeManager.getInstance().followWithEvent(post.getUid());
        }
    }

    @OnClick(R.id.picture_detail_iv_share)
    void clickShare() {
        ShareDispatcher.sharePost(post, false);
    }

    @OnClick(R.id.ll_message)
    void clickComment() {
        openCommentPage();
    }

    @OnClick(R.id.viewInput)
    void clickInputView() {
        mViewInput.setVisibility(View.INVISIBLE);
        resetInputView();
    }

    /**
     * Requires login and non-blank text, since whitespace-only input counts as empty. It then
     * closes the keyboard and either uploads the helper's pending images first or submits straight
     * away. The loading dialog is shown after the branch in both cases; the upload finishes
     * asynchronously.
     */
    @OnClick(R.id.iBtnSend)
    void clickSend() {
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }

        if (TextUtils.isEmpty(editPanelReplyEt.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入评论内容~");
            return;
        }

        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard((Context) this);
        boolean hasImage = faceHelper.hasImages();
        if (hasImage) {
            faceHelper.uploadImages(new FileUploader.UploadCallback() {
                @Override
                public void onUploadSuccess(List<UploadBean> files) {
                    // Each uploaded file becomes one attachment entry: att_id comes from aid, and
                    // the URL is first written to both the image and the video field.
                    List<UploadFileBean> fileList = new ArrayList<>(files.size());
                    for (int i = 0; i < files.size(); i++) {
                        UploadBean fileInfo = files.get(i);
                        UploadFileBean uploadFileBean = new UploadFileBean();
                        uploadFileBean.setAtt_id(fileInfo.getAid());
                        uploadFileBean.setImage_url(fileInfo.getUrl());
                        uploadFileBean.setVideo_url(fileInfo.getUrl());
                        uploadFileBean.setFile_type(fileInfo.getFile_type());
                        // For file_type 2 the image field is replaced by file_path and the video
                        // URL is kept; for any other type the video URL is blanked, so only the
                        // image URL remains.
                        if (uploadFileBean.getFile_type() == 2) {
                            uploadFileBean.setImage_url(fileInfo.getFile_path());
                        } else {
                            uploadFileBean.setVideo_url("");
                        }
                        uploadFileBean.setWidth(fileInfo.getFile_width());
                        uploadFileBean.setHeight(fileInfo.getFile_height());
                        // Video time is sent as a string via concatenation.
                        uploadFileBean.setVideo_duration(fileInfo.getVideo_time() + "");
                        fileList.add(uploadFileBean);
                    }
                    submitComment(fileList);
                }

                @Override
                public void onUploadFailed() {
                    // Upload failure ends the attempt here; submitComment is not called, and the
                    // typed text stays in the box.
                    loadingDialog.cancel();
                    ToastUtil.showToast(mContext, "评论失败");
                }
            });
        } else {
            submitComment(null);
        }
        loadingDialog.show();
    }

    /**
     * Closes the reply panel: hides the keyboard and overlay, takes the input panel out of layout
     * with GONE and shows the placeholder bar again. The typed text is not cleared.
     */
    private void resetInputView() {
        // 收起软键盘
        sj.keyboard.utils.EmoticonsKeyboardUtils.closeSoftKeyboard((Context) this);
        mViewInput.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.GONE);
        mLlInputPlace.setVisibility(View.VISIBLE);
    }

    /**
     * Binds all post-dependent state once and needs both injection and view binding to be done
     * first. It also creates faceHelper and loadingDialog, which clickSend, showFaceView and the
     * loader callbacks rely on.
     */
    private void bindPostData() {
        setupSoftKeyboardListener();
        faceHelper = new EmojiPanelHelper(this, mRlRoot, editPanelReplyEt, mFaceImageIv, mFaceAtIv, mFaceImageRecyclerView);
        loadingDialog = new LoadingDialog(this);
        // Cancelling the loading dialog runs faceHelper.release.
        loadingDialog.setOnCancelAction(faceHelper::release);
        mViewInput.setVisibility(View.INVISIBLE);
        GlideImageLoader2.loadCircleImage(this, post.getAvatar(), mIvPictureUserIcon, false);
        mTvPictureUserName.setText(post.getNickname());
        // Tapping the avatar opens the author's user center.
        mIvPictureUserIcon.setOnClickListener(view -> RouterUtils.getInstance().gotoUserCenter(this, post.getUid()));
        String userLabel = post.getUser_label();
        if (TextUtils.isEmpty(userLabel)) {
            mTvPictureUserLabel.setVisibility(View.GONE);
        } else {
            mTvPictureUserLabel.setVisibility(View.VISIBLE);
            mTvPictureUserLabel.setText(userLabel);
        }

        // Provisional value: when images exist, updatePageInfo overwrites it with the one-based
        // index.
        mTvCurrentPage.setText(String.valueOf(currentIndex));
        // The total comes from image_count, not from the size of the image list.
        mTvPictureTotal.setText(String.valueOf(post.getImage_count()));

        List<PostBean.ImageListBeanX> imageList = post.getImage_list();
        // With a null or empty list the gallery is left unconfigured and the counter keeps the raw
        // index.
        if (imageList != null && imageList.size() > 0) {
            // 初始化列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The snap helper makes each fling settle on exactly one image, so the horizontal list
            // behaves like a pager.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(mRvPictureDetail);
            mRvPictureDetail.setLayoutManager(layoutManager);
            ((DefaultItemAnimator) mRvPictureDetail.getItemAnimator()).setSupportsChangeAnimations(false);
            imageAdapter = new PostImageAdapter(this, imageList, this);
            mRvPictureDetail.setAdapter(imageAdapter);
            // Stored before updatePageInfo, which reads this field rather than the local variable.
            this.imageList = imageList;
            mRvPictureDetail.scrollToPosition(currentIndex);
            updatePageInfo();
            // Only the idle state is handled: once scrolling settles, the snapped view's adapter
            // position becomes currentIndex, e.g. stopping on the fourth image sets 3 and shows
            // "4".
            mRvPictureDetail.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        View centerView = snapHelper.findSnapView(layoutManager);
                        if (centerView != null) {
                            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(centerView);
                            // Holders of any other type are ignored and leave currentIndex
                            // unchanged.
                            if (viewHolder instanceof PostImageAdapter.ImageViewHolder) {
                                currentIndex = viewHolder.getAdapterPosition();
                                updatePageInfo();
                            }
                        }
                    }
                }
            });
        }

        // With zero replies the label shows the reply string instead of "0".
        if (post.getReply_count() == 0) {
            tvMessage.setText(resources.getString(R.string.reply));
        } else {
            tvMessage.setText(String.valueOf(post.getReply_count()));
        }


        //收藏
        if (post.getCollected() == 1) {
            collect.setLiked(true);
            mTvCollect.setText(resources.getString(R.string.collected));
        } else {
            collect.setLiked(false);
            mTvCollect.setText(resources.getString(R.string.xml_collect));
        }
        // LikeButton has already toggled itself before these callbacks. For a logged-out user the
        // handler reverts the icon and opens login. When logged in, the request goes to
        // LikeManager, and post and label are updated at once without waiting for a result. A
        // favorite analytics event is then recorded with the current follow state.
        collect.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    //取消下次能再点击，即保持初始图标
                    collect.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().collect(post.getTid());
                post.setCollected(1);
                mTvCollect.setText(resources.getString(R.string.collected));
                boolean isAtten = post.getIs_follow() == 1;
                EventTracker.trackFavorite(true, post.getTitle(), null, post.getCircle_name(), null, post.getUsername(), isAtten);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    //取消下次能再点击，即保持初始图标
                    collect.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().cancelCollect(post.getTid());
                post.setCollected(0);
                mTvCollect.setText(resources.getString(R.string.xml_collect));
                boolean isAtten = post.getIs_follow() == 1;
                EventTracker.trackFavorite(false, post.getTitle(), null, post.getCircle_name(), null, post.getUsername(), isAtten);
            }
        });

        //赞
        like.setLiked(post.getAdmired() == 1);
        // Count display rule, repeated in both like handlers: zero or less shows the recommend
        // string, above 1001 shows admire_count_text, otherwise the number itself; e.g. 1001
        // prints "1001" and 1002 prints the text form.
        if (post.getAdmire_count() <= 0) {
            tvLikeCount.setText(resources.getString(R.string.recommend));
        } else if (post.getAdmire_count() > 1001) {
            tvLikeCount.setText(post.getAdmire_count_text());
        } else {
            tvLikeCount.setText(String.valueOf(post.getAdmire_count()));
        }
        // Same login revert as the favorite button. A like also posts OnThreadLikeEvent with the
        // new state, so other subscribers can update that thread.
        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    //取消下次能再点击，即保持初始图标
                    like.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(post.getTid());
                EventBus.getDefault().post(new OnThreadLikeEvent(post.getTid(), true));
                int admire_count = post.getAdmire_count();
                // Count changes locally: e.g. 1001 becomes 1002, which then switches the label to
                // the text form; trampled is cleared alongside.
                post.setAdmire_count(admire_count + 1);
                post.setTrampled(0);
                post.setAdmired(1);
                if (post.getAdmire_count() <= 0) {
                    tvLikeCount.setText(resources.getString(R.string.recommend));
                } else {
                    // Makes the label visible again whenever the count is positive.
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
                    //取消下次能再点击，即保持初始图标
                    like.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(post.getTid());
                EventBus.getDefault().post(new OnThreadLikeEvent(post.getTid(), false));
                int admire_count = post.getAdmire_count();
                // Counts down locally, e.g. from 1 to 0, which brings back the recommend string.
                post.setAdmire_count(admire_count - 1);
                if (post.getAdmire_count() <= 0) {
                    tvLikeCount.setText(resources.getString(R.string.recommend));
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

        //关注 和自己不显示关注按钮
        int uId = post.getUid();
        if (UserSession.getUserId() == uId) {
            tvAttention.setVisibility(View.GONE);
        } else {
            if (post.getIs_follow() == 1) {
                tvAttention.setText(resources.getString(R.string.account_followed));
                AttentionTextViewUtils.setAttentionStyle(this, tvAttention, true);
            } else {
                AttentionTextViewUtils.setAttentionStyle(this, tvAttention, false);
            }
        }
    }

    /**
     * Every follow event is filtered by uid because the bus is global and carries events for any
     * user. Failure events only show a toast and leave post and style as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelFollowFailureEventBus bus) {
        if (post.getUid() == bus.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.cancel_follow_failure));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelFollowSuccessEventBus bus) {
        // Success updates both the button style and is_follow, so the next clickAttention sends
        // the opposite request.
        if (post.getUid() == bus.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.cancel_follow_success));
            AttentionTextViewUtils.setAttentionStyle(this, tvAttention, false);
            post.setIs_follow(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowFailureEventBus bus) {
        if (post.getUid() == bus.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.account_follow_failure));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowSuccessEventBus bus) {
        if (post.getUid() == bus.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.account_follow_success));
            AttentionTextViewUtils.setAttentionStyle(this, tvAttention, true);
            post.setIs_follow(1);
        }
    }

    void showInputView() {
        //底部笔输入视图
        showInputPanel();
    }

    /**
     * Inflates the emoji panel on the first call, reuses it after that, and attaches it to the
     * helper each time; needs faceHelper from bindPostData.
     */
    void showFaceView() {
        //表情
        if (faceView == null)
            faceView = mFaceViewStub.inflate();
        faceHelper.attachPanel(faceView, mFaceIv);
    }


    /**
     * Does the opposite of resetInputView: shows the overlay and input panel, hides the
     * placeholder and refreshes the helper's add buttons. It then toggles the soft keyboard unless
     * the activity is finishing; the null check covers getSystemService returning null.
     */
    private void showInputPanel() {
        mViewInput.setVisibility(View.VISIBLE);
        mLlInputPlace.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.VISIBLE);
        //让at和图片项显示
        faceHelper.updateAddButton();

        if (!isFinishing()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(0, 2);
            }
        }
    }

    /**
     * Failure path from the loader: closes the base dialog and the loading dialog, then shows the
     * message. The input panel stays open, so the same text can be sent again.
     */
    @Override
    public void showError3(String message) {
        dismissDialog();
        loadingDialog.dismiss();
        ToastUtil.showToast(this, message);
    }

    /**
     * Successful reply: closes the dialogs and the input panel and raises the local reply count by
     * one, e.g. 4 becomes 5. It then opens the comment page with that count.
     */
    @Override
    public void showReplyDetail(ReplyCircleDetailBean bean) {
        loadingDialog.dismiss();
        dismissDialog();
        resetInputView();
        int reply_count = post.getReply_count();
        post.setReply_count(reply_count + 1);
        openCommentPage();
    }
}
