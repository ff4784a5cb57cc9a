/*
 * Screen for editing the user's signature. It follows the same flow as the nickname screen: an
 * injected current value, a save click that sends a before/after change map to UserInfoPresenter,
 * and a result callback. On success it forwards the whole returned profile through RouterUtils and
 * finishes; on failure it shows a fixed message. ARouter injection must run before the field is
 * filled, because userSign is read right after it.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.MineUserMessageInitBean;
import cn.net.vellazo.portal.bean.ModifyUserInformationBean;
import cn.net.vellazo.portal.presenter.mine.UserInfoView;
import cn.net.vellazo.portal.presenter.mine.UserInfoPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/gf_gb_update_user_sign")
public class MineUpdateUserSingActivity extends GfanBaseActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {

    @Autowired
    String userSign;

    EditText mEditText;

    TextView mBtnSave;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_update_user_sing;
    }

    @Override
    protected UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        // A null or blank signature is never written into the field, so the field is not filled
        // with whitespace.
        if (!StringUtils.isBlank(userSign)) {
            mEditText.setText(userSign);
        }
        mEditText.setSelection(mEditText.getText().length());
    }

    void save() {
        String sing = mEditText.getText().toString().trim();
        // Whitespace-only input trims to "" and is rejected. Unlike the nickname screen there is
        // no minimum length, so one character passes.
        if (TextUtils.isEmpty(sing)) {
            ToastUtil.showToast(this, "输入的签名不能为空~");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("afterModifyValue", sing);
        // This is the raw injected value, which can still be null or blank even though the field
        // was left unset in that case.
        map.put("beforeModifyValue", userSign);
        map.put("modifyName", "autograph");
        mPresenter.modifyUserInfo(map);
    }

    @Override
    public void showUserMessage(BaseResponse<MineUserMessageInitBean> response) {

    }

    @Override
    public void showModifyResult(BaseResponse<ModifyUserInformationBean> response) {
        String statusCode = response.getStatusCode();
        if ("0".equals(statusCode)) {
            ModifyUserInformationBean result = response.getResult();
            // Passes every profile field of the returned result to RouterUtils.mineUserMessage,
            // not just the signature.
            RouterUtils.getInstance().mineUserMessage(result.getPortrait(),
                    result.getNickName(), result.getId(), result.getRegistTime(), result.getSex(),
                    result.getBirthday(), result.getCity(), result.getAutograph());
            ToastUtil.showToast(this, "修改成功");
            finish();
        } else {
            // Any status other than "0" shows this fixed text instead of the server's error
            // message.
            ToastUtil.showToast(this, "没有权限修改");
        }
    }

    @Override
    public void showAvatarUploadResult(BaseResponse response) {

    }

}
