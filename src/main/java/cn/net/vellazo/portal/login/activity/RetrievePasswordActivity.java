/*
 * Runs a password-reset screen in two server round trips through the presenter. Tapping the code
 * button checks the phone number and calls checkVerifyCode. On success a 60-second
 * CodeCountDownTimer disables that button, shows the seconds left, and then enables it again.
 * Tapping confirm checks the two password fields and sends the code, phone and new password
 * through sendVerifyCode; on success it shows a toast and finishes. The phone and codeSent fields
 * are shared by the request step, the timer, the reset request and the analytics calls.
 */
package cn.net.vellazo.portal.login.activity;

import android.content.Intent;
import android.net.Uri;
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
import cn.net.vellazo.portal.account.presenter.VerifyCodePresenter;
import cn.net.vellazo.portal.account.presenter.VerifyCodeView;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.utils.EditTextUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Opened through its ARouter path. It acts as its own VerifyCodeView, so the presenter built in
 * initPresenter reports every result back to the four callbacks below.
 */
@Route(path = "/app/retrieve_password")
public class RetrievePasswordActivity extends GfanBaseActivity<VerifyCodeView, VerifyCodePresenter> implements VerifyCodeView {

    EditText mEtPhone;
    EditText mEtVerity;
    TextView mTvVerity;
    TextView mTvRetrieveOK;
    EditText mEtRetrievePsd;
    EditText mEtRetrievePsdOk;
    CheckBox mCbDisplayPsd;
    CheckBox mCbDisplayPsdOk;
    /**
     * Set only in getVerityCode. getRetrievePsd and both tracker calls read it, so it is null
     * until a code is first requested and does not follow later edits to mEtPhone.
     */
    private String phone;
    /**
     * Kept so a new successful request and onDestroy can cancel the running countdown.
     */
    private CodeCountDownTimer verityTimer;
    /**
     * Becomes true on the first tick of any countdown and is never reset. A request made after a
     * countdown has started reports true to the tracker.
     */
    private boolean codeSent = false;

    /**
     * 向指定的电话号码发短信
     */
    private void sendSmsCode(String toPhoneNumber) {
        // The request sends the number plus a fixed msgType of "2". The outcome arrives in
        // onCheckCodeFailure or onCheckCodeSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", toPhoneNumber);
        map.put("msgType", "2");
        mPresenter.checkVerifyCode(map);
    }

    /**
     * 显示密码
     */
    private void showPsd() {
        mCbDisplayPsd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            mEtRetrievePsd.setInputType(isChecked ? 0x90 : 0x81);
            // Changing the input type can move the cursor, so it is put back at the end of the
            // current text.
            mEtRetrievePsd.setSelection(mEtRetrievePsd.getText().length());
        });
    }

    /**
     * 再次显示密码
     */
    private void showPsdOk() {
        mCbDisplayPsdOk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            mEtRetrievePsdOk.setInputType(isChecked ? 0x90 : 0x81);
            mEtRetrievePsdOk.setSelection(mEtRetrievePsdOk.getText().length());
        });
    }

    /**
     * Sets length caps through EditTextUtils: 11 for the phone, 6 for the code and 15 for each
     * password. It adds one more filter to both password fields. initViews calls it before the
     * watchers are added.
     */
    private void checkOverFlow() {
        EditTextUtils.setEditTextInhibitInputSpace(mEtPhone, 11);
        EditTextUtils.setEditTextInhibitInputSpace(mEtVerity, 6);
        EditTextUtils.setEditTextInhibitInputSpace(mEtRetrievePsd, 15);
        EditTextUtils.setEditTextInhibitInputSpace(mEtRetrievePsdOk, 15);
        EditTextUtils.setEditTextInhibitInputSpeChat(mEtRetrievePsd);
        EditTextUtils.setEditTextInhibitInputSpeChat(mEtRetrievePsdOk);
    }

    private void initTextView() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only this watcher touches the code button, so edits to the other fields never
                // change it.
                mTvVerity.setEnabled(!TextUtils.isEmpty(mEtPhone.getText()));

                // Each of the four watchers repeats this check, so whichever field changes,
                // confirm is enabled only while all four hold text. For example, with phone, code
                // and first password filled but the second empty, it stays disabled with the
                // white-background drawable.
                if (TextUtils.isEmpty(mEtPhone.getText()) || TextUtils.isEmpty(mEtVerity.getText()) || TextUtils.isEmpty(mEtRetrievePsd.getText())
                        || TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(false);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_whitebg_blue_coner);
                } else {
                    mTvRetrieveOK.setEnabled(true);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_blue_coner);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtVerity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(mEtPhone.getText()) || TextUtils.isEmpty(mEtVerity.getText()) || TextUtils.isEmpty(mEtRetrievePsd.getText())
                        || TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(false);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_whitebg_blue_coner);
                } else {
                    mTvRetrieveOK.setEnabled(true);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_blue_coner);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtRetrievePsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(mEtPhone.getText()) || TextUtils.isEmpty(mEtVerity.getText()) || TextUtils.isEmpty(mEtRetrievePsd.getText())
                        || TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(false);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_whitebg_blue_coner);
                } else {
                    mTvRetrieveOK.setEnabled(true);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_blue_coner);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mEtRetrievePsdOk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(mEtPhone.getText()) || TextUtils.isEmpty(mEtVerity.getText()) || TextUtils.isEmpty(mEtRetrievePsd.getText())
                        || TextUtils.isEmpty(mEtRetrievePsdOk.getText())) {
                    mTvRetrieveOK.setEnabled(false);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_whitebg_blue_coner);
                } else {
                    mTvRetrieveOK.setEnabled(true);
                    mTvRetrieveOK.setBackgroundResource(R.drawable.shape_blue_coner);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        showPsd();
        showPsdOk();

    }

    /**
     * 检查非空
     */
    private boolean checkNotEmpty(EditText editText, String hint) {
        // Trimming makes a spaces-only field count as empty. The hint is shown as a toast rather
        // than as a field error.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtil.showToast(this, hint);
            return false;
        }

        // Clears any error marker left on the field once it passes.
        editText.setError(null);
        return true;
    }

    @Override
    public void onSendCodeFailure(BaseResponse baseResponse) {
        Log.w("lscxd", "onFailRetrieve===" + baseResponse);
        ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
    }

    @Override
    public void onSendCodeSuccess(BaseResponse baseResponse) {
        ToastUtil.showToast(this, "找回密码成功！");
        // Closes the screen after the server accepts the new password.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected VerifyCodePresenter initPresenter() {
        return new VerifyCodePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        // enableSliding is an inherited field. It is set after fullScreen(), and ImmersionBar then
        // switches the status bar to dark text.
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        // Filters go on before the watchers are attached.
        checkOverFlow();
        initTextView();

    }

    /**
     * 获取短信原
     */
    void getVerityCode() {
        phone = mEtPhone.getText().toString().trim();
        // An invalid number only shows a toast; no request is made and phone keeps the value just
        // read.
        if (Util.isChinaPhoneLegal(phone)) {
            sendSmsCode(phone);
        } else {
            ToastUtil.showToast(this, "手机号不合法!");
        }
    }

    /**
     * Checks run in order: first password not blank, at least 6 characters after trimming,
     * confirmation not blank, then the two equal. For example, "abc12" has 5 characters, so it
     * stops at the length toast. The code field is not checked here, because the confirm button is
     * only enabled while it holds text.
     */
    void getRetrievePsd() {
        String mVerity = mEtVerity.getText().toString().trim();
        String mRetrievePsd = mEtRetrievePsd.getText().toString().trim();
        String mRetrievePsdOk = mEtRetrievePsdOk.getText().toString().trim();
        if (checkNotEmpty(mEtRetrievePsd, "密码不能为空")) {
            if (mRetrievePsd.length() < 6) {
                ToastUtil.showToast(this, "请输入6-15位数字或字母密码");
            } else if (checkNotEmpty(mEtRetrievePsdOk, "请再次输入密码")) {
                if (mRetrievePsd.equals(mRetrievePsdOk)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("authCode", mVerity);
                    // Uses the number saved at the last code request, not the field's current
                    // text.
                    map.put("mobile", phone);
                    map.put("password", mRetrievePsd);
                    mPresenter.sendVerifyCode(map);
                } else {
                    Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                    // Clearing the confirmation fires its watcher, which disables the confirm
                    // button until the user types it again.
                    mEtRetrievePsdOk.setText("");
                }
            }
        }

    }

    /**
     * Hands the reset web page to whatever app handles ACTION_VIEW.
     */
    void getEmailRetrievePsd() {
        Uri uri = Uri.parse("http://account.example/findPwd");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);

    }

    @Override
    public void onCheckCodeFailure(BaseResponse baseResponse) {
        Log.w("lscxd", "onFailGetVerity===" + baseResponse);
        ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
        // Reports a failed send, together with whether any countdown has already run.
        EventTracker.trackCaptchaSent(phone, false, "biz_type_forget_pwd", codeSent);
    }

    @Override
    public void onCheckCodeSuccess(BaseResponse baseResponse) {
        Log.w("lscxd", "onSuccessGetVerity===" + baseResponse);

        // Cancels an earlier countdown so two timers never update the button at once.
        if (verityTimer != null) {
            verityTimer.cancel();
        }
        // Counts down 60 000 ms in 1 000 ms ticks. The button is disabled right away instead of
        // waiting for the first tick.
        verityTimer = new CodeCountDownTimer(60 * 1000, 1000);
        verityTimer.start();
        mTvVerity.setEnabled(false);
        EventTracker.trackCaptchaSent(phone, true, "biz_type_forget_pwd", codeSent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick or finish callback touches views after the activity is
        // destroyed.
        if (verityTimer != null) {
            verityTimer.cancel();
            verityTimer = null;
        }
    }

    /**
     * An inner, non-static class, so its callbacks reach the activity's views and codeSent
     * directly.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the button once the full 60 seconds have passed.
            mTvVerity.setText("重新获取");
            mTvVerity.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvVerity.setEnabled(false);
            // Integer division truncates, so 59 400 ms left shows as 59.
            mTvVerity.setText("重新发送(" + millisUntilFinished / 1000 + ")s");
            codeSent = true;
        }
    }
}
