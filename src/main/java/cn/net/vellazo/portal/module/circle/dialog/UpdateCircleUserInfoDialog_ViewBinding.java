/*
 * Connects UpdateCircleUserInfoDialog to its layout. It finds the cancel, save, avatar-row,
 * avatar-image and nickname views by id and stores them in the dialog's fields. Taps on cancel,
 * save and the avatar row go to onViewClicked, which tells them apart by view id. The three
 * clicked views are kept here so that unbind can detach their listeners; unbind also nulls the
 * dialog's five view fields and may be called only once.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

public class UpdateCircleUserInfoDialog_ViewBinding implements Unbinder {
    private UpdateCircleUserInfoDialog target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View cancelView;

    private View saveView;

    private View settingAvatarView;

    @UiThread
    public UpdateCircleUserInfoDialog_ViewBinding(final UpdateCircleUserInfoDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout, and castView throws if
        // the view has another type. The description string names the field in that error.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // The same handler serves all three views, since onViewClicked switches on v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The avatar image and the nickname field are looked up without a click listener.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_setting_avatar, "field 'llSettingAvatar' and method 'onViewClicked'");
        target.llSettingAvatar = Utils.castView(view, R.id.ll_setting_avatar, "field 'llSettingAvatar'", LinearLayout.class);
        settingAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateCircleUserInfoDialog target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvSave = null;
        target.ivAvatar = null;
        target.llSettingAvatar = null;
        target.etNickname = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        settingAvatarView.setOnClickListener(null);
        settingAvatarView = null;
    }
}
