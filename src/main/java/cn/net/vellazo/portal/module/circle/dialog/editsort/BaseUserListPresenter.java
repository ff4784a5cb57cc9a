/*
 * Abstract base that types BasePresenter to UserListView and only forwards the Context upward.
 */
package cn.net.vellazo.portal.module.circle.dialog.editsort;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BaseUserListPresenter extends BasePresenter<UserListView> {

    protected BaseUserListPresenter(Context context) {
        super(context);
    }

}
