package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface AutoReplyView extends PageView {

    /**
     * show auto reply list
     * @param response BaseResponse
     */
    void showAutoReplies(BaseResponse<List<AutoReplyBean>> response);

    /**
     * request failed
     * @param msg String
     */
    void onListError(String msg);

    /**
     * request failed
     * @param msg String
     */
    void onSwitchError(String msg);

    /**
     * request failed
     * @param msg String
     */
    void onSaveError(String msg);

    /**
     * request failed
     * @param msg String
     */
    void onDeleteError(String msg);

    /**
     * handle success of status changed
     * @param id Integer id
     * @param on boolean
     */
    void onSwitchChanged(Integer id, boolean on);

    /**
     * handle list reloading
     */
    void onReplySaved();

    /**
     * handle list reloading
     */
    void onDeleteSuccess();
}
