/*
 * Shows a tab strip over a swipeable pager with two child screens, plus a search button that opens
 * search through the router. initViews creates the child fragments and passes them, with their
 * titles, to FragmentPageAdapter. It then links the XTabLayout and ViewPager so a tab tap moves
 * the pager and a swipe moves the tab selection. The screen has no presenter of its own, so
 * initPresenter returns null.
 */
package cn.net.vellazo.portal.module.playphone.fragment;

import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.module.home.fragment.MainTopicFragment;
import cn.net.vellazo.portal.module.home.fragment.SortFragment;
import cn.net.vellazo.portal.module.post.adapter.FragmentPageAdapter;
import cn.net.vellazo.portal.mvp.BaseMvp;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the fragment with ARouter under this path, so it can be created through a route lookup
 * instead of a direct constructor call.
 */
@Route(path = "/app/play_phone_fragment")
public class PlayPhoneFragment extends GfanBaseFragment {

    @BindView(R.id.play_phone_tabLayout)
    XTabLayout mXtabLayout;
    @BindView(R.id.play_phone_viewpager)
    ViewPager mViewPager;

    private ProductFragment mProductFragment;
    private WelfareFragment mWelfareFragment;
    private SortFragment sortFragment;
    private MainCircleFragment mMainCircleFragment;
    private MainTopicFragment mMainTopicFragment;
    private List<String> mTitleList = new ArrayList<>();
    private List<GfanBaseFragment> mFragmentDatas = new ArrayList<>();

    /**
     * PlayPhoneFragment_ViewBinding calls this through a debouncing click listener; null is passed
     * as the second search argument.
     */
    @OnClick(R.id.play_phone_search)
    void reply() {
        RouterUtils.getInstance().launchSearch(getActivity(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.playphone_fragment;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // initView dereferences mViewPager and mXtabLayout, so it must run only after binding has
        // filled those fields.
        initView();
    }

    private void initView() {
        sortFragment = new SortFragment();

        mWelfareFragment = new WelfareFragment();
        mProductFragment = new ProductFragment();
        mMainCircleFragment = new MainCircleFragment();
        mMainTopicFragment = new MainTopicFragment();

        // Only these two fragments reach the pager, and the order here fixes the positions:
        // MainCircleFragment at 0 and MainTopicFragment at 1.
        mFragmentDatas.add(mMainCircleFragment);
        mFragmentDatas.add(mMainTopicFragment);

        // Titles are added in the same order as the fragments above, so each tab label lines up
        // with its page.
        mTitleList.add("圈子");
        mTitleList.add("话题");

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // hosting activity.
        FragmentPageAdapter adapter = new FragmentPageAdapter(getChildFragmentManager(), mFragmentDatas, mTitleList);
        mViewPager.setAdapter(adapter);
        mXtabLayout.setupWithViewPager(mViewPager);
        // Swipes update the tab indicator; the tab-selected listener below handles the opposite
        // direction.
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXtabLayout));
        mViewPager.setCurrentItem(0);
        // getTabAt(0) is non-null here only because two titles were added above; with an empty
        // list this line would throw a NullPointerException.
        mXtabLayout.getTabAt(0).select();

        // Only selection needs handling, by moving the pager to the tapped position; unselect and
        // reselect do nothing.
        mXtabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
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
