/*
 * Binds a video post with an author header (avatar and follow button), title, duration and an
 * inline SampleCoverVideo player. A tap on the overlay view takes one of two paths: while the
 * row's player is playing, playback is saved and handed with the live player to the video detail
 * page; otherwise, unless it is still preparing, inline playback starts. The shouldResume field
 * belongs to the delegate, so every row it binds reads and writes the same flag, which decides
 * whether onPrepared mutes VideoPlayerManager. Player callbacks hide the header overlays once
 * playback is prepared and restore them on completion.
 */
package cn.net.vellazo.portal.feed.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.video.VideoPlayerUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class FollowVideoPostDelegate extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    // cleared once playback is handed over to the detail page
    private boolean shouldResume = true;

    @Override
    public void onBindViewHolder(BaseViewHolder helper, PostBean item, int position) {
        TextView title_tv = helper.getView(R.id.follow_title_tv);
        TextView time_tv = helper.getView(R.id.video_time_tv);
        TextView author_tv = helper.getView(R.id.author_tv);
        TextView uploader_time_tv = helper.getView(R.id.follow_uploader_time);
        TextView follow_btn = helper.getView(R.id.follow_btn);
        SampleCoverVideo detailPlayer = helper.getView(R.id.detail_player);
        ImageView avatar_img = helper.getView(R.id.avatar_img);
        View widget_click_view = helper.getView(R.id.widget_click_view);
        uploader_time_tv.setText(item.getPub_time());
        author_tv.setText(item.getNickname());
        title_tv.setText(item.getTitle());
        GlideImageLoader2.loadCircleImage(context, item.getAvatar(), avatar_img, false);
        // A post without video info leaves the duration text untouched and later skips both the
        // cover and the player source.
        PostBean.VideoInfoBean video_info = item.getVideo_info();
        if (video_info != null) {
            time_tv.setText(video_info.getVideo_time_str());
        }
        avatar_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(context, item.getUid());
            }
        });
        // Own posts hide the follow button, matched by uid against UserSession.getUserId(); every
        // other post shows it.
        if (item.getUid() == UserSession.getUserId()) {
            follow_btn.setVisibility(View.GONE);
        } else {
            follow_btn.setVisibility(View.VISIBLE);
        }
        // An is_follow of 1 draws the followed style; any other value draws the unfollowed style.
        if (item.getIs_follow() == 1) {
            AttentionTextViewUtils.setAttentionStyle(context, follow_btn, true);
        } else {
            AttentionTextViewUtils.setAttentionStyle(context, follow_btn, false);
        }
        // Signed-out users are sent to login; otherwise the click reads is_follow at tap time, 1
        // cancelling the follow and anything else following. Nothing in this listener updates the
        // item or the button style.
        follow_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                } else {
                    if (item.getIs_follow() == 1) {
                        LikeManager.getInstance().cancelFollowWithEvent(item.getUid());
                    } else {
                        LikeManager.getInstance().followWithEvent(item.getUid());
                    }
                }
            }
        });

        detailPlayer.setLooping(true);
        widget_click_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps flagged by JacenUtils.isFastClick(1000) are dropped before either branch
                // runs.
                if (JacenUtils.isFastClick(1000))
                    return;
                if (detailPlayer.isStatePlaying()) {
                    // Cleared before the handover, so until a tap starts playback again the onPrepared
                    // callback no longer mutes the manager that the detail page plays on.
                    shouldResume = false;
                    // The event, saved player and last listener are set up before navigation; an
                    // exception here is only printed and navigation still goes ahead.
                    try {
                        // A manager play position other than this row's layout position makes all
                        // players release before the handover.
                        if (VideoPlayerManager.getInstance().getPlayPosition() != helper.getLayoutPosition()) {
                            Log.i("dev", "关闭别的播放器");
                            VideoPlayerManager.releaseAll();
                        }
                        EventBus.getDefault().post(new VideoRePlayEB(-1, helper.getLayoutPosition(), "Recommon"));
                        VideoPlayerUtils.saveCurrent(detailPlayer);
                        detailPlayer.getGSYVideoManager().setLastListener(detailPlayer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The detail page receives the live detailPlayer with the post, and the cast
                    // requires context to be an Activity.
                    RouterUtils.getInstance().gotoVideoDetailPage(((Activity) context), item.getTid(), item, "Recommon", detailPlayer, "view");
                } else if (!detailPlayer.isStatePreparing()) {
                    shouldResume = true;
                    // When Util.getNetState returns 0 the player shows its wifi dialog instead of
                    // starting; shouldResume was already set above either way.
                    if (Util.getNetState(context) == 0)
                        detailPlayer.showWifiDialog();
                    else {
                        detailPlayer.startPlayLogic();
                        detailPlayer.changeUiToPlayingBufferingShow();
                    }
                }
            }

        });
        detailPlayer.setOnClickListener(view -> {
            if (JacenUtils.isFastClick(1000))
                return;
            RouterUtils.getInstance().gotoVideoDetailPage(item.getTid());
        });
        if (video_info != null) {
            detailPlayer.loadCoverImage(video_info.getThumb_url(), R.drawable.main_moren);
        }
        // The lazy source is set only while the current player isn't in a playing state, so
        // rebinding a playing row keeps its source; the cache directory comes from
        // FileUtil.getCacheDir().
        if (!detailPlayer.getCurrentPlayer().isInPlayingState() && video_info != null) {
            detailPlayer.setUpLazy(video_info.getVideo_url(), true, new File(FileUtil.getCacheDir()), null, null);
        }
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.setPlayTag(FollowVideoPostDelegate.class.getSimpleName());
        detailPlayer.setOnClickListener(view -> {
        });
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoVideoDetailPage(item.getTid());
            }
        });
        detailPlayer.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
            @Override
            public void onComplete(String url, Object... objects) {
                super.onComplete(url, objects);
                // On completion the top layout, title, item back view and duration return with the
                // visible shade, undoing what onPrepared hides.
                detailPlayer.findViewById(R.id.layout_top).setVisibility(View.VISIBLE);
                title_tv.setVisibility(View.VISIBLE);
                // shows the back view of the item
                helper.setVisibility(R.id.back, View.VISIBLE);
                time_tv.setVisibility(View.VISIBLE);
                detailPlayer.setTopContainerBackground(R.drawable.video_play_top_shade_image);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // The manager is muted only while shouldResume is still set.
                if (shouldResume)
                    VideoPlayerManager.getInstance().setNeedMute(true);
                // Once prepared, the same four views are hidden and the top container takes the
                // gone shade.
                detailPlayer.findViewById(R.id.layout_top).setVisibility(View.GONE);
                title_tv.setVisibility(View.GONE);
                // hides the back view of the item
                helper.setVisibility(R.id.back, View.GONE);
                time_tv.setVisibility(View.GONE);
                detailPlayer.setTopContainerBackground(R.drawable.video_play_top_shade_image_gone);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // Expects the first callback argument to be the title String; an empty array or
                // another type throws here.
                detailPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
            }
        });
        // The row's layout position is recorded on the player on every bind, along with the flags
        // below: no auto fullscreen by size, no release on audio loss and no fullscreen animation.
        detailPlayer.setPlayPosition(helper.getLayoutPosition());
        detailPlayer.setAutoFullWithSize(false);
        detailPlayer.setReleaseWhenLossAudio(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setIsTouchWiget(false);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_follow_video_post;
    }
}
