/*
 * Loads a page of the users the current user follows, filtered by keyword, and hands the result to
 * the attached AttentionListView. The keyword, page number and page size go as a map body to
 * getHisConcern. An ok response passes the user list, the count and the refresh flag to the view.
 * Transport failures and error responses both go to onError. Each callback checks view for null
 * because it may have detached while the request ran.
 */
package cn.net.vellazo.portal.module.publish.presenter;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AttentionResponseBean;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

import java.util.HashMap;
import java.util.Map;

public class AttentionPresenter extends BasePublishPresenter {

    public AttentionPresenter(Context context) {
       super(context);
    }

    public void loadAttentionList(String keyword,int page_no,int page_size,long userId,boolean refresh) {
        Map<String, Object> body = new HashMap<>();
        body.put("keyword",keyword);
        body.put("page_no",page_no);
        body.put("page_size",page_size);
        // The refresh flag is captured by the observer and echoed back unchanged to
        // showAttentionList.
        subscribe2(getSecondaryApi().getHisConcern(RequestBodyBuilder.getInstance().buildObjectBody(body)), new ResponseObserver<BaseResponse<AttentionResponseBean>>() {
            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<AttentionResponseBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.showAttentionList(response.getResult().getUser_list(),response.getResult().getCount(), refresh);
                    } else {
                        view.onError(response.getErrorMsg(), true);
                    }
                }
            }
        });
    }
}
