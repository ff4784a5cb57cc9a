/*
 * Binds MyPhoneEditActivity's rating bar, comment field, tag list, submit button and container by
 * id. It hooks the submit button to goIssue through a debounced click listener. unbind clears
 * those fields and the listener, and may run only once.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class MyPhoneEditActivity_ViewBinding implements Unbinder {
    private MyPhoneEditActivity target;

    private View viewComment;

    @UiThread
    public MyPhoneEditActivity_ViewBinding(final MyPhoneEditActivity target, View source) {
        this.target = target;

        View view;
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        // The button is looked up once, cast into mButton, and kept in viewComment so that unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'mButton' and method 'goIssue'");
        target.mButton = Utils.castView(view, R.id.btn_comment, "field 'mButton'", Button.class);
        viewComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goIssue();
            }
        });
        // Like the other required lookups, a layout without scrol_view throws here instead of
        // leaving the field null.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrol_view, "field 'mScrollView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPhoneEditActivity target = this.target;
        // A second unbind call throws, because target is set to null during the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRatingBar = null;
        target.mEditText = null;
        target.mRecyclerView = null;
        target.mButton = null;
        target.mScrollView = null;

        viewComment.setOnClickListener(null);
        viewComment = null;
    }
}
