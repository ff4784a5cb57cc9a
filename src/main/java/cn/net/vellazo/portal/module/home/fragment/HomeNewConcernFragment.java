/*
 * Shows a paged feed of followed items in a RecyclerView and autoplays muted list videos when
 * scrolling settles. initViews registers with EventBus, builds the list and its scroll listener,
 * then calls getData. getData asks the presenter for the cached list and the first page. The
 * presenter answers through showCache and the onGet* callbacks, which share mPage, isCanLoadMore
 * and mHasCache. Events from elsewhere restore a replayed video into its list item (locking
 * scrolling while it plays) and adjust comment counts. The fragment posts HomeRefreshEvent with
 * toast text and MainRefreshEB with a show-top flag.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.bean.MainConcercCacheBean;
import cn.net.vellazo.portal.eventbus.HomeRefreshEvent;
import cn.net.vellazo.portal.eventbus.MainRefreshEB;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnHomeNewFragmentLoadMoreSuccessEvent;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.module.circle.SwitchUtil;
import cn.net.vellazo.portal.module.home.adapter.HomeNewConcernAdapter;
import cn.net.vellazo.portal.module.home.mvp.HomeNewConcernContacts;
import cn.net.vellazo.portal.module.home.mvp.HomeNewConcernPresenter;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 新版主页关注界面
 */
public class HomeNewConcernFragment extends GfanBaseFragment<HomeNewConcernContacts.IView, HomeNewConcernPresenter> implements HomeNewConcernContacts.IView {
    private HomeNewConcernAdapter mAdapter;
    /**
     * Next page number to request. It is reset to 1 for a first-page load and advanced only after
     * a page with items succeeds, so an empty or failed page is requested again.
     */
    private int mPage = 1;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Guards against repeat load-more calls. onScrolled clears it before requesting; first-page
     * success, first-page failure, a non-empty extra page and a failed extra page set it again.
     */
    private boolean isCanLoadMore = true;
    /**
     * Its anonymous subclass reads canRecyclerViewScroll, so vertical scrolling can be switched
     * off without detaching the adapter or the listener.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set once showCache has shown a non-empty list. It keeps the no-data and error screens from
     * covering cached items when the first network page is empty or fails.
     */
    private boolean mHasCache;
    /**
     * Player in the item found by the last VideoRePlayEB that had an index. Later events with
     * index -1 still act on this player.
     */
    SampleCoverVideo video;
    /**
     * False while a replay event has locked the list on an item. VideoRePlayEB and onResume set it
     * back to true, and onPause leaves the video running while it is false.
     */
    private boolean canRecyclerViewScroll = true;
    /**
     * Adapter index whose video URL is used when a replay event reattaches playback.
     */
    private int currentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_hone_child;
    }

    @Override
    public void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);
        setTimeState("duration_follow", new HashMap<>());
        mLinearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return canRecyclerViewScroll;
            }
        };
        mAdapter = new HomeNewConcernAdapter(R.layout.item_new_home_concern_layout);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The onScrolled callback updates these counters; onScrollStateChanged only logs them.
            int totalItemCount, firstVisibleItem, lastVisibleItem;
            boolean isScrollUp;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("wsc", String.format("onScrollStateChanged firstVisibleItem = %s lastVisibleItem = %s", firstVisibleItem, lastVisibleItem));
                // Once the list is idle, the first and last visible item views are found so their
                // players can be checked against the screen edges.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = mLinearLayoutManager.findFirstVisibleItemPosition();
                    int last = mLinearLayoutManager.findLastVisibleItemPosition();
                    View firstView = mLinearLayoutManager.findViewByPosition(first);
                    View lastView = mLinearLayoutManager.findViewByPosition(last);
                    // Receives the last item view's on-screen x and y; the y value becomes num
                    // below.
                    int[] location = new int[2];
                    lastView.getLocationOnScreen(location);

                    Log.i("wsc", String.format("onScrollStateChanged lastView =  %s %s ", last, location[1]));

                    SampleCoverVideo videoFirst = firstView.findViewById(R.id.video_item_player);
                    SampleCoverVideo videoLast = lastView.findViewById(R.id.video_item_player);

                    // release the first video once it has scrolled near the top edge
                    try {
                        // The item type 2 marks a video entry. A playing video whose player top is
                        // above 100px is released and nothing else runs. An empty list or a view
                        // without a player throws here, and the exception is caught and logged.
                        int type = mAdapter.getData().get(first).getAtt_type();
                        if (videoFirst != null && type == 2) {
                            int[] firstVideoLocation = new int[2];
                            videoFirst.getLocationOnScreen(firstVideoLocation);
                            if (firstVideoLocation[1] < 100 && videoFirst.isInPlayingState()) {
                                videoFirst.release();
                                return;
                            }
                            Log.i("wsc", String.format("onScrollStateChanged firstVisibleItem =  %s %s ", first, firstVideoLocation[1]));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // release the last video near the bottom edge, otherwise autoplay the item above it
                    try {
                        int type = mAdapter.getData().get(last).getAtt_type();
                        // Top of the last item as a fraction of screen height; for example a top
                        // at 1500px on a 2000px screen gives 0.75.
                        float num = (float) location[1] / GfanApplication.screenHeight;

                        if (videoLast != null && type == 2) {
                            int[] lastVideoLocation = new int[2];
                            videoLast.getLocationOnScreen(lastVideoLocation);

                            // For example a player top at 1700px on a 2000px screen gives 0.85,
                            // above 0.8, so a playing last video is released.
                            float lastVideoFraction = (float) lastVideoLocation[1] / GfanApplication.screenHeight;
                            if (lastVideoFraction > 0.8 && videoLast.isInPlayingState()) {
                                videoLast.release();
                                return;
                            }
                            Log.i("wsc", String.format("onScrollStateChanged lastVisibleItem =  %s %s %s %s", last, lastVideoLocation[1], GfanApplication.screenHeight, lastVideoFraction));
                        }

                        // A last item starting low on screen means the item above it (last - 1) is
                        // the one fully in view. The window is 0.7 to 0.9 when isScrollUp is true
                        // and anything above 0.8 otherwise. The last != 0 check keeps
                        // rightPosition from becoming -1.
                        if (((num > 0.7 && num < 0.9 && isScrollUp) || (num > 0.8 && !isScrollUp)) && last != 0) {
                            int rightPosition = last - 1;
                            // Autoplay needs a video item and a non-zero network state. The shared
                            // player is released first so only one video plays, and it is then
                            // muted. An item that is already playing is left alone.
                            if (mAdapter.getData().get(rightPosition).getAtt_type() == 2 && Util.getNetState(mContext) != 0) {
                                SampleCoverVideo fullView = mLinearLayoutManager.findViewByPosition(rightPosition).findViewById(R.id.video_item_player);
                                if (!fullView.isInPlayingState() || !fullView.getGSYVideoManager().isPlaying()) {
                                    VideoPlayerManager.getInstance().releaseMediaPlayer();
                                    VideoPlayerManager.getInstance().setNeedMute(true);
                                    fullView.startPlayLogic();
                                    Log.i("wsc", "onScrollStateChanged startPlayLogic");
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //或者此处暂停
                    VideoPlayerManager.pauseVideo();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = mLinearLayoutManager.getItemCount();
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                // showTop becomes true once item 4 or beyond is visible. It is posted on every
                // scroll callback.
                boolean showTop = lastVisibleItem >= 4;
                MainRefreshEB mainRefreshEB = new MainRefreshEB(showTop);
                EventBus.getDefault().post(mainRefreshEB);
                // Load-more fires when five or fewer items lie below the first visible one; for
                // example with 30 items and first visible 24, 30 - 25 = 5. Clearing isCanLoadMore
                // first stops the stream of scroll callbacks from sending duplicate requests.
                if (totalItemCount - (firstVisibleItem + 1) <= 5) {
                    if (isCanLoadMore) {
                        isCanLoadMore = false;
                        getDetailData(false);
                    }
                }
            }
        });

        // Loading runs last so the adapter and listener already exist when the cache or first page
        // arrives.
        getData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB videoRePlayEB) {
        // The scroll lock is cleared on every replay event, including those for other tags, before
        // this tag possibly sets it again.
        canRecyclerViewScroll=true;
        if (TextUtils.equals(videoRePlayEB.tag, "Concern")) {
            if (videoRePlayEB.index != -1){
                // The index is remembered even when its view is not laid out. In that case video
                // keeps the player from an earlier event and scrolling stays unlocked.
                currentPosition = videoRePlayEB.index;
                if (mLinearLayoutManager.findViewByPosition(videoRePlayEB.index) != null) {
                    video = mLinearLayoutManager.findViewByPosition(videoRePlayEB.index).findViewById(R.id.video_item_player);
                    //禁止掉 recycleView的滚动
                    canRecyclerViewScroll = false;
                }
            }


            if (videoRePlayEB.position != -1L) {
                if (video != null) {
                    try {
                        // The URL comes from currentPosition, so an event with index -1 but a set
                        // position replays the previously remembered item. Failures are logged and
                        // skipped.
                        SwitchUtil.optionPlayer(video, mAdapter.getItem(currentPosition).getVideo_info().getVideo_url(), true, "这是title");
                        SwitchUtil.clonePlayState(video);
                        video.setNeedReleaseSurface(false);
                        VideoPlayerManager.getInstance().setNeedMute(true);
                        video.setSurfaceToPlay();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // An event with both values -1 completes the remembered video.
            if (videoRePlayEB.position == -1L && videoRePlayEB.index == -1) {
                if (video != null)
                    video.onCompletion();
            }
            Log.i("wsc",
                    String.format(
                            "onMessageEvent index = %s position = %s video = %s",
                            videoRePlayEB.index,
                            videoRePlayEB.position,
                            video
                    ));

        }
    }

    @Override
    public void getData() {
        super.getData();
        // The cache and the first page both replace the adapter list, so whichever response
        // arrives later is what shows.
        mPresenter.getConcernCache();
        getDetailData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment always unlocks scrolling and resumes the shared player muted.
        canRecyclerViewScroll=true;
        mAdapter.setNeedMute(true);
        VideoPlayerManager.getInstance().setNeedMute(true);
        VideoPlayerManager.resumeVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (canRecyclerViewScroll)
        VideoPlayerManager.pauseVideo();
    }

    /**
     * The view may not be bound yet, hence the null check.
     */
    public void gotoTop(){
        if (mRecyclerView!=null)
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Builds the page request with the fixed page size 15. A first-page call resets mPage to 1 and
     * shows loading. The presenter then answers through onGetFirstPage* or onGetMore*. Nothing is
     * sent while mPresenter is null.
     */
    public void getDetailData(boolean isFirstPage) {

        if (isFirstPage) {
            mPage = 1;
            showLoading();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page_no", mPage);
        map.put("page_size", 15);
        if (mPresenter != null) {
            if (isFirstPage) {
                mPresenter.getFirstPageConcernData(map);
            } else {
                mPresenter.getMoreConcernData(map);
            }

        }
    }

    public void updateData() {
        getDetailData(true);
    }

    @Override
    protected HomeNewConcernPresenter initPresenter() {
        return new HomeNewConcernPresenter(mContext);
    }

    @Override
    public void onGetFirstPageSuccess(BaseResponse<List<CircleDetailBean>> response) {
        showCompleted();
        List<CircleDetailBean> list = response.getResult();
        String toast;
        // An empty first page shows no-data only when there is no cache; the toast text is still
        // posted. A non-empty page replaces the list, re-enables load-more and moves mPage from 1
        // to 2.
        if (list.size() == 0) {
            if (!mHasCache)
                showNoData(null);
            toast = "请您等待推荐新内容";

        } else {
            if (mAdapter != null) {
                mAdapter.setNewData(list);
                isCanLoadMore = true;
                mPage++;
            }
            toast = "为您推荐" + list.size() + "条新内容";


        }
        // The HomeRefreshEvent carries tag "Concern", the toast text and code 1 for a success.
        EventBus.getDefault().post(new HomeRefreshEvent("Concern", toast, 1));

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onGetFirstPageFailure(String toast) {
        // Re-enabling load-more lets scrolling retry. The error screen appears only when no cached
        // list is showing, and code 2 marks the failure.
        isCanLoadMore = true;
        if (!mHasCache)
            showError();
        EventBus.getDefault().post(new HomeRefreshEvent("Concern", "刷新失败，请稍后重试!", 2));
    }

    @Override
    public void onGetMoreSuccess(BaseResponse<List<CircleDetailBean>> response) {
        List<CircleDetailBean> list = response.getResult();
        // A null or empty page leaves isCanLoadMore false, so scrolling requests nothing more
        // until a first-page callback resets it. The load-more event is posted either way.
        if (list != null && list.size() > 0) {
            mAdapter.addData(list);
            isCanLoadMore = true;
            mPage++;
        }
        EventBus.getDefault().post(new OnHomeNewFragmentLoadMoreSuccessEvent());
    }

    @Override
    public void onGetMoreFailure(String toast) {
        // mPage is unchanged, so the next trigger requests the same page again.
        isCanLoadMore = true;
        ToastUtil.showToast(mContext, toast);
    }

    @Override
    public void showCache(MainConcercCacheBean<CircleDetailBean> bean) {
        if (bean != null) {
            // The loading state ends for any non-null cache bean, but mHasCache is set only when
            // its list has items.
            showCompleted();
            if (Utils.checkListNotNull(bean.getList())) {
                mHasCache = true;
                mAdapter.setNewData(bean.getList());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent event) {
        int tid = event.tid;
        if (mAdapter == null)
            return;
        List<CircleDetailBean> mDatas = mAdapter.getData();
        int count = mDatas.size();
        for (int index = 0; index < count; index++) {
            CircleDetailBean bean = mDatas.get(index);
            if (bean.getTid() == tid) {
                int currentCommentCount = bean.getReply_count();
                if (event.type == 1) {
                    bean.setReply_count(currentCommentCount + 1);//评论
                } else {
                    bean.setReply_count(currentCommentCount - 1);//删除
                }
                try {

                    View listItem = mLinearLayoutManager.findViewByPosition(index);
                    TextView textView = listItem.findViewById(R.id.tv_item_new_home_reply_count);
                    textView.setText(String.valueOf(bean.getReply_count()));
                } catch (Exception e) {
                    e.printStackTrace();
                    mAdapter.notifyItemChanged(index);
                }
                return;
            }
        }
    }
}
