/*
 * Shows posts' images in a full-screen horizontal pager that snaps one image per swipe and chains
 * on to the posts that follow. Each post is flattened into one PicturesItemBean per image in
 * mPicturesList. The scroll listener reads that list by adapter position and refreshes the header,
 * counter and like/collect buttons through updateInfo. Posts come either as a Parcelable in the
 * launching intent or from the presenter, whose onSuccessGetVideoInfo appends them and records
 * next_tid. Settling near the end of the list calls getNextPage, which drops duplicate requests.
 * Like, collect, comment and share act on mCurrentTid, the post of the image last shown.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.bean.PicturesItemBean;
import cn.net.vellazo.portal.bean.ShareImageBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.manager.DialogManager;
import cn.net.vellazo.portal.module.circle.adapter.ImagePicturesAdapter;
import cn.net.vellazo.portal.module.circle.listener.OnPhotoViewClickListener;
import cn.net.vellazo.portal.module.circle.mvp.PicturesDetailPresenter;
import cn.net.vellazo.portal.module.circle.mvp.VideoDetailContacts;
import cn.net.vellazo.portal.share.ShareDialog;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/atlas_detail_page")
public class AtlasDetailActivity extends GfanBaseActivity<VideoDetailContacts.IView, PicturesDetailPresenter> implements VideoDetailContacts.IView, OnPhotoViewClickListener {
    @BindView(R.id.rv_video_detail)
    RecyclerView rvPictures;
    @BindView(R.id.iv_thread_detail_top_circle_icon)
    ImageView ivCircle;
    @BindView(R.id.tv_thread_detail_top_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_photo_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.yf_title_layout)
    LinearLayout rlTitle;
    @BindView(R.id.tv_image_save_gap)
    TextView tvGap;
    @BindView(R.id.image_save_tv_image_position)
    TextView tvPosition;
    @BindView(R.id.image_save_tv_image_total)
    TextView tvTotal;
    @BindView(R.id.image_save_tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.rl_control)
    RelativeLayout mRlControl;
    @BindView(R.id.image_save_like_like)
    LikeButton admireButton;
    @BindView(R.id.image_save_like_collect)
    LikeButton collectButton;
    /**
     * Post id filled from the intent's "tid" extra by the injector; getData requests this id.
     */
    @Autowired
    int tid;

    /**
     * Receives each appended post through addPictures; its page positions are used as indexes into
     * mPicturesList, so both must grow in step.
     */
    private ImagePicturesAdapter mPicturesAdapter;
    /**
     * Post of the image currently described on screen, set by updateInfo; comment, share, like and
     * collect all target it.
     */
    private int mCurrentTid;
    private int mReplyCount;
    private int mCurrentCircleId;
    //判断是否已经更新过info了，第一次更新需要修改position
    private boolean mHasChangeInfo = false;
    /**
     * Set by the first response without images, so the counter views are hidden only once.
     */
    private boolean mIsFirstGetData = false;
    /**
     * Index of the image to open on, from the "position" extra; 0 means start at the first image.
     */
    private int mImagePosition;
    private boolean mShowCircle;
    /**
     * False when the intent passes can_turn=false; then nothing is fetched and the pager holds
     * only the intent's post.
     */
    private boolean mCanTurnPage = true;
    /**
     * Posts received so far; its size decides how onSuccessGetVideoInfo treats a response.
     */
    private List<ImageOrVideoBean> mList = new ArrayList<>();
    //下一条帖子的id
    private int mNextId = 0;
    private String mCurrentUserLogo;
    /**
     * First post known to the screen, from the intent or else the first response; share content is
     * built from it.
     */
    private ImageOrVideoBean mLasePageBean;
    /**
     * One entry per image across all loaded posts, in pager order.
     */
    private List<PicturesItemBean> mPicturesList = new ArrayList<>();
    //正在请求的下一条帖子的id
    private int mRequestingTid = 0;

    @Override
    protected PicturesDetailPresenter initPresenter() {
        return new PicturesDetailPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must run before getData and startTimeout read tid.
        ARouter.getInstance().inject(this);
        fullScreen();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPictures);
        DefaultItemAnimator animator = (DefaultItemAnimator) rvPictures.getItemAnimator();
        // Disables the change cross-fade so item updates don't flash the current page.
        animator.setSupportsChangeAnimations(false);
        rvPictures.setLayoutManager(layoutManager);
        mPicturesAdapter = new ImagePicturesAdapter(this);
        rvPictures.setAdapter(mPicturesAdapter);
        mPicturesAdapter.setOnPhotoViewClickListener(this);
        Intent intent = getIntent();
        mImagePosition = getIntent().getIntExtra("position", 0);
        if (intent != null) {
            mCanTurnPage = intent.getBooleanExtra("can_turn", true);
            mShowCircle = intent.getBooleanExtra("show_circle", false);
        }
        // Without turning pages no request is made, so the screen relies on the intent's bean
        // alone.
        if (mCanTurnPage) {
            getData();
        }
        tvGap.setVisibility(View.GONE);
        rvPictures.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The snapped view is the page that is fully on screen once scrolling
                        // stops.
                        View targetView = snapHelper.findSnapView(layoutManager);
                        if (targetView != null) {
                            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(targetView);
                            if (holder instanceof ImagePicturesAdapter.PicturesViewHolder) {
                                int position = holder.getAdapterPosition();
                                PicturesItemBean itemBean = mPicturesList.get(position);
                                updateInfo(itemBean);
                                // Prefetch trigger: with one entry it fires on page 0, with two on
                                // page 1, otherwise on the second-to-last page, e.g. 5 entries
                                // fire when settling on index 3. mNextId of 0 means no following
                                // post.
                                if (mCanTurnPage) {
                                    if (mPicturesList.size() == 1) {
                                        if (position == 0 && mNextId != 0) {
                                            getNextPage(mNextId);
                                        }

                                    } else if (mPicturesList.size() == 2) {
                                        if (position == 1 && mNextId != 0) {
                                            getNextPage(mNextId);
                                        }
                                    } else {
                                        if (position == mPicturesList.size() - 2) {
                                            if (mNextId != 0) {
                                                getNextPage(mNextId);
                                            }
                                        }
                                    }
                                }


                            }
                        }
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
        // A post passed by the caller is shown at once, without waiting for the network.
        mLasePageBean = getIntent().getParcelableExtra("bean");
        if (mLasePageBean != null) {
            startTimeout(tid);
            List<ImageOrVideoBean.ImageListBean> imageList = mLasePageBean.getImage_list();
            if (imageList != null && imageList.size() > 0) {
                tvGap.setVisibility(View.VISIBLE);
                // Each image gets its own entry carrying the post's shared fields plus its 1-based
                // index and the image count, e.g. the 2nd of 4 images gets currentSize 2,
                // totalSize 4.
                for (int i = 0; i < imageList.size(); i++) {
                    PicturesItemBean itemBean = new PicturesItemBean();
                    itemBean.setAvatar(mLasePageBean.getAvatar());
                    itemBean.setCurrentSize(i + 1);
                    itemBean.setTotalSize(imageList.size());
                    itemBean.setDesc(imageList.get(i).getAlt());
                    itemBean.setNickName(mLasePageBean.getNickname());
                    itemBean.setTid(mLasePageBean.getTid());
                    itemBean.setTitle(mLasePageBean.getTitle());
                    itemBean.setIsAdmired(mLasePageBean.getAdmired());
                    itemBean.setCollected(mLasePageBean.getCollected());
                    itemBean.setReplyCount(mLasePageBean.getReply_count());
                    itemBean.setCircleId(mLasePageBean.getCircle_id());
                    itemBean.setCircleName(mLasePageBean.getCircle_name());
                    itemBean.setCircleIcon(mLasePageBean.getCircle_logo());
                    mPicturesList.add(itemBean);
                }
                mPicturesAdapter.addPictures(mLasePageBean);
                mList.add(mLasePageBean);
                // The first entry fills the header; the counter shows mImagePosition+1 on this
                // first call because the pager is scrolled to that position below.
                updateInfo(mPicturesList.get(0));
            }

            // Scrolls only when the requested index exists, e.g. position 3 needs at least 4
            // images.
            if (mImagePosition != 0 && mPicturesList.size() > mImagePosition) {
                rvPictures.scrollToPosition(mImagePosition);
            }
        }

        collectButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A logged-out tap undoes the button's visual toggle and opens login instead.
                if (!Util.isUserLogin()) {
                    collectButton.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // The same call serves both directions; the local flags record which state was
                // chosen.
                LikeManager.getInstance().collect(mCurrentTid);
                setCollected(true);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    collectButton.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().collect(mCurrentTid);
                setCollected(false);
            }
        });
        admireButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    admireButton.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(mCurrentTid);
                setAdmired(true);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    admireButton.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(mCurrentTid);
                setAdmired(false);
            }
        });

    }

    /**
     * Updates every image entry of the current post, so the admired state stays correct when
     * swiping between that post's images, as updateInfo reads the flag back.
     */
    private void setAdmired(boolean admired) {
        for (PicturesItemBean itemBean : mPicturesList) {
            if (itemBean.getTid() == mCurrentTid) {
                itemBean.setIsAdmired(admired ? 1 : 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the startTimeout call made when the activity opened with a post bean.
        closeTimeout();
    }

    /**
     * Same as setAdmired but for the collected flag.
     */
    private void setCollected(boolean collected) {
        for (PicturesItemBean itemBean : mPicturesList) {
            if (itemBean.getTid() == mCurrentTid) {
                itemBean.setCollected(collected ? 1 : 0);
            }
        }
    }

    /**
     * Refreshes the header, counter, comment count, circle name and like/collect buttons from one
     * image entry and records that post's tid, reply count and circle id for the click handlers.
     */
    private void updateInfo(PicturesItemBean itemBean) {

        if (itemBean == null) return;
        try {
            if (!mHasChangeInfo) {
                mHasChangeInfo = true;
                // On the first call the shown position is the requested start index, not the
                // entry's own index; if that index is out of range the text is left as it was.
                if (mPicturesList.size() > mImagePosition) {
                    tvPosition.setText(String.valueOf(mImagePosition + 1));
                }
            } else {
                tvPosition.setText(String.valueOf(itemBean.getCurrentSize()));
            }
            tvTotal.setText(String.valueOf(itemBean.getTotalSize()));
            String title = itemBean.getTitle();
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }
            mCurrentTid = itemBean.getTid();
            mReplyCount = itemBean.getReplyCount();
            mCurrentCircleId = itemBean.getCircleId();
            int replyCount = itemBean.getReplyCount();
            // A count of 0 hides the comment badge rather than showing "0".
            if (replyCount == 0) {
                tvCommentCount.setVisibility(View.GONE);
            } else {
                tvCommentCount.setVisibility(View.VISIBLE);
                tvCommentCount.setText(String.valueOf(replyCount));
            }
            rlTitle.setVisibility(View.VISIBLE);
            tvUserName.setText(itemBean.getNickName());
            String logoUrl = itemBean.getAvatar();
            // Reloads the avatar only when the URL changes, so swiping within one post does not
            // reload it.
            if (!TextUtils.equals(logoUrl, mCurrentUserLogo)) {
                mCurrentUserLogo = logoUrl;
                GlideUtils.loadImageRound(this, ivCircle, itemBean.getAvatar());
            }
            String circleName = itemBean.getCircleName();
            if (TextUtils.isEmpty(circleName)) {
                tvCircleName.setVisibility(View.GONE);
            } else {
                tvCircleName.setVisibility(View.VISIBLE);
                tvCircleName.setText(circleName);
            }
            if (itemBean.getCollected() == 1) {
                collectButton.setLiked(true);
            } else {
                collectButton.setLiked(false);
            }
            admireButton.setLiked(itemBean.getIsAdmired() == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        mPresenter.getVideoDetailInfo(params);
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }


    private ShareImageBean createShareImageBean() {
        ShareImageBean imageBean = new ShareImageBean();
        // The share card always describes the post this screen was opened with, not the page on
        // screen.
        imageBean.setTopLogoString(mLasePageBean.getCircle_logo());
        imageBean.setTopName(mLasePageBean.getCircle_name());
        imageBean.setContentLogoString(mLasePageBean.getAvatar());
        imageBean.setTopDesc(mLasePageBean.getCircle_desc());
        imageBean.setContentUserTitle(mLasePageBean.getUser_title());
        imageBean.setContentUserName(mLasePageBean.getUsername());
        imageBean.setContentTitle(mLasePageBean.getTitle());
        imageBean.setContentDesc(mLasePageBean.getContent());
        // Overwrites the user name set above, so the nickname is what the card shows.
        imageBean.setContentUserName(mLasePageBean.getNickname());
        imageBean.setContentPublishTime(mLasePageBean.getPub_time());
        List<ShareImageBean.SimpleShareImageBean> imageList = new ArrayList<>();
        List<ImageOrVideoBean.ImageListBean> sourceImages = mLasePageBean.getImage_list();
        // A null image list yields a card with no images instead of failing.
        for (ImageOrVideoBean.ImageListBean imageListBean : sourceImages != null ? sourceImages : new ArrayList<ImageOrVideoBean.ImageListBean>()) {
            ShareImageBean.SimpleShareImageBean bean = new ShareImageBean.SimpleShareImageBean();
            // Every image is marked 1 for a picture post or 2 when the post has a non-empty video
            // URL.
            boolean isPicture = (mLasePageBean.getVideo_info() == null || TextUtils.isEmpty(mLasePageBean.getVideo_info().getVideo_url()));
            bean.setType(isPicture ? 1 : 2);
            bean.setImageUrl(imageListBean.getImage_url());
            imageList.add(bean);
        }
        imageBean.setImageList(imageList);
        imageBean.setType(1);
        return imageBean;
    }

    private void getNextPage(int tid) {
        // Skips a tid of 0 and a repeat of the request already in flight; the marker is cleared
        // only on failure, so a failed tid can be retried.
        if (tid == 0 || tid == mRequestingTid) return;
        mRequestingTid = tid;
        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        mPresenter.getVideoDetailInfo(params);
    }

    @Override
    public void onSuccessGetVideoInfo(BaseResponse<ImageOrVideoBean> response) {
        ImageOrVideoBean itemBean = response.getResult();
        if (itemBean != null) {
            if (mLasePageBean == null) {
                mLasePageBean = itemBean;
            }
            List<ImageOrVideoBean.ImageListBean> imageList = itemBean.getImage_list();
            if (imageList != null && imageList.size() > 0) {
                // With exactly one post held, the response's images are not appended: it is
                // recorded, its next_tid kept, and the following post requested at once.
                if (mList.size() == 1) {
                    mNextId = itemBean.getNext_tid();

                    mList.add(itemBean);
                    if (mNextId != 0) {
                        getNextPage(mNextId);
                    }

                } else {
                    // An empty mList means this is the first post shown, so the header must be
                    // filled from its first image.
                    boolean firstPost = mList.isEmpty();
                    for (int i = 0; i < imageList.size(); i++) {
                        PicturesItemBean pictureBean = new PicturesItemBean();
                        pictureBean.setAvatar(itemBean.getAvatar());
                        pictureBean.setCurrentSize(i + 1);
                        pictureBean.setTotalSize(imageList.size());
                        pictureBean.setDesc(imageList.get(i).getAlt());
                        pictureBean.setNickName(itemBean.getNickname());
                        pictureBean.setTid(itemBean.getTid());
                        pictureBean.setTitle(itemBean.getTitle());
                        pictureBean.setIsAdmired(itemBean.getAdmired());
                        pictureBean.setCollected(itemBean.getCollected());
                        pictureBean.setReplyCount(itemBean.getReply_count());
                        pictureBean.setCircleId(itemBean.getCircle_id());
                        pictureBean.setCircleName(itemBean.getCircle_name());
                        pictureBean.setCircleIcon(itemBean.getCircle_logo());
                        mPicturesList.add(pictureBean);
                    }
                    mPicturesAdapter.addPictures(itemBean);
                    mList.add(itemBean);
                    mNextId = itemBean.getNext_tid();
                    if (firstPost) {
                        tvGap.setVisibility(View.VISIBLE);
                        updateInfo(mPicturesList.get(0));
                    }
                }
            } else {
                if (!mIsFirstGetData) {
                    mIsFirstGetData = true;
                    tvPosition.setVisibility(View.GONE);
                    tvTotal.setVisibility(View.GONE);
                    tvGap.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailureGetVideoInfo(String msg) {
        // Clears the in-flight marker so the same tid can be requested again.
        mRequestingTid = 0;
        ToastUtil.showToast(this, msg);
    }

    @OnClick(R.id.image_save_imb_comment)
    void clickReply() {
        // Opens comments for the post currently on screen, passing its reply count.
        RouterUtils.getInstance().gotoCommmentPage(mCurrentTid, mReplyCount, false);
    }

    @OnClick(R.id.image_save_imb_share)
    void clickShare() {
        // Nothing to share until some post has been loaded.
        if (mLasePageBean == null) return;
        DialogManager dialog = DialogManager.getInstance().createShareDialog(mContext, mCurrentTid, 1, createShareImageBean());
        dialog.setSharedOperationListener(onSharedOperationListener).showShareDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareDialog dialog = DialogManager.getInstance().getShareDialog();
        if (dialog != null) {
            if (dialog.isShowing()) {
                switch (dialog.getShareType()) {
                    case Contacts.SHARE_TO_TENCENT:
                        Tencent.onActivityResultData(requestCode, resultCode, data, this);
                        break;
                    case Contacts.SHARE_TO_WEIBO:
                        dialog.getWbShareHandler().doResultIntent(data, dialog);
                        break;
                }
            }
        }
    }

    @Override
    public void onPhotoViewClick() {
        // Tapping a photo closes the viewer.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        // The theme must be set before super.onCreate builds the window.
        setTheme(R.style.AppTheme_Center);
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void finish() {
        ActivityInfo.finishActivity(getClass().getName());
        super.finish();
        // Must follow super.finish so the exit uses the centered-out animation.
        overridePendingTransition(R.anim.out_out_center, R.anim.out_out_center);
    }

    @OnClick(R.id.iv_expand)
    void clickExpand() {
        if (mRlControl.getVisibility() == View.GONE) {
            mRlControl.setVisibility(View.VISIBLE);
            ivExpand.setImageResource(R.drawable.ic_shouqi);
        } else {
            mRlControl.setVisibility(View.GONE);
            ivExpand.setImageResource(R.drawable.ic_zhankai);
        }
    }

    @OnClick(R.id.yf_title_layout)
    void gotoCircle() {
        // A circle id of 0 means the current post has none, so the header does nothing.
        if (mCurrentCircleId != 0) {
            RouterUtils.getInstance().circleMain(mCurrentCircleId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pictures_pager_detail;
    }

}
