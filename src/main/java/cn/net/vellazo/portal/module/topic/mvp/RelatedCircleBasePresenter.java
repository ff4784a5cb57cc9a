/*
 * Abstract list-presenter base that fixes the view type to RelatedCircleView and only passes the
 * context up to ListPresenter.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class RelatedCircleBasePresenter extends ListPresenter<RelatedCircleView> {
    public RelatedCircleBasePresenter(Context mContext) {
        super(mContext);
    }

}
