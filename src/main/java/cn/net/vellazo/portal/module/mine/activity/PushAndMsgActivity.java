/*
 * Shows four notification switches whose starting states come from int extras on the launching
 * Intent. After the states are set, each switch gets a listener that sends a one-entry map ("1"
 * for on, "0" for off) to SettingPresenter.submitSetting. The listeners also toggle the helper
 * texts tied to the push and interaction switches. The view fields are filled in by
 * PushAndMsgActivity_ViewBinding, and that class also routes clicks on mCirclePush to
 * goUserCirclePush.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.SettingLookBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.presenter.mine.SettingPresenter;
import cn.net.vellazo.portal.presenter.mine.SettingView;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/setting_push_msg")
public class PushAndMsgActivity extends GfanBaseActivity<SettingView, SettingPresenter> implements SettingView {

    /**
     * Package-private so PushAndMsgActivity_ViewBinding can assign them directly; its unbind sets
     * them back to null.
     */
    Switch mTake;
    Switch mInteractPush;
    Switch mNotification;
    Switch mTransactionMall;
    TextView mCirclePush;
    TextView mContextPushText;
    TextView mMsgWarn;


    /**
     * Flags read from the Intent: only 1 counts as on; 0, any other value, or the -1 default for a
     * missing extra shows the switch off.
     */
    private int pushNotification;
    private int interactionMessagePush;
    private int systemNotification;
    private int mallNotification;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_settting_push_msg;
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        Intent intent = getIntent();
        // A missing extra falls back to -1, which setupSwitches treats like off.
        pushNotification = intent.getIntExtra("mPushNotification", -1);
        interactionMessagePush = intent.getIntExtra("mInteractionMessagePush", -1);
        systemNotification = intent.getIntExtra("mSystemNotification", -1);
        mallNotification = intent.getIntExtra("mMallNotification", -1);
        setupSwitches();
    }

    /**
     * Sets the checked states before attaching any listener, so restoring the incoming values
     * triggers no submission; attaching the listeners first would send all four settings back to
     * the presenter on every launch.
     */
    private void setupSwitches() {

        mTake.setChecked(pushNotification == 1);
        mInteractPush.setChecked(interactionMessagePush == 1);
        mNotification.setChecked(systemNotification == 1);
        mTransactionMall.setChecked(mallNotification == 1);

        // mContextPushText and mCirclePush are never visible together: with push on, the clickable
        // circle-push entry shows instead of the explanatory text.
        if (pushNotification == 1) {
            mContextPushText.setVisibility(View.GONE);
            mCirclePush.setVisibility(View.VISIBLE);
        } else {
            mContextPushText.setVisibility(View.VISIBLE);
            mCirclePush.setVisibility(View.GONE);
        }

        // The warning text is shown only while interaction push is off.
        if (interactionMessagePush == 1) {
            mMsgWarn.setVisibility(View.GONE);
        } else {
            mMsgWarn.setVisibility(View.VISIBLE);
        }




        // Each toggle sends only the key it changed and updates the helper texts at once, without
        // waiting for the server reply; the texts follow the same rule as the initial setup.
        mTake.setOnCheckedChangeListener((buttonView, isChecked) ->{
            if (isChecked) {
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("pushNotification", "1");
                mPresenter.submitSetting(mapParams);
                mContextPushText.setVisibility(View.GONE);
                mCirclePush.setVisibility(View.VISIBLE);
            } else {
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("pushNotification", "0");
                mPresenter.submitSetting(mapParams);
                mContextPushText.setVisibility(View.VISIBLE);
                mCirclePush.setVisibility(View.GONE);
            }
        });

        mInteractPush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("interactionMessagePush", "1");
                mPresenter.submitSetting(mapParams);
                mMsgWarn.setVisibility(View.GONE);
            } else {
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("interactionMessagePush", "0");
                mPresenter.submitSetting(mapParams);
                mMsgWarn.setVisibility(View.VISIBLE);
            }
        });

        mNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("systemNotification", "1");
                mPresenter.submitSetting(mapParams);
            } else {
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("systemNotification", "0");
                mPresenter.submitSetting(mapParams);
            }
        });

        // The request key here is "mallPush", while the starting value was read from the
        // "mMallNotification" extra; "" + 1 produces the string "1".
        mTransactionMall.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("mallPush", "" + 1);
                mPresenter.submitSetting(mapParams);
            } else {
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("mallPush", "" + 0);
                mPresenter.submitSetting(mapParams);
            }
        });
    }

    @Override
    public void showUploadedImages(List<File> fileList) {

    }

    @Override
    public void showUploadResult(BaseResponse<UploadBean> uploadedImages) {

    }

    @Override
    public void showUploadFail(BaseResponse baseResponse) {

    }

    @Override
    public void showSetResult(BaseResponse response) {

    }

    @Override
    public void showVersionUpdate(BaseResponse<VerUpdateBean> verUpdateBean) {

    }

    @Override
    public void showSettingLook(BaseResponse<SettingLookBean> settingLookBean) {

    }

    @Override
    public void showSetSuccess(BaseResponse stringBaseResponse) {
        if ("0".equals(stringBaseResponse.getStatusCode())) {

        }
    }

    /**
     * Called by the debounced click listener that PushAndMsgActivity_ViewBinding attaches to
     * mCirclePush.
     */
    void goUserCirclePush() {
        RouterUtils.getInstance().settingUserCircleNotice();
    }
}
