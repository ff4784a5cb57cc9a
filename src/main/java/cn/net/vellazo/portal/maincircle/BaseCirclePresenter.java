/*
 * Abstract base presenter that fixes the view type to MainCircleView for list-style circle
 * presenters.
 */
package cn.net.vellazo.portal.maincircle;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class BaseCirclePresenter extends ListPresenter<MainCircleView> {

    public BaseCirclePresenter(Context context) {
        super(context);
    }

}
