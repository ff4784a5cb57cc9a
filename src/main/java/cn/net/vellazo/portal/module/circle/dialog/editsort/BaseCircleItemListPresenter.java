/*
 * Abstract base that types BasePresenter to CircleItemListView and only forwards the Context
 * upward.
 */
package cn.net.vellazo.portal.module.circle.dialog.editsort;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BaseCircleItemListPresenter extends BasePresenter<CircleItemListView> {

    protected BaseCircleItemListPresenter(Context context) {
        super(context);
    }

}
