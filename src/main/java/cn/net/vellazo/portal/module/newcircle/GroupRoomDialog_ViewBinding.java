/*
 * Binds GroupRoomDialog's RecyclerView field and attaches a debounced click listener that calls
 * clickFinish to the view with id finish. That view has no field in the dialog; this class keeps
 * it only so unbind can detach its listener. unbind nulls the dialog's field and throws if it is
 * called a second time.
 */
package cn.net.vellazo.portal.module.newcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class GroupRoomDialog_ViewBinding implements Unbinder {
    private GroupRoomDialog target;

    private View viewFinish;

    @UiThread
    public GroupRoomDialog_ViewBinding(GroupRoomDialog target, View source) {
        this.target = target;

        View view;
        target.rvGroupRoom = Utils.findRequiredViewAsType(source, R.id.rvGroupRoom, "field 'rvGroupRoom'", RecyclerView.class);
        // Bound for its click only, so the error description mentions just the method.
        view = Utils.findRequiredView(source, R.id.finish, "method 'clickFinish'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFinish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupRoomDialog target = this.target;
        // A null target means unbind already ran; repeating it is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGroupRoom = null;

        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
