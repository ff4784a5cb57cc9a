package cn.net.vellazo.portal.module.topic.mvp;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HandpickedAppBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

/**
 * List callbacks plus showCachedApps, which receives a list read back from the cache rather than a
 * response.
 */
public interface HandpickedAppView extends DataCallback {

    void showApps(BaseResponse<List<HandpickedAppBean>> response);

    void onRefreshFailed(String errorMsg);

    void showMoreApps(BaseResponse<List<HandpickedAppBean>> response);

    void onLoadMoreFailed(String errorMsg);

    void showCachedApps(List<HandpickedAppBean> result);

}
