/*
 * A search screen with four tabs, each backed by an About fragment that runs its own search.
 * initViews sets up the navigation bar's search box and injects tabIndex from the intent, then
 * builds the pager and the tab strip. Pressing the keyboard's search key sends the text to the
 * fragment on the current page. Selecting a tab hands the current text to that tab's fragment as
 * its keyword.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.about.adapter.MainPagerAdapter;
import cn.net.vellazo.portal.module.post.fragment.AboutAllFragment;
import cn.net.vellazo.portal.module.post.fragment.AboutBaseFragment;
import cn.net.vellazo.portal.module.post.fragment.AboutProductFragment;
import cn.net.vellazo.portal.module.post.fragment.AboutThreadFragment;
import cn.net.vellazo.portal.module.post.fragment.AboutUserFragment;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/app/post_about")
public class AboutActivity extends GfanBaseActivity {

    @Autowired
    int tabIndex;
    public EditText searchEditText;
    XTabLayout mXTabLayout;
    ViewPager mViewPager;
    MainPagerAdapter pagerAdapter;
    List<AboutBaseFragment> fragments = new ArrayList<>();
    /**
     * Nothing in this class assigns keyword, so the setText in initViews receives whatever was set
     * beforehand, or null.
     */
    String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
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
        enableSliding = true;
        ImmersionBar.with(mContext).keyboardEnable(true);
        fullScreen();
        mNavView.showSearchWithCancel(this);
        // Injection must come before setupTabs, which reads tabIndex.
        ARouter.getInstance().inject(this);
        searchEditText = mNavView.getSearchEt();
        searchEditText.setText(keyword);
        setupTabs();
        // Searches only within the visible tab. Empty text still calls search with "", and the
        // keyboard is hidden only for a non-empty search. Returning false lets the IME action
        // continue its default handling.
        searchEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(textView.getText())) {
                    fragments.get(mViewPager.getCurrentItem()).search(textView.getText().toString());
                    Utils.hideKeyBoard(mParents);
                } else {
                    fragments.get(mViewPager.getCurrentItem()).search("");
                }
            }
            return false;
        });

    }

    private void setupTabs() {
        // Fragments are created only when the list is empty, so a repeated setupTabs reuses them
        // instead of adding four more.
        if (fragments.size() <= 0) {
            fragments.add(new AboutAllFragment());
            fragments.add(new AboutProductFragment());
            fragments.add(new AboutUserFragment());
            fragments.add(new AboutThreadFragment());
        }

        // Keep these titles in the same order and count as the fragments added above.
        String[] titles = {"综合", "产品", "用户", "文章"};

        pagerAdapter = new MainPagerAdapter<>(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        mViewPager.setAdapter(pagerAdapter);
        mXTabLayout.setupWithViewPager(mViewPager);
        // Keeps the tab indicator in step when the user swipes between pages.
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXTabLayout));
        // tabIndex is 0 when the intent carried no extra, so the first tab opens by default.
        mViewPager.setCurrentItem(tabIndex);
        mXTabLayout.getTabAt(tabIndex).select();
        //设置tab的监听事件，因为我们点击tab的时候进行切换页面
        mXTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                Utils.hideKeyBoard(mParents);
                mViewPager.setCurrentItem(tab.getPosition());
                // The selected fragment receives the box's current text, so a query typed on one
                // tab carries over to the next.
                fragments.get(tab.getPosition()).setKeyword(searchEditText.getText().toString());
                if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                    // Puts the cursor at the end of the text; it is skipped for empty text, where
                    // the cursor can only be at 0.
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

    public void setSearchText(String s) {
        // The null check covers calls made before initViews has assigned the search box.
        if (searchEditText != null) searchEditText.setText(s);
    }

    public void setCurrentTab(int tab) {
        // Moving the pager also moves the tab strip, through the page-change listener added in
        // setupTabs.
        mViewPager.setCurrentItem(tab);
    }
}
