/*
 * Abstract list-presenter base that fixes the view type to TopicMediaView and passes the context
 * to ListPresenter.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class TopicMediaBasePresenter extends ListPresenter<TopicMediaView> {
    public TopicMediaBasePresenter(Context mContext) {
        super(mContext);
    }

}
