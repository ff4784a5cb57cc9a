/*
 * Drives a list of full video posts. Each row holds a looping player, the linked circle's header,
 * a title, a summary and collect, like, share and reply actions. Items arrive one at a time
 * through addNewData. onBindViewHolder reads them by position and wires the player and every
 * listener anew on each bind. Collect and like need a login: a logged-out user has the button
 * reverted and is sent to login, while a logged-in change goes to LikeManager and is written into
 * the bean, so a later rebind shows it.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.bean.ShareImageBean;
import cn.net.vellazo.portal.manager.ActivityManager;
import cn.net.vellazo.portal.manager.DialogManager;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.glide.GlideUtils;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;
import cn.net.vellazo.portal.widget.video.CustomVideoPlayer;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.iswsc.view.animation.AnimationUtil;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailAdapter extends RecyclerView.Adapter {
    /**
     * Play tag shared by every player in this list.
     */
    private static final String TAG = "VideoDetailAdapter";
    private Context mContext;

    /**
     * Captured once, when the adapter is constructed, from whatever activity ActivityManager
     * returns then. Share clicks use that activity's shared-operation listener.
     */
    private GfanBaseActivity activity = ActivityManager.getInstance().getActivity();

    /**
     * 视频相关信息列表
     */
    private List<ImageOrVideoBean> mVideoList;

    public VideoDetailAdapter(Context context) {
        mContext = context;
        mVideoList = new ArrayList<>();
    }

    /**
     * Appends and notifies only the new last position. For example, a list of 3 becomes 4 and
     * position 3 is inserted, so existing rows are not rebound.
     */
    public void addNewData(ImageOrVideoBean bean) {
        mVideoList.add(bean);
        notifyItemInserted(mVideoList.size() - 1);
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    public ImageOrVideoBean getData(int position) {
        return mVideoList.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter has one view type, so every row inflates the same layout.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_video_detail, parent, false);
        return new VideoDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The whole bind runs inside one try, so a failure part way leaves the row partly bound
        // instead of crashing the list.
        try {
            final ImageOrVideoBean videoInfo = mVideoList.get(position);
            final VideoDetailViewHolder viewHolder = (VideoDetailViewHolder) holder;
            //设置播放的地址和标题
            viewHolder.gsyVideoPlayer.setUpLazy(videoInfo.getVideo_info().getVideo_url(), true, null, null, videoInfo.getTitle());
            //隐藏title
            viewHolder.gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            //设置触摸显示控制ui的消失时间
            viewHolder.gsyVideoPlayer.setDismissControlTime(1000);

            viewHolder.gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            //隐藏全屏按钮
            viewHolder.gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
            //设置是否一直循环播放
            viewHolder.gsyVideoPlayer.setLooping(true);
            // Together with the play tag, the row index identifies which row's player is the
            // active one.
            viewHolder.gsyVideoPlayer.setPlayPosition(position);

            viewHolder.gsyVideoPlayer.setAutoFullWithSize(true);
            viewHolder.gsyVideoPlayer.setReleaseWhenLossAudio(false);
            viewHolder.gsyVideoPlayer.setShowFullAnimation(true);
            // With touch gestures off, the player does not take swipes that the list itself needs.
            viewHolder.gsyVideoPlayer.setIsTouchWiget(false);

            // The cover starts visible only when getPosition() is empty; a non-empty position
            // string starts with the cover hidden.
            viewHolder.gsyVideoPlayer.coverImage.setVisibility(TextUtils.isEmpty(videoInfo.getPosition()) ? View.VISIBLE : View.GONE);
            viewHolder.gsyVideoPlayer.loadCoverImage(videoInfo.getVideo_info().getThumb_url());

            //------------------- 设置 videoPlayer的播放Tag、回调等 -------------------
            viewHolder.gsyVideoPlayer.setPlayTag(TAG);
            // The cover comes back when a loop completes or a new prepare starts, and fades out
            // once prepared, so the still stays up until frames are ready.
            viewHolder.gsyVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    viewHolder.gsyVideoPlayer.coverImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onStartPrepared(String url, Object... objects) {
                    viewHolder.gsyVideoPlayer.coverImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPrepared(String url, Object... objects) {
                    // Also clears the shared mute flag, so playback in this list has sound.
                    AnimationUtil.alpha2Gone(mContext, viewHolder.gsyVideoPlayer.coverImage);
                    //不静音
                    VideoPlayerManager.getInstance().setNeedMute(false);
                }
            });

            // 判断是否关联着论坛 没有论坛则隐藏，有则点击跳转论坛
            if (videoInfo.getCircle_id() == 0) {
                // A circle id of 0 means there is no linked circle. The click listener is only
                // attached in the other branch.
                viewHolder.rlCircle.setVisibility(View.GONE);
            } else {
                viewHolder.rlCircle.setVisibility(View.VISIBLE);
                viewHolder.rlCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, VideoDetailAdapter.class);
                        RouterUtils.getInstance().circleMain(videoInfo.getCircle_id());
                    }
                });
            }

            // 头像 论坛名称 视频标题 视频内容
            GlideUtils.loadImageRound(mContext, viewHolder.ivUser, videoInfo.getCircle_logo());
            viewHolder.tvName.setText(videoInfo.getCircle_name());
            viewHolder.tvTitle.setText(videoInfo.getTitle());
            // setContent only sets the text as given.
            setContent(viewHolder.tvContent, videoInfo.getSummary());

            // 判断是否 收藏 点赞
            viewHolder.collectButton.setLiked(videoInfo.getCollected() == 1);
            // Only the value 1 counts as collected or admired; any other value shows the button
            // off.
            viewHolder.admireButton.setLiked(videoInfo.getAdmired() == 1);
            // 分享 回复
            viewHolder.ivShare.setOnClickListener(view -> DialogManager.getInstance().createShareDialog(mContext, videoInfo.getTid(), 1, createShareImageBean(videoInfo))
                    .setSharedOperationListener(activity.onSharedOperationListener)
                    .showShareDialog());
            // Reply opens the comment page with the thread id and the current reply count.
            viewHolder.ivReply.setOnClickListener(view -> RouterUtils.getInstance().gotoCommmentPage(videoInfo.getTid(), videoInfo.getReply_count(), false));

            // 收藏 点赞 监听
            viewHolder.collectButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // When logged out, the button is set back to off and login opens, so it does
                    // not stay in a state the user could not set.
                    if (!Util.isUserLogin()) {
                        viewHolder.collectButton.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().collect(videoInfo.getTid());
                    videoInfo.setCollected(1);
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (!Util.isUserLogin()) {
                        viewHolder.collectButton.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // Both directions make the same collect call; only the flag written to the
                    // bean afterwards differs, 1 or 0.
                    LikeManager.getInstance().collect(videoInfo.getTid());
                    videoInfo.setCollected(0);
                }
            });
            viewHolder.admireButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if (!Util.isUserLogin()) {
                        viewHolder.admireButton.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // As with collect, liked and unLiked both call like with the tid and differ
                    // only in the admired flag stored.
                    LikeManager.getInstance().like(videoInfo.getTid());
                    videoInfo.setAdmired(1);
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (!Util.isUserLogin()) {
                        // Unliking while logged out puts the button back on before opening login.
                        viewHolder.admireButton.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().like(videoInfo.getTid());
                    videoInfo.setAdmired(0);
                }
            });
        } catch (Exception e) {
            // The exception is only printed. Views set before the failing step keep their new
            // values, and the rest keep what the recycled row had.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mVideoList == null ? 0 : mVideoList.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binds reuse the references.
     */
    public class VideoDetailViewHolder extends RecyclerView.ViewHolder {

        public CustomVideoPlayer gsyVideoPlayer;
        ImageView ivUser;
        TextView tvName;
        TextView tvGotoSee;
        TextView tvTitle;
        TextView tvContent;
        LikeButton collectButton;
        LikeButton admireButton;
        ImageView ivReply;
        ImageView ivShare;
        RelativeLayout rlCircle;

        VideoDetailViewHolder(View view) {
            super(view);
            gsyVideoPlayer = view.findViewById(R.id.video_view_item);
            ivUser = view.findViewById(R.id.image_save_iv_user_image);
            tvName = view.findViewById(R.id.image_save_tv_name);
            tvGotoSee = view.findViewById(R.id.btn_go_to_see_top);
            tvTitle = view.findViewById(R.id.image_save_tv_title);
            tvContent = view.findViewById(R.id.image_save_tv_content);
            collectButton = view.findViewById(R.id.image_save_like_collect);
            admireButton = view.findViewById(R.id.image_save_like_like);
            ivReply = view.findViewById(R.id.image_save_iv_message);
            ivShare = view.findViewById(R.id.image_save_iv_share);
            rlCircle = view.findViewById(R.id.yf_title_layout);
        }
    }

    public void setShowGoToSee(boolean showGoToSee) {
    }

    private void setContent(TextView textView, String content) {
        textView.setText(content);
    }

    /**
     * Builds the share card: the circle's logo, name and description on top, the author, title,
     * summary and publish time below, and one image entry of type 2 that points at the video
     * thumbnail. The card's own type is 1.
     */
    private ShareImageBean createShareImageBean(ImageOrVideoBean videoBean) {
        ShareImageBean imageBean = new ShareImageBean();
        imageBean.setTopLogoString(videoBean.getCircle_logo());
        imageBean.setTopName(videoBean.getCircle_name());
        imageBean.setTopDesc(videoBean.getCircle_desc());
        imageBean.setContentLogoString(videoBean.getAvatar());
        imageBean.setContentUserTitle(videoBean.getUser_title());
        imageBean.setContentUserName(videoBean.getUsername());
        imageBean.setContentTitle(videoBean.getTitle());
        imageBean.setContentDesc(videoBean.getSummary());
        imageBean.setContentUserName(videoBean.getNickname());
        imageBean.setContentPublishTime(videoBean.getPub_time());

        List<ShareImageBean.SimpleShareImageBean> list = new ArrayList<>();
        ShareImageBean.SimpleShareImageBean simpleShareImageBean = new ShareImageBean.SimpleShareImageBean();
        simpleShareImageBean.setType(2);
        simpleShareImageBean.setImageUrl(videoBean.getVideo_info().getThumb_url());
        list.add(simpleShareImageBean);
        imageBean.setImageList(list);
        imageBean.setType(1);
        return imageBean;
    }
}
