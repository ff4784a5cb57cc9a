/*
 * Abstract presenter base that fixes the view type to CircleModuleView and only forwards the
 * context to BasePresenter.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ListPresenterBase extends BasePresenter<CircleModuleView> {

  protected ListPresenterBase(Context context) {
    super(context);
  }
}
