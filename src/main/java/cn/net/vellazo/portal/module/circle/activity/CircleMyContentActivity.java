/*
 * Shows one circle's posts as tabs. initViews reads a CircleManagerBean parcelable from the
 * "circleBaseBean" extra. bindContent sets the title to the circle name and builds one post-list
 * fragment and one tab title per ListDtBean. It then hands the two lists to a TabPagerAdapter
 * linked to the TabLayout. The screen has no presenter; initPresenter returns null.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleManagerBean;
import cn.net.vellazo.portal.message.adapter.TabPagerAdapter;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.module.circle.fragment.CirclePostListFragment;
import cn.net.vellazo.portal.module.circle.fragment.CirclePostListFragment2;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 某一个圈子中的我发表的内容
 * </pre>
 */
@Route(path = "/app/circle_my_context")
public class CircleMyContentActivity extends GfanBaseActivity {

    //title
    TextView tvTitle;
    TabLayout tabCircle;
    ViewPager viewPager;

    /**
     * fragments and titles are appended together, so index i in each belongs to the same tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_my_content;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();

        ImmersionBar bar = ImmersionBar.with(this);
        bar.fullScreen(true);
        bar.statusBarDarkFont(true);
        bar.init();
        CircleManagerBean circleBaseBean = getIntent().getParcelableExtra("circleBaseBean");
        // Without the extra nothing is bound: the title stays as laid out and the pager gets no
        // adapter.
        if (circleBaseBean != null) {
            bindContent(circleBaseBean);
        }
    }

    private void bindContent(CircleManagerBean circleBaseBean) {
        if (circleBaseBean == null) {
            return;
        }

        tvTitle.setText(circleBaseBean.getCircleName());
        List<CircleManagerBean.ListDtBean> listDtBeans = circleBaseBean.getListDtBeans();
        if (listDtBeans != null && listDtBeans.size() > 0) {
            int i = 0;
            while (i < listDtBeans.size()) {
                CircleManagerBean.ListDtBean listDtBean = listDtBeans.get(i);

                Fragment fragment;
                Bundle arg;
                // Example for circle 3 with entries (style "TC08", theme 5) and (style "X", theme
                // 7). Tab 0 is CirclePostListFragment2 with category 5 and circle 3. Tab 1 is
                // CirclePostListFragment with category 7, circle 3 and type "X".
                if (TextUtils.equals(listDtBean.getStyleId(), "TC08")) {
                    fragment = new CirclePostListFragment2();
                    arg = new Bundle();
                    arg.putInt("category", listDtBean.getThemeId());
                    arg.putInt("circle", circleBaseBean.getCircleId());
                } else {
                    fragment = new CirclePostListFragment();
                    arg = new Bundle();
                    arg.putInt("category", listDtBean.getThemeId());
                    arg.putInt("circle", circleBaseBean.getCircleId());
                    arg.putString("type", listDtBean.getStyleId());
                }
                fragment.setArguments(arg);
                fragments.add(fragment);

                titles.add(listDtBean.getDtName());
                i++;

            }

        }

        // This runs even when the entry list is null or empty, giving a pager with no pages.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabPagerAdapter);
        tabCircle.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);


    }


    /**
     * Bound to the ivBack view by the generated view binding.
     */
    void clickBack() {
        finish();
    }

}
