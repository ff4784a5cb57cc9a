/*
 * Edits a circle's basic information: name, summary, logo, cover image, theme colour and whether
 * joining needs approval. The screen shows cached data first, then fresh data from the presenter,
 * and fills the form from the resulting bean. A manager can pick and crop a new logo or cover. On
 * submit, each pending image is compressed and uploaded, and the upload callbacks send the final
 * update once no image is still waiting. The fields logostatus, coverstatus, the temp and uploaded
 * paths and the two URLs link these steps. On success the activity posts change events and closes.
 * For users who are not managers, the edit controls are hidden or disabled.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CEBaseinfoBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.eventbus.BgSelectColorEB;
import cn.net.vellazo.portal.eventbus.CMMainEB;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.module.circle.adapter.CEBInoBgAdapter;
import cn.net.vellazo.portal.module.circle.mvp.CEBInfoContacts;
import cn.net.vellazo.portal.module.circle.mvp.CEBInfoPresenter;
import cn.net.vellazo.portal.module.dialog.EditTextDialog;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.utils.PathUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.EditTextUtils2;
import cn.net.vellazo.portal.utils.pictureselector.SelectPictureActivityUtil;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子编辑
 */

@Route(path = "/app/circle_edit_baseinfo")
@Instrumented
public class CEBInfoActivity extends GfanBaseActivity<CEBInfoContacts.IView, CEBInfoPresenter> implements CEBInfoContacts.IView {
    @BindView(R.id.mainBgLayout)
    RelativeLayout mainBgLayout;//圈子背景选择
    @BindView(R.id.bgRL)
    RelativeLayout bgRL;
    @BindView(R.id.bgRG)
    TagFlowLayout bgRG;//背景选择
    @BindView(R.id.joinTypeLabel)
    RelativeLayout joinTypeLabel;//入圈方式
    @BindView(R.id.descET)
    EditText descET;//圈子简介
    @BindView(R.id.descLabel)
    RelativeLayout descLabel;//圈子简介标题
    @BindView(R.id.circleNameET)
    EditText circleNameET;//圈子名称
    @BindView(R.id.circleNameIV)
    ImageView circleNameIV;
    @BindView(R.id.leftBackIV1)
    ImageView leftBackIV1;
    @BindView(R.id.topImage)
    ImageView topImage;//圈背景图
    @BindView(R.id.logoIv)
    ImageView logoIv;//圈头像
    @BindView(R.id.submitBtn)
    TextView submitBtn;

    @BindView(R.id.verifySwitch)
    RelativeLayout verifySwitch;
    @BindView(R.id.rightDownIv)
    ImageView rightDownIv;
    @BindView(R.id.circleBgLabel)
    RelativeLayout circleBgLabel;
    private Switch switcher;
    private CEBInoBgAdapter mCEBInoBgAdapter;
    private int coverstatus;//0代表背景图未修改  1已选择未上传  3已上传
    private int logostatus;//0代表头像未修改  1已选择未上传  3已上传
    private String coverPath;
    private String logoPath;
    private String coverPathTemp;
    private String logoPathTemp;
    private String logoUrl;
    private String coverUrl;

    private boolean currentIsLogo = false;//true代表当前操作处理logo
    private SelectPictureActivityUtil originSelectPictureUtil;//底部弹出菜单
    File tempFile;
    @Autowired
    boolean isCircleManager; //非圈主进入，隐藏控件
    @Autowired
    int circleId;

    @Override
    public void onRefreshSuccess(BaseResponse<CEBaseinfoBean> cebaseinfo) {
        // Clears the loading state whether or not a result came back; a null result swaps in the
        // no-data view instead of filling the form.
        showCompleted();
        bean = cebaseinfo.getResult();
        if (bean != null) {
            initData();
        } else {
            showNoData("暂无数据~");
        }
    }

    @Override
    protected CEBInfoPresenter initPresenter() {
        return new CEBInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must come before getData, because getData sends circleId, which is read from
        // the intent here.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        // Any cached bean reaches initCacheView and fills the form before the network reply
        // arrives, and initData then runs again when onRefreshSuccess gets fresh data.
        mPresenter.getCache();
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();
        tempFile = new File(PathUtil.getInstance().getPickImg());
        getData();
    }

    @Override
    public void getData() {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", circleId);
        mPresenter.getEditBaseInfo(params);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // The number of granted permissions chooses the source: three granted opens the camera and
        // two opens the album. Nothing happens if no picture menu was opened.
        if (originSelectPictureUtil != null) {
            if (Utils.checkListNotNull(perms) && perms.size() == 3) {
                originSelectPictureUtil.openCamera();
            }
            if (Utils.checkListNotNull(perms) && perms.size() == 2) {
                originSelectPictureUtil.openAlbum();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick, shot or crop leaves the pending image state unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case SelectPictureActivityUtil.CAMERA:
                originSelectPictureUtil.startCameraCut();
                break;
            case SelectPictureActivityUtil.ALBUM:
                originSelectPictureUtil.startAlbumCut(this, data);
                break;
            case SelectPictureActivityUtil.CROP:
                // The cropped file goes to the logo or the cover depending on which menu was
                // opened last, and its status becomes 1, meaning chosen but not yet uploaded.
                originSelectPictureUtil.returnCut(new SelectPictureActivityUtil.CutCallBack() {
                    @Override
                    public void bak(String resultPath) {
                        if (currentIsLogo) {
                            logostatus = 1;
                            logoPathTemp = resultPath;
                            GlideUtils.loadImageCircle(CEBInfoActivity.this, logoPathTemp, logoIv);
                        } else {
                            coverstatus = 1;
                            coverPathTemp = resultPath;
                            GlideUtils.loadImage(CEBInfoActivity.this, coverPathTemp, topImage);
                        }
                    }
                });
                break;
        }
    }

    private CEBaseinfoBean bean;

    private void initData() {
        GlideUtils.loadHeaderCircleImage(this, bean.getCircleLogo(), logoIv);
        circleNameET.setText(bean.getCircleName().trim());
        // The label rows share a layout, so each row's own textView is looked up inside it and
        // given its caption.
        TextView circleBgLabel_textView = circleBgLabel.findViewById(R.id.textView);
        circleBgLabel_textView.setText("圈子主题色");

        TextView descLabel_textView = descLabel.findViewById(R.id.textView);
        descLabel_textView.setText("简介内容");
        descET.setFilters(new InputFilter[]{new EditTextUtils2(120)});
        descET.setText(bean.getCircleAbstract());
        TextView joinLayoutTextView = joinTypeLabel.findViewById(R.id.textView);
        joinLayoutTextView.setText("圈子加入方式");

        TextView verifyTextView = verifySwitch.findViewById(R.id.leftCenterTV);
        verifyTextView.setText("开启入圈审核");
        verifyTextView.setVisibility(View.VISIBLE);
        switcher = verifySwitch.findViewById(R.id.rightSwitch);
        switcher.setVisibility(View.VISIBLE);
        // The switch shows on when the loaded join type is "1"; any other value, including null,
        // shows it off.
        switcher.setChecked("1".equals(bean.getJoinType()));

        bgRG.setMaxSelectCount(1);
        // The adapter is given topImage as well as the colour list.
        mCEBInoBgAdapter = new CEBInoBgAdapter(this, bean.getList(), topImage);
        bgRG.setAdapter(mCEBInoBgAdapter);
        // A default colour is selected only when the list has entries, using the position of the
        // circle's saved background id.
        if (bean.getList() != null && !bean.getList().isEmpty()) {
            int index = mPresenter.findIndexInBgColorList(bean.getList(), bean.getBackgroundId());
            bgRG.setDefault(index);
        }
        // coverUrl starts as the saved cover, so an unchanged cover is sent back as-is unless a
        // colour pick or an upload replaces it.
        coverUrl = bean.getCoverUrl();
        GlideUtils.loadImage(this, bean.getCoverUrl(), topImage);


        // Applied after the fields are filled, so a user who is not a manager still sees the
        // current values but cannot submit or change them.
        if (!isCircleManager) {
            submitBtn.setVisibility(View.GONE);
            logoIv.setClickable(false);
            bgRL.setVisibility(View.GONE);
            rightDownIv.setVisibility(View.GONE);
            mainBgLayout.setVisibility(View.GONE);
            circleNameIV.setVisibility(View.GONE);
            circleNameET.setEnabled(false);
            descET.setEnabled(false);
            joinTypeLabel.setVisibility(View.GONE);
            verifySwitch.setVisibility(View.GONE);
            circleBgLabel.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.circleNameET, R.id.circleNameIV})
    public void openDialog() {
        // The dialog starts from the name in the loaded bean, not from text already edited, and
        // writes the accepted value back into the field.
        new EditTextDialog(this, bean.getCircleName(), "修改圈子名称", "最多10个汉字或20个英文", new EditTextDialog.InputCallback() {
            @Override
            public void receive(String value) {
                circleNameET.setText(value);
            }
        }).show();
    }

    @OnClick(R.id.submitBtn)
    public void submitEdit() {
        // Both values are trimmed and checked before the progress dialog opens, so a failed check
        // leaves no dialog showing.
        circleNameETValue = circleNameET.getText().toString().trim();
        if (TextUtils.isEmpty(circleNameETValue)) {
            ToastUtil.showToast(this, "请输入圈子名称!");
            return;
        }
        descETValue = descET.getText().toString().trim();
        if (TextUtils.isEmpty(descETValue)) {
            ToastUtil.showToast(this, "请输入圈子简介!");
            return;
        }
        showDialog();
        // With no images awaiting upload, the update is sent at once. Otherwise each pending image
        // is uploaded first, and the upload callbacks send the update.
        if (logostatus != 1 && coverstatus != 1) {
            Map<String, Object> params = new HashMap<>();
            params.put("backgroundId", mCEBInoBgAdapter.getSelectId());
            params.put("circleAbstract", descETValue);
            params.put("circleName", circleNameETValue);
            params.put("id", circleId);
            params.put("circleLogo", logoUrl);
            params.put("bgMaxImg", coverUrl);
            // joinType is sent only when the switch differs from the loaded value. For example,
            // loaded "1" with the switch turned off sends joinType "0", and an untouched switch
            // omits the key.
            final String switchResult = switcher.isChecked() ? "1" : "0";
            if (!switchResult.equals(bean.getJoinType())) {
                params.put("joinType", switcher.isChecked() ? "1" : "0");
            }
            mPresenter.updateCircleInfo(params);
        } else {
            // When both images are pending, both uploads start here. Each upload callback sends
            // the update only if the other image is at status 0 or 3, so only the upload that
            // finishes second sends it.
            if (logostatus == 1) {
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(logoPathTemp);
                // A null decode means the cropped file can't be read yet, so compressing and
                // uploading are retried once after 1500 ms on the main thread.
                if (bitmap == null) {
                    //文件暂时无法解码时延迟处理
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            logoPath = mPresenter.compressReSave(logoPathTemp);
                            uploadImage(true);
                        }
                    }, 1500);
                } else {
                    logoPath = mPresenter.compressReSave(logoPathTemp);
                    uploadImage(true);
                }
            }
            if (coverstatus == 1) {
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(coverPathTemp);
                if (bitmap == null) {
                    //文件暂时无法解码时延迟处理
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            coverPath = mPresenter.compressReSave(coverPathTemp);
                            uploadImage(false);
                        }
                    }, 1500);

                } else {
                    coverPath = mPresenter.compressReSave(coverPathTemp);
                    uploadImage(false);
                }
            }
        }
    }

    private void uploadImage(boolean isUploadLogo) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Uploads the compressed copy made by compressReSave, not the crop output, so logoPath or
        // coverPath must be set before this call.
        File file = new File((isUploadLogo) ? logoPath : coverPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The image is sent as one multipart part named "file" with type image/jpeg, whatever the
        // file's real format.
        builder.addFormDataPart("file", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("tid", "0");
        bodyMap.put("token", UserInfoControl.getUserToken());
        // The header JSON is URL-encoded so it can travel as a plain form value next to the user
        // token and the fixed "0" fields.
        bodyMap.put("params", URLEncoder.encode(RequestBodyUtils.getInstance().getHeaderJson().toString()));
        bodyMap.put("pid", "0");
        bodyMap.put("remark", "0");
        bodyMap.put("video_id", "0");
        if (isUploadLogo) {
            mPresenter.uploadLogo(parts, bodyMap);
        } else if (!isUploadLogo) {
            mPresenter.uploadCover(parts, bodyMap);
        }
    }

    @OnClick({R.id.logoTextView, R.id.logoIv})
    public void openLogoMenuWindow(View view) {
        // Records which image the next crop result belongs to before the picture menu is created.
        currentIsLogo = true;
        originSelectPictureUtil = new SelectPictureActivityUtil(this, R.id.cebinfo);
    }

    @OnClick({R.id.coverIvLayout})
    public void openMainMenuWindow(View view) {
        currentIsLogo = false;
        originSelectPictureUtil = new SelectPictureActivityUtil(this, R.id.cebinfo);
    }

    @Override
    public void onOkUploadLogo(BaseResponse<UploadBean> uploadBeanBaseResponse) {
        // Marks the logo as uploaded so a later cover callback can see that the logo is no longer
        // pending.
        logostatus = 3;
        logoUrl = uploadBeanBaseResponse.getResult().getUrl();
        // The update waits while the cover is still at 1, because the cover upload callback will
        // send it with both URLs.
        if (coverstatus == 3 || coverstatus == 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("backgroundId", mCEBInoBgAdapter.getSelectId());
            params.put("circleAbstract", descETValue);
            params.put("circleName", circleNameETValue);
            params.put("id", circleId);
            params.put("circleLogo", logoUrl);
            params.put("bgMaxImg", coverUrl);
            final String switchResult = switcher.isChecked() ? "1" : "0";
            if (!switchResult.equals(bean.getJoinType())) {
                params.put("joinType", switcher.isChecked() ? "1" : "0");
            }
            mPresenter.updateCircleInfo(params);
        }
    }

    @Override
    public void onNotOkUploadLogo(String error) {
        // The dialog is closed and the error shown, and no update is sent; logostatus stays 1, so
        // the next submit uploads the logo again.
        dismissDialog();
        ToastUtil.showToast(this, "修改头像失败：" + error);
    }

    @Override
    public void onOkUploadCover(BaseResponse<UploadBean> uploadBeanBaseResponse) {
        coverstatus = 3;
        coverUrl = uploadBeanBaseResponse.getResult().getUrl();
        // Mirrors onOkUploadLogo: the update goes out only if the logo is not still waiting at
        // status 1.
        if (logostatus == 3 || logostatus == 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("backgroundId", mCEBInoBgAdapter.getSelectId());
            params.put("circleAbstract", descETValue);
            params.put("circleName", circleNameETValue);
            params.put("id", circleId);
            params.put("circleLogo", logoUrl);
            params.put("bgMaxImg", coverUrl);
            final String switchResult = switcher.isChecked() ? "1" : "0";
            if (!switchResult.equals(bean.getJoinType())) {
                params.put("joinType", switcher.isChecked() ? "1" : "0");
            }
            mPresenter.updateCircleInfo(params);
        }
    }

    @Override
    public void onNotOkUploadCover(String error) {
        dismissDialog();
        ToastUtil.showToast(this, "修改背景失败：" + error);
    }

    @Override
    public void onOkUpdateCircleInfo() {
        dismissDialog();
        ToastUtil.showToast(this, "保存成功");
        // The values sent in the update are posted so that other screens can refresh the circle
        // without reloading it.
        Map<String, String> result = new HashMap<>();
        result.put("circleAbstract", descETValue);
        result.put("circleName", circleNameETValue);
        result.put("circleLogo", logoUrl);
        result.put("circleCover", coverUrl);
        CMMainEB cmMainEB = new CMMainEB(result);
        EventBus.getDefault().post(cmMainEB);
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.USER_STATE_LOGIN));
        finish();
    }

    @Override
    public void onNotOkUpdateCircleInfo(String error) {
        dismissDialog();
        ToastUtil.showToast(this, error);
    }

    @Override
    public void initCacheView(CEBaseinfoBean cache) {
        // A null cache leaves the loading state in place until getData's reply arrives.
        bean = cache;
        if (null != bean) {
            showCompleted();
            initData();
        }
    }

    @OnClick(R.id.leftBackIV1)
    public void toleftBank() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_edit_baseinfo_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace calls wrap super.onCreate, so the timing covers the base activity's setup.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy, and it lets colour picks arrive
        // through onMessageEvent while the screen is open.
        EventBus.getDefault().register(this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * Set by submitEdit and read later by the upload and update callbacks, so they hold the text
     * as it was when submit was pressed.
     */
    private String circleNameETValue = "";
    private String descETValue = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BgSelectColorEB eb) {
        if (eb != null) {
            coverUrl = eb.getCoverUrl();
        }
    }
}
