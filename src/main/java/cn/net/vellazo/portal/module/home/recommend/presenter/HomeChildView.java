/*
 * Callbacks that HomeChildPresenter uses for cached content, fresh pages and load failures.
 */
package cn.net.vellazo.portal.module.home.recommend.presenter;

import cn.net.vellazo.portal.bean.HomeChildContentBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface HomeChildView extends PageView {
  void onCacheLoaded(HomeChildContentBean bean);

  void onContentLoaded(HomeChildContentBean bean);

  void onLoadFailed(String msg);
}
