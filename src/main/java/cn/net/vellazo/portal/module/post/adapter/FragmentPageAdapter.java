/*
 * Drives a view pager from a fragment list and a title list. Pages are shown when the pager
 * instantiates them and hidden after it destroys them, so a fragment can be hidden instead of only
 * detached. addItem and removeItem show and hide a page by index outside the pager's own cycle.
 * Every show and hide is a separate transaction on the same manager the base class uses, committed
 * with state loss allowed so it can run after state has been saved. setNewPageData swaps both
 * lists at once.
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentPageAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private List<T> listFragment;     //   viewPager的数据源
    private List<String> listFitle;    //   viewPager的标题
    /**
     * The same manager handed to the base class, kept for the extra show and hide transactions.
     */
    private FragmentManager fm;


    public FragmentPageAdapter(FragmentManager fm, List<T> listFragment, List<String> listFitle ) {
        super(fm);
        this.fm=fm;
        this.listFragment=listFragment;
        this.listFitle=listFitle;
    }

    /**
     * The new lists are kept by reference, and the notify call makes the pager ask for the count
     * and items again.
     */
    public void setNewPageData(List<T> listFragment,List<String> listFitle){
        this.listFragment=listFragment;
        this.listFitle=listFitle;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return listFragment != null ? listFragment.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap around the title list: with 5 pages and 3 titles, page 4 gets title 4 % 3 =
        // 1. An empty title list makes the modulo throw ArithmeticException.
        return listFitle.get(position % listFitle.size());
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses or creates the fragment; the show undoes an earlier hide from
        // destroyItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        // The base FragmentPagerAdapter detaches the fragment first; the hide follows it.
        super.destroyItem(container, position, object);
        // Hides the fragment the pager passes in, which need not be in the current list.
        Fragment fragment = (Fragment) object;
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /***
     * 手动显示一个fragment
     * @param position  需要显示fragment的index
     */
    public  void addItem(int position){
        // The position must be a valid index into the current fragment list.
        Fragment fragment = listFragment.get(position);
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    /**
     * 手动隐藏一个fragment
     * @param position  需要隐藏fragment的index
     */
    public  void removeItem(int position){
        // Same bounds rule as addItem; only the fragment's visibility changes, and the list stays
        // as it is.
        Fragment fragment = listFragment.get(position);
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }


}
