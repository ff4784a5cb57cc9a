/*
 * Shows a tab bar over a ViewPager, with one child fragment per HomeChannelBean chosen by the
 * bean's type and style. Channel lists come from the presenter through the ChannelView callbacks
 * (cached list, loaded list, failure) and from an EventBus UpdateChannelEvent. Every one of these
 * paths ends in setupChannels, which refills the shared titles and fragments lists and builds the
 * adapter and tab listener on its first run only. Other EventBus events select a tab by name or by
 * index, or toggle a badge on the first tab. titles and fragments are parallel lists: a tab
 * position indexes both, so they must be filled in the same order.
 */
package cn.net.vellazo.portal.module.home.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.ad.AdLoader;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.HomeChannelBean;
import cn.net.vellazo.portal.bean.IndexChannelIcon;
import cn.net.vellazo.portal.bean.UpdateChannelEvent;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.eventbus.CheckHomeConcernHasNewEB;
import cn.net.vellazo.portal.eventbus.GetChannelIdEvent;
import cn.net.vellazo.portal.eventbus.HomeConcernHasNewEB;
import cn.net.vellazo.portal.eventbus.SelectHomeRecommentEB;
import cn.net.vellazo.portal.eventbus.UserRedMarkEvent;
import cn.net.vellazo.portal.module.home.fragment.GfanCarefullyChosenFragment;
import cn.net.vellazo.portal.module.home.fragment.HomeConcernFragment;
import cn.net.vellazo.portal.module.home.recommend.child.HomeChildChannelFragment;
import cn.net.vellazo.portal.module.home.recommend.child.HomeChildLinkFragment;
import cn.net.vellazo.portal.module.home.recommend.child.HomeRecommendChildVideoPostFragment;
import cn.net.vellazo.portal.module.home.recommend.child.HomeRecommendChildWallPaperFragment;
import cn.net.vellazo.portal.module.home.recommend.presenter.ChannelPresenter;
import cn.net.vellazo.portal.module.home.recommend.presenter.ChannelView;
import cn.net.vellazo.portal.module.publish.PublishTab;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.ChannelPagerAdapter;
import cn.net.vellazo.portal.widget.tablayout.BadgeView;
import com.androidkun.xtablayout.XTabLayout;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecommendFragment extends GfanBaseFragment<ChannelView, ChannelPresenter> implements ChannelView {
    XTabLayout mTabResult;
    ViewPager mViewPager;
    ImageView mColumnsSortPoint;
    View mViewRoot;

    /**
     * Tab titles, index-aligned with fragments; setupChannels clears and refills both together.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Set only by onCachedChannelsLoaded, so it holds the cached list. updateChannels compares
     * against it and onChannelListFailed falls back to it; it stays null until a non-empty cached
     * list arrives.
     */
    private List<HomeChannelBean> channelBeans;
    /**
     * Cleared and refilled in place rather than replaced, so the tab listener created once in
     * setupChannels always reads the current list.
     */
    private List<GfanBaseFragment> fragments = new ArrayList<>();
    /**
     * Assigned in initViews; UpdateChannelEvent is ignored while it is still null.
     */
    private CacheDao cache;

    ImageView mIvPublish;


    /**
     * Created by the first setupChannels call; later calls only pass it new data through setData
     * instead of re-attaching the pager.
     */
    private ChannelPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_most_recommend;
    }

    /**
     * Moves the pager to the first title that exactly matches name (TextUtils.equals also treats
     * two nulls as equal); with no match the current page stays.
     */
    private void selectTab(String name) {
        if (titles.size() > 0) {
            int len = titles.size();
            for (int i = 0; i < len; i++) {
                if (TextUtils.equals(name, titles.get(i))) {
                    mViewPager.setCurrentItem(i);
                    break;
                }
            }
        }

    }

    // Rebuilds the tabs only when there were none before or the channel names changed
    private void updateChannels(List<HomeChannelBean> beans) {
        if (channelBeans == null || channelBeans.size() == 0) {
            setupChannels(beans);
            return;
        }
        // With equal sizes, the tabs are rebuilt only if some new name is missing from the old
        // names. Old [A,B,C] and new [C,A,B] means no rebuild, so a reorder is ignored; new
        // [A,B,D] rebuilds. Containment is checked one way only: old [A,B] and new [A,A] also
        // skips. Lists of different sizes fall through to the rebuild.
        if (beans.size() == channelBeans.size()) {
            boolean updated = false;
            List<String> oldChannels = new ArrayList<>();
            for (HomeChannelBean bean : channelBeans) {
                oldChannels.add(bean.getName());
            }
            for (HomeChannelBean bean : beans) {
                if (!oldChannels.contains(bean.getName())) {
                    updated = true;
                }
            }
            if (!updated) return;
        }
        setupChannels(beans);
    }


    /**
     * Created lazily by the first showBadge and attached to tab 0's view, then reused; it is not
     * re-attached when the tabs are rebuilt.
     */
    private BadgeView badgeView;

    /**
     * Does nothing before the first showBadge, since no badge exists yet.
     */
    private void hideBadge() {
        if (badgeView != null) {
            badgeView.hide();
        }
    }

    private void showBadge() {
        // If tab 0 does not exist yet (no channels set up), nothing is shown and the event is
        // lost.
        XTabLayout.Tab tabAt = mTabResult.getTabAt(0);
        if (tabAt != null) {
            if (badgeView == null) {
                badgeView = new BadgeView(mContext, tabAt.getTabView());
                badgeView.setBadgeMargin(2);
                badgeView.setBadgeMargin(0, 0);
                badgeView.setOvalShape(3);
            }
            badgeView.show();
        }
    }

    private void setupChannels(List<HomeChannelBean> beans) {
        titles.clear();
        fragments.clear();
        for (HomeChannelBean channelBean : beans
                ) {
            titles.add(channelBean.getName());
            int mType = channelBean.getType();
            // Type 1 builds a concern page from the id. Type 2 builds a chosen page and requests
            // an ad keyed by the id: an id of 7 gives "homepage.7". Type 3 builds a link page from
            // the url. Any other type picks by style: 4 for video posts, 3 for wallpaper, anything
            // else for a plain channel page.
            switch (mType) {
                case 1:
                    fragments.add(HomeConcernFragment.newInstance(channelBean.getId()));
                    break;
                case 2:
                    int ecllen = channelBean.getId();
                    fragments.add(GfanCarefullyChosenFragment.newInstance(ecllen));
                    AdLoader.getInstance().loadAd("homepage." + ecllen);
                    break;
                case 3:
                    fragments.add(HomeChildLinkFragment.newInstance(channelBean.getUrl()));
                    break;

                default:
                    int style_item_banner = channelBean.getStyle();
                    if (style_item_banner == 4) {
                        fragments.add(HomeRecommendChildVideoPostFragment.newInstance(channelBean));
                    } else if (style_item_banner == 3) {
                        fragments.add(HomeRecommendChildWallPaperFragment.newInstance(channelBean));
                    } else {
                        fragments.add(HomeChildChannelFragment.newInstance(channelBean));
                    }
                    break;
            }
        }
        // Only the first call wires the pager to the tabs and adds the selection listener, so
        // repeated rebuilds do not stack listeners.
        if (adapter != null) {
            adapter.setData(fragments, titles);
        } else {
            adapter = new ChannelPagerAdapter(getChildFragmentManager(), fragments, titles);
            mViewPager.setAdapter(adapter);
            mTabResult.setupWithViewPager(mViewPager);
            mViewPager.setCurrentItem(1);
            XTabLayout.Tab tabAt = mTabResult.getTabAt(1);
            if (tabAt != null) {
                // Selecting tab 1 explicitly keeps the tab bar's highlight in step with the pager
                // moved to index 1 just above; the null check covers lists with fewer than two
                // channels.
                tabAt.select();
            }
            mTabResult.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    mViewPager.setCurrentItem(tab.getPosition());
                    // Video keeps playing only on video-post and chosen pages and is paused on
                    // every other page.
                    if (fragments.get(tab.getPosition()) instanceof HomeRecommendChildVideoPostFragment
                            || fragments.get(tab.getPosition()) instanceof GfanCarefullyChosenFragment
                            ) {
                        VideoPlayerManager.resumeVideo();
                    } else {
                        VideoPlayerManager.pauseVideo();
                    }
                    // Marks only the selected child as the current tab and clears the flag on all
                    // others.
                    for (int i = 0; i < fragments.size(); i++) {
                        fragments.get(i).setCurrentTab(i == tab.getPosition());
                    }
                    EventBus.getDefault().post(new CheckHomeConcernHasNewEB());
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }
            });
        }
        // Runs on every rebuild, so any channel update sends the user back to the second tab.
        Util.modifyTabItem(mTabResult);
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so the @Subscribe handlers below receive events
        // on the main thread for that whole span.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateChannelEvent event) {
        // Null or empty lists are skipped. The cache entry is cleared before the rebuild and only
        // rewritten with the new list's JSON after it. channelBeans is not updated here.
        if (Utils.checkListNotNull(event.getList())) {
            if (cache != null) {
                cache.put("sp_channel_cache", null);
                setupChannels(event.getList());
                cache.put("sp_channel_cache", JsonUtils.toJson(event.getList()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetChannelIdEvent event) {
        LogUtil.i("lscxd", "name===" + event.getChannelName());
        String name = event.getChannelName();
        // Empty or null names are ignored; otherwise the tab is matched by title.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        selectTab(name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeConcernHasNewEB event) {
        // The badge on tab 0 follows the event's hasNew flag.
        if (event != null) {
            if (event.isHasNew()) {
                showBadge();
            } else {
                hideBadge();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectHomeRecommentEB event) {
        // Index 1 is the same default tab that setupChannels selects.
        mViewPager.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserRedMarkEvent event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon state is re-requested on every resume, in addition to the request made in
        // initViews.
        mPresenter.loadIcon();
    }

    @Override
    public void setCurrentTab(boolean currentTab) {
        // Only a true flag is passed on: the child under the pager's current item becomes current
        // and all others do not. A false flag leaves the children unchanged.
        if (currentTab && fragments != null && mViewPager != null) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).setCurrentTab(i == mViewPager.getCurrentItem());
            }
        }
    }

    @Override
    protected ChannelPresenter initPresenter() {
        return new ChannelPresenter(mContext);
    }


    @Override
    protected void initViews() {
        super.initViews();
        initTopMenu(mViewRoot);
        // The cache must be set before any load, and cached channels are requested before getData.
        cache = DaoProvider.getInstance().getCacheDao();
        mPresenter.loadCachedChannels();
        getData();
        mPresenter.loadIcon();
        mIvPublish.setVisibility(View.GONE);
    }

    void clickPublish() {
        // Logged-out users are sent to login instead of the publish screen.
        if (UserSession.isLogin()) {
            RouterUtils.getInstance().launchPublishUI(null, null, null, null, null, null, null, PublishTab.main);
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    void clickSearch() {
        RouterUtils.getInstance().gotoNewSearchMain("home", 0);
    }


    void clickDiamond() {
        RouterUtils.getInstance().launchTaskCenter(0);
    }

    void launchSort() {
        RouterUtils.getInstance().launchChangeChannelOrder();
    }

    @Override
    public void onIconLoaded(IndexChannelIcon icon) {
        if (icon != null) {
            // The sort dot is shown only when the icon count is above zero; a null icon leaves it
            // as it is.
            mColumnsSortPoint.setVisibility(icon.getIcon() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onIconFailed(String message) {

    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.disposeAll();
    }

    @Override
    public void onChannelsLoaded(List<HomeChannelBean> list) {
        // Loaded lists go through updateChannels, which skips the rebuild when the names match the
        // cached ones.
        showCompleted();
        updateChannels(list);
    }

    // Falls back to the cached channels when loading fails
    @Override
    public void onChannelListFailed(String message) {
        showCompleted();
        // Because channelBeans only ever holds the cached list, the fallback rebuilds from the
        // cache; without one the error state is shown.
        if (channelBeans != null && channelBeans.size() > 0) {
            setupChannels(channelBeans);
        } else {
            showError();
        }

    }

    @Override
    public void onCachedChannelsLoaded(List<HomeChannelBean> list) {
        showCompleted();
        // A null or empty cached list is ignored and leaves channelBeans unset, so a later load
        // failure shows the error state.
        if (list != null && list.size() > 0) {
            channelBeans = list;
            setupChannels(channelBeans);
        }
    }
}
