/* Stand-in for GSYVideoPlayer 7.x (CarGuo, com.shuyu.gsyvideoplayer; not served by Maven Central): only what the app calls. */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.List;
import java.util.Map;

/** The media player engine under the video manager. */
public interface IPlayerManager {
    MediaPlayer getMediaPlayer();

    void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean looping, float speed,
                         List<VideoOptionModel> optionModelList) throws Exception;

    void showDisplay(Surface surface);

    void setNeedMute(boolean needMute);

    void release();
}
