/*
 * Serves a fixed list of fragments and titles to a ViewPager. Instead of letting pages be torn
 * down when they scroll out of range, destroyItem hides the fragment and instantiateItem shows it
 * again. The fragments stay added to the same FragmentManager the base adapter uses. Both
 * transactions use commitAllowingStateLoss, so they may run after the host's state has been saved.
 */
package cn.net.vellazo.portal.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * The same manager handed to the base class, kept so destroyItem and instantiateItem can run
     * their own hide and show transactions on it.
     */
    private FragmentManager mFragmentManager;
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> list, List<String> titles) {
        super(fragmentManager);
        this.mFragmentManager = fragmentManager;
        this.fragmentList = list;
        this.titleList = titles;
    }

    /**
     * Does not call super, so the fragment is never detached and keeps its view; it is only
     * hidden. The position must still be a valid index into fragmentList.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = fragmentList.get(position);
        mFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * A null fragment list yields zero pages rather than a NullPointerException.
     */
    @Override
    public int getCount() {
        int count = 0;
        if (fragmentList != null) {
            count = fragmentList.size();
        }
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * Wraps the position by the title count, so there can be fewer titles than pages. With 2
     * titles, position 3 gets titleList.get(1). An empty title list divides by zero.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position % titleList.size());
    }

    /**
     * The base call either finds the fragment already in the manager or gets it from getItem and
     * adds it. The show then undoes any earlier hide from destroyItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object tempFragment = super.instantiateItem(container, position);
        Fragment fragment = (Fragment) tempFragment;
        mFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }
}
