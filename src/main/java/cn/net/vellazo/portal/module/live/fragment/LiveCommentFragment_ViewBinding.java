/*
 * Connects LiveCommentFragment's view fields to views in its inflated layout and routes
 * send-button clicks to sendComment. The constructor looks up each view by id and casts it to the
 * field's type. unbind clears those fields, detaches the click listener and can run only once.
 */
package cn.net.vellazo.portal.module.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class LiveCommentFragment_ViewBinding implements Unbinder {
  private LiveCommentFragment target;

  private View sendView;

  @UiThread
  public LiveCommentFragment_ViewBinding(final LiveCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the text names the field for that message.
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mEtLive = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtLive'", EditText.class);
    View view;
    // This view is kept in sendView so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'sendComment'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    sendView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach sendComment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
    target.mViewInput = Utils.findRequiredView(source, R.id.view_input, "field 'mViewInput'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCommentFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvComment = null;
    target.mEtLive = null;
    target.mTvSend = null;
    target.mViewInput = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
