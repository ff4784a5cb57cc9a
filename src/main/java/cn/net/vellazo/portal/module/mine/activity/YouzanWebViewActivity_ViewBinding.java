/*
 * Binds the browser, progress bar and header views from the activity's layout into
 * YouzanWebViewActivity's fields, and unbind clears them again.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.NavView;

import com.youzan.androidsdkx5.YouzanBrowser;

public class YouzanWebViewActivity_ViewBinding implements Unbinder {

    private YouzanWebViewActivity target;

    @UiThread
    public YouzanWebViewActivity_ViewBinding(YouzanWebViewActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type.
        target.view = Utils.findRequiredViewAsType(source, R.id.youzan_browser, "field 'view'", YouzanBrowser.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.navView = Utils.findRequiredViewAsType(source, R.id.youzan_nav_view, "field 'navView'", NavView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YouzanWebViewActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.view = null;
        target.progressbar = null;
        target.navView = null;
    }
}
