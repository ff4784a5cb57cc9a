/*
 * Shows an about screen with the app version, links to the privacy and service agreement pages,
 * and a manual update check. A tap on the version row, wired by AboutAppActivity_ViewBinding, asks
 * SettingPresenter for a version check. The reply is handled in showVersionUpdate, which either
 * toasts that the app is current or builds a LoadingDialog2 offering the update. For a forced
 * update the second button becomes an exit that kills the process.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.SettingLookBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.module.mine.dialog.LoadingDialog2;
import cn.net.vellazo.portal.presenter.mine.SettingPresenter;
import cn.net.vellazo.portal.presenter.mine.SettingView;
import cn.net.vellazo.portal.utils.APKVersionCodeUtils;
import cn.net.vellazo.portal.utils.ApplicationUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.update.packManager.PackInfo;
import cn.net.vellazo.portal.utils.update.packManager.PackManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.List;

@Route(path = "/app/setting_as_gf_app")
public class AboutAppActivity extends GfanBaseActivity<SettingView, SettingPresenter> implements SettingView {

    /**
     * Filled by AboutAppActivity_ViewBinding from tvAppVerInfo, and initViews writes to it, so
     * binding has to happen before initViews.
     */
    TextView mVer;

    /**
     * Gates only the up-to-date toast in showVersionUpdate; the update dialog does not depend on
     * it.
     */
    private boolean showLatestToast = true;

    private String channelName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_as_app;
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar bar = ImmersionBar.with(mContext);
        bar.statusBarDarkFont(true);
        bar.init();
        String versionName = APKVersionCodeUtils.getVerName(this);
        // Example: with version name 1.2 and an empty channelName the text ends in "V1.2"; a
        // channel "abc" would make it end in "V1.2(abc)".
        mVer.setText(channelName.equals("") ? "示例V" + versionName : "示例V" + versionName + "(" + channelName + ")");
    }

    /**
     * 隐私协议
     */
    void goAppPrivate() {
        RouterUtils.getInstance().launchWebView("《隐私协议》", "http://portal.example/agreement/privacy_policy.html");
    }

    /**
     * 服务条款
     */
    void goAppService() {
        RouterUtils.getInstance().launchWebView("《服务条款》", "http://portal.example/agreement/user_registration_protocol.html");
    }

    /**
     * 检查APP更新
     */
    void goUpdate() {
        // Starts the version check; this activity handles the version reply in showVersionUpdate.
        mPresenter.checkVersion(null);
    }

    /**
     * This callback and the other empty SettingView ones below have no bodies, so upload and
     * settings replies are ignored on this screen.
     */
    @Override
    public void showUploadedImages(List<File> urls) {

    }

    @Override
    public void showUploadResult(BaseResponse<UploadBean> baseResponse) {

    }

    @Override
    public void showSetSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void showSettingLook(BaseResponse<SettingLookBean> baseResponse) {

    }

    @Override
    public void showVersionUpdate(BaseResponse<VerUpdateBean> verUpdateBeanBaseResponse) {
        // getResult is read before the status check but used only when the status code is "0". Any
        // other code does nothing: no toast and no dialog.
        VerUpdateBean verUpdate = verUpdateBeanBaseResponse.getResult();
        if ("0".equals(verUpdateBeanBaseResponse.getStatusCode())) {
            // update_flag 0 is treated as up to date. Any other value, for example 1, opens the
            // update dialog.
            if (verUpdate.getUpdate_flag() == 0) {
                if (showLatestToast) {
                    ToastUtil.showToast(this, "已经是最新版本啦~");
                }
            } else {
                showUpdateDialog(verUpdate);
            }
        }
    }

    private void showUpdateDialog(final VerUpdateBean verUpdate) {
        String versionName = "V  " + verUpdate.getVersion_name() + "\r\n\r\n";
        String negativeText = "立即更新";
        // is_coerce 1 marks a forced update: the second button reads as exit and quits the app.
        // Any other value lets the user put it off.
        String positiveText = verUpdate.getIs_coerce() == 1 ? "退出" : "稍后再说";
        final LoadingDialog2 dialog = new LoadingDialog2(this);
        dialog.setTitleText(versionName);
        dialog.setTitle(verUpdate.getUpdate_desc());
        dialog.setNegativeButton(negativeText);
        dialog.setPositiveButton(positiveText);
        dialog.setListener(new LoadingDialog2.ClickListener() {
            @Override
            public void onNegativeClick() {
                // The download runs through the PackInfo for this app's own package name and is
                // handed the update dialog along with the download URL.
                PackInfo packInfo = PackManager.getInstance().getPackInfo(getPackageName());
                packInfo.startDown(AboutAppActivity.this, ApplicationUtil.getName(AboutAppActivity.this), "", "", verUpdate.getDownload_url(), dialog);
            }

            @Override
            public void onPositiveClick() {
                dialog.getDialog().dismiss();
                // The dialog is dismissed first, so a postponed update only closes it.
                if (verUpdate.getIs_coerce() == 1) {
                    exitApp();
                }
            }
        });
    }

    private void exitApp() {
        // killProcess on the app's own pid ends the process at once and skips the activity
        // lifecycle callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void showSetResult(BaseResponse baseResponse) {

    }

    @Override
    public void showUploadFail(BaseResponse baseResponse) {

    }
}
