/*
 * Image-wall version of the same paged list: 10 items per page, order_by fixed at 0, and a
 * vertical list. A first page is stored as the only element of mList, so the adapter receives a
 * list of page lists. Later pages go to addData, and load-more turns off whenever a page comes
 * back shorter than PAGE_SIZE. mPage is reset to 1 for a first-page request and raised by one
 * after each successful response, as in MyContentGeneralFragment.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleCategoryBean;
import cn.net.vellazo.portal.module.circle.adapter.CircleStyleItem;
import cn.net.vellazo.portal.module.circle.adapter.ImageWallAdapter;
import cn.net.vellazo.portal.module.circle.mvp.CircleMyContent;
import cn.net.vellazo.portal.module.circle.mvp.MyContentGeneralPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyContentImageWallFragment extends BaseRecycleViewFragment<CircleMyContent.IView, MyContentGeneralPresenter, BaseQuickAdapter, CircleStyleItem>
        implements CircleMyContent.IView {


    /**
     * Also the "short page" threshold. Example: a page of 7 items is less than 10 and turns off
     * load-more; a page of exactly 10 keeps it on.
     */
    private static final int PAGE_SIZE = 10;

    private ImageWallAdapter mCircleAdapter;
    private int mPage = 1;
    private int mType;
    private int mCategory;
    private int mCircle;
    /**
     * Outer list handed to the adapter; each first-page load clears it and stores that page as its
     * only element.
     */
    private List<List<CircleCategoryBean>> mList = new ArrayList<>();


    @Override
    protected MyContentGeneralPresenter initPresenter() {
        return new MyContentGeneralPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        // Without arguments no request is made and no layout manager is set; only the refresh
        // listener and header height are applied.
        if (bundle != null) {
            mCategory = bundle.getInt("category");
            mCircle = bundle.getInt("circle");
            mType = 8;
            getData();

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setNestedScrollingEnabled(false);
        }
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
        mRefreshLayout.setHeaderHeight(0);
    }

    @Override
    public void onSuccessGetMyCategory(BaseResponse<List<CircleCategoryBean>> baseResponse) {
        dismissDialog();
        showCompleted();
        loadCompleted();
        // Loading, progress and refresh states are closed before the data is checked.
        mRefreshLayout.finishRefresh();
        List<CircleCategoryBean> data = baseResponse.getResult();
        if (data != null) {
            //处理页面情况
            //空页面数据
            if (data.size() == 0) {
                // An empty first page shows the no-data view and returns before mPage++, so mPage
                // stays 1.
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            } else {
                if (data.size() < PAGE_SIZE) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }
            }

            // Clearing first means that after a refresh mList holds exactly one page.
            mList.clear();
            mList.add(data);
            if (mCircleAdapter == null) {
                // The adapter is built once over mList; later first pages are passed in with
                // setNewData.
                mCircleAdapter = new ImageWallAdapter(R.layout.item_image_wall, mList);
            } else {
                mCircleAdapter.setNewData(mList);
            }
            mRecyclerView.setAdapter(mCircleAdapter);
        }
        mPage++;
    }

    @Override
    public void onFailureGetMyCategory(BaseResponse<List<CircleCategoryBean>> baseResponse) {
        // Unlike MyContentGeneralFragment, a failed first page also closes the loading states and
        // the refresh before showing the error view.
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();
        showError();
    }

    @Override
    public void onSuccessGetMyMoreCategory(BaseResponse<List<CircleCategoryBean>> response) {
        List<CircleCategoryBean> data = response.getResult();
        if (data != null) {
            if (data.size() == 0) {
                // The toast is extra. An empty page still goes through addData, and because 0 is
                // less than PAGE_SIZE it turns off load-more.
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
            // The whole page is handed to addData in one call.
            mCircleAdapter.addData(data);
            if (data.size() < PAGE_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            mPage++;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onFailureGetMyMoreCategory(BaseResponse<List<CircleCategoryBean>> baseResponse) {
        // mPage is not raised, so retrying load-more requests the same page.
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void getData() {
        super.getData();
        getPageData(true);
    }

    private void getPageData(boolean isFirstPage) {
        if (isFirstPage) {
            mPage = 1;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("category_id", mCategory);
        maps.put("circle_id", mCircle);
        // This view always sends sort order 0; it has no changeSortType.
        maps.put("order_by", 0);
        maps.put("page_no", mPage);
        maps.put("page_size", PAGE_SIZE);
        if (isFirstPage) {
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
     * Required by the view interface and left empty; the MyCategory callbacks carry the data.
     */
    @Override
    public void onRefreshSuccess(BaseResponse<List<CircleCategoryBean>> baseResponse) {

    }

    @Override
    public void onLoadSuccess(BaseResponse<List<CircleCategoryBean>> baseResponse) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_main_fragment_layout_my;
    }
}
