/*
 * Binds a video post into the same layout as SimpleVideoPostDelegate, with an inline
 * SampleCoverVideo player whose overlay view has two paths. While the row's player is playing, a
 * tap releases other players if the manager's play position differs from this row, posts a
 * VideoRePlayEB, saves the current player and registers it as the manager's last listener, then
 * opens the detail page with the live player. Otherwise, unless preparing, it starts inline
 * playback. shouldResume lives on the delegate, so every row it binds shares it, and it gates
 * muting in onPrepared.
 */
package cn.net.vellazo.portal.feed.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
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

public class VideoPostDelegate extends AbsBaseViewItem<PostBean, BaseViewHolder> {
    // cleared once playback is handed over to the detail page
    private boolean shouldResume = true;

    @Override
    public void onBindViewHolder(BaseViewHolder helper, PostBean item, int position) {
        TextView title_tv = helper.getView(R.id.title_tv);
        TextView uploader_time_tv = helper.getView(R.id.uploader_time);
        SampleCoverVideo detailPlayer = helper.getView(R.id.detail_player);
        View widget_click_view = helper.getView(R.id.widget_click_view);
        uploader_time_tv.setText(item.getPub_time());
        title_tv.setText(item.getTitle());
        // video_info may be null; then this bind sets neither the cover nor the player source.
        PostBean.VideoInfoBean video_info = item.getVideo_info();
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
                    // An exception from these setup steps is only printed; navigation to the
                    // detail page still follows.
                    try {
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
                    // The cast requires context to be an Activity, and the detail page receives
                    // the live detailPlayer with the post.
                    RouterUtils.getInstance().gotoVideoDetailPage(((Activity) context), item.getTid(), item, "Recommon", detailPlayer, "view");
                } else if (!detailPlayer.isStatePreparing()) {
                    // When Util.getNetState returns 0 the wifi dialog shows and shouldResume stays
                    // as it was; only a real start sets it again.
                    if (Util.getNetState(context) == 0)
                        detailPlayer.showWifiDialog();
                    else {
                        shouldResume = true;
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
        // setUpLazy runs only while the current player isn't in a playing state, so rebinding a
        // row mid-playback keeps its source.
        if (!detailPlayer.getCurrentPlayer().isInPlayingState() && video_info != null) {
            detailPlayer.setUpLazy(video_info.getVideo_url(), true, new File(FileUtil.getCacheDir()), null, null);
        }
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.setPlayTag(VideoPostDelegate.class.getSimpleName());
        detailPlayer.setOnClickListener(view -> {
        });
        // The fullscreen button is hidden on each bind; its listener still routes to the detail
        // page by tid.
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
                // On completion the top layout and title return with the visible shade background.
                detailPlayer.findViewById(R.id.layout_top).setVisibility(View.VISIBLE);
                title_tv.setVisibility(View.VISIBLE);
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
                // Once prepared only the top layout is hidden and the shade switched; title_tv is
                // left visible here.
                detailPlayer.findViewById(R.id.layout_top).setVisibility(View.GONE);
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
        // Every bind records the row's layout position and disables auto fullscreen by size,
        // release on audio loss and the fullscreen animation.
        detailPlayer.setPlayPosition(helper.getLayoutPosition());
        detailPlayer.setAutoFullWithSize(false);
        detailPlayer.setReleaseWhenLossAudio(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setIsTouchWiget(false);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_video_recommond;
    }
}
