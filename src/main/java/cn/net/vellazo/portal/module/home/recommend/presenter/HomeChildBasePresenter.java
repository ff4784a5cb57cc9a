/*
 * Base presenter type for presenters that report to a HomeChildView.
 */
package cn.net.vellazo.portal.module.home.recommend.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class HomeChildBasePresenter extends BasePresenter<HomeChildView> {
  protected HomeChildBasePresenter(Context context) {
    super(context);
  }
}
