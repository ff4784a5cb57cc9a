/*
 * Feeds a ViewPager fragments from a list the caller builds, and builds a custom tab view for each
 * page. Titles, icons and fragments are three lists read by the same position index. Only the
 * fragment list sets the page count, so titles and icons need at least as many entries or
 * getTabView throws IndexOutOfBoundsException. A page that leaves the pager is hidden, not
 * detached.
 */
package cn.net.vellazo.portal.module.start.tab;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

import java.util.List;

public class StartPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    private Context context;
    private List<String> titles;
    private List<Integer> icons;

    public StartPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles, List<Integer> icons) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    public View getTabView(int position) {
        // Inflating with a null parent drops any layout params set on the layout's root, so the
        // tab container decides the view's size.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mine_tab_item,null);
        TextView title = view.findViewById(R.id.tv_tab_title);
        ImageView icon = view.findViewById(R.id.img_tab_icon);
        title.setMaxLines(1);
        title.setText(titles.get(position));
        icon.setImageResource(icons.get(position));
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hiding keeps the fragment added to the manager. Since super is not called,
        // FragmentPagerAdapter's default detach does not run. commitAllowingStateLoss lets the
        // transaction commit even after the host has saved its state.
        Fragment targetFragment = fragments.get(position);
        fragmentManager.beginTransaction().hide(targetFragment).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        super.setPrimaryItem(container, position, object);
    }
}
