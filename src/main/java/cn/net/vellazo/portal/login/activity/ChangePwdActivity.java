/*
 * Runs the change-password screen: three password fields, a show/hide checkbox for each, and a
 * submit button that is enabled only while all three fields hold text. The `@BindView` fields are
 * filled by `ChangePwdActivity_ViewBinding`, and `initViews` attaches listeners to them, so
 * binding must already have happened when it runs. A click reaches `getChangePsd`, which validates
 * the input and passes a map of `userId`, `newPassword` and `oldPassword` to the presenter's
 * `bindCode`. The presenter reports back through `onCodeBindOk`, which toasts and closes the
 * screen, or through `onCodeBindFailed`, which toasts the server's message.
 */
package cn.net.vellazo.portal.login.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.account.presenter.BindCodePresenter;
import cn.net.vellazo.portal.account.presenter.BindCodeView;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.EditTextUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc ${修改密码}
 */
@Route(path = "/app/change_pwd")
public class ChangePwdActivity extends GfanBaseActivity<BindCodeView, BindCodePresenter> implements BindCodeView {

    /**
     * `ChangePwdActivity_ViewBinding` assigns these fields by layout id and sets them back to null
     * in `unbind`.
     */
    @BindView(R.id.et_change_old_psd)
    EditText mEtChangeOldPsd;
    @BindView(R.id.et_change_new_psd)
    EditText mEtChangeNewPsd;
    @BindView(R.id.et_change_new_psd_ok)
    EditText mEtChangeNewPsdOk;
    @BindView(R.id.cb_display_old_psd)
    CheckBox mCbDisplayOldPsd;
    @BindView(R.id.cb_display_new_psd)
    CheckBox mCbDisplayNewPsd;
    @BindView(R.id.cb_display_new_psd_ok)
    CheckBox mCbDisplayNewPsdOk;
    @BindView(R.id.tv_change_psd)
    TextView mTvChangePsd;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id used in `@BindView`, because the binding looks each
        // one up as required and throws if it is absent.
        return R.layout.activity_change_password;
    }

    @Override
    protected BindCodePresenter initPresenter() {
        // The presenter receives this activity as its `BindCodeView`, so request results arrive
        // through `onCodeBindOk` and `onCodeBindFailed` below.
        return new BindCodePresenter(this);
    }


    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        enableSliding = true;
        // `init()` applies the settings built on this `ImmersionBar` instance, so it has to come
        // after `statusBarDarkFont`.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        setTitle("修改密码");

        //6-15
        EditTextUtils.setEditTextInhibitInputSpace(mEtChangeOldPsd, 15);
        // The same limit of 15 goes to all three fields; the lower bound of 6 is checked only for
        // the new password, and only on submit.
        EditTextUtils.setEditTextInhibitInputSpace(mEtChangeNewPsd, 15);
        EditTextUtils.setEditTextInhibitInputSpace(mEtChangeNewPsdOk, 15);

        // The three watchers are identical and each re-checks all three fields rather than only
        // its own, so the button is correct whichever field changes. For example, typing into this
        // field while the confirm field is empty keeps the button disabled.
        mEtChangeOldPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtChangeOldPsd.getText()) &&
                        !TextUtils.isEmpty(mEtChangeNewPsd.getText()) &&
                        !TextUtils.isEmpty(mEtChangeNewPsdOk.getText())) {
                    mTvChangePsd.setEnabled(true);
                    // The background is swapped together with the enabled flag so the button's
                    // look matches whether it accepts clicks.
                    mTvChangePsd.setBackgroundResource(R.drawable.shape_bind_phone_all);
                } else{
                    mTvChangePsd.setEnabled(false);
                    mTvChangePsd.setBackgroundResource(R.drawable.shape_bind_phone);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtChangeNewPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtChangeOldPsd.getText()) &&
                        !TextUtils.isEmpty(mEtChangeNewPsd.getText()) &&
                        !TextUtils.isEmpty(mEtChangeNewPsdOk.getText())) {
                    mTvChangePsd.setEnabled(true);
                    mTvChangePsd.setBackgroundResource(R.drawable.shape_bind_phone_all);
                } else{
                    mTvChangePsd.setEnabled(false);
                    mTvChangePsd.setBackgroundResource(R.drawable.shape_bind_phone);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtChangeNewPsdOk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtChangeOldPsd.getText()) &&
                        !TextUtils.isEmpty(mEtChangeNewPsd.getText()) &&
                        !TextUtils.isEmpty(mEtChangeNewPsdOk.getText())) {
                    mTvChangePsd.setEnabled(true);
                    mTvChangePsd.setBackgroundResource(R.drawable.shape_bind_phone_all);
                } else{
                    mTvChangePsd.setEnabled(false);
                    mTvChangePsd.setBackgroundResource(R.drawable.shape_bind_phone);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initCheckBoxListeners();
    }

    private void initCheckBoxListeners() {
        // Each checkbox switches only its own field between visible and masked text.
        mCbDisplayOldPsd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            // 如果选中，显示密码
            mEtChangeOldPsd.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // Changing the input type can move the cursor, so it is put back after the last
            // character.
            mEtChangeOldPsd.setSelection(mEtChangeOldPsd.getText().length());
        });
        mCbDisplayNewPsd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            // 如果选中，显示密码
            mEtChangeNewPsd.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mEtChangeNewPsd.setSelection(mEtChangeNewPsd.getText().length());
        });
        mCbDisplayNewPsdOk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            // 如果选中，显示密码

            mEtChangeNewPsdOk.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mEtChangeNewPsdOk.setSelection(mEtChangeNewPsdOk.getText().length());
        });
    }

    /**
     * Returns false and toasts `err` when the trimmed text is empty, so input made only of spaces
     * counts as empty. Otherwise it clears any error shown on the field and returns true.
     */
    private boolean checkNotEmpty(EditText et, String err) {
        String text = et.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(this, err);
            return false;
        } else {
            et.setError(null);
            return true;
        }
    }

    @OnClick(R.id.tv_change_psd)
    void getChangePsd() {
        // All three values are trimmed, so leading and trailing spaces neither count toward the
        // length check nor get sent.
        String psdOld = mEtChangeOldPsd.getText().toString().trim();
        String psd = mEtChangeNewPsd.getText().toString().trim();
        String psdConfirm = mEtChangeNewPsdOk.getText().toString().trim();

        // The checks run in order and stop at the first failure, so at most one message is shown.
        // The empty branches rely on `checkNotEmpty` having already shown its toast. Example: old
        // password "abc" and new "12345" fail the length check (5 < 6) before the confirm field is
        // looked at.
        if (!checkNotEmpty(mEtChangeOldPsd, "密码不能为空")) {
        } else if (psd.length() < 6) {
            ToastUtil.showToast(this, "请输入6-15位数字或字母密码");
        } else if (!checkNotEmpty(mEtChangeNewPsdOk, "请再次输入密码")) {

        } else if (psd.equals(psdConfirm)) {
            // `userId` is turned into a string by concatenating it with "".
            Map<String, String> map = new HashMap<>();
            map.put("userId", "" + UserSession.getUserId());
            map.put("newPassword", psd);
            map.put("oldPassword", psdOld);
            mPresenter.bindCode(map);
        } else {
            // On a mismatch only the confirm field is cleared. That `setText("")` fires its
            // watcher, which disables the button until the field is filled again.
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            mEtChangeNewPsdOk.setText("");
        }
    }

    @Override
    public void onCodeBindOk(BaseResponse object) {
        ToastUtil.showToast(this, "修改成功");
        // `finish()` closes the screen only after a successful change; on failure the user stays
        // here with the fields intact.
        finish();
    }

    @Override
    public void onCodeBindFailed(BaseResponse response) {
        // The toast shows whatever message the server response carries.
        ToastUtil.showToast(this, response.getErrorMsg());
    }
}
