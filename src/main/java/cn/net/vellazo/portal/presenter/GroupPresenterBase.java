/*
 * Abstract base that ties BasePresenter to GroupView, so subclasses inherit a view field of that
 * type.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class GroupPresenterBase extends BasePresenter<GroupView> {

    protected GroupPresenterBase(Context context) {
        super(context);
    }
}
