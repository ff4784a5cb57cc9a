/*
 * Abstract base tying BasePresenter to GroupRoomView; its constructor only passes the context
 * upward.
 */
package cn.net.vellazo.portal.module.newcircle.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class GroupRoomPresenterBase extends BasePresenter<GroupRoomView> {

    protected GroupRoomPresenterBase(Context context) {
        super(context);
    }
}
