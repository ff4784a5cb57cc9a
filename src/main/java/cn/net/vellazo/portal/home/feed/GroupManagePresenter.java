/*
 * Pages through group member lists from the secondary API using the inherited page counter. First
 * loads and further pages are reported through separate view methods.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GroupManageBean;

import java.util.List;
import java.util.Map;

public class GroupManagePresenter extends GroupManagePresenterBase {

    public GroupManagePresenter(Context context) {
        super(context);
    }

    /**
     * With isRefresh true the current counter is used; after a successful first load, for example,
     * page is 2, so page 2 is requested. isRefresh false restarts at page 1. The caller's params
     * map is changed in place, with page and pageSize written as strings.
     */
    public void loadLeaguers(Map<String, Object> params, boolean isRefresh) {

        if (isRefresh) {
            // continuing only once the page counter is past the first page
            if (page <= 1)
                return;
        } else {
            page = 1;
        }

        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        subscribe(getSecondaryApi().getGroupLeaguerListByPage(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<List<GroupManageBean.CircleLeaguerListBean>>>() {
                    @Override
                    public void onFailure(String e) {
                        // Transport failures always go to the generic onError with true, whichever
                        // mode the request was in.
                        if (view != null)
                            view.onError(e, true);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<GroupManageBean.CircleLeaguerListBean>> data) {
                        if (view != null) {
                            if (data.isSuccess()) {
                                page++;
                                // isRefresh true maps results to showLeaguers and false maps them
                                // to showMoreLeaguers; error statuses follow the same split.
                                if (isRefresh)
                                    view.showLeaguers(data.getResult());
                                else
                                    view.showMoreLeaguers(data.getResult());
                            }
                            else
                                if (isRefresh)
                                    view.showLeaguersError(data.getErrorMsg());
                                else
                                    view.showMoreLeaguersError(data.getErrorMsg());
                        }
                    }
                });
    }
}
