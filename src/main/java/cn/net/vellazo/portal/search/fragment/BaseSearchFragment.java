/*
 * Shared base for the search tabs. It answers every SearchResultView callback with default
 * handling, so each tab overrides only the callbacks its presenter requests report to. buildParams
 * takes the keyword from the host SearchResultActivity's search field. updateList merges a list
 * reply into the adapter, replacing on a first page and appending on load-more. Most failure
 * callbacks go through handleErrorMsg, which toasts the message and shows the error view only when
 * no rows are shown. initViews must run first, because it sets the activity that buildParams,
 * openTab and handleHit use.
 */
package cn.net.vellazo.portal.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.search.mvp.SearchResultPresenter;
import cn.net.vellazo.portal.search.mvp.SearchResultView;
import cn.net.vellazo.portal.module.search.activity.SearchResultActivity;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseSearchFragment<T1> extends BaseRecycleViewFragment<SearchResultView, SearchResultPresenter, BaseQuickAdapter, SearchResultBean> implements SearchResultView {
    /**
     * Set in initViews by casting the host, so a host of another class throws ClassCastException
     * there. Before initViews it is null: buildParams then sends an empty keyword, while openTab
     * and handleHit read it without a check.
     */
    SearchResultActivity activity;

    public BaseSearchFragment() {
    }

    @Override
    public void onError(String errorMsg, boolean fromRefresh) {
        super.onError(errorMsg, fromRefresh);
        // The error view appears only when nothing is listed, so a failed refresh keeps the old
        // rows on screen.
        if (mAdapter == null || mAdapter.getData().size() <= 0) {
            showError();
        }
    }

    @Override
    public void onDataRefreshFail(BaseResponse<SearchResultBean> response) {
        handleErrorMsg(response.getErrorMsg());
    }

    @Override
    protected SearchResultPresenter initPresenter() {
        return new SearchResultPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        activity = (SearchResultActivity) getActivity();

        Bundle mBundle = getArguments();
        if (mBundle != null) mBundle.getString("INTENT_DATA_ONE");
    }

    /**
     * 浏览某个tab
     */
    protected void openTab(int type) {
        // The index is passed to the activity unchanged; AllSearchFragment uses 1 to 4 for
        // product, circle, user and post.
        activity.setCurrentTab(type);
    }

    /**
     * No-op by default; a tab overrides this and the other empty callbacks only for the presenter
     * requests it makes, as ProductSearchFragment does.
     */
    @Override
    public void onLoadError(String errorMsg) {

    }

    @Override
    public void onLoadMoreResultsSuccess(BaseResponse<SearchResultBean> data) {

    }

    @Override
    public void onLoadMoreResultsFail(BaseResponse<SearchResultBean> data) {
        handleErrorMsg(data.getErrorMsg());
    }

    protected Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<>();
        // The keyword is read from the field again on every request, so each tab searches whatever
        // text is in the field when it calls this.
        String keyword = activity != null ? String.valueOf(activity.searchEt.getText()) : "";
        map.put("keywords", keyword);
        map.put("source", "app");
        return map;
    }

    @Override
    public void onRefreshSuccess(BaseResponse<SearchResultBean> data) {

    }

    @Override
    public void onRefreshFail(BaseResponse data) {

    }

    @Override
    public void onFirstPageSuccess(BaseResponse<SearchResultBean> data) {
        // The success callbacks only stop the refresh or load indicator; subclasses call super and
        // then updateList.
        refreshCompleted();
    }

    @Override
    public void onSearchPageSuccess(BaseResponse<SearchResultBean> data) {
        refreshCompleted();
    }

    @Override
    public void onSearchPageFail(BaseResponse<SearchResultBean> data) {
        handleErrorMsg(data.getErrorMsg());
    }


    @Override
    public void onSearchSuccess(BaseResponse<SearchResultBean> data) {
        refreshCompleted();
    }

    @Override
    public void onSearchFail(BaseResponse<SearchResultBean> data) {
        handleErrorMsg(data.getErrorMsg());
    }

    @Override
    public void onSearchNextSuccess(BaseResponse<SearchResultBean> data) {
        loadCompleted();
    }

    @Override
    public void onSearchNextFail(BaseResponse<SearchResultBean> data) {
        handleErrorMsg(data.getErrorMsg());
    }

    @Override
    public void onReloadSuccess(BaseResponse<SearchResultBean> data) {

    }

    @Override
    public void onReloadFail(BaseResponse<SearchResultBean> data) {
        handleErrorMsg(data.getErrorMsg());
    }

    @Override
    public void onLoadMoreSuccess(BaseResponse<SearchResultBean> data) {

    }

    @Override
    public void onLoadMoreFail(BaseResponse<SearchResultBean> data) {
        handleErrorMsg(data.getErrorMsg());
    }

    @Override
    public void onLoadSuccess(BaseResponse<SearchResultBean> data) {

    }

    @Override
    public void onFollowSuccess(BaseResponse data, int position) {
        dismissDialog();
    }

    @Override
    public void onUnfollowSuccess(BaseResponse data, int position) {
        dismissDialog();
    }

    @Override
    public void onFollowFail(BaseResponse data, int position) {
        // Each follow callback closes the dialog; the failure callbacks also toast the server
        // message when a response is present.
        dismissDialog();
        if (data != null) {
            ToastUtil.showToast(mContext, data.getErrorMsg());

        }
    }

    @Override
    public void onUnfollowFail(BaseResponse data, int position) {
        dismissDialog();
        if (data != null) {
            ToastUtil.showToast(mContext, data.getErrorMsg());
        }
    }

    /**
     * isLoadMore chooses between appending and the first-page path. On the first page, inHeader
     * chooses prepending over replacing.
     */
    public void updateList(boolean isLoadMore, boolean inHeader, BaseResponse<List<T1>> data) {
        // The dialog, the refresh indicator and the loading state are all cleared before the
        // result is examined.
        dismissDialog();
        refreshCompleted();
        showCompleted();

        if (!isLoadMore) {
            if (data.getResult() == null || data.getResult().size() == 0) {
                // An empty first page clears the rows and shows no-data only when the adapter has
                // no header views; with headers, the old rows stay.
                if (mAdapter == null || mAdapter.getHeaderLayoutCount() <= 0) {
                    if (mAdapter != null) {
                        mAdapter.clean();
                    }

                    showNoDataType(getString(R.string.app_no_any_data), 1);
                }

            } else {
                if (inHeader) {
                    // The page is prepended only if Utils.checkListNotNull accepts the current
                    // data; otherwise it is not added at all.
                    if (Utils.checkListNotNull(mAdapter.getData())) {
                        mAdapter.addData(0, data.getResult());
                    }

                } else {
                    mAdapter.setNewData(data.getResult());
                }
            }
        } else {
            // Stops the load-more indicator before the page is appended.
            loadCompleted();
            // A null or empty extra page is not appended and goes to mRefreshLayout.setNoMoreData(true)
            // instead.
            if (data.getResult() != null && data.getResult().size() > 0) {
                mAdapter.addData(data.getResult());
            } else {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }
    }

    /**
     * Copies only the status; the result stays unset until a subclass fills in its list, and a
     * result left null is treated by updateList as an empty page.
     */
    protected BaseResponse<List<T1>> createEmptyResponse(BaseResponse<SearchResultBean> data) {
        BaseResponse<List<T1>> response = new BaseResponse<>();
        response.setStatus(data.getStatus());
        return response;
    }

    /**
     * Shows a toast only for a non-empty message. The error view appears when the adapter is
     * missing or empty. loadCompleted always runs so the load-more spinner stops.
     */
    private void handleErrorMsg(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.showToast(mContext, error);
        }

        if (mAdapter != null) {
            if (mAdapter.getData().size() <= 0) {
                showError();
            }
        } else {
            showError();
        }

        loadCompleted();
    }

    /**
     * The key is written into the activity's field before reloading, because buildParams reads the
     * keyword from that field. Without an activity, nothing happens.
     */
    public void searchKeyword(String key) {
        if (activity != null) {
            activity.setSearchText(key);
            onKeywordChanged(key);
        }
    }

    public void onKeywordChanged(String key) {
        // The subclass's getData adds the type and picks which presenter request to send.
        getData();
    }

    protected void handleHit(int is_hit, String url) {
        // Acts only when is_hit is 1, the url is non-empty and the activity's selected tab is 0.
        // The url is parsed as an integer circle id, so a non-numeric url throws. That circle is
        // opened and this fragment shows no-data.
        if (is_hit == 1 && !TextUtils.isEmpty(url) && activity.getSelectedTab() == 0) {
            RouterUtils.getInstance().circleMain(Integer.parseInt(url));
            showNoData(null);
        }
    }
}
