/*
 * Callbacks for team data: one loaded and failed pair for the team info response, and two pairs
 * for member list pages, first and next. Unlike the other views here, it extends only DataCallback
 * and not PageView.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MyTeamBean;
import cn.net.vellazo.portal.bean.MyTeamBeanInfo;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface MyTeamView extends DataCallback {

    void onTeamInfoLoaded(BaseResponse<MyTeamBeanInfo> myTeamInfoList);

    void onTeamInfoFailed(BaseResponse<MyTeamBeanInfo> myTeamInfoList);

    void onTeamFirstPageLoaded(BaseResponse<List<MyTeamBean>> teamMemberBeanList);

    void onTeamFirstPageFailed(BaseResponse<List<MyTeamBean>> teamMemberBeanList);

    void onTeamNextPageLoaded(BaseResponse<List<MyTeamBean>> teamMemberBeanList);

    void onTeamNextPageFailed(BaseResponse<List<MyTeamBean>> teamMemberBeanList);
}
