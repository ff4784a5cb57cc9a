/*
 * Screen callbacks for a paged EachOtherBean list: first, more and refresh responses, a failure
 * response, and a list restored from cache.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.EachOtherBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface EachOtherView extends PageView, DataCallback {

    void showEachOtherFirst(BaseResponse<List<EachOtherBean>> data);

    void showEachOtherMore(BaseResponse<List<EachOtherBean>> data);

    void showEachOtherFail(BaseResponse<List<EachOtherBean>> data);

    /**
     * Takes a plain list, not a response wrapper.
     */
    void showEachOtherCache(List<EachOtherBean> data);

    void showEachOtherRefresh(BaseResponse<List<EachOtherBean>> data);
}
