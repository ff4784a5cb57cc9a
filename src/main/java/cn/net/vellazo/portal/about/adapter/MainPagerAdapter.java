/*
 * Feeds a list of fragments with tab titles to a ViewPager and keeps pages alive in the
 * FragmentManager by toggling their visibility. instantiateItem shows a page in its own
 * transaction, and destroyItem hides it after the base class has detached it.
 * commitAllowingStateLoss lets both run even after state has been saved.
 */
package cn.net.vellazo.portal.about.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MainPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private List<T> fragments;
    private FragmentManager fragmentManager;
    private List<String> titles;

    public MainPagerAdapter(FragmentManager fm, List<T> fragments, List<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        Fragment f = (Fragment) object;
        fragmentManager.beginTransaction().hide(f).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, but getItem has no such guard.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged rebuild all pages rather than keep the
        // current ones.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap by modulo, so the title list may be shorter than the fragment list: with 2
        // titles, position 3 gets titles.get(1). An empty title list makes the modulo divide by
        // zero.
        return titles.get(position % titles.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }
}
