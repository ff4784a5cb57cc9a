/*
 * Abstract base binding BasePresenter to CircleBackgroundView; it only forwards the Android
 * Context to the superclass constructor.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BaseCircleBackgroundPresenter extends BasePresenter<CircleBackgroundView> {
	protected BaseCircleBackgroundPresenter(Context context) {
		super(context);
	}
}
