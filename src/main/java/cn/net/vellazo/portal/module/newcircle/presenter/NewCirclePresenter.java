/*
 * Drives the circle page for a NewCircleView by issuing calls to the secondary API. Each public
 * method follows one pattern: the caller's map is built into an object request body, and the
 * endpoint's observable goes to subscribe2 together with an anonymous ResponseObserver. That
 * observer reports to the view only while view is non-null. Transport failures pass their message
 * straight through, while a delivered reply is split on isSuccess. The class keeps no fields of
 * its own; view and subscribe2 come from BasePresenter.
 */
package cn.net.vellazo.portal.module.newcircle.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GroupRoonBean;
import cn.net.vellazo.portal.bean.NewCircleBean;
import cn.net.vellazo.portal.bean.NewCircleModuleBean;
import cn.net.vellazo.portal.bean.SpecialRoleBean;

import java.util.List;
import java.util.Map;

public class NewCirclePresenter extends NewCirclePresenterBase {

    public NewCirclePresenter(Context context) {
        super(context);
    }

    /**
     * Posts the map to the followCircle endpoint. A successful reply only triggers onApplySuccess,
     * with no data, while both a transport failure and a rejected reply reach showApplyError.
     */
    public void applyToCircle(Map<String, Object> params) {
        subscribe2(this.getSecondaryApi().followCircle(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse>(){

            @Override
            public void onFailure(String msg) {
                if(view != null) {
                    view.showApplyError(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if(view != null) {
                    if(response.isSuccess()) {
                        view.onApplySuccess();
                    } else {
                        view.showApplyError(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Joins one of the circle's group rooms (groupId, leaguerId). No payload, and both failure
     * kinds go to showQuitError.
     */
    public void quitCircle(Map<String, Object> params) {
        subscribe2(this.getSecondaryApi().joinGroup(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse>(){
            @Override
            public void onFailure(String msg) {
                if(view != null) {
                    view.showQuitError(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if(view != null) {
                    // On success nothing but isSuccess is read from the reply, so the view learns
                    // only that the request went through.
                    if(response.isSuccess()) {
                        view.onQuitSuccess();
                    } else {
                        view.showQuitError(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Loads circle details from getCircleIndexChange. The NewCircleBean result goes to
     * showNewCircle, while the status reason of an unsuccessful reply and the message of a
     * transport failure both go to showDetailError.
     */
    public void fetchNewCircle(Map<String, Object> params) {
        subscribe2(this.getSecondaryApi().getCircleIndexChange(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<NewCircleBean>>() {
            @Override
            public void onFailure(String msg) {
                if(view != null) {
                    view.showDetailError(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<NewCircleBean> response) {
                if(view != null) {
                    if(response.isSuccess()) {
                        view.showNewCircle(response.getResult());
                    } else {
                        view.showDetailError(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Fetches the module list from getModuleInfo and passes the result list unchanged to
     * showNewCircleModules; errors of either kind go to showModulesError.
     */
    public void fetchNewCircleModules(Map<String, Object> params) {
        subscribe2(this.getSecondaryApi().getModuleInfo(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<NewCircleModuleBean>>>() {
            @Override
            public void onFailure(String msg) {
                if(view != null) {
                    view.showModulesError(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<NewCircleModuleBean>> response) {
                if(view != null) {
                    if(response.isSuccess()) {
                        view.showNewCircleModules(response.getResult());
                    } else {
                        view.showModulesError(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Same getGroupList endpoint as fetchRoomsByGroup; they differ only in which view methods get
     * the outcome.
     */
    public void fetchGroupRoomList(Map<String, Object> params) {
        subscribe2(this.getSecondaryApi().getGroupList(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<GroupRoonBean>>>() {
            @Override
            public void onFailure(String msg) {
                if(view != null) {
                    view.showRoomListError(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<GroupRoonBean>> response) {
                if(view != null) {
                    if(response.isSuccess()) {
                        // Here both failure kinds share showRoomListError, whereas
                        // fetchRoomsByGroup sends unsuccessful replies to showRoomsByGroupError.
                        view.showRoomList(response.getResult());
                    } else {
                        view.showRoomListError(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Sends the map to the updateCircle endpoint. A transport failure goes to the generic onError
     * with true as its second argument. Successful and rejected replies both hand the whole
     * BaseResponse to the view, which then reads status or result itself.
     */
    public void updateCircle(Map<String, Object> params) {
        subscribe2(this.getSecondaryApi().updateCircle(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                if(view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if(view != null) {
                    if(response.isSuccess()) {
                        view.onUpdateSuccess(response);
                    } else {
                        view.onUpdateFailed(response);
                    }
                }
            }
        });
    }

    /**
     * Reads the same getGroupList endpoint as fetchGroupRoomList but reports a successful list
     * through showRoomsByGroup.
     */
    public void fetchRoomsByGroup(Map<String, Object> params) {
        subscribe2(this.getSecondaryApi().getGroupList(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<GroupRoonBean>>>() {
            @Override
            public void onFailure(String msg) {
                // A transport failure goes to showRoomListError, not showRoomsByGroupError; the
                // latter only receives the status reason of an unsuccessful reply.
                if(view != null) {
                    view.showRoomListError(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<GroupRoonBean>> response) {
                if(view != null) {
                    if(response.isSuccess()) {
                        view.showRoomsByGroup(response.getResult());
                    } else {
                        view.showRoomsByGroupError(response.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Queries allChooseCircleRole. Unlike most fetches here, success passes the whole response to
     * showSpecialRoles, and an unsuccessful reply reports getErrorMsg rather than the status
     * reason. Transport failures go to onError with true.
     */
    public void fetchSpecialRoles(Map<String, Object> params) {
        subscribe2(this.getSecondaryApi().allChooseCircleRole(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onFailure(String msg) {
                if(view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> response) {
                if(view != null) {
                    if(response.isSuccess()) {
                        view.showSpecialRoles(response);
                    } else {
                        view.showSpecialRoleError(response.getErrorMsg());
                    }

                }
            }
        });
    }

    /**
     * Queries queryGoodLeaguerByCircleId and delivers the full response, not just its list, to
     * showSpecialRoleMembers.
     */
    public void fetchSpecialRoleMembers(Map<String, Object> params) {
        subscribe2(this.getSecondaryApi().queryGoodLeaguerByCircleId(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<List<SpecialRoleBean>>>() {
            @Override
            public void onFailure(String msg) {
                if(view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<SpecialRoleBean>> response) {
                if(view != null) {
                    if(response.isSuccess()) {
                        view.showSpecialRoleMembers(response);
                    } else {
                        // The getErrorMsg text of an unsuccessful reply goes to showUpdateError,
                        // which updateCircle itself never calls.
                        view.showUpdateError(response.getErrorMsg());
                    }
                }
            }
        });

    }
}
