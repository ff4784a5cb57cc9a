/*
 * Drives the home screen: a pull-to-refresh header holds a horizontal row of the user's circles or
 * recommended circles, a search bar whose style follows the collapsing app bar, and a two-page
 * pager with a follow feed and a recommend feed. initViews registers with EventBus, builds all
 * views and adapters, then calls getData. getData asks the presenter for cached circles, remote
 * circles and hot words, and the presenter's callbacks fill the adapters and stop the refresh
 * spinner. EventBus events drive upload progress, the guide overlays, login changes and
 * auto-refresh. The shared fields isUserLogin and mCurrentPosition decide which child fragment
 * gets gotoTop and updateData.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.ConInsCircleBean;
import cn.net.vellazo.portal.bean.RecommendHeaderBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.eventbus.AutoRefreshEB;
import cn.net.vellazo.portal.eventbus.GuideHome;
import cn.net.vellazo.portal.eventbus.HomeRefreshEvent;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.OnHomeNewFragmentLoadMoreSuccessEvent;
import cn.net.vellazo.portal.eventbus.PostEditUpload;
import cn.net.vellazo.portal.eventbus.PostEditUploadInfo;
import cn.net.vellazo.portal.module.home.adapter.ConcernCircleAdapter;
import cn.net.vellazo.portal.module.home.adapter.HomeNewConcernGxqAdapter;
import cn.net.vellazo.portal.module.home.mvp.HomeNewContacts;
import cn.net.vellazo.portal.module.home.mvp.HomeNewPersenter;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.module.post.adapter.FragmentPageAdapter;
import cn.net.vellazo.portal.module.usergv.UserGuideView;
import cn.net.vellazo.portal.module.usergv.UserGuideViewUtil;
import cn.net.vellazo.portal.service.PostUploadSerVice;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.CommomDialog;
import cn.net.vellazo.portal.widget.PostUploadProgress;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;
import cn.net.vellazo.portal.widget.viewpager.NoScrollViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页fragment
 */
public class NewHomeFragment extends GfanBaseFragment<HomeNewContacts.IView, HomeNewPersenter> implements HomeNewContacts.IView {

    @BindView(R.id.sl_home_new)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.xtab_my_cicle_home_new)
    XTabLayout mXtabLayout;
    @BindView(R.id.view_pager_home_new)
    NoScrollViewPager mViewPager;
    @BindView(R.id.app_bar_home_new)
    AppBarLayout appBarLayout;
    @BindView(R.id.postUploadProgress)
    PostUploadProgress postUploadProgress;
    @BindView(R.id.conGxqItemRv)
    RecyclerView homeConGxqItemRv;
    @BindView(R.id.homeConGxq)
    View homeConGxq;
    @BindView(R.id.homeConMyRv)
    RecyclerView homeConMyRv;
    @BindView(R.id.homeConCir)
    View homeConCir;
    @BindView(R.id.homeConHeaderMoreIv)
    ImageView homeConHeaderMoreIv;
    @BindView(R.id.home_calendar)
    ImageView homeLeftIv;
    @BindView(R.id.home_red_envelope)
    ImageView homeRightIv;
    @BindView(R.id.homeConMyCirTv)
    TextView homeConMyCirTv;
    @BindView(R.id.ll_new_home_search_layout)
    LinearLayout ll_new_home_search_layout;
    @BindView(R.id.homeHeaderCL)
    LinearLayout mClayout;
    @BindView(R.id.homeSearchIv)
    ImageView homeSearchIv;
    @BindView(R.id.homeScanIv)
    ImageView homeScanIv;
    //新首页跑马灯标签
    @BindView(R.id.homeUpMarqueeView)
    TextView homeUpMarqueeView;


    /**
     * Pager page index, 0 for 关注 and 1 for 推荐. Tab selection, login events and initView all write
     * it, and gotoTop and refreshHomeData read it together with isUserLogin.
     */
    private int mCurrentPosition = 0; //viewpager记录当前位置
    /**
     * Time of the last single tap on the header, read by doubleClick. A tap that counts as a
     * double tap does not overwrite it.
     */
    private long mLastClickTabTime = 0; //记录上次点击Tab时间
    /**
     * Replaced as a whole by the list from onSuccessRecHeader, not merged with it.
     */
    private List<String> keyWords = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    private List<GfanBaseFragment> mFragmentDatas = new ArrayList<>();
    /**
     * Passed unchanged to setOnClickState on every tab selection.
     */
    private Map<String, String> mStatisticsMap = new HashMap<>();
    //是否登录
    private boolean isUserLogin = UserInfoControl.isLogin();
    /**
     * Updated by onHiddenChanged. The pull-to-refresh listener loads nothing while this is true.
     */
    private boolean isCurrentFragmentHidden;

    /**
     * Feeds the recommended-circle row (homeConGxq). Filled by onSuccessRecommend.
     */
    private HomeNewConcernGxqAdapter homeConcernGxqAdapter;
    /**
     * Feeds the "my circles" row (homeConCir). setMyCircleData fills it with a placeholder entry
     * at position 0.
     */
    private ConcernCircleAdapter mConcernCircleAdapter;
    /**
     * Pager adapter built in initView from mFragmentDatas and mTitleList. When logged out, its
     * first page is removed.
     */
    private FragmentPageAdapter mAdapter;

    /**
     * Both child fragments are created when the field is initialized, so they already exist when
     * initView hands them to the pager adapter. keepFragmentNotNull recreates either one if it has
     * become null.
     */
    private HomeNewConcernFragment mConcernFragment = new HomeNewConcernFragment();
    private HomeNewRecommendFragment mRecommendFragment = new HomeNewRecommendFragment();
    /**
     * Looked up inside homeConCir in initView, separate from the bound homeConHeaderMoreIv. Login
     * events show or hide it.
     */
    ImageView mHomeConHeaderMoreIv;

    /**
     * 定义状态
     */
    private enum CollapsingToolbarLayoutState {
        //展开状态
        EXPANDED,
        //折叠状态
        COLLAPSED,
        //中间状态
        INTERNEDIATE
    }

    /**
     * Starts as null, so the first offset callback always assigns a state before
     * changeSearchBarStyle runs.
     */
    private CollapsingToolbarLayoutState state;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Paired with the register call in initViews. Without it, EventBus would keep delivering
     * events to views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected HomeNewPersenter initPresenter() {
        return new HomeNewPersenter(mContext);
    }

    /**
     * The order matters: register first so no event is missed, then initView so the adapters and
     * mCurrentPosition exist before getData's callbacks and refreshHomeData use them.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(mContext);
        EventBus.getDefault().register(this);
        initView();
        getData();
        refreshHomeData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The value is kept so the refresh listener in initView can skip loading while the
        // fragment is hidden.
        super.onHiddenChanged(hidden);
        this.isCurrentFragmentHidden = hidden;
    }

    /**
     * 跳转搜索页面
     */
    @OnClick(R.id.homeSearchIv)
    void gotoSearch() {
        RouterUtils.getInstance().launchSearch(mContext, null, null);
    }

    /**
     * 双击导航择到最顶部
     */
    @OnClick(R.id.lltHomeHeader)
    void doubleClick() {
        // Two taps within 500 ms scroll the current feed to the top. Example: a tap at 1000 stores
        // 1000; a tap at 1400 gives a gap of 400, which is at most 500, so gotoTop runs and the
        // stored time stays 1000. A third tap at 1800 gives a gap of 800, so it is only recorded.
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTabTime <= 500) {
            gotoTop();
        } else {
            mLastClickTabTime = currentTime;
        }
    }

    /**
     * 跳转扫一扫
     */
    @OnClick(R.id.homeScanIv)
    void intentScan() {
        RouterUtils.getInstance().launchQrCode(mContext);
    }

    @Override
    public void getData() {
        super.getData();
        showLoading();
        if (isUserLogin) {
            //获取本地缓存圈子列表
            mPresenter.setCache();
            //获取我的圈子
            mPresenter.getMyCircle(new HashMap<String, String>());
        } else {
            //获取本地缓存圈子列表
            mPresenter.setNologinCache();
        }
        //获取搜索热词
        mPresenter.getRecHeader(new HashMap<>());
    }

    @Override
    public void onSuccessMyCircle(BaseResponse<List<ConInsCircleBean>> response) {
        mSmartRefreshLayout.finishRefresh();
        setMyCircleData(response.getResult());
    }

    @Override
    public void onError(String string, boolean b) {
        super.onError(string, b);
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onFailMyCircle(BaseResponse<List<ConInsCircleBean>> response) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccessRecommend(BaseResponse<List<ConInsCircleBean>> response) {
        mSmartRefreshLayout.finishRefresh();
        if (Utils.getListSize(response.getResult()) > 0) {
            homeConGxq.setVisibility(View.VISIBLE);
            homeConCir.setVisibility(View.GONE);
            homeConcernGxqAdapter.setNewData(response.getResult());
        } else {
            homeConGxq.setVisibility(View.GONE);
            homeConCir.setVisibility(View.GONE);

        }
    }

    @Override
    public void onFailRecommend(BaseResponse<List<ConInsCircleBean>> response) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onSuccessCache(List<ConInsCircleBean> list) {
        setMyCircleData(list);
    }

    @Override
    public void onSuccessNologinCache(List<ConInsCircleBean> list) {
        setMyCircleData(list);

    }

    @Override
    public void onSuccessRecHeader(BaseResponse<RecommendHeaderBean> response) {
        keyWords = response.getResult().getSearch_hot_words();
    }

    @Override
    public void onFailRecHeader(BaseResponse<RecommendHeaderBean> response) {
    }

    @Override
    public void onSucceedIsBindPhone(BaseResponse response) {
        dismissDialog();
        String result = (String) response.getResult();
        if (TextUtils.isEmpty(result)) {
            new CommomDialog(mContext, R.style.dialog, "新建圈子必须绑定手机号,确定继续吗?\n", (dialog, confirm) -> {
                if (confirm) {
                    RouterUtils.getInstance().launchBindPhone();
                }
                dialog.dismiss();
            }).setTitle("新建圈子").show();
        } else {
            Log.i("lscxd", "phone===" + result);
            UserInfoControl.savePhone(result);
            RouterUtils.getInstance().circleCreate();
        }
    }

    @Override
    public void onFailIsBindPhone(BaseResponse response) {
        dismissDialog();
        ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadError(String msg) {
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * 帖子上传状态监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo postEditUploadInfo) {
        LogUtil.i(" postEditUploadInfo=====>>> " + postEditUploadInfo.toString());
        LogUtil.i(" postTitle=====>>> " + postEditUploadInfo.postEditInfo.title);
        if (!TextUtils.isEmpty(postEditUploadInfo.postEditInfo.circleId) && !"0".equals(postEditUploadInfo.postEditInfo.circleId)) {
            return;
        }
        postUploadProgress.setOnclickListener(new PostUploadProgress.OnUploadListener() {
            @Override
            public void retry() {
                postUploadProgress.retry();
                // Rich-text posts restart through JacenUtils with the rich action. Other posts
                // stop the service and then start it again with createTime as the only extra.
                if ("rich_text".equals(postEditUploadInfo.postEditInfo.code)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_DATA", postEditUploadInfo.postEditInfo.createTime);
                    JacenUtils.intentService(mContext, PostUploadSerVice.class, "INTENT_ACTION_RICH", bundle);
                } else {
                    mContext.stopService(new Intent(mContext, PostUploadSerVice.class));
                    Intent intent = new Intent(mContext, PostUploadSerVice.class);
                    intent.putExtra("INTENT_DATA", postEditUploadInfo.postEditInfo.createTime);
                    mContext.startService(intent);
                }
            }

            @Override
            public void close() {
                postUploadProgress.setVisibility(View.GONE);
                ToastUtil.showGfanToast(mContext, R.string.toast_upload_fail_draft).show();
            }
        });
        if ("0".equals(postEditUploadInfo.statusCode)) {
            ToastUtil.showGfanToast(mContext, R.string.toast_upload_success).show();
            postUploadProgress.setVisibility(View.GONE);
        } else if ("4".equals(postEditUploadInfo.statusCode)) {
            LogUtil.i("postEditUploadInfo.postEditInfo.title" + postEditUploadInfo.postEditInfo.title);
        } else if ("5".equals(postEditUploadInfo.statusCode)) {
            postUploadProgress.setTitle(postEditUploadInfo.postEditInfo.title);
        } else {
            ToastUtil.showGfanToast(mContext, postEditUploadInfo.errorMsg).show();
            postUploadProgress.setFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUpload postEditUpload) {
        LogUtil.i("postEditUpload ====>>>bytesWritten" + postEditUpload.bytesWritten + "/n contentLength" + postEditUpload.contentLength);
        if (!TextUtils.isEmpty(postEditUpload.circleId) && !"0".equals(postEditUpload.circleId)) {
            return;
        }
        if (postUploadProgress.getVisibility() == View.GONE) {
            postUploadProgress.setVisibility(View.VISIBLE);
        }
        postUploadProgress.setPostProgressBar(postEditUpload.bytesWritten, postEditUpload.contentLength);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GuideHome guideHome) {
        if (guideHome != null && guideHome.getIndex() == 2) {
            UserGuideView guideView0 = UserGuideViewUtil.createInstance(mContext, getTabView(0));
            guideView0.setNextStepOffsetY(ScreenUtil.dip2px(400)).setTDirection(UserGuideView.Direction.BOTTOM)
                    .setNDirection(UserGuideView.Direction.BOTTOM).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView0.hide();
                    ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_HOMEFRAGMENT_GUIDE, "1");
                }
            });
            guideView0.setShape(UserGuideView.MyShape.RECTANGULAR).setTipView(R.drawable.guideview_concern).setNextStepView(R.drawable.guideview_known);

            UserGuideView guideView2 = UserGuideViewUtil.createInstance(mContext, getTabView(2));
            guideView2.setNextStepOffsetY(ScreenUtil.dip2px(400)).setTDirection(UserGuideView.Direction.BOTTOM)
                    .setNDirection(UserGuideView.Direction.BOTTOM).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView2.hide();
                    guideView0.show();
                }
            });
            guideView2.setShape(UserGuideView.MyShape.RECTANGULAR).setTipView(R.drawable.guideview_type).setNextStepView(R.drawable.guideview_nextstep);
            guideView2.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnHomeNewFragmentLoadMoreSuccessEvent onHomeNewFragmentLoadMoreSuccessEvent) {
        mSmartRefreshLayout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeRefreshEvent homeRefreshEvent) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent loginStateEvent) {
        isUserLogin = UserInfoControl.isLogin();
        boolean isLogin = loginStateEvent.getLoginState() == LoginStateEvent.USER_STATE_LOGIN;
        mHomeConHeaderMoreIv.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mViewPager.setNoScroll(!isLogin);
        mCurrentPosition = 1;
        mViewPager.setCurrentItem(mCurrentPosition);
        XTabLayout.Tab tab = mXtabLayout.getTabAt(0);
        if (tab != null) {
            tab.setVisible(loginStateEvent.getLoginState() == LoginStateEvent.USER_STATE_LOGIN ? View.VISIBLE : View.GONE);
        }
        getData();
        keepFragmentNotNull();
        refreshHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB autoRefreshEB) {
        gotoTop();
        //自动刷新时 接触RecyclerView的折叠效果
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
        if (!mSmartRefreshLayout.autoRefresh()) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Page 0 while logged in goes to the follow fragment. Every other case, including logged out
     * with mCurrentPosition still 0, goes to the recommend fragment.
     */
    private void gotoTop() {
        keepFragmentNotNull();
        if (isUserLogin && mCurrentPosition == 0) {
            mConcernFragment.gotoTop();
        } else if (isUserLogin && mCurrentPosition == 1) {
            mRecommendFragment.gotoTop();
        } else {
            mRecommendFragment.gotoTop();
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // A footer height of 0 with load more disabled means this layout only pulls to refresh.
        // Paging is left to the child feeds.
        mSmartRefreshLayout.setFooterHeight(0);
        mSmartRefreshLayout.setEnableLoadMore(false);
        GfanRefreshHeader gfanRefreshHeader = new GfanRefreshHeader(getContext());
        mSmartRefreshLayout.setRefreshHeader(gfanRefreshHeader);
        // Each pull reloads the header data and the visible feed, unless the fragment is hidden.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!isCurrentFragmentHidden) {
                getData();
                refreshHomeData();
            }
        });
        // On ACTION_DOWN over the app bar, it stops nested scrolling on any direct pager child
        // that is a RecyclerView. Returning false lets the touch go on as usual.
        appBarLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    for (int i = 0; i < mViewPager.getChildCount(); i++) {
                        View view = mViewPager.getChildAt(i);
                        if (view instanceof RecyclerView) {
                            ViewCompat.stopNestedScroll(view);
                        }
                    }
                }
                return false;
            }
        });
        // The offset p is 0 when fully expanded and negative while collapsing. For example, with a
        // total range of 300, p = -120 gives INTERNEDIATE and p = -300 gives COLLAPSED. The style
        // is applied again on every callback, even when the state has not changed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int p) {
                if (p == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(p) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
                changeSearchBarStyle(state);
            }
        });
        homeConcernGxqAdapter = new HomeNewConcernGxqAdapter(R.layout.home_concern_header_my_circle_item);
        homeConGxqItemRv.setAdapter(homeConcernGxqAdapter);
        homeConGxqItemRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Opens the circle whose circleId is at the tapped position in the recommended row.
        homeConcernGxqAdapter.setOnItemClickListener((adapter, view, position) -> RouterUtils.getInstance().circleMain(homeConcernGxqAdapter.getData().get(position).getCircleId()));
        mHomeConHeaderMoreIv = (ImageView) homeConCir.findViewById(R.id.homeConHeaderMoreIv);
        if (isUserLogin) {
            mHomeConHeaderMoreIv.setVisibility(View.VISIBLE);
        } else {
            mHomeConHeaderMoreIv.setVisibility(View.GONE);
        }
        // 我的圈子右侧键点击监听
        mHomeConHeaderMoreIv.setOnClickListener(v -> RouterUtils.getInstance().userInfoCircle("我的圈子", (int) UserInfoControl.getUserId()));
        //我的圈子
        homeConMyRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mConcernCircleAdapter = new ConcernCircleAdapter(R.layout.home_concern_header_my_circle_item);
        // Stable ids, together with the change animation turned off on the next line, stop the row
        // from flickering when setNewData replaces the list.
        mConcernCircleAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) homeConMyRv.getItemAnimator()).setSupportsChangeAnimations(false);
        homeConMyRv.setAdapter(mConcernCircleAdapter);
        // Type 1 is the placeholder that setMyCircleData puts at position 0, and it opens the
        // circle tab. Type 2 is "add": it creates a circle at once if a phone number is stored,
        // otherwise it asks the server through getIsBindPhone. Any other type opens the circle
        // with id parsed as an int.
        mConcernCircleAdapter.setOnItemClickListener((adapter, view, position) -> {
            ConInsCircleBean bean = mConcernCircleAdapter.getData().get(position);
            if (bean != null) {
                if (bean.getType() == 1) {//推荐
                    RouterUtils.getInstance().intentMainPage(mContext, RouterUtils.MAIN_TAB_CIRCLE);
                } else if (bean.getType() == 2) {//添加
                    if (!TextUtils.isEmpty(UserInfoControl.getPhone())) {
                        RouterUtils.getInstance().circleCreate();
                    } else {
                        showDialog();
                        Map<String, Object> map = new HashMap<>();
                        map.put("uid", UserInfoControl.getUserId());
                        mPresenter.getIsBindPhone(map);
                    }
                } else {    //正常
                    RouterUtils.getInstance().circleMain(Integer.parseInt(bean.getId()));
                }
            }
        });
        //下面框架
        mFragmentDatas.add(mConcernFragment);
        mFragmentDatas.add(mRecommendFragment);
        mTitleList.add("关注");
        mTitleList.add("推荐");
        // The page order follows mFragmentDatas, so page 0 is the follow fragment and page 1 is
        // the recommend fragment.
        mAdapter = new FragmentPageAdapter(getChildFragmentManager(), mFragmentDatas, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mXtabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXtabLayout));
        // The start page is 1 when logged in and 0 when logged out. When logged out, the follow
        // page is removed from the adapter, swiping is locked and the first tab is hidden.
        mCurrentPosition = isUserLogin ? 1 : 0;
        mViewPager.setCurrentItem(mCurrentPosition);
        mXtabLayout.getTabAt(mCurrentPosition).select();
        if (!isUserLogin) {
            mViewPager.setNoScroll(true);
            mAdapter.removeItem(0);
            mViewPager.setCurrentItem(1);
            mXtabLayout.getTabAt(0).setVisible(View.GONE);
        }
        //切换
        mXtabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Keeps the pager and mCurrentPosition in step with the chosen tab. It logs
                // "click_follow" only for page 0 while logged in, and "click_recommend" in every
                // other case.
                mViewPager.setCurrentItem(tab.getPosition());
                mCurrentPosition = tab.getPosition();
                if (isUserLogin && mCurrentPosition == 0) {
                    setOnClickState("click_follow", mStatisticsMap);
                } else if (isUserLogin && mCurrentPosition == 1) {
                    setOnClickState("click_recommend", mStatisticsMap);
                } else {
                    setOnClickState("click_recommend", mStatisticsMap);
                }

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    /**
     * Reads the private field "mView" of XTabLayout.Tab by reflection to get the tab's view, which
     * the guide overlays use as their anchor.
     */
    public View getTabView(int position) {
        XTabLayout.Tab tab = mXtabLayout.getTabAt(position);
        Class c = XTabLayout.Tab.class;
        Field field = null;
        try {
            field = c.getDeclaredField("mView");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        View view = null;
        try {
            view = (View) field.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Sends the index as the message's what value, so mHandler switches the page and tab on the
     * thread that owns the handler.
     */
    public void setCurrtent(int i) {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(i);
        }
    }

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * fragment. handleMessage treats msg.what as a page index.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int index = msg.what;
            if (mViewPager != null) {
                mViewPager.setCurrentItem(index);
            }
            mXtabLayout.getTabAt(index).select();
            return false;
        }
    });

    /**
     * Changes the caller's list: a non-empty list gets a type-1 placeholder inserted at index 0
     * before it reaches the adapter. For example, 3 circles become 4 items with the placeholder
     * first. A null or empty list hides the row. The spinner is stopped here too because the cache
     * callbacks end up here.
     */
    private void setMyCircleData(List<ConInsCircleBean> list) {
        mSmartRefreshLayout.finishRefresh();
        if (Utils.checkListNotNull(list)) {
            homeConCir.setVisibility(View.VISIBLE);
            ConInsCircleBean bean = new ConInsCircleBean();
            bean.setType(1);
            bean.setCircleLogo("type null");
            list.add(0, bean);
            mConcernCircleAdapter.setNewData(list);
        } else {
            homeConCir.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setMyCircleData, except the placeholder gets no logo and the refresh spinner is not
     * stopped.
     */
    private void cacheDataOperation(List<ConInsCircleBean> list) {
        if (Utils.checkListNotNull(list)) {
            homeConCir.setVisibility(View.VISIBLE);
            ConInsCircleBean bean = new ConInsCircleBean();
            bean.setType(1);
            list.add(0, bean);
            mConcernCircleAdapter.setNewData(list);
        } else {
            homeConCir.setVisibility(View.GONE);
        }

    }

    /**
     * Called before each use of the child fragments so that gotoTop and updateData never run on
     * null.
     */
    private void keepFragmentNotNull() {
        if (mConcernFragment == null) {
            mConcernFragment = new HomeNewConcernFragment();
        }
        if (mRecommendFragment == null) {
            mRecommendFragment = new HomeNewRecommendFragment();
        }
    }

    /**
     * Uses the same routing as gotoTop, but asks the selected fragment to reload its data instead
     * of scrolling.
     */
    private void refreshHomeData() {
        keepFragmentNotNull();
        if (isUserLogin && mCurrentPosition == 0) {
            mConcernFragment.updateData();
        } else if (isUserLogin && mCurrentPosition == 1) {
            mRecommendFragment.updateData();
        } else {
            mRecommendFragment.updateData();
        }
    }

    /**
     * 根据滑动状态改变搜索栏样式
     *
     */
    private void changeSearchBarStyle(CollapsingToolbarLayoutState state) {

        // Expanded and intermediate states use the teal header with light search icons and text.
        // Only the fully collapsed state switches to the white header with grey text.
        if (state == CollapsingToolbarLayoutState.INTERNEDIATE || state == CollapsingToolbarLayoutState.EXPANDED) {
            mClayout.setBackgroundColor(mContext.getResources().getColor(R.color.gfan_color_00B4B4));  //改变背景颜色
            ll_new_home_search_layout.setBackgroundResource(R.drawable.home_search_shape_bg2);  //搜索栏的形状
            homeSearchIv.setImageResource(R.drawable.home_search_four);  //搜索按钮前面的图标
            homeScanIv.setImageResource(R.drawable.home_scanning_four);  //右浮动的按钮图标
            homeUpMarqueeView.setHintTextColor(mContext.getResources().getColor(R.color.color_grey_D1FFFF));  //跑马灯标签
            homeUpMarqueeView.setTextColor(mContext.getResources().getColor(R.color.color_grey_D1FFFF));
        } else {
            mClayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            ll_new_home_search_layout.setBackgroundResource(R.drawable.home_search_shape_bg3);
            homeSearchIv.setImageResource(R.drawable.home_search_three);
            homeScanIv.setImageResource(R.drawable.home_scanning_three);
            homeUpMarqueeView.setTextColor(mContext.getResources().getColor(R.color.gfan_color_bbbbbb));
            homeUpMarqueeView.setHintTextColor(mContext.getResources().getColor(R.color.gfan_color_bbbbbb));
        }
    }
}
