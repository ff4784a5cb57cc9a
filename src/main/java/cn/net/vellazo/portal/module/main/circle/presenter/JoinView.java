/*
 * Callbacks CircleJoinPresenter calls: showJoinInfo and showPosts, from both the network and the
 * cache, plus showErrorMessage and showNewCount for the new-count request.
 */
package cn.net.vellazo.portal.module.main.circle.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MainCircleJoinBean;
import cn.net.vellazo.portal.bean.NewCountBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface JoinView extends PageView {

    void showJoinInfo(MainCircleJoinBean mainCircleJoinBean);

    void showPosts(List<PostBean> result);

    void showErrorMessage(String errorMsg);

    void showNewCount(BaseResponse<NewCountBean> response);
}
