/*
 * Edits a circle member's alias profile, which is its nickname and its logo image. Setup reads the
 * member bean and nickname from the launching intent and shows them in list items. The nickname
 * dialog changes only the list item's text, and the logo flow runs through
 * SelectPictureActivityUtil from permission grant to camera or album, then crop, and stores the
 * cropped file path. Submitting compresses and uploads a new logo if one was cropped, then sends
 * the leaguer id, nickname and optional logo URL to the presenter. Success posts three EventBus
 * events and closes the screen.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CEBaseinfoBean;
import cn.net.vellazo.portal.bean.CircleManagerBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.eventbus.SepcialUpdateEB;
import cn.net.vellazo.portal.eventbus.SpecialToManageEB;
import cn.net.vellazo.portal.module.circle.mvp.CSpecialSettingContacts;
import cn.net.vellazo.portal.module.circle.mvp.CSpecialSettingPresenter;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Strings;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.EditTextUtils2;
import cn.net.vellazo.portal.utils.pictureselector.SelectPictureActivityUtil;
import cn.net.vellazo.portal.widget.glide.GlideUtils;
import cn.net.vellazo.portal.widget.header.CircleListItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的马甲
 */
@Route(path = "/app/circle_special_setting")
@Instrumented
public class CSpecialSettingActivity extends GfanBaseActivity<CSpecialSettingContacts.IView, CSpecialSettingPresenter> implements CSpecialSettingContacts.IView {

    /**
     * Public static, so these are shared by every instance; uploadImage replaces both before each
     * upload rather than adding to them.
     */
    public static List<MultipartBody.Part> partsLogo = new ArrayList<>();
    public static HashMap<String, String> paramsLogo = new HashMap<>();
    @BindView(R.id.roleRL)
    CircleListItem roleRL;
    @BindView(R.id.sortRL)
    CircleListItem sortRL;
    @BindView(R.id.nickNameRL)
    CircleListItem nickNameRL;
    @BindView(R.id.logoRL)
    CircleListItem logoRL;
    /**
     * Taken from the bean; a value of 0 makes commitInfo skip the request and just close the
     * progress dialog.
     */
    private int leaguerId;
    private String logoUrl;
    private String nickName;
    CircleManagerBean circleBaseBean;
    /**
     * Path of the compressed copy made from logoPathTemp; this file, not the crop, is what gets
     * uploaded.
     */
    private String logoPath;
    private String logoUrlNew;
    /**
     * Path of the latest cropped image, null until a crop returns; it decides whether submitting
     * uploads a logo first.
     */
    private String logoPathTemp;
    private AlertDialog mDialog;
    private boolean isCircleOwer;
    /**
     * Created only when the logo row is tapped, so permission results that arrive before that do
     * nothing.
     */
    private SelectPictureActivityUtil originSelectPictureUtil;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        isCircleOwer = getIntent().getBooleanExtra("isCircleOwer",false);
        // The caller must pass the circleBaseBean extra, because its leaguer id and logo URL are
        // read straight away with no null check.
        circleBaseBean = getIntent().getParcelableExtra("circleBaseBean");
        // Circle owners get no sort entry, since the sort row is hidden for them.
        if (isCircleOwer) {
            sortRL.setVisibility(View.GONE);
        }
        leaguerId = circleBaseBean.getLeaguerId();
        logoUrl = circleBaseBean.getLeaguerNameUrl();
        // The nickname comes from its own intent extra, not from the bean.
        nickName = getIntent().getStringExtra("nickName");
        nickNameRL.setRightText(nickName);
        logoRL.setRightImg(logoUrl);
    }

    @Override
    protected CSpecialSettingPresenter initPresenter() {
        return new CSpecialSettingPresenter(this);
    }

    @OnClick(R.id.finishRL)
    public void toSubmitInfo() {
        // The progress dialog is closed later by the upload-failure callback, onOkSubmit,
        // onNotOkSubmit, or by commitInfo when leaguerId is 0.
        showDialog();
        if (logoPathTemp != null) {
            // If the cropped file cannot be decoded yet, it waits 1500 ms once and then compresses
            // anyway, with no second check.
            if (BitmapFactoryInstrumentation.decodeFile(logoPathTemp) == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        logoPath = mPresenter.compressReSave(logoPathTemp);
                        uploadImage();
                    }
                }, 1500);
            } else {
                logoPath = mPresenter.compressReSave(logoPathTemp);
                uploadImage();
            }
        } else {
            commitInfo(null);
        }
    }

    /**
     * Builds a multipart form with one part named "file", sent as image/jpeg under the file's own
     * name. It adds fixed "0" values plus the user token and the URL-encoded request header JSON.
     */
    private void uploadImage() {
        File file = new File(logoPath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        partsLogo = builder.build().parts();
        paramsLogo = new HashMap<>();
        paramsLogo.put("tid", "0");
        paramsLogo.put("token", UserInfoControl.getUserToken());
        paramsLogo.put("params", URLEncoder.encode(RequestBodyUtils.getInstance().getHeaderJson().toString()));
        paramsLogo.put("pid", "0");
        paramsLogo.put("remark", "0");
        paramsLogo.put("video_id", "0");
        mPresenter.uploadLogo(partsLogo, paramsLogo);
    }

    @OnClick(R.id.sortRL)
    public void toSort() {
        RouterUtils.getInstance().gotoSpecialSort(leaguerId);
    }

    @OnClick(R.id.roleRL)
    public void toRole() {
        RouterUtils.getInstance().gotoSelectRoleActivity(circleBaseBean.getLeaguerId(), circleBaseBean.getCircleId(), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_my_special_setting;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // Camera and album results both lead on to cropping; only the crop result, delivered
            // through the callback, sets logoPathTemp and shows the circular preview.
            case SelectPictureActivityUtil.CAMERA:
                originSelectPictureUtil.startCameraCut();
                break;
            case SelectPictureActivityUtil.ALBUM:
                originSelectPictureUtil.startAlbumCut(this, data);
                break;
            case SelectPictureActivityUtil.CROP:
                originSelectPictureUtil.returnCut(new SelectPictureActivityUtil.CutCallBack() {
                    @Override
                    public void bak(String path) {
                        logoPathTemp = path;
                        GlideUtils.loadImageCircle(CSpecialSettingActivity.this, logoPathTemp, logoRL.getRightImg());
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (originSelectPictureUtil != null) {

            // The count of granted permissions picks the action: with 3 granted it opens the
            // camera, and with 2 granted it opens the album.
            if (Utils.checkListNotNull(perms) && perms.size() == 3) {
                originSelectPictureUtil.openCamera();

            }
            if (Utils.checkListNotNull(perms) && perms.size() == 2) {

                originSelectPictureUtil.openAlbum();
            }
        }
    }

    @OnClick(R.id.logoRL)
    public void openMenuWindow() {
        // Only builds the picture helper around the root layout; the camera or album is opened
        // later from onPermissionsGranted.
        originSelectPictureUtil = new SelectPictureActivityUtil(this, R.id.specialmainlayout);
    }


    @Override
    public void onOkUploadLogo(BaseResponse<UploadBean> upload) {
        // The uploaded file's URL becomes the userUrl sent with the profile change.
        logoUrlNew = upload.getResult().getUrl();
        commitInfo(logoUrlNew);
    }

    private void commitInfo(String url) {
        Map<String, Object> map = new HashMap<>();
        // The nickname is read from the list item, so only text confirmed in the dialog is sent.
        // userUrl is added only after a logo upload; with no new crop the map is just {leaguerId,
        // nickName}.
        if (leaguerId != 0) {
            map.put("leaguerId", leaguerId);
            map.put("nickName", nickNameRL.getRightText());
            if (url != null) {
                map.put("userUrl", url);
            }
            mPresenter.changeCard(map);
        } else {
            dismissDialog();
        }
    }

    /**
     * 昵称编辑弹框
     */
    @OnClick(R.id.nickNameRL)
    public void showDialogCard() {
        // The dialog is prefilled from the nickName field set from the intent, which OK does not
        // update, so reopening the dialog shows that first value again.
        View contentView = LayoutInflater.from(this).inflate(R.layout.circle_manager_main_act_card_dialog, null, false);
        mDialog = new AlertDialog.Builder(this).setView(contentView).create();
        TextView cardName = contentView.findViewById(R.id.card_name);
        cardName.setText("修改昵称");
        final EditText mDialogContext = contentView.findViewById(R.id.card_context);
        if (!TextUtils.isEmpty(nickName)) {
            mDialogContext.setText(nickName);
            mDialogContext.setSelection(nickName.length());
        }
        mDialogContext.setFilters(new InputFilter[]{new EditTextUtils2(16)});
        Button dialogCancel = contentView.findViewById(R.id.card_cancel);
        Button dialogOk = contentView.findViewById(R.id.card_sure);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CSpecialSettingActivity.class);
                mDialog.dismiss();
            }
        });
        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CSpecialSettingActivity.class);
                // The input is trimmed, and blank text shows a toast and leaves the dialog open
                // with the old name.
                String code = mDialogContext.getText().toString().trim();
                if (Strings.isBlank(code)) {
                    ToastUtil.showToast(CSpecialSettingActivity.this, "不能为空~");
                    return;
                }
                nickNameRL.setRightText(code);
                mDialog.dismiss();
            }
        });
        mDialog.show();
        // The width is set after show(), so the dialog spans the screen width and wraps its
        // content height.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onNotOkUploadLogo(String mesage) {
        dismissDialog();
        ToastUtil.showToast(this, "修改头像失败：" + mesage);
    }

    @Override
    public void onOkSubmit() {
        dismissDialog();
        // The new nickname goes out with the first event; the other two carry no data, and the
        // screen then closes.
        EventBus.getDefault().post(new SpecialToManageEB(nickNameRL.getRightText()));
        EventBus.getDefault().post(new SepcialUpdateEB());
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        finish();
    }

    @Override
    public void onNotOkSubmit(String mesage) {
        dismissDialog();
        ToastUtil.showToast(this, mesage);
    }


    @Override
    public void onRefreshSuccess(BaseResponse<CEBaseinfoBean> data) {

    }
}
