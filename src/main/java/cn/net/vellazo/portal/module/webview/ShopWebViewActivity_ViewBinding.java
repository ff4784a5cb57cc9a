/*
 * Binds the two RelativeLayout containers of the shop activity's layout into ShopWebViewActivity
 * fields, and clears both in unbind.
 */
package cn.net.vellazo.portal.module.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopWebViewActivity_ViewBinding implements Unbinder {
    private ShopWebViewActivity target;

    @UiThread
    public ShopWebViewActivity_ViewBinding(ShopWebViewActivity target, View source) {
        this.target = target;

        target.mContentRootView = Utils.findRequiredViewAsType(source, R.id.content_root_view, "field 'mContentRootView'", RelativeLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopWebViewActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the activity again;
        // resetting the fields stops the activity from holding the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentRootView = null;
        target.rootView = null;
    }
}
