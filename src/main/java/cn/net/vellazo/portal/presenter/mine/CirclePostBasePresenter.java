/*
 * Ties ListPresenter to CirclePostView, so CirclePostPresenter reports through that view type.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class CirclePostBasePresenter extends ListPresenter<CirclePostView> {

    protected CirclePostBasePresenter(Context context) {
        super(context);
    }
}
