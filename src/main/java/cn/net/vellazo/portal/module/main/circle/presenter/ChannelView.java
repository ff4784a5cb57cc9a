/*
 * Callbacks ChannelPresenter calls: the channel list or a channel error, and whether any circle
 * data exists.
 */
package cn.net.vellazo.portal.module.main.circle.presenter;

import cn.net.vellazo.portal.bean.HomeChannelBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface ChannelView extends PageView {

    void showChannels(List<HomeChannelBean> result);

    void showChannelError();

    void showHasCircleData(boolean hasData);
}
