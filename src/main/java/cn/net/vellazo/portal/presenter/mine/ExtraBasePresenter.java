/*
 * Binds ListPresenter to YouzanShopView for subclasses, and the constructor only hands the context
 * upward.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class ExtraBasePresenter extends ListPresenter<YouzanShopView> {
	protected ExtraBasePresenter(Context context) {
		super(context);
	}
}
