/*
 * Binds a feed row with an inline, looping video player. The row shows the counts, time, title and
 * duration, and the title is grey when the post is already in the LookedPostStore. The video URL
 * is set up lazily with a cache folder under FileUtil.getCacheDir(). A tap on the video area goes
 * through playVideoOnClick, which either starts inline playback or hands the running player to the
 * video detail page. The player callback hides the overlay views when playback is prepared and
 * shows them again on completion. The restartPlayback field is shared by every row that this item
 * instance binds.
 */
package cn.net.vellazo.portal.feed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.manager.LookedPostStore;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.video.VideoPlayerUtils;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class VideoPostAdapter2 extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    /**
     * Stays true until a tap on a playing video leads to the detail page. After that, callback onPrepared
     * no longer mutes.
     */
    private boolean restartPlayback = true;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean item, int position) {
        TextView post_title = (holder.getView(R.id.drawer_post_videoTitle));
        TextView videoTime = (holder.getView(R.id.drawer_post_videoTime));


        SampleCoverVideo post_gSYVideoPlayer = (holder.getView(R.id.drawer_post_videoPlayer));
        View videoArea = holder.getView(R.id.drawer_post_videoArea);
        TextView post_timeView = holder.getView(R.id.drawer_post_pubTime);


        TextView replyCount = holder.getView(R.id.drawer_post_replyCount);
        TextView admireCount = holder.getView(R.id.drawer_post_admireCount);

        replyCount.setText(String.valueOf(item.getReply_count()));
        admireCount.setText(String.valueOf(item.getAdmire_count()));
        post_timeView.setText(item.getPub_time());
        post_title.setText(item.getTitle());
        PostBean.VideoInfoBean videoInfoBean = item.getVideo_info();
        // The duration text is set only when the post has video info.
        if (videoInfoBean != null) {
            videoTime.setText(videoInfoBean.getVideo_time_str());
        }


        final LookedPostStore store = LookedPostStore.getInstance();
        boolean hasLooked = store.hasLookedPost(item.getTid());
        final Resources resources = context.getResources();
        // The colour is set on every bind so that a recycled row reflects this post's looked
        // state.
        post_title.setTextColor(resources.getColor(hasLooked ? R.color.gray_999999 : R.color.black_222222));
        post_gSYVideoPlayer.setLooping(true);

        // The handler is given this row's views, so it can grey the title and control this row's
        // player.
        videoArea.setOnClickListener(view -> playVideoOnClick(store,item,post_title,resources,post_gSYVideoPlayer,holder,view));

        /**
         * 跳转视频播放页面
         */
        post_gSYVideoPlayer.setOnClickListener(view -> {
            if(JacenUtils.isFastClick(1000))
                return;
            RouterUtils.getInstance().gotoVideoDetailPage(item.getTid());
        });
        //视频封面
        if (videoInfoBean != null) {
            // The cover comes from the video info's thumb URL, with main_moren as its placeholder.
            post_gSYVideoPlayer.loadCoverImage(videoInfoBean.getThumb_url(), com.netease.nim.uikit.R.drawable.main_moren);
        }
        // A player already in a playing state keeps its source. A rebind while playing therefore
        // does not restart or replace the running video.
        if (!post_gSYVideoPlayer.getCurrentPlayer().isInPlayingState() && videoInfoBean != null) {
            post_gSYVideoPlayer.setUpLazy(videoInfoBean.getVideo_url(), true, new File(FileUtil.getCacheDir()), null, null);
        }
        post_gSYVideoPlayer.getBackButton().setVisibility(View.GONE);

        // Together with the play position set below, this tags the player as belonging to this
        // list and row.
        post_gSYVideoPlayer.setPlayTag(VideoPostAdapter2.class.getSimpleName());

        post_gSYVideoPlayer.setOnClickListener(v -> {

        });
        // The fullscreen button is hidden, but it still gets a listener that opens the video
        // detail page.
        post_gSYVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        post_gSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoVideoDetailPage(item.getTid());
            }
        });

        post_gSYVideoPlayer.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
            }

            // The title, like bar, info layout and duration are hidden here, and callback onComplete
            // restores them.
            @Override
            public void onPrepared(String url, Object... objects) {
                // Muting is requested only while restartPlayback is true; once a playing video has
                // been handed to the detail page, prepares stop muting.
                if (restartPlayback) {
                    VideoPlayerManager.getInstance().setNeedMute(true);
                }
                // Hiding the overlays on prepare keeps the title, the like bar, the video_layout
                // info and the duration off the video while it plays.
                post_gSYVideoPlayer.findViewById(R.id.thread_like_layout).setVisibility(View.GONE);
                post_title.setVisibility(View.GONE);
                holder.setVisibility(R.id.video_layout, View.GONE);
                videoTime.setVisibility(View.GONE);
                post_gSYVideoPlayer.setTopContainerBackground(R.drawable.video_top_bg);
            }

            @Override
            public void onComplete(String url, Object... objects) {
                super.onComplete(url, objects);
                // On completion, everything hidden in onPrepared becomes visible again and the top
                // container gets its transparent background back.
                post_gSYVideoPlayer.findViewById(R.id.thread_like_layout).setVisibility(View.VISIBLE);
                post_title.setVisibility(View.VISIBLE);
                holder.setVisibility(R.id.video_layout, View.VISIBLE);
                videoTime.setVisibility(View.VISIBLE);
                post_gSYVideoPlayer.setTopContainerBackground(R.drawable.video_top_bg_transparent);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // This expects the callback's first extra argument to be the title String. An
                // empty array or a non-String value throws here.
                post_gSYVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
            }
        });

        // The row's layout position at bind time is what playVideoOnClick later compares against
        // the manager's play position.
        post_gSYVideoPlayer.setPlayPosition(holder.getLayoutPosition());

        //大小屏切换，注意横竖屏
        post_gSYVideoPlayer.setAutoFullWithSize(false);
        //不接收失焦audio
        post_gSYVideoPlayer.setReleaseWhenLossAudio(false);
        post_gSYVideoPlayer.setShowFullAnimation(false);
        //小屏时不触摸滑动
        post_gSYVideoPlayer.setIsTouchWiget(false);
    }

    /**
     * Handles a tap on the video area. A tap that isFastClick(1000) reports is ignored. Otherwise
     * the post is marked looked and its title greyed. If the player is idle, it starts inline
     * playback. If it is already playing, it hands the player to the detail page.
     */
    public void playVideoOnClick(LookedPostStore store,
                                 PostBean item,TextView title,
                                 Resources resources,
                                 SampleCoverVideo post_gSYVideoPlayer,
                                 BaseViewHolder holder,
                                 View videoArea) {
        if (JacenUtils.isFastClick(1000))
            return;
        store.addLookedPost(item.getTid());
        title.setTextColor(resources.getColor(R.color.gray_999999));

        // While the player is preparing, the tap only marks the post as looked, which avoids a
        // second start. In every non-playing case the method returns before any handoff.
        if (!post_gSYVideoPlayer.isStatePlaying()) {
            if (!post_gSYVideoPlayer.isStatePreparing()) {
                // When Util.getNetState returns 0, a confirmation dialog is shown instead of
                // starting playback.
                if (Util.getNetState(context) == 0) {
                    post_gSYVideoPlayer.showWifiDialog();
                } else {
                    post_gSYVideoPlayer.startPlayLogic();
                    // The buffering UI is shown right after start, so the tap gets immediate
                    // feedback before the player is prepared.
                    post_gSYVideoPlayer.changeUiToPlayingBufferingShow();
                }
            }
            return;
        }
        // Set false before the handoff, so later calls of callback onPrepared skip muting.
        restartPlayback = false;
        try {
            // Other players are released only when the manager's playing position differs from
            // this row, so this row's own running player is kept.
            if (VideoPlayerManager.getInstance().getPlayPosition() != holder.getLayoutPosition()) {//如果上个播放器不是当前item的则释放上个播放器
                Log.i("VideoFeed", "关闭别的播放器");
                VideoPlayerManager.releaseAll();
            }
            // Posts a replay event carrying this row's position and the "Recommon" tag, which is
            // the same tag passed to the detail page below.
            EventBus.getDefault().post(new VideoRePlayEB(-1l, holder.getLayoutPosition(), "Recommon"));
            VideoPlayerUtils.saveCurrent(post_gSYVideoPlayer);
            // Any exception in these handoff steps is only printed, and navigation to the detail
            // page still happens.
            post_gSYVideoPlayer.getGSYVideoManager().setLastListener(post_gSYVideoPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Casting context to Activity requires this item to be bound with an Activity context.
        // This player instance is passed to the detail page together with the post.
        RouterUtils.getInstance().gotoVideoDetailPage((Activity) context, item.getTid(), item, "Recommon", post_gSYVideoPlayer, "view");
    }


    @Override
    public int getViewHolderLayoutId() {
        // This layout must contain the player, the video area, the video_layout view and every
        // other ID used above.
        return R.layout.layout_post_feed_video2;
    }
}
