/*
 * Shows one circle's home screen: a header with cover, name, description, notice, member avatars
 * and topic tags, a block of pinned threads, and a tabbed pager with one fragment per category.
 * initViews takes the circle id from the route extra or a deep link, asks the presenter for cached
 * data, then requests fresh base info and the pinned list. Cached and fresh data both pass through
 * initContent, which sets the join/share button and rebuilds the header and the pages only when
 * mUpdateTop and mUpdateBottom ask for it. EventBus events from other screens set those flags and
 * reload, drive the post-upload progress and failure bars, and control the refresh layout. Button
 * handlers check login and membership, then hand off to RouterUtils, the presenter or the share
 * dialog.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.CircleManagerBean;
import cn.net.vellazo.portal.bean.GroupIdBean;
import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.bean.ShareImageBean;
import cn.net.vellazo.portal.bean.SpecialRoleBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.eventbus.CMMainEB;
import cn.net.vellazo.portal.eventbus.MainCircleRecordEB;
import cn.net.vellazo.portal.eventbus.NoticeEB;
import cn.net.vellazo.portal.eventbus.OnCategoryLoadSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.eventbus.OnCircleMainFragmentLoadMoreFinishEvent;
import cn.net.vellazo.portal.eventbus.OnCircleMainLoadMoreFalseEvent;
import cn.net.vellazo.portal.eventbus.OnCircleTopThreadEvent;
import cn.net.vellazo.portal.eventbus.OnCloseCircleEvent;
import cn.net.vellazo.portal.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.portal.eventbus.OnStartNewCircleMainEvent;
import cn.net.vellazo.portal.eventbus.PostEditUpload;
import cn.net.vellazo.portal.eventbus.PostEditUploadInfo;
import cn.net.vellazo.portal.eventbus.SepcialUpdateEB;
import cn.net.vellazo.portal.eventbus.SpecialUpateBackEB;
import cn.net.vellazo.portal.manager.DialogManager;
import cn.net.vellazo.portal.module.circle.adapter.CircleMainTopicAdapter;
import cn.net.vellazo.portal.module.circle.adapter.CircleMainUserIconAdapter;
import cn.net.vellazo.portal.module.circle.adapter.ToppingAdapter;
import cn.net.vellazo.portal.module.circle.fragment.GeneralFragment;
import cn.net.vellazo.portal.module.circle.fragment.ImageWallFragment;
import cn.net.vellazo.portal.module.circle.fragment.StyleTopicFragment;
import cn.net.vellazo.portal.module.circle.mvp.CircleMainContacts;
import cn.net.vellazo.portal.module.circle.mvp.CircleMainPresenter;
import cn.net.vellazo.portal.module.circle.pop.AddCirclePop;
import cn.net.vellazo.portal.module.circle.pop.OnAddCircleClickListener;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.module.usergv.UserGuideView;
import cn.net.vellazo.portal.module.usergv.UserGuideViewUtil;
import cn.net.vellazo.portal.nim.NimMsgUtils;
import cn.net.vellazo.portal.service.PostUploadSerVice;
import cn.net.vellazo.portal.share.ShareDialog;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.portal.widget.glide.GlideUtils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子主页
 */
@Route(path = "/app/circle_main")
public class CircleMainActivity extends GfanBaseActivity<CircleMainContacts.IView, CircleMainPresenter> implements CircleMainContacts.IView, OnAddCircleClickListener {

    /**
     * Route extra set by ARouter.inject in initViews. A numeric url query parameter in a deep link
     * overrides it. When it stays 0, getBaseInfoSuccess takes the id from the response, and
     * OnStartNewCircleMainEvent can replace it while the screen is open.
     */
    @Autowired
    int circleId;

    @BindView(R.id.circle_main_app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.circle_main_rv_person)
    RecyclerView rvUser;
    @BindView(R.id.circle_main_icon)
    ImageView ivIcon;
    @BindView(R.id.circle_circle_main_back_iv)
    ImageView mIvTopBack;//顶部的背景
    @BindView(R.id.view_top)
    View mTopView;
    @BindView(R.id.circle_main_top_tv_name)
    TextView tvName;
    @BindView(R.id.circle_main_top_tv_desc)
    TextView tvDesc;
    @BindView(R.id.circle_main_tv_placard)
    TextView tvPlacard;
    @BindView(R.id.circle_main_tab)
    XTabLayout tabCircleMain;
    @BindView(R.id.circle_main_view_pager)
    ViewPager viewPagerCircleMain;
    @BindView(R.id.circle_main_tv_add_group)
    TextView tvAddGroup;
    @BindView(R.id.circle_main_tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.circle_main_tag_flow)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_circle_main_title)
    TextView tvTopTitle;
    @BindView(R.id.circle_main_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.circle_main_progress_tv_title)
    TextView tvTitle;
    @BindView(R.id.circle_main_progress_iv_icon)
    ImageView ivProgressIcon;
    @BindView(R.id.circle_main_ll_publish_progress)
    LinearLayout llProgress;
    @BindView(R.id.circle_main_push_failure_title)
    TextView tvPushFailureTitle;
    @BindView(R.id.circle_main_push_icon)
    ImageView ivPushFailureIcon;
    @BindView(R.id.circle_main_ll_publish_failure)
    LinearLayout llPushFailure;
    @BindView(R.id.sl_circle_main)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.view_back_post)
    View postBack;
    @BindView(R.id.circle_main_rl_more)
    RelativeLayout manageBtn;
    @BindView(R.id.chatBtn)
    RelativeLayout chatBtn;
    @BindView(R.id.joinView)
    RelativeLayout joinView;
    @BindView(R.id.tv_circle_main_change_color_notice)
    TextView tvChangeColorNotice;
    @BindView(R.id.ll_main_circle_topping)
    LinearLayout llTopping;
    @BindView(R.id.tv_circle_main_topping)
    TextView tvTopping;
    @BindView(R.id.tv_circle_main_topping_item)
    RecyclerView rvTopping;
    @BindView(R.id.tv_circle_main_topping_look)
    TextView tvLookMoreTop;
    @BindView(R.id.fab)
    RelativeLayout imagePost;
    /**
     * initFragments fills the pages, tab titles and categories together, so index i of mFragments,
     * mTitls and mCategoryList belongs to the same tab and mCurrentPosition indexes all three.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitls = new ArrayList<>();
    /**
     * Theme ids passed to the post screen by gotoPostPage. The list never holds more than two ids:
     * initFragments seeds slot 0 with the first category's theme id when that category carries
     * CT002, and onTabSelected keeps slot 1 in step with the selected tab.
     */
    private ArrayList<Integer> mCategoryIds = new ArrayList<>();
    private List<CircleBaseBean.ListDtBean> mCategoryList = new ArrayList<>();

    private CircleMainUserIconAdapter mIconAdapter;
    /**
     * Latest circle data, from the cache or the server. Several handlers skip their work while it
     * is null.
     */
    private CircleBaseBean mCircleBaseBean;
    private CircleMainTopicAdapter mMainTopicAdapter;
    /**
     * True once initContent counts the user as a member, or after a join with join type "0". Group
     * chat, sharing and posting all check it.
     */
    private boolean mIsAddCircle;
    private AddCirclePop mAddPop;
    private RefreshFragmentPagerAdapter mViewPagerAdapter;
    /**
     * Set when cached data was shown, so a failed fresh response in getBaseInfoSuccess keeps the
     * cached content instead of showing the error view.
     */
    private boolean mHasCache;
    /**
     * Chat team id for the circle. When it is empty or "0", clickGroupChat asks the presenter for
     * one before opening the chat.
     */
    private String mGroupId;
    /**
     * Index of the selected tab. onTabSelected updates it, and initFragments scrolls back to it
     * after pages are rebuilt.
     */
    private int mCurrentPosition = 0;
    /**
     * groupId query parameter from a deep link. It is sent with every base-info request next to
     * circleId and is used for the cache lookup.
     */
    private String groupid;
    /**
     * Set by SepcialUpdateEB so that the next successful base-info load posts SpecialUpateBackEB
     * once; getBaseInfoSuccess then clears it.
     */
    private boolean isSpecialUpdate = false;

    /**
     * Rebuild flags read by initContent, which clears each one after running initTop or
     * initFragments. A section is therefore redrawn only by a load that follows setting its flag.
     * Both start true, so the first data rebuilds everything.
     */
    private boolean mUpdateTop = true;
    private boolean mUpdateBottom = true;

    /**
     * createTime of the last failed upload, kept from PostEditUploadInfo for the retry in
     * clickRePush, which also uses code below.
     */
    private String mPushTimeString;
    /**
     * Title from a status "5" upload event. It is used ahead of the event's own title when
     * labelling the progress and failure bars, and is cleared when an upload succeeds.
     */
    private String mPostTitle;
    private String code;
    /**
     * Pinned threads now on screen, kept so OnDeleteThreadEvent can tell whether a deleted thread
     * is among them.
     */
    private List<CircleBaseBean.ToppingBean> mToppingList = new ArrayList<>();


    @Override
    protected CircleMainPresenter initPresenter() {
        return new CircleMainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setTimeState("duration_circle", new HashMap<String, String>());
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * Only calls super: the new intent is neither stored nor parsed, so circleId and groupid keep
     * their current values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Unregisters so events stop reaching this instance, and closes the join pop if one was
     * created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAddPop != null) {
            Utils.closeDialog(mAddPop);
        }
    }

    /**
     * Entry point to the member list; signed-out users are sent to login with the circle id
     * instead.
     */
    @OnClick(R.id.ll_main_circle_member_more)
    void goToUserList() {
        if (!Util.isUserLogin()) {
            RouterUtils.getInstance().launchLogin(circleId);
        } else {
            RouterUtils.getInstance().launchNimUserList(circleId);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Injection must run before anything reads circleId, so the deep-link parsing below can
        // still override the injected value.
        ARouter.getInstance().inject(this);
        enableSliding = true;

        GfanRefreshHeader gfanRefreshHeader = new GfanRefreshHeader(this);
        gfanRefreshHeader.setAccentColor(Color.WHITE);
        mSmartRefreshLayout.setRefreshHeader(gfanRefreshHeader);
        // Pull-to-refresh reloads only the current page's fragment, not the header; a
        // StyleTopicFragment page starts no reload. The spinner is stopped by
        // OnCategoryLoadSuccessEvent or by a base-info result.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mFragments != null && mFragments.size() > mCurrentPosition) {
                Fragment fragment = mFragments.get(mCurrentPosition);
                if (fragment instanceof GeneralFragment) {
                    ((GeneralFragment) fragment).getData();
                } else if (fragment instanceof ImageWallFragment) {
                    ((ImageWallFragment) fragment).getData();
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onFragmentLoadMore();
            }
        });
        // Scales the cover image and top view with the pull so the header stretches. For example,
        // percent 0.5 gives scale 1.5, and the scale shrinks again as percent drops during
        // release.
        mSmartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);
                if (mIvTopBack != null && mTopView != null) {
                    mIvTopBack.setScaleX((percent + 1));
                    mIvTopBack.setScaleY((percent + 1));
                    mTopView.setScaleX((percent + 1));
                    mTopView.setScaleY((percent + 1));
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderReleasing(header, percent, offset, headerHeight, extendHeight);
                if (mIvTopBack != null && mTopView != null) {
                    mIvTopBack.setScaleX((percent + 1));
                    mIvTopBack.setScaleY((percent + 1));
                    mTopView.setScaleX((percent + 1));
                    mTopView.setScaleY((percent + 1));
                }
            }
        });


        // Parsed after injection so that ids from the link take precedence over the extras.
        Intent intent = getIntent();
        Uri data = intent.getData();
        String dataString = intent.getDataString();
        if (data != null && !TextUtils.isEmpty(dataString)) {
            // The whole data string is checked, and "url" takes precedence over "groupId". A
            // missing or non-numeric url value leaves circleId as injected.
            if (dataString.contains("url")) {
                String url = data.getQueryParameter("url");
                try {
                    circleId = Integer.parseInt(url);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (dataString.contains("groupId")) {
                groupid = data.getQueryParameter("groupId");
            }
        }
        // Fades the title in as the app bar collapses using alpha = |offset| * 100 / offsetLimit.
        // With offsetLimit 410 px and offset -205 px, alpha is 50 and the title's opacity is 0.5;
        // integer division drops steps smaller than 1%.
        int offsetLimit = ScreenTools.dip2px(this, 205);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int alpha = (Math.abs(verticalOffset) * 100) / offsetLimit;
            if (!isFinishing() && tvTopTitle != null)
                tvTopTitle.setAlpha(alpha / 100f);
        });

        // Created empty here so changeColor and setTopicData can use it before any data arrives;
        // the tags are filled in later.
        mMainTopicAdapter = new CircleMainTopicAdapter(null);
        tagFlowLayout.setAdapter(mMainTopicAdapter);

        tabCircleMain.addOnTabSelectedListener(
                new XTabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(XTabLayout.Tab tab) {
                        // A tab change stores the new position and re-checks load-more for that
                        // page. When the tab's category carries CT002, it also updates slot 1 of
                        // mCategoryIds.
                        int position = tab.getPosition();
                        mCurrentPosition = position;
                        canLoadMore();

                        if (mCategoryList.size() >= position) {
                            CircleBaseBean.ListDtBean listDtBean = mCategoryList.get(position);
                            if (listDtBean != null) {
                                List<CircleBaseBean.ListDtBean.PowerListBean> powerList = listDtBean.getPowerList();
                                if (powerList != null) {
                                    boolean can = false;
                                    for (CircleBaseBean.ListDtBean.PowerListBean bean : powerList) {
                                        if (TextUtils.equals(bean.getId(), "CT002"))
                                            can = true;
                                    }
                                    // Example with the first category's theme 7 already in the
                                    // list: selecting a CT002 tab with theme 9 gives [7, 9], then
                                    // one with theme 12 gives [7, 12], and returning to tab 0
                                    // removes slot 1, leaving [7]. A tab without CT002 leaves the
                                    // list unchanged.
                                    if (can) {
                                        if (mCategoryIds.size() > 1) {
                                            if (position == 0)
                                                mCategoryIds.remove(1);
                                            else
                                                mCategoryIds.set(1, listDtBean.getThemeId());
                                        } else if (mCategoryIds.size() == 1) {
                                            if (mCategoryIds.get(0) != listDtBean.getThemeId())
                                                mCategoryIds.add(listDtBean.getThemeId());
                                        } else
                                            mCategoryIds.add(listDtBean.getThemeId());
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
                }
        );
        // The cache lookup uses the ids as they stand after deep-link parsing. If the presenter
        // answers through setCache, mHasCache later keeps the error view from replacing that
        // content.
        mPresenter.setCache(circleId, groupid);
        getCircleMainData();
        getToppingList();
    }

    /**
     * Passes load-more on to the current page. Completion comes back as
     * OnCircleMainFragmentLoadMoreFinishEvent, which calls finishLoadMore.
     */
    private void onFragmentLoadMore() {
        if (mFragments != null && mFragments.size() > mCurrentPosition) {
            Fragment fragment = mFragments.get(mCurrentPosition);
            if (fragment instanceof GeneralFragment) {
                ((GeneralFragment) fragment).getMoreData();
            } else if (fragment instanceof ImageWallFragment) {
                ((ImageWallFragment) fragment).loadMore();
            }
        }
    }

    private void canLoadMore() {
        // Load-more follows the selected page's hasMore. A StyleTopicFragment page leaves the
        // previous setting unchanged.
        if (mFragments != null && mFragments.size() > mCurrentPosition) {
            Fragment fragment = mFragments.get(mCurrentPosition);
            if (fragment instanceof GeneralFragment) {
                boolean hasMore = ((GeneralFragment) fragment).hasMore;
                mSmartRefreshLayout.setEnableLoadMore(hasMore);
            } else if (fragment instanceof ImageWallFragment) {
                boolean hasMore = ((ImageWallFragment) fragment).hasMore;
                mSmartRefreshLayout.setEnableLoadMore(hasMore);
            }
        }
    }

    /**
     * Reloads base info and the pinned list, the same pair of requests initViews starts with.
     */
    @Override
    public void getData() {
        super.getData();
        getCircleMainData();
        getToppingList();
    }

    /**
     * groupId is null unless the screen was opened from a groupId link. The loading view stays
     * until getBaseInfoSuccess or an error callback replaces it.
     */
    private void getCircleMainData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("groupId", groupid);
        mPresenter.getCircleBaseInfo(map);
        showLoading();
    }

    @Override
    public void onSuccessBaseInfo(BaseResponse<CircleBaseBean> baseResponse) {
        getBaseInfoSuccess(baseResponse);
    }

    /**
     * Shared by the first load and by refresh. When isSpecialUpdate is set, both rebuild flags are
     * set before initContent runs, so that run redraws the header and the pages. On a failed
     * response, the error view appears only if no cached content is on screen.
     */
    private void getBaseInfoSuccess(BaseResponse<CircleBaseBean> baseResponse) {
        mSmartRefreshLayout.finishRefresh();
        showCompleted();
        if (baseResponse.isSuccess()) {
            mCircleBaseBean = baseResponse.getResult();
            if (isSpecialUpdate) {
                isSpecialUpdate = false;
                CircleManagerBean circleManagerBean = circleBaseToCircleManager(mCircleBaseBean);
                if (circleManagerBean != null) {
                    mUpdateTop = true;
                    mUpdateBottom = true;
                    EventBus.getDefault().post(new SpecialUpateBackEB(circleManagerBean));
                }
            }
            if (mCircleBaseBean != null) {
                String chooseRole = mCircleBaseBean.getChooseRole();
                // Members (status 1) who are not circle users and have chooseRole "0" start a role
                // lookup. onOkGetRolesByLeaguerId checks their roles and may go on to query the
                // circle's roles and open role selection.
                if (mCircleBaseBean.getStatus() == 1 && !mCircleBaseBean.isCircleUser() && TextUtils.equals(chooseRole, "0")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("leaguerId", mCircleBaseBean.getLeaguerId());
                    mPresenter.getRolesByLeaguerId(map);
                }
                // A screen opened only by groupId starts with circleId 0. The response's id is
                // taken here, before initContent, and every later request uses it.
                if (circleId == 0) {
                    circleId = mCircleBaseBean.getCircleId();
                }
                // The guide starts whenever the stored value is the empty string; only the final
                // step's click stores "1".
                if ("".equals(ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_CIRCLEMAIN_GUIDE))) {
                    startGuide();
                }

                initContent(mCircleBaseBean);
            }

        } else {
            if (!mHasCache)
                showError();
        }
    }

    //圈子新手引导
    private void startGuide() {
        // The three steps are built in reverse and shown forward: the join button, then the manage
        // button, then the chat button. Each click hides its own step and shows the next one. Only
        // the chat step saves the done flag, so leaving earlier means the guide shows again on the
        // next load.
        UserGuideView chatGuideView = UserGuideViewUtil.createInstance(CircleMainActivity.this, chatBtn);
        chatGuideView.setNextStepOffsetY(ScreenUtil.dip2px(250f))
                .setTargetOffsetY(ScreenUtil.dip2px(3f))
                .setTargetOffsetX(ScreenUtil.dip2px(20f))
                .setTDirection(UserGuideView.Direction.BOTTOM)
                .setNDirection(UserGuideView.Direction.BOTTOM)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, CircleMainActivity.class);
                        chatGuideView.hide();
                        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_CIRCLEMAIN_GUIDE, "1");
                    }
                });
        chatGuideView.setShape(UserGuideView.MyShape.CIRCULAR)
                .setRadius(60)
                .setTipView(R.drawable.guideview_chat)
                .setNextStepView(R.drawable.guideview_known);
        UserGuideView manageGuideView = UserGuideViewUtil.createInstance(CircleMainActivity.this, manageBtn);
        manageGuideView.setNextStepOffsetY(ScreenUtil.dip2px(250f))
                .setTargetOffsetY(ScreenUtil.dip2px(3f))
                .setTargetOffsetX(ScreenUtil.dip2px(30f))
                .setTDirection(UserGuideView.Direction.BOTTOM)
                .setNDirection(UserGuideView.Direction.BOTTOM)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, CircleMainActivity.class);
                        manageGuideView.hide();
                        chatGuideView.show();
                    }
                });
        manageGuideView.setShape(UserGuideView.MyShape.RECTANGULAR)
                .setTipView(R.drawable.guideview_manage)
                .setNextStepView(R.drawable.guideview_nextstep);
        UserGuideView guideView = UserGuideViewUtil.createInstance(CircleMainActivity.this, joinView);
        guideView.setNextStepOffsetY(ScreenUtil.dip2px(250f))
                .setTargetOffsetY(ScreenUtil.dip2px(3f))
                .setTargetOffsetX(ScreenUtil.dip2px(30f))
                .setTDirection(UserGuideView.Direction.BOTTOM)
                .setNDirection(UserGuideView.Direction.BOTTOM)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, CircleMainActivity.class);
                        guideView.hide();
                        manageGuideView.show();
                    }
                });
        guideView.setShape(UserGuideView.MyShape.RECTANGULAR)
                .setTipView(R.drawable.guideview_joincircle)
                .setNextStepView(R.drawable.guideview_nextstep);
        guideView.show();
    }

    /**
     * Shows the topic tags and routes a tap to that topic's page, then records a click_topic event
     * with the topic's id, name and circle. A null or empty list hides the tag area.
     */
    private void setTopicData(List<CircleBaseBean.TopicInfoBean> topicInfo) {
        if (mMainTopicAdapter != null && topicInfo != null && !topicInfo.isEmpty()) {
            mMainTopicAdapter.setNewData(topicInfo);
            tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                RouterUtils.getInstance().gotoTopicMainPage(topicInfo.get(position).getTopicId());
                if (topicInfo.get(position) != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("topicId", String.valueOf(topicInfo.get(position).getTopicId()));
                    map.put("topicName", topicInfo.get(position).getTopicName());
                    map.put("circleId", String.valueOf(topicInfo.get(position).getCircleId()));
                    setOnClickState("click_topic", map);
                }
                return false;
            });
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Any presenter error stops the refresh spinner and shows the error view, whether or not
     * cached content is on screen.
     */
    @Override
    public void onError(String message, boolean isNetWorkError) {
        super.onError(message, isNetWorkError);
        mSmartRefreshLayout.finishRefresh();
        showError();
    }

    /**
     * Unlike a failed response in getBaseInfoSuccess, this path shows the error view even when
     * cached content is displayed.
     */
    @Override
    public void onFailureBaseInfo(String msg) {
        mSmartRefreshLayout.finishRefresh();
        dismissDialog();
        showError();
    }

    /**
     * Result of the join request sent by onAddCircleClick. Join type "0" makes the user a member
     * at once: the button becomes "分享", both sections are marked for rebuild and base info
     * reloads. Any other non-empty type disables the button and shows "审核"; an empty join type
     * changes nothing.
     */
    @Override
    public void onSuccessAddCircle(BaseResponse response) {
        dismissDialog();
        if (!TextUtils.isEmpty(mJoinType)) {
            if (TextUtils.equals("0", mJoinType)) {
                if (mCircleBaseBean != null) {
                    tvAddGroup.setText("分享");
                    mIsAddCircle = true;
                    setLeftDrawable(R.drawable.ic_circle_status_share);
                    ToastUtil.showToast(this, "已加入");
                    mUpdateTop = true;
                    mUpdateBottom = true;
                    getCircleMainData();
                }
            } else {
                tvAddGroup.setEnabled(false);
                tvAddGroup.setText("审核");
                setLeftDrawable(R.drawable.ic_circle_status_middle);
            }
        }
    }


    @Override
    public void onFailureAddCircle(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    /**
     * Cached data goes through the same initContent path as fresh data, so it uses up the rebuild
     * flags. A later fresh load then only updates the join button and the read record, unless a
     * flag is set again.
     */
    @Override
    public void setCache(CircleBaseBean circleBaseBean) {
        showCompleted();
        mHasCache = true;
        mCircleBaseBean = circleBaseBean;
        initContent(circleBaseBean);
    }

    /**
     * Reply to the addGroupChat request from clickGroupChat. The new team id is stored so later
     * taps open the chat directly, and the chat opens now.
     */
    @Override
    public void addGroupChatSuccess(BaseResponse<GroupIdBean> result) {
        dismissDialog();
        mGroupId = result.getResult().getGroupId();
        NimMsgUtils.chatToNimTeam(this, mGroupId);
    }

    @Override
    public void addGrouoChatFailure(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    /**
     * A role of type "2" ends the chain here. Otherwise, when circleId is known, the circle's
     * roles are fetched, and onOkGetRolesByCircleId opens role selection if any exist.
     */
    @Override
    public void onOkGetRolesByLeaguerId(BaseResponse<List<SpecialRoleBean>> response) {
        boolean isGoToCircleMain = true;
        List<SpecialRoleBean> roleBeanList = response.getResult();
        if (roleBeanList != null && !roleBeanList.isEmpty()) {
            for (SpecialRoleBean role : roleBeanList) {
                if ("2".equals(role.getRoleType())) {
                    isGoToCircleMain = false;
                    break;
                }
            }
        }
        if (isGoToCircleMain) {
            if (circleId != 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", circleId);
                mPresenter.getRolesByCircleId(map);
            }
        }
    }

    @Override
    public void onNotOkGetRolesByLeaguerId(String msg) {
    }

    /**
     * Any returned role opens role selection for this leaguer and circle; an empty or null list
     * does nothing.
     */
    @Override
    public void onOkGetRolesByCircleId(BaseResponse<List<SpecialRoleBean>> response) {
        if (response.getResult() != null && !response.getResult().isEmpty()) {
            RouterUtils.getInstance().gotoSelectRoleActivity(mCircleBaseBean.getLeaguerId(), mCircleBaseBean.getCircleId(), false);
        }
    }

    @Override
    public void onNotOkGetRolesByCircleId(String msg) {
    }

    /**
     * The pinned threads go straight to initTopping; on failure the current list stays.
     */
    @Override
    public void onGetThreeTopSuccess(BaseResponse<List<CircleBaseBean.ToppingBean>> response) {
        initTopping(response.getResult());
    }

    @Override
    public void onGetThreeTopFailure(String msg) {
    }

    /**
     * Requests the pinned threads for circleId; the answer arrives in onGetThreeTopSuccess.
     */
    private void getToppingList() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        mPresenter.getThreeTopList(map);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<CircleBaseBean> baseResponse) {
        getBaseInfoSuccess(baseResponse);
    }

    /**
     * Stops the spinner and shows the server's status reason as a toast, keeping the current
     * content.
     */
    @Override
    public void onRefreshFail(BaseResponse baseResponse) {
        super.onRefreshFail(baseResponse);
        mSmartRefreshLayout.finishRefresh();
        ToastUtil.showToast(this, baseResponse.getStatus().getStatusReason());
    }

    /**
     * setCompoundDrawables draws the drawable within its existing bounds, so the bounds are first
     * set to its minimum size; without that the icon would have empty bounds.
     */
    private void setLeftDrawable(int id) {
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAddGroup.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Join type from the latest data, set in initContent and read by onSuccessAddCircle.
     */
    private String mJoinType;

    /**
     * 根据加入状态设置加入、审核或分享按钮
     */
    private void initContent(CircleBaseBean circleBaseBean) {
        // Reads mCircleBaseBean, which both callers assign before calling, and passes the argument
        // on to initTop and initFragments. The user counts as a member when status is 1 or when a
        // stored "true" exists under this circle's join key. Status 0 means pending and disables
        // the button; any other status shows "加入" and clears mGroupId.
        mJoinType = mCircleBaseBean.getJoinType();
        if (mCircleBaseBean.getStatus() == 1 ||
                "true".equals(ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_CIRCLE_JOIN_VALUE + circleId))) {
            mGroupId = mCircleBaseBean.getGroupId();
            mIsAddCircle = true;
            tvAddGroup.setText("分享");
            setLeftDrawable(R.drawable.ic_circle_status_share);
            if (mCircleBaseBean != null) {
                //是否已经加入圈子,保存key
                Cfsp.getInstance().putInt("circleStatus", mCircleBaseBean.getStatus());
            }
        } else if (mCircleBaseBean.getStatus() == 0) {
            tvAddGroup.setEnabled(false);
            tvAddGroup.setText("审核");
            setLeftDrawable(R.drawable.ic_circle_status_middle);
        } else {
            tvAddGroup.setText("加入");
            setLeftDrawable(R.drawable.ic_circle_status_add);
            mIsAddCircle = false;
            mGroupId = null;
            tvAddGroup.setEnabled(true);
        }
        // Each section is redrawn once per time its flag is set. For example,
        // OnChangeCircleTopInfoEvent sets only mUpdateTop, so the next load refreshes the header
        // and leaves the current pages in place.
        if (mUpdateTop) {
            mUpdateTop = false;
            initTop(circleBaseBean);
        }
        if (mUpdateBottom) {
            mUpdateBottom = false;
            initFragments(circleBaseBean);
        }
        // Runs on every display, whether the data is cached or fresh.
        recordRead();
    }

    /**
     * Saves or updates this circle in the browse history with the current time, then posts
     * MainCircleRecordEB so subscribers can refresh. Any exception is printed and ignored, so the
     * display still completes.
     */
    private void recordRead() {
        try {
            MainCircleRecordBean mainCircleRecordBean = new MainCircleRecordBean();
            mainCircleRecordBean.setUserId(UserInfoControl.getUserId());
            mainCircleRecordBean.setCircleId(mCircleBaseBean.getCircleId());
            mainCircleRecordBean.setImageUrl(mCircleBaseBean.getImgUrl());
            mainCircleRecordBean.setMemberCount(mCircleBaseBean.getNumber());
            mainCircleRecordBean.setCircleName(mCircleBaseBean.getCircleName());
            mainCircleRecordBean.setRecordTime(System.currentTimeMillis());
            ManagerFactory.getInstance().getMainCircleRecordManager().saveOrUpdateItem(mainCircleRecordBean);
            EventBus.getDefault().post(new MainCircleRecordEB());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The background color, cover and theme tint are applied only when backColor exists. The color
     * code must be in a form Color.parseColor accepts, such as #RRGGBB, or it throws. The color
     * becomes the view's background, and the cover image is loaded into the same view.
     */
    private void initTop(CircleBaseBean circleBaseBean) {
        CircleBaseBean.BackColorBean backColor = circleBaseBean.getBackColor();
        if (backColor != null) {
            String colorCode = backColor.getColorCode();
            if (!TextUtils.isEmpty(colorCode)) {
                mIvTopBack.setBackgroundColor(Color.parseColor(colorCode));
            }
            final String coverUrl = circleBaseBean.getCoverUrl();
            if (!TextUtils.isEmpty(coverUrl)) {
                GlideUtils.loadImageNoPlaceholder(this, coverUrl, mIvTopBack);
            }
            String tintCode = backColor.getColorCode();
            if (!TextUtils.isEmpty(tintCode)) {
                changeColor(tintCode);
            }
        }
        setTopicData(circleBaseBean.getListThread());
        GlideUtils.loadImageRoundNoFrame(this, ivIcon, circleBaseBean.getImgUrl());
        tvName.setText(circleBaseBean.getCircleName());
        tvTopTitle.setText(circleBaseBean.getCircleName());
        tvDesc.setText(circleBaseBean.getCircleAbstract());

        List<CircleBaseBean.UsersBean> users = circleBaseBean.getUsers();
        tvPersonNumber.setText(String.format(getResources().getString(R.string.circle_main_person_number), circleBaseBean.getNumber()));
        if (users != null) {
            setUserIconList(users);
        }

        String notice = circleBaseBean.getNotice();

        // Only the first line of a multi-line notice is shown: "Rules\nMore" shows "Rules". An
        // empty notice leaves the previous text in place.
        if (!TextUtils.isEmpty(notice)) {
            final String[] noticeArr = notice.split("\n");
            if (noticeArr.length > 1) {
                tvPlacard.setText(noticeArr[0]);
            } else {
                tvPlacard.setText(notice);
            }
        }
    }

    /**
     * Rebuilds every page from listDt. The theme color is 0 when there is no color code, and it is
     * passed to the pages as theme_color.
     */
    private void initFragments(CircleBaseBean circleBaseBean) {
        CircleBaseBean.BackColorBean backColor = circleBaseBean.getBackColor();
        int color = 0;
        String colorCode;
        if (backColor != null && !TextUtils.isEmpty(colorCode = backColor.getColorCode())) {
            color = Color.parseColor(colorCode);
        }
        // Clearing all four lists keeps them aligned by index and drops the old mCategoryIds seed
        // before it is worked out again from the new first category.
        mFragments.clear();
        mTitls.clear();
        mCategoryList.clear();
        mCategoryIds.clear();
        List<CircleBaseBean.ListDtBean> listDt = circleBaseBean.getListDt();
        if (listDt != null && listDt.size() > 0) {
            for (int i = 0; i < listDt.size(); i++) {
                CircleBaseBean.ListDtBean listDtBean = listDt.get(i);
                mCategoryList.add(listDtBean);
                // Style TC08 gets an ImageWallFragment and TC11 gets a StyleTopicFragment, which
                // receives only the circle id. Every other style gets a GeneralFragment, which
                // also receives the style as type and the circle name.
                if (TextUtils.equals(listDtBean.getStyleId(), "TC08")) {
                    ImageWallFragment wallFragment = new ImageWallFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", listDtBean.getThemeId());
                    bundle.putInt("circle", circleId);
                    bundle.putInt("theme_color", color);
                    wallFragment.setArguments(bundle);
                    mFragments.add(wallFragment);
                    mTitls.add(listDtBean.getDtname());
                } else if (TextUtils.equals(listDtBean.getStyleId(), "TC11")) {
                    StyleTopicFragment wallFragment = new StyleTopicFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("circle", circleId);
                    wallFragment.setArguments(bundle);
                    mFragments.add(wallFragment);
                    mTitls.add(listDtBean.getDtname());
                } else {
                    GeneralFragment generalFragment = new GeneralFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", listDtBean.getThemeId());
                    bundle.putInt("circle", circleId);
                    bundle.putString("type", listDtBean.getStyleId());
                    bundle.putInt("theme_color", color);
                    if (mCircleBaseBean != null) {
                        bundle.putString("circleName", mCircleBaseBean.getCircleName());
                    }
                    generalFragment.setArguments(bundle);
                    mFragments.add(generalFragment);
                    mTitls.add(listDtBean.getDtname());
                }

                // Only the first category seeds mCategoryIds, matching the slot-0 entry that
                // onTabSelected expects.
                if (i == 0) {
                    List<CircleBaseBean.ListDtBean.PowerListBean> powerList = listDtBean.getPowerList();
                    if (powerList != null && powerList.size() > 0) {
                        for (CircleBaseBean.ListDtBean.PowerListBean listBean : powerList) {
                            if (TextUtils.equals("CT002", listBean.getId())) {
                                mCategoryIds.add(listDtBean.getThemeId());
                            }
                        }
                    }
                }
            }
        }

        // The adapter is created and tied to the tabs only once; later rebuilds replace its data,
        // so the pager and the tab listener stay attached. setCurrentItem then returns to the last
        // selected tab.
        if (mViewPagerAdapter == null) {
            mViewPagerAdapter = new RefreshFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitls);
            viewPagerCircleMain.setAdapter(mViewPagerAdapter);
            tabCircleMain.setupWithViewPager(viewPagerCircleMain);
        } else {
            mViewPagerAdapter.setNewData(mFragments, mTitls);
        }
        viewPagerCircleMain.setCurrentItem(mCurrentPosition);
    }

    /**
     * The item decoration is added only when the adapter is first created, so repeated calls do
     * not stack offsets. Every item after the first gets a left offset of -6 dp, so the avatars
     * overlap by that much.
     */
    private void setUserIconList(List<CircleBaseBean.UsersBean> usersBeans) {
        if (usersBeans == null) {
            return;
        }
        if (usersBeans.size() > 0) {
            final int intervalPx = ScreenTools.dip2px(mContext, 6);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvUser.setLayoutManager(llm);
            if (mIconAdapter == null) {
                mIconAdapter = new CircleMainUserIconAdapter(R.layout.item_circle_main_user_list, usersBeans);
                rvUser.setAdapter(mIconAdapter);
                rvUser.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int childPosition = parent.getChildPosition(view);
                        if (childPosition != 0) {
                            outRect.left = -intervalPx;
                        }
                    }
                });
            } else {
                mIconAdapter.setNewData(usersBeans);
            }
            // Tapping any avatar opens the member list, or login when signed out, the same as
            // goToUserList.
            mIconAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (!Util.isUserLogin()) {
                    RouterUtils.getInstance().launchLogin(circleId);
                } else {
                    RouterUtils.getInstance().launchNimUserList(circleId);
                }
            });
        }
    }

    /**
     * 圈子群聊按钮
     */
    @OnClick(R.id.ll_main_circle_chat)
    void clickGroupChat() {
        // The pending state is read from the button text that initContent and onSuccessAddCircle
        // set, so this check and those texts must stay in step.
        if (TextUtils.equals("审核", tvAddGroup.getText())) {
            ToastUtil.showToast(this, "审核中，请等待圈主审核");
            return;
        }
        if (mIsAddCircle) {
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchLogin(circleId);
                return;
            }
            // A stored team id other than "0" opens the chat directly. Otherwise the presenter is
            // asked for one, and addGroupChatSuccess opens the chat.
            if (!TextUtils.isEmpty(mGroupId) && !TextUtils.equals(mGroupId, "0")) {
                NimMsgUtils.chatToNimTeam(this, mGroupId);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("leaguerId", mCircleBaseBean.getLeaguerId());
                mPresenter.addGroupChat(map);
                showDialog();
            }

        } else {
            ToastUtil.showToast(this, R.string.please_add_circle_first);
        }
    }

    /**
     * The button has two roles: members get the share dialog built from createShareImageBean, and
     * others get the join pop.
     */
    @OnClick(R.id.ll_main_circle_add_group)
    void clickAddGroup() {
        if (!Util.isUserLogin()) {
            RouterUtils.getInstance().launchLogin(circleId);
        } else {
            if (mIsAddCircle) {
                DialogManager shareDialog = DialogManager.getInstance().createShareDialog(mContext, circleId, 0, createShareImageBean());
                shareDialog.setSharedOperationListener(onSharedOperationListener).showShareDialog();
            } else {
                // The pop is created once, and its text is set only at that point, from the notice
                // or a default string; later notice changes do not update it.
                if (mAddPop == null) {
                    mAddPop = new AddCirclePop(mContext);
                    if (mCircleBaseBean != null) {
                        if (TextUtils.isEmpty(mCircleBaseBean.getNotice())) {
                            mAddPop.setData(getResources().getString(R.string.add_circle_detail), this);
                        } else {
                            mAddPop.setData(mCircleBaseBean.getNotice(), this);
                        }
                    }
                }
                if (!mAddPop.isShowing()) {
                    mAddPop.showAtLocation(mParents, Gravity.CENTER, 0, 0);
                }
                // Every tap by a non-member records a click_join_circle event with the circle id
                // and name.
                if (mCircleBaseBean != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("circleId", String.valueOf(circleId));
                    map.put("circleName", mCircleBaseBean.getCircleName());
                    setOnClickState("click_join_circle", map);
                }
            }
        }
    }


    /**
     * While the share dialog is showing, results are passed to the Tencent SDK or to the Weibo
     * share handler, depending on the chosen share type, so that SDK can report the share outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareDialog shareDialog = DialogManager.getInstance().getShareDialog();
        if (shareDialog != null) {
            if (shareDialog.isShowing()) {
                if (shareDialog.getShareType() == Contacts.SHARE_TO_TENCENT) {
                    Tencent.onActivityResultData(requestCode, resultCode, data, this);
                } else if (shareDialog.getShareType() == Contacts.SHARE_TO_WEIBO) {
                    shareDialog.getWbShareHandler().doResultIntent(data, shareDialog);
                }
            }
        }
    }

    /**
     * Called by AddCirclePop when the user confirms. The join result arrives in onSuccessAddCircle
     * or onFailureAddCircle, and both dismiss the progress dialog shown here.
     */
    @Override
    public void onAddCircleClick() {
        if (mAddPop != null)
            mAddPop.dismiss();
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        mPresenter.addCircle(map);
        showDialog();
    }

    /**
     * Back first closes an open join pop and consumes the key press; otherwise the default
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAddPop != null && mAddPop.isShowing()) {
                mAddPop.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Members open the notice page with "0" and others with "-1"; nothing happens before data has
     * loaded.
     */
    @OnClick(R.id.circle_main_rl_notice_all)
    void gotoNotice() {
        if (mCircleBaseBean != null) {
            if (mCircleBaseBean.isCircleUser()) {
                RouterUtils.getInstance().circleNotice(circleId, "0");
            } else {
                RouterUtils.getInstance().circleNotice(circleId, "-1");
            }
        }
    }

    @OnClick(R.id.ll_circle_main_back)
    void clickBack() {
        finish();
    }

    /**
     * Marks both sections for rebuild before opening management, so the next base-info load after
     * changes made there redraws the header and the pages. Nothing opens while mCircleBaseBean is
     * null.
     */
    @OnClick(R.id.circle_main_rl_more)
    void clickMore() {
        if (!Util.isUserLogin()) {
            RouterUtils.getInstance().launchLogin(circleId);
        } else {
            CircleManagerBean circleManagerBean = circleBaseToCircleManager(mCircleBaseBean);
            if (circleManagerBean != null) {
                mUpdateTop = true;
                mUpdateBottom = true;
                RouterUtils.getInstance().gotoCircleManagerMain(circleManagerBean);
            }
        }
    }

    /**
     * Copies the circle-level fields into the bean the management screen takes. Each category
     * becomes only a name, style and theme id; its power list is not carried over. Null input
     * returns null, and callers then do nothing.
     */
    private CircleManagerBean circleBaseToCircleManager(CircleBaseBean bean) {
        if (bean == null) {
            return null;
        }
        CircleManagerBean circleManagerBean = new CircleManagerBean();
        circleManagerBean.setImgUrl(bean.getImgUrl());
        circleManagerBean.setCircleName(bean.getCircleName());
        circleManagerBean.setCircleId(bean.getCircleId());

        circleManagerBean.setBackColor(bean.getBackColor());
        circleManagerBean.setCoverUrl(bean.getCoverUrl());
        circleManagerBean.setNotice(bean.getNotice());
        circleManagerBean.setCircleAbstract(bean.getCircleAbstract());
        circleManagerBean.setAllowPush(bean.getAllowPush());
        circleManagerBean.setNumber(bean.getNumber());
        circleManagerBean.setContentNum(bean.getContentNum());
        circleManagerBean.setGroupId(bean.getGroupId());
        circleManagerBean.setJoinType(bean.getJoinType());
        circleManagerBean.setCircleUser(bean.isCircleUser());
        circleManagerBean.setLeaguerName(bean.getLeaguerName());
        circleManagerBean.setLeaguerNameUrl(bean.getLeaguerNameUrl());
        circleManagerBean.setLeaguerId(bean.getLeaguerId());
        circleManagerBean.setStatus(bean.getStatus());
        circleManagerBean.setUsers(bean.getUsers());
        circleManagerBean.setListThread(bean.getListThread());
        circleManagerBean.setPowersBeanList(bean.getPowers());
        List<CircleManagerBean.ListDtBean> listDtBeans = new ArrayList<>();
        List<CircleBaseBean.ListDtBean> listDt = bean.getListDt();
        if (listDt != null && listDt.size() > 0) {
            for (CircleBaseBean.ListDtBean listDtBean : listDt) {
                CircleManagerBean.ListDtBean managerDtBean = new CircleManagerBean.ListDtBean();
                managerDtBean.setDtName(listDtBean.getDtname());
                managerDtBean.setStyleId(listDtBean.getStyleId());
                managerDtBean.setThemeId(listDtBean.getThemeId());
                listDtBeans.add(managerDtBean);
            }
        }
        circleManagerBean.setListDtBeans(listDtBeans);
        return circleManagerBean;
    }

    //发帖上传进度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUpload eb) {
        // The first event for this circle only reveals the progress bar with the user's portrait.
        // While the bar is visible, later events set the progress and title without comparing the
        // circle id.
        String circle = eb.circleId;
        if (llProgress.getVisibility() == View.GONE) {
            if (TextUtils.equals(circle, String.valueOf(circleId))) {
                llProgress.setVisibility(View.VISIBLE);
                GlideUtils.loadImageCircle(this, Cfsp.getInstance().getString("portrait"), ivProgressIcon);
            }
        } else {
            // Multiplying by 100L before dividing keeps the math in long and keeps precision; for
            // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
            int progress = (int) (eb.bytesWritten * 100L / eb.contentLength);
            progressBar.setProgress(progress);
            if (!TextUtils.isEmpty(mPostTitle)) {
                tvTitle.setText(mPostTitle);
            } else {
                tvTitle.setText(eb.postEditInfo.title);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo uploadInfo) {

        // This local variable shadows the field, hence this.circleId on the next line; events for
        // other circles are ignored.
        String circleId = uploadInfo.postEditInfo.circleId;
        if (TextUtils.equals(circleId, String.valueOf(this.circleId))) {
            String statusCode = uploadInfo.statusCode;
            // Status "0" hides both bars and clears the kept title. Status "5" only updates the
            // title. Any status other than "0", "4" and "5" shows the error toast and the failure
            // bar and keeps createTime and code for clickRePush; "4" changes nothing.
            if (TextUtils.equals("0", statusCode)) {
                ToastUtil.showToast(this, R.string.toast_upload_success);
                llProgress.setVisibility(View.GONE);
                llPushFailure.setVisibility(View.GONE);
                mPostTitle = null;
            } else {
                if (TextUtils.equals("5", statusCode)) {
                    tvTitle.setText(uploadInfo.postEditInfo.title);
                    mPostTitle = uploadInfo.postEditInfo.title;
                }
                if (!TextUtils.equals("5", statusCode) && !TextUtils.equals("4", statusCode)) {
                    ToastUtil.showToast(mContext, uploadInfo.errorMsg);
                    llPushFailure.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageCircle(this, Cfsp.getInstance().getString("portrait"), ivPushFailureIcon);
                    llProgress.setVisibility(View.GONE);
                    if (uploadInfo.postEditInfo != null) {
                        tvPushFailureTitle.setText(uploadInfo.postEditInfo.title);
                        mPushTimeString = uploadInfo.postEditInfo.createTime;
                        code = uploadInfo.postEditInfo.code;
                        if (!TextUtils.isEmpty(mPostTitle)) {
                            tvTitle.setText(mPostTitle);
                        } else {
                            tvTitle.setText(uploadInfo.postEditInfo.title);
                        }
                    }
                }
            }
        }
    }

    //更新圈子名称、简介、头像和封面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CMMainEB eb) {
        // Only non-empty values from the map are applied, so a partial update, such as just
        // circleName, leaves the other header fields unchanged.
        Map<String, String> map = eb.getMap();
        if (map == null) {
            return;
        }
        String name = map.get("circleName");
        String abstractText = map.get("circleAbstract");
        String logo = map.get("circleLogo");
        String cover = map.get("circleCover");
        if (!TextUtils.isEmpty(logo)) {
            GlideUtils.loadImageRound(this, ivIcon, logo);
        }
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
            tvTopTitle.setText(name);
        }
        if (!TextUtils.isEmpty(abstractText)) {
            tvDesc.setText(abstractText);
        }
        if (!TextUtils.isEmpty(cover)) {
            GlideUtils.loadImageNoPlaceholder(this, cover, mIvTopBack);
        }

    }

    //更新公告
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEB eb) {
        // Replaces the whole notice text, unlike initTop, which shows only its first line.
        if (tvPlacard != null && eb != null) {
            tvPlacard.setText(eb.getNotice());
        }
    }

    //跳转发帖页
    @OnClick(R.id.fab)
    void gotoPostPage() {
        // Posting needs login, membership and the CT002 power on the current tab's category. Both
        // flags are set before launching, so the next base-info load redraws the header and the
        // pages.
        if (!Util.isUserLogin()) {
            ToastUtil.showToast(mContext, R.string.toast_circle_login);
            RouterUtils.getInstance().launchLogin(circleId);
            return;
        }
        if (!mIsAddCircle) {
            ToastUtil.showToast(mContext, R.string.toast_circle_add_circle);
            return;
        }
        boolean canPost = false;
        if (mCategoryList != null && mCategoryList.size() > mCurrentPosition) {
            CircleBaseBean.ListDtBean bean = mCategoryList.get(mCurrentPosition);
            if (bean != null) {
                List<CircleBaseBean.ListDtBean.PowerListBean> powerList = bean.getPowerList();
                if (powerList != null) {
                    for (CircleBaseBean.ListDtBean.PowerListBean powerListBean : powerList) {
                        if (TextUtils.equals(powerListBean.getId(), "CT002")) {
                            canPost = true;
                        }
                    }
                }
            }
        }

        if (canPost) {
            mUpdateTop = true;
            mUpdateBottom = true;
            RouterUtils.getInstance().launchPost(this, String.valueOf(circleId), mCategoryIds);
        } else {
            ToastUtil.showToast(this, "暂时没有在该分类下发帖的权限,请联系管理员获取");
        }
    }


    /**
     * Hides the failure bar; the saved createTime stays, but the bar that starts a retry is hidden
     * along with it.
     */
    @OnClick(R.id.circle_main_ll_close_publish)
    void clickCloseFailure() {
        llPushFailure.setVisibility(View.GONE);
    }

    @OnClick(R.id.circle_main_ll_publish_failure)
    void clickRePush() {
        // A retry needs the createTime saved by the failure event; without it the tap does
        // nothing. Code rich_text goes through JacenUtils with the rich action. Other posts stop
        // PostUploadSerVice and start it again with the saved createTime as INTENT_DATA.
        if (!TextUtils.isEmpty(mPushTimeString)) {
            llPushFailure.setVisibility(View.GONE);
            if ("rich_text".equals(code)) {
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_DATA", mPushTimeString);
                JacenUtils.intentService(mContext, PostUploadSerVice.class, "INTENT_ACTION_RICH", bundle);
            } else {
                stopService(new Intent(mContext, PostUploadSerVice.class));
                Intent intent = new Intent(CircleMainActivity.this, PostUploadSerVice.class);
                intent.putExtra("INTENT_DATA", mPushTimeString);
                startService(intent);
            }
        }
    }

    /**
     * Closes this screen whenever OnCloseCircleEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCloseCircleEvent eb) {
        finish();
    }


    /**
     * Tints the backgrounds of the notice label, the post button and the pinned-thread label with
     * SRC_ATOP, which keeps each drawable's shape and paints the color over it. It also sets the
     * tab indicator, the selected tab text and the topic tag text to that color. A code that
     * parses to 0, such as #00000000, changes nothing.
     */
    private void changeColor(String colorCode) {
        int color = Color.parseColor(colorCode);
        if (color != 0) {
            Drawable noticeBackground = tvChangeColorNotice.getBackground();
            if (noticeBackground != null) {
                noticeBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            Drawable background = postBack.getBackground();
            if (background != null) {
                background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            Drawable toppingBackground = tvTopping.getBackground();
            if (toppingBackground != null) {
                toppingBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            tabCircleMain.setSelectedTabIndicatorColor(color);
            tabCircleMain.setTabTextColors(getResources().getColor(R.color.color_grey_555555), color);
            mMainTopicAdapter.setTextColor(color);
        }
    }

    //圈子首页top
    private void initTopping(List<CircleBaseBean.ToppingBean> toppingBeanList) {
        // The kept list is cleared first so OnDeleteThreadEvent never matches stale threads. A
        // null or empty list hides the block, and each non-empty list gets a new adapter.
        mToppingList.clear();
        if (toppingBeanList == null) {
            llTopping.setVisibility(View.GONE);
            return;
        }
        if (toppingBeanList.size() > 0) {
            mToppingList.addAll(toppingBeanList);
            llTopping.setVisibility(View.VISIBLE);
            rvTopping.setLayoutManager(new LinearLayoutManager(this));
            ToppingAdapter toppingAdapter = new ToppingAdapter(R.layout.item_circle_main_toppint, toppingBeanList);
            rvTopping.setAdapter(toppingAdapter);
        } else {
            llTopping.setVisibility(View.GONE);
        }
    }


    /**
     * 跳转搜索页
     */
    @OnClick(R.id.iv_circle_search)
    void clickSearch() {
        RouterUtils.getInstance().gotoCircleSearchPage(circleId);
    }

    @OnClick(R.id.ll_circle_main_more_top)
    void gotoMoreTop() {
        RouterUtils.getInstance().gotoCircleTopListPage(circleId);
    }

    /**
     * Header-only change: sets mUpdateTop and reloads, leaving the pages as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnChangeCircleTopInfoEvent eb) {
        mUpdateTop = true;
        getCircleMainData();
    }

    /**
     * Page-only change: the reload rebuilds the fragments but not the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnChangeCircleBottomInfoEvent eb) {
        mUpdateBottom = true;
        getCircleMainData();
    }

    /**
     * Reloads the pinned list only when the deleted thread id is one of those shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent eb) {
        for (CircleBaseBean.ToppingBean bean : mToppingList) {
            if (bean.getTid() == eb.tid) {
                getToppingList();
                break;
            }
        }
    }

    /**
     * Switches the screen to another circle in place; both flags are set so the response rebuilds
     * the header and the pages for the new id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnStartNewCircleMainEvent eb) {
        this.circleId = eb.circleId;
        getCircleMainData();
        mUpdateTop = true;
        mUpdateBottom = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCircleTopThreadEvent eb) {
        getToppingList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCircleMainFragmentLoadMoreFinishEvent eb) {
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * A page that reports no more data turns load-more off; canLoadMore turns it back on from that
     * page's hasMore when the tab changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCircleMainLoadMoreFalseEvent eb) {
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * A page finishing its load stops the pull-to-refresh spinner that the refresh listener
     * started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCategoryLoadSuccessEvent eb) {
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Marks the next base-info load to send SpecialUpateBackEB with the reloaded data;
     * getBaseInfoSuccess also sets both flags in that case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SepcialUpdateEB eb) {
        isSpecialUpdate = true;
        mUpdateTop = true;
        getCircleMainData();
    }


    /**
     * Reads mCircleBaseBean without a null check. clickAddGroup calls this only when mIsAddCircle
     * is true, and that flag is set only while data is present. The content description is empty
     * and the type is 0.
     */
    private ShareImageBean createShareImageBean() {
        ShareImageBean shareImageBean = new ShareImageBean();
        shareImageBean.setTopLogoString(mCircleBaseBean.getImgUrl());
        shareImageBean.setTopName(mCircleBaseBean.getCircleName());
        shareImageBean.setTopDesc(mCircleBaseBean.getCircleAbstract());
        shareImageBean.setTopBackImageUrl(mCircleBaseBean.getCoverUrl());

        shareImageBean.setContentUserName(mCircleBaseBean.getLeaguerName());
        shareImageBean.setContentDesc("");
        shareImageBean.setContentLogoString(mCircleBaseBean.getLeaguerNameUrl());
        shareImageBean.setNumber(mCircleBaseBean.getNumber());
        shareImageBean.setType(0);
        return shareImageBean;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every @BindView and @OnClick id used above.
        return R.layout.activity_circle_main;
    }
}
