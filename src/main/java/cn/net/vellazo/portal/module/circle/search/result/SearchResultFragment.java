/*
 * Holds the shared behaviour of the circle search result tabs: the presenter, keyword handling,
 * error handling, response conversion and list updates. The host must be
 * CircleSearchResultActivity. The keyword sent with each request is read from that activity's
 * search box through buildParams, and subclasses add their own filters before calling the
 * presenter. Subclasses convert presenter callbacks with convertResponse and fill the adapter
 * through showResult. Failures go through handleError, which shows the error view only when
 * nothing is listed.
 */
package cn.net.vellazo.portal.module.circle.search.result;

import android.os.Bundle;
import android.text.TextUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.module.circle.search.CircleSearchResultActivity;
import cn.net.vellazo.portal.module.circle.search.presenter.SearchPresenter;
import cn.net.vellazo.portal.module.circle.search.presenter.SearchResultView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultFragment<T> extends BaseRecycleViewFragment<SearchResultView, SearchPresenter, BaseQuickAdapter,
        SearchResultBean> implements SearchResultView{


    /**
     * Set by a cast in initViews, so any other host activity causes a ClassCastException.
     */
    CircleSearchResultActivity resultActivity;

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter(mContext);
    }



    @Override
    public void initViews() {
        super.initViews();
        resultActivity = (CircleSearchResultActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("INTENT_DATA_ONE");
        }
    }

    /**
     * Does nothing until initViews has found the host. After that it updates the search box and
     * reloads.
     */
    public void setKeyword(String keyword) {
        if (null != resultActivity) {
            resultActivity.setKeyword(keyword);
            onKeywordChanged(keyword);
        }
    }

    /**
     * getData takes the keyword from the host's search box through buildParams, not from this
     * argument.
     */
    public void onKeywordChanged(String keyword) {
        getData();
    }

    @Override
    public void onError(String s, boolean showErrorView) {
        super.onError(s, showErrorView);
        // The error view is shown only when nothing is listed, so earlier results stay visible
        // after a failed reload.
        if (null == mAdapter || mAdapter.getData().size() <= 0) {
            showError();
        }
    }
    @Override
    public void onLoadError(String s) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onFirstPageSuccess(BaseResponse<SearchResultBean> response) {

    }

    @Override
    public void onNextPageSuccess(BaseResponse<SearchResultBean> response) {

    }

    @Override
    public void onFirstPageFailure(BaseResponse<SearchResultBean> response) {
        // First-page, next-page, user and combined failures all go through handleError.
        handleError(response.getErrorMsg());
    }

    @Override
    public void onNextPageFailure(BaseResponse<SearchResultBean> response) {
        handleError(response.getErrorMsg());
    }

    @Override
    public void onUserFirstPageSuccess(BaseResponse<SearchResultBean> response) {

    }

    @Override
    public void onUserFirstPageFailure(BaseResponse<SearchResultBean> response) {
        handleError(response.getErrorMsg());
    }

    @Override
    public void onUserNextPageSuccess(BaseResponse<SearchResultBean> response) {
        refreshCompleted();
    }

    @Override
    public void onUserNextPageFailure(BaseResponse<SearchResultBean> response) {
        handleError(response.getErrorMsg());
    }

    @Override
    public void onFollowSuccess(BaseResponse response, int position) {
        dismissDialog();
    }

    @Override
    public void onFollowFailure(BaseResponse response, int position) {
        dismissDialog();
        if (null != response) ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onUnfollowSuccess(BaseResponse response, int position) {
        dismissDialog();
    }

    @Override
    public void onUnfollowFailure(BaseResponse response, int position) {
        dismissDialog();
        if (null != response) ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onAllSuccess(BaseResponse<SearchResultBean> response) {
        refreshCompleted();
    }

    @Override
    public void onAllFailure(BaseResponse<SearchResultBean> response) {
        handleError(response.getErrorMsg());
    }


    protected BaseResponse<List<T>> convertResponse(BaseResponse<SearchResultBean> response) {
        // Copies the status only. The subclass sets the result list for its own type.
        BaseResponse<List<T>> result = new BaseResponse<>();
        result.setStatus(response.getStatus());
        return result;
    }



    protected void onCircleRedirect(int direct, String param) {
        // Redirects only when direct is 1, param is non-empty and the combined tab is selected.
        // For example, direct 1 with param "12" opens circle 12.
        if (direct == 1 && !TextUtils.isEmpty(param) && resultActivity.getCurrentTabPosition() == 0) {
            RouterUtils.getInstance().circleMain(Integer.parseInt(param));
            showNoData(null);
        }

    }

    protected void selectTab(int index) {
        resultActivity.selectTab(index);
    }

    private void handleError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) ToastUtil.showToast(mContext, errorMsg);
        // Like onError, the error view appears only over an empty list. loadCompleted always ends
        // the load-more state.
        if (null == mAdapter || mAdapter.getData().size() <= 0) {
            showError();
        }
        loadCompleted();
    }

    protected Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<>();
        // Sends "keywords" as the current search box text, or an empty string when no host is
        // known.
        map.put("keywords", null != resultActivity ? String.valueOf(resultActivity.searchEditText.getText()) : "");
        return map;
    }

    public void showResult(boolean loadMore, boolean insertTop, BaseResponse<List<T>> response) {
        dismissDialog();
        refreshCompleted();
        showCompleted();
        if (!loadMore) {
            if (response.getResult() == null || response.getResult().size() == 0) {
                // An empty first page clears the list and shows the no-data view only when the
                // adapter has no header views. With a header, the old rows stay.
                if (null == mAdapter || mAdapter.getHeaderLayoutCount() <= 0) {
                    if (null != mAdapter) {
                        mAdapter.clean();
                    }
                    showNoDataType(getString(R.string.no_data), 1);
                }
            } else {
                if (insertTop) {
                    // A top insert happens only when Utils.checkListNotNull accepts the current
                    // data. Otherwise the new rows are dropped.
                    if (Utils.checkListNotNull(mAdapter.getData())) {
                        mAdapter.addData(0, response.getResult());
                    }
                } else {
                    mAdapter.setNewData(response.getResult());
                }
            }
        } else {
            loadCompleted();
            // A non-empty next page is appended. An empty or null page tells the refresh layout
            // there is no more data.
            if (response.getResult() != null && response.getResult().size() > 0) {
                mAdapter.addData(response.getResult());
            } else {
                if (null != mRefreshLayout)
                    mRefreshLayout.setNoMoreData(true);
            }
        }
    }
}
