/*
 * Callbacks the collection presenter uses for two lists, collected issues and praise entries. It
 * gets full responses for first pages, load-more pages and server-side failures, and plain lists
 * for data restored from cache.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.IssueCollectBean;
import cn.net.vellazo.portal.bean.PraiseAFragmentBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface CollectView extends PageView, DataCallback {

    void showCollectFirstPage(BaseResponse<List<IssueCollectBean>> data);

    void showPraiseFirstPage(BaseResponse<List<PraiseAFragmentBean>> data);

    void showPraiseFailure(BaseResponse<List<PraiseAFragmentBean>> data);

    void showCollectMoreFail(BaseResponse<List<IssueCollectBean>> data);

    void showPraiseMoreFail(BaseResponse<List<PraiseAFragmentBean>> data);

    void showCollectFail(BaseResponse<List<IssueCollectBean>> data);

    /**
     * Gets the cached first-page list and the cached load-more list as separate arguments, in that
     * order.
     */
    void showCachedIssues(List<IssueCollectBean> cachedList, List<IssueCollectBean> moreCachedList);

    void showCachedPraise(List<PraiseAFragmentBean> cachedList);

    void showCollectMore(BaseResponse<List<IssueCollectBean>> data);

    void showPraiseMore(BaseResponse<List<PraiseAFragmentBean>> data);
}
