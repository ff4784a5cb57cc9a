package cn.net.vellazo.portal.module.circle;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * 列表视频与详情页之间无缝切换：离开列表时记下播放器，回来时把进度交还给列表里的播放器
 */
public class SwitchUtil {
    private static GSYVideoView sSwitchVideo;
    private static long sPosition;

    public static void savePlayState(GSYVideoView switchVideo) {
        sSwitchVideo = switchVideo;
        sPosition = switchVideo.getCurrentPositionWhenPlaying();
    }

    public static void clonePlayState(GSYVideoView video) {
        if (sSwitchVideo != null && sSwitchVideo != video) {
            sPosition = sSwitchVideo.getCurrentPositionWhenPlaying();
            video.setPlayTag(sSwitchVideo.getPlayTag());
            video.setPlayPosition(sSwitchVideo.getPlayPosition());
        }
        if (sPosition > 0) {
            video.setSeekOnStart(sPosition);
        }
    }

    public static void optionPlayer(GSYVideoView video, String url, boolean cache, String title) {
        video.setUp(url, cache, title);
    }

    public static void release() {
        sSwitchVideo = null;
        sPosition = 0;
    }
}
