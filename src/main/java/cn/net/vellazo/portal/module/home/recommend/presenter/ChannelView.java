/*
 * Callbacks that ChannelPresenter uses for cached and fresh channel lists, list failures, and icon
 * results or failures.
 */
package cn.net.vellazo.portal.module.home.recommend.presenter;

import cn.net.vellazo.portal.bean.HomeChannelBean;
import cn.net.vellazo.portal.bean.IndexChannelIcon;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface ChannelView extends PageView {
  void onCachedChannelsLoaded(List<HomeChannelBean> list);

  void onChannelListFailed(String msg);

  void onChannelsLoaded(List<HomeChannelBean> list);

  void onIconFailed(String msg);

  void onIconLoaded(IndexChannelIcon bean);
}
