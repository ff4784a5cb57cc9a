/*
 * Callbacks for the concern presenter: a new-content hint or its absence, the cached first page,
 * and results and errors for both list endpoints. Each list callback carries the isRefresh flag of
 * the request that produced it.
 */
package cn.net.vellazo.portal.home.feed;

import cn.net.vellazo.portal.bean.HomeConcernBean;
import cn.net.vellazo.portal.bean.HomeConcernBean2;
import cn.net.vellazo.portal.bean.HomeConcernHasNewBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

public interface ConcernView extends DataCallback {

    void showNewConcernHint(HomeConcernHasNewBean data);

    void showNoNewConcern();

    void showCachedConcern(HomeConcernBean data);

    void showConcernList(HomeConcernBean data, boolean isRefresh);

    void showConcernList2(HomeConcernBean2 data, boolean isRefresh);

    void showConcern2Error(String errorMsg, boolean isRefresh);

    void showConcernError(String errorMsg, boolean isRefresh);
}
