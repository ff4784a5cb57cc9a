/*
 * Abstract base that fixes BasePresenter's view type to GroupManageView and passes the context to
 * the superclass.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class GroupManagePresenterBase extends BasePresenter<GroupManageView> {

    protected GroupManagePresenterBase(Context context) {
        super(context);
    }
}
