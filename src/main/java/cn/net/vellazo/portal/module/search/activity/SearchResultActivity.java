/*
 * Search results screen with five tabs, each backed by a search fragment, in a ViewPager. The
 * keyword and starting tab come from injected extras. Selecting a tab runs the box's current text
 * on that tab's fragment. A keyboard search adds the term to the shared history, saves it and
 * passes the term to the fragment on the current page.
 */
package cn.net.vellazo.portal.module.search.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.about.adapter.MainPagerAdapter;
import cn.net.vellazo.portal.search.fragment.PostSearchFragment;
import cn.net.vellazo.portal.search.fragment.BaseSearchFragment;
import cn.net.vellazo.portal.search.fragment.CircleSearchFragment;
import cn.net.vellazo.portal.search.fragment.ProductSearchFragment;
import cn.net.vellazo.portal.search.fragment.AllSearchFragment;
import cn.net.vellazo.portal.search.fragment.UserSearchFragment;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/app/search_result")
public class SearchResultActivity extends GfanBaseActivity {
    /**
     * Assigned in initViews only after initTabs, so setSearchText checks it for null.
     */
    public EditText searchEt;
    MainPagerAdapter pagerAdapter;
    @Autowired
    String keyWord;
    /**
     * The order must match tabTitles in initTabs, because a tab's position is used as an index
     * into this list.
     */
    List<BaseSearchFragment> fragments = new ArrayList<>();
    private List<String> searchHistory;
    /**
     * Index of the tab to open first; it picks both the ViewPager page and the tab to select.
     */
    @Autowired
    int position;
    ViewPager mViewPager;
    XTabLayout mXTabLayout;

    private void initTabs() {
        // The fragments are created only on the first call; later calls reuse them with a new
        // adapter.
        if (fragments.size() <= 0) {
            fragments.add(new AllSearchFragment());
            fragments.add(new ProductSearchFragment());
            fragments.add(new CircleSearchFragment());
            fragments.add(new UserSearchFragment());
            fragments.add(new PostSearchFragment());
        }
        String[] tabTitles = {"综合", "产品", "圈子", "用户", "文章"};
        pagerAdapter = new MainPagerAdapter<>(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        mViewPager.setAdapter(pagerAdapter);
        mXTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXTabLayout));
        // The page and tab are set before the selection listener is attached, so this first
        // selection does not call searchKeyword through it.
        mViewPager.setCurrentItem(position);
        mViewPager.setOffscreenPageLimit(0);
        XTabLayout.Tab currentTab = mXTabLayout.getTabAt(position);
        currentTab.select();
        mXTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                Utils.hideKeyBoard(mParents);
                mViewPager.setCurrentItem(tab.getPosition());
                // Runs only on a later user tap, by which time initViews has assigned searchEt.
                fragments.get(tab.getPosition()).searchKeyword(searchEt.getText().toString());
                if (!TextUtils.isEmpty(searchEt.getText().toString())) {
                    // Moves the cursor to the end of any existing text.
                    searchEt.setSelection(searchEt.getText().toString().length());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    public void setSearchText(String msg) {
        if (searchEt != null) {
            searchEt.setText(msg);
        }
    }


    public int getSelectedTab() {
        return mXTabLayout.getSelectedTabPosition();
    }

    public void setCurrentTab(int position) {
        mViewPager.setCurrentItem(position);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mXTabLayout = findViewById(R.id.tab_result);
        mViewPager = findViewById(R.id.viewpager);
        // Must run before initTabs, which reads position, and before keyWord fills the box.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true);
        fullScreen();
        mNavView.showSearchWithClear();
        initTabs();
        searchEt = mNavView.getSearchEt();
        searchEt.setText(keyWord);
        // The history is read once here; unlike the landing page, it is not reloaded on resume.
        if (!TextUtils.isEmpty(Cfsp.getInstance().getString(SpKeys.SEARCH_KEYWORDS))) {
            searchHistory = JsonUtils.fromJsonList(Cfsp.getInstance().getString(SpKeys.SEARCH_KEYWORDS), String.class);
        }
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(v.getText())) {
                    if (searchHistory == null) {
                        searchHistory = new ArrayList<>();
                        if (!TextUtils.isEmpty(v.getText().toString()) && !searchHistory.contains(v.getText().toString())) {
                            searchHistory.add(0, v.getText().toString());
                        }
                    } else {
                        // Uses the same stored key as the landing page but trims at 10 before
                        // adding. Example: 12 entries are cut to 10, then a new term makes 11.
                        if (searchHistory.size() > 10) {
                            searchHistory = searchHistory.subList(0, 10);
                        }
                        if (!TextUtils.isEmpty(v.getText().toString())
                                && !searchHistory.contains(v.getText().toString())) {
                            searchHistory.add(0, v.getText().toString());
                        }
                    }
                    Cfsp.getInstance().putString(SpKeys.SEARCH_KEYWORDS, JsonUtils.toJson(searchHistory));
                    // Only the fragment on the current page is told the new keyword.
                    fragments.get(mViewPager.getCurrentItem()).onKeywordChanged(v.getText().toString());
                    Utils.hideKeyBoard(mParents);
                } else {
                    // An empty submit sends "" to the current fragment and leaves the history
                    // unchanged.
                    fragments.get(mViewPager.getCurrentItem()).onKeywordChanged("");
                }
            }
            // Returning false leaves the editor action unconsumed.
            return false;
        });
    }
}
