/*
 * Callbacks for the follow and fan lists. The page and error methods receive the loadMore flag the
 * request was made with, while showConcerns and showFans receive data parsed from the cache.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.bean.HisConcernBean;
import cn.net.vellazo.portal.bean.HisFansBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

public interface HisView extends PageView, DataCallback {
    void showConcernsPage(HisConcernBean data, boolean loadMore);

    void showConcerns(HisConcernBean data);

    void showFansPage(HisFansBean data, boolean loadMore);

    void showFans(HisFansBean data);

    void showFansError(String msg, boolean loadMore);

    void showConcernError(String msg, boolean loadMore);

}
