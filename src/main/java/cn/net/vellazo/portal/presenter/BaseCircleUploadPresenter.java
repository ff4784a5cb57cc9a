/*
 * Abstract base binding BasePresenter to RoleView; it adds no members and only forwards the
 * Context to the superclass constructor.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BaseCircleUploadPresenter extends BasePresenter<RoleView> {
	protected BaseCircleUploadPresenter(Context context) {
		super(context);
	}
}
