/*
 * Ties ListPresenter's paging support to RecommendUserView as the base for presenters that drive
 * that view.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class RecommendUserPresenterBase extends ListPresenter<RecommendUserView> {

    protected RecommendUserPresenterBase(Context context) {
        super(context);
    }
}
