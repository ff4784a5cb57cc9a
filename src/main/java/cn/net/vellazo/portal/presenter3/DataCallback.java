package cn.net.vellazo.portal.presenter3;

import cn.net.vellazo.portal.base.BaseResponse;

/**
 * ListPresenter作为DataCallback的伴生器
 */
public interface DataCallback<D> extends PageView<D> {
    /**
     * 加载成功
     * @param base
     */
    default void onLoadSuccess(BaseResponse<D> base) {
    }

    /**
     * 加载失败
     * @param msg
     */
    default void onLoadError(String msg) {
    }

    /**
     * 刷新失败
     * @param msg
     */
    default void onRefreshError(String msg) {
    }
}
