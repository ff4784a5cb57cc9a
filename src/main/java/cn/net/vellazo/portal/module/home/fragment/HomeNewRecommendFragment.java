/*
 * Shows a scrolling recommendation feed, pages it in through a presenter, autoplays muted videos
 * when scrolling stops, and asks for privacy-agreement consent and permissions. initViews
 * registers with EventBus, requests the agreement text, wires a RecyclerView whose scrolling can
 * be locked, and calls getData, which asks for the cached feed and the first page at once. The
 * presenter answers through the IView callbacks, which turn beans into multi-type items and either
 * replace or append the adapter's data. mPage and isCanLoadMore are shared between the scroll
 * listener and those callbacks so that only one load-more request runs at a time. EventBus events
 * from elsewhere hand a video player back to this list or change a post's reply count.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.MainCacheBean;
import cn.net.vellazo.portal.bean.NewHomeRecommondBean;
import cn.net.vellazo.portal.bean.PrivateProtoBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.eventbus.HomeRefreshEvent;
import cn.net.vellazo.portal.eventbus.MainRefreshEB;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnHomeNewFragmentLoadMoreSuccessEvent;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.manager.ActivityManager;
import cn.net.vellazo.portal.module.activity.GuideUtil;
import cn.net.vellazo.portal.module.circle.SwitchUtil;
import cn.net.vellazo.portal.module.home.adapter.NewHomeRecMultyItem;
import cn.net.vellazo.portal.module.home.adapter.NewHomeRecommondAdapter;
import cn.net.vellazo.portal.module.home.mvp.HomeNewRecommendContacts;
import cn.net.vellazo.portal.module.home.mvp.HomeNewRecommendPresenter;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.utils.NotificationUtil;
import cn.net.vellazo.portal.utils.RecordEnterAppTimeUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.CommomDialog;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNewRecommendFragment extends GfanBaseFragment<HomeNewRecommendContacts.IView, HomeNewRecommendPresenter> implements HomeNewRecommendContacts.IView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Id sent with the first-page request. It is read from RecordEnterAppTimeUtil and, after a
     * first page that has thread items, replaced by the maxId of the last thread item and saved
     * there again.
     */
    long maxId = 0;
    private LinearLayoutManager mLinearLayoutManager;
    private NewHomeRecommondAdapter newHomeRecommondAdapter;
    /**
     * Next page to request: reset to 1 on refresh, set to 2 after a non-empty first page and
     * incremented after each non-empty later page.
     */
    private int mPage = 1;
    /**
     * Guard for load-more: onScrolled clears it before requesting. Success with data, failure and
     * a non-empty first page set it back. A load-more that returns an empty list leaves it false,
     * so paging stops until a refresh result sets it again.
     */
    private boolean isCanLoadMore = true;
    @BindView(R.id.loading_pager)
    NetLoadView mLoadView;
    /**
     * Set once showNewCache gets a non-null bean; after that, failed first-page or page refreshes
     * keep the cached list on screen instead of the error view.
     */
    private boolean mHasCache;
    /**
     * Read by the layout manager on every scroll attempt. A VideoRePlayEB that finds its item view
     * sets it false. The next VideoRePlayEB or a passing onResume sets it true. onPause pauses
     * video only while it is true.
     */
    private boolean canRecyclerViewScroll = true;
    /**
     * Kept only in memory: set when the first agreement dialog is declined, so the next
     * popupFirstDialog goes straight to the second dialog.
     */
    private boolean isFirstTipShowed = false;
    /**
     * Requested together once the user agrees in either privacy dialog.
     */
    private String[] startPermiss = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Dialog texts filled by onOkGetPrivateProto; the first and second dialogs show privateTip1
     * and privateTip2 respectively.
     */
    private String privateTip1;
    private String privateTip2;
    /**
     * Player taken from the item named by the last VideoRePlayEB index. It is kept across events,
     * so a later event with only a position, or with both values -1, acts on it.
     */
    SampleCoverVideo video;
    /**
     * Adapter index from the last VideoRePlayEB, used to look up the video URL when the player is
     * handed back.
     */
    private int currentPosition;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_hone_child;
    }

    @Override
    protected HomeNewRecommendPresenter initPresenter() {
        return new HomeNewRecommendPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);
        // 隐私协议
        mPresenter.getPrivateProtoInfo(new HashMap());
        setTimeState("duration_recommend", new HashMap());
        // Scrolling is switched on and off through canRecyclerViewScroll rather than by detaching
        // the layout manager.
        mLinearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //控制RecyclerView能否滑动
                return canRecyclerViewScroll;
            }
        };
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Starts with no data; the cache and page callbacks fill it later.
        newHomeRecommondAdapter = new NewHomeRecommondAdapter(null);
        // With a zero change duration, notifyItemChanged, used as the fallback when a reply count
        // changes, redraws the row with no cross-fade.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.setAdapter(newHomeRecommondAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True when the last onScrolled had dy > 0, that is, the list moved toward later
            // items.
            boolean isScrollUp;

            int lastVisibleItem;
            int firstVisibleItem;
            int totalItemCount;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("wsc", String.format("onScrollStateChanged firstVisibleItem = %s lastVisibleItem = %s", firstVisibleItem, lastVisibleItem));

                // When scrolling stops, a playing video that has scrolled too far to an edge is
                // released and the handler returns. Otherwise the video in the item just above the
                // last visible one may be started.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                    int lastPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                    View sfirstView = mLinearLayoutManager.findViewByPosition(firstPosition);
                    View slastView = mLinearLayoutManager.findViewByPosition(lastPosition);

                    // Both edge items must be laid out; if either view is missing, nothing is
                    // released or started.
                    if (sfirstView == null || slastView == null) {
                        return;
                    }
                    int[] location = new int[2];
                    slastView.getLocationOnScreen(location);
                    Log.i("wsc", String.format("onScrollStateChanged lastView =  %s %s ", lastPosition, location[1]));
                    SampleCoverVideo firstVideo = sfirstView.findViewById(R.id.video_item_player);
                    SampleCoverVideo lastVideo = slastView.findViewById(R.id.video_item_player);
                    try {
                        // Att_type 2 is the value every check here treats as a video post.
                        // Exceptions anywhere in this lookup are caught and printed, so the
                        // last-item checks still run.
                        int firstVideoType = newHomeRecommondAdapter.getData().get(firstPosition).getNewHomeRecommondBean().getThreadDetailDto().getAtt_type();
                        if (firstVideo != null && firstVideoType == 2) {
                            int[] firstLocation = new int[2];
                            firstVideo.getLocationOnScreen(firstLocation);
                            // Example: a playing first video whose player top is at y = 80 px (<
                            // 100) is released, and no other video is started in this idle event.
                            if (firstLocation[1] < 100 && firstVideo.isInPlayingState()) {
                                firstVideo.release();
                                return;
                            }
                            Log.i("wsc", String.format("onScrollStateChanged firstVisibleItem =  %s %s ", firstPosition, firstLocation[1]));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        int lastVideoType = newHomeRecommondAdapter.getData().get(lastPosition).getNewHomeRecommondBean().getThreadDetailDto().getAtt_type();
                        // Top of the last visible item as a share of screen height. For example,
                        // top 1500 px on a 2000 px screen gives 0.75.
                        float lastVisibleItemPositionPercent = (float) location[1] / GfanApplication.screenHeight;
                        if (lastVideo != null && lastVideoType == 2) {
                            int[] lastLocation = new int[2];
                            lastVideo.getLocationOnScreen(lastLocation);
                            float percent = (float) lastLocation[1] / GfanApplication.screenHeight;
                            // Example: a playing player whose top is at 1700 px of 2000 gives 0.85
                            // > 0.8, so it is released and the handler returns.
                            if (percent > 0.8 && lastVideo.isInPlayingState()) {
                                lastVideo.release();
                                return;
                            }
                            Log.i("wsc", String.format("onScrollStateChanged lastVisibleItem =  %s %s %s %s", lastPosition, lastLocation[1], GfanApplication.screenHeight, percent));
                        }


                        // Start window: when moving toward later items, the last item's top must
                        // be between 70% and 90% of the screen; when moving back, above 80%. At
                        // 0.75 a video starts only after a forward scroll; at 0.85 it starts in
                        // either direction.
                        if ((lastVisibleItemPositionPercent > 0.7 && lastVisibleItemPositionPercent < 0.9 && isScrollUp) || lastVisibleItemPositionPercent > 0.8 && !isScrollUp) {
                            // Position 0 has no item above it to play.
                            if (lastPosition != 0) {
                                // The player started is the one in the item just above the last
                                // visible one, at lastPosition - 1, not in the last item itself.
                                if (newHomeRecommondAdapter.getData().get(lastPosition - 1).getNewHomeRecommondBean().getThreadDetailDto().getAtt_type() == 2) {
                                    // Autoplay is tried only when Util.getNetState returns
                                    // non-zero.
                                    if (Util.getNetState(mContext) != 0) {
                                        View ssecondLastView = mLinearLayoutManager.findViewByPosition(lastPosition - 1);
                                        SampleCoverVideo video = (SampleCoverVideo) ssecondLastView.findViewById(R.id.video_item_player);
                                        // 判断是否在播放 在播放就不管 不在就开始播放
                                        if (!video.isInPlayingState() || !video.getGSYVideoManager().isPlaying()) {
                                            VideoPlayerManager.getInstance().releaseMediaPlayer();
                                            VideoPlayerManager.getInstance().setNeedMute(true);
                                            video.startPlayLogic();
                                            Log.i("wsc", "onScrollStateChanged startPlayLogic");
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    VideoPlayerManager.pauseVideo();

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("wsc", String.format("dx = %s dy = %s", dx, dy));
                isScrollUp = dy > 0;
                totalItemCount = mLinearLayoutManager.getItemCount();
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                // Posted on every scroll callback: true once the item at index 4 or later is the
                // last visible one, false otherwise.
                EventBus.getDefault().post(new MainRefreshEB((lastVisibleItem >= 4) ? true : false));
                // Loads more when five or fewer items lie after the first visible one. Example: 20
                // items with item 15 first visible gives 20 - 16 = 4, so a request is sent if none
                // is pending.
                if (totalItemCount - (firstVisibleItem + 1) <= 5) {
                    if (isCanLoadMore) {
                        isCanLoadMore = false;
                        getDetailData(false);
                    }
                }
            }
        });
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // The cache read and the first-page request start together; a null cache also calls
        // getDetailData(true), which sends a second first-page request.
        mPresenter.getNewCache();
        getDetailData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB videoRePlayEB) {
        canRecyclerViewScroll = true;
        if (TextUtils.equals(videoRePlayEB.tag, "Recommon")) {
            if (videoRePlayEB.index != -1) {
                currentPosition = videoRePlayEB.index;
                if (mLinearLayoutManager.findViewByPosition(videoRePlayEB.index) != null) {
                    video = mLinearLayoutManager.findViewByPosition(videoRePlayEB.index).findViewById(R.id.video_item_player);
                    canRecyclerViewScroll = false;
                }
            }


            if (videoRePlayEB.position != -1 && video != null) {

                try {
                    // Uses the video URL of the item at currentPosition, so that index must still
                    // match the adapter data when the player is handed back.
                    SwitchUtil.optionPlayer(video, newHomeRecommondAdapter.getItem(currentPosition).getNewHomeRecommondBean().getThreadDetailDto().getVideo_info().getVideo_url(), true, "这是title");
                    SwitchUtil.clonePlayState(video);
                    // 点击回来的瞬间 做的调整
                    video.setNeedReleaseSurface(false);
                    VideoPlayerManager.getInstance().setNeedMute(true);
                    video.setSurfaceToPlay();
                    SwitchUtil.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (videoRePlayEB.position == -1 && videoRePlayEB.index == -1 && video != null) {
                video.onCompletion();
            }

            Log.i("wsc", String.format("onMessageEvent index = %s position = %s video = %s", videoRePlayEB.index, videoRePlayEB.position, video));

        }

    }

    /**
     * A refresh resets mPage to 1 and shows loading even if the presenter is null. It then sends
     * the stored maxId to the first-page request. Otherwise page mPage is requested at 10 items.
     */
    public void getDetailData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            showLoading();
        }
        if (null == mPresenter) return;
        if (isRefresh) {
            Map<String, Object> map = new HashMap<>();
            maxId = RecordEnterAppTimeUtil.getMaxId();
            map.put("id", maxId);
            mPresenter.getNewFirstPageRecommendData(map);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("page_no", mPage);
            map.put("page_size", 10);
            mPresenter.getNewMoreRecommendData(map);
        }
    }

    /**
     * Page-number based loading at 15 items: a refresh goes to getNewPageRecommendData, whose
     * result comes back in onGetNewPageSuccess; otherwise the load-more request is used. Page
     * numbering is shared with getDetailData through mPage.
     */
    public void getFreshDetailData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            showLoading();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", mPage);
        map.put("page_size", 15);
        if (null == mPresenter) return;
        if (isRefresh) {
            mPresenter.getNewPageRecommendData(map);
        } else {
            mPresenter.getNewMoreRecommendData(map);
        }
    }

    /**
     * Full page-based refresh; its result also shows the count message and posts HomeRefreshEvent.
     */
    public void updateData() {
        getFreshDetailData(true);
    }


    public void gotoTop() {
        // The view is bound only after the layout is inflated, so calls made before that do
        // nothing.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onGetNewMoreSuccess(BaseResponse<List<NewHomeRecommondBean>> baseResponse) {
        // An empty result leaves mPage and isCanLoadMore unchanged.
        if (Utils.checkListNotNull(baseResponse.getResult())) {
            parseJSONWithJSONObjectRefreshOrMore(baseResponse.getResult(), false);
            isCanLoadMore = true;
            mPage++;
        }
        // Posted whether or not data arrived; onGetNewMoreFailure posts the same event.
        EventBus.getDefault().post(new OnHomeNewFragmentLoadMoreSuccessEvent());

    }

    @Override
    public void onGetNewMoreFailure(String msg) {
        EventBus.getDefault().post(new OnHomeNewFragmentLoadMoreSuccessEvent());

        ToastUtil.showToast(mContext, msg);
        isCanLoadMore = true;
    }

    /**
     * A non-empty page replaces the list, clears the stored first_open_index flag and sets mPage
     * to 2 for the next load-more. An empty page shows loading only on the first-ever open, then
     * falls back to a page-based refresh.
     */
    @Override
    public void onGetNewFirstPageSuccess(BaseResponse<List<NewHomeRecommondBean>> response) {
        showCompleted();
        if (Utils.checkListNotNull(response.getResult())) {
            GuideUtil.putBoolean(mContext, "first_open_index", false);
            parseJSONWithJSONObject(response.getResult(), true);
            isCanLoadMore = true;
            mPage = 2;
        } else {

            boolean isFirstIndex = GuideUtil.getBoolean(mContext, "first_open_index", true);
            if (isFirstIndex == true) {
                showLoading();
                Log.i("lscxd", "isFirstIndex==" + isFirstIndex);
                GuideUtil.putBoolean(mContext, "first_open_index", false);
            }
            getFreshDetailData(true);
        }
    }

    /**
     * Like parseJSONWithJSONObjectRefreshOrMore, but also keeps the maxId chain for the next
     * first-page request. Example: three thread items and one hot topic save the third thread's
     * maxId, and since 3 < 5 a page-based append is also sent.
     */
    private void parseJSONWithJSONObject(List<NewHomeRecommondBean> list, boolean isRefresh) {
        List<NewHomeRecommondBean.ThreadDetailDtoBean> allList = new ArrayList<>();
        // 取出本地存储的maxId
        maxId = RecordEnterAppTimeUtil.getMaxId();
        Log.i("lscxd", "取出存储的maxid==" + maxId);
        if (null != list && list.size() > 0) {
            List<NewHomeRecMultyItem> homeRecommondBeans = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Hurdle types other than the three shown are dropped; each plural constant maps
                // to its singular item view type.
                switch (list.get(i).getHurdlesType()) {
                    case NewHomeRecMultyItem.DETAIL_THEADS:
                        homeRecommondBeans.add(new NewHomeRecMultyItem(NewHomeRecMultyItem.DETAIL_THEAD, list.get(i)));
                        allList.add(list.get(i).getThreadDetailDto());
                        // 最后一个帖子的maxId会存储到本地,作为下次刷新的参数
                        Log.i("lscxd", "maxid===" + list.get(i).getThreadDetailDto().getMaxId());
                        break;
                    case NewHomeRecMultyItem.HOT_TOPICS:
                        homeRecommondBeans.add(new NewHomeRecMultyItem(NewHomeRecMultyItem.HOT_TOPIC, list.get(i)));
                        break;
                    case NewHomeRecMultyItem.REC_CIRCLES:
                        homeRecommondBeans.add(new NewHomeRecMultyItem(NewHomeRecMultyItem.REC_CIRCLE, list.get(i)));
                        break;
                    default:
                        break;
                }
            }
            if (Utils.checkListNotNull(allList)) {
                // Only thread items carry maxId, so the last thread item, not the last list entry,
                // decides the saved value.
                maxId = allList.get(allList.size() - 1).getMaxId();
                RecordEnterAppTimeUtil.saveMaxId(maxId);
                Log.i("lscxd", "存储的maxid==" + maxId);
                if (allList.size() < 5) {
                    // This runs before onGetNewFirstPageSuccess sets mPage to 2, so the append
                    // asks for page_no 1 with 15 items.
                    getFreshDetailData(false);
                }

            } else {

                // With no thread items the first-open flag is handled as in an empty first page,
                // and a page-based refresh is requested. The topic and circle items are still set
                // just below until that refresh replaces them.
                boolean isFirstIndex = GuideUtil.getBoolean(mContext, "first_open_index", true);
                if (isFirstIndex == true) {
                    showLoading();
                    Log.i("lscxd", "isFirstIndex==" + isFirstIndex);
                    GuideUtil.putBoolean(mContext, "first_open_index", false);
                }
                getFreshDetailData(true);
            }

            if (null == newHomeRecommondAdapter) {
                newHomeRecommondAdapter = new NewHomeRecommondAdapter(homeRecommondBeans);
                mRecyclerView.setAdapter(newHomeRecommondAdapter);
            }
            // A refresh replaces the adapter's list; otherwise the items are appended after the
            // current ones.
            if (isRefresh) {
                newHomeRecommondAdapter.setNewData(homeRecommondBeans);
            } else {
                newHomeRecommondAdapter.addData(homeRecommondBeans);
            }
        }

    }

    /**
     * Turns beans into adapter items by hurdle type and replaces or appends the list. It is used
     * for cached data, page refreshes and load-more pages, and leaves maxId untouched.
     */
    private void parseJSONWithJSONObjectRefreshOrMore(List<NewHomeRecommondBean> list, boolean isRefresh) {
        if (null != list && list.size() > 0) {
            List<NewHomeRecMultyItem> homeRecommondBeans = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                switch (list.get(i).getHurdlesType()) {
                    case NewHomeRecMultyItem.DETAIL_THEADS:
                        homeRecommondBeans.add(new NewHomeRecMultyItem(NewHomeRecMultyItem.DETAIL_THEAD, list.get(i)));
                        break;
                    case NewHomeRecMultyItem.HOT_TOPICS:
                        homeRecommondBeans.add(new NewHomeRecMultyItem(NewHomeRecMultyItem.HOT_TOPIC, list.get(i)));
                        break;
                    case NewHomeRecMultyItem.REC_CIRCLES:
                        homeRecommondBeans.add(new NewHomeRecMultyItem(NewHomeRecMultyItem.REC_CIRCLE, list.get(i)));
                        break;
                    default:
                        break;
                }
            }
            if (null == newHomeRecommondAdapter) {
                newHomeRecommondAdapter = new NewHomeRecommondAdapter(homeRecommondBeans);
                mRecyclerView.setAdapter(newHomeRecommondAdapter);
            }
            if (isRefresh) {
                newHomeRecommondAdapter.setNewData(homeRecommondBeans);
            } else {
                newHomeRecommondAdapter.addData(homeRecommondBeans);
            }
        }

    }

    @Override
    public void onGetNewFirstPageFailure(String message) {
        // With cached items already shown, a failed first page is silent.
        if (!mHasCache) {
            showError();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The message counts every returned item, not just thread posts; 12 results give a message
     * with 12. On an empty result the first-ever call shows the no-data view with an empty
     * message, and later calls use the wait message. HomeRefreshEvent with code 1 is posted either
     * way.
     */
    @Override
    public void onGetNewPageSuccess(BaseResponse<List<NewHomeRecommondBean>> response) {
        showCompleted();
        String msg = "";
        if (Utils.checkListNotNull(response.getResult())) {
            GuideUtil.putBoolean(mContext, "first_open_recommend", false);
            parseJSONWithJSONObjectRefreshOrMore(response.getResult(), true);
            isCanLoadMore = true;
            mPage = 2;
            msg = "为您推荐" + response.getResult().size() + "条新内容";
        } else {
            boolean isFirstRecommend = GuideUtil.getBoolean(mContext, "first_open_recommend", true);
            if (isFirstRecommend == true) {
                showNoData("暂无数据");
                Log.i("lscxd", "isFirstIndex==" + isFirstRecommend);
                GuideUtil.putBoolean(mContext, "first_open_recommend", false);
            } else {
                msg = "请您等待推荐新内容";
            }

        }

        EventBus.getDefault().post(new HomeRefreshEvent("Recommend", msg, 1));
        // The toast is always built, but shown only in the foreground, with
        // Contacts.IS_CAN_SHOW_TOAST set and a non-empty message.
        toast = ToastUtil.showGfanToast(mContext, msg);
        if (ActivityManager.getInstance().isForeground(mContext) && Contacts.IS_CAN_SHOW_TOAST) {
            if (!TextUtils.isEmpty(msg)) {
                toast.show();
            }
        }

    }

    /**
     * Holds the last toast built by a page refresh callback.
     */
    private Toast toast;

    /**
     * A failure posts HomeRefreshEvent with code 2 and a fixed retry message. It shows the error
     * view only without cache, and toasts under the same conditions as on success.
     */
    @Override
    public void onGetNewPageFailure(String message) {
        if (!mHasCache) {
            showError();
        }
        EventBus.getDefault().post(new HomeRefreshEvent("Recommend", "刷新失败，请稍后重试!", 2));
        toast = ToastUtil.showGfanToast(mContext, "刷新失败，请稍后重试!");
        if (ActivityManager.getInstance().isForeground(mContext) && Contacts.IS_CAN_SHOW_TOAST) {
            toast.show();
        }

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void showNewCache(MainCacheBean mainCacheBean) {
        if (mainCacheBean != null) {
            showCompleted();
            mHasCache = true;
            if (Utils.checkListNotNull(mainCacheBean.getList())) {
                parseJSONWithJSONObjectRefreshOrMore(mainCacheBean.getList(), true);
            }
        } else {
            getDetailData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While scrolling is locked by a VideoRePlayEB hand-off, the video is left as it is.
        if (canRecyclerViewScroll) {
            VideoPlayerManager.pauseVideo();
        }

    }

    /**
     * Permission checks run only after the agreement is stored as "true". A missing phone-state
     * permission opens dialog type 1 and missing storage opens type 2. Either case returns before
     * scrolling is unlocked and video resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        //已同意隐私协议时检查权限
        if ("true".equals(ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_PRIVATE_TIP))) {
            if (checkPermissions(new String[]{Manifest.permission.READ_PHONE_STATE})) {
                if (!checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    showGoSetDialog(2);
                    return;
                }
            } else {
                showGoSetDialog(1);
                return;
            }
        }
        canRecyclerViewScroll = true;
        newHomeRecommondAdapter.setNeedMute(true);
        VideoPlayerManager.getInstance().setNeedMute(true);
        VideoPlayerManager.resumeVideo();

    }

    /**
     * Confirm opens the app's settings through NotificationUtil.goToSet. Cancel ends the whole
     * process with System.exit(0). Type 1 words the text and button for the phone permission, and
     * any other type for storage.
     */
    private void showGoSetDialog(int type) {
        HomeNewRecommendFragment activity = this;
        CommomDialog dialog = new CommomDialog(mContext, R.style.dialog, "未取得您的权限，机锋无法正常使用。请在 设置--应用--机锋--权限中，允许获取 " + (type == 1 ? "手机设备信息权限" : "存储权限") + "。", 1, (dialog1, confirm) -> {
            dialog1.dismiss();
            if (confirm) {
                NotificationUtil.goToSet(activity.mContext);
            } else {
                System.exit(0);
            }
        });
        dialog.setTitle("提示").setNegativeButton("取消并退出").setPositiveButton(type == 1 ? "去设置" : "继续设置").show();
    }

    /**
     * Returns true when a dialog is shown and false when the agreement is already stored. Agreeing
     * stores "true" under SP_PRIVATE_TIP, the key onResume also reads, and then requests
     * startPermiss. Declining marks the first tip shown and opens the second dialog.
     */
    private boolean popupFirstDialog() {

        // 是否弹过第一次提示只保存在内存中 重启app继续弹
        if (!"true".equals(ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_PRIVATE_TIP))) {
            if (isFirstTipShowed) {
                popupSecondDialog();
                return true;
            } else {
                CommomDialog dialog = new CommomDialog(mContext, R.style.dialog, privateTip1, 1, (dialog1, confirm) -> {
                            if (!confirm) {
                                isFirstTipShowed = true;
                                dialog1.dismiss();
                                popupSecondDialog();
                            } else {
                                dialog1.dismiss();
                                ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_PRIVATE_TIP, "true");
                                requestPermission(startPermiss, "请点击“确定”以继续,若“取消”应用可能无法正常使用");
                            }
                        }
                );
                dialog.setTitle("温馨提示").setNegativeButton("取消").setPositiveButton("同意");
                dialog.show();
                dialog.addPrivateProtoText("查看完整版");
                return true;
            }
        }
        return false;
    }

    /**
     * Last chance to agree: declining exits the process, and agreeing stores the flag and requests
     * permissions as the first dialog does.
     */
    private void popupSecondDialog() {
        CommomDialog dialog = new CommomDialog(mContext, R.style.dialog, privateTip2, 2, (dialog12, confirm) -> {
                    if (!confirm) {
                        dialog12.dismiss();
                        System.exit(0);
                    } else {
                        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_PRIVATE_TIP, "true");
                        requestPermission(startPermiss, "请点击“确定”以继续,若“取消”应用可能无法正常使用");
                        dialog12.dismiss();
                    }
                }
        );

        dialog.setTitle("隐私协议提示").setPositiveButton("同意并继续").setNegativeButton("不同意并退出");
        dialog.show();
        dialog.addPrivateProtoText("查看完整版");
    }

    @Override
    public void onOkGetPrivateProto(BaseResponse<PrivateProtoBean> bean) {
        // A response with a null result shows no dialog.
        if (bean.getResult() != null) {
            privateTip1 = bean.getResult().getPrivateTip1();
            privateTip2 = bean.getResult().getPrivateTip2();
            popupFirstDialog();
        }
    }

    @Override
    public void onNotOkGetPrivateProto(String messge) {
        // The dialog is shown even when the texts could not be fetched, so they keep any earlier
        // values.
        popupFirstDialog();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering here matches the register in initViews, so no later events reach a
        // destroyed fragment.
        VideoPlayerManager.releaseAll();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent event) {
        int tid = event.tid;
        if (null == newHomeRecommondAdapter) {
            return;
        }
        List<NewHomeRecMultyItem> data = newHomeRecommondAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            NewHomeRecommondBean.ThreadDetailDtoBean threadDetailDto = data.get(i).getNewHomeRecommondBean().getThreadDetailDto();
            if (threadDetailDto.getTid() == tid) {
                int reply_count = threadDetailDto.getReply_count();
                //1 加1 其余减1
                if (event.type == 1) {
                    threadDetailDto.setReply_count(reply_count + 1);
                } else {
                    threadDetailDto.setReply_count(reply_count - 1);
                }
                try {
                    TextView tvCommentCount = mLinearLayoutManager.findViewByPosition(i).findViewById(R.id.tv_item_new_home_reply_count);
                    tvCommentCount.setText(String.valueOf(threadDetailDto.getReply_count()));
                } catch (Exception e) {
                    e.printStackTrace();
                    newHomeRecommondAdapter.notifyItemChanged(i);
                }

                break;
            }
        }
    }
}
