/*
 * Callbacks for group member paging: a result method and an error method for each of the two
 * request modes the presenter distinguishes.
 */
package cn.net.vellazo.portal.home.feed;

import cn.net.vellazo.portal.bean.GroupManageBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface GroupManageView extends DataCallback {

    void showLeaguers(List<GroupManageBean.CircleLeaguerListBean> data);

    void showLeaguersError(String errorMsg);

    void showMoreLeaguers(List<GroupManageBean.CircleLeaguerListBean> data);

    void showMoreLeaguersError(String errorMsg);
}
