/*
 * Binds the list presenter base to GroupManageView and forwards the context.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class GroupManagePresenterBase extends ListPresenter<GroupManageView> {

    protected GroupManagePresenterBase(Context context) {
        super(context);
    }
}
