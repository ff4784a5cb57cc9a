/*
 * Callbacks for the channel presenter: the channel list, the channel order from cache or network,
 * and one error method for each network request.
 */
package cn.net.vellazo.portal.home.feed;

import cn.net.vellazo.portal.bean.HomeChannelBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface ChannelView extends DataCallback {

    void showChannels(List<HomeChannelBean> list);

    void showCachedChannelOrder(List<HomeChannelBean> channels);

    void showChannelOrder(List<HomeChannelBean> channels);

    void showChannelError(String errorMsg);

    void showChannelOrderError(String errorMsg);
}
