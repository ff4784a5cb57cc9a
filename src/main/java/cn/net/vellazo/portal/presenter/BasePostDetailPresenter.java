/*
 * Abstract base binding BasePresenter to PostDetailView; its constructor only forwards the Context
 * to the superclass and it adds nothing else.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.BasePresenter;

public abstract class BasePostDetailPresenter extends BasePresenter<PostDetailView> {

	protected BasePostDetailPresenter(Context context) {
		super(context);
	}
}
