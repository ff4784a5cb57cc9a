/*
 * Abstract presenter base that binds the view type to PostDetailView2 and passes the context
 * straight to BasePresenter.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class PostDetailPresenterBase extends BasePresenter<PostDetailView2> {

  protected PostDetailPresenterBase(Context context) {
    super(context);
  }
}
