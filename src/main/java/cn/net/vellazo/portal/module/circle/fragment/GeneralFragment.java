/*
 * Shows one circle's post list for a single category and loads it page by page, in an order the
 * user picks from three sort tabs. The fragment asks CirclePostsPresenter for data through
 * loadPosts, and the presenter answers through the CirclePostsView callbacks. Those callbacks
 * either replace the adapter's rows (showCachedPosts) or append them (showPostsSuccess), and each
 * one clears isLoading. Paging is triggered by the load-more footer and by scroll listeners that
 * fire near the list end, while isLoading and hasMore keep duplicate or useless requests from
 * going out. EventBus events from other screens change matching rows in place, so likes, collects,
 * replies, follows, top and recommend flags, and deletions show up without a reload.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.eventbus.OnCircleTopThreadEvent;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.portal.eventbus.OnFollowEvent;
import cn.net.vellazo.portal.eventbus.OnRecommendCircleMainEvent;
import cn.net.vellazo.portal.eventbus.OnThreadCollectEvent;
import cn.net.vellazo.portal.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.portal.eventbus.OnThreadUnlikeEvent;
import cn.net.vellazo.portal.eventbus.PostEditUploadInfo;
import cn.net.vellazo.portal.adapter.PostItemEntity;
import cn.net.vellazo.portal.adapter.PostListAdapter;
import cn.net.vellazo.portal.presenter.CirclePostsPresenter;
import cn.net.vellazo.portal.presenter.CirclePostsView;
import cn.net.vellazo.portal.utils.PostManagerUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帖子列表
 */

public class GeneralFragment extends GfanBaseFragment<CirclePostsView, CirclePostsPresenter> implements CirclePostsView {

    /**
     * These view fields are set by GeneralFragment_ViewBinding and set back to null by its unbind,
     * so they are only valid between those two calls.
     */
    RecyclerView mRecyclerView;
    TextView tvSortDesc;
    TextView tvSortNew;
    TextView tvSortHot;
    TextView tvSortReply;
    LinearLayout llSort;
    SmartRefreshLayout mRflGeneral;
    /**
     * The category and circle ids come from the fragment arguments, are sent with every request,
     * and are matched against new-post events.
     */
    private int categoryId;//分类
    private int circleId;
    /**
     * Besides 0 and 1, setSortOrder also uses 2, for reply order; the value is sent as order_by
     * and picks which tab refreshSortTabs highlights.
     */
    private int orderBy;//0按时间排序 1按热度排序
    /**
     * Item view type stamped on every PostItemEntity; it comes from mapTypeToOrderId, so "TC07"
     * gives 7.
     */
    private int viewType;//显示样式
    private String circleName;
    /**
     * Stays null until the first showPostList call, which is why every event handler checks it
     * first.
     */
    private PostListAdapter postAdapter;

    private String listType;
    /**
     * Set to false once a page comes back empty, which stops both scroll-triggered loaders from
     * asking again.
     */
    public boolean hasMore = true;
    /**
     * True from the moment a request is sent until any response or error callback runs, so scroll
     * and load-more events do not send the same page twice.
     */
    private boolean isLoading;
    /**
     * Next page number to request; loadPosts(true) resets it to 1 and each delivered page adds
     * one.
     */
    private int pageNo = 1;

    @Override
    protected CirclePostsPresenter initPresenter() {
        return new CirclePostsPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_post_general;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The list is set up and the first load started only when arguments exist; without them
        // the fragment stays empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getInt("category");
            circleId = arguments.getInt("circle");
            circleName = arguments.getString("circleName");
            // A missing or unlisted type maps to view type 1 and a single-column linear layout.
            listType = arguments.getString("type","TCO1");
            initRecyclerView(listType, true);
        }
        // This text matches the starting orderBy of 0, so the label and the data agree before the
        // user picks a tab.
        tvSortDesc.setText("按发布时间");
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView(String type, boolean isFirstEntry) {

        // The view type is worked out before any rows exist, so the first page is built with it.
        viewType = mapTypeToOrderId(type);

        // On the first entry the request goes out before the layout manager is set; the response
        // arrives later through a callback, so the order does not matter.
        if (isFirstEntry) {
            getData();
        }
        // The type string picks the layout: "TC08" gives a 2-column grid, "TC09" a 3-column grid,
        // "TC07" a 2-column staggered grid, and anything else a plain vertical list.
        if (TextUtils.equals("TC08", type)) {
            //2列
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            mRecyclerView.setLayoutManager(layoutManager);
        } else if (TextUtils.equals("TC09", type)) {
            //3列
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            mRecyclerView.setLayoutManager(layoutManager);
        } else if (TextUtils.equals("TC07", type)) {
            //瀑布流2列
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
        } else if (TextUtils.equals("TC09", type)) {
            //一行三列显示图片
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(layoutManager);
        }
        // On the first entry postAdapter is usually still null here; the real adapter is attached
        // later by showPostList.
        mRecyclerView.setAdapter(postAdapter);


        // When the type changes on an existing list, each row gets the new view type and the whole
        // list is rebound, so rows redraw with the new layout.
        if (!isFirstEntry) {
            if (postAdapter != null) {
                List<PostItemEntity> data = postAdapter.getData();

                for (PostItemEntity postItemEntity:data){
                    postItemEntity.setItemType(viewType);
                }
                postAdapter.notifyDataSetChanged();
            }
        }

        // The scroll listener is the second paging trigger, next to the load-more footer set up
        // below.
        addScrollListener();

        // Pull-to-refresh is turned off and its header is collapsed to zero height, so only the
        // load-more footer stays active.
        mRflGeneral.setEnableRefresh(false);
        mRflGeneral.setHeaderHeight(0.0F);
        mRflGeneral.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This skips the footer's load-more while a page is already in flight.
                if (!isLoading) {
                    loadPosts(false);
                }
            }
        });
    }

    /**
     * Public entry for callers outside the fragment to request the next page, using the current
     * pageNo.
     */
    public void getMoreData() {
        loadPosts(false);
    }

    /**
     * Builds the request for the current page and sort order; refresh=true restarts from page 1
     * and goes through loadCirclePosts, and anything else asks for the next page through
     * loadCirclePostsPage.
     */
    private void loadPosts(boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }
        // Marked before the presenter call so that scroll events fired while the request is
        // pending are ignored.
        isLoading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", categoryId);
        params.put("circle_id", circleId);
        params.put("order_by", orderBy);
        params.put("page_no", pageNo);
        // A fixed page size of 15, so a page of 15 needs about two screens of scrolling before the
        // 8-item preload threshold is reached.
        params.put("page_size", 15);
        if (mPresenter != null) {
            if (refresh) {
                mPresenter.loadCirclePosts(params);
            } else {
                mPresenter.loadCirclePostsPage(params);
            }
        }
    }

    /**
     * Turns a list-type code into the item view type used by PostItemEntity. An empty or unlisted
     * code gives 1, and "TC02" to "TC10" give 2 to 10.
     */
    private int mapTypeToOrderId(String type) {
        int ret = 1;
        if (TextUtils.isEmpty(type)) {
            return ret;
        }
        switch (type) {
            case "TC02":
                ret = 2;
                break;
            case "TC03":
                ret = 3;
                break;
            case "TC04":
                ret = 4;
                break;
            case "TC05":
                ret = 5;
                break;
            case "TC06":
                ret = 6;
                break;
            case "TC07":
                ret = 7;
                break;
            case "TC08":
                ret = 8;
                break;
            case "TC09":
                ret = 9;
                break;
            case "TC10":
                ret = 10;
                break;
            // "TC12" maps to 11, not 12, because no "TC11" case exists, so the numbering stays
            // continuous.
            case "TC12":
                ret = 11;
                break;
        }
        return ret;
    }


    /**
     * Replaces the whole list with the given posts, wrapped with the current viewType; a null list
     * changes nothing.
     */
    private void showPostList(List<PostBean> list) {
        if (list != null) {
            // An empty result stops paging and shows the no-data view, but it still goes on to set
            // an empty list on the adapter.
            if (list.size() == 0) {
                hasMore = false;
                showNoData(null);
            } else {
                hasMore = true;
            }
            List<PostItemEntity> newData = new ArrayList<>();
            for (PostBean postBean : list) {
                newData.add(new PostItemEntity(viewType,postBean));
            }
            // The adapter is created here the first time; after that its contents are swapped with
            // setNewData.
            if (postAdapter == null) {
                postAdapter = new PostListAdapter(newData, categoryId, circleId, circleName);
                mRecyclerView.setAdapter(postAdapter);
            } else {
                postAdapter.setNewData(newData);
            }
        }
    }

    /**
     * Highlights the tab that matches orderBy: for orderBy 1, tvSortHot turns black with the
     * rounded background, and the other two turn gray with no background.
     */
    private void refreshSortTabs() {
        tvSortNew.setTextColor(orderBy == 0 ? mContext.getResources().getColor(R.color.black) : mContext.getResources().getColor(R.color.color666666));
        tvSortHot.setTextColor(orderBy == 1 ? mContext.getResources().getColor(R.color.black) : mContext.getResources().getColor(R.color.color666666));
        tvSortReply.setTextColor(orderBy == 2 ? mContext.getResources().getColor(R.color.black) : mContext.getResources().getColor(R.color.color666666));
        // A resource id of 0 removes any background that was set before.
        tvSortNew.setBackgroundResource(orderBy == 0 ? R.drawable.background_tab_corner : 0);
        tvSortHot.setBackgroundResource(orderBy == 1 ? R.drawable.background_tab_corner : 0);
        tvSortReply.setBackgroundResource(orderBy == 2 ? R.drawable.background_tab_corner : 0);
    }


    /**
     * Shows the error text and releases isLoading so that a later scroll can retry.
     */
    @Override
    public void showError2(String errorMsg) {
        dismissDialog();
        ToastUtil.showToast(mContext, errorMsg);
        isLoading = false;
    }

    /**
     * Preloads the next page once the user is within 8 items of the end, checking both while
     * scrolling and when scrolling stops.
     */
    private void addScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returning early here keeps position lookups and requests from running when
                // nothing more can or should be loaded.
                if (!hasMore || isLoading) {
                    return;
                }

                // Any exception while reading positions, for example while no adapter is set yet,
                // is printed and that scroll event is ignored.
                try {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int totalItemCount = recyclerView.getAdapter().getItemCount();
                        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        int visibleItemCount = recyclerView.getChildCount();
                        // With 15 items, positions 7 and up count as within 8 of the end (15 - 8 =
                        // 7), so once position 7 is the last visible row the next page is
                        // requested; the child-count check skips an empty, unlaid-out list.
                        if (lastVisibleItemPosition >= totalItemCount - 8 && visibleItemCount > 0) {
                            loadPosts(false);
                        }
                    }
                    // GridLayoutManager is a LinearLayoutManager, so the grids use the branch
                    // above; only the staggered layout reaches this one.
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager linearLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        // The staggered grid gives one position per span; only the first span's
                        // first visible item is compared with the same 8-item threshold.
                        int[] firstVisibleItemArr = linearLayoutManager.findFirstVisibleItemPositions(null);
                        if (firstVisibleItemArr != null) {
                            int firstVisibleItemPosition = firstVisibleItemArr[0];
                            int visibleItemCount = recyclerView.getChildCount();
                            int totalItemCount = recyclerView.getAdapter().getItemCount();
                            if (firstVisibleItemPosition >= totalItemCount - 8 && visibleItemCount > 0) {
                                loadPosts(false);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!hasMore || isLoading) {
                    return;
                }
                //滑动停止时预加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is the same threshold check as in onScrolled, repeated when scrolling
                    // stops so that a fling ending near the bottom still preloads.
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        try {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                            int totalItemCount = recyclerView.getAdapter().getItemCount();
                            int visibleItemCount = recyclerView.getChildCount();
                            if (lastVisibleItemPosition >= totalItemCount - 8 && visibleItemCount > 0) {
                                loadPosts(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager linearLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] firstVisibleItemArr = linearLayoutManager.findFirstVisibleItemPositions(null);
                        if (firstVisibleItemArr != null) {
                            int firstVisibleItemPosition = firstVisibleItemArr[0];
                            int totalItemCount = recyclerView.getAdapter().getItemCount();
                            int visibleItemCount = recyclerView.getChildCount();
                            if (firstVisibleItemPosition >= totalItemCount - 8 && visibleItemCount > 0) {
                                loadPosts(false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * A failed page leaves pageNo unchanged, so the next trigger asks for the same page again.
     */
    @Override
    public void showPostsFailure(BaseResponse<List<PostBean>> model) {
        dismissDialog();
        isLoading = false;
    }

    /**
     * Appends one page to the existing rows and moves pageNo on by one, with hasMore following
     * whether that page had any posts.
     */
    @Override
    public void showPostsSuccess(BaseResponse<List<PostBean>> model) {
        dismissDialog();
        mRflGeneral.finishLoadMore();
        isLoading = false;
        List<PostBean> result = model.getResult();
        if (result != null) {
            // For example, a page of 15 posts keeps hasMore true, and an empty page sets it to
            // false and ends scroll paging.
            hasMore = result.size() != 0;
            List<PostItemEntity> newData = new ArrayList<>();
            for (PostBean postBean : result) {
                newData.add(new PostItemEntity(viewType,postBean));
            }
            if (postAdapter != null) {
                postAdapter.addData(newData);
            }
            // pageNo advances only when a result list was returned, even if that list is empty.
            pageNo++;
        }

    }

    /**
     * Replaces the rows with the returned list through showPostList and then advances pageNo, so
     * after a reset to page 1 the next paged load asks for page 2.
     */
    @Override
    public void showCachedPosts(BaseResponse<List<PostBean>> model) {
        isLoading = false;
        dismissDialog();
        showCompleted();
        mRflGeneral.finishLoadMore();
        List<PostBean> result = model.getResult();
        showPostList(result);
        pageNo++;
    }

    /**
     * Click target for the three sort tabs, which GeneralFragment_ViewBinding wires up.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSortNew:
                setSortOrder(0);
                break;
            case R.id.tvSortHot:
                setSortOrder(1);
                break;
            case R.id.tvSortReply:
                setSortOrder(2);
                break;
        }
    }

    /**
     * Changes the sort order and reloads from page 1. It does nothing when the fragment is
     * detached or when the same order is chosen again, so tapping the active tab sends no request.
     */
    public void setSortOrder(int sortOrder) {
        if (getContext() == null) {
            return;
        }
        if (orderBy == sortOrder) {
            return;
        }
        orderBy = sortOrder;
        if (orderBy == 0) {
            tvSortDesc.setText("按发布时间");
        } else if (orderBy == 1) {
            tvSortDesc.setText("按点赞数量");
        } else if (orderBy == 2) {
            tvSortDesc.setText("按回复时间");
        }
        // The reload goes out before the tabs are recolored and the dialog is shown; the dialog is
        // closed by whichever response callback runs.
        loadPosts(true);
        refreshSortTabs();
        showDialog();
    }


    /**
     * First load: shows the loading state and requests page 1 in the current order.
     */
    @Override
    public void getData() {
        super.getData();
        showLoading();
        loadPosts(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in onCreate, so that no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that the @Subscribe handlers below receive events for the whole
        // fragment lifetime, until onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Updates the op string of the post with the given thread id when it is pinned or unpinned
     * elsewhere; posts with an empty op are skipped, and only the first match changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCircleTopThreadEvent event) {
        if (postAdapter == null) {
            return;
        }
        List<PostItemEntity> datas = postAdapter.getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            PostBean postBean = datas.get(i).getPost();
            if (postBean.getTid() != event.threadId) {
                continue;
            }
            String op = postBean.getOp();
            if (TextUtils.isEmpty(op)) {
                continue;
            }
            // The second argument is false when the event reports isTop and true otherwise;
            // PostManagerUtils rewrites op to match.
            op = event.isTop ? PostManagerUtils.changeTop2CancelTop(op, false) : PostManagerUtils.changeTop2CancelTop(op, true);
            postBean.setOp(op);
            if (postAdapter != null) {
                postAdapter.notifyItemChanged(i);
                postAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    /**
     * Adjusts the like count of the matching post in place and redraws only that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadLikeEvent event) {
        int threadId = event.threadId;
        boolean isLike = event.isLike;
        if (postAdapter == null) {
            return;
        }
        List<PostItemEntity> datas = postAdapter.getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            PostBean postBean = datas.get(i).getPost();
            if (postBean.getTid() != threadId) {
                continue;
            }
            int admire_count = postBean.getAdmire_count();
            if (isLike) {
                // Liking a post the user had trampled adds 2, one to cancel the trample and one
                // for the like: for example 10 becomes 12, with admired set to 1 and trampled set
                // to 0.
                if (postBean.getTrampled() == 1) {
                    admire_count += 2;
                } else {
                    admire_count += 1;
                }
                postBean.setAdmire_count(admire_count);
                postBean.setAdmired(1);
                postBean.setTrampled(0);
            } else {
                // Removing a like subtracts exactly 1 and clears admired, leaving trampled as it
                // was.
                admire_count -= 1;
                postBean.setAdmire_count(admire_count);
                postBean.setAdmired(0);
            }
            if (postAdapter != null) {
                postAdapter.notifyItemChanged(i);
            }
            break;
        }
    }

    /**
     * Mirror image of the like handler: trampling lowers the same admire count, and undoing a
     * trample raises it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadUnlikeEvent event) {
        int threadId = event.threadId;
        boolean isLike = event.isLike;
        if (postAdapter == null) {
            return;
        }
        List<PostItemEntity> datas = postAdapter.getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            PostBean postBean = datas.get(i).getPost();
            if (postBean.getTid() != threadId) {
                continue;
            }
            int admire_count = postBean.getAdmire_count();
            if (isLike) {
                // Trampling a post the user had liked subtracts 2: for example 10 becomes 8, with
                // trampled set to 1 and admired set to 0.
                if (postBean.getAdmired() == 1) {
                    admire_count -= 2;
                } else {
                    admire_count -= 1;
                }
                postBean.setAdmire_count(admire_count);
                postBean.setTrampled(1);
                postBean.setAdmired(0);
            } else {
                // Undoing a trample adds 1 back and clears trampled.
                admire_count += 1;
                postBean.setAdmire_count(admire_count);
                postBean.setTrampled(0);
            }
            if (postAdapter != null) {
                postAdapter.notifyItemChanged(i);
            }
            break;
        }
    }

    /**
     * Sets the collected flag and moves collect_count by one in the same direction, so 4 becomes 5
     * on collect and 3 on uncollect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadCollectEvent event) {
        int threadId = event.threadId;
        boolean isCollect = event.isCollect;
        if (postAdapter == null) {
            return;
        }
        List<PostItemEntity> datas = postAdapter.getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            PostBean postBean = datas.get(i).getPost();
            if (postBean.getTid() != threadId) {
                continue;
            }
            int collect_count = postBean.getCollect_count();
            if (isCollect) {
                postBean.setCollected(1);
                postBean.setCollect_count(collect_count + 1);
            } else {
                postBean.setCollected(0);
                postBean.setCollect_count(collect_count - 1);
            }
            if (postAdapter != null) {
                postAdapter.notifyItemChanged(i);
            }
            break;
        }
    }

    /**
     * Same flow as the top handler, but it rewrites op through changeCircleMainStatus, passing
     * false when the post is now recommended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnRecommendCircleMainEvent event) {
        if (postAdapter == null) {
            return;
        }
        List<PostItemEntity> datas = postAdapter.getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            PostBean postBean = datas.get(i).getPost();
            if (postBean.getTid() != event.tid) {
                continue;
            }
            String op = postBean.getOp();
            if (TextUtils.isEmpty(op)) {
                continue;
            }
            op = event.isRecommend ? PostManagerUtils.changeCircleMainStatus(op, false) : PostManagerUtils.changeCircleMainStatus(op, true);
            postBean.setOp(op);
            if (postAdapter != null) {
                postAdapter.notifyItemChanged(i);
                postAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    /**
     * Type 1 adds one to the matching post's reply count, and any other type subtracts one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent event) {
        int tid = event.tid;
        if (postAdapter == null) {
            return;
        }
        List<PostItemEntity> datas = postAdapter.getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            PostBean postBean = datas.get(i).getPost();
            if (postBean.getTid() != tid) {
                continue;
            }
            int reply_count = postBean.getReply_count();
            postBean.setReply_count(event.type == 1 ? reply_count + 1 : reply_count - 1);

            if (postAdapter != null) {
                postAdapter.notifyItemChanged(i);
            }
            break;
        }
    }

    /**
     * Matches on the author's uid rather than the thread id and sets followed to 1 or 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowEvent event) {
        int uId = event.uId;
        boolean isAttention = event.isAttention;
        if (postAdapter == null) {
            return;
        }
        List<PostItemEntity> datas = postAdapter.getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            PostBean postBean = datas.get(i).getPost();
            if (postBean.getUid() != uId) {
                continue;
            }
            if (isAttention) {
                postBean.setFollowed(1);
            } else {
                postBean.setFollowed(0);
            }
            if (postAdapter != null) {
                postAdapter.notifyItemChanged(i);
            }
            // The handler returns after the first matching post, so later posts by the same author
            // keep their old followed value.
            return;
        }
    }

    /**
     * Removes the deleted thread's row and rebinds the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent event) {
        if (postAdapter == null) {
            return;
        }
        List<PostItemEntity> datas = postAdapter.getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            PostBean postBean = datas.get(i).getPost();
            if (postBean.getTid() != event.tid) {
                continue;
            }
            // The loop breaks right after removing, so the size read before the loop is never used
            // against the shorter list.
            postAdapter.remove(i);
            postAdapter.notifyDataSetChanged();
            break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo uploadInfo) {
        String statusCode = uploadInfo.statusCode;
        //如果发布成功就刷新接口否则不刷新接口
        if (TextUtils.equals(statusCode, "0")){
            PostEditInfo postEditInfo = uploadInfo.postEditInfo;
            String eventCircleId = postEditInfo.circleId;
            String eventCategoryIds = postEditInfo.categoryIds;
            // The new post must belong to this circle, and the text of categoryIds must contain
            // this category id as a substring.
            if (TextUtils.equals(eventCircleId, String.valueOf(circleId)) && eventCategoryIds.contains(String.valueOf(categoryId))){
                // Scrolling to the top before reloading page 1 puts the new post in view once the
                // list is replaced.
                mRecyclerView.scrollToPosition(0);
                loadPosts(true);
            }
        }
    }
}
