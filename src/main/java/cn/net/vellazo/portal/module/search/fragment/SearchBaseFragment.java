/*
 * Shared base for the search result tabs. It reads the keyword from the arguments and builds the
 * common request map from the host activity's search box. It implements every callback of
 * SearchResultContacts.IView, most as no-ops or error handlers, so each subclass overrides only
 * the success callbacks for its own type. A subclass narrows the shared SearchResultBean to its
 * own list with getBaseResponse, then passes it to setData1, which shows the empty state or
 * replaces, prepends or appends rows. The host must be a SearchResultActivity, whose tab, search
 * text and result are driven from here.
 */
package cn.net.vellazo.portal.module.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.module.search.activity.SearchResultActivity;
import cn.net.vellazo.portal.module.search.mvp.SearchResultContacts;
import cn.net.vellazo.portal.module.search.mvp.SearchResultPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBaseFragment<T>
        extends BaseRecycleViewFragment<SearchResultContacts.IView, SearchResultPresenter, BaseQuickAdapter, SearchResultBean>
        implements SearchResultContacts.IView {
    /**
     * Set by casting getActivity in initViews; it is null until then.
     */
    SearchResultActivity mActivity;
    /**
     * Stored here, but getMap reads the activity's search box instead, so requests follow the
     * visible text.
     */
    protected String keyword;

    @Override
    protected SearchResultPresenter initPresenter() {
        return new SearchResultPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        mActivity = (SearchResultActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("INTENT_DATA_ONE");
        }
    }

    /**
     * Stores the keyword and at once sends the subclass's first-page query again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        getData();
    }

    /**
     * Central list update for the typed tabs. isLoadMore picks between a first page and a further
     * page; isRealoadData matters only on a first page. Example: a first page with 0 rows and no
     * header clears the adapter and shows the no-data view. With 5 rows it replaces the adapter
     * data. A load-more page with 0 rows marks the refresh layout as having no more data.
     */
    public void setData1(boolean isLoadMore, boolean isRealoadData, BaseResponse<List<T>> response) {
        // Dialog, refresh and loading states are ended before branching, so every outcome, empty
        // ones included, stops the spinners.
        dismissDialog();
        refreshCompleted();
        showCompleted();
        if (!isLoadMore) {
            if (response.getResult() == null || response.getResult().size() == 0) {
                // When the adapter has header views, the empty view is skipped and the existing
                // rows are kept.
                if (mAdapter == null || mAdapter.getHeaderLayoutCount() <= 0) {
                    if (mAdapter != null) mAdapter.clean();
                    showNoDataType(getString(R.string.load_no_data), 1);
                }
            } else {
                if (isRealoadData) {
                    if (Utils.checkListNotNull(mAdapter.getData())) {
                        mAdapter.addData(0, response.getResult());
                    }
                } else {
                    mAdapter.setNewData(response.getResult());
                }
            }
        } else {
            // Load-more always ends the footer loading, whether or not rows arrived.
            loadCompleted();
            if (response.getResult() != null && response.getResult().size() > 0) {
                mAdapter.addData(response.getResult());
            } else {
                if (mRefreshLayout != null)
                    mRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onSuccessSyn(BaseResponse<SearchResultBean> response) {
        // Success callbacks here only stop refreshing; the typed subclasses override them to bind
        // data.
        refreshCompleted();
    }

    @Override
    public void onFailSyn(BaseResponse<SearchResultBean> response) {
        showErrorMsg(response.getErrorMsg());
    }

    /**
     * Shared failure path. It shows a toast only when the server sent a message, and the error
     * view only when nothing is listed yet, so a failed load-more keeps the rows already shown.
     */
    private void showErrorMsg(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(mContext, errorMsg);
        }
        if (mAdapter == null || mAdapter.getData().size() <= 0)
            showError();
        loadCompleted();
    }

    @Override
    public void onRefreshSuccess(BaseResponse<SearchResultBean> response) { }

    @Override
    public void onRefreshFail(BaseResponse response) { }

    @Override
    public void onLoadSuccess(BaseResponse<SearchResultBean> response) { }

    @Override
    public void onError(String msg, boolean isRefresh) {
        super.onError(msg, isRefresh);
        if (mAdapter == null || mAdapter.getData().size() <= 0)
            showError();
    }

    @Override
    public void onLoadError(String msg) { }

    @Override
    public void onSuccessCir(BaseResponse<SearchResultBean> response) {
        refreshCompleted();
    }

    @Override
    public void onFailCir(BaseResponse<SearchResultBean> response) {
        showErrorMsg(response.getErrorMsg());
    }

    @Override
    public void onLoadSuccessCir(BaseResponse<SearchResultBean> response) { }

    @Override
    public void onLoadFailCir(BaseResponse<SearchResultBean> response) {
        showErrorMsg(response.getErrorMsg());
    }

    @Override
    public void onSuccessUser(BaseResponse<SearchResultBean> response) {
        refreshCompleted();
    }

    @Override
    public void onFailUser(BaseResponse<SearchResultBean> response) {
        showErrorMsg(response.getErrorMsg());
    }

    @Override
    public void onLoadSuccessUser(BaseResponse<SearchResultBean> response) { }

    @Override
    public void onLoadFailUser(BaseResponse<SearchResultBean> response) {
        showErrorMsg(response.getErrorMsg());
    }

    @Override
    public void onSuccessPost(BaseResponse<SearchResultBean> response) { }

    @Override
    public void onFailPost(BaseResponse<SearchResultBean> response) {
        showErrorMsg(response.getErrorMsg());
    }

    @Override
    public void onLoadSuccessPost(BaseResponse<SearchResultBean> response) { }

    @Override
    public void onLoadFailPost(BaseResponse<SearchResultBean> response) {
        showErrorMsg(response.getErrorMsg());
    }

    @Override
    public void onSuccessAttention(BaseResponse response, int i) {
        // Follow and unfollow callbacks only close the progress dialog. Failures also show a toast
        // with the server message when a response exists.
        dismissDialog();
    }

    @Override
    public void onFailAttention(BaseResponse response, int i) {
        dismissDialog();
        if (response != null) {
            ToastUtil.showToast(mContext, response.getErrorMsg());
        }
    }

    @Override
    public void onSuccessUnAttention(BaseResponse response, int i) {
        dismissDialog();
    }

    @Override
    public void onFailUnAttention(BaseResponse response, int i) {
        dismissDialog();
        if (response != null) {
            ToastUtil.showToast(mContext, response.getErrorMsg());
        }
    }

    /**
     * Relies on initViews having set mActivity.
     */
    protected void setSelect(int i) {
        mActivity.setCurrentTab(i);
    }


    /**
     * Updates the activity's search box first, because getMap reads the keyword from there, then
     * reloads through setKeyword.
     */
    public void searchKeyword(String keyWord) {
        if (mActivity != null) {
            mActivity.setSearchText(keyWord);
            setKeyword(keyWord);
        }
    }


    /**
     * Hands three values back to whoever started SearchResultActivity, under the INTENT_DATA keys,
     * then closes it. mActivity must be set.
     */
    protected void setResultOk(int first, String two, String three) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_DATA", first);
        intent.putExtra("INTENT_DATA_ONE", two);
        intent.putExtra("INTENT_DATA_TWO", three);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    /**
     * Opens the hit circle directly when the keyword matches one on the first tab.
     */
    protected void intentCircle(int hit, String circleId) {
        // Navigates only when hit is 1, the id is non-empty and the activity's selected tab is 0.
        // The id must parse as an int. showNoData then puts the no-data view in place of the list.
        if (hit == 1 && !TextUtils.isEmpty(circleId) && mActivity.getSelectedTab() == 0) {
                RouterUtils.getInstance().circleMain(Integer.parseInt(circleId));
                showNoData(null);
        }
    }


    protected Map<String, String> getMap() {
        // A new map is built for each request, so a subclass can add its type key without touching
        // other requests. keywords falls back to an empty string when mActivity is not set.
        Map<String, String> map = new HashMap<>();
        if (mActivity != null) {
            map.put("keywords", String.valueOf(mActivity.searchEt.getText()));
        } else {
            map.put("keywords", "");
        }
        map.put("source", "app");
        return map;
    }

    protected BaseResponse<List<T>> getBaseResponse(BaseResponse<SearchResultBean> response){
        // Only the status is copied; the result stays unset for the caller to fill with its typed
        // list.
        BaseResponse<List<T>> baseResponse = new BaseResponse<>();
        baseResponse.setStatus(response.getStatus());
        return baseResponse;
    }

}
