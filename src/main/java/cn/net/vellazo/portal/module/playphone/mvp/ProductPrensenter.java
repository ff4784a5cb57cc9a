/*
 * Fetches the product list in a single request, passing the caller's parameters unchanged, and
 * hands the result to the view. There is no paging or page counter here.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ProductDataBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class ProductPrensenter extends ProductContacts.AbPresent{

    public ProductPrensenter(Context context) {
        super(context);
    }

    @Override
    public void getProductData(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getProductData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<ProductDataBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ProductDataBean>> listBaseResponse) {
                // With no view set the result is dropped, so the callbacks never dereference a
                // null view.
                if (mView == null) {
                    return;
                }
                if (listBaseResponse.isSuccess()){
                    mView.onSuccessGetData(listBaseResponse);
                }else {
                    mView.onFailGetData(listBaseResponse);
                }
            }
            @Override
            public void onFailure(String msg) {
                if (mView == null) {
                    return;
                }
                // Unlike the paged presenters, a request failure goes to onError with true rather
                // than to onLoadError.
                mView.onError(msg,true);
            }
        });
    }
}
