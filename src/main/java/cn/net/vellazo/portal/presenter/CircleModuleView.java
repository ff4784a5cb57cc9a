package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

/**
 * View for the circle module list. It extends the raw PageView type, so PageView's type argument
 * is not checked here.
 */
public interface CircleModuleView extends PageView {
    /**
     * success show modules
     *
     * @param modules List<CircleModuleitemBen>
     */
    void showModules(List<CircleModuleitemBen> modules);

    /**
     * error on get module list
     *
     * @param msg String
     */
    void onListError(String msg);

    /**
     * error on delete module
     *
     * @param msg String
     */
    void onDeleteError(String msg);

    /**
     * error on update module
     *
     * @param msg String
     */
    void onUpdateError(String msg);

    /**
     * handle module update
     */
    void onUpdateSuccess();

    /**
     * error on update module order
     *
     * @param msg String
     */
    void onOrderError(String msg);

    /**
     * handle module deleted
     */
    void onDeleteSuccess();

    /**
     * handle module removed
     *
     * @param moduleId int
     */
    void onModuleRemoved(int moduleId);
}
