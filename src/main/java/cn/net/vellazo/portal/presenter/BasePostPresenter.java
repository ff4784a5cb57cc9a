/*
 * Abstract base binding ListPresenter to PostListView2; its constructor only forwards the Context
 * to the superclass and it adds nothing else.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.presenter3.ListPresenter;

public abstract class BasePostPresenter extends ListPresenter<PostListView2> {
	protected BasePostPresenter(Context context) {
		super(context);
	}
}
