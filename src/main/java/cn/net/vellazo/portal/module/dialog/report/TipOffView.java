/*
 * Callbacks for the tip-off list and for the single action TipOffPresenter sends. Transport errors
 * go to the onError inherited through PageView instead.
 */
package cn.net.vellazo.portal.module.dialog.report;

import cn.net.vellazo.portal.bean.UserTipOffInfoBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface TipOffView extends PageView {

    void onActionSucceeded();

    void onTipOffListFailed(String errMsg);

    void onTipOffListLoaded(List<UserTipOffInfoBean> dataList);

    void onActionFailed(String errMsg);
}
