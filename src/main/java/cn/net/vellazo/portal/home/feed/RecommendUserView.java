/*
 * Callbacks for recommended users: a loaded and an error callback for users and the same pair for
 * more users, each carrying the request's isRefresh flag so the receiver can tell the modes apart.
 */
package cn.net.vellazo.portal.home.feed;

import cn.net.vellazo.portal.bean.RecommendUserBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface RecommendUserView extends DataCallback {
    void onUsersLoaded(List<RecommendUserBean> list, boolean isRefresh);

    void onMoreUsersLoaded(List<RecommendUserBean> list, boolean isRefresh);

    void onUsersError(String msg, boolean isRefresh);

    void onMoreUsersError(String msg, boolean isRefresh);
}
