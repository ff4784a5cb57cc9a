/*
 * Fixes the base presenter to PostEditView, so a post-editing presenter gets a view field typed to
 * that interface.
 */
package cn.net.vellazo.portal.presenter2;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

/**
 * @des PostEditPresenterBase
 */


public abstract class PostEditPresenterBase extends BasePresenter<PostEditView>{

    public PostEditPresenterBase(Context context) {
        super(context);
    }
}
