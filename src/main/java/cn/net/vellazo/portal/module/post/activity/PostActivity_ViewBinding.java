/*
 * Connects PostActivity's bound fields and click handlers to its layout. The constructor finds
 * each required view under the source, casts it and assigns it, then puts debouncing click
 * listeners on the provider text and the cancel button. unbind reverses this by nulling every
 * field and detaching both listeners, and it may run only once per binding.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class PostActivity_ViewBinding implements Unbinder {
	private PostActivity target;

	private View viewPostProviderAtv;
	private View viewPostCancelAtv;

	@UiThread
	public PostActivity_ViewBinding(PostActivity target) {
		// Without an explicit source the window's decor view is searched, so the content layout
		// must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PostActivity_ViewBinding(final PostActivity target, View source) {
		this.target = target;

		target.mPostDayAtv = Utils.findRequiredViewAsType(source, R.id.postDayAtv, "field 'mPostDayAtv'", AppCompatTextView.class);
		target.mPostYearAtv = Utils.findRequiredViewAsType(source, R.id.postYearAtv, "field 'mPostYearAtv'", AppCompatTextView.class);
		View view;
		// The provider text is both a field and a click target, so one lookup serves both, and the
		// view is kept for unbind.
		view = Utils.findRequiredView(source, R.id.postProviderAtv, "field 'mPostProviderAtv' and method 'postProviderAtv'");
		target.mPostProviderAtv = Utils.castView(view, R.id.postProviderAtv, "field 'mPostProviderAtv'", AppCompatTextView.class);
		viewPostProviderAtv = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.postProviderAtv();
			}
		});
		target.mPostProviderIv = Utils.findRequiredViewAsType(source, R.id.postProviderIv, "field 'mPostProviderIv'", AppCompatImageView.class);
		target.mPostLinarAtv = Utils.findRequiredViewAsType(source, R.id.postLunarAtv, "field 'mPostLinarAtv'", AppCompatTextView.class);
		target.mPostIv = Utils.findRequiredViewAsType(source, R.id.postAIv, "field 'mPostIv'", AppCompatImageView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.postRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.postHideView = Utils.findRequiredView(source, R.id.postHideView, "field 'postHideView'");
		view = Utils.findRequiredView(source, R.id.postCancelAtv, "method 'finishPager'");
		viewPostCancelAtv = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.finishPager();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PostActivity target = this.target;
		// A second unbind throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPostDayAtv = null;
		target.mPostYearAtv = null;
		target.mPostProviderAtv = null;
		target.mPostProviderIv = null;
		target.mPostLinarAtv = null;
		target.mPostIv = null;
		target.mRecyclerView = null;
		target.postHideView = null;

		// Removing the listeners stops these views from calling into the activity after unbinding.
		viewPostProviderAtv.setOnClickListener(null);
		viewPostProviderAtv = null;
		viewPostCancelAtv.setOnClickListener(null);
		viewPostCancelAtv = null;
	}
}
