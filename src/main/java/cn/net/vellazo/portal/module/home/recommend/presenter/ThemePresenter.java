/*
 * Fetches home tab content for a ThemeView from the same endpoint as
 * HomeChildPresenter.loadContent, with no caching.
 */
package cn.net.vellazo.portal.module.home.recommend.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HomeChildContentBean;

import java.util.Map;

public class ThemePresenter extends ThemeBasePresenter {

  public ThemePresenter(Context context) {
    super(context);
  }

  /**
   * A success status reports the result to onThemeLoaded. A failure status or a transport failure
   * reports its message to onThemeFailed. Nothing is reported once the view is gone.
   */
  public void loadTheme(Map<String, Object> params) {
    subscribe2(getSecondaryApi().getHomeTabContentList(RequestBodyBuilder.getInstance().buildObjectBody(params)),
        new ResponseObserver<BaseResponse<HomeChildContentBean>>() {
          @Override public void onSuccess(
              BaseResponse<HomeChildContentBean> result) {
            if (view != null) {
              if (result.isSuccess()) {
                view.onThemeLoaded(result.getResult());
              } else {
                view.onThemeFailed(result.getStatus().getStatusReason());
              }
            }
          }

          @Override public void onFailure(String errorMsg) {
            if (view != null) {
              view.onThemeFailed(errorMsg);
            }
          }
        });
  }
}
