/*
 * Connects LoadAppDialog's views to a layout root. The constructor looks up the icon, name,
 * description and load views by id and writes them into the dialog's package-private fields. It
 * gives the load and close views debouncing click listeners, and both listeners call
 * target.onViewClicked. unbind reverses this once: it nulls the fields and detaches both
 * listeners. The two stored View references exist only so those listeners can be removed.
 */
package cn.net.vellazo.portal.module.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

public class LoadAppDialog_ViewBinding implements Unbinder {
    private LoadAppDialog target;

    private View loadApkView;
    private View closeAppView;

    @UiThread
    public LoadAppDialog_ViewBinding(final LoadAppDialog target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw if the id is missing or the view has the wrong type. The
        // quoted text names the field or method in that error.
        target.ivDialogLoadApp = Utils.findRequiredViewAsType(source, R.id.iv_dialog_load_app, "field 'ivDialogLoadApp'", ImageView.class);
        target.tvDialogLoadAppName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_load_app_name, "field 'tvDialogLoadAppName'", TextView.class);
        target.tvDialogLoadAppDesc = Utils.findRequiredViewAsType(source, R.id.tv_dialog_load_app_desc, "field 'tvDialogLoadAppDesc'", TextView.class);
        // tv_load_apk is both the mTvLoadApk field and a click target, so it is fetched once as a
        // plain View and then cast.
        view = Utils.findRequiredView(source, R.id.tv_load_apk, "field 'mTvLoadApk' and method 'onViewClicked'");
        target.mTvLoadApk = Utils.castView(view, R.id.tv_load_apk, "field 'mTvLoadApk'", TextView.class);
        loadApkView = view;
        // Clicks from both views reach the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_close_app, "method 'onViewClicked'");
        closeAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadAppDialog target = this.target;
        // Clearing target first means a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDialogLoadApp = null;
        target.tvDialogLoadAppName = null;
        target.tvDialogLoadAppDesc = null;
        target.mTvLoadApk = null;

        // Removing the listeners drops the references from these views back to the dialog.
        loadApkView.setOnClickListener(null);
        loadApkView = null;
        closeAppView.setOnClickListener(null);
        closeAppView = null;
    }
}
