/*
 * Feeds a ViewPager from two parallel lists, one of fragments and one of titles, and keeps every
 * page's fragment alive. instantiateItem shows the fragment the superclass supplies, and
 * destroyItem only hides the fragment at that position. Both commit with commitAllowingStateLoss,
 * so the transaction still goes through after state has been saved.
 */
package cn.net.vellazo.portal.module.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {


    private List<Fragment> list_fragment;
    private List<String> list_Title;
    private FragmentManager fm;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
        super(fm);
        this.fm = fm;
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return  list_fragment != null ? list_fragment.size() : 0;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap by modulo, so with 3 titles position 4 gets title 1; an empty title list
        // throws ArithmeticException.
        return list_Title.get(position%list_Title.size());
    }


    // Adapter 中不须要销毁Item
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = list_fragment.get(position);
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

}
