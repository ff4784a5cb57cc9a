/*
 * Loads the categories available for a post by sending the given parameter map as a request body,
 * then forwards the outcome to the attached edit-sort view.
 */
package cn.net.vellazo.portal.module.circle.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.module.circle.dialog.bean.EditSortBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class EditSortPresenter extends EditSortDialogContacts.AbPresenter {

    public EditSortPresenter(Context context) {
        super(context);
    }

    @Override
    public void getAllSortByCircleIdAndThreadId(Map<String, Object> hashMap) {
        // The map is turned into a request body as it stands, so the caller chooses the keys, and
        // the success callback receives the whole BaseResponse rather than just its list.
        startHttpTask(createApiRequestServiceLogin().getCircleSortByCircleAndThread(RequestBodyUtils.getInstance().getRequestObjBody(hashMap)), new ServerResponseCallBack<BaseResponse<List<EditSortBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<EditSortBean>> response) {
                // A null mView drops the reply. Otherwise only the envelope's isSuccess is
                // checked, and a failed envelope passes its status reason to the view.
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onGetAllSortSuccess(response);
                    } else {
                        mView.onGetAllSortFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String failure) {
                if (mView != null) {
                    mView.onGetAllSortFailure(failure);
                }
            }
        });
    }
}
