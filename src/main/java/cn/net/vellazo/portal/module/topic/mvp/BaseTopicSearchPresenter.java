/*
 * Abstract BasePresenter typed to TopicSearchView; it adds only a protected constructor that
 * passes the context up.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BaseTopicSearchPresenter extends BasePresenter<TopicSearchView> {

    protected BaseTopicSearchPresenter(Context context) {
        super(context);
    }

}
