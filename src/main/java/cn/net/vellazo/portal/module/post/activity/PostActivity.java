/*
 * Shows the publish menu, a four-column grid of posting functions under a calendar header, and
 * sends a tapped function to its picker or editor. initViews injects the route extras, seeds four
 * fixed functions and asks PostPresenter for the menu data, which returns through setCache or
 * onRefreshSuccess into initData. A tap passes a storage check, then clickItem requests that
 * function's init data. onSucceedInit hands the result to intentPage, which stores code and mData
 * for onActivityResult and then opens a media picker, an editor, circle creation or topic
 * creation.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.PostMainBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.manager.PostEditInitDataManager;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.module.post.adapter.PostMainAdapter;
import cn.net.vellazo.portal.module.post.mvp.PostContacts;
import cn.net.vellazo.portal.module.post.mvp.PostPresenter;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.CommomDialog;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.glide.GlideUtils;
import cn.net.vellazo.portal.widget.picker.ImagePicker;
import cn.net.vellazo.portal.widget.matisse.internal.entity.CaptureStrategy;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/app/post")
public class PostActivity extends GfanBaseActivity<PostContacts.IView, PostPresenter> implements PostContacts.IView {

    @BindView(R.id.postDayAtv)
    AppCompatTextView mPostDayAtv;
    @BindView(R.id.postYearAtv)
    AppCompatTextView mPostYearAtv;
    @BindView(R.id.postProviderAtv)
    AppCompatTextView mPostProviderAtv;
    @BindView(R.id.postProviderIv)
    AppCompatImageView mPostProviderIv;
    @BindView(R.id.postLunarAtv)
    AppCompatTextView mPostLinarAtv;
    @BindView(R.id.postAIv)
    AppCompatImageView mPostIv;
    @BindView(R.id.postRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.postHideView)
    View postHideView;

    /**
     * The injector assigns getStringExtra directly, so a missing extra gives null, which
     * initViews sets back to "0".
     */
    @Autowired(name = "circle_id")
    String circle_id = "0";
    @Autowired()
    ArrayList<Integer> category_ids;
    @Autowired()
    TopicTagBean topicTagBean;

    /**
     * Holds the grid items: four seeded in initViews, then any extra server functions that
     * initData appends. Click positions index into this list.
     */
    PostMainAdapter mAdapter;
    /**
     * Circle id taken from the calendar header and opened by postProviderAtv; it stays 0 until
     * initData receives calendar info.
     */
    int cid;
    //编辑入库数据
    private PostEditBean mData;
    /**
     * Function code of the last init-data response, kept so onActivityResult can pass it on to the
     * editor.
     */
    private String code;

    /**
     * Saved before the permission check so that onPermissionsGranted can replay the same tap.
     */
    private int currentPosition;//item位置

    @Override
    protected int getLayoutId() {
        return R.layout.post_tiezi_activity;
    }

    @Override
    protected PostPresenter initPresenter() {
        return new PostPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // This must run before the null check and before getData, because both read the injected
        // fields.
        ARouter.getInstance().inject(this);
        if (circle_id == null) {
            circle_id = "0";
        }

        // These four entries always open the grid; initData skips server entries with the built-in
        // codes so they are not listed twice.
        mAdapter = new PostMainAdapter(R.layout.recycler_post_item);
        mAdapter.addData(new PostMainBean.FunctionListBean("image", "2131231223", "图片"));
        mAdapter.addData(new PostMainBean.FunctionListBean("video", "2131231226", "视频"));
        mAdapter.addData(new PostMainBean.FunctionListBean("notes", "2131231224", "笔记"));
        mAdapter.addData(new PostMainBean.FunctionListBean("rich_text", "2131231225", "长文"));
        LayoutAnimationController animationControllerGrid = AnimationUtils.loadLayoutAnimation(mContext, R.anim.grid_layout_animation_from_bottom);
        mRecyclerView.setLayoutAnimation(animationControllerGrid);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // A tap that JacenUtils treats as too soon after the previous one is dropped.
            if (JacenUtils.isFastClick()) {
                return;
            }
            currentPosition = position;
            // Without storage permission the tap is only remembered; checkPermission starts the
            // request and onPermissionsGranted replays it.
            if (checkPermission()) {
                clickItem(mAdapter.getData().get(position));
            }
        });
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // The same circle_id and category_ids pair goes out here and in clickItem, so the init
        // data matches the circle the menu was opened for.
        HashMap<String, Object> params = new HashMap<>();
        params.put("circle_id", String.valueOf(circle_id));
        params.put("category_ids", category_ids);
        mPresenter.getPostMain(params);
    }

    /**
     * 点击事件
     *
     * @param bean
     */
    private void clickItem(PostMainBean.FunctionListBean bean) {
        // The dialog stays up until an init callback dismisses it.
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("circle_id", String.valueOf(circle_id));
        params.put("category_ids", category_ids);
        params.put("function_code", String.valueOf(bean.getCode()));
        mPresenter.getPostInitData(params, bean.getCode());
    }

    @OnClick(R.id.postCancelAtv)
    void finishPager() {
        finish();
        // Records the cancel event after finish has been requested.
        setOnClickState("click_cancel_publish", mStatisticsMap);
    }

    /**
     * Request code used only for the picker permission request in getPerCarmea.
     */
    public final int RC_CAMERA_AND_AUDIO_STORAGE = 100;

    /**
     * Camera, microphone and storage are checked as one set, so a single missing permission starts
     * a request with all four.
     */
    @SuppressLint("CheckResult")
    String[] perms = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Map<String, String> mStatisticsMap = new HashMap<>();

    /**
     * 获取权限判断后选择图片或视频
     *
     * @param isVideo
     * @param bean
     */
    private void getPerCarmea(boolean isVideo, PostEditBean bean) {
        // When granted, opens the picker with the MIME types and counts from
        // PostEditInitDataManager; the picked paths come back to onActivityResult under
        // REQUEST_CODE_PHOTO or REQUEST_CODE_VIDEO.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (!isVideo) {//图片
                ImagePicker.from(mContext)
                        .choose(PostEditInitDataManager.getImageMimeType())
                        .countable(true)
                        .maxSelectable(PostEditInitDataManager.getImageCount())
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.portal.fileprovider"))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.kit_grid_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .showSingleMediaType(true)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new GlideImageLoader())
                        .forResult(Contacts.REQUEST_CODE_PHOTO);
            } else {
                //视频限制
                ImagePicker.from(mContext)
                        .choose(PostEditInitDataManager.getVideoMimeType())
                        .countable(true)
                        .capture(true)
                        .isVideo(true)
                        .captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.portal.fileprovider"))
                        .showSingleMediaType(true)
                        .maxSelectable(PostEditInitDataManager.getVideoCount())
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideImageLoader())
                        .forResult(Contacts.REQUEST_CODE_VIDEO);
            }
        } else {
            // Nothing opens now; a grant arrives in onPermissionsGranted, which replays the last
            // tap.
            EasyPermissions.requestPermissions(this, getString(R.string.permission_read_write),
                    RC_CAMERA_AND_AUDIO_STORAGE, perms);
        }

    }

    /**
     * Cached and fresh menu data both go through initData.
     */
    @Override
    public void setCache(PostMainBean bean) {
        showCompleted();
        initData(bean);
    }

    @Override
    public void onSucceedInit(BaseResponse<PostEditBean> bean, String code) {
        dismissDialog();
        intentPage(bean.getResult(), code);
    }

    @Override
    public void onFailInit(BaseResponse<PostEditBean> bean, String code) {
        dismissDialog();
        // A null response only closes the dialog, with no toast.
        if (bean != null) {
            ToastUtil.showToast(mContext, bean.getErrorMsg());
        }
    }

    @Override
    public void onSucceedIsBindPhone(BaseResponse mData) {
        dismissDialog();
        // An empty or null result means no phone number is bound.
        String phoneStr = (String) mData.getResult();
        if (TextUtils.isEmpty(phoneStr)) {
            // Confirming opens phone binding. Either choice closes the dialog, and this branch
            // never opens circle creation.
            CommomDialog createCircleDialog = new CommomDialog(mContext, R.style.dialog, "新建圈子必须绑定手机号,确定继续吗?\n",
                    (dialog, confirm) -> {
                        if (confirm) {
                            RouterUtils.getInstance()
                                    .launchBindPhone();
                        }
                        dialog.dismiss();
                    }).setTitle("新建圈子");
            createCircleDialog.show();
        } else {
            Log.i("lscxd", "phone===" + phoneStr);
            // The returned number is stored through UserInfoControl before circle creation opens.
            UserInfoControl.savePhone(phoneStr);
            RouterUtils.getInstance()
                    .circleCreate();
        }
    }

    @Override
    public void onFailIsBindPhone(BaseResponse mData) {
        dismissDialog();
        ToastUtil.showToast(mContext, mData.getStatus().getStatusReason());
    }

    @Override
    public void onErrorInit(String msg) {
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }

    //刷新成功
    @Override
    public void onRefreshSuccess(BaseResponse<PostMainBean> response) {
        showCompleted();
        initData(response.getResult());
    }

    /**
     * 页面跳转
     */
    private void intentPage(PostEditBean bean, String code) {
        // The init data is saved and code and mData are kept before the empty check, so they are
        // set even when no route follows.
        PostEditInitDataManager.savePostInitData(bean);
        this.code = code;
        this.mData = bean;
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Picker cases keep this page open until onActivityResult; editor cases finish it right
        // after launching.
        switch (code) {
            case "image":
                //跳图片
                getPerCarmea(false, mData);
                break;
            case "video":
                //跳视频
                getPerCarmea(true, mData);
                break;
            case "notes":
                //跳转到笔记编辑页
                RouterUtils.getInstance().launchVideoEdit(mContext, circle_id, category_ids, mData, null, code, null, topicTagBean);
                finish();
                break;
            case "long_text":
                //跳转到长文编辑页
                RouterUtils.getInstance().launchLongEdit(mContext, circle_id, category_ids, mData, code, topicTagBean);
                finish();
                break;
            case "rich_text":
                //跳转到富文本编辑页
                RouterUtils.getInstance().launchRichEdit(mContext, circle_id, category_ids, mData, code, topicTagBean);
                finish();
                break;
            case "add_circle":
                //跳转到新建圈子页,需要判断账号是否绑定手机号，否就提醒绑定手机号，是就取出账号手机号
                String phone = UserInfoControl.getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    RouterUtils.getInstance().circleCreate();
                } else {
                    isBindPhone(UserInfoControl.getUserId());
                }
                break;
            // A sound code is accepted but does nothing.
            case "sound":

                break;
            case "add_topic":
                RouterUtils.getInstance()
                        .launchCreateTopic();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server whether uid has a phone bound; the answer arrives in onSucceedIsBindPhone or
     * onFailIsBindPhone.
     */
    private void isBindPhone(long uid) {
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        mPresenter.getIsBindPhone(params);
    }


    private void initData(PostMainBean bean) {
        if (bean == null) {
            return;
        }
        //移除 long_text 功能项
        checkFunctionList(bean.getFunction_list());
        // Without calendar info the header stays as it is and cid stays 0.
        PostMainBean.CalendarInfoBean calendarInfoBean = bean.getCalendar_info();
        if (calendarInfoBean != null) {
            mPostLinarAtv.setText("农历   " + calendarInfoBean.getChinese_calendar());
            mPostDayAtv.setText(String.valueOf(calendarInfoBean.getDate()));
            // Puts the week on one line with month/year below it; for example, week W, month 5 and
            // year Y give W, a line break, then 5/Y.
            mPostYearAtv.setText(String.valueOf(calendarInfoBean.getWeek() + "\n" + calendarInfoBean.getMonth() + "/" + calendarInfoBean.getYear()));
            GlideUtils.loadImage(mContext, calendarInfoBean.getCover(), mPostIv);
            GlideUtils.loadImage(mContext, calendarInfoBean.getCircle_logo(), mPostProviderIv);
            mPostProviderAtv.setText(calendarInfoBean.getCircle_name());
            cid = calendarInfoBean.getCircle_id();
        }

        // Only functions beyond the built-in codes are appended; for example, a list of image,
        // video and add_circle adds just add_circle.
        if (bean.getFunction_list() != null) {
            for (int i = 0; i < bean.getFunction_list().size(); i++) {
                String status = bean.getFunction_list().get(i).getCode();
                if (TextUtils.equals(status, "image") || TextUtils.equals(status, "video") ||
                        TextUtils.equals(status, "rich_text") || TextUtils.equals(status, "long_text") || TextUtils.equals(status, "notes")) {
                    continue;
                }
                mAdapter.addData(bean.getFunction_list().get(i));
            }
        }
        // Four or fewer items means only the seeded row is shown, and postHideView is visible.
        // Server functions push the grid to a second row and hide it.
        if (mAdapter.getData().size() <= 4) {
            postHideView.setVisibility(View.VISIBLE);
        } else {
            postHideView.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the first long_text entry from the server list in place. Returning right after
     * remove avoids reading the shifted index; any later duplicates stay, and initData skips them
     * anyway.
     */
    private void checkFunctionList(List<PostMainBean.FunctionListBean> list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i).getCode();
            if (TextUtils.equals(key, "long_text")) {
                list.remove(i);
                return;
            }
        }
    }


    @OnClick(R.id.postProviderAtv)
    void postProviderAtv() {
        // Before calendar data arrives this opens circle 0.
        RouterUtils.getInstance()
                .circleMain(cid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here without leaving the page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Contacts.REQUEST_CODE_PHOTO:
                    ArrayList<String> pathResultImage = (ArrayList<String>) ImagePicker.obtainPathResult(data);
                    LogUtil.i("path ======>>>>>" + (pathResultImage != null ? pathResultImage.toString() : ""));
                    // Both media types use the same editor launch and differ only in the paths;
                    // code and mData come from intentPage.
                    RouterUtils.getInstance().launchVideoEdit(mContext, circle_id, category_ids, mData, pathResultImage, code, null, topicTagBean);
                    finish();
                    break;
                case Contacts.REQUEST_CODE_VIDEO:
                    ArrayList<String> pathResultVideo = (ArrayList<String>) ImagePicker.obtainPathResult(data);
                    LogUtil.i("pathVideo ======>>>>>" + (pathResultVideo != null ? pathResultVideo.toString() : ""));
                    RouterUtils.getInstance().launchVideoEdit(mContext, circle_id, category_ids, mData, pathResultVideo, code, null, topicTagBean);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefreshFail(BaseResponse bean) {
        super.onRefreshFail(bean);
        // The error page is shown only when the grid has no items to keep showing.
        if (mAdapter == null || mAdapter.getData().size() <= 0)
            showError();
    }

    @Override
    public void onError(String msg, boolean isCharge) {
        dismissDialog();
        if (isCharge)
            ToastUtil.showToast(this, msg);
        // Like onRefreshFail, this keeps an already filled grid instead of replacing it with the
        // error page.
        if (Utils.getListSize(mAdapter.getData()) <= 0)
            showError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mData = null;
    }

    /**
     * Checks storage only; camera and microphone are checked later in getPerCarmea. A false result
     * has already started the request.
     */
    private boolean checkPermission() {
        String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (checkPermissions(storagePermissions)) {
            return true;
        } else {
            requestPermission(storagePermissions, "机锋需要存储权限来保存文件");
            return false;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        super.onPermissionsGranted(requestCode, list);
        Log.i("wsc", "requestCode = " + requestCode);
        // This callback runs for any request code, so storage is checked again before the tap at
        // currentPosition is replayed.
        if (checkPermission()) {
            clickItem(mAdapter.getData().get(currentPosition));
        }
    }
}
