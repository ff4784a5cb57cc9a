/*
 * Binds a video post card with the same author, follow, title, content, circle, like, share and
 * comment views as the text card, plus an inline looping SampleCoverVideo player. The player is
 * set up lazily with the post's video URL and a cache directory, and it is sized from the video's
 * width and height. A tap on the play button starts playback when the player is idle; when it is
 * already playing, the tap hands the running player over to the video detail page. The autoResume
 * field is shared by every item this adapter binds, and it links that hand-over to the prepare
 * callback that requests muting.
 */
package cn.net.vellazo.portal.feed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.video.VideoPlayerUtils;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.post.PostActionBinder;
import cn.net.vellazo.portal.manager.ImageLayoutHelper;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.widget.ShowDetailTextView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class VideoPostAdapter extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    /**
     * Starts true. The play button sets it false before going to the detail page, and nothing in
     * this class sets it back, so later prepares no longer request muting.
     */
    private boolean autoResume = true;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean postBean, int position) {
        ImageView iv_header = holder.getView(R.id.iv_header);
        TextView tv_nick_name = holder.getView(R.id.tv_nick_name);
        TextView tvIsFocus = holder.getView(R.id.tv_is_focus);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_time = holder.getView(R.id.tv_time);
        LinearLayout ll_share = holder.getView(R.id.ll_share);
        ShowDetailTextView tv_content = holder.getView(R.id.tv_content);
        ImageView iv_like = holder.getView(R.id.iv_like);
        TextView tv_like_count = holder.getView(R.id.tv_like_count);
        LinearLayout ll_comment = holder.getView(R.id.ll_comment);
        TextView tv_comment_count = holder.getView(R.id.tv_comment_count);
        LinearLayout llCircle = holder.getView(R.id.ll_circle);
        ImageView ivCircleNext = holder.getView(R.id.iv_circle_next);

        tv_nick_name.setText(postBean.getNickname());
        GlideImageLoader2.loadCircleImage(context, postBean.getAvatar(), iv_header, false);
        AttentionTextViewUtils.setAttentionStyle(context, tvIsFocus, postBean.getIs_follow() == 1);
        TextViewUtils.setTextViewGoneWhenTextEmpty(tv_title, postBean.getTitle());
        holder.itemView.setOnClickListener(v -> {
            ThreadDetailUtils.gotoThreadDetail(postBean.getLink_mode(), postBean.getTid(), false, false);
        });

        PostActionBinder.bindCircle(context, llCircle, tv_time, ivCircleNext, postBean);
        ll_share.setOnClickListener(view -> PostActionBinder.sharePost(context, postBean));
        String content = postBean.getContent();
        if (TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setMyText(content);
        }

        PostActionBinder.bindLikeButton(context, iv_like, tv_like_count, postBean);

        int commentCount = postBean.getReply_count();
        //  评论数
        TextViewUtils.setTextCount(tv_comment_count, commentCount);
        //  评论
        ll_comment.setOnClickListener(v -> RouterUtils.getInstance().gotoCommmentPage(postBean.getTid(), commentCount, false));

        PostActionBinder.bindFollowButton(context, tvIsFocus, postBean);

        //视频播放器
        SampleCoverVideo postCoverVideo = holder.getView(R.id.post_cover_video);
        View videoPlayButton = holder.getView(R.id.video_play_button);
        //设置视频循环播放
        postCoverVideo.setLooping(true);
        videoPlayButton.setOnClickListener(v -> {
            // isFastClick(1000) filters rapid repeat taps before any player state is touched.
            if (JacenUtils.isFastClick(1000)) {
                return;
            }
            // When the player is not playing, the tap only starts playback. A player that is still
            // preparing is left alone so the start is not issued twice.
            if (!postCoverVideo.isStatePlaying()) {
                //检测当前播放器状态
                if (!postCoverVideo.isStatePreparing()) {
                    postCoverVideo.startPlayLogic();
                    postCoverVideo.changeUiToPlayingBufferingShow();
                }
                return;
            }
            //停止自动播放
            autoResume = false;
            //跳转到播放详情界面
            try {
                // Players bound to other positions are released so that only this item's playback
                // survives the hand-over. The comparison uses the position stored by
                // setPlayPosition at the end of the bind.
                if (VideoPlayerManager.getInstance().getPlayPosition() != holder.getLayoutPosition()) {
                    VideoPlayerManager.releaseAll();
                }
                //利用EventBus保存当前的播放信息
                EventBus.getDefault().post(new VideoRePlayEB(-1, holder.getLayoutPosition(), "homeCircle"));
                VideoPlayerUtils.saveCurrent(postCoverVideo);
                postCoverVideo.getGSYVideoManager().setLastListener(postCoverVideo);

            } catch (Exception e) {
                // Failures here are only printed, and the navigation below still runs.
                e.printStackTrace();
            }
            // The player view is passed along with the tag "view", and the cast requires the
            // context to be an Activity.
            RouterUtils.getInstance().gotoVideoDetailPage((Activity) context, postBean.getTid(), postBean, "homeCircle", postCoverVideo, "view");
        });
        PostBean.VideoInfoBean videoInfoBean = postBean.getVideo_info();
        int width = videoInfoBean.getWidth();
        int height = videoInfoBean.getHeight();
        // The player and the play button get params from the same width and height, so the button
        // covers the same area as the video.
        postCoverVideo.setLayoutParams(ImageLayoutHelper.getInstance().getLayoutParams(width, height));
        videoPlayButton.setLayoutParams(ImageLayoutHelper.getInstance().getLayoutParams(width, height));
        postCoverVideo.setOnClickListener(v -> {
            if (JacenUtils.isFastClick(1000)) {
                return;
            }
            RouterUtils.getInstance().gotoVideoDetailPage(postBean.getTid());
        });
        // The placeholder comes from the uikit module's R rather than from this app's R.
        postCoverVideo.loadCoverImage(postBean.getVideo_info().getThumb_url(), com.netease.nim.uikit.R.drawable.main_moren);
        // setUpLazy is skipped while the current player is in a playing state, so rebinding an
        // item that is playing does not reset its source.
        if (!postCoverVideo.getCurrentPlayer().isInPlayingState()) {
            postCoverVideo.setUpLazy(postBean.getVideo_info().getVideo_url(), true, new File(FileUtil.getCacheDir()), null, postBean.getTitle());
        }
        // The title view may be absent, hence the null check. The back button below is used
        // without one.
        if (postCoverVideo.getTitleTextView() != null) {
            postCoverVideo.getTitleTextView().setVisibility(View.GONE);
        }
        //隐藏返回按钮
        postCoverVideo.getBackButton().setVisibility(View.GONE);
        //设置播放标签
        postCoverVideo.setPlayTag(VideoPostAdapter.class.getSimpleName());

        //设置视频点击无事件
        postCoverVideo.setOnClickListener(v -> {

        });
        //隐藏全屏按钮
        postCoverVideo.getFullscreenButton().setVisibility(View.GONE);
        //设置全屏
        postCoverVideo.getFullscreenButton().setOnClickListener(v -> RouterUtils.getInstance().gotoVideoDetailPage(postBean.getTid()));
        // The overrides below keep the surface container shown and switch the top background
        // between the two states they handle.
        postCoverVideo.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
            @Override
            public void onComplete(String url, Object... objects) {
                super.onComplete(url, objects);
                // On completion the surface stays visible and the top bar returns to the title_bk
                // background.
                postCoverVideo.findViewById(R.id.surface_container).setVisibility(View.VISIBLE);
                postCoverVideo.setTopContainerBackground(R.drawable.title_bk);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // Muting is requested only while autoResume is still true. super is not called
                // here, so the base onPrepared handling does not run.
                if (autoResume) {
                    VideoPlayerManager.getInstance().setNeedMute(true);
                }
                postCoverVideo.findViewById(R.id.surface_container).setVisibility(View.VISIBLE);
                postCoverVideo.setTopContainerBackground(R.drawable.mask_top);
            }

            // Left empty without a call to super, so quitting fullscreen triggers nothing here.
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // The first extra argument is cast to String and shown as the fullscreen title; a
                // non-String value there would throw.
                postCoverVideo.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);

            }
        });
        // Stores the layout position that the play button later compares with the manager's play
        // position.
        postCoverVideo.setPlayPosition(holder.getLayoutPosition());
        //视频是否根据View的长宽来决定大小，设置为false即可充满view
        postCoverVideo.setAutoFullWithSize(false);
        //音频焦点冲突时是否释放
        postCoverVideo.setReleaseWhenLossAudio(false);
        //全屏动画
        postCoverVideo.setShowFullAnimation(false);
        //小屏时不触摸滑动
        postCoverVideo.setIsTouchWiget(false);


    }


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_post_video;
    }


}
