/*
 * Abstract base that fixes BasePresenter's view type to CircleNoticeView and passes the context to
 * the superclass.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class CircleNoticePresenterBase extends BasePresenter<CircleNoticeView> {

    protected CircleNoticePresenterBase(Context context) {
        super(context);
    }
}
