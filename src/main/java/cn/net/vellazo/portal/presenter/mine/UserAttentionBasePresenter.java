/*
 * Ties ListPresenter to UserAttentionView. Its constructor is public, unlike the other base
 * presenters in this package.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class UserAttentionBasePresenter extends ListPresenter<UserAttentionView> {

    public UserAttentionBasePresenter(Context context) {
        super(context);
    }
}
