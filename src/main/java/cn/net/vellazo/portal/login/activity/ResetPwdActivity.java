/*
 * Lets a user enter and confirm a new password, then sends it to AccountPresenter together with
 * the authCode, userName and uid received through ARouter. Text watchers hold both fields to at
 * most 15 characters and enable the confirm button once both hold text. A click then checks for
 * empty fields, a minimum of 6 characters and a match before submitting. The presenter reports
 * back through the AccountView callbacks; onUserSuccess stores the returned user, clears cached
 * circle and first-launch values, posts login events and closes the login screens together with
 * this one.
 */
package cn.net.vellazo.portal.login.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.account.presenter.AccountPresenter;
import cn.net.vellazo.portal.account.presenter.AccountView;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.OnCloseCircleEvent;
import cn.net.vellazo.portal.eventbus.OnIsLoginMessageEvent;
import cn.net.vellazo.portal.login.view.NoUnderlineSpan;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.AppRecordUtils;
import cn.net.vellazo.portal.utils.EditTextUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.SystemUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.umeng.UMengUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 重置密码
 */
@Route(path = "/app/reset_pwd")
public class ResetPwdActivity extends GfanBaseActivity<AccountView, AccountPresenter> implements AccountView {

    EditText etPwdNew;
    EditText etPwdNewOk;
    CheckBox cbDisplayNewPsd;
    CheckBox cbDisplayNewPsdOk;
    TextView tvLoginRule;
    TextView tvSure;
    TextView tvLoginAccount;
    /**
     * Filled from intent extras by ARouter's inject in initViews; they stay null, or 0 for uid,
     * when the caller did not pass them.
     */
    @Autowired
    String authCode;
    @Autowired
    String userName;
    @Autowired
    int uid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd_zx;
    }

    @Override
    protected AccountPresenter initPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before onViewClicked reads authCode, userName and uid, because it is what
        // copies the intent extras into these fields.
        ARouter.getInstance().inject(this);
        enableSliding=true;
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        initR();
        initET();
    }

    /**
     * Builds the agreement line as plain text followed by two clickable spans, each covering its
     * whole SpannableString from 0 to length, so every character of both agreement words opens its
     * page in a web view.
     */
    private void initR() {
        tvLoginAccount.setVisibility(View.GONE);
        tvLoginRule.setText("登录注册代表同意  ");
        // A transparent highlight stops the text view from painting a coloured block behind a span
        // while it is pressed.
        tvLoginRule.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableString sp = new SpannableString("用户协议、");
        NoUnderlineSpan span = new NoUnderlineSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView("用户协议",
                        "http://agreement.example/activity/web_2019_agreement/user_registration_protocol.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Set after super so the brand colour replaces the default link colour.
                ds.setColor(mContext.getResources().getColor(R.color.brand_FF9A18));
            }
        };
        sp.setSpan(span, 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(sp);
        sp = new SpannableString("隐私协议");
        span = new NoUnderlineSpan() {
            @Override
            public void onClick(View widget) {
                RouterUtils.getInstance().launchWebView("隐私协议",
                        "http://agreement.example/activity/web_2019_agreement/privacy_policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.brand_FF9A18));
            }
        };
        sp.setSpan(span, 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginRule.append(sp);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan.onClick,
        // so neither link would respond.
        tvLoginRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initET() {
        EditTextUtils.setEditTextInhibitInputSpeChat(etPwdNew);
        EditTextUtils.setEditTextInhibitInputSpeChat(etPwdNewOk);
        etPwdNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etPwdNew.getText()) && !TextUtils.isEmpty(etPwdNewOk.getText())) {
                    tvSure.setEnabled(true);
                    tvSure.setTextColor(mContext.getResources().getColor(R.color.new_gf_black));
                } else {
                    tvSure.setEnabled(false);
                    tvSure.setTextColor(mContext.getResources().getColor(R.color.new_gf_black_sevennine));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 15 characters: pasting 18 characters deletes indexes 15 to 18,
                // leaving 15. The delete re-triggers this watcher, but the length is then 15, so
                // it stops there.
                if (!TextUtils.isEmpty(s)) {
                    if (s.length() > 15) {
                        s.delete(15, s.length());//删除多余的字符
                        Toast.makeText(ResetPwdActivity.this, "最多输入15位", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        etPwdNewOk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etPwdNew.getText()) && !TextUtils.isEmpty(etPwdNewOk.getText())) {
                    tvSure.setEnabled(true);
                    tvSure.setTextColor(mContext.getResources().getColor(R.color.new_gf_black));
                } else {
                    tvSure.setEnabled(false);
                    tvSure.setTextColor(mContext.getResources().getColor(R.color.new_gf_black_sevennine));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 15-character cap as etPwdNew, so the confirmation can never be longer than
                // the first field allows.
                if (!TextUtils.isEmpty(s)) {
                    if (s.length() > 15) {
                        s.delete(15, s.length());//删除多余的字符
                        Toast.makeText(ResetPwdActivity.this, "最多输入15位", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Toggling shows or hides the new password by switching between the visible-password and
        // password variations of a text input type.
        cbDisplayNewPsd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            etPwdNew.setInputType(isChecked ? (InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) :
                    (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
            // Puts the cursor back at the end of the text after the input type change.
            etPwdNew.setSelection(etPwdNew.getText().length());
        });
        cbDisplayNewPsdOk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ls", "onCheckedChanged: " + isChecked);
            etPwdNewOk.setInputType(isChecked ? (InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) :
                    (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
            etPwdNewOk.setSelection(etPwdNewOk.getText().length());
        });
    }

    /**
     * Bound by ResetPwdActivity_ViewBinding to clicks on tv_sure and iv_back; back simply finishes
     * the activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // Both values are trimmed, so surrounding spaces are neither counted toward the
                // length nor sent.
                String pwd_p = etPwdNew.getText().toString().trim();
                String pwd_p_ok = etPwdNewOk.getText().toString().trim();

                // The unbraced ifs form one chain: first field non-empty, then at least 6
                // characters, then confirm field non-empty, then equal. For example, 'abc12' (5
                // characters) stops at the length toast, and 'abc123' against 'abc124' clears the
                // confirm field. The 15-character upper bound is enforced only by the text
                // watchers.
                if (checkNotEmpty(etPwdNew, "密码不能为空"))
                    if (pwd_p.length() < 6) {
                        Toast.makeText(this, "请输入6-15位数字或字母密码", Toast.LENGTH_SHORT).show();
                    } else if (checkNotEmpty(etPwdNewOk, "请再次输入密码"))
                        if (pwd_p.equals(pwd_p_ok)) {
                            // Capacity 16 holds the four entries without resizing; uid is sent as
                            // its decimal string.
                            Map<String, String> map = new HashMap<>(16);
                            map.put("authCode", authCode);
                            map.put("password", pwd_p);
                            map.put("uid", String.valueOf(uid));
                            map.put("userName", userName);
                            // The outcome comes back through the AccountView callbacks below.
                            mPresenter.submitExtras(map);
                        } else {
                            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                            // Only the confirm field is cleared, so the user keeps the new
                            // password and just re-confirms it.
                            etPwdNewOk.setText("");
                        }
                break;
        }
    }

    @Override
    public void onUserFailure(BaseResponse<UserBean> loginBeanBaseResponse) {
        dismissDialog();
        // Shows the error message carried in the failed response.
        ToastUtil.showToast(mContext, loginBeanBaseResponse.getErrorMsg());
    }

    @Override
    public void onFormFailure(BaseResponse artistListBeanBaseResponse) {
        // Only hides the progress dialog; no message is shown for this failure.
        dismissDialog();
    }

    @Override
    public void onFormSuccess(BaseResponse artistListBeanBaseResponse) {
        dismissDialog();
        Log.w("lscxd", "onSuccessNIMLogin===");
        // Stores the string form of the response result as the user token; a null result would
        // throw here.
        UserSession.saveUserToken(artistListBeanBaseResponse.getResult().toString());
    }

    @Override
    public void onUserSuccess(BaseResponse<UserBean> response) {
        dismissDialog();
        handleLoginSuccess(response.getResult());
    }

    /**
     * 登录成功的回调
     */
    private void handleLoginSuccess(UserBean user) {
        // saveUser runs before requestAccountInfo, which reads the id it sends from
        // UserSession.getUserId.
        UserSession.saveUser(user);
        UserSession.saveUserPhone(user.getPhone());
        requestAccountInfo();

        DaoProvider.getInstance().getCacheDao().putString(SpKeys.FIRSTLAUNCH_MYCIES, "");

        DaoProvider.getInstance().getCacheDao().putString(SpKeys.FIRSTLAUNCH_CIES, "");

        // Reads the comma-separated list of joined circle ids and clears the value stored under
        // the prefix plus each id. The list itself is cleared only afterwards, since it is needed
        // to find those keys. For example, '3,7' clears PREFIX+'3' and PREFIX+'7'; an empty list
        // skips the loop.
        String circleIds = DaoProvider.getInstance().getCacheDao().getString(SpKeys.CIRCLE_JOIN_VALUE_ARRAY);
        if (!TextUtils.isEmpty(circleIds)) {
            String[] split = circleIds.split(",");
            for (String id : split) {
                DaoProvider.getInstance().getCacheDao().putString(SpKeys.CIRCLE_JOIN_VALUE_PREFIX + id, "");
            }
        }
        DaoProvider.getInstance().getCacheDao().putString(SpKeys.CIRCLE_JOIN_VALUE_ARRAY, "");

        ToastUtil.showToast(this, "登录成功！");
        //添加别名
        UMengUtil.addAlias(this);
        //添加设备名为tag
        UMengUtil.addTags(this, SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel());

        // Posts login-state and close-circle events on the default EventBus for any registered
        // subscribers.
        EventBus.getDefault().post(new OnIsLoginMessageEvent(true));
        EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.USER_STATE_LOGIN));
        EventBus.getDefault().post(new OnCloseCircleEvent());
        // A user with no phone on record is also sent to the bind-phone screen; this activity
        // still finishes below.
        if (TextUtils.isEmpty(user.getPhone())) {
            RouterUtils.getInstance().launchBindPhone();
        }
        AppRecordUtils.getInstance().startRecord();
        // Closes the other login-flow activities so back navigation cannot return to them, then
        // closes this one.
        ActivityManager2.getInstance().finishActivityByClass(LoginNewActivity.class);
        ActivityManager2.getInstance().finishActivityByClass(AccountLoginNewActivity.class);
        ActivityManager2.getInstance().finishActivityByClass(RetrievePwdActivity.class);
        finish();
    }

    /**
     * Sends the stored user id under the key 'accid' to submitCredentials.
     */
    private void requestAccountInfo() {
        Map<String, String> params = new HashMap<>(16);
        params.put("accid", String.valueOf(UserSession.getUserId()));
        mPresenter.submitCredentials(params);
    }

    /**
     * Treats whitespace-only text as empty: shows mes and returns false. Otherwise it clears any
     * error shown on the field and returns true.
     */
    private boolean checkNotEmpty(EditText editText, String mes) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtil.showToast(this, mes);
            return false;
        } else {
            editText.setError(null);
            return true;
        }
    }
}
