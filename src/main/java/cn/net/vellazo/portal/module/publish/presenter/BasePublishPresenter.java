/*
 * Base presenter type that fixes the view to AttentionListView, which AttentionPresenter reports
 * followed users to.
 */
package cn.net.vellazo.portal.module.publish.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BasePublishPresenter extends BasePresenter<AttentionListView> {
    protected BasePublishPresenter(Context context) {
        super(context);
    }
}
