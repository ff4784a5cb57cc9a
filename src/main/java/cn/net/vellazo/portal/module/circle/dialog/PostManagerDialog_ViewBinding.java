/*
 * Wires PostManagerDialog to its layout. It finds the RecyclerView by id and stores it in the
 * dialog's recyclerView field, and it makes taps on view_dis call clickDis, which closes the
 * dialog. unbind reverses both steps and may run only once.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

public class PostManagerDialog_ViewBinding implements Unbinder {
    private PostManagerDialog target;

    private View dismissView;

    @UiThread
    public PostManagerDialog_ViewBinding(final PostManagerDialog target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.view_dis, "method 'clickDis'");
        dismissView = view;
        // The debouncing listener filters rapid repeat taps before clickDis is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDis();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PostManagerDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
