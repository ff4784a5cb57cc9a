/*
 * Shows a circle's posts for one category as a list of image grids, paged by scroll position and
 * re-sortable with three tabs. initViews reads the filters from the arguments, requests page one
 * and installs a scroll listener that asks for the next page near the end. loadData builds every
 * request and sets the loading flag that the result callbacks clear. A first-page result rebuilds
 * the grouped data and immediately requests the next page. Later pages are appended to the adapter
 * until an empty page turns hasMore off. An event-bus subscription, registered in onCreate and
 * removed in onDestroy, reloads page one after a successful post edit in the same circle and
 * category.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.eventbus.PostEditUploadInfo;
import cn.net.vellazo.portal.adapter.PostGridAdapter;
import cn.net.vellazo.portal.presenter.CirclePostsPresenter;
import cn.net.vellazo.portal.presenter.CirclePostsView;
import cn.net.vellazo.portal.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageWallFragment extends GfanBaseFragment<CirclePostsView, CirclePostsPresenter> implements CirclePostsView {
    RecyclerView mRecyclerView;
    TextView tvSortDesc;
    TextView tvSortNew;
    TextView tvSortHot;
    TextView tvSortReply;
    LinearLayout llSort;

    private PostGridAdapter adapter;
    private int categoryId;
    private int circleId;
    private int orderBy;
    private int pageNo = 1;

    /**
     * Each element is one first-page result. showCachedPosts clears it before showPosts adds to
     * it, so after a first-page response it holds at most one list.
     */
    private List<List<PostBean>> dataList = new ArrayList<>();
    /**
     * Cleared by an empty further page and set again by each first-page response; the scroll
     * listener loads more only while it is true.
     */
    public boolean hasMore = true;
    /**
     * Set by loadData and cleared by the result and error callbacks, so scroll events cannot start
     * a second request while one is pending; an empty further page returns before clearing it.
     */
    private boolean loading = false;

    @Override
    protected CirclePostsPresenter initPresenter() {
        return new CirclePostsPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_wall;
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getInt("category");
            circleId = bundle.getInt("circle");
            orderBy = bundle.getInt("sort");
            getData();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);
        }
        // Label for sort order 0, set even when the arguments gave another order.
        tvSortDesc.setText("按发布时间");

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (hasMore && !loading) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int totalItemCount = recyclerView.getAdapter().getItemCount();
                        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        int visibleItemCount = recyclerView.getChildCount();
                        // Loads the next page once scrolling stops with the last visible row
                        // within three of the end. Example: with 10 items, row 7 or later triggers
                        // it.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= totalItemCount - 3 && visibleItemCount > 0) {
                            loadData(false);
                        }
                    }
                }

            }
        });
    }

    @Override
    public void getData() {
        super.getData();
        loadData(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo info) {
        if (TextUtils.equals(info.statusCode, "0")) {
            PostEditInfo postEditInfo = info.postEditInfo;
            String circleIdStr = postEditInfo.circleId;
            String categoryId = postEditInfo.categoryIds;
            String categoryIdStr = extractFirstUrl(categoryId);
            if (TextUtils.equals(circleIdStr, String.valueOf(this.circleId))) {
                if (TextUtils.equals(categoryIdStr, String.valueOf(this.categoryId))) {
                    mRecyclerView.scrollToPosition(0);
                    loadData(true);
                }
            }
        }
    }

    // Takes the first comma-separated entry and strips its surrounding bracket characters.
    private String extractFirstUrl(String categoryId) {
        if (TextUtils.isEmpty(categoryId)) {
            return null;
        }
        String[] categories = categoryId.split(",");
        String matchStr = null;
        if (categories.length > 0) {
            // A single entry loses its first and last character, so "[5]" gives "5". With several
            // entries only the first character of the first entry is removed, so "[5,7]" splits
            // into "[5" and "7]" and gives "5".
            if (categories.length == 1) {
                matchStr = categories[0].substring(1, categories[0].length() - 1);
            } else {
                matchStr = categories[0].substring(1, categories[0].length());
            }
        }
        return matchStr;
    }

    public void loadMore() {
        loadData(false);
    }

    /**
     * Uses a page size of 10. With first set it resets pageNo and calls loadCirclePosts; otherwise
     * it sends the current pageNo to loadCirclePostsPage.
     */
    private void loadData(boolean first) {
        if (first) {
            pageNo = 1;
        }
        loading = true;
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("category_id", categoryId);
        bodyMap.put("circle_id", circleId);
        bodyMap.put("order_by", orderBy);
        bodyMap.put("page_no", pageNo);
        bodyMap.put("page_size", 10);
        if (first) {
            mPresenter.loadCirclePosts(bodyMap);
        } else {
            mPresenter.loadCirclePostsPage(bodyMap);
        }
    }

    /**
     * Adds the page to dataList as one group and pushes the whole list to the adapter, creating
     * and attaching the adapter on first use. An empty page shows the empty state but is still
     * added as an empty group; a null page changes nothing.
     */
    private void showPosts(List<PostBean> posts) {
        if (posts != null) {
            if (posts.size() == 0) {
                showNoData(null);
            }
            dataList.add(posts);
            if (adapter == null) {
                adapter = new PostGridAdapter(R.layout.item_post_image, dataList);
                mRecyclerView.setAdapter(adapter);
            }
            adapter.setNewData(dataList);

        }
    }

    @Override
    public void showError2(String message) {
        ToastUtil.showToast(mContext, message);
        loading = false;
    }

    @Override
    public void showPostsFailure(BaseResponse<List<PostBean>> postsResp) {
        loading = false;
    }

    @Override
    public void showPostsSuccess(BaseResponse<List<PostBean>> postsResp) {
        List<PostBean> posts = postsResp.getResult();
        if (posts != null) {
            if (posts.size() == 0) {
                hasMore = false;
                return;
            } else {
                if (adapter != null) {
                    adapter.addData(posts);
                }
                pageNo++;
            }
        }
        loading = false;
    }

    @Override
    public void showCachedPosts(BaseResponse<List<PostBean>> postsResp) {
        dataList.clear();
        dismissDialog();
        showCompleted();
        List<PostBean> posts = postsResp.getResult();

        showPosts(posts);

        pageNo++;
        hasMore = true;
        loading = false;
        loadMore();
    }

    public void setSortOrder(int orderBy) {
        // Does nothing before the fragment has a context or when the order is unchanged. Otherwise
        // it updates the label for orders 0 to 2 (other values keep the old label), reloads page
        // one, recolors the tabs and shows the dialog that showCachedPosts later dismisses.
        if (getContext() == null) {
            return;
        }
        if (this.orderBy == orderBy) {
            return;
        }
        this.orderBy = orderBy;
        if (this.orderBy == 0) {
            tvSortDesc.setText("按发布时间");
        } else if (this.orderBy == 1) {
            tvSortDesc.setText("按点赞数量");
        } else if (this.orderBy == 2) {
            tvSortDesc.setText("按回复时间");
        }
        loadData(true);
        updateSortTabs();
        showDialog();
    }

    private void updateSortTabs() {
        // The tab whose index equals orderBy gets the accent color and the rectangle background;
        // the other two get the plain color, and background resource 0 removes theirs.
        tvSortNew.setTextColor(orderBy == 0 ? mContext.getResources().getColor(R.color.color_23A7E8) : mContext.getResources().getColor(R.color.color_36));
        tvSortHot.setTextColor(orderBy == 1 ? mContext.getResources().getColor(R.color.color_23A7E8) : mContext.getResources().getColor(R.color.color_36));
        tvSortReply.setTextColor(orderBy == 2 ? mContext.getResources().getColor(R.color.color_23A7E8) : mContext.getResources().getColor(R.color.color_36));
        tvSortNew.setBackgroundResource(orderBy == 0 ? R.drawable.tab_post_sort_rectangle : 0);
        tvSortHot.setBackgroundResource(orderBy == 1 ? R.drawable.tab_post_sort_rectangle : 0);
        tvSortReply.setBackgroundResource(orderBy == 2 ? R.drawable.tab_post_sort_rectangle : 0);
    }

    public void onViewClicked(View view) {
        // Click handler that the view binding attaches to the three sort tabs; each tab id maps to
        // order 0, 1 or 2.
        switch (view.getId()) {
            case R.id.tv_sort_new:
                setSortOrder(0);
                break;
            case R.id.tv_sort_hot:
                setSortOrder(1);
                break;
            case R.id.tv_sort_reply:
                setSortOrder(2);
                break;
            default:
                break;
        }
    }
}
