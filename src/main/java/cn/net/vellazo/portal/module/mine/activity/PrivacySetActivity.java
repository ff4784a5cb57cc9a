/*
 * Lets the user choose whether to accept messages from strangers, and opens the IM block list.
 * initViews reads the current setting from the launch intent and sets up the switch. Each toggle
 * sends the new value to SettingPresenter and shows or hides the notice text. Tapping the
 * block-list row logs into the IM kit with the session's user id and token, and opens
 * BlackListActivity only when that login succeeds.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.SettingLookBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.presenter.mine.SettingPresenter;
import cn.net.vellazo.portal.presenter.mine.SettingView;
import cn.net.vellazo.portal.nim.BlackListActivity;
import cn.net.vellazo.portal.nim.NimAccountStore;
import cn.net.vellazo.portal.utils.LogUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 隐私设置
 */
@Route(path = "/app/setting_privacy")
public class PrivacySetActivity extends GfanBaseActivity<SettingView, SettingPresenter> implements SettingView {
  /** 私信开关 */
  @BindView(R.id.message) Switch mSwitch;
  /** 允许/禁止私信 */
  @BindView(R.id.private_msg_text) TextView mPrivateMsgText;

  /**
   * Zero means messages from strangers are allowed, which shows as a checked switch. Any other
   * value, including -1, shows the switch unchecked.
   */
  @Autowired(name = "mReceiveStrangeMsg") int receiveStrangeMsg;

  @Override protected SettingPresenter initPresenter() {
    return new SettingPresenter(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_privacy_set;
  }

  @Override protected void initViews() {
    super.initViews();
    enableSliding = true;
    ImmersionBar statusBarConfig = ImmersionBar.with(mContext);
    statusBarConfig.statusBarDarkFont(true);
    statusBarConfig.init();
    // This value is read straight from the intent with -1 as the default. A missing extra
    // therefore gives an unchecked switch with the notice text shown.
    receiveStrangeMsg = getIntent().getIntExtra("mReceiveStrangeMsg", -1);
    setupPrivateMsgSwitch();
  }

  @Override public void showVersionUpdate(BaseResponse<VerUpdateBean> response) {

  }

  @Override public void showSetSuccess(BaseResponse response) {
    if ("0".equals(response.getStatusCode())) {}
  }

  @Override public void showSettingLook(BaseResponse<SettingLookBean> settingLookResponse) {

  }

  @Override public void showSetResult(BaseResponse baseResponse) {

  }

  @Override public void showUploadResult(BaseResponse<UploadBean> response) {

  }

  @Override public void showUploadedImages(List<File> files) {

  }

  @Override public void showUploadFail(BaseResponse response) {

  }

  private void setupPrivateMsgSwitch() {
    // The initial state is applied before the listener is attached, so restoring it does not
    // submit a setting to the server.
    mSwitch.setChecked(receiveStrangeMsg == 0);
    if (receiveStrangeMsg == 0) {
      mPrivateMsgText.setVisibility(View.GONE);
    } else {
      mPrivateMsgText.setVisibility(View.VISIBLE);
    }

    mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking sends "0" and hides the notice, and unchecking sends "1" and shows it, which
        // matches the zero/non-zero mapping used at startup. The UI changes without waiting for
        // the server's result.
        if (isChecked) {
          Map<String, String> params = new HashMap<>();
          params.put("receiveStrangeMsg", "0");
          mPresenter.submitSetting(params);
          mPrivateMsgText.setVisibility(View.GONE);
        } else {
          Map<String, String> params = new HashMap<>();
          params.put("receiveStrangeMsg", "1");
          mPresenter.submitSetting(params);
          mPrivateMsgText.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  @OnClick({
      R.id.blackListView})
  void goBlackList() {
    // The user id is turned into a string by concatenation, for example 1024 becomes "1024", and
    // is paired with the session token for the IM login.
    NimUIKit.login(new LoginInfo("" + UserSession.getUserId(), UserSession.getUserToken()), new
        RequestCallback<LoginInfo>() {
          @Override public void onSuccess(LoginInfo loginInfo) {
            LogUtil.w("lscxd", "loginInfo:" + loginInfo.toString());
            // The account is stored before the block list opens.
            NimAccountStore.saveAccount(loginInfo.getAccount());
            BlackListActivity.start(PrivacySetActivity.this.mContext);
          }

          // Failures and exceptions are only logged. The user gets no feedback and the block list
          // does not open.
          @Override public void onFailed(int i) {
            LogUtil.w("lscxd", "Nim_code:" + i);
          }

          @Override public void onException(Throwable throwable) {
            LogUtil.w("lscxd", "throwable:" + throwable.toString());
          }
        });
  }
}
