/*
 * Drives the auto-reply screen. Each request method turns its argument into a request body with
 * RequestBodyBuilder, subscribes the matching secondary-API call through subscribe2, and sends the
 * outcome to the AutoReplyView held in the inherited view field. A response whose isSuccess() is
 * false reaches a view error method with getErrorMsg(). A transport failure goes to
 * view.onError(msg, true), except in the list load. joinNames is a local helper that makes no
 * request.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.List;

public class AutoReplyPresenter extends AbstractAutoReplyPresenter {

    public AutoReplyPresenter(Context context) {
        super(context);
    }

    /**
     * delete list api
     * @param array
     */
    public void deleteAutoReplies(JSONArray array) {

        // The JSON array is sent as the request body as it is, and a successful reply calls
        // onDeleteSuccess with no data.
        this.subscribe2(getSecondaryApi().sortAutoReply(RequestBodyBuilder.getInstance().buildArrayBody(array)),
                new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // view is checked before every callback, so a reply that arrives while
                        // view is null is dropped silently.
                        if (view != null) {
                            if (response.isSuccess()) {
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
     * update api
     * @param body Map
     */
    public void saveAutoReply(HashMap<String, Object> body) {

        this.subscribe2(getSecondaryApi().delAutoReply(RequestBodyBuilder.getInstance().buildObjectBody(body)),
                new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.onReplySaved();
                            } else {
                                view.onSaveError(response.getErrorMsg());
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
     * request status api
     * @param on boolean
     * @param body Map
     */
    public void switchAutoReply(final boolean on, final HashMap<String, Object> body) {

        // This code does not send on unless the caller also put it into body. It is captured here
        // and returned to the view with the Integer result, so the view knows which state was
        // requested.
        this.subscribe2(getSecondaryApi().addAutoReplyMessage(RequestBodyBuilder.getInstance().buildObjectBody(body)),
                new ResponseObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.onSwitchChanged(response.getResult(), on);
                            } else {
                                view.onSwitchError(response.getErrorMsg());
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
    public void loadAutoReplies(HashMap<String, Object> body) {

        this.subscribe2(getSecondaryApi().getAutoReplyList(RequestBodyBuilder.getInstance().buildObjectBody(body)),
                new ResponseObserver<BaseResponse<List<AutoReplyBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<AutoReplyBean>> response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.showAutoReplies(response);
                            } else {
                                view.onListError(response.getErrorMsg());
                            }
                        }
                    }

                    // Unlike the other requests, a transport failure here goes to onListError, the
                    // same method used for a server-side failure, so the list screen has a single
                    // error path.
                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onListError(msg);
                        }
                    }
                });
    }

    /**
     * 拼接
     * @param list List<String>
     * @return String
     */
    public String joinNames(List<String> list) {
        // Returns an empty string when Utils.checkListNotNull rejects the list. Otherwise each
        // element gets a trailing comma and the last comma is cut off: ["a", "b"] builds "a,b,"
        // and returns "a,b". String concatenation appends a null element as the text null.
        String s = "";
        if (Utils.checkListNotNull(list)) {
            for (String g : list) {
                s += g + ",";
            }
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
