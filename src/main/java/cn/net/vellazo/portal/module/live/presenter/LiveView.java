/*
 * Callbacks a live page implements to receive the stream detail, an error message, or the online
 * count.
 */
package cn.net.vellazo.portal.module.live.presenter;

import cn.net.vellazo.portal.bean.VideoLiveBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface LiveView extends PageView {

    void showLive(VideoLiveBean videoLiveBean);

    void showLiveError(String error);

    void showOnlineCount(Integer count);
}
