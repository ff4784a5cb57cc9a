/*
 * Looks up the web view by id into the fragment's field when constructed and nulls it on unbind. A
 * missing or mistyped view makes construction throw.
 */
package cn.net.vellazo.portal.module.topic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.MyWebView;

public class PictureTextDetailFragment_ViewBinding implements Unbinder {
  private PictureTextDetailFragment target;

  @UiThread
  public PictureTextDetailFragment_ViewBinding(PictureTextDetailFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureTextDetailFragment target = this.target;
    // Unbinding twice throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
