/*
 * Sets ChatRoomActivity.navView from the navView id in source and clears it again in unbind. No
 * click handlers are attached, and a second unbind throws.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.NavView;

public class ChatRoomActivity_ViewBinding implements Unbinder {
    private ChatRoomActivity target;

    @UiThread
    public ChatRoomActivity_ViewBinding(ChatRoomActivity target, View source) {
        this.target = target;

        // Throws if source has no view with this id or if that view is not a NavView.
        target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRoomActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.navView = null;
    }
}
