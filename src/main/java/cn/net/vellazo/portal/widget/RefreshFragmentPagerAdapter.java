/*
 * Makes a FragmentPagerAdapter whose whole page set can be replaced. instantiateItem records the
 * tag under which the base class stores each fragment and shows that fragment, and destroyItem
 * hides the page instead of detaching it. setNewData removes every recorded fragment from the
 * FragmentManager and swaps in the new list. getItemPosition returns POSITION_NONE, so the pager
 * then rebuilds every page through getItem.
 */
package cn.net.vellazo.portal.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RefreshFragmentPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fm;
    private List<Fragment> list_fragment;
    private List<String> list_Title;
    private int mChildCount = 0;
    /**
     * Each tag uses the "android:switcher:<containerId>:<itemId>" form that FragmentPagerAdapter
     * itself uses, so setNewData can look up the fragments it created.
     */
    private List<String> tags;

    /**
     * This constructor leaves the lists null; setNewData then sets the fragment list only.
     */
    public RefreshFragmentPagerAdapter(FragmentManager manager) {
        super(manager);
        this.fm = manager;
        tags = new ArrayList<>();
    }

    public RefreshFragmentPagerAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
        super(fm);
        this.fm = fm;
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
        tags = new ArrayList<>();
    }

    /**
     * 页面刷新的时候必须调用
     * @param list_fragment
     * @param list_Title
     */
    public void setNewData(List<Fragment> list_fragment, List<String> list_Title) {
        if (tags != null) {
            int count = tags.size();
            FragmentTransaction ft = fm.beginTransaction();
            //将所有的fragment全部移除
            for (int i = 0; i < count; i++) {
                ft.remove(fm.findFragmentByTag(tags.get(i)));
            }
            ft.commitAllowingStateLoss();
            // The removal is executed at once so that the following notifyDataSetChanged does not
            // find the old fragments by tag and reuse them instead of calling getItem.
            fm.executePendingTransactions();
            tags.clear();
        }
        this.list_fragment = list_fragment;
        if (this.list_Title != null) {
            this.list_Title = list_Title;
        }

        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int arg0) {
        return list_fragment.get(arg0);
    }

    @Override
    public int getCount() {
        return list_fragment != null ? list_fragment.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_Title.get(position);
    }

    /**
     * 记录fragment的tag并显示该fragment
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base getItemId returns the position, so the tag for page 2 in container 7 is
        // "android:switcher:7:2"; one tag is added per call, even for a page whose tag is already
        // recorded.
        tags.add(makeFragmentName(container.getId(), getItemId(position)));
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    /**
     * 隐藏这个fragment
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment is found by position in the current list rather than from object, and an
        // out-of-range position after a list change is caught and printed.
        try {
            Fragment fragment = list_fragment.get(position);
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
