/*
 * Shows a home feed in a RecyclerView wrapped by a SmartRefreshLayout, with three adapters stacked
 * by one DelegateAdapter: a user section, thread groups and concern groups. A first page or
 * pull-to-refresh calls the presenter's loadConcern, and the result lands in showConcernList. If
 * that result has no thread data, the fragment sets inThreadMode and switches to loadConcern2,
 * whose pages go to showConcernList2. Load-more requests come from the refresh layout and from the
 * scroll listener, and both pick the endpoint from inThreadMode. The shared flags loading and
 * hasMoreData decide whether a new request may start. EventBus events, registered from onCreate to
 * onDestroy, trigger auto-refresh, a check for new content keyed by firstTid, and a reload on
 * logout.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.ad.AdLoader;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.HomeConcernBean;
import cn.net.vellazo.portal.bean.HomeConcernBean2;
import cn.net.vellazo.portal.bean.HomeConcernHasNewBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.AutoRefreshEB;
import cn.net.vellazo.portal.eventbus.CheckHomeConcernHasNewEB;
import cn.net.vellazo.portal.eventbus.HomeConcernHasNewEB;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.MainRefreshEB;
import cn.net.vellazo.portal.home.concern.ConcernGroupProvider;
import cn.net.vellazo.portal.home.concern.ThreadGroupProvider;
import cn.net.vellazo.portal.home.concern.user.ConcernSectionDelegate;
import cn.net.vellazo.portal.home.feed.ConcernView;
import cn.net.vellazo.portal.home.feed.ConcernPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeConcernFragment extends GfanBaseFragment<ConcernView, ConcernPresenter> implements ConcernView {
    RecyclerView rvHomeConcern;
    SmartRefreshLayout srlHomeConcern;
    private HomeConcernBean.UserBean userBean;
    private HomeConcernBean.ThreadBean threadBean;
    private HomeConcernBean2 concernBean;
    private JacenVLayoutAdapter<HomeConcernBean.UserBean> userAdapter;
    private JacenVLayoutAdapter<HomeConcernBean.ThreadBean> threadAdapter;
    private JacenVLayoutAdapter<HomeConcernBean2> concernAdapter;
    private HomeConcernBean concernData;
    /**
     * Set true before each presenter request and cleared by the show and error callbacks, so
     * scroll and load-more triggers cannot start a second request while one is pending.
     */
    private boolean loading;
    private boolean currentTab = true;//fragment是否展示
    /**
     * True when the first visible position is 3 or more, and posted in MainRefreshEB together with
     * visibility.
     */
    private boolean scrolledFar = true;
    private VirtualLayoutManager layoutManager;
    /**
     * tid of the first post in the first thread group from the last full refresh; it stays 0 until
     * one arrives and is sent to checkNewConcern.
     */
    private int firstTid;
    /**
     * Stops a check for new content from starting while one is pending; showNoNewConcern and
     * showNewConcernHint clear it.
     */
    private boolean checkingNew;
    private boolean scrollEnabled = true;//控制是否可以滚动
    /**
     * Turned false only when showConcernList2 gets an empty page, which stops scroll-triggered
     * loads; errors and non-empty pages set it back to true.
     */
    private boolean hasMoreData = true;
    private int preloadThreshold = 3; // 预加载阈值，当剩余项目少于此数量时触发加载
    /**
     * True once the first endpoint returned no usable thread data, from which point load-more
     * calls loadConcern2 instead of loadConcern.
     */
    private boolean inThreadMode;
    private int channelId;
    /**
     * Group titles already shown; the toggle methods null out a title seen before so a repeated
     * heading is hidden, and pull-to-refresh empties the list.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // channelId stays 0 until initViews reads the arguments, so a visibility change before
        // that loads no ad.
        if (isVisibleToUser && channelId != 0) {
            AdLoader.getInstance().loadAd("homepage." + channelId);
        }
    }

    private void updateScrollState(int firstVisiblePosition, boolean isCurrentlyVisible) {
        // Example: first visible position 5 gives true; the posted flag is true only if the tab is
        // also visible.
        scrolledFar = firstVisiblePosition >= 3;
        EventBus.getDefault().post(new MainRefreshEB(scrolledFar && isCurrentlyVisible, 0));
    }

    private void addThreadAdapter(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        threadAdapter = new JacenVLayoutAdapter<>(getActivity(), null, linearLayoutHelper, new int[]{0}, new ThreadGroupProvider());
        // View-type offset 300 differs from the 100 and 400 used by the other two adapters that
        // share this DelegateAdapter.
        threadAdapter.setViewTypeOffset(300);
        adapters.add(threadAdapter);
    }

    public static HomeConcernFragment newInstance(int channelId) {
        HomeConcernFragment fragment = new HomeConcernFragment();
        Bundle bundle = new Bundle();
        // Stored under "id", the key initViews reads back into channelId.
        bundle.putInt("id", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void toggleThreadTitle() {
        // A title seen before is cleared on the bean before it reaches the adapter; a new title is
        // remembered for later pages.
        if (titles.contains(threadBean.getTitle()))
            threadBean.setTitle(null);
        else
            titles.add(threadBean.getTitle());
    }

    private void toggleConcernTitle() {
        if (titles.contains(concernBean.getTitle()))
            concernBean.setTitle(null);
        else
            titles.add(concernBean.getTitle());
    }

    /**
     * Both callbacks run the same near-end test: with 20 items and a threshold of 3, a last
     * visible index of 17 or more starts a load. onScrolled fires during movement, while
     * onScrollStateChanged acts only once scrolling has stopped.
     */
    private void addScrollListener() {
        rvHomeConcern.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 如果已经没有更多数据或者正在加载，则不处理滚动事件
                if (!hasMoreData || loading) {
                    return;
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }

                // A null adapter would throw at getItemCount; the catch logs the exception and no
                // load starts.
                try {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int totalItemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisibleItem = linearManager.findLastVisibleItemPosition();
                    int visibleItemCount = recyclerView.getChildCount();

                    // 滚动停止时检查是否需要加载更多内容
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (lastVisibleItem >= totalItemCount - preloadThreshold && visibleItemCount > 0) {
                            // Set before the request so later scroll events return early until a
                            // callback clears it.
                            loading = true;
                            if (inThreadMode) {
                                mPresenter.loadConcern2(true);
                            } else {
                                mPresenter.loadConcern(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!hasMoreData || loading) {
                    return;
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }

                try {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int totalItemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisibleItem = linearManager.findLastVisibleItemPosition();
                    int visibleItemCount = recyclerView.getChildCount();

                    // 接近底部时加载更多
                    if (lastVisibleItem >= totalItemCount - preloadThreshold && visibleItemCount > 0) {
                        loading = true;
                        if (inThreadMode) {
                            mPresenter.loadConcern2(true);
                        } else {
                            mPresenter.loadConcern(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void addConcernAdapter(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        concernAdapter = new JacenVLayoutAdapter<>(getActivity(), null, linearLayoutHelper, new int[]{0}, new ConcernGroupProvider());
        concernAdapter.setViewTypeOffset(400);
        adapters.add(concernAdapter);
    }

    private void addUserAdapter(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        userAdapter = new JacenVLayoutAdapter<>(getActivity(), null, linearLayoutHelper, new ConcernSectionDelegate());
        userAdapter.setViewTypeOffset(100);
        adapters.add(userAdapter);
    }

    @Override
    public void showNoNewConcern() {
        // Clears the guard so the next CheckHomeConcernHasNewEB can start another check.
        checkingNew = false;
    }

    @Override
    public void showConcernList2(HomeConcernBean2 concernList, boolean loadMore) {
        loading = false;
        // Reset before the checks, so a null result leaves further loads enabled.
        hasMoreData = true;
        srlHomeConcern.finishLoadMore();
        srlHomeConcern.finishRefresh();
        concernBean = concernList;
        if (concernBean == null) return;

        boolean hasData = Utils.checkListNotNull(concernBean.getData());
        if (loadMore) {
            // 处理数据合并逻辑
            if (hasData) {
                hasMoreData = true;
                toggleConcernTitle();
                // Appends after the last existing item, whereas a non-load-more result replaces
                // the list from position 0.
                concernAdapter.addData(concernBean, concernAdapter.getItemCount());
            } else {
                hasMoreData = false;
            }
        } else {
            if (hasData) {
                hasMoreData = true;
                toggleConcernTitle();
                concernAdapter.updateData(concernBean, 0);
            } else {
                hasMoreData = false;
            }
        }
    }

    @Override
    public void showCachedConcern(HomeConcernBean homeConcernBean) {
        concernData = homeConcernBean;
        if (concernData == null) return;
        HomeConcernBean.UserBean userBean = concernData.getUser();
        if (userBean != null) {
            userAdapter.updateData(userBean, 0);
        }
        HomeConcernBean.ThreadBean threadBean = concernData.getThread();
        if (threadBean != null && Utils.checkListNotNull(threadBean.getData())) {
            inThreadMode = false;
            threadAdapter.updateData(threadBean, 0);
        }
    }

    @Override
    public void showConcernList(HomeConcernBean concernBean, boolean loadMore) {
        loading = false;
        concernData = concernBean;
        // A null result ends only the indicator that matches the request and leaves inThreadMode
        // as it was.
        if (concernData == null) {
            if (loadMore) {
                srlHomeConcern.finishLoadMore();
            } else {
                srlHomeConcern.finishRefresh();
            }
            return;
        }

        if (loadMore) {
            this.threadBean = concernData.getThread();
            if (threadBean != null && Utils.checkListNotNull(threadBean.getData())) {
                hasMoreData = true;
                srlHomeConcern.finishLoadMore();
                inThreadMode = false;
                toggleThreadTitle();
                threadAdapter.addData(this.threadBean, threadAdapter.getItemCount());
                return;
            }
        } else {
            srlHomeConcern.finishRefresh();
            userBean = concernData.getUser();
            if (userBean != null) {
                userAdapter.updateData(userBean, 0);
            }

            threadBean = concernData.getThread();
            if (threadBean != null && Utils.checkListNotNull(threadBean.getData())) {
                // If the first group has no posts, firstTid keeps its previous value.
                List<PostBean> posts = this.threadBean.getData().get(0).getThread();
                if (Utils.checkListNotNull(posts)) {
                    firstTid = posts.get(0).getTid();
                }
                hasMoreData = true;
                inThreadMode = false;
                toggleThreadTitle();
                // Clearing both lists on refresh removes concern2 rows from an earlier fallback,
                // so they do not stay below the new threads.
                threadAdapter.updateList((List) null);
                concernAdapter.updateList((List) null);
                threadAdapter.updateData(this.threadBean, 0);
                return;
            }
        }

        // Reached after a load-more with no threads, or a refresh with no threads. The first
        // concern2 page is requested with loadMore false, so it replaces the concern list, and
        // showConcernList2 ends whichever indicator is still open.
        inThreadMode = true;
        loading = true;
        mPresenter.loadConcern2(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_concern;
    }

    @Override
    public void showNewConcernHint(HomeConcernHasNewBean hasNewBean) {
        checkingNew = false;
        // A null bean or a count of 0 posts false.
        if (hasNewBean != null && hasNewBean.getCount() > 0) {
            EventBus.getDefault().post(new HomeConcernHasNewEB(true));
        } else {
            EventBus.getDefault().post(new HomeConcernHasNewEB(false));
        }
    }

    @Override
    public void showConcern2Error(String msg, boolean loadMore) {
        loading = false;
        hasMoreData = true; // 错误时允许重试
        if (loadMore) {
            srlHomeConcern.finishLoadMore();
        } else {
            srlHomeConcern.finishRefresh();
        }
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void getData() {
        // Always starts from the first endpoint with loadMore false; the logout handler calls it
        // too.
        super.getData();
        loading = true;
        mPresenter.loadConcern(false);
    }

    @Override
    public void showConcernError(String msg, boolean loadMore) {
        loading = false;
        hasMoreData = true; // 错误时允许重试
        if (loadMore) {
            srlHomeConcern.finishLoadMore();
        } else {
            srlHomeConcern.finishRefresh();
        }
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    protected ConcernPresenter initPresenter() {
        return new ConcernPresenter(mContext);
    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            channelId = arguments.getInt("id");
        }

        // Listeners are set before getData so a refresh started later goes through the same
        // handlers.
        srlHomeConcern.setRefreshHeader(new GfanRefreshHeader(mContext));
        srlHomeConcern.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always uses loadConcern, whatever the current mode, and empties
                // titles so group headings can show again.
                loading = true;
                titles.clear();
                EventBus.getDefault().post(new HomeConcernHasNewEB(false));
                mPresenter.loadConcern(false);
            }
        });
        srlHomeConcern.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Skipped while a request is pending; unlike the scroll listener, this path does
                // not check hasMoreData.
                if (loading) return;
                loading = true;
                if (inThreadMode) {
                    mPresenter.loadConcern2(true);
                } else {
                    mPresenter.loadConcern(true);
                }
            }
        });

        layoutManager = new VirtualLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling follows scrollEnabled.
                return scrollEnabled;
            }
        };
        layoutManager.setRecycleOffset(300);
        rvHomeConcern.setLayoutManager(layoutManager);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // The order of addition sets the order on screen: users, then threads, then concern
        // groups.
        addUserAdapter(adapters);
        addThreadAdapter(adapters);
        addConcernAdapter(adapters);
        delegateAdapter.addAdapters(adapters);
        rvHomeConcern.setAdapter(delegateAdapter);

        mPresenter.disposeAll();
        getData();
        // The listener is added after the first request, and loading is already true by then, so
        // early scroll events cannot start a duplicate load.
        addScrollListener();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String message, boolean refresh) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB event) {
        // Acts only for the tab on screen, and scrolls to the top before autoRefresh() runs.
        if (currentTab && !srlHomeConcern.isRefreshing() && !srlHomeConcern.isLoading()) {
            rvHomeConcern.scrollToPosition(0);
            srlHomeConcern.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckHomeConcernHasNewEB event) {
        // The flag lets only one check run at a time; firstTid is still 0 if no refresh has
        // produced a post.
        if (event != null && mPresenter != null && !checkingNew) {
            checkingNew = true;
            mPresenter.checkNewConcern(firstTid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // Only a logout reloads the feed; other login states are ignored.
        if (event != null && event.getLoginState() == LoginStateEvent.USER_STATE_LOGOUT) {
            getData();
        }
    }

    @Override
    public void setCurrentTab(boolean currentTab) {
        this.currentTab = currentTab;
        // 当页面变为可见时更新滚动状态
        if (currentTab && layoutManager != null) {
            updateScrollState(layoutManager.findFirstVisibleItemPosition(), currentTab);
        }
    }
}
