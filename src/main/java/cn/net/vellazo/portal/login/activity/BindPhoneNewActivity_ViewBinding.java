/*
 * Connects BindPhoneNewActivity's annotated fields to the views in its layout and routes clicks
 * from the back icon, the code button and the bind button to onViewClicked. The constructor looks
 * up each required view, casting it where a field type is needed. It keeps the three clickable
 * views so unbind can later detach their listeners, and unbind also clears every field. unbind may
 * run only once per binding.
 */
package cn.net.vellazo.portal.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class BindPhoneNewActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private BindPhoneNewActivity target;

    /**
     * The three view fields hold the back icon, the code button and the bind button in that order.
     * They are kept only so unbind can remove their click listeners.
     */
    private View view2131297193;

    private View view2131298805;

    private View view2131298801;

    @UiThread
    public BindPhoneNewActivity_ViewBinding(final BindPhoneNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the view is missing or
        // has another type, so a layout mismatch surfaces at bind time.
        target.tvLoginAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_account, "field 'tvLoginAccount'", TextView.class);
        target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
        // Views with both a field and a click handler are found first and then cast, so the
        // listener is set on the same View instance that the field holds.
        view = Utils.findRequiredView(source, R.id.iv_account_login_back, "field 'ivAccountLoginBack' and method 'onViewClicked'");
        target.ivAccountLoginBack = Utils.castView(view, R.id.iv_account_login_back, "field 'ivAccountLoginBack'", ImageView.class);
        view2131297193 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
        // onViewClicked, which switches on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBindPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'etBindPhone'", LoginClearEditText.class);
        target.etBindVerity = Utils.findRequiredViewAsType(source, R.id.et_bind_verity, "field 'etBindVerity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bind_verity, "field 'tvBindVerity' and method 'onViewClicked'");
        target.tvBindVerity = Utils.castView(view, R.id.tv_bind_verity, "field 'tvBindVerity'", TextView.class);
        view2131298805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBindSentPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_sent_phone, "field 'tvBindSentPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bind_ok, "field 'tvBindOk' and method 'onViewClicked'");
        target.tvBindOk = Utils.castView(view, R.id.tv_bind_ok, "field 'tvBindOk'", TextView.class);
        view2131298801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLoginRule = Utils.findRequiredViewAsType(source, R.id.tv_login_rule, "field 'tvLoginRule'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneNewActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoginAccount = null;
        target.tvLoginPhone = null;
        target.ivAccountLoginBack = null;
        target.etBindPhone = null;
        target.etBindVerity = null;
        target.tvBindVerity = null;
        target.tvBindSentPhone = null;
        target.tvBindOk = null;
        target.tvLoginRule = null;

        // Detaching the listeners drops their references to the activity.
        view2131297193.setOnClickListener(null);
        view2131297193 = null;
        view2131298805.setOnClickListener(null);
        view2131298805 = null;
        view2131298801.setOnClickListener(null);
        view2131298801 = null;
    }
}
