/*
 * Binds ListPresenter to NoticeView, so NoticePresenter's inherited view field has that type.
 */
package cn.net.vellazo.portal.user.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class NoticePresenterBase extends ListPresenter<NoticeView> {

    protected NoticePresenterBase(Context context) {
        super(context);
    }

}
