/*
 * Fixes the view type of ListPresenter to UserListView for the user-list presenters.
 */
package cn.net.vellazo.portal.nim.user.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class BaseUserListPresenter extends ListPresenter<UserListView> {
    protected BaseUserListPresenter(Context context) {
        super(context);
    }
}
