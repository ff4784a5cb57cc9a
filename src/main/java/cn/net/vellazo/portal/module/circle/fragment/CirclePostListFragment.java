/*
 * Shows a paged list of posts for one circle and category, taking its filters and a type code from
 * the fragment arguments. initViews picks a RecyclerView layout manager from the type code and
 * wires refresh and load-more to getData and getLoadMore. Both of those go through loadData, which
 * builds the request body and calls the presenter. The presenter's callbacks then either replace
 * the adapter contents or append to them, and each non-null result advances pageNo so the next
 * load-more asks for the following page. The type code is also mapped once to an item view type
 * that every PostItemEntity carries.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.adapter.PostItemEntity;
import cn.net.vellazo.portal.adapter.PostListAdapter;
import cn.net.vellazo.portal.presenter.HotPostPresenter;
import cn.net.vellazo.portal.presenter.PostListView;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CirclePostListFragment extends BaseRecycleViewFragment<PostListView, HotPostPresenter, com.chad.library.adapter.base.BaseQuickAdapter, PostItemEntity> implements PostListView {
    private PostListAdapter adapter;
    private int categoryId;
    private int circleId;
    private int sort;
    /**
     * Item view type from toPostType, stamped on every entity built from a response; it is 1
     * unless the type code matches a listed case.
     */
    private int postType;
    private String circleName;
    /**
     * Sent as page_no. It is reset to 1 by loadData(true) and incremented after each handled
     * response with a non-null result, so the first handled page moves it to 2.
     */
    private int pageNo = 1;

    @Override
    protected HotPostPresenter initPresenter() {
        return new HotPostPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_article_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getInt("category");
            circleId = bundle.getInt("circle");
            sort = bundle.getInt("sort");
            circleName = bundle.getString("circleName");
            // A missing "type" falls back to this default, which matches no case in toPostType or
            // in the layout choice below, so it yields item type 1 and a vertical list.
            String type = bundle.getString("type", "TCO1");
            postType = toPostType(type);
            getData();

            // Margins are set to zero for every type first; only TC09 then widens them to 12dp on
            // each side.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
            if (params != null) {
                params.leftMargin = params.rightMargin = ScreenTools.dip2px(mContext, 0f);
                mRecyclerView.setLayoutParams(params);
            }
            // TC08 gives a two-column grid, TC09 a three-column grid, TC07 a two-column staggered
            // grid, and every other code a vertical list.
            if (TextUtils.equals("TC08", type)) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                mRecyclerView.setLayoutManager(gridLayoutManager);
            } else if (TextUtils.equals("TC09", type)) {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                if (params1 != null) {
                    params1.leftMargin = params1.rightMargin = ScreenTools.dip2px(mContext, 12f);
                    mRecyclerView.setLayoutParams(params1);
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                mRecyclerView.setLayoutManager(gridLayoutManager);
            } else if (TextUtils.equals("TC07", type)) {
                StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(gridLayoutManager);
            } else if (TextUtils.equals("TC09", type)) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                mRecyclerView.setLayoutManager(gridLayoutManager);
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(layoutManager);
            }
        }
        // Turned off whether or not arguments were present, so the list does not take part in a
        // parent's nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);

        mRefreshLayout.setHeaderHeight(0.0F);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * Builds the request body shared by refresh and load-more: the filters from the arguments, the
     * current pageNo and a fixed page size of 15. With first set it resets pageNo to 1 and calls
     * loadHotPosts; otherwise it sends the current pageNo through loadLatestPosts. Example: a
     * refresh result moves pageNo to 2 and a load-more result moves it to 3, so the next load-more
     * sends page_no 3.
     */
    private void loadData(boolean first) {
        if (first) {
            pageNo = 1;
        }
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("category_id", categoryId);
        bodyMap.put("circle_id", circleId);
        bodyMap.put("order_by", sort);
        bodyMap.put("page_no", pageNo);
        bodyMap.put("page_size", 15);
        if (first) {
            mPresenter.loadHotPosts(bodyMap);
        } else {
            mPresenter.loadLatestPosts(bodyMap);
        }
    }

    @Override
    public void getData() {
        super.getData();
        loadData(true);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        loadData(false);
    }

    @Override
    public void showLatestPosts(BaseResponse<List<PostBean>> userPostResp) {
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();
        List<PostBean> posts = userPostResp.getResult();
        if (posts != null) {
            if (posts.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            } else {
                mRefreshLayout.setEnableLoadMore(true);
                List<PostItemEntity> list = new ArrayList<>();
                for (PostBean post : posts) {
                    PostItemEntity entity = new PostItemEntity(postType, post);
                    list.add(entity);
                }
                if (adapter == null) {
                    adapter = new PostListAdapter(list, categoryId, circleId, circleName);
                } else {
                    adapter.setNewData(list);
                }
                mRecyclerView.setAdapter(adapter);
            }
        }
        pageNo++;
    }

    @Override
    public void showTopPosts(BaseResponse<List<PostBean>> topPostsResp) {
        List<PostBean> posts = topPostsResp.getResult();
        if (posts != null) {
            if (posts.size() == 0) {
                ToastUtil.showToast(mContext, "没有更多数据了~");
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            List<PostItemEntity> list = new ArrayList<>();
            for (PostBean post : posts) {
                PostItemEntity entity = new PostItemEntity(postType, post);
                list.add(entity);
            }
            adapter.addData(list);
            pageNo++;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showHotPosts(BaseResponse<List<PostBean>> postsResp) {
        showError();
    }

    @Override
    public void showEssencePosts(BaseResponse<List<PostBean>> postsResp) {

    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {
    }

    @Override
    public void onLoadError(String errorMessage) {
    }

    // Maps the circle's type code to the item view type used by the list adapter.
    private int toPostType(String type) {
        if (TextUtils.isEmpty(type)) {
            return 1;
        }
        int postType = 1;
        // Codes map to their own number except TC12, which maps to 11; null, empty or unlisted
        // codes give 1. Example: "TC07" gives 7 and "TC12" gives 11.
        switch (type) {
            case "TC02":
                postType = 2;
                break;
            case "TC03":
                postType = 3;
                break;
            case "TC04":
                postType = 4;
                break;
            case "TC05":
                postType = 5;
                break;
            case "TC06":
                postType = 6;
                break;
            case "TC07":
                postType = 7;
                break;
            case "TC08":
                postType = 8;
                break;
            case "TC09":
                postType = 9;
                break;
            case "TC12":
                postType = 11;
                break;
            default:
                break;
        }
        return postType;
    }
}
