/*
 * Fetches a list of CategoryBean2 entries and hands it to a CircleItemListView. loadItems wraps
 * the caller's map as a request body through RequestBodyBuilder, calls initThreadModifyCategory on
 * the secondary API, and passes the call to the inherited subscribe with an anonymous
 * ResponseObserver.
 */
package cn.net.vellazo.portal.module.circle.dialog.editsort;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.module.circle.dialog.model.CategoryBean2;

import java.util.List;
import java.util.Map;

public class CircleItemListPresenter extends BaseCircleItemListPresenter {

    public CircleItemListPresenter(Context context) {
        super(context);
    }

    public void loadItems(Map<String, Object> map){
        subscribe(getSecondaryApi().initThreadModifyCategory(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<List<CategoryBean2>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CategoryBean2>> result) {
                if (view == null) {
                    return;
                }
                // The whole response wrapper, not the unwrapped list, goes to onItemsSuccess. A
                // rejected response sends its status reason and a transport error sends its
                // message, both to onItemsFailure. Nothing is sent when no view is attached.
                if (result.isSuccess()) {
                    view.onItemsSuccess(result);
                } else {
                    view.onItemsFailure(result.getStatus().getStatusReason());
                }
            }

            @Override
            public void onFailure(String e) {
                if (view == null) {
                    return;
                }
                view.onItemsFailure(e);
            }
        });
    }

}
