/*
 * Feedback form: the user ticks feedback-type checkboxes, writes a description and may attach
 * photos, and goCommit sends the text and type through SettingPresenter.updateSetting. The
 * checkbox listeners and goCommit share requestParams, and showSetResult closes the screen on
 * status "0". Photos flow from setPick's picker to onActivityResult, then to compressImages, then
 * showUploadedImages hands the compressed files to uploadFiles for a multipart upload. After a
 * pick or a removal leaves fewer than PostFormRules.getMaxImageCount() items, the grid appends a
 * "POST_EDIT_PHOTO" entry that opens the picker when tapped.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.SettingLookBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.manager.PostFormRules;
import cn.net.vellazo.portal.presenter.mine.SettingView;
import cn.net.vellazo.portal.presenter.mine.SettingPresenter;
import cn.net.vellazo.portal.about.adapter.PhotoAdapter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.recyclerview.decoration.GridSpacingDecoration;
import cn.net.vellazo.portal.widget.recyclerview.decoration.SimpleSpaceDecoration;
import cn.net.vellazo.portal.widget.picker.ImagePicker;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.matisse.internal.entity.CaptureStrategy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings(value = "unchecked")
@Route(path = "/app/setting_advise")
public class SettingAdviseActivity extends GfanBaseActivity<SettingView, SettingPresenter> implements SettingView {

    CheckBox mCrash;
    CheckBox mBrowse;
    CheckBox mIssue;
    CheckBox mNoticePush;
    CheckBox mSuggest;

    EditText mIntroduce;

    ImageView mIvPick;

    RecyclerView mRecyclerView;

    /**
     * Shared by the checkbox listeners and goCommit. The last box checked sets "proposalType".
     * Unchecking the box that set it hands the entry to another checked box, or removes it.
     */
    Map<String, String> requestParams = new HashMap<>();
    /**
     * Each holds the trimmed label of its box from the last time it was checked; they are only
     * written, since onTypeUnchecked reads labels from the boxes.
     */
    private String crashType;
    private String browseType;
    private String issueType;
    private String noticePushType;
    private String suggestType;
    /**
     * Paths from the last picker result; nothing in this class sets it before onActivityResult.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * The decoration now on mRecyclerView, kept so setSpacing can remove it before adding the next
     * one.
     */
    private RecyclerView.ItemDecoration spacingDecoration;
    /**
     * 上传的图片
     */
    private PhotoAdapter photoAdapter;

    @Override
    public void showVersionUpdate(BaseResponse<VerUpdateBean> response) {

    }

    @Override
    public void showSetResult(BaseResponse response) {
        // Any other status leaves the form open with no message, so the user can submit again.
        if("0".equals(response.getStatusCode())){
            ToastUtil.showToast(this, "谢谢您的反馈~");
            this.finish();
        }
    }

    @Override
    public void showSettingLook(BaseResponse<SettingLookBean> response) {

    }

    @Override
    public void showSetSuccess(BaseResponse response) {

    }

    @Override
    public void showUploadedImages(List<File> compressedPhotos) {
        // Closes the progress dialog shown by uploadPhotos before starting the upload.
        dismissDialog();
        uploadFiles(compressedPhotos);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_advise;

    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        initPhotoGrid();
        // Each listener makes its box's trimmed label the proposalType, so the box checked most
        // recently wins; unchecking goes through onTypeUnchecked.
        mCrash.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked ){
                crashType =   mCrash.getText().toString().trim() ;
                requestParams.put("proposalType",crashType);
            } else {
                onTypeUnchecked(mCrash);
            }
        });
        mBrowse.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked ){
                browseType = mBrowse.getText().toString().trim() ;
                requestParams.put("proposalType",browseType);
            } else {
                onTypeUnchecked(mBrowse);
            }
        });
        mIssue.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked ){
                issueType = mIssue.getText().toString().trim() ;
                requestParams.put("proposalType",issueType);

            } else {
                onTypeUnchecked(mIssue);
            }
        });
        mNoticePush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked ){
                noticePushType =   mNoticePush.getText().toString().trim() ;
                requestParams.put("proposalType",noticePushType);

            } else {
                onTypeUnchecked(mNoticePush);
            }
        });
        mSuggest.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked ){
                suggestType =  mSuggest.getText().toString().trim() ;
                requestParams.put("proposalType",suggestType);
            } else {
                onTypeUnchecked(mSuggest);
            }
        });
    }

    /**
     * Acts only when the unchecked box's label is the current proposalType. It removes that entry,
     * then re-puts the label of each still-checked box in array order, so the last checked box in
     * that order wins, not the one checked most recently. Example: mCrash, mIssue and mSuggest
     * checked, mSuggest last; unchecking mSuggest puts mCrash, then mIssue, leaving mIssue's
     * label. With no box checked, the entry stays removed.
     */
    private void onTypeUnchecked(CheckBox box) {
        if (box.getText().toString().trim().equals(requestParams.get("proposalType"))) {
            requestParams.remove("proposalType");
            for (CheckBox other : new CheckBox[]{mCrash, mBrowse, mIssue, mNoticePush, mSuggest}) {
                if (other.isChecked()) {
                    requestParams.put("proposalType", other.getText().toString().trim());
                }
            }
        }
    }

    /**
     * Removing the previous decoration first keeps the spacing from stacking each time a new one
     * is set, as onActivityResult does twice.
     */
    private void setSpacing(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.removeItemDecoration(spacingDecoration);
        spacingDecoration = decoration;
        mRecyclerView.addItemDecoration(decoration);
    }

    private void initPhotoGrid() {
        mRecyclerView.setNestedScrollingEnabled(false);
        photoAdapter = new PhotoAdapter(R.layout.item_photo);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            List<String> data = photoAdapter.getData();
            // Only the add tile reacts to taps; tapping a photo does nothing here.
            if (data.get(position).equals("POST_EDIT_PHOTO")) {
                setPick();
            }
        });
        photoAdapter.setPhotoRemoveListener(new PhotoAdapter.PhotoRemoveListener() {
            @Override
            public void onPhotoRemove(int position) {
                List<String> data = photoAdapter.getData();
                // After a removal, re-adds the tile when the list has fallen below the maximum and
                // does not already end with it. Example: with a maximum of N and N photos shown,
                // removing one leaves N-1 and the tile is appended.
                if (data.size() < PostFormRules.getMaxImageCount()) {
                    if (!data.get(data.size() - 1).equals("POST_EDIT_PHOTO")) {
                        photoAdapter.addData("POST_EDIT_PHOTO");
                    }
                }
            }
        });
        setSpacing(new GridSpacingDecoration(3, ScreenUtil.dip2px(5), false));
        if (Utils.getListSize(selectedPhotos) > 0) {
            photoAdapter.setNewData(selectedPhotos);
            if (selectedPhotos.size() < PostFormRules.getMaxImageCount()) {
                if (!selectedPhotos.get(selectedPhotos.size() - 1).equals("POST_EDIT_PHOTO")) {
                    photoAdapter.addData("POST_EDIT_PHOTO");
                }
            }
        }

    }

    void goCommit() {
        // Trimming first means whitespace alone fails the empty check and never counts toward the
        // 10-character minimum. "  short text  " trims to 10 characters and passes; " hello "
        // trims to 5 and is refused.
        String introduceText = mIntroduce.getText().toString().trim();
        if(introduceText.isEmpty()){
            ToastUtil.showToast(this, "内容不能为空~");
            return;
        }
        if(introduceText.length()<10){
            ToastUtil.showToast(this, "至少输入10个字~");
            return;
        }
        // proposalType is present only if some checkbox is checked.
        requestParams.put("content", introduceText);
        mPresenter.updateSetting(requestParams);
    }

    @Override
    public void showUploadFail(BaseResponse response) {
        // Shows the server's error text; a null response shows nothing.
        if (response != null) {
            ToastUtil.showToast(mContext, response.getErrorMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK is taken as a picker result. On a pick, the photos go to
        // compression and mIvPick is hidden, then the grid gets a fresh adapter and listeners.
        if (resultCode == RESULT_OK) {
            //图片选择
            selectedPhotos = (ArrayList<String>) ImagePicker.obtainPathResult(data);
            if (Utils.getListSize(selectedPhotos) > 0) {
                uploadPhotos(selectedPhotos);
                mIvPick.setVisibility(View.GONE);
            }
            //初始化适配器
            photoAdapter = new PhotoAdapter(R.layout.item_photo);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mRecyclerView.setAdapter(photoAdapter);
            // Replaced at the end of this method by GridSpacingDecoration, because setSpacing
            // removes the decoration it replaces.
            setSpacing(new SimpleSpaceDecoration(ScreenUtil.dip2px(5)));
            photoAdapter.setNewData(selectedPhotos);
            photoAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
                if (photoAdapter.getData().get(position).equals("POST_EDIT_PHOTO")) {
                    //添加图片事件
                    setPick();
                }
            });
            photoAdapter.setPhotoRemoveListener(new PhotoAdapter.PhotoRemoveListener() {
                @Override
                public void onPhotoRemove(int position) {
                    //移除图片的监听，当图片的张数小于默认张数时需要添加添加图片按钮
                    List<String> dataLis = photoAdapter.getData();
                    if (dataLis.size() < PostFormRules.getMaxImageCount()) {
                        if (!dataLis.get(dataLis.size() - 1).equals("POST_EDIT_PHOTO")) {
                            photoAdapter.addData("POST_EDIT_PHOTO");
                        }
                    }
                }
            });
        }
        // Runs for every result, including ones that are not RESULT_OK, and applies the add-tile
        // rule again to the picked list.
        setSpacing(new GridSpacingDecoration(3, ScreenUtil.dip2px(5), false));
        if (Utils.getListSize(selectedPhotos) > 0) {
            photoAdapter.setNewData(selectedPhotos);
            if (selectedPhotos.size() < PostFormRules.getMaxImageCount()) {
                if (!selectedPhotos.get(selectedPhotos.size() - 1).equals("POST_EDIT_PHOTO")) {
                    photoAdapter.addData("POST_EDIT_PHOTO");
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadPhotos(List<String> selectPhotos) {
        if (Utils.getListSize(selectPhotos) > 0) {
            // The dialog stays up until showUploadedImages dismisses it, and compressed files are
            // written under FileUtil.getComprePath().
            showDialog();
            mPresenter.compressImages(selectPhotos, FileUtil.getComprePath());
        }
    }

    private void uploadFiles(List<File> compressedPhotos) {
        // Each compressed file becomes a "file" form part named after the file and typed
        // image/jpeg; a null list sends nothing.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (compressedPhotos != null) {
            for (int i = 0, size = compressedPhotos.size(); i < size; i++) {
                builder.addFormDataPart("file"
                        , compressedPhotos.get(i).getName()
                        , RequestBody.create(MediaType.parse("image/jpeg"), compressedPhotos.get(i)));
            }
            List<MultipartBody.Part> files = builder.build().parts();
            LogUtil.i(files.toString());
            // This local map hides the field, so the feedback parameters are not sent with the
            // upload. tid, pid, remark and video_id all go as "0"; the token signs the upload in.
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("tid", "0");
            requestParams.put("token", UserSession.getToken2());
            requestParams.put("pid", "0");
            requestParams.put("remark", "0");
            requestParams.put("video_id", "0");
            mPresenter.uploadFiles(files, requestParams);
        }
    }

    @Override
    public void showUploadResult(BaseResponse<UploadBean> response) {
        dismissDialog();
        UploadBean result = response.getResult();
    }

    /**
     * Limits the picker to PostFormRules' image types and count, and saves camera captures through
     * the "cn.net.vellazo.portal.fileprovider" authority. The chosen paths come back to
     * onActivityResult with Contacts.REQUEST_CODE_PHOTO.
     */
    void setPick() {
        //图片选择
        ImagePicker.from(mContext)
                .choose(PostFormRules.getImageTypes())
                .countable(true)
                .maxSelectable(PostFormRules.getMaxImageCount())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.portal.fileprovider"))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .originalEnable(true)
                .theme(R.style.Matisse_Gf)
                .imageEngine(new GlideImageLoader())
                .forResult(Contacts.REQUEST_CODE_PHOTO);
    }

}
