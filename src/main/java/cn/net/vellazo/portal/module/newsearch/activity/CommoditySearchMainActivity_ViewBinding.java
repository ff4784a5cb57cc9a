/*
 * Binds the product search screen's root view, search box, delete icon, tag cloud and history
 * section to their fields, and sends clicks on the cancel text to onViewClicked. unbind clears the
 * fields and the listener. A second call throws IllegalStateException because target is already
 * null.
 */
package cn.net.vellazo.portal.module.newsearch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

public class CommoditySearchMainActivity_ViewBinding implements Unbinder {
  private CommoditySearchMainActivity target;

  private View cancelView;

  @UiThread
  public CommoditySearchMainActivity_ViewBinding(final CommoditySearchMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing from the layout, so every id here must
    // exist.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mEtNewSearchMain = Utils.findRequiredViewAsType(source, R.id.et_new_search_main, "field 'mEtNewSearchMain'", EditText.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'mTagFlow'", TagFlowLayout.class);
    target.mLlSearchRecord = Utils.findRequiredViewAsType(source, R.id.ll_search_record, "field 'mLlSearchRecord'", LinearLayout.class);
    // The cancel text has no field; only its view is kept, so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_new_search_main_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySearchMainActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mEtNewSearchMain = null;
    target.mIvDelete = null;
    target.mTagFlow = null;
    target.mLlSearchRecord = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
