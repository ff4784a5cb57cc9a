/*
 * Lists CircleCategoryBean items for one category and circle, fetching 15 per page through
 * MyContentGeneralPresenter. initViews reads the arguments, turns the style id into an item type
 * and a layout manager, and requests the first page. Pull-to-refresh requests page 1 again and
 * load-more requests the next page. The success callbacks wrap each bean in a CircleStyleItem of
 * type mType, replacing the adapter data for a first page and appending for later pages. mPage is
 * the state they share: it is reset to 1 when a first page is requested and raised by one after a
 * successful response.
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
import cn.net.vellazo.portal.bean.CircleCategoryBean;
import cn.net.vellazo.portal.module.circle.adapter.CircleStyleAdapter;
import cn.net.vellazo.portal.module.circle.adapter.CircleStyleItem;
import cn.net.vellazo.portal.module.circle.mvp.CircleMyContent;
import cn.net.vellazo.portal.module.circle.mvp.MyContentGeneralPresenter;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyContentGeneralFragment extends BaseRecycleViewFragment<CircleMyContent.IView, MyContentGeneralPresenter, BaseQuickAdapter, CircleStyleItem>
        implements CircleMyContent.IView {

    /**
     * Sent as page_size. Unlike the image-wall fragment, load-more here is switched off only by an
     * empty page, not by a short one.
     */
    private static final int PAGE_SIZE = 15;

    private CircleStyleAdapter mCircleAdapter;
    /**
     * Next page number to request. Example: the first request sends 1 and success raises it to 2;
     * a load-more then sends 2 and success raises it to 3.
     */
    private int mPage = 1;
    /**
     * Item view type from getItemTypeByStyleId, given to every CircleStyleItem built from a
     * response.
     */
    private int mType;
    /**
     * mCategory, mCircle and mSortType go into each request as category_id, circle_id and
     * order_by; mCategory, mCircle and mCircleName also go to the adapter constructor.
     */
    private int mCategory;
    private int mCircle;
    private int mSortType;
    private String mCircleName;

    @Override
    protected MyContentGeneralPresenter initPresenter() {
        return new MyContentGeneralPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();

        // Without arguments no fields are read, no request is made and no layout manager is chosen
        // here, though the refresh listener below is still attached.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCategory = bundle.getInt("category");
            mCircle = bundle.getInt("circle");
            mSortType = bundle.getInt("sort");
            mCircleName = bundle.getString("circleName");
            // A missing "type" yields "TCO1", which matches no case in getItemTypeByStyleId, so
            // the type becomes 1 and the plain vertical list is used.
            String style = bundle.getString("type", "TCO1");
            mType = getItemTypeByStyleId(style);
            getData();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
            if (null != layoutParams) {
                // Side margins are first reset to 0 for every style; the TC09 branch then sets
                // 12dp.
                layoutParams.leftMargin = ScreenTools.dip2px(mContext, 0f);
                layoutParams.rightMargin = ScreenTools.dip2px(mContext, 0f);
                mRecyclerView.setLayoutParams(layoutParams);
            }
            // The style picks the layout: TC08 uses a two-column grid, TC09 a three-column grid,
            // TC07 a two-column vertical staggered grid, and anything else a vertical list.
            if (TextUtils.equals("TC08", style)) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                mRecyclerView.setLayoutManager(gridLayoutManager);
            } else if (TextUtils.equals("TC09", style)) {
                //九宫格
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                if (null != layoutParams1) {
                    layoutParams1.leftMargin = ScreenTools.dip2px(mContext, 12f);
                    layoutParams1.rightMargin = ScreenTools.dip2px(mContext, 12f);
                    mRecyclerView.setLayoutParams(layoutParams1);
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                mRecyclerView.setLayoutManager(gridLayoutManager);
            } else if (TextUtils.equals("TC07", style)) {
                //瀑布流
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                        2, StaggeredGridLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
            } else if (TextUtils.equals("TC09", style)) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                mRecyclerView.setLayoutManager(gridLayoutManager);
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(layoutManager);
            }
        }
        // Nested scrolling is off and the refresh header has zero height.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRefreshLayout.setHeaderHeight(0);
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


    @Override
    public void onSuccessGetMyCategory(BaseResponse<List<CircleCategoryBean>> baseResponse) {
        // Loading, progress and refresh states are closed before the data is checked, so they end
        // even when the page is empty.
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();
        List<CircleCategoryBean> data = baseResponse.getResult();
        // With a null result the list is left unchanged, but mPage is still raised at the end.
        if (data != null) {
            //处理页面情况
            //空页面数据
            if (data.size() == 0) {
                // An empty first page turns off load-more, shows the no-data view and returns
                // before mPage++, so mPage stays 1.
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

            List<CircleStyleItem> list = new ArrayList<>();
            for (CircleCategoryBean circleCategoryBean : data) {
                list.add(new CircleStyleItem(mType, circleCategoryBean));
            }
            // The adapter is built once with the category, circle and name; later first pages
            // replace its data with setNewData.
            if (mCircleAdapter == null) {
                mCircleAdapter = new CircleStyleAdapter(list, mCategory, mCircle, mCircleName);
            } else {
                mCircleAdapter.setNewData(list);
            }
            mRecyclerView.setAdapter(mCircleAdapter);
        }
        mPage++;
    }

    /**
     * Called from outside to change order_by. The same type is ignored; a new one reloads from
     * page 1 with the new sort.
     */
    public void changeSortType(int type) {
        if (mSortType == type) {
            return;
        }
        mSortType = type;
        getPageData(true);
    }


    @Override
    public void onFailureGetMyCategory(BaseResponse<List<CircleCategoryBean>> baseResponse) {
        // A failed first page only shows the error view.
        showError();
    }

    @Override
    public void onSuccessGetMyMoreCategory(BaseResponse<List<CircleCategoryBean>> response) {
        // This needs mCircleAdapter, which is built only by a non-empty first page.
        List<CircleCategoryBean> data = response.getResult();
        if (data != null) {
            if (data.size() == 0) {
                // An empty page shows a "no more data" toast and turns off load-more; the empty
                // list is still passed to addData.
                ToastUtil.showToast(mContext, "没有更多数据了~");
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            List<CircleStyleItem> list = new ArrayList<>();
            for (CircleCategoryBean circleCategoryBean : data) {
                list.add(new CircleStyleItem(mType, circleCategoryBean));
            }
            mCircleAdapter.addData(list);
            mPage++;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onFailureGetMyMoreCategory(BaseResponse<List<CircleCategoryBean>> baseResponse) {
        // Marks the load as failed. mPage is not raised, so the next load-more asks for the same
        // page again.
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void getData() {
        super.getData();
        getPageData(true);
    }

    /**
     * Builds the query for a first page or the next page. Example: after two successful loads
     * mPage is 3, so a load-more sends page_no 3 and page_size 15.
     */
    private void getPageData(boolean isFirstPage) {
        if (isFirstPage) {
            mPage = 1;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("category_id", mCategory);
        maps.put("circle_id", mCircle);
        maps.put("order_by", mSortType);
        maps.put("page_no", mPage);
        maps.put("page_size", PAGE_SIZE);
        if (isFirstPage) {
            // First pages go to getMyCategoryInfo and later pages to getMyMoreCategoryInfo, so
            // each kind of response has its own callbacks.
            mPresenter.getMyCategoryInfo(maps);
        } else {
            mPresenter.getMyMoreCategoryInfo(maps);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        getPageData(false);
    }

    /**
     * Required by the view interface; this fragment does its work in the MyCategory callbacks
     * instead, so these stay empty.
     */
    @Override
    public void onRefreshSuccess(BaseResponse<List<CircleCategoryBean>> baseResponse) {

    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadSuccess(BaseResponse<List<CircleCategoryBean>> baseResponse) {

    }

    @Override
    public void onLoadError(String msg) {
    }

    // Maps a circle style id to its list item type; unknown styles fall back to 1
    private int getItemTypeByStyleId(String style) {
        int itemType = 1;
        // Checked before the switch because a switch on a null String throws NullPointerException.
        if (TextUtils.isEmpty(style)) {
            return 1;
        }
        switch (style) {
            case "TC02":
                itemType = 2;
                break;
            case "TC03":
                itemType = 3;
                break;
            case "TC04":
                itemType = 4;
                break;
            case "TC05":
                itemType = 5;
                break;
            case "TC06":
                itemType = 6;
                break;
            case "TC07":
                itemType = 7;
                break;
            case "TC08":
                itemType = 8;
                break;
            case "TC09":
                itemType = 9;
                break;
            // TC12 maps to 11, not 12, so the type numbers do not follow the style digits after
            // TC09.
            case "TC12":
                itemType = 11;
                break;
            default:
                break;
        }
        return itemType;
    }

    @Override
    public int getLayoutId() {
        // Same layout as MyContentImageWallFragment.
        return R.layout.circle_main_fragment_layout_my;
    }
}
