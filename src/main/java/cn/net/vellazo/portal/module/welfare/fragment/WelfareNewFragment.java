/*
 * Builds a tabbed welfare screen whose tabs come from labels supplied by a presenter. initViews
 * asks the presenter for cached labels, and the presenter answers through showCachedLabels,
 * showLabels or showLabelError. All three paths end in setupTabs, which turns each label into a
 * title and a page fragment and hands them to one reused pager adapter. The labels field remembers
 * the last set shown, so showLabels can skip a rebuild and showLabelError can fall back to it. A
 * login-state event calls getData again.
 */
package cn.net.vellazo.portal.module.welfare.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.WelfareLableBean;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.welfare.mvp.WelfareLabelPresenter;
import cn.net.vellazo.portal.welfare.mvp.WelfareLabelView;
import cn.net.vellazo.portal.module.home.recommend.child.HomeChildLinkFragment;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.ChannelPagerAdapter;
import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareNewFragment extends GfanBaseFragment<WelfareLabelView, WelfareLabelPresenter> implements WelfareLabelView {

    XTabLayout mTabLayout;
    ViewPager mViewPager;
    LinearLayout rootView;
    ChannelPagerAdapter pagerAdapter;
    private List<WelfareLableBean> labels;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Both lists are cleared and refilled in place by setupTabs, and the same list objects are
     * handed to the pager adapter each time.
     */
    private List<GfanBaseFragment> tabFragments = new ArrayList<>();


    /**
     * The first call creates the adapter, links the tab layout to the pager, selects tab 0 and
     * adds a listener that moves the pager to the tapped tab. Later calls only pass the refilled
     * lists through setData. Every call returns to page 0 and records the labels it built from.
     */
    private void setupTabs(List<WelfareLableBean> labels) {
        tabTitles.clear();
        tabFragments.clear();

        // Type 1 adds a TaskCenterFragment, type 2 adds a link fragment built from the redirect
        // URL, and any other type adds a title only.
        for (WelfareLableBean bean : labels) {
            tabTitles.add(bean.getLableName());
            switch (bean.getType()) {//1 福利中心/任务中心  2 H5
                case 1:
                    tabFragments.add(new TaskCenterFragment());
                    break;
                case 2:
                    tabFragments.add(HomeChildLinkFragment.newInstance(bean.getRedirectUrl()));
                    break;
            }
        }

        if (pagerAdapter != null) {
            pagerAdapter.setData(tabFragments, tabTitles);
        } else {
            pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), tabFragments, tabTitles);
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mViewPager.setCurrentItem(0);
            XTabLayout.Tab tab = mTabLayout.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
            mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    mViewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }
            });
        }
        Util.modifyTabItem(mTabLayout);
        mViewPager.setCurrentItem(0);
        this.labels = labels;
    }

    @Override
    public void showLabels(List<WelfareLableBean> list) {
        // With no labels recorded yet, the incoming list is built directly.
        if (!Utils.checkListNotNull(labels)) {
            setupTabs(list);
        } else {
            boolean needSetup = false;
            // Only names are compared. With old labels [A, B], the new list [B, A] returns without
            // rebuilding, while [A, C] or a list of a different size rebuilds the tabs.
            if (list.size() == labels.size()) {
                List<String> labelNames = new ArrayList<>();
                for (WelfareLableBean bean : labels) labelNames.add(bean.getLableName());

                for (WelfareLableBean bean : list) {
                    if (labelNames.contains(bean.getLableName())) continue;
                    needSetup = true;
                }
                if (!needSetup) return;
            }
            setupTabs(list);
        }
    }

    @Override
    public void showLabelError(String s) {
        // On error, the last labels shown are rebuilt if there are any; otherwise the error view
        // is shown.
        if (Utils.checkListNotNull(labels)) {
            setupTabs(labels);
        } else showError();
    }

    @Override
    public void showCachedLabels(List<WelfareLableBean> list) {
        // Cached labels are stored before the build. An empty cache leaves labels unset, so the
        // next showLabels builds its list directly.
        showCompleted();
        if (Utils.checkListNotNull(list)) {
            this.labels = list;
            setupTabs(this.labels);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare_new;
    }


    @Override
    protected WelfareLabelPresenter initPresenter() {
        return new WelfareLabelPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTopMenu(rootView);
        mPresenter.loadCachedLabels();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // Here getData adds only the presenter's disposeAll to the base behaviour.
        mPresenter.disposeAll();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // A login change triggers the same getData path used at start-up.
        getData();
    }
}
