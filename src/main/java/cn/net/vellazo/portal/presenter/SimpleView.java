/*
 * Outcome callbacks SimplePresenter drives for submitSimpleForm: success, or an error text.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.presenter3.PageView;

public interface SimpleView extends PageView {
    void showSubmitError(String message);

    void onSubmitSuccess();
}
