/*
 * Screen for editing a circle's name, description, join rules, background and logo, and saving
 * them to the server through the presenter. initViews injects the route extras and fetches the
 * current info, and onRefreshSuccess fills the views through initData. Edits arrive over EventBus
 * from other screens, and from the picture picker through onActivityResult, which stores a cropped
 * path and marks that image pending. toSubmitEdit either submits at once or first compresses and
 * uploads each pending image. The two upload callbacks coordinate through logoUploadState and
 * bgUploadState, so the save is sent once, after the last pending image is uploaded.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CEBaseinfoBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.eventbus.BgSelectColorEB;
import cn.net.vellazo.portal.eventbus.CMMainEB;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.eventbus.UpdateCircleBaseInfoEB;
import cn.net.vellazo.portal.eventbus.UpdateJoinNoticeEB;
import cn.net.vellazo.portal.eventbus.UpdateJoinTypeEB;
import cn.net.vellazo.portal.adapter.BgColorFlowAdapter;
import cn.net.vellazo.portal.presenter.CEBaseinfoPresenter;
import cn.net.vellazo.portal.presenter.CEBaseinfoView;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.PathUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.pictureselector.SelectPictureActivityUtil;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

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

@Route(path = "/app/circle_edit_baseinfo")
public class CircleBaseInfoActivity
    extends GfanBaseActivity<CEBaseinfoView, CEBaseinfoPresenter>
    implements CEBaseinfoView {

  /**
   * Set by ARouter.inject in initViews from the "circleId" extra. It is the id used for both
   * fetching and saving.
   */
  @Autowired
  int circleId;
  /**
   * Set by ARouter.inject from the "isCircleManager" extra, and stays false when the extra is
   * absent.
   */
  @Autowired
  boolean isCircleManager;
  /**
   * These view references are assigned by CircleBaseInfoActivity_ViewBinding and set back to null
   * by its unbind.
   */
  ImageView topImage;
  ImageView leftBackIV1;
  TextView submitBtn;
  ImageView logoIv;
  ImageView logoCenterIv;
  RelativeLayout mainBgLayout;
  RelativeLayout topLayout;
  TextView circleNameTV;
  RelativeLayout circleNameRL;
  TagFlowLayout tagflowlayout;
  RelativeLayout tagRL;
  RelativeLayout joinTypeRL;
  TextView circledescTV;
  TextView jointypeTV;
  RelativeLayout cebinfo;
  /**
   * Holds the last fetched info. It is null until onRefreshSuccess, and initData needs it to be
   * non-null.
   */
  private CEBaseinfoBean baseInfo;
  private BgColorFlowAdapter tagAdapter;
  /**
   * Seeded from the fetched info, replaced by UpdateJoinTypeEB, and sent as a string (2 becomes
   * "2").
   */
  private int joinType;
  /**
   * Assigned only in onUploadResult, from the URL returned by the logo upload.
   */
  private String circleLogo;
  /**
   * Seeded from the fetched info. Replaced by BgSelectColorEB or by the URL returned from a
   * background upload.
   */
  private String coverUrl;
  /**
   * Tells the crop callback whether the picked image is the logo or the background. Each
   * open*MenuWindow method sets it.
   */
  private boolean isLogoPicking = false;
  /**
   * Local paths of the cropped images, recorded in the crop callback. They are the input to
   * compressImage.
   */
  private String logoPath;
  private String bgPath;
  /**
   * Starts as "" and is overwritten by the fetched info and by UpdateJoinNoticeEB.
   */
  private String joinNotice = "";

  /**
   * Replaced each time a picture menu is opened, and null before the first one.
   * onPermissionsGranted checks for null because of this.
   */
  private SelectPictureActivityUtil pictureUtil;
  /**
   * Paths of the compressed files returned by compressImage. uploadImage reads whichever one
   * matches isLogo.
   */
  private String logoUploadUrl;
  private String bgUploadUrl;

  // 0: unchanged, 1: picked and waiting for upload, 3: uploaded
  private int logoUploadState;
  /**
   * Uses the same scale as logoUploadState. The two upload callbacks read each other's state to
   * decide who submits.
   */
  private int bgUploadState;

  /**
   * Builds the save request from the current labels and fields, with backgroundId taken from the
   * single selected background tag. The outcome arrives in onSaveSuccess or onSaveFail.
   */
  private void submitCircleInfo() {
    Map<String, Object> map = new HashMap<>();
    map.put("backgroundId", tagAdapter.getSelectedId());
    map.put("circleAbstract", circledescTV.getText().toString());
    map.put("circleName", circleNameTV.getText().toString());
    map.put("id", circleId);
    map.put("circleLogo", circleLogo);
    map.put("bgMaxImg", coverUrl);
    map.put("joinType", joinType + "");
    map.put("joinNotice", joinNotice);
    mPresenter.submitBaseInfo(map);
  }

  /**
   * Wraps the compressed file as a single image/jpeg form part named "file", plus the token and
   * header parameters. The logo goes through uploadFile and the background through uploadImage.
   */
  private void uploadImage(boolean isLogo) {
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    File file = new File(isLogo ? logoUploadUrl : bgUploadUrl);
    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
    builder.addFormDataPart("file", file.getName(), requestBody);
    List<MultipartBody.Part> parts = builder.build().parts();
    HashMap<String, String> params = new HashMap<>();
    params.put("tid", "0");
    params.put("token", UserSession.getToken2());
    // The header map's string form is sent URL-encoded as one parameter.
    params.put("params", URLEncoder.encode(
        RequestBodyBuilder.getInstance().buildHeader().toString()));
    params.put("pid", "0");
    params.put("remark", "0");
    params.put("video_id", "0");
    if(isLogo){
      mPresenter.uploadFile(parts, params);
    }else {
      mPresenter.uploadImage(parts, params);
    }

  }

  @Override
  public void onSaveFail(String result) {
    // Closes the dialog opened by toSubmitEdit and stays on the screen. Upload states are not
    // reset, so an image already uploaded (state 3) is not uploaded again on the next submit.
    dismissDialog();
    ToastUtil.showToast(CircleBaseInfoActivity.this, result);
  }

  @Override
  public void onSaveSuccess() {
    dismissDialog();
    ToastUtil.showToast(CircleBaseInfoActivity.this, "保存成功");
    // The broadcast values are trimmed, unlike the submitted ones. OnChangeCircleTopInfoEvent and
    // LoginStateEvent are posted after CMMainEB, and then the screen closes.
    Map<String, String> map = new HashMap<>();
    map.put("circleAbstract", circledescTV.getText().toString().trim());
    map.put("circleName", circleNameTV.getText().toString().trim() );
    map.put("circleLogo", circleLogo);
    map.put("circleCover", coverUrl);
    CMMainEB cmMainEB = new CMMainEB(map);
    EventBus.getDefault().post(cmMainEB);
    EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
    EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.USER_STATE_LOGIN));
    finish();
  }

  @Override
  public void getData() {
    // The reply comes back through onRefreshSuccess, which ends the loading state.
    showLoading();
    HashMap<String, Object> map = new HashMap<>();
    map.put("id", circleId);
    mPresenter.fetchBaseInfo(map);
  }



  /**
   * Fills the views from baseInfo, which must be non-null, and builds the background tag adapter
   * that submitCircleInfo later reads.
   */
  private void initData() {
    GlideImageLoader2
        .loadCircleImage(CircleBaseInfoActivity.this, baseInfo.getCircleLogo(), logoIv, true);
    circleNameTV.setText(baseInfo.getCircleName());
    circledescTV.setText(baseInfo.getCircleAbstract());
    // Integer.valueOf throws NumberFormatException if the join type is null or not numeric; for
    // example, "2" gives 2.
    joinType = Integer.valueOf(baseInfo.getJoinType());
    joinNotice = baseInfo.getJoinNotice();
    jointypeTV.setText(mPresenter.getJoinRuleText(joinType));
    // A limit of 1 means only one background tag can be selected, and that tag's id is sent as
    // backgroundId.
    tagflowlayout.setMaxSelectCount(1);
    tagAdapter = new BgColorFlowAdapter(CircleBaseInfoActivity.this, baseInfo.getList(), topImage);
    tagflowlayout.setAdapter(tagAdapter);
    // A default selection is only set when the list has items. findPositionById maps the saved
    // backgroundId to a tag position.
    if (baseInfo.getList() != null && !baseInfo.getList().isEmpty()) {
      int pos = mPresenter.findPositionById(baseInfo.getList(), baseInfo.getBackgroundId());
      tagflowlayout.setDefault(pos);
    }
    // Seeding coverUrl means a save without a background change sends the existing cover URL
    // again.
    coverUrl = baseInfo.getCoverUrl();
    GlideImageLoader2.loadRoundedImageDefault(mContext, topImage, baseInfo.getCoverUrl(), 2);
  }

  /**
   * Logo upload finished, so its state becomes 3. The save is sent only if the background is not
   * still pending (state 0 or 3). Example: with both images picked (1, 1), if the logo finishes
   * first it waits, and the background callback then sees the logo at 3 and submits once.
   */
  @Override
  public void onUploadResult(BaseResponse<UploadBean> result) {
    logoUploadState = 3;
    circleLogo = result.getResult().getUrl();
    if (bgUploadState == 3 || bgUploadState == 0) {
      submitCircleInfo();
    }

  }

  @Override
  protected int getLayoutId() {
    return R.layout.circle_edit_base_info_activity;
  }

  @Override
  protected CEBaseinfoPresenter initPresenter() {
    return new CEBaseinfoPresenter(this);
  }

  /**
   * Marks the next crop result as the logo and builds a picker bound to the cebinfo container. The
   * picked image returns through onPermissionsGranted and onActivityResult.
   */
  public void openLogoMenuWindow(View view) {
    isLogoPicking = true;
    pictureUtil = new SelectPictureActivityUtil(this, R.id.cebinfo);

  }

  /**
   * Same as openLogoMenuWindow, except the next crop result is treated as the background.
   */
  public void openMainMenuWindow(View view) {
    isLogoPicking = false;
    pictureUtil = new SelectPictureActivityUtil(this, R.id.cebinfo);

  }

  /**
   * With nothing waiting for upload, this submits directly. Otherwise each picked image is compressed and
   * uploaded, and the upload callbacks do the submit.
   */
  public void toSubmitEdit() {
    showDialog();
    // States 0 and 3 both mean no upload is needed. For example, a logo already uploaded before a
    // failed save (3) with the background unchanged (0) submits directly.
    if (logoUploadState != 1 && bgUploadState != 1) {
      submitCircleInfo();
    } else {

      if (logoUploadState == 1) {

        // decodeFile returns null when the file cannot be decoded yet. The code then waits 1500 ms
        // on the main thread and compresses without checking again. When both images are pending,
        // both uploads can be in flight at the same time.
        Bitmap logoBitmap = BitmapFactory.decodeFile(logoPath);
        if (logoBitmap == null) {
          new Handler().postDelayed(new Runnable() {
            public void run() {
              logoUploadUrl = mPresenter.compressImage(logoPath);
              uploadImage(true);
            }
          }, 1500);
        } else {
          logoUploadUrl = mPresenter.compressImage(logoPath);
          uploadImage(true);
        }
      }
      if (bgUploadState == 1) {
        Bitmap bitmap = BitmapFactory.decodeFile(bgPath);
        if (bitmap == null) {
          new Handler().postDelayed(new Runnable() {
            public void run() {
              bgUploadUrl = mPresenter.compressImage(bgPath);
              uploadImage(false);
            }
          }, 1500);
        } else {
          bgUploadUrl = mPresenter.compressImage(bgPath);
          uploadImage(false);
        }
      }

    }

  }

  @Override
  protected void initViews() {
    super.initViews();
    // This must run before getData, because getData reads circleId; without it the fetch would use
    // 0.
    ARouter.getInstance().inject(this);
    enableSliding = true;
    new File(PathUtil.getInstance().getPickImg());
    getData();
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.logo_center_iv:
        break;
      default:
        break;
    }
  }

  /**
   * Closes the screen without saving, so any picked but unsubmitted images are dropped.
   */
  public void toleftBank() {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed picker steps are ignored, so any state from a previous pick is kept.
    if (resultCode != RESULT_OK) return;
    // Camera and album results start a crop, and the CROP result delivers the final path.
    // isLogoPicking decides whether it becomes the logo or the background.
    switch (requestCode) {
      case SelectPictureActivityUtil.CAMERA:
        pictureUtil.startCameraCut();
        break;
      case SelectPictureActivityUtil.ALBUM:
        pictureUtil.startAlbumCut(CircleBaseInfoActivity.this, data);
        break;
      case SelectPictureActivityUtil.CROP:
        pictureUtil.returnCut(new SelectPictureActivityUtil.CutCallBack() {
          @Override
          public void bak(String path) {
            if (isLogoPicking) {
              // State 1 marks the image for upload on the next submit. The preview is loaded from
              // the local file.
              logoUploadState = 1;
              logoPath = path;
              GlideImageLoader2
                  .loadCircleImage(CircleBaseInfoActivity.this.mContext, logoPath, logoIv, false);
            } else {
              bgUploadState = 1;
              bgPath = path;
              GlideImageLoader2
                  .loadRoundedImageDefault(CircleBaseInfoActivity.this.mContext, topImage, bgPath, 2);
            }

          }
        });
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with unregister in onDestroy, so the @Subscribe handlers only receive events while
    // the activity exists.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UpdateCircleBaseInfoEB updateCircleInfoEB) {
    // Empty values are ignored, so these events cannot clear the name or the description.
    if (updateCircleInfoEB != null) {
      if (!TextUtils.isEmpty(updateCircleInfoEB.getCircleName())) {
        circleNameTV.setText(updateCircleInfoEB.getCircleName());
      }
      if (!TextUtils.isEmpty(updateCircleInfoEB.getDescName())) {
        circledescTV.setText(updateCircleInfoEB.getDescName());
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UpdateJoinNoticeEB updateJoinNoticeEB) {
    if (updateJoinNoticeEB != null) {
      // Unlike the name handler, this replaces the notice even when it is empty or null.
      joinNotice = updateJoinNoticeEB.getJoinNotice();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(BgSelectColorEB bgSelectColorEB) {
    if (bgSelectColorEB != null) {
      // This does not change bgUploadState, so a pending picked background is still uploaded and
      // its URL replaces this one.
      coverUrl = bgSelectColorEB.getCoverUrl();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UpdateJoinTypeEB updateJoinTypeEB) {
    if (updateJoinTypeEB != null) {
      joinType = updateJoinTypeEB.getJoinType();
      // Both the field and the label are refreshed, so the value shown matches the value that will
      // be submitted.
      jointypeTV.setText(mPresenter.getJoinRuleText(joinType));
    }
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    super.onPermissionsGranted(requestCode, perms);
    if (pictureUtil != null) {
      // The number of granted permissions picks the source: 3 opens the camera and 2 opens the
      // album. Any other count does nothing.
      if (Utils.checkListNotNull(perms) && perms.size() == 3) {
        pictureUtil.openCamera();
      }
      if (Utils.checkListNotNull(perms) && perms.size() == 2) {
        pictureUtil.openAlbum();
      }
    }

  }

  @Override
  public void onUploadError(String result) {
    // Logo upload failed. logoUploadState stays 1, so a background upload that finishes later will
    // not submit, and the next submit retries the logo.
    dismissDialog();
    ToastUtil.showToast(CircleBaseInfoActivity.this, "修改头像失败："+result);
  }

  @Override
  public void onUploadSuccess(BaseResponse<UploadBean> result) {
    // Background upload finished, so its state becomes 3. This mirrors onUploadResult: the save is
    // sent only if the logo is unchanged (0) or already uploaded (3).
    bgUploadState = 3;
    coverUrl = result.getResult().getUrl();
    if (logoUploadState == 3 || logoUploadState == 0) {
      submitCircleInfo();
    }
  }

  @Override
  public void onUploadFail(String result) {
    // Background upload failed. bgUploadState stays 1, so a finishing logo upload will not submit.
    dismissDialog();
    ToastUtil.showToast(CircleBaseInfoActivity.this, "修改背景失败："+result);
  }

  @Override
  public void onRefreshSuccess(BaseResponse<CEBaseinfoBean> result) {
    showCompleted();
    baseInfo = result.getResult();

    // A null result shows the empty state and leaves baseInfo null.
    if(baseInfo != null ){
      initData();
    }else {
      showNoData("暂无数据~");
    }
  }

  public void toEditCircleName() {
    // Passes the current trimmed name. This screen's name label changes only through
    // UpdateCircleBaseInfoEB.
    RouterUtils.getInstance().gotoCircleEditCircleName(circleNameTV.getText().toString().trim());
  }

  public void toEditDesc() {
    RouterUtils.getInstance().gotoEditCircleDesc(circledescTV.getText().toString().trim());
  }

  public void toEditJoinType() {
    // Passes the current join type, the circle id and the notice. The label changes only through
    // UpdateJoinTypeEB.
    RouterUtils.getInstance().gotoCircleJoinType(joinType, circleId, joinNotice);
  }
}
