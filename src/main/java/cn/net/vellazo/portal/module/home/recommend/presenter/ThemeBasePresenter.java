/*
 * Base presenter type for presenters that report to a ThemeView.
 */
package cn.net.vellazo.portal.module.home.recommend.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ThemeBasePresenter extends BasePresenter<ThemeView> {

  protected ThemeBasePresenter(Context context) {
    super(context);
  }
}
