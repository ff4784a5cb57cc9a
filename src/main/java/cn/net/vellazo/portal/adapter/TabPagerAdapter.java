/*
 * Feeds a fixed list of image fragments to a ViewPager, one page per entry, and builds a custom
 * tab view from the matching title. The list is the source of truth. getItem returns the stored
 * instance, getItemPosition marks every page as changed, and instantiateItem swaps in the stored
 * instance when the fragment manager returns another. titles must be at least as long as
 * fragments.
 */
package cn.net.vellazo.portal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.circle.fragment.UrlImageFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

  private List<UrlImageFragment> fragments;
  private Context context;
  private List<String> titles;
  /**
   * 用于切换fragment后及时重新加载
   */
  private FragmentManager fragmentManager;

  public TabPagerAdapter(FragmentManager fm, List<UrlImageFragment> fragments, Context c,
                         List<String> titles) {
    super(fm);
    this.fragments = fragments;
    context = c;
    this.titles = titles;
    fragmentManager = fm;
  }

  public View getTabView(int position) {
    @SuppressLint("InflateParams")
    View view = LayoutInflater.from(context).inflate(R.layout.post_new_tab, null);
    TextView title = view.findViewById(R.id.tv_tab_title);
    title.setText(titles.get(position));
    return view;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public UrlImageFragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, sending each back
    // through instantiateItem below.
    return FragmentPagerAdapter.POSITION_NONE;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (UrlImageFragment) super.instantiateItem(container, position);
    String tag = fragment.getTag();
    // The base class may return a fragment the manager already holds under this page's tag; that
    // one is removed, and the list's instance is added under the same tag.
    if (fragment != getItem(position)) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.remove(fragment);
      fragment = getItem(position);
      ft.add(container.getId(), fragment, tag);
      ft.attach(fragment);
      ft.commitAllowingStateLoss();
    }
    return fragment;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
  }
}
