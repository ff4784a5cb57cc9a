/*
 * Offers a single app for download, using the icon, name, description, URL and file name passed to
 * the constructor. initContent fills the views. If Downloader reports that the file apkName plus
 * ".apk" is already downloaded, it relabels the action button to install now.
 * LoadAppDialog_ViewBinding fills the view fields and routes close and load taps to onViewClicked.
 * Both buttons dismiss the dialog; load then downloads or installs depending on the flag captured
 * in initContent.
 */
package cn.net.vellazo.portal.module.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseCenterDialog;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.Downloader;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

/**
 * 下载app弹窗
 */
public class LoadAppDialog extends BaseCenterDialog {

    /**
     * These fields are package-private so LoadAppDialog_ViewBinding can assign them. They are null
     * before that binding runs and again after unbind.
     */
    ImageView ivDialogLoadApp;
    TextView tvDialogLoadAppName;
    TextView tvDialogLoadAppDesc;
    TextView mTvLoadApk;

    private String appIcon;
    private String appName;
    private String appDesc;
    private String downloadUrl;
    private String apkName;
    /**
     * Set only in initContent. onViewClicked reads this stored value instead of checking the file
     * again.
     */
    private boolean apkLoaded = false;
    public LoadAppDialog(Context context, String d_appIcon, String d_appName, String d_appDesc, String d_downloadUrl, String d_apkName) {
        super(context);
        appIcon = d_appIcon;
        appName = d_appName;
        appDesc = d_appDesc;
        downloadUrl = d_downloadUrl;
        apkName = d_apkName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_load_app;
    }



    @Override
    protected void initContent() {
        GlideImageLoader2.loadRoundedImageDefault(mContext, ivDialogLoadApp, appIcon, 1);
        tvDialogLoadAppName.setText(appName);
        tvDialogLoadAppDesc.setText(appDesc);
        // The ".apk" suffix is added here and in both click branches, so the check, the download
        // and the install all use one name. For example, apkName "demo" becomes "demo.apk".
        apkLoaded = Downloader.isApkLoaded(apkName+".apk");
        if(apkLoaded){
            mTvLoadApk.setText(mContext.getResources().getString(R.string.install_now));
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // There is no presenter: the dialog shows constructor data and calls Downloader directly.
        return null;
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_close_app:
                dismiss();
                break;
            case R.id.tv_load_apk:
                // The dialog dismisses first, so it is gone whichever branch runs.
                dismiss();
                if(!apkLoaded)
                    new Downloader(mContext).downloadAPK(downloadUrl,apkName+".apk");
                else
                    Downloader.installApk(mContext,apkName+".apk");
                break;
        }
    }
}
