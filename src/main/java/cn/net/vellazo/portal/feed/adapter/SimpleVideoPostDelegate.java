/*
 * Binds a video post with title, upload time and an inline SampleCoverVideo player. A tap on the
 * overlay view routes to the video detail page by tid rather than starting inline playback. The
 * player's source is set lazily from the cache directory, and its callbacks hide the title and top
 * layout once prepared and bring them back on completion.
 */
package cn.net.vellazo.portal.feed.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.io.File;

public class SimpleVideoPostDelegate extends AbsBaseViewItem<PostBean, BaseViewHolder> {
    /**
     * Nothing in this class clears this flag, so the onPrepared callback always mutes the
     * manager.
     */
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
            public void onClick(View v) {
                // Taps flagged by JacenUtils.isFastClick(1000) are dropped before navigating.
                if (JacenUtils.isFastClick(1000))
                    return;

                RouterUtils.getInstance().gotoVideoDetailPage(item.getTid());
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
        // The play tag is this class's simple name, identical for every row; rows differ by the
        // layout position set further down.
        detailPlayer.setPlayTag(SimpleVideoPostDelegate.class.getSimpleName());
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
                // On completion the top layout and title return with the visible shade background,
                // undoing onPrepared.
                detailPlayer.findViewById(R.id.layout_top).setVisibility(View.VISIBLE);
                title_tv.setVisibility(View.VISIBLE);
                detailPlayer.setTopContainerBackground(R.drawable.video_play_top_shade_image);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                if (shouldResume)
                    VideoPlayerManager.getInstance().setNeedMute(true);
                // Once prepared the top layout and title are hidden and the top container takes
                // the gone shade.
                detailPlayer.findViewById(R.id.layout_top).setVisibility(View.GONE);
                title_tv.setVisibility(View.GONE);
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
