/*
 * Abstract BasePresenter typed to NewTopicView; it adds only a protected constructor that passes
 * the context up.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BaseNewTopicPresenter extends BasePresenter<NewTopicView> {

    protected BaseNewTopicPresenter(Context context) {
        super(context);
    }

}
