/*
 * Abstract base that types BasePresenter to PostManagerView and only forwards the Context upward.
 */
package cn.net.vellazo.portal.module.circle.dialog.editsort;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BasePostManagerPresenter extends BasePresenter<PostManagerView> {

    protected BasePostManagerPresenter(Context context) {
        super(context);
    }

}
