/*
 * Base for like presenters: fixes the view type to LikeView2 and passes the Context through to
 * BasePresenter.
 */
package cn.net.vellazo.portal.module.like.action;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class LikeBasePresenter extends BasePresenter<LikeView2> {

    protected LikeBasePresenter(Context context){
        super(context);
    }

}
