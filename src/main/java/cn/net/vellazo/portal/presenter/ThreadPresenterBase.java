/*
 * Abstract presenter base that binds the view type to CMSettingView and forwards the context to
 * BasePresenter.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ThreadPresenterBase extends BasePresenter<CMSettingView> {

  protected ThreadPresenterBase(Context context) {
    super(context);
  }
}
