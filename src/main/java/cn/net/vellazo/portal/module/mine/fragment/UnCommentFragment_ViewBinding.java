/*
 * Finds R.id.ywebview_ywebview as a YouzanBrowser and stores it in UnCommentFragment.view, and
 * unbind clears that field.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.youzan.androidsdkx5.YouzanBrowser;

public class UnCommentFragment_ViewBinding implements Unbinder {
    private UnCommentFragment target;

    @UiThread
    public UnCommentFragment_ViewBinding(UnCommentFragment target, View source) {
        this.target = target;

        target.view = Utils.findRequiredViewAsType(source, R.id.ywebview_ywebview, "field 'view'", YouzanBrowser.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnCommentFragment target = this.target;
        // Clearing target first makes a second unbind throw rather than run twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.view = null;
    }
}
