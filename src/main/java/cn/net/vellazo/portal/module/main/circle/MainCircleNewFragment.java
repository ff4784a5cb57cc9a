/*
 * Builds the circle tab: a tab strip over a ViewPager whose pages are a followed-circles page, an
 * optional joined-circles page, a square page, and then one web-link page per channel the
 * presenter returns. initViews assembles the fixed pages. showChannels appends the channel pages,
 * or showChannelError skips them, and setupViewPager then attaches the adapter, but only once the
 * fragment is also visible to the user. After that, each login check answered through
 * showHasCircleData inserts or removes the joined page at index 1 and stores the choice in
 * preferences. EventBus events drive page jumps, the unread badge on the first tab and refresh
 * requests to child pages.
 */
package cn.net.vellazo.portal.module.main.circle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.HomeChannelBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.OnGetNewCountEvent;
import cn.net.vellazo.portal.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.portal.eventbus.OnJionGetNewCountEvent;
import cn.net.vellazo.portal.eventbus.OnRefreshAttentionCircleEvent;
import cn.net.vellazo.portal.eventbus.OnUpdateCountEvent;
import cn.net.vellazo.portal.eventbus.UserRedMarkEvent;
import cn.net.vellazo.portal.module.home.fragment.HomeCircleFragment;
import cn.net.vellazo.portal.module.home.recommend.child.HomeChildLinkFragment;
import cn.net.vellazo.portal.module.main.circle.presenter.ChannelView;
import cn.net.vellazo.portal.module.main.circle.presenter.ChannelPresenter;
import cn.net.vellazo.portal.module.publish.PublishTab;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.ChannelPagerAdapter;
import cn.net.vellazo.portal.widget.tablayout.BadgeView;
import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子（新）
 */
public class MainCircleNewFragment extends GfanBaseFragment<ChannelView, ChannelPresenter> implements ChannelView {
    @BindView(R.id.mHomeTabLayout)
    XTabLayout mHomeTabLayout;
    @BindView(R.id.mHomeViewPager)
    ViewPager mHomeViewPager;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    /**
     * Red dot on the first tab; it is created on the first positive count and after that only
     * shown or hidden.
     */
    private BadgeView badgeView;
    private int unreadCount = 0;
    /**
     * Null until setupViewPager runs; onResume and setJoinCircleTabEnabled treat null as pages not
     * built yet, and setUserVisibleHint uses it so the pages are built only once.
     */
    ChannelPagerAdapter pagerAdapter;
    /**
     * Titles and fragments are parallel lists where index i of one matches index i of the other:
     * the followed page at 0, the optional joined page at 1, then the square, then the channel
     * pages.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<GfanBaseFragment> tabFragments = new ArrayList<>();
    /**
     * Whether the joined page was put in at startup; it decides which index the square opens on
     * and is not updated when the page is later added or removed.
     */
    private boolean hasJoinAttention;
    /**
     * Set once the channels are answered; the pages are built when the tab is also shown, so
     * that their visibility (and the pop-up ads it loads) waits for the tab's own.
     */
    private boolean channelsLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_circle;
    }

    @Override
    protected ChannelPresenter initPresenter() {
        return new ChannelPresenter(getApplicationContext());
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initViews() {
        super.initViews();
        initTopMenu(rootView);
        // The layout is shared with the play-phone page, whose views this tab doesn't bind.
        parentView.findViewById(R.id.ll_play_phone_circle).setVisibility(View.GONE);

        tabTitles.add("关注");
        // The stored flag counts only for a logged-in user, so a logged-out start never shows the
        // joined page even if it was remembered.
        hasJoinAttention = Cfsp.getInstance().getBoolean("sp_main_circle_join_attention", false) && UserSession.isLogin();
        if (hasJoinAttention) {
            tabTitles.add("进圈");
        }
        tabTitles.add("广场");

        tabFragments.add(new MainCircleAttentionFragment());
        if (hasJoinAttention) {
            tabFragments.add(new MainCircleJoinFragment());
        }
        tabFragments.add(new HomeCircleFragment());

        mPresenter.disposeAll();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so the subscriptions below stay active for the
        // whole fragment lifetime, including while the tab is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // Re-checks joined circles after a login change; the answer comes back through
        // showHasCircleData.
        mPresenter.checkHasCircleData();
    }

    /**
     * 跳转到指定页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnHomeChangeToCircleTabEvent event) {
        // getChildCount counts the views the pager currently holds, and with none the jump is
        // ignored; a tabIndex of -1 goes to that count minus one, otherwise the given index is
        // used.
        int childCount = mHomeViewPager.getChildCount();
        if (childCount != 0) {
            if (event.tabIndex == -1) {
                mHomeViewPager.setCurrentItem(mHomeViewPager.getChildCount() - 1);
            } else {
                mHomeViewPager.setCurrentItem(event.tabIndex);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserRedMarkEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnUpdateCountEvent event) {
        // The count is stored even when no badge can be drawn, e.g. a count of 3 arriving before
        // tab 0 has a custom view just returns at the check below.
        unreadCount = event.mCount;
        if (unreadCount > 0) {
            if (badgeView == null) {
                // The badge hangs off the custom view of the first tab, the followed page; if the
                // tab or its view is missing nothing is drawn and a later event tries again.
                XTabLayout.Tab tab = mHomeTabLayout.getTabAt(0);
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                badgeView = new BadgeView(mContext, tab.getCustomView());
                badgeView.setBadgeMargin(2);
                badgeView.setBadgeMargin(0, 0); //设置红点间距
                badgeView.setOvalShape(3);
            }
            badgeView.show();

        } else {
            if (badgeView != null) {
                badgeView.hide();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the pager exists, setupViewPager makes the first check instead, since
        // setJoinCircleTabEnabled would return early anyway.
        if (pagerAdapter == null) {
            return;
        }
        if (UserSession.isLogin()) {
            mPresenter.checkHasCircleData();
        } else {
            // Logged out: the joined page is dropped directly without asking the presenter.
            setJoinCircleTabEnabled(false);
        }
    }

    /**
     * Inserts or removes the joined page at index 1 of both lists and pushes them to the adapter.
     * Index 1 is always filled because the followed page and the square are never removed, so
     * get(1) stays in range. Adding twice or removing twice does nothing, because the page type at
     * index 1 is checked first.
     */
    private void setJoinCircleTabEnabled(boolean isEnabled) {
        if (pagerAdapter == null) {
            return;
        }
        //记住是否显示进圈
        Cfsp.getInstance().putBoolean("sp_main_circle_join_attention", isEnabled);
        // Read before the lists change so the selection can be corrected after an insert.
        int position = mHomeTabLayout.getSelectedTabPosition();
        if (isEnabled) {
            if (!(tabFragments.get(1) instanceof MainCircleJoinFragment)) {
                tabTitles.add(1, "进圈");
                tabFragments.add(1, new MainCircleJoinFragment());
                pagerAdapter.setData(tabFragments, tabTitles);
                // Inserting at 1 shifts the page the user was on from 1 to 2, e.g. the square;
                // selecting 2 keeps that same page on screen.
                if (position == 1) {
                    mHomeTabLayout.getTabAt(2).select();
                    mHomeViewPager.setCurrentItem(2);
                }
            }
        } else {
            if (tabFragments.get(1) instanceof MainCircleJoinFragment) {
                tabTitles.remove(1);
                tabFragments.remove(1);
                pagerAdapter.setData(tabFragments, tabTitles);
            }
        }
        // Runs after every change to the tab set, as setupViewPager does after the first build.
        Util.modifyTabItem(mHomeTabLayout);
    }

    @Override
    public void showHasCircleData(boolean isJoinCircle) {
        setJoinCircleTabEnabled(isJoinCircle);
    }

    @Override
    public void showChannels(List<HomeChannelBean> channels) {
        // Channel pages go after the square in the order the list gives, and each one loads its
        // bean's URL.
        for (HomeChannelBean bean : channels) {
            tabFragments.add(HomeChildLinkFragment.newInstance(bean.getUrl()));
            tabTitles.add(bean.getName());
        }
        setupViewPager();
    }

    @Override
    public void showChannelError() {
        // On failure the pager is still built, with only the fixed pages.
        setupViewPager();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Builds the pager the first time the tab turns visible after channels arrived while it
        // was hidden; the null check prevents a second build.
        if (isVisibleToUser && channelsLoaded && pagerAdapter == null) {
            setupViewPager();
        }
    }

    private void setupViewPager() {
        // Set before the visibility check so that a hidden tab can still build later from
        // setUserVisibleHint.
        channelsLoaded = true;
        if (!getUserVisibleHint()) {
            return;
        }
        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        mHomeViewPager.setAdapter(pagerAdapter);
        mHomeTabLayout.setupWithViewPager(mHomeViewPager);
        mHomeViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mHomeTabLayout));
        // Opens on the square: index 2 when the joined page is present, else 1. This holds because
        // setJoinCircleTabEnabled cannot change the lists while pagerAdapter is null.
        mHomeViewPager.setCurrentItem(hasJoinAttention ? 2 : 1);
        mHomeTabLayout.getTabAt(hasJoinAttention ? 2 : 1).select();

        // Keeps up to three pages on each side of the current one alive.
        mHomeViewPager.setOffscreenPageLimit(3);
        mHomeTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tab taps move the pager, and swipes reach the tabs through the listener added
                // above, so both stay in step.
                mHomeViewPager.setCurrentItem(tab.getPosition());

                // Tells each page by position whether it is current, which relies on the lists
                // matching the tabs.
                for (int i = 0; i < tabFragments.size(); i++) {
                    GfanBaseFragment fragment = tabFragments.get(i);
                    fragment.setCurrentTab(i == tab.getPosition());
                }
                //切到关注时刷新
                if (tab.getPosition() == 0) {
                    EventBus.getDefault().post(new OnRefreshAttentionCircleEvent());
                }
                //进圈获取更新数
                if (tab.getPosition() == 1) {
                    EventBus.getDefault().post(new OnJionGetNewCountEvent());
                }
                //获取更新数
                EventBus.getDefault().post(new OnGetNewCountEvent());
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        Util.modifyTabItem(mHomeTabLayout);
        // The first check for joined circles (onResume skips it until the pager exists).
        if (UserSession.isLogin()) {
            mPresenter.checkHasCircleData();
        }
    }

    @OnClick(R.id.mSearchLayout)
    void clickSearch() {
        RouterUtils.getInstance().gotoNewSearchMain("home", 0);
    }

    @OnClick(R.id.mPublishLayout)
    void clickPublish() {
        if (UserSession.isLogin()) {
            // Publishing needs a login; a logged-out user is sent to the login screen instead.
            RouterUtils.getInstance().launchPublishUI(null, null, null, null, null, null, null, PublishTab.main);
        } else {
            RouterUtils.getInstance().launchLogin();
        }

    }

    @OnClick(R.id.mDiamondLayout)
    void clickDiamond() {
        RouterUtils.getInstance().launchTaskCenter(0);
    }

}
