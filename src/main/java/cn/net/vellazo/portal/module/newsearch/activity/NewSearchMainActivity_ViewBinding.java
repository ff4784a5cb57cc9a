/*
 * Binds the general search screen's search box, cancel text and two lists to their fields, and
 * sends cancel clicks to onViewClicked. unbind nulls those fields and removes the click listener,
 * and a second call throws IllegalStateException.
 */
package cn.net.vellazo.portal.module.newsearch.activity;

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

public class NewSearchMainActivity_ViewBinding implements Unbinder {
  private NewSearchMainActivity target;

  private View cancelView;

  @UiThread
  public NewSearchMainActivity_ViewBinding(final NewSearchMainActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNewSearchMain = Utils.findRequiredViewAsType(source, R.id.et_new_search_main, "field 'mEtNewSearchMain'", EditText.class);
    // The cancel text serves twice, as the mTvNewSearchMainCancel field and as the click target,
    // so one lookup feeds both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_new_search_main_cancel, "field 'mTvNewSearchMainCancel' and method 'onViewClicked'");
    target.mTvNewSearchMainCancel = Utils.castView(view, R.id.tv_new_search_main_cancel, "field 'mTvNewSearchMainCancel'", TextView.class);
    cancelView = view;
    // Debouncing drops a rapid second tap, so fast repeated taps call finish through onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvNewSearchMainHot = Utils.findRequiredViewAsType(source, R.id.rv_new_search_main_hot, "field 'mRvNewSearchMainHot'", RecyclerView.class);
    target.mRvFuzzy = Utils.findRequiredViewAsType(source, R.id.rv_fuzzy, "field 'mRvFuzzy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewSearchMain = null;
    target.mTvNewSearchMainCancel = null;
    target.mRvNewSearchMainHot = null;
    target.mRvFuzzy = null;

    // cancelView is kept only so that this line can detach the listener from the same view.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
