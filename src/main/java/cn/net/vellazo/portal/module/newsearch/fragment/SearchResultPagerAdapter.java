/*
 * Supplies a fixed list of search-result fragments and their titles to a ViewPager, and keeps
 * every page alive: destroyItem hides a page instead of removing it, and instantiateItem shows
 * whatever fragment the base adapter finds or adds. Because getItemPosition reports POSITION_NONE,
 * each notifyDataSetChanged makes the pager drop and re-create its pages, which here amounts to a
 * hide and then a show of the same fragments. The fragments and titles lists must line up index
 * for index.
 */
package cn.net.vellazo.portal.module.newsearch.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.net.vellazo.portal.base.GfanBaseSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPagerAdapter extends FragmentPagerAdapter {
    private List<GfanBaseSearchFragment> fragments;
    private FragmentManager fragmentManager;
    private List<String> titles;
    /**
     * Gets one tag per instantiateItem call, in the "android:switcher:<viewId>:<itemId>" format
     * that FragmentPagerAdapter gives its fragments. Each re-instantiation adds the tag again.
     */
    private List<String> createdFragmentNames;

    public SearchResultPagerAdapter(FragmentManager fm, List<GfanBaseSearchFragment> fragments, List<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
        createdFragmentNames = new ArrayList<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are hidden instead of destroyed so their state survives
        try {
            Fragment oldFragment = fragments.get(position);
            // commitAllowingStateLoss does not throw after the host has saved its state, but the
            // hide may then be lost on restore. If position is out of range for the list, get
            // throws and the catch only prints the exception.
            fragmentManager.beginTransaction().hide(oldFragment).commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed forces the pager through destroyItem and instantiateItem
        // on each data change.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        createdFragmentNames.add(makeFragmentName(container.getId(), getItemId(position)));
        // The base adapter reuses the fragment already tagged for this container and item id, or
        // adds the one from getItem.
        Fragment fragment = ((Fragment) super.instantiateItem(container, position));
        // Showing it undoes a hide from an earlier destroyItem. Without this, a revisited page
        // would stay invisible.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }


    @Override
    public void notifyDataSetChanged() {
        getCount();
        super.notifyDataSetChanged();
    }


    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

}
