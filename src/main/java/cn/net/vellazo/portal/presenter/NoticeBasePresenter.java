/*
 * Fixes the shared presenter base's view type to CategoryView for its subclasses.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class NoticeBasePresenter extends BasePresenter<CategoryView> {

    protected NoticeBasePresenter(Context context) {
        super(context);
    }
}
