/*
 * Abstract base typing BasePresenter's view as UserUpdateView; its constructor forwards the
 * context and does nothing more.
 */
package cn.net.vellazo.portal.account.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class SocialBindBasePresenter extends BasePresenter<UserUpdateView> {
    protected SocialBindBasePresenter(Context context) {
        super(context);
    }
}
