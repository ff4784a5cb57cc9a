/*
 * Abstract base that fixes the view type to ForumView for ForumPresenter. Unlike its siblings, its
 * constructor is public.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class ForumPresenterBase extends BasePresenter<ForumView> {

    public ForumPresenterBase(Context context) {
        super(context);
    }
}
