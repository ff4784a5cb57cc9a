/*
 * Base presenter type for presenters that report to a ChannelView.
 */
package cn.net.vellazo.portal.module.home.recommend.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ChannelBasePresenter extends BasePresenter<ChannelView> {
  protected ChannelBasePresenter(Context context) {
    super(context);
  }
}
