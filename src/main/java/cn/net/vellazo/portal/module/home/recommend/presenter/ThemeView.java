/*
 * Callbacks that ThemePresenter uses for a loaded page or a failure.
 */
package cn.net.vellazo.portal.module.home.recommend.presenter;

import cn.net.vellazo.portal.bean.HomeChildContentBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface ThemeView extends PageView {
  void onThemeLoaded(HomeChildContentBean bean);

  void onThemeFailed(String msg);
}
