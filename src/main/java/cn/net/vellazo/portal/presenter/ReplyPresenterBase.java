/*
 * Abstract base that ties BasePresenter to ReplyView2; ReplyPresenter2 extends it.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ReplyPresenterBase extends BasePresenter<ReplyView2> {

    protected ReplyPresenterBase(Context context) {
        super(context);
    }
}
