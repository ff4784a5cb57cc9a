/*
 * Screen for editing the user's nickname. It receives the current name through ARouter injection,
 * shows it in an editable field and, on the save click, checks the trimmed text and passes a
 * before/after change map to UserInfoPresenter. The presenter reports back through the
 * UserInfoView callbacks, and only showModifyResult acts on them here: on success it posts the new
 * name over EventBus and closes the screen. The view fields are set by the separate binding class
 * and must be filled before initViews uses them.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.widget.EditText;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.MineUserMessageInitBean;
import cn.net.vellazo.portal.bean.ModifyUserInformationBean;
import cn.net.vellazo.portal.eventbus.MineUserNameEventBus;
import cn.net.vellazo.portal.presenter.mine.UserInfoView;
import cn.net.vellazo.portal.presenter.mine.UserInfoPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/gf_gb_update_user_name")
public class MineUpdateUserNameActivity extends GfanBaseActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {

    @Autowired
    String nickName;

    EditText mEditText;

    TextView mBtnSave;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_update_user_name;
    }

    @Override
    protected UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This must run before setText below so that nickName holds the intent value.
        // getStringExtra gives null when the extra is missing, and setText(null) leaves the field
        // empty.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        mEditText.setText(nickName);
        // Puts the cursor after the existing name, so typing appends to it. For example, a
        // 4-character name puts the cursor at index 4.
        mEditText.setSelection(mEditText.getText().length());
    }

    /**
     * Called by the debounced click listener on btn_save, which the binding class installs.
     */
    void save() {
        String name = mEditText.getText().toString().trim();
        if (StringUtils.isBlank(name)) {
            ToastUtil.showToast(this, "输入的名称不能为空~");
            return;
        }
        // The length counts UTF-16 chars of the trimmed text. For example, "  a " trims to "a"
        // (length 1) and is rejected, while any two-character name passes.
        if (name.length() < 2) {
            ToastUtil.showToast(this, "输入的名称不能少于2个字~");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("afterModifyValue", name);
        // This can be null if no nickName extra arrived; HashMap stores the null value as it is.
        map.put("beforeModifyValue", nickName);
        map.put("modifyName", "nickName");
        mPresenter.modifyUserInfo(map);
    }

    @Override
    public void showUserMessage(BaseResponse<MineUserMessageInitBean> response) {

    }

    @Override
    public void showModifyResult(BaseResponse<ModifyUserInformationBean> response) {
        String statusCode = response.getStatusCode();
        // Only the string "0" counts as success. A null status code also goes to the error branch,
        // because equals is called on the literal.
        if ("0".equals(statusCode)) {
            ModifyUserInformationBean result = response.getResult();
            // Posts the name returned in the server result, not the typed text.
            MineUserNameEventBus bus = new MineUserNameEventBus(result.getNickName());
            EventBus.getDefault().post(bus);
            ToastUtil.showToast(this, "修改成功");
            finish();
        } else{
            ToastUtil.showToast(this, response.getErrorMsg());
        }

    }

    @Override
    public void showAvatarUploadResult(BaseResponse response) {

    }

}
