/*
 * Shows two stacked sections in one RecyclerView: a join header from joinAdapter, then a paged
 * post list from postAdapter, combined through a vlayout DelegateAdapter. Paging is started from
 * two places: scrolling near the end, and the pull-up footer. Both share the canLoadMore flag,
 * which is cleared before each request and set again in showPosts, showJoinInfo and onError.
 * pageIndex returns to 1 on refresh and goes up after each post batch. EventBus handlers patch
 * loaded posts in place, trigger refreshes and new-count fetches, and resume a saved video in a
 * chosen row. When scrolling stops, a row near the screen bottom is auto-played.
 */
package cn.net.vellazo.portal.module.main.circle;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.ad.AdLoader;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.MainCircleJoinBean;
import cn.net.vellazo.portal.bean.NewCountBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.AutoRefreshEB;
import cn.net.vellazo.portal.eventbus.MainRefreshEB;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnFollowEvent;
import cn.net.vellazo.portal.eventbus.OnJionGetNewCountEvent;
import cn.net.vellazo.portal.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.module.main.circle.adapter.MainCircleJoinAdapter;
import cn.net.vellazo.portal.module.main.circle.presenter.CircleJoinPresenter;
import cn.net.vellazo.portal.module.main.circle.presenter.JoinView;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.post.PostListBuilder;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.video.VideoPlayerUtils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own JoinView, so the load results for this screen come back through its show
 * and error methods.
 */
public class MainCircleJoinFragment extends GfanBaseFragment<JoinView, CircleJoinPresenter> implements JoinView {


    /**
     * This field and mSmartRefreshLayout are filled by MainCircleJoinFragment_ViewBinding and must
     * be set before initViews uses them.
     */
    RecyclerView homeRecommendContentRv;
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Adapter positions are global across both sections, so a post's index inside postAdapter is
     * its layout position minus joinAdapter.getItemCount().
     */
    JacenVLayoutAdapter<MainCircleJoinBean> joinAdapter;
    JacenVLayoutAdapter<PostBean> postAdapter;
    private VirtualLayoutManager layoutManager;
    /**
     * When pageIndex is 1, the next showPosts replaces the list; other values append to it.
     */
    private int pageIndex = 1, pageSize = 15;
    /**
     * videoUrl and videoPlayer are set together by a VideoRePlayEB that names an on-screen row. A
     * later event with a position uses them to resume.
     */
    private String videoUrl;
    /**
     * 待接续播放的视频控件
     */
    SampleCoverVideo videoPlayer;
    /**
     * Read by the layout manager's canScrollVertically override, so setting it to false freezes
     * the list.
     */
    private boolean verticalScrollEnabled = true;
    /**
     * Stops the scroll listener and the load-more footer from sending overlapping page requests.
     */
    private boolean canLoadMore = true;
    /**
     * 是否是满页
     */
    private boolean hasFullPage = true;
    /**
     * Updated by setCurrentTab. While it is false, the update toast and AutoRefreshEB handling are
     * skipped.
     */
    private boolean tabVisible = true;
    /**
     * Taken from the first post of each non-empty batch and sent with the new-count request; it
     * stays 0 until posts arrive.
     */
    private int forumTid;
    //有新帖数量
    private int newItemCount;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_circle_join;
    }

    @Override
    protected CircleJoinPresenter initPresenter() {
        return new CircleJoinPresenter(getContext());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initViews harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        layoutManager = new VirtualLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return verticalScrollEnabled;
            }
        };
        layoutManager.setRecycleOffset(300);
        //设置布局管理器
        homeRecommendContentRv.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // The listeners read joinAdapter, which is assigned only afterwards. This works because
        // their callbacks fire only once the user scrolls.
        addRecyclerListeners();
        initRefresh();
        // The order of adding decides the section order: the join header goes first, then the
        // posts.
        initJoinAdapter(adapters);
        initPostAdapter(adapters);
        delegateAdapter.addAdapters(adapters);
        homeRecommendContentRv.setAdapter(delegateAdapter);

        mPresenter.disposeAll();
        // The first request uses pageIndex 1, so the first post batch replaces the list instead of
        // appending.
        mPresenter.loadJoinList(pageIndex, pageSize);
    }

    private void postMainRefresh(int lastVisibleItemPosition, boolean isRefresh) {
        // The page counts as full once the last visible position reaches 13, so at least 14 rows
        // are laid out. For example, last 10 gives false, and the event then carries false even
        // when isRefresh is true.
        hasFullPage = lastVisibleItemPosition >= 13;
        EventBus.getDefault().post(new MainRefreshEB(hasFullPage && isRefresh, 1));
    }

    private void initJoinAdapter(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        joinAdapter = new JacenVLayoutAdapter<MainCircleJoinBean>(getActivity(), null, helper, new MainCircleJoinAdapter());
        // Offsets this section's view types so they stay apart from the post section's types.
        joinAdapter.setViewTypeOffset(100);
        adapters.add(joinAdapter);
    }

    private void loadNewCount() {
        Map<String, Object> map = new HashMap<>();
        // Sends forumTid, the first post's tid from the latest batch, as the reference for
        // counting newer posts.
        map.put("tid", forumTid);
        map.put("tab", 2);
            mPresenter.loadNewCount(map);
    }

    private void addRecyclerListeners() {
        homeRecommendContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the latest scroll delta, which the idle check reads once
            // scrolling stops.
            boolean down;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-play is judged only when scrolling has stopped, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();
                    View child = layoutManager.findViewByPosition(first);
                    View lastChild = layoutManager.findViewByPosition(last);
                    if (child == null || lastChild == null) {
                        return;
                    }
                    // If every visible row belongs to the join section, there is no post row that
                    // could hold a player.
                    if (last < joinAdapter.getItemCount()) {
                        //还在顶部加入列表的范围内
                        return;
                    }
                    //获取某个子View的位置
                    int[] location = new int[2];
                    lastChild.getLocationOnScreen(location);
                    //相对屏幕高度的比例
                    float y = (float) location[1] / GfanApplication.screenHeight;
                    try {
                        // The candidate player is in the row just above the last visible one.
                        child = layoutManager.findViewByPosition(last - 1);
                        if (child != null) {
                            SampleCoverVideo player = child.findViewById(R.id.video_player);
                            if (player != null) {
                                // Scrolling down plays the video when y is between 0.7 and 0.9;
                                // scrolling up plays it when y is above 0.8. So y = 0.75 plays
                                // while moving down but not while moving up. The device must also
                                // have a network and the player must not already be playing.
                                if (
                                        //按滑动方向判断位置
                                        ((y > 0.7 && y < 0.9 && down) || (y > 0.8 && !down)) &&
                                                //不是空网络
                                                Util.getNetState(mContext) != 0 &&
                                                //没有正在播放
                                                (!player.isInPlayingState() || !player.getGSYVideoManager().isPlaying())
                                ) {
                                    // Releasing the shared player first, and muting, keeps only
                                    // this one video sounding and playing.
                                    VideoPlayerManager.getInstance().releaseMediaPlayer();
                                    VideoPlayerManager.getInstance().setNeedMute(true);
                                    player.startPlayLogic();
                                    player.hideAllWidget();
                                    Log.i("wsc", "onScrollStateChanged startPlayLogic");
                                    // Returning here skips the position log written for idle stops
                                    // that play nothing.
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("wsc", String.format("firstVisibleItem = %s lastVisibleItem = %s", first, last));
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Set on every scroll delta, before the empty-list check.
                VideoPlayerManager.getInstance().needReleaseSurface = true;
                down = dy > 0;
                int itemCount = layoutManager.getItemCount();
                // An empty list would make the remaining-count check ask for a page before any
                // data exists.
                if (itemCount == 0) {
                    return;
                }
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Reports full-page state with isRefresh true on every scroll callback.
                postMainRefresh(lastVisibleItem, true);

                // Example: with 20 items and last visible 14, 20 − 15 = 5 remain, so the next page
                // is requested.
                if (itemCount - (lastVisibleItem + 1) <= 5) {
                    //剩余不足5条时自动加载下一页
                    //防止一次滑动出现多次加载
                    if (canLoadMore) {
                        // The many onScrolled calls of one fling send at most one request, until a
                        // result or error sets the flag again.
                        canLoadMore = false;
                        mPresenter.loadJoinList(pageIndex, pageSize);
                    }
                }
            }
        });

        homeRecommendContentRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {
                    SampleCoverVideo player = view.findViewById(R.id.video_player);
                    // A row leaving the window takes its running player with it: the player and
                    // the shared media player are both released.
                    if (player != null && player.isInPlayingState()) {
                        player.release();
                        VideoPlayerManager.getInstance().releaseMediaPlayer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRefresh() {
       mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
       mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
       mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh path does not check canLoadMore. It always requests page 1, which
                // the next showPosts will replace.
                pageIndex = 1;
                mPresenter.loadJoinList(pageIndex, pageSize);
            }

        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This shares the scroll-paging guard and clears it before the request.
                if (canLoadMore) {
                    canLoadMore = false;
                    mPresenter.loadJoinList(pageIndex, pageSize);
                }
            }

        });
    }

    private void initPostAdapter(List<DelegateAdapter.Adapter> adapters) {
        postAdapter = PostListBuilder.createAdapter(mContext, 200);
        adapters.add(postAdapter);
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showPosts(List<PostBean> postBeans) {
        // Any post result opens paging again, whichever path made the request.
        canLoadMore = true;
        if (Utils.checkListNotNull(postBeans)) {
            forumTid = postBeans.get(0).getTid();
        }
        // The toast shows only after showNewCount stored a positive count and while the tab is
        // visible. Resetting the count afterwards means it appears once.
        if (newItemCount > 0 && tabVisible) {
            ToastUtil.showToast(getContext(), "更新了" + newItemCount + "条内容");
        }
        newItemCount = 0;
        //关闭动画
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Item types are assigned before the list reaches the adapter, for both replacing and
        // appending.
        PostListBuilder.assignTypes(postBeans);
        // Page 1 replaces the list even with a null or empty result. Later pages are appended only
        // when they hold posts.
        if (pageIndex == 1) {
            postAdapter.updateList(postBeans);
        } else {
            if (postBeans != null && !postBeans.isEmpty()) {
                postAdapter.addList(postBeans,postAdapter.getItemCount());
            }
        }
        // pageIndex advances after every batch, empty ones included.
        pageIndex++;
    }

    @Override
    public void onError(String message, boolean isFirstPage) {
        super.onError(message, isFirstPage);
        //关闭动画
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // pageIndex is not changed, so the next load asks for the same page again.
        canLoadMore = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB refreshEB) {
        if (!tabVisible) {
            return;
        }

        // Skipped while a refresh or load is running. Otherwise the list jumps to the top and
        // autoRefresh fires the refresh listener, which reloads page 1.
        if (!mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
            homeRecommendContentRv.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent event) {
        int tid = event.tid;
        if (postAdapter != null) {
            List<PostBean> postBeans = postAdapter.getData();
            int size = postBeans.size();
            for (int i = 0; i < size; i++) {
                PostBean info = postBeans.get(i);
                // The loop stops at the first post with that tid. Type 1 adds a reply and any
                // other type removes one, so 4 becomes 5 or 3.
                if (info.getTid() == tid) {
                    int replyCount = info.getReply_count();
                    info.setReply_count(event.type == 1 ? replyCount + 1 : replyCount - 1);
                    // i is the index within postAdapter, not the global layout position.
                    postAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    //关注
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowEvent event) {
        int uId = event.uId;
        boolean isAttention = event.isAttention;

        if (postAdapter != null) {
            List<PostBean> postBeans = postAdapter.getData();
            int size = postBeans.size();
            for (int i = 0; i < size; i++) {
                PostBean info = postBeans.get(i);
                // Only the first post by this uid is updated, because of the break below.
                if (info.getUid() == uId) {
                    if (isAttention) {
                        info.setIs_follow(1);
                    } else {
                        info.setIs_follow(0);
                    }
                    postAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    //获取新帖数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnJionGetNewCountEvent event) {
        // The result arrives in showNewCount, which may in turn start a refresh.
        loadNewCount();
    }

    //点赞
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadLikeEvent event) {
        int tId = event.threadId;
        boolean isLike = event.isLike;

        if (postAdapter != null) {
            List<PostBean> postBeans = postAdapter.getData();
            int size = postBeans.size();
            for (int i = 0; i < size; i++) {
                PostBean info = postBeans.get(i);
                if (info.getTid() == tId) {
                    int admire_count = info.getAdmire_count();
                    if (isLike) {
                        // Example: a count of 10 with trampled 1 becomes 12; with trampled 0 it
                        // becomes 11. The post is then marked admired and no longer trampled.
                        if (info.getTrampled() == 1) {
                            info.setAdmire_count(admire_count + 2);
                        } else {
                            info.setAdmire_count(admire_count + 1);
                        }
                        info.setAdmired(1);
                        info.setTrampled(0);

                    } else {
                        // Un-liking always subtracts one, so 10 becomes 9.
                        info.setAdmire_count(admire_count - 1);
                        info.setAdmired(0);
                    }
                    postAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB eventBusVideo) {
        // Scrolling is unlocked on every event, even one tagged for another screen, before the tag
        // check returns.
        verticalScrollEnabled = true;
        if (!TextUtils.equals(eventBusVideo.tag, "Recommon")) {
            return;
        }

        //待播放视频的索引
        if (eventBusVideo.index != -1) {
            // An index of -1 means no row is to be selected, so the previously held player and URL
            // are kept.
            View selectPlayerView;
            //处理关注
            if (eventBusVideo.isAttention) {
                selectPlayerView = layoutManager.findViewByPosition(eventBusVideo.index);
                int i = eventBusVideo.index - joinAdapter.getItemCount();

            } else {
                selectPlayerView = layoutManager.findViewByPosition(eventBusVideo.index);
            }
            // If the row is not laid out, videoPlayer and videoUrl keep their earlier values and
            // scrolling stays unlocked.
            if (selectPlayerView != null) {
                // The adapter index is the global position minus the join rows. Example: index 7 with
                // 2 join rows gives post 5. This runs only when the view is on screen.
                videoUrl = postAdapter.getData(eventBusVideo.index - joinAdapter.getItemCount()).getVideo_info().getVideo_url();
                videoPlayer = selectPlayerView.findViewById(R.id.video_player);
                // Scrolling stays locked until the next VideoRePlayEB, so the row cannot move away
                // before playback resumes.
                verticalScrollEnabled = false;
            }
        }
        //有播放进度时接续播放
        if (eventBusVideo.position != -1) {
            //开始配置
            if (videoPlayer != null) {
                try {
                    //设置播放地址并配置
                    VideoPlayerUtils.configureSwitchPlayer(videoPlayer, videoUrl, true, "这是title");
                    VideoPlayerUtils.attachSavedPlayer(videoPlayer);
                    videoPlayer.setNeedReleaseSurface(false);
                    VideoPlayerManager.getInstance().setNeedMute(true);
                    videoPlayer.setSurfaceToPlay();
                    videoPlayer.findViewById(R.id.thumb).setVisibility(View.GONE);
                    videoPlayer.hideAllWidget();
                    VideoPlayerUtils.releaseCurrent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //播放结束
        if (eventBusVideo.position == -1 && eventBusVideo.index == -1) {
            // Both index and position being -1 marks playback as ended; the held player, if any,
            // gets onCompletion.
            if (videoPlayer != null) {
                videoPlayer.onCompletion();
            }
        }

        Log.i("wsc", String.format("onMessageEvent index = %s position = %s video = %s", eventBusVideo.index, eventBusVideo.position, videoPlayer));
    }

    @Override
    public void showJoinInfo(MainCircleJoinBean contents) {
        // Join results also open paging, since either result can be the first to arrive after a
        // request.
        canLoadMore = true;
        // Each join result replaces the header row at the top (a refresh or a second first page
        // shows one header). It also re-enables paging.
        joinAdapter.updateData(contents, 0);
    }


    @Override
    public void setCurrentTab(boolean tabVisible) {
        this.tabVisible = tabVisible;
        // layoutManager is null before initViews, so a tab change that early is recorded but posts
        // no event.
        if (tabVisible && layoutManager != null) {
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            postMainRefresh(lastVisibleItemPosition, tabVisible);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page becomes visible to the user, the ad for this slot is requested.
            AdLoader.getInstance().loadAd("circle.lairage");
        }
    }

    /**
     * 新帖列表显示未读数量
     */
    @Override
    public void showNewCount(BaseResponse<NewCountBean> baseResponse) {
        // A null result leaves newItemCount unchanged. A positive count starts a refresh, whose
        // showPosts shows the count and resets it.
        if (baseResponse.getResult() != null) {
            newItemCount = baseResponse.getResult().getCount();
            if (newItemCount > 0) {
                mSmartRefreshLayout.autoRefresh();
            }
        }
    }


}
