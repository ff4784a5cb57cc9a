/*
 * Base fragment for the circle search result tabs hosted by CircleSearchResultActivity. It takes
 * the initial keyword from the "INTENT_DATA_ONE" argument and reloads through getData whenever the
 * keyword changes. Results reach the base class adapter through setData1, which treats first-page,
 * cached and load-more responses differently. Failure callbacks share showErrorMsg. Subclasses use
 * getMap for request parameters, getBaseResponse to start a list-typed response, and setResultOk
 * or intentCircle to leave the page.
 */
package cn.net.vellazo.portal.module.circle.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.module.circle.search.CircleSearchResultActivity;
import cn.net.vellazo.portal.module.search.mvp.SearchResultContacts;
import cn.net.vellazo.portal.module.search.mvp.SearchResultPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索圈子
 */
public class SearchCircleBaseFragment<T> extends BaseRecycleViewFragment<SearchResultContacts.IView,
        SearchResultPresenter, BaseQuickAdapter, SearchResultBean> implements SearchResultContacts.IView{
    /**
     * Host activity, set in initViews by casting getActivity(); the cast throws ClassCastException
     * if the fragment is placed in any other activity.
     */
    CircleSearchResultActivity mActivity;
    /**
     * Current search term: it starts from the arguments and is replaced by setKeyword.
     */
    protected String keyword;

    @Override
    protected SearchResultPresenter initPresenter() {
        return new SearchResultPresenter(mContext);
    }
    @Override
    public void initViews() {
        super.initViews();
        mActivity = (CircleSearchResultActivity) getActivity();

        Bundle arguments = getArguments();
        if (arguments != null) {
            keyword = arguments.getString("INTENT_DATA_ONE");
        }

    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
        // Each keyword change starts a new load through the base class's getData.
        getData();
    }
    /**
     * Closes the dialog, refresh and loading indicators first, then places the response. On a
     * first load, an empty or null result clears the list and shows the no-data view; a cached
     * result is prepended; any other result replaces the list. On load more, results are appended,
     * and an empty page tells the refresh layout there is no more data.
     */
    public void setData1(boolean isLoadMore, boolean isCache, BaseResponse<List<T>> response ){
       dismissDialog();
       refreshCompleted();
       showCompleted();
        if (!isLoadMore) {
            if (response.getResult() == null || response.getResult().size() == 0) {
                //如果是Header 就不显示空布局
                if (mAdapter == null || mAdapter.getHeaderLayoutCount() <= 0) {
                    if (mAdapter != null) {
                        mAdapter.clean();
                    }
                    showNoDataType(getString(R.string.load_no_data), 1);
                }
                // Returning here keeps an empty result out of the adapter on both paths.
                return;
            }

            if (isCache) {
                // Cached items go in at index 0, ahead of existing rows, only if
                // Utils.checkListNotNull accepts the adapter's list. For example, 3 cached items
                // over 10 rows give 13 rows with the cached ones first; otherwise the cached items
                // are not shown.
                if (Utils.checkListNotNull(mAdapter.getData())) {
                    mAdapter.addData(0, response.getResult());
                }
            } else {
                mAdapter.setNewData(response.getResult());
            }
        } else {//加载更多
            // Only the load-more path ends the footer loading state here; the first-load path
            // relies on the three calls above.
            loadCompleted();
            if (response.getResult() != null && response.getResult().size() > 0) {
                mAdapter.addData( response.getResult());
            } else {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(true);
                }

            }
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse<SearchResultBean> t) {


    }

    @Override
    public void onSuccessSyn(BaseResponse<SearchResultBean> t) {
        refreshCompleted();
    }

    @Override
       public void onFailSyn(BaseResponse<SearchResultBean> t) {
        showErrorMsg(t.getErrorMsg());

    }
    /**
     * Toasts only a non-empty message. The error view replaces the list only when there are no
     * rows, so a failed load-more keeps the rows already shown, and loadCompleted is called in
     * every case.
     */
    private void showErrorMsg(String errorMsg){
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(mContext, errorMsg);
        }
            if (mAdapter == null || mAdapter.getData().size() <= 0) {
                showError();
            }
            loadCompleted();
    }
    @Override
    public void onRefreshFail(BaseResponse t) {

    }

    @Override
    public void onSuccessCir(BaseResponse<SearchResultBean> t) {
        refreshCompleted();
    }

    @Override
    public void onFailCir(BaseResponse<SearchResultBean> t) {
        showErrorMsg(t.getErrorMsg());
    }

    @Override
    public void onLoadSuccessCir(BaseResponse<SearchResultBean> t) {

        showErrorMsg(t.getErrorMsg());
    }

    @Override
    public void onLoadFailCir(BaseResponse<SearchResultBean> t) {

        showErrorMsg(t.getErrorMsg());
    }

    @Override
    public void onSuccessPost(BaseResponse<SearchResultBean> t) {

    }

    @Override
    public void onSuccessUser(BaseResponse<SearchResultBean> t) {
        refreshCompleted();
    }

    @Override
    public void onFailUser(BaseResponse<SearchResultBean> t) {
        showErrorMsg(t.getErrorMsg());
    }

    @Override
    public void onLoadSuccessUser(BaseResponse<SearchResultBean> t) {

    }

    @Override
    public void onLoadFailUser(BaseResponse<SearchResultBean> t) {
        showErrorMsg(t.getErrorMsg());
    }

    @Override
    public void onFailPost(BaseResponse<SearchResultBean> t) {

        showErrorMsg(t.getErrorMsg());
    }

    @Override
    public void onLoadFailPost(BaseResponse<SearchResultBean> t) {
        showErrorMsg(t.getErrorMsg());
    }

    @Override
    public void onLoadSuccessPost(BaseResponse<SearchResultBean> t) {

    }

    @Override
    public void onLoadError(String errorMsg) {

    }

    @Override
    public void onLoadSuccess(BaseResponse<SearchResultBean> t) {

    }

    @Override
    public void onSuccessAttention(BaseResponse t, int boxType) {
        dismissDialog();

    }

    /**
     * The follow and unfollow callbacks all close the progress dialog; the two failure ones also
     * toast the message when a response is present.
     */
    @Override
    public void onFailAttention(BaseResponse t, int boxType) {
        dismissDialog();
        if (t != null){
            ToastUtil.showToast(mContext,t.getErrorMsg());
        }
    }

    @Override
    public void onSuccessUnAttention(BaseResponse t, int boxType) {
        dismissDialog();

    }

    @Override
    public void onFailUnAttention(BaseResponse t, int boxType) {
        dismissDialog();
        if (t != null){
            ToastUtil.showToast(mContext,t.getErrorMsg());
        }
    }

    /**
     * Forwards the tab switch to the host, so it may only be called after initViews has set
     * mActivity.
     */
    protected void setSelect(int currentPos) {
        mActivity.selectTab(currentPos);
    }

    /*搜索*/
    public void searchKeyword(String keyword) {
        // Does nothing before initViews has set mActivity; otherwise it updates the host's keyword
        // first, then reloads this fragment.
        if (null != mActivity) {
            mActivity.setKeyword(keyword);
            setKeyword(keyword);
        }

    }
    /*跳转圈子*/
    protected void intentCircle(int type, String group_id) {
        // Only type 1 with a non-empty id, and only while the host's first tab is selected, opens
        // the circle page. For example, type 1 with "42" on tab 0 opens circle 42 and then shows
        // the no-data view. A non-numeric id makes parseInt throw NumberFormatException.
        if (type == 1 && !TextUtils.isEmpty(group_id)) {
            if ((mActivity.getCurrentTabPosition() == 0)) {
                RouterUtils.getInstance().circleMain(Integer.parseInt(group_id));
                showNoData(null);
            }
        }
    }

    @Override
    public void onError(String errorMsg, boolean isShowLoading) {
        super.onError(errorMsg, isShowLoading);
        // Beyond the base handling, the error view appears only when the list has no rows to keep
        // showing.
        if (mAdapter == null || mAdapter.getData().size() <= 0) {
            showError();
        }
    }


    /*数据返回*/
    protected void setResultOk(int type, String fid, String gid) {
        // Hands type, fid and gid back to the host's caller under the INTENT_DATA keys with
        // RESULT_OK, then closes the host.
        Intent intent = new Intent();
        intent.putExtra("INTENT_DATA", type);
        intent.putExtra("INTENT_DATA_ONE", fid);
        intent.putExtra("INTENT_DATA_TWO", gid);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }
    protected Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        if (null != mActivity) {
            // The keyword is read from the host's search field text, not from the keyword field;
            // without a host an empty keyword is sent.
            map.put("keywords", String.valueOf(mActivity.searchEditText.getText()));
        } else {
            map.put("keywords", "");
        }
        return map;
    }
    protected BaseResponse<List<T>> getBaseResponse(BaseResponse<SearchResultBean> t) {
        // Only the status is copied; the result list is left for the caller to set.
        BaseResponse<List<T>> baseResponse = new BaseResponse<>();
        baseResponse.setStatus(t.getStatus());
        return baseResponse;
    }

}
