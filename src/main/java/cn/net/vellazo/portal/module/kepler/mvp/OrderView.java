/*
 * View contract that receives the string result of an order action.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import cn.net.vellazo.portal.presenter3.PageView;

public interface OrderView extends PageView {
    void showActionResult(String result);
}
