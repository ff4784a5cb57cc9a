/*
 * Requests a page of circle module items from the secondary API and routes each outcome to a
 * CircleModuleView. The caller's parameter map is built into an object request body and passed,
 * with an anonymous observer, to subscribe2. That observer later either passes the result list to
 * showCircleModules or sends an error text to showCircleModulesError.
 */
package cn.net.vellazo.portal.module.newcircle.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;

import java.util.List;
import java.util.Map;

public class CircleModulePresenter extends CircleModulePresenterBase {
    public CircleModulePresenter(Context context) {
        super(context);
    }

    /**
     * Sends params as an object body to getListByPage. Nothing reaches the view once it is
     * null.
     */
    public void fetchCircleModules(Map<String, Object> params) {
        subscribe2(this.getSecondaryApi().getListByPage(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<CircleModuleitemBen>>>() {
            @Override
            public void onFailure(String msg) {
                if(view != null) {
                    view.showCircleModulesError(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<CircleModuleitemBen>> response) {
                if(view != null) {
                    // A reply that arrives but is not marked successful is reported through its
                    // status reason, so the view gets a message rather than a result list.
                    if(response.isSuccess()) {
                        view.showCircleModules(response.getResult());
                    } else {
                        view.showCircleModulesError(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }
}
