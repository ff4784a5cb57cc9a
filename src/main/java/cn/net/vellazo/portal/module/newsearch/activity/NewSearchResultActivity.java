/*
 * Hosts the search results screen: a tab strip over a ViewPager whose pages are search fragments
 * built from the routed extras, plus a search box that pushes new keywords into every page.
 * initViews injects the extras first, then builds the fragment and title lists in matching order
 * and hands both to SearchResultPagerAdapter. Registering with EventBus in onCreate and
 * unregistering in onDestroy let posted events switch the current tab or set the history flag.
 */
package cn.net.vellazo.portal.module.newsearch.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.base.GfanBaseSearchFragment;
import cn.net.vellazo.portal.eventbus.OnSearchResultAllChangeTabEvent;
import cn.net.vellazo.portal.eventbus.SearchIsHistoryEvent;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.module.newsearch.fragment.JDCommodityFragment;
import cn.net.vellazo.portal.module.newsearch.fragment.NewSearchResultAllFragment;
import cn.net.vellazo.portal.module.newsearch.fragment.NewSearchResultCircleFragment;
import cn.net.vellazo.portal.module.newsearch.fragment.NewSearchResultPostFragment;
import cn.net.vellazo.portal.module.newsearch.fragment.NewSearchResultShopFragment;
import cn.net.vellazo.portal.module.newsearch.fragment.NewSearchResultTopicFragment;
import cn.net.vellazo.portal.module.newsearch.fragment.NewSearchResultUserFragment;
import cn.net.vellazo.portal.module.newsearch.fragment.TBCommodityFragment;
import cn.net.vellazo.portal.module.newsearch.fragment.YZCommodityFragment;
import cn.net.vellazo.portal.module.newsearch.fragment.SearchResultPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

@Route(path = "/app/new_search_result")
public class NewSearchResultActivity extends GfanBaseActivity {

    XTabLayout mTabResult;
    ViewPager mViewPager;
    EditText mEditText;

    /**
     * Titles are kept index-aligned with fragments, because initTabs appends each fragment and its
     * title as a pair.
     */
    private List<String> tabTitles = new ArrayList<>();
;
    private List<GfanBaseSearchFragment> fragments  = new ArrayList<>();

    @Autowired
    String keyword;
    @Autowired
    String source;
    @Autowired
    int contentId;
/**
 * Set only by a SearchIsHistoryEvent and read only when initTabs passes it to each non-shop
 * fragment, so fragments see true only if the event arrived before initViews ran.
 */
private boolean hasHistoryEvent;
    /**
     * Sends the submitted text to every page in tab order; JDCommodityFragment and
     * NewSearchResultAllFragment return early when the text equals their current keyword.
     */
    private void propagateKeyword(String text) {
        for (GfanBaseSearchFragment fragment : fragments) {
            fragment.changeSearchKeyword(text);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_search_result;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created, since this screen only arranges fragments.
        return null;
    }


    private void initTabs() {
        Resources resource=mContext.getResources();
        // A source equal to "shop" gives three commodity tabs that receive only the keyword. Any
        // other value, including null, gives six tabs that also receive source, contentId and the
        // history flag.
        if (TextUtils.equals(source, "shop")) {
            fragments.add(TBCommodityFragment.newInstance(keyword));
            fragments.add(JDCommodityFragment.newInstance(keyword));
            fragments.add(YZCommodityFragment.newInstance(keyword));
            tabTitles.add(resource.getString(R.string.taobao));
            tabTitles.add(resource.getString(R.string.jingdong));
            tabTitles.add(resource.getString(R.string.yuzhong));
        } else {
            fragments.add(NewSearchResultAllFragment.newInstance(keyword, source, contentId,hasHistoryEvent));
            tabTitles.add(resource.getString(R.string.comprehensive));
            fragments.add(NewSearchResultCircleFragment.newInstance(keyword, source, contentId,hasHistoryEvent));
            tabTitles.add(resource.getString(R.string.circle));
            fragments.add(NewSearchResultTopicFragment.newInstance(keyword, source, contentId,hasHistoryEvent));
            tabTitles.add(resource.getString(R.string.topic));
            fragments.add(NewSearchResultUserFragment.newInstance(keyword, source, contentId,hasHistoryEvent));
            tabTitles.add(resource.getString(R.string.gp));

            fragments.add(NewSearchResultPostFragment.newInstance(keyword, source, contentId,hasHistoryEvent));
            tabTitles.add(resource.getString(R.string.video));


            fragments.add(NewSearchResultShopFragment.newInstance(keyword, source, contentId,hasHistoryEvent));
            tabTitles.add(resource.getString(R.string.shop));
        }
    }



    void clickFinish() {
        finish();
    }

    @Override
    protected void initViews() {
        super.initViews();
        //初始化activity状态栏

        ImmersionBar statusBarConfigurator = ImmersionBar.with(mContext);

        statusBarConfigurator.fitsSystemWindows(true);
        statusBarConfigurator.statusBarDarkFont(true);
        statusBarConfigurator.init();

        // Injection must run before initTabs and setText, because both read keyword, source and
        // contentId, which it fills from the intent.
        ARouter.getInstance().inject(this);
        initTabs();
        //1.设置编辑框文字
        mEditText.setText(keyword);

        // Fragment i is shown under title i.
        SearchResultPagerAdapter adapter = new SearchResultPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);

        //2.页面与Adapter绑定
        mViewPager.setAdapter(adapter);

        //3.tab与ViewPager

        mTabResult.setupWithViewPager(mViewPager);


        // Reacts only to the IME search action with non-empty text. Returning false leaves the
        // event unconsumed, so the default editor handling still runs.
        mEditText.setOnEditorActionListener((v, actionId, event) -> {

            //search按键弹起时
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                String text = v.getText().toString();
                if (!TextUtils.isEmpty(text)) {

                    propagateKeyword(text);

                    //收键盘
                    EmoticonsKeyboardUtils.closeSoftKeyboard((View) mEditText);
                }
            }
            return false;
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps both subscriptions active for the
        // activity's whole life, so tab-change events posted by pages reach it.
        EventBus.getDefault( ).register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault( ).unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)     
    public void onMessageEvent(OnSearchResultAllChangeTabEvent event) {
        //根据传过来的数字切换tab
        int position = event.position;
        // An event may arrive before the view binding has set the pager; the null check ignores it
        // in that case.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchIsHistoryEvent event) {
        // Only the flag changes; tabs already created keep the value they were built with.
        hasHistoryEvent=true;
    }
}
