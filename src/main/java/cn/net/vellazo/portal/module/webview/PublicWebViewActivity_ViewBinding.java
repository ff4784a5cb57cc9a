/*
 * Binds six views from the activity's layout into PublicWebViewActivity fields on the UI thread,
 * and clears them in unbind. Each lookup goes through Butterknife's required-view helpers, so a
 * missing id or a view of the wrong type makes construction fail rather than leave a field null.
 */
package cn.net.vellazo.portal.module.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.MyWebView;

public class PublicWebViewActivity_ViewBinding implements Unbinder {
    private PublicWebViewActivity target;

    @UiThread
    public PublicWebViewActivity_ViewBinding(PublicWebViewActivity target, View source) {
        this.target = target;

        target.mContentRootView = Utils.findRequiredViewAsType(source, R.id.content_root_view, "field 'mContentRootView'", RelativeLayout.class);
        target.mMyWebView = Utils.findRequiredViewAsType(source, R.id.public_web_view, "field 'mMyWebView'", MyWebView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.mQrCodeBgIv = Utils.findRequiredViewAsType(source, R.id.qr_code_bg_iv, "field 'mQrCodeBgIv'", ImageView.class);
        target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'mQrCodeIv'", ImageView.class);
        // mInviteRl is looked up without a type check, so it receives a plain View.
        target.mInviteRl = Utils.findRequiredView(source, R.id.invite_rl, "field 'mInviteRl'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicWebViewActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the activity again;
        // resetting the fields stops the activity from holding the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentRootView = null;
        target.mMyWebView = null;
        target.rootView = null;
        target.mQrCodeBgIv = null;
        target.mQrCodeIv = null;
        target.mInviteRl = null;
    }
}
