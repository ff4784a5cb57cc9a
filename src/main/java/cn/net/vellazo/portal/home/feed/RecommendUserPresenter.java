/*
 * Pages through two recommended-user lists on the secondary API with the inherited page counter
 * and page size; loadRecommendUsers calls homeNoConcernList and loadRecommendUserList calls
 * homeConcernList. Both reset the counter to 1 when isRefresh is false and write page_no and
 * page_size into the caller's map. Both advance the counter once per successful response and send
 * transport failures to the generic onError with true.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RecommendUserBean;

import java.util.List;
import java.util.Map;

public class RecommendUserPresenter extends RecommendUserPresenterBase {

    public RecommendUserPresenter(Context context) {
        super(context);
    }

    public void loadRecommendUsers(Map<String, Object> params, boolean isRefresh) {
        // The two methods share one counter. A successful loadRecommendUsers(params, false), for
        // example, leaves page at 2, so a following loadRecommendUserList(params, true) requests
        // page 2 of the other list.
        if (!isRefresh)
            page = 1;

        params.put("page_no", page);
        params.put("page_size", pageSize);

        subscribe(getSecondaryApi().homeNoConcernList(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<List<RecommendUserBean>>>() {
                    @Override
                    public void onFailure(String e) {
                        if (view != null)
                            view.onError(e, true);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecommendUserBean>> data) {
                        if (view != null) {
                            if (data.isSuccess()) {
                                page++;
                                // Results go to onUsersLoaded and a non-success status goes to
                                // onMoreUsersError, each with the request's isRefresh flag.
                                view.onUsersLoaded(data.getResult(), isRefresh);
                            } else
                                view.onMoreUsersError(data.getErrorMsg(), isRefresh);
                        }
                    }
                });
    }

    public void loadRecommendUserList(Map<String, Object> params, boolean isRefresh) {

        if (!isRefresh)
            page = 1;

        params.put("page_no", page);
        params.put("page_size", pageSize);

        subscribe(getSecondaryApi().homeConcernList(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<List<RecommendUserBean>>>() {
                    @Override
                    public void onFailure(String e) {
                        if (view != null)
                            view.onError(e, true);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecommendUserBean>> data) {
                        if (view != null) {
                            if (data.isSuccess()) {
                                page++;
                                // Results go to onMoreUsersLoaded and a non-success status goes to
                                // onUsersError, the reverse of the pairing in loadRecommendUsers.
                                view.onMoreUsersLoaded(data.getResult(), isRefresh);
                            } else
                                view.onUsersError(data.getErrorMsg(), isRefresh);
                        }
                    }
                });
    }

}
