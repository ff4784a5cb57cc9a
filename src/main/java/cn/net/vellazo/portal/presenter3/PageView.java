package cn.net.vellazo.portal.presenter3;

import cn.net.vellazo.portal.base.BaseResponse;

/**
 * Presenter为了实现与View交互，需要对View进行虚拟化处理，
 * 该层便是为了实现该要求而诞生的。
 */
public interface PageView<T> {
    /**
     * 请求成功
     * @param base
     */
    default void onRefreshSuccess(BaseResponse<T> base) {
    }

    /**
     * 请求失败
     * @param base
     */
    default void onRefreshFail(BaseResponse base) {
    }

    /**
     * 请求失败
     * @param msg
     * @param visibility
     */
    default void onError(String msg,boolean visibility) {
    }
}
