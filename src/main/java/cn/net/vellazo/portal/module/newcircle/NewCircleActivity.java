/*
 * Runs a circle's home screen: a header with logo, name, notices and join button, a list of
 * content modules, and a tab pager holding one post-list fragment per theme entry. initViews
 * settles circleId from the router extra and the opening URI, then getData sends detail and module
 * requests through NewCirclePresenter, whose replies come back in the NewCircleView callbacks. The
 * needTopRefresh and needBottomRefresh flags decide whether a detail reply rebinds the header, the
 * tabs, or both, and actions and EventBus events raise them before asking again. Joining runs
 * clickAddCircle, UserInfoDialog, onPair and onApplySuccess. Posting needs membership, the CT002
 * power on the selected tab and a phone number.
 */
package cn.net.vellazo.portal.module.newcircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.callback.PairMessageCallback;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.bean.CircleManagerBean;
import cn.net.vellazo.portal.bean.GroupRoonBean;
import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.bean.NewCircleBean;
import cn.net.vellazo.portal.bean.NewCircleModuleBean;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.SpecialRoleBean;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.eventbus.CloseCreateCircleEB;
import cn.net.vellazo.portal.eventbus.DeleteCircleEB;
import cn.net.vellazo.portal.eventbus.MainCircleRecordEB;
import cn.net.vellazo.portal.eventbus.OnAddCircleSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.eventbus.OnUpdateCircleMainModuleEvent;
import cn.net.vellazo.portal.eventbus.PostEditUpload;
import cn.net.vellazo.portal.eventbus.PostEditUploadInfo;
import cn.net.vellazo.portal.eventbus.UpdateCircleGroupListEB;
import cn.net.vellazo.portal.module.circle.dialog.NoPublishPowerDialog;
import cn.net.vellazo.portal.module.circle.dialog.UserInfoDialog;
import cn.net.vellazo.portal.module.circle.fragment.CircleStyleTopicFragment;
import cn.net.vellazo.portal.module.circle.fragment.GeneralFragment;
import cn.net.vellazo.portal.module.circle.fragment.ImageWallFragment;
import cn.net.vellazo.portal.module.newcircle.adapter.CircleSectionAdapter;
import cn.net.vellazo.portal.module.newcircle.adapter.CircleSectionItem;
import cn.net.vellazo.portal.module.newcircle.listener.NoticeCallback;
import cn.net.vellazo.portal.module.newcircle.listener.StringResultCallback;
import cn.net.vellazo.portal.module.newcircle.presenter.NewCirclePresenter;
import cn.net.vellazo.portal.module.newcircle.presenter.NewCircleView;
import cn.net.vellazo.portal.module.publish.PublishTab;
import cn.net.vellazo.portal.nim.NimSessionHelper;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.portal.widget.ChannelPagerAdapter;
import cn.net.vellazo.portal.widget.ListenerNestScrollView;
import cn.net.vellazo.portal.widget.UPMarqueeView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.picker.ImagePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/circle_main")
public class NewCircleActivity extends GfanBaseActivity<NewCircleView, NewCirclePresenter>
        implements NewCircleView, StringResultCallback, NoticeCallback, PairMessageCallback {

    ListenerNestScrollView nestScrollView;
    ImageView ivLogo;
    /**
     * 公告
     */
    UPMarqueeView upMarqueeView;
    /**
     * 圈子名称
     */
    TextView tvCircleName;
    /**
     * 圈子描述
     */
    TextView tvCircleDesc;
    /**
     * 底部信息
     */
    LinearLayout llBottom;
    /**
     * 成员数量
     */
    TextView tvNumber;
    /**
     * 布局列表
     */
    RecyclerView rvNewCircle;
    /**
     * 加入圈子  审核中
     */
    TextView tvAddCircle;
    /**
     * viewpager
     */
    ViewPager viewPager;
    /**
     * tablayout
     */
    XTabLayout tabLayout;
    /**
     * appBarLayout
     */
    AppBarLayout appBarLayout;
    /**
     * Circle being shown. ARouter injection fills it, initViews replaces it when the URI has a
     * numeric url parameter, and each detail reply resets it to the server's id. Every request map
     * reads it at send time.
     */
    @Autowired
    int circleId;

    ImageView ivMore;
    RelativeLayout rlRoot;
    RelativeLayout rlPublish;
    RelativeLayout rlSingleNotice;
    RelativeLayout rlChat;
    TextView tvPostNow;
    TextView tvTopTitle;

    /**
     * Created by the first module reply and set on rvNewCircle. Later replies swap its data with
     * setNewData instead of building a new adapter.
     */
    private CircleSectionAdapter moduleAdapter;
    /**
     * Shown for joinType 4 and dismissed by onApplySuccess.
     */
    private AddCircleDialog addCircleDialog;
    /**
     * Room picker for circles with several group chats. showRoomsByGroup only updates it once
     * clickGroup has created it.
     */
    private GroupRoomDialog groupRoomDialog;

    /**
     * Kept after clickAddCircle so onActivityResult can pass a picked photo to it and onPair can
     * dismiss it.
     */
    private UserInfoDialog userInfoDialog;
    /**
     * True only when the last bound detail had status 1. gotoPostPage, clickGroup and gotoShare
     * refuse to act without it.
     */
    private boolean isMember;
    /**
     * tabTitles and fragments are the same lists handed to ChannelPagerAdapter, so setupFragments
     * clears and refills them in place. Entry i of each matches dtList entry i.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<GfanBaseFragment> fragments = new ArrayList<>();
    private ChannelPagerAdapter pagerAdapter;
    /**
     * Copied from the detail in bindCircleInfo. onPair and onApplySuccess branch on it: 0 joins
     * directly, 1 and 4 end in review, and 2 refuses joining. Value 4 first asks for a message.
     */
    private int joinType = 0;
    /**
     * Group chosen in onNotice and read again in onQuitSuccess to enter that chat and mark its
     * room.
     */
    private String groupId;
    /**
     * Stays "0" unless the opening URI carries a groupId parameter. It is sent with both the
     * detail and the module requests.
     */
    private String intentGroupId = "0";

    /**
     * Latest detail reply, null until the first one arrives. Among the handlers, gotoUserList,
     * updateJoinButton and toCircleManagerBean are the ones that check it for null.
     */
    private NewCircleBean circleBean;
    /**
     * Null until a room list reply arrives. clickGroup treats null as still loading and an empty
     * list as having no chats.
     */
    private List<GroupRoonBean> groupRooms;
    private String circleName;
    /**
     * Module id of the last module whose type is "1". toCircleManagerBean hands it to the manager
     * page.
     */
    private int topicModuleId;
    private int selectedTab = 0;
    /**
     * Theme ids handed to the publish screen. Index 0 is the first tab's theme when that tab has
     * CT002, and the tab listener keeps index 1 on the selected CT002 tab.
     */
    private ArrayList<Integer> postThemeIds = new ArrayList<>();
    /**
     * The dtList entries that carry CT002, as the same objects and in tab order. It is given to
     * NoPublishPowerDialog and searched after a successful post.
     */
    private List<NewCircleBean.DtListBean> powerDtList = new ArrayList<>();
    /**
     * Theme entries of the current tabs, in the same order as the pager's fragments.
     */
    private List<NewCircleBean.DtListBean> dtList = new ArrayList<>();
    /**
     * Runs parallel to the marquee views. Each entry is the url of a pinned notice, or "notice"
     * for the plain notice entry.
     */
    private List<String> noticeTargets = new ArrayList<>();
    /**
     * Nick and image passed to onPair, then sent with every join request.
     */
    private String leaguerNick;
    private String leaguerImage;
    /**
     * Both start true so that the first detail reply binds the header and the tabs. bindCircleInfo
     * and setupFragments each clear their own flag.
     */
    private boolean needTopRefresh = true;
    private boolean needBottomRefresh = true;
    /**
     * Set when the post-now slide-in starts and cleared when the slide-out starts, so repeated
     * upload events animate only once.
     */
    private boolean postNowShown;

    @Override
    protected NewCirclePresenter initPresenter() {
        return new NewCirclePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_circle;
    }

    @Override
    protected void initViews() {
        super.initViews();
        com.gyf.barlibrary.ImmersionBar statusBar = com.gyf.barlibrary.ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        enableSliding = true;
        initShareResult();
        // Injection must come before the URI check below, so that a url parameter overrides the
        // extra. It must also come before getData, which sends circleId.
        ARouter.getInstance().inject(this);
        // Sent on each opening of this screen, before any request goes out.
        EventBus.getDefault().post(new CloseCreateCircleEB());
        Intent intent = getIntent();
        Uri uri = intent.getData();
        String dataStr = intent.getDataString();
        // For a URI carrying url=123, circleId becomes 123. "url" is checked first, so a URI with
        // both keys never reads groupId. Both checks are substring tests on the whole data string.
        // A missing or non-numeric value leaves circleId as injected.
        if (uri != null && !TextUtils.isEmpty(dataStr)) {
            if (dataStr.contains("url")) {
                String cid = uri.getQueryParameter("url");
                try {
                    circleId = Integer.parseInt(cid);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (dataStr.contains("groupId")) {
                intentGroupId = uri.getQueryParameter("groupId");
            }
        }
        // The list sits inside the page's scrolling parent, so its own nested scrolling is
        // switched off.
        rvNewCircle.setNestedScrollingEnabled(false);
        rvNewCircle.setLayoutManager(new LinearLayoutManager(this));

        // Runs after circleId and intentGroupId are final, since both go into the request maps.
        getData();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset goes below zero as the app bar collapses. At -150 the top title
                // shows, and at -40 it hides.
                if (null != tvTopTitle) {
                    if (Math.abs(verticalOffset) > 100) {
                        tvTopTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvTopTitle.setVisibility(View.GONE);
                    }
                }
            }
        });

        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // selectedTab is recorded for every tab, even ones without posting power, because
                // gotoPostPage checks the power again for it.
                int position = tab.getPosition();
                selectedTab = position;
                if (dtList.size() >= position) {
                    NewCircleBean.DtListBean dtListBean = dtList.get(position);
                    if (dtListBean != null) {
                        boolean showPost = false;
                        List<NewCircleBean.DtListBean.PowerListBean> powerList = dtListBean.getPowerList();
                        if (powerList != null) {
                            for (NewCircleBean.DtListBean.PowerListBean powerListBean : powerList) {
                                // CT002 is the power id this class treats as permission to post,
                                // here, in gotoPostPage and in setupFragments.
                                if (TextUtils.equals(powerListBean.getId(), "CT002")) {
                                    showPost = true;
                                }
                            }

                            // Say postThemeIds starts as [5] from a first tab with theme 5.
                            // Selecting tab 2 with theme 9 adds it, giving [5, 9]. Tab 3 with
                            // theme 11 then replaces index 1, giving [5, 11], and going back to
                            // tab 0 removes index 1, giving [5]. From an empty start, tab 2 gives
                            // [9]. Tabs without CT002 leave the list unchanged.
                            if (showPost) {
                                if (postThemeIds.size() > 1) {
                                    if (position == 0) {
                                        postThemeIds.remove(1);
                                    } else {
                                        postThemeIds.set(1, dtListBean.getThemeId());
                                    }
                                } else if (postThemeIds.size() != 1 || postThemeIds.get(0) != dtListBean.getThemeId()) {
                                    postThemeIds.add(dtListBean.getThemeId());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        viewPager.setCurrentItem(selectedTab);

        Map<String, String> map = new HashMap<>();
        setTimeState("duration_circle", map);
    }

    void clickAddCircle() {
        // Guests go to login with circleId. Logged-in users start the join flow, and
        // UserInfoDialog calls back onPair because this activity is its PairMessageCallback.
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin(circleId);
            return;
        }
        // The join attempt is tracked whether or not the dialog is completed.
        EventTracker.trackCommunityAttend(circleName, String.valueOf(circleId), true);
        userInfoDialog = new UserInfoDialog(this, circleId, this);
        userInfoDialog.show();
    }

    void gotoPostPage() {
        // The checks run in order: login, then membership, then the CT002 power of the selected
        // tab.
        if (!UserSession.isLogin()) {
            ToastUtil.showToast(mContext, R.string.str_unlogin);
            RouterUtils.getInstance().launchLogin(circleId);
        } else if (!isMember) {
            ToastUtil.showToast(mContext, R.string.please_join_circle_first);
        } else {
            boolean hasPower = false;
            // The bounds check covers a reply with fewer tabs than selectedTab.
            if (dtList != null && dtList.size() > selectedTab) {
                NewCircleBean.DtListBean dtListBean = dtList.get(selectedTab);
                if (dtListBean != null) {
                    List<NewCircleBean.DtListBean.PowerListBean> powerList = dtListBean.getPowerList();
                    if (powerList != null) {
                        for (NewCircleBean.DtListBean.PowerListBean powerListBean : powerList) {
                            if (TextUtils.equals(powerListBean.getId(), "CT002")) {
                                hasPower = true;
                            }
                        }
                    }
                }
            }
            if (hasPower) {
                // Both flags are raised so that the next detail reply after posting rebinds the
                // header and runs setupFragments again.
                needTopRefresh = true;
                needBottomRefresh = true;
                PostEditBean postEditBean = new PostEditBean();
                CircleBean circleBean = new CircleBean();
                // Only the selected tab's theme goes in as the category. The publish screen also
                // receives postThemeIds separately.
                if (dtList != null && dtList.size() > selectedTab) {
                    NewCircleBean.DtListBean dtListBean = dtList.get(selectedTab);
                    CircleBean.CategoryListBean categoryListBean = new CircleBean.CategoryListBean();
                    categoryListBean.setCategory_id(dtListBean.getThemeId());
                    categoryListBean.setCategory_name(dtListBean.getDtname());
                    categoryListBean.setView_mode(dtListBean.getStyleId());
                    List<CircleBean.CategoryListBean> list = new ArrayList<>();
                    list.add(categoryListBean);
                    circleBean.setCategory_list(list);
                }
                circleBean.setCircle_id(circleId);
                // this.circleBean is the detail reply. The unqualified circleBean in this block is
                // the local CircleBean being built.
                circleBean.setCircle_logo(this.circleBean.getCircleLogo());
                circleBean.setCircle_name(this.circleBean.getCircleName());
                postEditBean.setCircle_info(circleBean);
                // With no stored phone, the server is asked for it and the answer lands in
                // onUpdateSuccess.
                if (!TextUtils.isEmpty(UserSession.getUserPhone())) {
                    RouterUtils.getInstance().launchPublishUI(String.valueOf(circleId), postThemeIds, postEditBean, null, null, null, null, PublishTab.circle);
                } else {
                    showDialog();
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", UserSession.getUserId());
                    mPresenter.updateCircle(map);
                }
            } else {
                // Without CT002 on the selected tab, the dialog receives powerDtList, which holds
                // the tabs that do carry it.
                CircleBean circleBean = new CircleBean();
                circleBean.setCircle_id(circleId);
                circleBean.setCircle_name(this.circleBean.getCircleName());
                circleBean.setCircle_logo(this.circleBean.getCircleLogo());
                NoPublishPowerDialog dialog = new NoPublishPowerDialog(this, powerDtList, circleBean);
                dialog.show();
            }
        }
    }

    void clickGroup() {
        // The checks run in order: membership, then the list still loading (null), then no rooms.
        if (!isMember) {
            ToastUtil.showToast(mContext, "请先加入圈子");
        } else if (groupRooms == null) {
            ToastUtil.showToast(mContext, "正在获取群聊列表，请稍候....");
        } else if (groupRooms.size() == 0) {
            ToastUtil.showToast(mContext, "暂无群聊");
        } else {
            // A single room is entered directly when the user already belongs to it (isIsLeager);
            // otherwise onNotice handles it first. Several rooms go to GroupRoomDialog, which gets
            // this activity as its NoticeCallback.
            if (groupRooms.size() == 1) {
                GroupRoonBean roonBean = groupRooms.get(0);
                if (roonBean.isIsLeager()) {
                    ToastUtil.showToast(this, "正在进入群聊...");
                    NimSessionHelper.loginForCircle(mContext, roonBean.getGroupId(), circleId, circleBean.isCircleUser());
                } else {
                    onNotice(roonBean.getGroupId());
                }
            } else {
                groupRoomDialog = new GroupRoomDialog(this, groupRooms, this, circleId, circleBean.isCircleUser());
                groupRoomDialog.show();
            }
        }
    }

    @Override
    public void onNotice(String groupId) {
        // Stored because onQuitSuccess needs it. The request carries groupId and the leaguer id
        // from the detail. On success, the user enters that chat and the room is marked with
        // setIsLeager(true).
        this.groupId = groupId;
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", this.groupId);
        map.put("leaguerId", circleBean.getLeaguerId());
        mPresenter.quitCircle(map);
        showDialog();
    }


    void clickBack() {
        finish();
    }

    void gotoSearch() {
        RouterUtils.getInstance().gotoNewSearchMain("circle", circleId);
    }

    void gotoManagerPage() {
        // toCircleManagerBean returns null when no detail has arrived yet.
        RouterUtils.getInstance().gotoCircleManagerMain(toCircleManagerBean(circleBean));
    }

    void gotoUserList() {
        // Does nothing until a detail reply has set circleBean.
        if (circleBean != null) {
            RouterUtils.getInstance().launchNimUserList(circleBean.getId());
        }
    }

    void gotoShare() {
        // Login is checked first, then membership. launchLogin here carries no circleId, unlike in
        // clickAddCircle.
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (isMember) {
            ShareDispatcher.shareCircle(circleBean);
        } else {
            ToastUtil.showToast(this, "请先加入圈子");
        }
    }

    @Override
    public void onResult(String message) {
        // Sends the same request as requestJoinCircle plus the applicant's message. The reply
        // arrives in onApplySuccess or showApplyError.
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("message", message);
        map.put("leaguerNick", leaguerNick);
        map.put("leaguerImage", leaguerImage);
        mPresenter.applyToCircle(map);
        showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择图片返回的数据
        if (RESULT_OK == resultCode) {
            // Only the photo request is handled. The first picked path goes to the open
            // UserInfoDialog, and further paths are not used.
            if (requestCode == Contacts.REQUEST_CODE_PHOTO) {
                if (data == null) {
                    return;
                }
                ArrayList<String> imagePaths = (ArrayList<String>) ImagePicker.obtainPathResult(data);
                if (Utils.getListSize(imagePaths) > 0) {
                    if (userInfoDialog != null) {
                        userInfoDialog.sendUpdate(imagePaths.get(0));
                    }
                }
            }
        }
    }

    @Override
    public void getData() {
        // Detail and modules are requested separately, and their replies update the screen through
        // separate callbacks.
        super.getData();
        requestCircleDetail();
        requestModules();
    }


    private void requestModules() {
        // Uses the same keys as the detail request: the circle id and the URI's group id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("groupId", intentGroupId);
        mPresenter.fetchNewCircleModules(map);
    }

    @Override
    public void showNewCircle(NewCircleBean newCircleBean) {
        // A null reply returns before showCompleted, leaving the screen as it was.
        if (null == newCircleBean) {
            return;
        }
        showCompleted();
        this.circleBean = newCircleBean;
        String chooseRole = circleBean.getChooseRole();
        // A member (status 1) who is not a circle user and has chooseRole "0" starts a role check.
        // showSpecialRoleMembers looks for a role of type "2", and if none exists,
        // showSpecialRoles may open role selection.
        if (circleBean.getStatus() == 1 && !circleBean.isCircleUser() && TextUtils.equals(chooseRole, "0")) {
            HashMap<String, Object> hash = new HashMap<>();
            hash.put("leaguerId", circleBean.getLeaguerId());
            mPresenter.fetchSpecialRoleMembers(hash);
        }
        // Adopts the server's id, so later requests use it even when the screen was opened by URI.
        circleId = newCircleBean.getId();
        // Each flag is cleared by the method it gates. A reply with both flags down only stores
        // circleBean and circleId.
        if (needTopRefresh) {
            bindCircleInfo();
        }
        if (needBottomRefresh) {
            setupFragments(newCircleBean);
        }
    }

    private void requestCircleDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("groupId", intentGroupId);
        mPresenter.fetchNewCircle(map);
    }

    @Override
    public void showDetailError(String errorStr) {
        showError();
    }

    private void showPostNowButton() {
        // The button slides in from 120 dp to the right of its place over one second. It becomes
        // visible when the animation starts.
        float offset = ScreenTools.dip2px(this, 120);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvPostNow, View.TRANSLATION_X, offset, 0).setDuration(1000);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (null != tvPostNow) {
                    tvPostNow.setVisibility(View.VISIBLE);
                }
            }
        });
        objectAnimator.start();
        // Set at once rather than at the end, so another upload event during the slide does not
        // start a second one.
        postNowShown = true;
    }

    private void hidePostNowButton() {
        float offset = ScreenTools.dip2px(this, 120);
        // Reverse slide. The button turns invisible only when the slide ends, so it stays on
        // screen while moving out.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvPostNow, View.TRANSLATION_X, 0, offset).setDuration(1000);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (null != tvPostNow) {
                    tvPostNow.setVisibility(View.INVISIBLE);
                }
            }
        });
        objectAnimator.start();
        postNowShown = false;
    }

    private void bindCircleInfo() {
        // Cleared first, so a later reply rebinds the header only if something raises the flag
        // again.
        needTopRefresh = false;
        // Every header bind also saves a visit record for this circle.
        saveMainCircleRecord();
        GlideImageLoader2.loadRoundedImageDefault(mContext, ivLogo, circleBean.getCircleLogo(), 2);
        tvCircleName.setText(circleBean.getCircleName());
        circleName = circleBean.getCircleName();
        String circleAbstract = circleBean.getCircleAbstract();
        if (TextUtils.isEmpty(circleAbstract)) {
            tvCircleDesc.setText("圈子简介:暂无简介");
        } else {
            tvCircleDesc.setText("圈子简介:" + circleAbstract);
        }

        setupNoticeMarquee(circleBean.getThreadDetailDtoVoList(), circleBean.getNotice());

        tvNumber.setText(circleBean.getNumber() + "圈友已加入 >");

        // colorCode must be in a form Color.parseColor accepts, such as #RRGGBB, or parseColor
        // throws. An empty value falls back to main_color.
        String colorCode = circleBean.getColorCode();
        if (!TextUtils.isEmpty(colorCode)) {
            rlRoot.setBackgroundColor(Color.parseColor(colorCode));
        } else {
            rlRoot.setBackgroundColor(getResources().getColor(R.color.main_color));
        }
        // For circle id 21754, a fixed color replaces the one set above.
        if (circleBean.getId() == 21754) {
            rlRoot.setBackgroundColor(Color.parseColor("#ff8059"));
        }
        joinType = circleBean.getJoinType();
        // updateJoinButton below sets the button's visibility again from status, so its setting is
        // the one that stays.
        if (joinType == 2) {
            tvAddCircle.setVisibility(View.INVISIBLE);
        } else {
            tvAddCircle.setVisibility(View.VISIBLE);
        }
        tvTopTitle.setText(circleBean.getCircleName());

        updateJoinButton();
    }

    private void saveMainCircleRecord() {
        // Any failure here is caught and printed, so a failed save does not stop the header from
        // binding. MainCircleRecordEB is posted only after the save returns.
        try {
            MainCircleRecordBean bean = new MainCircleRecordBean();
            bean.setUserId(UserSession.getUserId());
            bean.setCircleId(circleBean.getId());
            bean.setImageUrl(circleBean.getCircleLogo());
            bean.setMemberCount(circleBean.getNumber());
            bean.setCircleName(circleBean.getCircleName());
            bean.setRecordTime(System.currentTimeMillis());
            DaoProvider.getInstance().getMainCircleRecordDao().save(bean);
            EventBus.getDefault().post(new MainCircleRecordEB());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateJoinButton() {
        if (null == circleBean) {
            return;
        }
        // Status 1 means member. Statuses -1 and 4 show an enabled join button, 0 shows a disabled
        // review button, and any other value, 1 included, leaves the button hidden.
        int status = circleBean.getStatus();
        if (status == 1) {
            isMember = true;
        } else {
            isMember = false;
        }
        tvAddCircle.setVisibility(View.INVISIBLE);
        switch (status) {
            case -1:
                tvAddCircle.setText("加入圈子");
                tvAddCircle.setVisibility(View.VISIBLE);
                tvAddCircle.setEnabled(true);
                tvAddCircle.setBackgroundResource(R.drawable.bg_button_add_circle_status);
                break;
            case 4:
                tvAddCircle.setText("加入圈子");
                tvAddCircle.setVisibility(View.VISIBLE);
                tvAddCircle.setEnabled(true);
                tvAddCircle.setBackgroundResource(R.drawable.bg_button_add_circle_status);
                break;
            case 0: // 审核中
                tvAddCircle.setText("审核中");
                tvAddCircle.setVisibility(View.VISIBLE);
                tvAddCircle.setEnabled(false);
                tvAddCircle.setBackgroundResource(R.drawable.bg_button_not_enable);
                break;
        }
        // The chat entry shows only when there is a group chat and the user is a member. The
        // publish entry needs membership alone.
        boolean hasGroupRoom = circleBean.isGroupBoolean();
        if (hasGroupRoom) {
            rlChat.setVisibility(View.VISIBLE);
        } else {
            rlChat.setVisibility(View.INVISIBLE);
        }

        if (!isMember) {
            rlChat.setVisibility(View.INVISIBLE);
            rlPublish.setVisibility(View.INVISIBLE);
        } else {
            rlPublish.setVisibility(View.VISIBLE);
        }

        if (hasGroupRoom) {// 如果有群聊，就刷一遍
            // The room list is fetched whenever the circle has a group chat, for members and
            // non-members alike.
            Map<String, Object> map = new HashMap<>();
            map.put("id", circleId);
            mPresenter.fetchGroupRoomList(map);
        }
    }

    @Override
    public void showModulesError(String err) {
        ToastUtil.showToast(this, err);
        ivMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNewCircleModules(List<NewCircleModuleBean> list) {
        ivMore.setVisibility(View.VISIBLE);
        if (null == list) {
            return;
        }
        List<CircleSectionItem> items = new ArrayList<>();
        for (NewCircleModuleBean moduleBean : list) {
            // A module of type "1" sets topicModuleId even when it has no items and is left out of
            // the list.
            if (TextUtils.equals(moduleBean.getModuleType(), "1")) {
                topicModuleId = moduleBean.getModuleId();
            }
            List<NewCircleModuleBean.CircleReturnInforListBean> circleReturnInforList = moduleBean.getCircleReturnInforList();
            // Modules without items are dropped. moduleType is parsed to an int for
            // CircleSectionItem, so a non-numeric value throws NumberFormatException.
            if (circleReturnInforList != null && circleReturnInforList.size() > 0) {
                CircleSectionItem item = new CircleSectionItem(Integer.parseInt(moduleBean.getModuleType()), moduleBean);
                items.add(item);
            }
        }
        if (null == moduleAdapter) {
            moduleAdapter = new CircleSectionAdapter(items);
            rvNewCircle.setAdapter(moduleAdapter);
        } else {
            moduleAdapter.setNewData(items);
        }
    }

    @Override
    public void showApplyError(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showUpdateError(String msg) {

    }

    /**
     * Answer to updateCircle. An empty phone offers binding. Otherwise the number is stored and
     * gotoPostPage runs again, now taking the publish path.
     */
    @Override
    public void onUpdateSuccess(BaseResponse result) {
        dismissDialog();
        // getResult is cast to String, so a result of another type throws ClassCastException.
        String phone = (String) result.getResult();
        if (TextUtils.isEmpty(phone)) {
            PositiveNegativeDialog positiveNegativeDialog = new PositiveNegativeDialog(mContext, R.style.dialog, "发帖必须绑定手机号,确定继续吗?\n", (dialog, confirm) -> {
                if (confirm) {
                    RouterUtils.getInstance().launchBindPhone();
                }
                dialog.dismiss();
            });
            positiveNegativeDialog.setTitle("发帖").show();
        } else {
            UserSession.saveUserPhone(phone);
            gotoPostPage();
        }
    }

    @Override
    public void onUpdateFailed(BaseResponse result) {
        dismissDialog();
        ToastUtil.showToast(mContext, result.getStatus().getStatusReason());
    }

    @Override
    public void showRoomList(List<GroupRoonBean> contentBeans) {
        // Replaces the list that clickGroup reads. A null value here reads as still loading there.
        groupRooms = contentBeans;
    }

    @Override
    public void showRoomListError(String err) {

    }

    @Override
    public void showRoomsByGroupError(String err) {

    }

    @Override
    public void showRoomsByGroup(List<GroupRoonBean> contentBeans) {
        groupRooms = contentBeans;
        if (Utils.checkListNotNull(groupRooms)) {
            if (groupRoomDialog == null || rlChat == null) {
                return;
            }
            groupRoomDialog.showRooms(groupRooms, rlChat);
            rlChat.setVisibility(View.VISIBLE);
        } else {
            if (groupRoomDialog == null || rlChat == null) {
                return;
            }
            groupRoomDialog.dismiss();
            rlChat.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPair(String leagueNick, String leagueImage) {
        if (userInfoDialog != null) {
            userInfoDialog.dismiss();
        }
        // The nick and image are stored before branching because requestJoinCircle and onResult
        // both send them. Any other joinType value only stores them.
        leaguerNick = leagueNick;
        leaguerImage = leagueImage;
        switch (joinType) {
            case 0:
            case 1:
                requestJoinCircle();
                break;
            case 2:
                ToastUtil.showToast(mContext, "该圈子不允许任何人加入");
                break;
            case 4:
                addCircleDialog = new AddCircleDialog(this, this);
                addCircleDialog.show();
                break;
        }
    }

    private void requestJoinCircle() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("leaguerNick", leaguerNick);
        map.put("leaguerImage", leaguerImage);
        mPresenter.applyToCircle(map);
        showDialog();
    }

    @Override
    public void onApplySuccess() {
        dismissDialog();
        if (null != addCircleDialog) {
            addCircleDialog.dismiss();
        }
        // Each joinType updates the button differently. 0 refreshes the header and fades the
        // button out. 1 and 4 show the disabled review state with a toast. 2 only fades the button
        // out.
        switch (joinType) {
            case 0:
                tvAddCircle.setEnabled(true);
                needTopRefresh = true;
                requestCircleDetail();
                hideAddCircleButton();
                EventBus.getDefault().post(new OnAddCircleSuccessEvent());
                break;
            case 1:
                tvAddCircle.setText("审核中");
                tvAddCircle.setEnabled(false);
                tvAddCircle.setBackgroundResource(R.drawable.bg_button_not_enable);

                ToastUtil.showToast(mContext, "请等待审核通过");
                EventBus.getDefault().post(new OnAddCircleSuccessEvent());
                break;
            case 2:
                tvAddCircle.setEnabled(true);
                hideAddCircleButton();
                break;
            case 4:
                tvAddCircle.setText("审核中");
                tvAddCircle.setEnabled(false);

                ToastUtil.showToast(mContext, "请等待审核通过");
                tvAddCircle.setBackgroundResource(R.drawable.bg_button_not_enable);
                EventBus.getDefault().post(new OnAddCircleSuccessEvent());
                break;
        }

        // Every case ends here, so the tabs are rebuilt, or their powers refreshed, to match the
        // new membership.
        needBottomRefresh = true;
        requestCircleDetail();
    }

    private void hideAddCircleButton() {
        // Fades alpha from 1 to 0 over half a second, then makes the button invisible.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvAddCircle, View.ALPHA, 1f, 0f).setDuration(500);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (tvAddCircle != null) {
                    tvAddCircle.setVisibility(View.INVISIBLE);
                }
            }
        });
        objectAnimator.start();
    }

    @Override
    public void onQuitSuccess() {
        dismissDialog();
        // groupRooms is non-null here, because clickGroup calls onNotice, or builds the dialog
        // that gets this callback, only once the list is non-empty. Only the first room with the
        // matching id is marked, and the dialog is given the updated list.
        NimSessionHelper.loginForCircle(mContext, groupId, circleId, circleBean.isCircleUser());
        for (GroupRoonBean roonBean : groupRooms) {
            if (TextUtils.equals(roonBean.getGroupId(), groupId)) {
                roonBean.setIsLeager(true);
                if (groupRoomDialog != null) {
                    groupRoomDialog.setRooms(groupRooms);
                }
                break;
            }
        }
    }

    @Override
    public void showQuitError(String err) {
        dismissDialog();
        ToastUtil.showToast(this, err);
    }

    private CircleManagerBean toCircleManagerBean(NewCircleBean bean) {
        if (null == bean) {
            return null;
        }
        // Copies the detail into the manager page's bean. getUsers and getPowers are iterated
        // without checks, so both must be non-null. A null dtList gives an empty list.
        CircleManagerBean circleManagerBean = new CircleManagerBean();
        circleManagerBean.setImgUrl(bean.getCircleLogo());
        circleManagerBean.setTopicModuleId(topicModuleId);
        circleManagerBean.setCircleName(bean.getCircleName());
        circleManagerBean.setCircleId(bean.getId());
        circleManagerBean.setNotice(bean.getNotice());
        circleManagerBean.setCircleAbstract(bean.getCircleAbstract());
        circleManagerBean.setAllowPush(bean.getAllowPush());
        circleManagerBean.setNumber(bean.getNumber());
        circleManagerBean.setJoinType(String.valueOf(bean.getJoinType()));
        circleManagerBean.setCircleUser(bean.isCircleUser());
        circleManagerBean.setLeaguerName(bean.getLeaguerName());
        circleManagerBean.setLeaguerNameUrl(bean.getLeaguerNameUrl());
        circleManagerBean.setLeaguerId(bean.getLeaguerId());
        circleManagerBean.setStatus(bean.getStatus());

        List<CircleBaseBean.UsersBean> circleUserBeans = new ArrayList<>();
        for (NewCircleBean.UsersBean userBean : bean.getUsers()) {
            CircleBaseBean.UsersBean targetUser = new CircleBaseBean.UsersBean();
            targetUser.setUserId(userBean.getUserId());
            targetUser.setUserImg(userBean.getUserImg());
            circleUserBeans.add(targetUser);
        }
        circleManagerBean.setUsers(circleUserBeans);

        List<NewCircleBean.PowersBean> powersBeanList = bean.getPowers();
        List<CircleBaseBean.PowersBean> powers = new ArrayList<>();
        for (NewCircleBean.PowersBean targetPowerBean : powersBeanList) {
            CircleBaseBean.PowersBean powersBean = new CircleBaseBean.PowersBean();
            powersBean.setId(targetPowerBean.getId());
            powersBean.setCerateDate(targetPowerBean.getCerateDate());
            powersBean.setUpdateDate(targetPowerBean.getUpdateDate());
            powersBean.setPowerBelong(targetPowerBean.getPowerBelong());
            powersBean.setUid(targetPowerBean.getUid());
            powersBean.setPowerName(targetPowerBean.getPowerName());
            powersBean.setPowerUrl(targetPowerBean.getPowerUrl());
            powersBean.setPowerStatus(targetPowerBean.getPowerStatus());
            powers.add(powersBean);
        }
        circleManagerBean.setPowersBeanList(powers);

        List<CircleManagerBean.ListDtBean> dtBeans = new ArrayList<>();
        List<NewCircleBean.DtListBean> dtListBeans = bean.getDtList();
        if (dtListBeans != null && dtListBeans.size() > 0) {
            for (NewCircleBean.DtListBean dtListBean : dtListBeans) {
                CircleManagerBean.ListDtBean originDtBean = new CircleManagerBean.ListDtBean();
                originDtBean.setDtName(dtListBean.getDtname());
                originDtBean.setStyleId(dtListBean.getStyleId());
                originDtBean.setThemeId(dtListBean.getThemeId());
                dtBeans.add(originDtBean);
            }
        }
        circleManagerBean.setListDtBeans(dtBeans);

        // These three values come from the circleBean field rather than the parameter.
        // gotoManagerPage passes that field, so both refer to the same object.
        circleManagerBean.setAuthorizeStatus(circleBean.getAuthorizeStatus());
        circleManagerBean.setAuthorizeId(circleBean.getAuthorizeId());
        circleManagerBean.setPrivateCircle(circleBean.getPrivateCircle());
        return circleManagerBean;
    }

    @Override
    public void showSpecialRoleError(String err) {

    }

    @Override
    public void showSpecialRoles(BaseResponse<List<SpecialRoleBean>> result) {
        // A null or empty role list means there is nothing to choose, so no screen opens.
        if (result.getResult() == null || result.getResult().isEmpty()) {
            return;
        }
        RouterUtils.getInstance().gotoSelectRoleActivity(circleBean.getLeaguerId(), circleBean.getId(), false);
    }

    @Override
    public void showSpecialRoleMembers(BaseResponse<List<SpecialRoleBean>> result) {
        List<SpecialRoleBean> roles = result.getResult();
        // Looks for any role of type "2" and stops at the first one. The role list is requested
        // only when none exists and circleId is non-zero, and its reply goes to showSpecialRoles.
        boolean hasOwner = false;
        if (roles != null) {
            for (SpecialRoleBean specialRoleBean : roles) {
                if ("2".equals(specialRoleBean.getRoleType())) {
                    hasOwner = true;
                    break;
                }
            }
        }

        if (!hasOwner && circleId != 0) {
            HashMap<String, Object> hash = new HashMap<>();
            hash.put("id", circleId);
            mPresenter.fetchSpecialRoles(hash);
        }
    }

    //-------------------------------------------------------------------
    //-----------------eventbus--------------
    //-------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole life and unregistered in onDestroy, so a destroyed
        // activity receives no events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnChangeCircleTopInfoEvent event) {
        // Raises only the top flag. The reply leaves the tabs alone unless the bottom flag is
        // already up.
        this.needTopRefresh = true;
        requestCircleDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnChangeCircleBottomInfoEvent event) {
        // Raises only the bottom flag, so the reply redoes the tabs while leaving the header as it
        // is, unless the top flag is already up.
        this.needBottomRefresh = true;
        requestCircleDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnUpdateCircleMainModuleEvent event) {
        // Modules change independently of the detail, so only the module request is sent again.
        requestModules();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteCircleEB event) {
        // Closes only when the deleted circle is the one on screen.
        int deleteId = event.getCircleId();
        if (circleId == deleteId) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUpload event) {
        // circleId is compared as a string because the event carries it as one.
        if (TextUtils.equals(event.circleId, String.valueOf(circleId))) {
            if (!postNowShown) {
                showPostNowButton();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo event) {
        // statusCode "0" means success. The button hides, then the pager moves to the first CT002
        // tab whose theme id appears as a whole number in the post's theme string.
        if (TextUtils.equals(event.postEditInfo.circleId, String.valueOf(circleId))) {//发布到当前圈子
            String statusCode = event.statusCode;
            if (TextUtils.equals("0", statusCode)) {
                hidePostNowButton();
                ToastUtil.showToast(mContext, "发布成功");
                String postThemeId = event.postEditInfo.categoryIds;
                for (int i = 0; i < powerDtList.size(); i++) {
                    int themeId = powerDtList.get(i).getThemeId();
                    // Splitting on runs of non-digits turns "12,34" into "12" and "34". A leading
                    // non-digit adds an empty first piece that never matches. categoryIds must be
                    // non-null, and the return stops at the first match.
                    for (String id : postThemeId.split("\\D+")) {
                        if (TextUtils.equals(id, String.valueOf(themeId))) {
                            viewPager.setCurrentItem(i);
                            return;
                        }
                    }
                }
            } else {
                // Code "4" keeps the button. Code "5" and every other non-zero code hide it.
                if (TextUtils.equals("5", statusCode)) {
                    hidePostNowButton();
                }
                if (!TextUtils.equals("5", statusCode) && !TextUtils.equals("4", statusCode)) {
                    hidePostNowButton();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateCircleGroupListEB event) {
        // Fetches the rooms again; the reply in showRoomsByGroup updates the room picker when it
        // exists.
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        mPresenter.fetchRoomsByGroup(map);
    }

    //-------------------------------------------------------------------
    //-----------------fragment--------------
    //-------------------------------------------------------------------

    private void setupNoticeMarquee(List<NewCircleBean.ThreadDetailDtoVoListBean> topNotices,
                                    String normalNotice) {
        // Cleared here so that noticeTargets stays index-aligned with the fresh views.
        noticeTargets.clear();
        List<View> views = new ArrayList<>();
        if (topNotices != null) {
            int size = topNotices.size();
            // Each pinned notice becomes a marquee view whose target is its url.
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.view_notice_marquee, null);
                TextView title = view.findViewById(R.id.tv_notice_marquee_title);
                TextView desc = view.findViewById(R.id.tv_notice_marquee_desc);
                NewCircleBean.ThreadDetailDtoVoListBean noticeBean = topNotices.get(i);
                title.setText("置顶");
                desc.setText(noticeBean.getTitle());
                noticeTargets.add(noticeBean.getUrl());
                views.add(view);
            }
        }
        // A plain notice adds one view at the end, targeted by the "notice" marker.
        if (!TextUtils.isEmpty(normalNotice)) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_notice_marquee_simple, null);
            TextView title = view.findViewById(R.id.tv_notice_marquee_title);
            TextView desc = view.findViewById(R.id.tv_notice_marquee_desc);
            title.setText("公告");
            if(TextUtils.isEmpty(normalNotice)){
                desc.setText("暂无公告");
            }else{
                desc.setText(normalNotice);
            }
            noticeTargets.add("notice");
            views.add(view);
        }
        upMarqueeView.setViews(views);
        if (views.size() == 0 || views.size() == 1) {//公告为空或只有一条公告，显示固定公告textview
            // With 0 or 1 views, the static row replaces the marquee. It shows the plain notice
            // text, or the no-notice text, even when the single view is a pinned notice.
            upMarqueeView.setVisibility(View.GONE);
            rlSingleNotice.setVisibility(View.VISIBLE);
            TextView title = rlSingleNotice.findViewById(R.id.tv_notice_marquee_title);
            TextView desc = rlSingleNotice.findViewById(R.id.tv_notice_marquee_desc);
            title.setText("公告");
            if(TextUtils.isEmpty(normalNotice)){
                desc.setText("暂无公告");
            }else{
                desc.setText(normalNotice);
            }
            rlSingleNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Circle users open the notice page with "0", and others with "-1".
                    if (circleBean.isCircleUser()) {
                        RouterUtils.getInstance().circleNotice(circleId, "0");
                    } else {
                        RouterUtils.getInstance().circleNotice(circleId, "-1");
                    }
                }
            });
        }
        upMarqueeView.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes noticeTargets, which follows the same order as the views set
                // above.
                String target = noticeTargets.get(position);
                if (TextUtils.equals(target, "notice")) {
                    if (circleBean.isCircleUser()) {
                        RouterUtils.getInstance().circleNotice(circleId, "0");
                    } else {
                        RouterUtils.getInstance().circleNotice(circleId, "-1");
                    }
                } else {
                    RouterUtils.getInstance().intentPage(target);
                }
            }
        });
    }

    private void setupFragments(NewCircleBean circleBean) {
        // Cleared first, so only a raised flag lets a later detail reply back in.
        needBottomRefresh = false;
        List<NewCircleBean.DtListBean> dtListBeans = circleBean.getDtList();
        int originSize = fragments.size();
        // An unchanged tab count keeps the fragments and only updates power lists. With 3 tabs
        // before and 3 in the reply, powers are refreshed; with 4 in the reply, everything is
        // rebuilt. A null list never matches, so it always rebuilds, here with no tabs.
        if (dtListBeans != null && dtListBeans.size() == originSize) {
            refreshPowerLists(dtListBeans);
            return;
        }
        fragments.clear();
        powerDtList.clear();
        tabTitles.clear();
        // The adapter is created on the first rebuild, with the shared lists. Later rebuilds hand
        // the lists over again through setData below.
        if (pagerAdapter == null) {
            pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        postThemeIds.clear();
        dtList.clear();
        if (dtListBeans != null && dtListBeans.size() > 0) {
            for (int i = 0; i < dtListBeans.size(); i++) {
                NewCircleBean.DtListBean dtListBean = dtListBeans.get(i);
                dtList.add(dtListBean);
                Bundle bundle;
                GfanBaseFragment baseFragment;
                // Style TC08 gets an image wall with category and circle. TC11 gets a topic
                // fragment with the circle only. Any other style gets a general list with
                // category, circle, style and circle name.
                if (TextUtils.equals(dtListBean.getStyleId(), "TC08")) {
                    baseFragment = new ImageWallFragment();
                    bundle = new Bundle();
                    bundle.putInt("category", dtListBean.getThemeId());
                    bundle.putInt("circle", circleId);
                    baseFragment.setArguments(bundle);
                } else if (TextUtils.equals(dtListBean.getStyleId(), "TC11")) {
                    baseFragment = new CircleStyleTopicFragment();
                    bundle = new Bundle();
                    bundle.putInt("circle", circleId);
                    baseFragment.setArguments(bundle);
                } else {
                    baseFragment = new GeneralFragment();
                    bundle = new Bundle();
                    bundle.putInt("category", dtListBean.getThemeId());
                    bundle.putInt("circle", circleId);
                    bundle.putString("type", dtListBean.getStyleId());
                    bundle.putString("circleName", circleBean.getCircleName());
                    baseFragment.setArguments(bundle);
                }
                fragments.add(baseFragment);
                tabTitles.add(dtListBean.getDtname());
                List<NewCircleBean.DtListBean.PowerListBean> powerList = dtListBean.getPowerList();
                // A tab is added once for each CT002 entry in its power list.
                if (powerList != null && powerList.size() > 0) {
                    for (NewCircleBean.DtListBean.PowerListBean powerListBean : powerList) {
                        if (TextUtils.equals("CT002", powerListBean.getId())) {
                            powerDtList.add(dtListBean);
                        }
                    }
                }
                // Only the first tab seeds postThemeIds. The tab listener changes it on later
                // selections.
                if (i == 0) {
                    List<NewCircleBean.DtListBean.PowerListBean> firstPowerList = dtListBean.getPowerList();
                    if (firstPowerList != null && firstPowerList.size() > 0) {
                        for (NewCircleBean.DtListBean.PowerListBean powerListBean : firstPowerList) {
                            if (TextUtils.equals("CT002", powerListBean.getId())) {
                                postThemeIds.add(dtListBean.getThemeId());
                            }
                        }
                    }
                }
            }
        }
        if (null == pagerAdapter) {
            pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        } else {
            pagerAdapter.setData(fragments, tabTitles);
        }
    }

    private void refreshPowerLists(List<NewCircleBean.DtListBean> dtListBeans) {
        // powerDtList is updated only when its size equals the reply's tab count. Matching is by
        // theme id, so each stored entry takes the power list of every reply entry that shares its
        // theme.
        if(dtListBeans.size() == powerDtList.size()){
            for (NewCircleBean.DtListBean dtListBean : powerDtList) {
                for(NewCircleBean.DtListBean updateBean: dtListBeans){
                    if(updateBean.getThemeId() == dtListBean.getThemeId()){
                        dtListBean.setPowerList(updateBean.getPowerList());
                    }
                }
            }
        }
        // dtList holds the same objects as powerDtList, so this pass also updates those entries.
        // For example, a stored tab with theme 9 takes the new power list of the reply's theme 9
        // entry, which gotoPostPage and the tab listener read next.
        if(dtListBeans.size() == dtList.size()){
            for (NewCircleBean.DtListBean data : dtList) {
                for(NewCircleBean.DtListBean updateBean: dtListBeans){
                    if(updateBean.getThemeId() == data.getThemeId()){
                        data.setPowerList(updateBean.getPowerList());
                    }
                }
            }
        }
    }
}
