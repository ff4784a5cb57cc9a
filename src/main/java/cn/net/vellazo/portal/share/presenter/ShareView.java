/*
 * Receives the share content SharePresenter loaded, or the reason the load failed, whether the
 * server refused it or the request failed.
 */
package cn.net.vellazo.portal.share.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.presenter3.PageView;
import cn.net.vellazo.portal.share.bean.ShareBean;

public interface ShareView extends PageView {

    void onShareLoaded(BaseResponse<ShareBean> response);

    void onShareFailed(String reason);
}
