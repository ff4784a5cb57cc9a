/*
 * Pages through the user's team member list and also loads a team summary. refreshTeams resets
 * page to 1, and loadMoreTeams continues from the current page. Both write page_no and page_size
 * into the caller's form before sending it, and both advance page only on a successful response,
 * so a failed page is requested again on the next call. loadTeamInfo is a single request without
 * paging.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MyTeamBean;
import cn.net.vellazo.portal.bean.MyTeamBeanInfo;

import java.util.List;
import java.util.Map;

public class MyTeamPresenter extends MyTeamBasePresenter {

    public MyTeamPresenter(Context context) {
        super(context);
    }

    /**
     * After a successful refreshTeams, page is 2. The first call here then sends page_no 2 and
     * moves page to 3 on success.
     */
    public void loadMoreTeams(Map<String, Object> form) {
        // The caller's map is modified in place, so it keeps these keys afterwards, and the next
        // paging call overwrites them.
        form.put("page_no", page);
        form.put("page_size", pageSize);
        subscribe(getSecondaryApi().myTeamMembersList(RequestBodyBuilder.getInstance().buildObjectBody(form)), new ResponseObserver<BaseResponse<List<MyTeamBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MyTeamBean>> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        // page is incremented before the view callback, so the view already sees
                        // the next page number.
                        page++;
                        view.onTeamNextPageLoaded(result);
                    } else {
                        view.onTeamNextPageFailed(result);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, false);
                }
            }
        });
    }

    public void refreshTeams(Map<String, Object> form) {
        page = 1;
        form.put("page_no", page);
        form.put("page_size", pageSize);
        subscribe(getSecondaryApi().myTeamMembersList(RequestBodyBuilder.getInstance().buildObjectBody(form)), new ResponseObserver<BaseResponse<List<MyTeamBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MyTeamBean>> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.onTeamFirstPageLoaded(result);
                        // Here page is advanced after the view callback, unlike in loadMoreTeams,
                        // so page still reads 1 during onTeamFirstPageLoaded.
                        page++;
                    } else {
                        view.onTeamFirstPageFailed(result);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, false);
                }
            }
        });
    }

    public void loadTeamInfo(Map<String, Object> form) {
        // Sends the form unchanged, without paging keys, and neither reads nor changes page.
        subscribe(getSecondaryApi().myTeamMembersListInfo(RequestBodyBuilder.getInstance().buildObjectBody(form)), new ResponseObserver<BaseResponse<MyTeamBeanInfo>>() {
            @Override
            public void onSuccess(BaseResponse<MyTeamBeanInfo> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.onTeamInfoLoaded(result);
                    } else {
                        view.onTeamInfoFailed(result);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, false);
                }
            }
        });
    }
}
