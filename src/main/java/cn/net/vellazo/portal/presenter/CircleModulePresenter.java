/*
 * Manages the list of circle modules. Load, update, delete and reorder requests each build a
 * request body from the caller's map, run through subscribe2 on the secondary API, and report to
 * the inherited view. Server-side failures go to an error method specific to each request,
 * carrying getErrorMsg(). Every transport failure goes to view.onError(msg, true). toModuleIds
 * converts a module list to its ids locally, with no request.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleModulePresenter extends ListPresenterBase {

    public CircleModulePresenter(Context context) {
        super(context);
    }

    /**
     * request api
     * @param id int
     * @param body HashMap
     */
    public void updateModuleOrder(int id, HashMap<String, Object> body) {

        // This code does not send id. It is captured and passed to onModuleRemoved on success, so
        // the view can act on that module, while topicSort receives body exactly as given.
        this.subscribe2(getSecondaryApi().topicSort(RequestBodyBuilder.getInstance().buildObjectBody(body)),
                new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A null view means the reply is discarded without any callback.
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.onModuleRemoved(id);
                            } else {
                                view.onOrderError(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onError(msg, true);
                        }
                    }
                });
    }

    /**
     * request api
     * @param body HashMap
     */
    public void deleteModule(HashMap<String, Object> body) {

        this.subscribe2(getSecondaryApi().delTopicToInteraction(RequestBodyBuilder.getInstance().buildObjectBody(body)),
                new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                // Delete success carries no data; the view only learns that the
                                // request worked.
                                view.onDeleteSuccess();
                            } else {
                                view.onDeleteError(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onError(msg, true);
                        }
                    }
                });
    }

    /**
     * request api
     * @param body Map
     */
    public void loadModules(Map<String, Object> body) {

        this.subscribe2(getSecondaryApi().getListByPage(RequestBodyBuilder.getInstance().buildObjectBody(body)),
                new ResponseObserver<BaseResponse<List<CircleModuleitemBen>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CircleModuleitemBen>> response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                // Unlike the other methods, only getResult() reaches the view, so
                                // the view never sees the success flag or message of the response.
                                view.showModules(response.getResult());
                            } else {
                                view.onListError(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onError(msg, true);
                        }
                    }
                });
    }

    /**
     * request api
     * @param result HashMap
     */
    public void updateModule(HashMap<String, Object> result) {

        // The map is posted through addTopicToInteraction, and success calls onUpdateSuccess with
        // no payload.
        this.subscribe2(getSecondaryApi().addTopicToInteraction(RequestBodyBuilder.getInstance().buildObjectBody(result)),
                new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.onUpdateSuccess();
                            } else {
                                view.onUpdateError(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onError(msg, true);
                        }
                    }
                });
    }

    /**
     * @param list List<CircleModuleitemBen>
     * @return int[]
     */
    public int[] toModuleIds(List<CircleModuleitemBen> list) {
        // Ids are copied in list order, one per element: modules with ids 7 and 3 give {7, 3}.
        // When Utils.checkListNotNull rejects the list, an empty array is returned instead of
        // null, so callers can loop over the result without a null check.
        int[] ids;
        if (Utils.checkListNotNull(list)) {
            ids = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ids[i] = list.get(i).getId();
            }
        } else {
            ids = new int[]{};
        }
        return ids;
    }
}
