/*
 * Receives the mall list, which may be null on success, or an error message from its presenter.
 */
package cn.net.vellazo.portal.shopsearch;

import cn.net.vellazo.portal.bean.YouzanListBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface YouzanView extends PageView {
    void showYouzanList(YouzanListBean youzanListBean);
    void showYouzanError(String message);
}
