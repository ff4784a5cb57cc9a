/*
 * An about screen that shows the app version and links to the service terms, the privacy policy
 * and an update check. The update check goes through SettingPresenter. onSuccessVerCodeUpdate then
 * either shows a toast that the app is current or opens an UpgradeDialog, whose buttons start a
 * download through PackManager or close the prompt. isClick links the dialog callbacks: cancelling
 * the dialog without pressing a button reopens it. The other SettingContacts.IView callbacks are
 * empty on this screen.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.SettingLookBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.module.mine.dialog.UpgradeDialog;
import cn.net.vellazo.portal.module.mine.mvp.SettingContacts;
import cn.net.vellazo.portal.module.mine.mvp.SettingPresenter;
import cn.net.vellazo.portal.utils.APKVersionCodeUtils;
import cn.net.vellazo.portal.utils.ApplicationUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.update.packManager.PackManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.List;

@Route(path = "/app/setting_as_gf_app")
public class AsGfAppActivity extends GfanBaseActivity<SettingContacts.IView, SettingPresenter> implements SettingContacts.IView {

    @BindView(R.id.as_gf_app_ver)
    TextView mVer;
    /**
     * Either dialog button sets this, so cancelClick knows the close came from a button; any other
     * cancel reopens the dialog.
     */
    public boolean isClick = false;
    /**
     * Only controls the "already latest" toast; setShowToast can turn it off.
     */
    private boolean showToast = true;
    private String hotVersion = "";

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        String verName = APKVersionCodeUtils.getVerName(this);
        // With hotVersion empty the label is the version name alone, for example 1.2.0 gives
        // 示例V1.2.0; otherwise the hot version is added in parentheses.
        if ("".equals(hotVersion)) {
            mVer.setText("示例V" + verName);
        } else {
            mVer.setText("示例V" + verName + "(" + hotVersion + ")");
        }
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @OnClick(R.id.as_gf_app_update)
    void goUpdate() {
        // This handler has no fast-click check like the two links; only the binding's debounce
        // filters repeated taps.
        mPresenter.verCodeUpdate(null);
    }

    @OnClick(R.id.as_gf_app_service)
    void goAppService() {
        // Drops a second tap in quick succession so the web page is not opened twice.
        if (Utils.isFastClick()) {
            return;
        }
        String title = "《服务条款》";
        String loadUrl = "http://agreement.example/web_agreement/user_registration_protocol.html";
        RouterUtils.getInstance().launchWebView(title, loadUrl);
    }

    @OnClick(R.id.as_gf_app_private)
    void goAppPrivate() {
        if (Utils.isFastClick()) {
            return;
        }
        String title = "《隐私协议》";
        String loadUrl = "http://agreement.example/web_agreement/privacy_policy.html";
        RouterUtils.getInstance().launchWebView(title, loadUrl);
    }

    @Override
    public void onSuccessVerCodeUpdate(BaseResponse<VerUpdateBean> response) {
        VerUpdateBean updateBean = response.getResult();
        // Only status code "0" is handled; any other status shows nothing at all.
        if ("0".equals(response.getStatusCode())) {
            //api返回的是否需要更新0-默认无更新，1-有更新
            if (updateBean.getUpdate_flag() == 0) {
                if (showToast) {
                    ToastUtil.showToast(AsGfAppActivity.this, "已经是最新版本啦~");
                }
            } else {
                showUpdateDialog(updateBean);
            }
        }
    }

    @Override
    public void onSuccessAdviseMsg(BaseResponse response) {
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
    }

    @Override
    public void onSuccessLookSetting(BaseResponse<SettingLookBean> response) {
    }

    @Override
    public void onSuccessUpload(BaseResponse<UploadBean> response) {
    }

    @Override
    public void onSuccessCompre(List<File> list) {
    }

    @Override
    public void onFailUpload(BaseResponse response) {
    }

    @Override
    public void onSuccessSetting(BaseResponse response) {
    }

    private void showUpdateDialog(final VerUpdateBean updateBean) {
        // The version name is followed by two line breaks, which separate the title from the
        // description.
        String title = "V  " + updateBean.getVersion_name() + "\r\n\r\n";
        String positiveText = "立即更新";
        final String negativeText;
        boolean isDownload = false;

        String msg = updateBean.getUpdate_desc();

        //判断是否强制更新,1代表强制更新
        if (updateBean.getIs_coerce() == 1) {
            negativeText = "退出";
        } else {
            negativeText = "稍后再说";
        }

        final UpgradeDialog customDialog = new UpgradeDialog(this, isDownload);
        customDialog.setTitle(title).setMessage(msg).setPositiveText(positiveText).setNegativeText(negativeText).setOnClickListener(new UpgradeDialog.CustomClickListener() {
            @Override
            public void positiveClick() {
                isClick = true;
                // PackInfo reports progress only to a LoadingDialog2, so this dialog is not handed over.
                PackManager.getInstance().getPackInfo(getPackageName()).startDown(AsGfAppActivity.this, ApplicationUtil.getName(AsGfAppActivity.this), "",
                        "", updateBean.getDownload_url(), null);

                //是否显进度
                if (updateBean.getUpdate_flag() == 1) {
                    // With update_flag 1, isClick is cleared again, so closing the dialog while
                    // the progress layout shows reopens it.
                    isClick = false;
                    customDialog.showProgressLayout(true);
                    customDialog.updateProgressValue(100, 0);
                }

                Toast.makeText(AsGfAppActivity.this, "正在后台更新程序，请等待...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void negativeClick() {
                isClick = true;
                // For a forced update, the dialog is closed first and then the process is killed.
                customDialog.getDialog().dismiss();

                //判断是否强制更新
                if (updateBean.getIs_coerce() == 1) {
                    exitMyApp();
                }
            }

            @Override
            public void cancelClick() {
                // Reopening on cancel keeps the prompt up until a button is pressed, or after a
                // download start that showed progress.
                if (!isClick) {
                    showUpdateDialog(updateBean);
                }
            }
        });
    }

    //程序强退装置
    private void exitMyApp() {
        // Kills the current process directly, so no activity lifecycle callbacks run after this.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_as_gf_app;
    }
}
