/*
 * Screen for creating or editing a circle's group chat: choose a cover from a tabbed pager of
 * server covers or an uploaded custom image, and set the name and member limit. initViews injects
 * route extras, picks create or edit mode from groupId and requests the covers; showGroupCovers
 * then builds the pager through initData and setupTabs. New name and limit values arrive as
 * EventBus events, and a cropped picture goes through onActivityResult, compression and
 * uploadCover, with showGroupUpload placing the result in the custom slot. commit validates the
 * input and sends a create or update request, using currentPosition, which the pager, tabs and
 * commit all share, to pick the cover URL.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.GroupCoverBean;
import cn.net.vellazo.portal.bean.GroupIdBean;
import cn.net.vellazo.portal.bean.LeagureBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.adapter.TabPagerAdapter;
import cn.net.vellazo.portal.presenter.GroupPresenter;
import cn.net.vellazo.portal.presenter.GroupView;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.eventbus.GroupSelectUserNumEB;
import cn.net.vellazo.portal.eventbus.UpdateCircleGroupListEB;
import cn.net.vellazo.portal.eventbus.UpdateGroupNameEB;
import cn.net.vellazo.portal.module.circle.fragment.UrlImageFragment;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.pictureselector.SelectPictureActivityUtil;
import cn.net.vellazo.portal.widget.header.CommonListItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑群
 */
@Route(path = "/app/group")
public class GroupActivity extends GfanBaseActivity<GroupView, GroupPresenter> implements GroupView {
    /**
     * View fields assigned by GroupActivity_ViewBinding; they are null after unbind.
     */
    ViewPager vpGroupCover;
    TextView tvUpload;
    CommonListItem cliGroupName;
    CommonListItem cliGroupUserNumber;
    TabLayout tlGroupCover;
    LinearLayout llSet;
    /**
     * Route fields filled from Intent extras by ARouter.getInstance().inject(this) in initViews;
     * they hold their Java defaults until then.
     */
    @Autowired
    long groupId;
    @Autowired
    long circleId;
    @Autowired
    int userMax;
    @Autowired
    boolean isOnlyEditCover;
    @Autowired
    String groupName;
    @Autowired
    String groupUrl;
    @Autowired
    int userNumber;

    /**
     * True when groupId is 0. It changes how initData picks the first selected cover and which
     * request commit sends.
     */
    private boolean isCreating;

    /**
     * Cover list, kept index-aligned with fragments and tabTitles; index 4 is the custom-cover
     * slot.
     */
    private List<GroupCoverBean> groupCovers;
    private ArrayList<UrlImageFragment> fragments;
    private ArrayList<String> tabTitles;
    private TabPagerAdapter pagerAdapter;
    private SelectPictureActivityUtil pictureSelector;
    private String picturePath;
    private String cutPicturePath;
    /**
     * Index of the selected cover, which commit uses to read groupCovers; updated by tab
     * selection, page swipes and setupTabs.
     */
    private int currentPosition;
    /**
     * Name at entry in edit mode. commit sends groupName only when it differs from this.
     */
    String originalGroupName;

    /**
     * Builds one multipart "file" part typed image/jpeg from picturePath, so picturePath must
     * already hold the compressed file. The remaining form fields are fixed values plus the
     * session token.
     */
    private void uploadCover() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(picturePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", "0");
        params.put("token", UserSession.getToken2());
        // The header from RequestBodyBuilder is sent as a URL-encoded string.
        params.put("params", URLEncoder.encode(RequestBodyBuilder.getInstance().buildHeader().toString()));
        params.put("pid", "0");
        params.put("remark", "0");
        params.put("video_id", "0");
        mPresenter.uploadImage(parts, params);
    }

    /**
     * setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views and selected
     * styling are reapplied on every call, including after an upload changes the pages.
     */
    private void setupTabs(int position) {
        tlGroupCover.setupWithViewPager(vpGroupCover);
        int tabCount = tlGroupCover.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = tlGroupCover.getTabAt(i);
            // requireNonNull throws if the tab count and the tabs present disagree.
            Objects.requireNonNull(tabAt).setCustomView(pagerAdapter.getTabView(i));
        }
        currentPosition = position;
        vpGroupCover.setCurrentItem(currentPosition);
        tlGroupCover.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Styles the initial tab by hand, because the listener added below reacts only to later
        // selection changes.
        TabLayout.Tab tabAt = tlGroupCover.getTabAt(currentPosition);
        TextView textView = tabAt.getCustomView().findViewById(R.id.tv_tab_title);
        textView.setTextColor(getResources().getColor(R.color.color_00D4B2_57D3BB));
        tabAt.getCustomView().setBackgroundResource(R.drawable.group_cover_tab_selected);
        tlGroupCover.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpGroupCover.setCurrentItem(tab.getPosition());
                currentPosition = tab.getPosition();
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tv_tab_title);
                    textView.setTextColor(getResources().getColor(R.color.color_00D4B2_57D3BB));
                    tab.getCustomView().setBackgroundResource(R.drawable.group_cover_tab_selected);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tv_tab_title);
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                    tab.getCustomView().setBackgroundResource(R.drawable.group_cover_tab_unselected);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initData() {
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        if (isCreating) {
            // In create mode the default cover is index 1, or 0 when only one exists: with 3
            // covers it is 1, with 1 cover it is 0.
            currentPosition = Math.min(1, groupCovers.size() - 1);
        }
        for (int i = 0; i < groupCovers.size(); i++) {
            UrlImageFragment imageFragment = new UrlImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", groupCovers.get(i).getDataContent());
            // In edit mode the cover whose URL equals groupUrl is preselected. If none matches,
            // currentPosition keeps its previous value, 0 on first load.
            if (!isCreating && TextUtils.equals(groupUrl, groupCovers.get(i).getDataContent())) {
                currentPosition = i;
            }
            imageFragment.setArguments(bundle);
            fragments.add(imageFragment);
            // Indexes 0 to 3 get a default title built from Utils.number2Upercase(i + 1). Index 4
            // and later are titled as custom covers, matching the slot showGroupUpload fills.
            if (i >= 4) {
                tabTitles.add("自定义");
            } else {
                tabTitles.add("默认" + Utils.number2Upercase(i + 1));
            }
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, this, tabTitles);
        vpGroupCover.setAdapter(pagerAdapter);
        // The first listener keeps the tab strip in step with swipes; the second one tracks the
        // selected index for commit.
        vpGroupCover.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlGroupCover));
        vpGroupCover.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Keeps up to three pages on each side alive, so neighbouring cover fragments are not
        // recreated while swiping.
        vpGroupCover.setOffscreenPageLimit(3);
        vpGroupCover.setPageMargin(ScreenTools.dip2px(this, 10f));
        // Touches on the surrounding ll_group_cover layout are forwarded to the pager, so swipes
        // beside the visible page still turn it. Returns false once the pager field is null.
        findViewById(R.id.ll_group_cover).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return vpGroupCover != null && vpGroupCover.dispatchTouchEvent(motionEvent);
            }
        });
        setupTabs(currentPosition);
    }

    @Override
    public void showGroupCovers(List<GroupCoverBean> data) {
        showCompleted();
        groupCovers = data;
        // With no covers the pager is never built, so fragments and pagerAdapter stay null and
        // commit stops at its cover check.
        if (Utils.checkListNotNull(groupCovers)) {
            initData();
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void showLeagueInfo(LeagureBean leagureBean) {

    }

    /**
     * Create succeeded: posts UpdateCircleGroupListEB so subscribers can refresh their group
     * lists, then closes the screen.
     */
    @Override
    public void showGroupId(GroupIdBean data) {
        dismissDialog();
        ToastUtil.showToast(this, "保存成功");
        EventBus.getDefault().post(new UpdateCircleGroupListEB());
        finish();
    }

    /**
     * Closes with the same success toast but without posting the list-refresh event.
     */
    @Override
    public void showGroupEmpty() {
        dismissDialog();
        ToastUtil.showToast(this, "保存成功");
        finish();
    }

    @Override
    public void showGroupUpload(UploadBean uploadBean) {
        // Closes the progress dialog shown before compression, whether or not an upload result
        // arrived.
        dismissDialog();
        if (uploadBean != null) {
            String url = uploadBean.getUrl();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putBoolean("isChecked", true);
            // Slot 4 is the custom cover. With 4 covers the upload is appended at index 4; with 5
            // or more, the fifth fragment's arguments, title and URL are overwritten.
            if (groupCovers.size() >= 5) {
                //已经有5张图片，此时此刻要替换第5张图片
                fragments.get(4).setArguments(bundle);
                tabTitles.set(4, "自定义");
                groupCovers.get(4).setDataContent(url);
            } else {
                //没有5张图片，增加一个Fragment
                UrlImageFragment imageFragment = new UrlImageFragment();
                imageFragment.setArguments(bundle);
                fragments.add(imageFragment);
                tabTitles.add("自定义");
                GroupCoverBean groupCoverBean = new GroupCoverBean();
                groupCoverBean.setDataContent(url);
                groupCovers.add(groupCoverBean);
            }
            pagerAdapter.notifyDataSetChanged();
            // Selects the custom slot: min(4, size - 1). Three covers plus an upload gives 4
            // fragments, so index 3 is selected.
            setupTabs(Math.min(4, fragments.size() - 1));
        }
    }

    @Override
    public void showGroupUploadError(String message) {
        dismissDialog();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showGroupError(String message) {
        dismissDialog();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showGroupCoverError(String message) {
        dismissDialog();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showGroupIdError(String message) {
        // Unlike the other error callbacks, this one ends the loading state with showCompleted
        // rather than dismissDialog.
        showCompleted();
        ToastUtil.showToast(this, message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    protected GroupPresenter initPresenter() {
        return new GroupPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        //设置是否有侧滑退出
        enableSliding = true;
        //解析路由参数
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        HashMap<String, Object> params = new HashMap<>();
        // Covers are requested with no parameters in both modes.
        mPresenter.fetchGroupCovers(params);
        // A groupId of 0, including an absent extra, means a new group is being created.
        if (groupId == 0) {
            isCreating = true;
            setTitle("创建群聊");
            // These prompts are what commit shows as a toast when the name or limit is still
            // missing.
            cliGroupName.setLeftBottomText("请输入群聊名称");
            cliGroupUserNumber.setLeftBottomText("请选择群聊人数");
            Map<String, Object> param = new HashMap<>();
            param.put("id", circleId);
            // The league info requested here is ignored, because showLeagueInfo is empty.
            mPresenter.fetchLeague(param);
        } else {
            //编辑群聊
            isCreating = false;
            setTitle("编辑群聊");
            cliGroupName.setLeftBottomText(groupName);
            originalGroupName = groupName;
            cliGroupUserNumber.setLeftBottomText(userMax + "人");
            // Cover-only mode hides the ll_set block, and commit then skips name and limit checks.
            if (isOnlyEditCover) {
                llSet.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Camera and album results go on to cropping, and
        // the crop result supplies the path to upload.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case SelectPictureActivityUtil.CAMERA:
                pictureSelector.startCameraCut();
                break;
            case SelectPictureActivityUtil.ALBUM:
                pictureSelector.startAlbumCut(this, data);
                break;
            case SelectPictureActivityUtil.CROP:
                pictureSelector.returnCut(new SelectPictureActivityUtil.CutCallBack() {
                    @Override
                    public void bak(String path) {
                        cutPicturePath = path;
                        showDialog();
                        //图片暂时无法解码时，延迟一下再处理
                        if (BitmapFactory.decodeFile(cutPicturePath) == null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //压缩图片
                                    picturePath = mPresenter.compressImage(cutPicturePath);
                                    //上传封面
                                    uploadCover();
                                }
                            }, 1500);
                        } else {
                            //压缩图片
                            picturePath = mPresenter.compressImage(cutPicturePath);
                            //上传封面
                            uploadCover();
                        }
                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration here, paired with unregistration in onDestroy, limits event delivery to the
        // activity's lifetime.
        super.onCreate(savedInstanceState);
        //注册event bus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册event bus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies a member limit chosen on another screen and shows it as "N人". Delivered on the main
     * thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupSelectUserNumEB event) {
        userMax = event.getNum();
        cliGroupUserNumber.setLeftBottomText(userMax + "人");
    }

    /**
     * Applies a name chosen on another screen; this value is what commit compares with
     * originalGroupName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateGroupNameEB event) {
        groupName = event.getGroupName();
        cliGroupName.setLeftBottomText(groupName);
    }

    /**
     * Tells the request apart by how many permissions were granted: 3 opens the camera and 2 opens
     * the album. Nothing happens before toSelectPic has created pictureSelector.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (pictureSelector != null) {
            if (Utils.checkListNotNull(perms) && perms.size() == 3) {
                pictureSelector.openCamera();
            }
            //相册授权权限
            if (Utils.checkListNotNull(perms) && perms.size() == 2) {
                pictureSelector.openAlbum();
            }
        }
    }

    /**
     * Opens the limit picker with the current value; a new limit is applied in
     * onMessageEvent(GroupSelectUserNumEB).
     */
    public void toEditGroupMaxUserNum() {
        RouterUtils.getInstance().gotoSelectUserNum(userMax);
    }

    public void toEditGroupName() {
        RouterUtils.getInstance().gotoEditGroupName(groupName);
    }

    /**
     * Creates the selector with ll_group_cover's id; onPermissionsGranted and onActivityResult
     * rely on this instance.
     */
    public void toSelectPic() {
        pictureSelector = new SelectPictureActivityUtil(GroupActivity.this, R.id.ll_group_cover);
    }

    public void commit() {
        if (!isOnlyEditCover) {
            if (TextUtils.isEmpty(groupName)) {
                // An empty name shows the item's current bottom text, which is the prompt set in
                // initViews.
                ToastUtil.showToast(this, cliGroupName.getLeftBottomText());
                return;
            }
            if (userMax == 0) {
                ToastUtil.showToast(this, cliGroupUserNumber.getLeftBottomText());
                return;
            }
        }
        // Guards the currentPosition lookups below, which need a non-empty cover list.
        if (!Utils.checkListNotNull(groupCovers)) {
            ToastUtil.showToast(this, "暂无数据");
            return;
        }
        if (isCreating) {
            Map<String, Object> params = new HashMap<>();
            params.put("circleId", circleId);
            params.put("circleNumber", userMax);
            params.put("groupName", groupName);
            // The cover sent is the one at currentPosition, so it follows the last tab tap or
            // swipe.
            params.put("groupUrl", groupCovers.get(currentPosition).getDataContent());
            showDialog();
            mPresenter.fetchGroupId(params);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("circleId", circleId);
            if (!isOnlyEditCover) {
                // The name is sent only when changed, but the limit is always sent in full edit
                // mode.
                if (!TextUtils.equals(originalGroupName, groupName)) {
                    params.put("groupName", groupName);
                }
                params.put("groupMax", userMax);
                // The limit may not go below the current member count: with userNumber 30, a
                // userMax of 20 is rejected before any request is sent.
                if (userMax < userNumber) {
                    ToastUtil.showToast(this, "最大人数不能小于实际群人数(" + userNumber + ")");
                    return;
                }
            }
            params.put("groupId", groupId);
            params.put("icon", groupCovers.get(currentPosition).getDataContent());
            showDialog();
            mPresenter.submitGroupInfo(params);
        }
    }
}
