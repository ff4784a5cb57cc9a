/*
 * Fetches share content for the given parameter map and hands the ShareBean response or an error
 * message to the attached IShareDialog view.
 */
package cn.net.vellazo.portal.share.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.share.bean.ShareBean;

import java.util.Map;

public class ShareDialogPresenter extends IShareDialog.AbPresenter {


    public ShareDialogPresenter(Context context) {
        super(context);
    }

    @Override
    public void getShareContent(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getShareContentById(RequestBodyUtils.getInstance().getRequestObjBody(map)),new ServerResponseCallBack<BaseResponse<ShareBean>>() {

            @Override
            public void onSuccess(BaseResponse<ShareBean> baseResponse) {
                // Results are dropped when no view is attached.
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.getShareContentSuccess(baseResponse);

                    } else {
                        // An unsuccessful response and a transport failure both end in
                        // getShareContentFailure: the first with the server's status reason, the
                        // second with the callback's message.
                        mView.getShareContentFailure(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getShareContentFailure(msg);
                }
            }
        });
    }

}
