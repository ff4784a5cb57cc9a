/*
 * Keeps one saved player in a static field so player settings can pass from one player view to
 * another. saveCurrent stores a clone of the given player, and attachSavedPlayer copies parameters
 * from that clone into a new player. releaseCurrent drops the reference, and attachSavedPlayer
 * does nothing unless saveCurrent ran first. configureSwitchPlayer hides the title and back
 * button, wires the fullscreen button and sets the switch URL, cache flag and title.
 */
package cn.net.vellazo.portal.video;

import android.view.View;

import cn.net.vellazo.portal.widget.video.VideoBasePlayer;

public class VideoPlayerUtils {


    public static VideoBasePlayer currentPlayer;

    public static void releaseCurrent() {
        // This only clears the reference; no method is called on the saved player.
        currentPlayer = null;
    }

    public static void attachSavedPlayer(VideoBasePlayer newPlayer) {
        if (newPlayer != null && currentPlayer != null) {
            newPlayer.cloneParamsFrom(currentPlayer);
        }
    }

    /**
     * 配置切换视频视频源播放的按钮等设置
     *
     * @param player 切换后生成的播放器
     */
    public static void configureSwitchPlayer(
            final VideoBasePlayer player,String url,boolean isCache,String title) {
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setOnClickListener(view ->
                player.startWindowFullscreen(player.getContext(), false, true));
        /**自适应视频大小*/
        player.setAutoFullWithSize(true);
        player.setReleaseWhenLossAudio(false);
        /**动画*/
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);
        /**切换视频逻辑*/
        player.setSwitchUrl(url);
        player.setSwitchCache(isCache);
        player.setSwitchTitle(title);


    }

    /*当前正在播放的存储*/
    public static void saveCurrent(VideoBasePlayer player) {
        if (player != null) {
            currentPlayer = player.clonePlayer();
        }
    }


}
