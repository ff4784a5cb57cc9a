/*
 * Pages through a fixed list of CECategoryImgFragment instances and builds matching custom tab
 * views. The fragment list, the tab names and the normal icon URLs are parallel lists indexed by
 * page position. getTabView inflates circle_edit_category_tabitem with the name and normal icon
 * for one index. setPrimaryItem records the page being shown in currentFragment so that callers
 * can reach it.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.circle.fragment.CECategoryImgFragment;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import java.util.List;

public class CircleCategoryFragAdapter extends FragmentPagerAdapter {
    private List<CECategoryImgFragment> fragments;
    private List<String> names;
    private List<String> normalUrls;
    private List<String> selectUrls;
    private Context context;
    /**
     * Null until the pager first calls setPrimaryItem; after that it holds the page most recently
     * made primary.
     */
    public CECategoryImgFragment currentFragment;

    public CircleCategoryFragAdapter(FragmentManager fm, List<CECategoryImgFragment> fragments, List<String> mNormalUrls,
                                     List<String> mSelectUrls, Context context, List<String> names) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
        this.names = names;
        this.normalUrls = mNormalUrls;
        this.selectUrls = mSelectUrls;
    }

    /**
     * itemIndex must be valid for both names and normalUrls, or get throws; the tab label is
     * limited to one line.
     */
    public View getTabView(int itemIndex) {
        View view = LayoutInflater.from(context).inflate(R.layout.circle_edit_category_tabitem, null);
        TextView textView = view.findViewById(R.id.textViewTab);
        ImageView iv = view.findViewById(R.id.imageViewTab);
        textView.setMaxLines(1);
        textView.setText(names.get(itemIndex));
        GlideUtils.loadImage(context,normalUrls.get(itemIndex),iv);
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because getItem only hands out CECategoryImgFragment instances from the
        // fragments list.
        currentFragment = (CECategoryImgFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public CECategoryImgFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, so the names and normal URL lists need at
        // least as many entries for getTabView to work on every page.
        return fragments.size();
    }
}
