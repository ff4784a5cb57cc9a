/*
 * Abstract ListPresenter typed to TopicCircleView; it adds only a public constructor that passes
 * the context up.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class BaseTopicCirclePresenter extends ListPresenter<TopicCircleView> {

    public BaseTopicCirclePresenter(Context context) {
        super(context);
    }

}
