/*
 * Abstract base that ties BasePresenter to SpecialSortView; SpecialSortPresenter extends it and
 * calls that view's sort callbacks.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class SpecialSortPresenterBase extends BasePresenter<SpecialSortView> {

    protected SpecialSortPresenterBase(Context context) {
        super(context);
    }
}
