/*
 * Lets a user set a new password by proving a phone number with an SMS code, with no old password
 * asked. Tapping the code label validates the number and first asks the presenter whether it is
 * bound to another account; onMobileCheckOk either sends the code at once or asks through a
 * dialog, and onSendCodeOk starts a one-minute countdown on that label. Text watchers keep the
 * submit button enabled only while all four inputs hold text. Submitting checks the passwords,
 * then sends the code, stored number, password and session user id through unbindMobile, whose
 * success callback closes the screen.
 */
package cn.net.vellazo.portal.login.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.account.presenter.MobileCheckPresenter;
import cn.net.vellazo.portal.account.presenter.MobileCheckView;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.BindMobileCheckBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.EditTextUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Overrides the base activity's hooks for layout, presenter and view setup; the presenter reports
 * back through the MobileCheckView callbacks below.
 */
@Route(path = "/app/change_psd_no_phone")
public class ChangePwdNoOldNoPhoneActivity extends GfanBaseActivity<MobileCheckView, MobileCheckPresenter> implements MobileCheckView {

    /**
     * Assigned by ChangePwdNoOldNoPhoneActivity_ViewBinding and set back to null when it unbinds.
     */
    EditText mEtPhone;
    EditText mEtVerity;
    TextView mTvVerity;
    TextView mTvRetrieveOK;

    EditText mEtRetrievePsd;
    EditText mEtRetrievePsdOk;
    CheckBox mCbDisplayPsd;
    CheckBox mCbDisplayPsdOk;

    /**
     * At most one timer is kept: onSendCodeOk replaces it and onDestroy cancels it.
     */
    private VerityCountDownTimer countDownTimer;

    /**
     * Set only by getVerityCode and reused by the send-code, tracking and password requests, so
     * the number submitted is the one that was checked, not whatever the field holds later.
     */
    private String phoneNumber;
    /**
     * Becomes true on the first timer tick and is never cleared afterwards; it is only passed to
     * EventTracker.
     */
    private boolean isCountingDown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_change_pwd_no_old_no_phone;
    }

    @Override
    protected MobileCheckPresenter initPresenter() {
        return new MobileCheckPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.fullScreen();
        enableSliding = true;
        ImmersionBar configurator = ImmersionBar.with(this);
        configurator.statusBarDarkFont(true);
        configurator.init();
        initInputWatchers();
    }

    private void initInputWatchers() {

        // The second argument differs per field: 11 for the phone, 6 for the code, 15 for each
        // password. The 15 matches the upper bound in the 6-15 message in getRetrievePsd, which
        // checks only the lower bound itself.
        EditTextUtils.setEditTextInhibitInputSpace(mEtPhone, 11);
        EditTextUtils.setEditTextInhibitInputSpace(mEtVerity, 6);
        EditTextUtils.setEditTextInhibitInputSpace(mEtRetrievePsd, 15);
        EditTextUtils.setEditTextInhibitInputSpace(mEtRetrievePsdOk, 15);

        EditTextUtils.setEditTextInhibitInputSpeChat(mEtRetrievePsd);
        EditTextUtils.setEditTextInhibitInputSpeChat(mEtRetrievePsdOk);

        // All four watchers apply the same rule: the submit button is enabled, with the matching
        // background, only when phone, code and both password fields are all non-empty. For
        // example, clearing the code after filling the rest disables it again.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the phone watcher also drives the send-code label, enabling it whenever any
                // phone text exists; the number's format is checked later, in getVerityCode.
                mTvVerity.setEnabled(!TextUtils.isEmpty(mEtPhone.getText()));

                if (!TextUtils.isEmpty(mEtPhone.getText()) && !TextUtils.isEmpty(mEtVerity.getText())
                        && !TextUtils.isEmpty(mEtRetrievePsd.getText()) && !TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(Boolean.TRUE);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_btn_enabled);
                } else {
                    mTvRetrieveOK.setEnabled(Boolean.FALSE);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_btn_disabled);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(mEtPhone.getText()) && !TextUtils.isEmpty(mEtVerity.getText())
                        && !TextUtils.isEmpty(mEtRetrievePsd.getText()) && !TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(Boolean.TRUE);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_btn_enabled);
                } else {
                    mTvRetrieveOK.setEnabled(Boolean.FALSE);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_btn_disabled);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtRetrievePsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(mEtPhone.getText()) && !TextUtils.isEmpty(mEtVerity.getText())
                        && !TextUtils.isEmpty(mEtRetrievePsd.getText()) && !TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(Boolean.TRUE);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_btn_enabled);
                } else {
                    mTvRetrieveOK.setEnabled(Boolean.FALSE);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_btn_disabled);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtRetrievePsdOk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(mEtPhone.getText()) && !TextUtils.isEmpty(mEtVerity.getText())
                        && !TextUtils.isEmpty(mEtRetrievePsd.getText()) && !TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(Boolean.TRUE);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_btn_enabled);
                } else {
                    mTvRetrieveOK.setEnabled(Boolean.FALSE);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_btn_disabled);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        initPasswordToggles();
    }

    private void initPasswordToggles() {
        // 0x90: visible password text, 0x81: hidden password text
        mCbDisplayPsd.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            mEtRetrievePsd.setInputType(isChecked ? 0x90 : 0x81);
            // After switching the input type, the cursor is put back at the end of the text.
            mEtRetrievePsd.setSelection(mEtRetrievePsd.getText().length());
        });

        mCbDisplayPsdOk.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            mEtRetrievePsdOk.setInputType(isChecked ? 0x90 : 0x81);
            mEtRetrievePsdOk.setSelection(mEtRetrievePsdOk.getText().length());
        });
    }

    /**
     * 获取验证码
     */
    void getVerityCode() {
        // The trimmed value is saved to the field for later requests; a rejected number stops
        // here, before any network call.
        phoneNumber = mEtPhone.getText().toString().trim();
        // 判断手机号合法性
        if (!Util.isChinaPhoneLegal(phoneNumber)) {
            ToastUtil.showToast(this, "手机号不合法!");
            return;
        }
        String userId = "" + UserSession.getUserId();
        // The binding check runs first; the code is only sent from onMobileCheckOk, either
        // directly or after the dialog is confirmed.
        checkMobileBinding(phoneNumber, userId);
    }

    private void sendVerityCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("msgType", "3");
        mPresenter.sendCode(map);
    }

    private void checkMobileBinding(String phone, String userId) {

        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("userId", userId);
        mPresenter.checkMobile(map);
    }

    @Override
    public void onUnbindFailed(BaseResponse response) {
        ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
    }

    @Override
    public void onMobileCheckFailed(BaseResponse<BindMobileCheckBean> response) {

    }

    /**
     * The password request goes through unbindMobile, so this callback is where a successful
     * change is reported and the screen closes.
     */
    @Override
    public void onUnbindOk(BaseResponse response) {
        ToastUtil.showToast(mContext, "修改密码成功！");
        finish();
    }

    @Override
    public void onMobileCheckOk(BaseResponse<BindMobileCheckBean> response) {
        // A result carrying a mobile means the number is bound to another account. The dialog
        // shows that number and account name, and only confirming sends the code; with no confirm
        // nothing is sent. With no result or an empty mobile, the code goes to the entered number
        // straight away.
        if (response.getResult() != null && !TextUtils.isEmpty(response.getResult().getMobile())) {
            String phone = response.getResult().getMobile();
            String text = "手机号<font color='#00b4b4'>" + phone + "</font>已于另一个星禾账号<font color='#00b4b4'>" + response.getResult().getUserName() + "</font>绑定。是否解除旧账号，绑定正在使用的星禾账号？如不绑定，可用手机号登录查看。";
            PositiveNegativeDialog dialog = new PositiveNegativeDialog(this, R.style.dialog, text, (dialog1, confirm) -> {
                if (confirm) {
                    dialog1.dismiss();
                    sendVerityCode(phone);
                }
            });
            dialog.setTitle("手机绑定新账号").show();
        } else {
            sendVerityCode(phoneNumber);
        }
    }


    /**
     * 获取两次密码
     */
    void getRetrievePsd() {

        // The code has no check of its own here; the submit button is only enabled while the code
        // field is non-empty.
        String verity = mEtVerity.getText().toString().trim();
        String psd = mEtRetrievePsd.getText().toString().trim();
        String psdOk = mEtRetrievePsdOk.getText().toString().trim();

        if (!checkNotEmpty(mEtRetrievePsd, "密码不能为空")) {
            return;
        }

        // Length is counted after trimming: "abc12" (5 characters) is rejected, "abc123" (6)
        // passes.
        if (psd.length() < 6) {
            ToastUtil.showToast(this, "请输入6-15位数字或字母密码");
            return;
        }

        if (!checkNotEmpty(mEtRetrievePsdOk, "请再次输入密码")) {
            return;
        }
        // Both entries were trimmed, so trailing spaces alone don't cause a mismatch.
        if (psd.equals(psdOk)) {
            Map<String, String> map = new HashMap<>();
            map.put("authCode", verity);
            map.put("mobile", phoneNumber);
            map.put("password", psd);
            map.put("userId", String.valueOf(UserSession.getUserId()));
            mPresenter.unbindMobile(map);
        } else {
            Toast.makeText(ChangePwdNoOldNoPhoneActivity.this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            // Only the confirmation field is cleared; the first password is kept, so only the
            // confirmation has to be typed again.
            mEtRetrievePsdOk.setText("");
        }

    }

    /**
     * Returns false with a toast when the trimmed text is empty; on success it also clears any
     * error shown on the field.
     */
    private boolean checkNotEmpty(EditText et, String msg) {
        if (TextUtils.isEmpty(et.getText().toString().trim())) {
            ToastUtil.showToast(this, msg);
            return false;
        }
        et.setError(null);
        return true;
    }

    @Override
    public void onSendCodeFailed(BaseResponse response) {
        ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
        // isCountingDown tells the tracker whether a countdown had already ticked before this
        // send.
        EventTracker.trackCaptchaSent(phoneNumber, false,
                "biz_type_forget_pwd", isCountingDown);
    }

    @Override
    public void onSendCodeOk(BaseResponse response) {
        // 开启验证码倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60 000 ms in total with 1 000 ms ticks, a one-minute countdown.
        countDownTimer = new VerityCountDownTimer(1000 * 60, 1000);
        countDownTimer.start();
        // Disabled here and again on every tick, so the label cannot start another send until
        // onFinish.
        mTvVerity.setEnabled(Boolean.FALSE);
        EventTracker.trackCaptchaSent(phoneNumber, true,
                "biz_type_forget_pwd", isCountingDown);
    }

    /**
     * Shows the seconds left on the send-code label while it counts down, then re-enables it with
     * retry text.
     */
    class VerityCountDownTimer extends CountDownTimer {
        public VerityCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTvVerity.setText("重新获取");
            mTvVerity.setEnabled(Boolean.TRUE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvVerity.setEnabled(Boolean.FALSE);
            // Shows whole seconds left, rounded down: 45 300 ms shows 45.
            mTvVerity.setText(new StringBuffer("重新发送(").append(millisUntilFinished / 1000).append(")").append("s"));
            isCountingDown = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep touching the views after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
