/*
 * View contract for circle modules: one callback receives the fetched list, the other an error
 * message.
 */
package cn.net.vellazo.portal.module.newcircle.presenter;

import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface CircleModuleView extends PageView {
    void showCircleModules(List<CircleModuleitemBen> modules);
    void showCircleModulesError(String msg);
}
