/*
 * Result callbacks used by AddressPresenter. It extends DataCallback typed with a
 * LikeAndCollectionBean list, which supplies the onError callback AddressPresenter also calls.
 */
package cn.net.vellazo.portal.user.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AddressBean;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface AddressView extends DataCallback<List<LikeAndCollectionBean>> {

    void onSaveSuccess(BaseResponse t);

    void onSaveError(BaseResponse t);

    void onAddressSuccess(BaseResponse<AddressBean> t);

    void onAddressError(BaseResponse<AddressBean> t);
}
