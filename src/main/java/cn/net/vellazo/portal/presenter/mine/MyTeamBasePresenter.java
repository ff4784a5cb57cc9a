/*
 * Ties ListPresenter to MyTeamView, so subclasses report team info and member pages through it.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class MyTeamBasePresenter extends ListPresenter<MyTeamView> {

    protected MyTeamBasePresenter(Context context) {
        super(context);
    }
}
