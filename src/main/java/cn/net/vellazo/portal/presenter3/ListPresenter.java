/*
 * Extends BasePresenter with protected paging fields, page starting at 1 and pageSize at 15, for
 * list presenters.
 */
package cn.net.vellazo.portal.presenter3;

import android.content.Context;

/**
 *         封装带翻页列表Presenter的方法，基类,含翻页相关属性
 */
public class ListPresenter<V extends DataCallback> extends BasePresenter<V> {

    protected int page = 1;
    protected int pageSize = 15;

    public ListPresenter(Context context) {
        super(context);
    }

}
