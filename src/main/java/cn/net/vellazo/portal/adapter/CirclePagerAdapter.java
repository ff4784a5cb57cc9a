/*
 * Pages a fixed list of prebuilt ImageSlideFragments and supplies a matching tab view for each
 * page. The fragments, titles and icons lists are read by the same position, so they must line up
 * index for index. Instead of detaching pages, the adapter hides a page's fragment when it leaves
 * and shows it again when it returns, so each fragment stays added to the FragmentManager.
 */
package cn.net.vellazo.portal.adapter;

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
import cn.net.vellazo.portal.module.circle.fragment.ImageSlideFragment;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import java.util.List;

public class CirclePagerAdapter extends FragmentPagerAdapter {

    private List<ImageSlideFragment> fragments;
    private FragmentManager fragmentManager;
    private List<String> titles;
    private Context context;
    private List<String> icons;

    public CirclePagerAdapter(FragmentManager fm, List<ImageSlideFragment> fragments, List<String> icons, Context context, List<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    /**
     * Inflates a tab for the given position with a single-line title and a rounded icon, so
     * position must be valid for both the titles and the icons lists.
     */
    public View createTabView(final int position){
        View v = LayoutInflater.from(context).inflate(R.layout.item_child_tab, null);
        TextView textView = (TextView) v.findViewById(R.id.tab_title_tv);
        ImageView image = (ImageView) v.findViewById(R.id.tab_iv);
        textView.setMaxLines(1);
        textView.setText(titles.get(position));
        GlideImageLoader2.loadRoundedImageDefault(context, image, icons.get(position),2);
        return v;
    }

    /**
     * The base behaviour is not called, so the fragment is only hidden and remains added, keeping
     * its view and state for when the page returns.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = fragments.get(position);
        // commitAllowingStateLoss lets this run even after the host has saved its state, at the
        // cost of the transaction possibly being lost on restore.
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * The base call reuses the fragment already in the FragmentManager when one exists, so the
     * show undoes the hide applied in destroyItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Returns the prebuilt instance, which FragmentPagerAdapter requests only when no fragment for
     * that position is found in the manager.
     */
    @Override
    public ImageSlideFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        ImageSlideFragment f = (ImageSlideFragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
