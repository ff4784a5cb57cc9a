/*
 * Hosts the user's five personal lists as pages of a ViewPager linked to an XTabLayout: releases,
 * replies, collections, topics and likes. The activity is opened through the route
 * /app/mine_issue. initViews injects tabPosition, builds the five fragments with matching tab
 * titles, attaches them through TabPagerAdapter, and opens the requested page. Selecting a tab
 * moves the pager and sets the screen title for that position.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.IssueCollectBean;
import cn.net.vellazo.portal.bean.PraiseAFragmentBean;
import cn.net.vellazo.portal.message.adapter.TabPagerAdapter;
import cn.net.vellazo.portal.presenter.mine.CollectPresenter;
import cn.net.vellazo.portal.presenter.mine.CollectView;
import cn.net.vellazo.portal.module.mine.fragment.CircleReplyFragment;
import cn.net.vellazo.portal.module.mine.fragment.IssueCollectFragment;
import cn.net.vellazo.portal.module.mine.fragment.MineTopicFragment;
import cn.net.vellazo.portal.module.mine.fragment.PraiseFragment;
import cn.net.vellazo.portal.module.mine.fragment.ReleaseFragment;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/mine_issue")
public class MineIssueActivity extends GfanBaseActivity<CollectView, CollectPresenter> implements CollectView {

    /**
     * Index of the page to open first, filled from the intent in initViews. setTabTitle only
     * recognises 0 to 4.
     */
    @Autowired
    int tabPosition;

    ViewPager mViewPager;
    XTabLayout mTabLayout;

    /**
     * Parallel to fragments: title i labels fragment i, so both lists must be filled in the same
     * order.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mess_topic;
    }

    void goDragts() {
        RouterUtils.getInstance().launchPostDraft(mContext);
    }

    @Override
    protected CollectPresenter initPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must precede the tab setup below, which reads tabPosition.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        ReleaseFragment myReleaseFragment = new ReleaseFragment();
        CircleReplyFragment allReplyFragment = new CircleReplyFragment();
        IssueCollectFragment collectFragment = new IssueCollectFragment();
        MineTopicFragment mineTopicFragment = new MineTopicFragment();
        PraiseFragment praiseRecieveFragment = new PraiseFragment();

        fragments.add(myReleaseFragment);
        fragments.add(allReplyFragment);
        fragments.add(collectFragment);
        fragments.add(mineTopicFragment);
        fragments.add(praiseRecieveFragment);

        tabTitles.add("发布");
        tabTitles.add("回复");
        tabTitles.add("收藏");
        tabTitles.add("话题");
        tabTitles.add("赞过");

        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(tabAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to follow
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);

        // Keeps the tab indicator in step when the user swipes between pages.
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        // Title, page and tab are set directly for the starting position, because the selection
        // listener is attached only afterwards.
        setTabTitle(tabPosition);
        mViewPager.setCurrentItem(tabPosition);
        mTabLayout.getTabAt(tabPosition).select();
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tabLayout) {
                int position = tabLayout.getPosition();
                mViewPager.setCurrentItem(position);
                setTabTitle(position);
            }

            @Override public void onTabUnselected(XTabLayout.Tab tabLayout) {
            }

            @Override public void onTabReselected(XTabLayout.Tab tabLayout) {
            }
        });
    }

    /**
     * Maps a page index to the screen title. Any index outside 0 to 4 returns early and leaves the
     * current title unchanged.
     */
    private void setTabTitle(int position) {
        String title;
        switch (position) {
            case 0:
                title = "我的发布";
                break;
            case 1:
                title = "我的回复";
                break;
            case 2:
                title = "我的收藏";
                break;
            case 3:
                title = "关注的话题";
                break;
            case 4:
                title = "我赞过的";
                break;
            default:
                return;
        }
        setTitle(title);
    }

    /**
     * Every CollectView callback in this class has an empty body, so data delivered to the
     * activity itself changes nothing on screen.
     */
    @Override
    public void showCollectFirstPage(BaseResponse<List<IssueCollectBean>> data) {

    }

    @Override
    public void showCollectMore(BaseResponse<List<IssueCollectBean>> data) {

    }

    @Override
    public void showCollectMoreFail(BaseResponse<List<IssueCollectBean>> data) {

    }

    @Override
    public void showCollectFail(BaseResponse<List<IssueCollectBean>> data) {

    }

    @Override
    public void showCachedIssues(List<IssueCollectBean> list, List<IssueCollectBean> collectList) {

    }

    @Override
    public void showPraiseFirstPage(BaseResponse<List<PraiseAFragmentBean>> data) {

    }

    @Override
    public void showPraiseMore(BaseResponse<List<PraiseAFragmentBean>> data) {

    }

    @Override
    public void showPraiseFailure(BaseResponse<List<PraiseAFragmentBean>> data) {

    }

    @Override
    public void showPraiseMoreFail(BaseResponse<List<PraiseAFragmentBean>> data) {

    }

    @Override
    public void showCachedPraise(List<PraiseAFragmentBean> list) {

    }

    @Override public void onLoadError(String str) {
    }
}
