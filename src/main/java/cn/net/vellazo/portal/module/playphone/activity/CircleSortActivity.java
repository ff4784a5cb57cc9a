/*
 * Shows circle categories as tabs, with one tab title and one CircleSortDetailFragment per
 * SortCircleBean, swiped through a ViewPager. initViews builds the tabs from the JSON list stored
 * under SP_CIRCLE_SORT_TAB when it is present. Otherwise it shows loading and asks the presenter,
 * and onRefreshSuccess then stores the non-empty result as JSON and builds the tabs from it. Once
 * stored, later openings read the saved list, and this class makes no request. setData wires the
 * pager, the tab layout and the tab-selection listener.
 */
package cn.net.vellazo.portal.module.playphone.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.SortCircleBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.module.home.mvp.SortContacts;
import cn.net.vellazo.portal.module.home.mvp.SortPresenter;
import cn.net.vellazo.portal.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.portal.module.playphone.fragment.CircleSortDetailFragment;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子分类
 *
 */
@Route(path = "/app/circle_sort")
public class CircleSortActivity extends GfanBaseActivity<SortContacts.IView, SortPresenter> implements
        SortContacts.IView {
    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * These are parallel lists: the title at index i labels the fragment at index i, and setData
     * adds to both in the same loop.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> fragmentDatas = new ArrayList<>();
    private SimpleFragmentPagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_sort;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // A non-empty stored JSON string takes priority over the network, so the tab list is
        // whatever was last saved.
        if (!TextUtils.isEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_CIRCLE_SORT_TAB))) {
            setData(JsonUtils.fromJsonList(Cfsp.getInstance().getString(CfSpUtils.SP_CIRCLE_SORT_TAB), SortCircleBean.class));
        } else {
            showLoading();
            mPresenter.getSortData();
        }
    }

    private void initView() {
        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentDatas, mTitleList);
        mViewPager.setAdapter(mAdapter);
        // ViewPager raises a limit below 1 to 1, so neighbouring pages are still kept alive.
        mViewPager.setOffscreenPageLimit(0);
        mTabLayout.setupWithViewPager(mViewPager);
        // The page listener moves the tab indicator on swipes, and the tab-selected listener moves
        // the pager on tab taps.
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }


    @Override
    protected SortPresenter initPresenter() {
        return new SortPresenter(this);
    }

    @Override
    public void onSuccessCache(List<SortCircleBean> response) {
        showCompleted();
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<SortCircleBean>> response) {
        showCompleted();
        // An empty or null result is neither saved nor shown, so the screen has no tabs and the
        // next opening requests again.
        if (Utils.checkListNotNull(response.getResult())) {
            Cfsp.getInstance().putString(CfSpUtils.SP_CIRCLE_SORT_TAB, JsonUtils.toJson(response.getResult()));
            setData(response.getResult());
        }
    }

    /**
     * 填充数据
     *
     * @param response
     */
    private void setData(List<SortCircleBean> response) {
        // A null or empty list still creates an adapter and wiring, with zero pages.
        if (Utils.checkListNotNull(response)) {
            for (int i = 0; i < response.size(); i++) {
                mTitleList.add(response.get(i).getLabelName());
                fragmentDatas.add(CircleSortDetailFragment.newInstance(response.get(i)));
            }
        }
        // A new adapter is created on each call over the same lists, and the tab layout is set up
        // again from it.
        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentDatas, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(0);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }


}
