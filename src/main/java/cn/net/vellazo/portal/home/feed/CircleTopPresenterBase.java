/*
 * Ties BasePresenter's shared machinery to CircleTopView so CircleTopPresenter can reach its view
 * callbacks.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class CircleTopPresenterBase extends BasePresenter<CircleTopView> {

    protected CircleTopPresenterBase(Context context) {
        super(context);
    }
}
