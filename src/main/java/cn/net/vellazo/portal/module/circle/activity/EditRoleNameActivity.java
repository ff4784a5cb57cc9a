/*
 * Lets the user edit a role title and returns it through the event bus. The current title comes in
 * as a routed extra and fills the text field with the cursor at its end. Tapping finish trims the
 * text, stops on empty or on a failed Utils.isPatternMatch check, and otherwise posts an
 * UpdateRolenameEB and finishes. The clear icon empties the field and hides itself.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.eventbus.UpdateRolenameEB;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/edit_role_name")
public class EditRoleNameActivity extends GfanBaseActivity {

    @BindView(R.id.roleName_et)
    EditText roleNameET;

    @BindView(R.id.clear_editText_iv)
    ImageView clearEditTextIV;

    @BindView(R.id.finish_tv)
    TextView finishTV;

    /**
     * Set from the routing extra of the same name by ARouter.inject in initViews.
     */
    @Autowired
    String roleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_rolename;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must precede the reads of roleName below, which rely on the injected value.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        roleNameET.setText(roleName);
        // Moves the cursor to the end of the existing title.
        roleNameET.setSelection(roleName.length());
    }

    @OnClick(R.id.clear_editText_iv)
    public void toClearEditText() {
        roleNameET.setText("");
        // Hidden because there is nothing left to clear.
        clearEditTextIV.setVisibility(View.GONE);
    }

    @OnClick(R.id.finish_tv)
    public void toFinish() {
        // Trimmed so "  " is treated as empty and " Lead " is sent as "Lead".
        String name = roleNameET.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入头衔名称");
            return;
        }
        // A false result keeps the screen open with nothing posted.
        if (!Utils.isPatternMatch(this, name, 1)) {
            return;
        }
        // The default bus delivers the title to subscribers, and the screen then closes.
        EventBus.getDefault().post(new UpdateRolenameEB(name));
        finish();
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; the screen makes no requests.
        return null;
    }
}
