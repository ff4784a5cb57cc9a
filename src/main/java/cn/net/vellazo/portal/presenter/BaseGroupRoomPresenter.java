/*
 * Abstract base binding BasePresenter to GroupRoomView; its constructor only forwards the Context
 * to the superclass and it adds nothing else.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BaseGroupRoomPresenter extends BasePresenter<GroupRoomView> {
	protected BaseGroupRoomPresenter(Context context) {
		super(context);
	}
}
