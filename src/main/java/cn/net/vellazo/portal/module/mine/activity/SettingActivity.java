/*
 * Settings screen that shows the cache size, clears caches, toggles the mLottery switch, opens the
 * feedback and other routes, and signs the user out. initViews shows the four account entries only
 * when a "profile" extra is passed. onResume asks the presenter for the push and message settings,
 * and showSettingLook copies them into fields that goPushAndMsg and goPrivacySet later forward.
 * Cache clearing runs on a worker thread and reports back through handler, which updates cacheNum
 * on the main thread. Logging out asks for confirmation, then clears several SDK and local
 * sessions before finishing.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import anet.channel.util.StringUtils;

import butterknife.Optional;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.PersonalCenterBean;
import cn.net.vellazo.portal.bean.SettingLookBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.OnMessageCountEvent;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.presenter.mine.SettingView;
import cn.net.vellazo.portal.presenter.mine.SettingPresenter;
import cn.net.vellazo.portal.module.mine.dialog.CacheUtils;
import cn.net.vellazo.portal.nim.NimAccountStore;
import cn.net.vellazo.portal.utils.AppRecordUtils;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.SettingChoujiangModel;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.youzan.androidsdk.YouzanSDK;

import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings(value = "unchecked")
@Route(path = "/app/setting")
public class SettingActivity extends GfanBaseActivity<SettingView, SettingPresenter> implements SettingView {

    /**
     * May stay null when the layout lacks the view, so cacheNum is null-checked at each use.
     */
    @Nullable
    TextView cacheNum;
    @Nullable
    TextView tvAdvise;
    Switch mLottery;
    TextView tvSafety;
    TextView tvEditProfile;
    TextView tvLogout;
    TextView tvPushMsgSet;
    private String cacheSize;
    /**
     * 服务端返回的推送与消息设置
     */
    private int interactionPush;
    /**
     * These stay 0 until showSettingLook gets a successful response, and they keep their last
     * values when a later response fails.
     */
    private int pushNotify;
    private int systemNotify;
    private int mallPush;
    private int strangeMsg;
    /**
     * Created on the main thread with no Looper argument, so handleMessage runs there.
     * ClearCacheTask posts what 0 to it because views may only be touched on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                ToastUtil.showToast(SettingActivity.this, "清除缓存成功~");
                try {
                    // Reads the size again after clearing so the label shows what is left.
                    cacheSize = CacheUtils.getTotalCacheSize(SettingActivity.this);
                    if (null != cacheNum) {
                        cacheNum.setText(cacheSize);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private PersonalCenterBean personalCenter;

    /**
     * Callbacks this screen does not use only call showCompleted and ignore the response.
     */
    @Override
    public void showVersionUpdate(BaseResponse<VerUpdateBean> response) {
        showCompleted();
    }

    @Override
    public void showSetResult(BaseResponse response) {
        showCompleted();
    }

    /**
     * 获取用户的设置信息
     */
    @Override
    public void showSettingLook(BaseResponse<SettingLookBean> response) {
        SettingLookBean result = response.getResult();
        // Needs both a non-null result and status code "0"; otherwise the previous values are
        // kept, so a failed reload does not reset them to 0.
        if (result != null && "0".equals(response.getStatusCode())) {
            interactionPush = result.getInteractionMessagePush();
            pushNotify = result.getPushNotification();
            systemNotify = result.getSystemNotification();
            mallPush = result.getMallPush();
            strangeMsg = result.getReceiveStrangeMsg();
        }
        showCompleted();
    }

    @Override
    public void showSetSuccess(BaseResponse response) {
        showCompleted();
    }

    /**
     * 清除缓存
     */
    void clearCache() {
        // The size is read again here. The confirm dialog opens only when it is not blank. A
        // blank or unknown value shows the nothing-to-clear toast instead.
        try {
            cacheSize = CacheUtils.getTotalCacheSize(this);
        } catch (Exception e) {
            cacheSize = null;
            e.printStackTrace();
        }
        if (!StringUtils.isBlank(cacheSize)) {
            // A cancel does nothing. On confirm, deletion runs on a new thread to keep it off the
            // main thread, and the outcome returns through handler.
            new PositiveNegativeDialog(this, R.style.dialog, "确定要清除缓存吗？", (dialog, confirm) -> {
                if (confirm) {
                    dialog.dismiss();
                    new Thread(new ClearCacheTask()).start();
                }
            }).setTitle("清除缓存").show();
        } else {
            ToastUtil.showToast(this, "没有需要清理的缓存~");
        }
    }

    @Override
    public void showUploadedImages(List<File> compressedPhotos) {
        showCompleted();
    }

    @Override
    protected int getLayoutId() {
        return cn.net.vellazo.portal.R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Null when the caller passes no "profile" extra, which hides the account entries below
        // and makes gotoEditProfile do nothing.
        personalCenter = this.getIntent().getParcelableExtra("profile");

        // 只有传入了个人资料时才显示账号相关的入口
        if(null == personalCenter){
            tvSafety.setVisibility(View.GONE);
            tvEditProfile.setVisibility(View.GONE);
            tvLogout.setVisibility(View.GONE);
            tvPushMsgSet.setVisibility(View.GONE);
        } else {
            tvSafety.setVisibility(View.VISIBLE);
            tvEditProfile.setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.VISIBLE);
            tvPushMsgSet.setVisibility(View.VISIBLE);
        }

        // Shows the current size at once; if reading it throws, the label is left unchanged.
        refreshCacheSize();
        initLotterySwitch();
    }

    private void initLotterySwitch() {
        // The saved state is applied before the listener is attached, so restoring it does not
        // write it back through SettingChoujiangModel.
        mLottery.setChecked(SettingChoujiangModel.isChouJiangMode());
        mLottery.setOnCheckedChangeListener((compoundButton, b) -> {
            SettingChoujiangModel.setChouJiangMode(b);
            mLottery.setChecked(b);
        });
    }

    private void refreshCacheSize() {
        try {
            // This local hides the field, so the field keeps its old value; clearCache reads the
            // size again before using it.
            String cacheSize = CacheUtils.getTotalCacheSize(this);
            if (null != cacheNum) {
                cacheNum.setText(cacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交反馈
     */
    @Optional
    void goAdvise() {
        RouterUtils.getInstance().settingAdvise();
    }

    void goAsGfApp() {
        RouterUtils.getInstance().settingAsGfApp();
    }

    @Override
    public void showUploadFail(BaseResponse response) {
        showCompleted();
    }

    /**
     * 在应用市场中打开本应用
     */
    void goApplication() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * "私信设置"
     */
    void goPrivacySet() {
        // Passes the value from the last successful showSettingLook, or 0 if none has arrived yet.
        RouterUtils.getInstance().settingPrivacySet(strangeMsg);
    }

    /**
     * "推送和消息"
     */
    void goPushAndMsg() {
        // The same 0-before-load rule applies to all four flags as for goPrivacySet.
        RouterUtils.getInstance().settingPushAndMsg(pushNotify, interactionPush, systemNotify, mallPush);
    }

    /**
     * 账号和安全
     */
    void goSafety() {
        RouterUtils.getInstance().settingSafety();
    }

    /**
     * 编辑资料
     */
    void gotoEditProfile() {
        if (null != personalCenter) {
            RouterUtils.getInstance().mineUserMessage(personalCenter.getPortrait(),
                    personalCenter.getNickName(),
                    personalCenter.getId(),
                    personalCenter.getRegistTime(),
                    personalCenter.getSex(),
                    personalCenter.getBirthday(),
                    personalCenter.getCity(),
                    personalCenter.getAutograph());
        }
    }

    /**
     * 退出登录
     */
    void logOut() {
        try {
            new PositiveNegativeDialog(this, R.style.dialog, "确定要退出登录吗？", (dialog, confirm) -> {
                if (confirm) {
                    dialog.dismiss();
                    YouzanSDK.userLogout(SettingActivity.this);
                    mPresenter.detach();
                    AppRecordUtils.getInstance().stopRecord();
                    UserSession.logout(SettingActivity.this);
                    NIMClient.getService(AuthService.class).logout();
                    NimAccountStore.clear();
                    // Session and NIM state are cleared before these events are posted, so
                    // subscribers handling LoginStateEvent already see the signed-out state. The
                    // unread count is reset to 0 first.
                    EventBus.getDefault().post(new OnMessageCountEvent(0));
                    EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.USER_STATE_LOGOUT));
                    Cfsp.getInstance().remove("portrait");
                    SettingActivity.this.finish();
                }
            }).setTitle("退出登录").show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUploadResult(BaseResponse<UploadBean> response) {
        showCompleted();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning from the push or privacy screens reloads the values;
        // the reply arrives in showSettingLook.
        mPresenter.loadSettingLook(null);
    }

    /**
     * Runs on the worker thread started by clearCache. The success message is sent only when the
     * size read after clearing starts with "0". Otherwise, or if any step throws, no toast appears
     * and the label is not refreshed.
     */
    class ClearCacheTask implements Runnable {
        @Override
        public void run() {
            try {
                CacheUtils.clearAllCache(SettingActivity.this);
                String size = CacheUtils.getTotalCacheSize(SettingActivity.this);
                if (size.startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
