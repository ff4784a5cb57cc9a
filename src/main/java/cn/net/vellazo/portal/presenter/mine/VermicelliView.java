/*
 * View contract for the fans list: first-page and next-page results have separate success and
 * error callbacks, each receiving the whole response, and the cached first page arrives as a bare
 * object.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.BeanVermicelliBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

public interface VermicelliView extends PageView, DataCallback {

    void showMoreVermicelliError(BaseResponse<BeanVermicelliBean> beanVermicelliBeanBaseResponse);

    void showVermicelli(BaseResponse<BeanVermicelliBean> beanVermicelliBeanBaseResponse);

    void showCachedVermicelli(BeanVermicelliBean beanVermicelliBean);

    void showMoreVermicelli(BaseResponse<BeanVermicelliBean> beanVermicelliBeanBaseResponse);

    void showVermicelliError(BaseResponse<BeanVermicelliBean> beanVermicelliBeanBaseResponse);
}
