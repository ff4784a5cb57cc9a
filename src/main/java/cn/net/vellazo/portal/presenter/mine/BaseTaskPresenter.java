/*
 * Abstract list presenter bound to TaskView; its protected constructor only forwards the context.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class BaseTaskPresenter extends ListPresenter<TaskView> {
    protected BaseTaskPresenter(Context context) {
        super(context);
    }
}
