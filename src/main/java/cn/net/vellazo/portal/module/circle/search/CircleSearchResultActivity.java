/*
 * Hosts circle search results in three swipeable tabs: combined, users and posts. Each tab is a
 * SearchResultFragment that receives the circle id. The navigation bar's search box holds the
 * current keyword, and fragments read it from there when they build request parameters. A keyboard
 * search saves the term to the global SEARCH_KEYWORDS history and reloads only the visible
 * fragment. Selecting a tab pushes the box text into that fragment, which reloads. initViews must
 * look up the pager and tabs and inject the extras before initTabs runs.
 */
package cn.net.vellazo.portal.module.circle.search;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.about.adapter.MainPagerAdapter;
import cn.net.vellazo.portal.module.circle.search.result.AllSearchFragment;
import cn.net.vellazo.portal.module.circle.search.result.PostSearchFragment;
import cn.net.vellazo.portal.module.circle.search.result.SearchResultFragment;
import cn.net.vellazo.portal.module.circle.search.result.UserSearchFragment;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.prefs.SpKeys;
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

@Route(path = "/app/circle_search_result")
public class CircleSearchResultActivity extends GfanBaseActivity {

    @Autowired
    String keyWord;
    @Autowired
    int circleId;
    /**
     * Index-aligned with the tab titles: 0 is all, 1 is users and 2 is posts.
     */
    List<SearchResultFragment> fragments = new ArrayList<>();
    MainPagerAdapter pagerAdapter;
    public EditText searchEditText;

    ViewPager mViewPager;
    XTabLayout mXTabLayout;
    /**
     * History read and written under SEARCH_KEYWORDS, which carries no circle id. It is separate
     * from the per-circle list kept by CircleSearchActivity.
     */
    private List<String> searchHistory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result_tabs;
    }

    /**
     * No presenter for the host activity. Each fragment creates its own.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    private void initTabs() {
        // Every fragment gets the same circleId argument, so circleId must already be injected.
        Bundle bundle = new Bundle();
        bundle.putInt("circleId", circleId);

        // Fragments are created only while the list is empty, so a second call reuses them instead
        // of adding three more.
        if (fragments.size() <= 0) {
            AllSearchFragment allSearch = new AllSearchFragment();
            allSearch.setArguments(bundle);
            fragments.add(allSearch);

            UserSearchFragment userFragment = new UserSearchFragment();
            userFragment.setArguments(bundle);
            fragments.add(userFragment);

            PostSearchFragment postFragment = new PostSearchFragment();
            postFragment.setArguments(bundle);
            fragments.add(postFragment);
        }

        String[] tabTitles = {"综合" , "用户" , "文章"};

        pagerAdapter = new MainPagerAdapter<>(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        mViewPager.setAdapter(pagerAdapter);

        mXTabLayout.setupWithViewPager(mViewPager);
        // Swiping the pager updates the selected tab.
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXTabLayout));

        mViewPager.setCurrentItem(0);
        XTabLayout.Tab tab = mXTabLayout.getTabAt(0);
        // Tab 0 is selected before the listener is attached, so this first selection does not
        // trigger a reload.
        tab.select();
        mXTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                Utils.hideKeyBoard(mParents);
                mViewPager.setCurrentItem(tab.getPosition());
                // The fragment's setKeyword echoes the text back into the search box and reloads
                // the fragment with it.
                fragments.get(tab.getPosition())
                        .setKeyword(searchEditText.getText().toString());
                if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                    // Puts the cursor after the last character, for example at index 4 for a
                    // four-character keyword.
                    searchEditText.setSelection(searchEditText.getText().toString().length());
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

    public void setKeyword(String keyword) {
        // searchEditText is assigned after initTabs, so a call before that is ignored.
        if (null != searchEditText)
            searchEditText.setText(keyword);
    }

    /**
     * Fragments check this so that a circle redirect happens only from tab 0.
     */
    public int getCurrentTabPosition() {
        return mXTabLayout.getSelectedTabPosition();
    }

    public void selectTab(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mXTabLayout = findViewById(R.id.tab_result);
        mViewPager = findViewById(R.id.viewpager);
        enableSliding = true;
        // Must run before initTabs, whose fragment bundles carry circleId.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true);
        fullScreen();
        mNavView.showSearchWithClear();
        initTabs();
        searchEditText = mNavView.getSearchEt();
        // The fragments read this text through buildParams when they first load.
        searchEditText.setText(keyWord);
        if (!TextUtils.isEmpty(Cfsp.getInstance().getString(SpKeys.SEARCH_KEYWORDS))) {
            searchHistory = JsonUtils.fromJsonList(Cfsp.getInstance().getString(SpKeys.SEARCH_KEYWORDS), String.class);
        }

        /*
         * 软键盘搜索
         * */
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(v.getText())) {
                    if (searchHistory == null) {
                        searchHistory = new ArrayList<>();
                        if (!TextUtils.isEmpty(v.getText().toString())
                                && !searchHistory.contains(v.getText().toString())) {
                            searchHistory.add(0, v.getText().toString());
                        }
                    } else {
                        // The list is trimmed to 10 before the insert, so it can hold 11. For
                        // example, 15 entries become 10, and a new term makes 11.
                        if (searchHistory.size() > 10) {
                            searchHistory = searchHistory.subList(0, 10);
                        }

                        if (!TextUtils.isEmpty(v.getText().toString())
                                && !searchHistory.contains(v.getText().toString())) {
                            searchHistory.add(0, v.getText().toString());
                        }
                    }
                    Cfsp.getInstance().putString(SpKeys.SEARCH_KEYWORDS, JsonUtils.toJson(searchHistory));
                    // Only the visible fragment reloads. Other tabs refresh when they are
                    // selected.
                    fragments.get(mViewPager.getCurrentItem())
                            .onKeywordChanged(v.getText().toString());
                    Utils.hideKeyBoard(mParents);


                } else {
                    // An empty search still reloads the visible fragment, whose parameters then
                    // carry an empty keyword.
                    fragments.get(mViewPager.getCurrentItem()).onKeywordChanged("");
                }
            }
            return false;
        });
    }
}
