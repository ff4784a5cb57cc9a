/*
 * Shows a cached G-coin count above three tabbed fragments: exchange records, prizes and G-coin
 * details. A ViewPager and an XTabLayout are linked both ways, so swiping and tapping stay in
 * sync. The screen opens on the tab given by the routed tabPosition. There is no presenter, and
 * the convert button only shows a toast.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.message.adapter.TabPagerAdapter;
import cn.net.vellazo.portal.module.mine.fragment.GbMyGbFragment;
import cn.net.vellazo.portal.module.mine.fragment.GbMyPrizeFragment;
import cn.net.vellazo.portal.module.mine.fragment.GbRecordFragment;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/gf_gb_list")
public class GbConvertActivity extends GfanBaseActivity {

    ViewPager mViewPager;
    XTabLayout mTabLayout;
    TextView mGb;

    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Filled by the ARouter injector from the "gbPosition" extra, and it is expected to be 0, 1 or
     * 2 to match the three tabs.
     */
    @Autowired
    int tabPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gb_convert;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The injection must run before tabPosition is read further down, or the screen would
        // always open on the first tab.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar configurator = ImmersionBar.with(mContext);
        configurator.statusBarDarkFont(true);
        configurator.init();

        // Shows -1 when no "gbNum" value has been saved.
        int gbNum = Cfsp.getInstance().getInt("gbNum", -1);
        mGb.setText(String.valueOf(gbNum));
        /**添加fragment到集合里**/
        GbRecordFragment gbRecordFragment = new GbRecordFragment();
        GbMyPrizeFragment gbMyPrizeFragment = new GbMyPrizeFragment();
        GbMyGbFragment gbMyGbFragment = new GbMyGbFragment();
        // Fragments and titles are paired by index, so both lists must be added to in the same
        // order.
        fragments.add(gbRecordFragment);
        fragments.add(gbMyPrizeFragment);
        fragments.add(gbMyGbFragment);
        tabTitles.add("兑换记录");
        tabTitles.add("我的奖品");
        tabTitles.add("G币明细");

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);

        // setupWithViewPager builds the tabs from the adapter's titles, so the adapter must be set
        // first.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        // Both the page and the tab are set explicitly so that they agree on the injected position
        // from the start.
        mViewPager.setCurrentItem(tabPosition);

        //设置tablayout的初始选中
        mTabLayout.getTabAt(tabPosition).select();
        // Selecting a tab moves the pager, and the page-change listener added above moves the tab
        // when the user swipes.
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

    /**
     * Bound to tv_convert by the view binding, and it only shows a toast.
     */
    void goConversion() {
        ToastUtil.showToast(this, "奖品正在筹备~");
    }
}
