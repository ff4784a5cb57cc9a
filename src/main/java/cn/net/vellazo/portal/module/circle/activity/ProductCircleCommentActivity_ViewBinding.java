/*
 * Connects ProductCircleCommentActivity to its layout. The constructor looks up each required view
 * in the source view by id, stores it in the matching activity field and attaches debounced click
 * listeners that call clickComment and clickBack. The two clickable views are also kept here so
 * unbind can detach their listeners. unbind clears the activity fields and both listeners in one
 * pass and may run only once.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.playphone.view.StarGradeBar;

public class ProductCircleCommentActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private ProductCircleCommentActivity target;

    /**
     * Kept only so unbind can remove the click listeners from the same views.
     */
    private View viewBottom;
    private View viewBack;

    @UiThread
    public ProductCircleCommentActivity_ViewBinding(final ProductCircleCommentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type, and names the
        // quoted field in the message.
        target.tvShort = Utils.findRequiredViewAsType(source, R.id.tv_short, "field 'tvShort'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        target.rvTips = Utils.findRequiredViewAsType(source, R.id.rv_tips, "field 'rvTips'", RecyclerView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
        target.viewProgress1 = Utils.findRequiredView(source, R.id.view_progress1, "field 'viewProgress1'");
        target.viewProgress2 = Utils.findRequiredView(source, R.id.view_progress2, "field 'viewProgress2'");
        target.viewProgress3 = Utils.findRequiredView(source, R.id.view_progress3, "field 'viewProgress3'");
        target.viewProgress4 = Utils.findRequiredView(source, R.id.view_progress4, "field 'viewProgress4'");
        target.viewProgress5 = Utils.findRequiredView(source, R.id.view_progress5, "field 'viewProgress5'");
        target.starGradeBar = Utils.findRequiredViewAsType(source, R.id.star_grade_bar, "field 'starGradeBar'", StarGradeBar.class);
        target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
        target.llShort = Utils.findRequiredViewAsType(source, R.id.ll_short, "field 'llShort'", LinearLayout.class);
        // rl_bottom is fetched once as a plain View, so the same object can be cast into the field
        // and also given the comment listener.
        view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'clickComment'");
        target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        viewBottom = view;
        // The debouncing listener ignores a repeated click that arrives before the main thread has
        // moved past the first one, so a fast double tap calls clickComment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickComment();
            }
        });
        target.starGradeBarUser = Utils.findRequiredViewAsType(source, R.id.star_grade_bar_user, "field 'starGradeBarUser'", StarGradeBar.class);
        // iv_back has no field; it is looked up only to route its clicks to clickBack.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCircleCommentActivity target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field leaves the activity holding no view from this layout.
        target.tvShort = null;
        target.tvRate = null;
        target.rvTips = null;
        target.tvUserName = null;
        target.rlUser = null;
        target.ivUser = null;
        target.tvDesc = null;
        target.tvTime = null;
        target.ivBottom = null;
        target.viewProgress1 = null;
        target.viewProgress2 = null;
        target.viewProgress3 = null;
        target.viewProgress4 = null;
        target.viewProgress5 = null;
        target.starGradeBar = null;
        target.llGrade = null;
        target.llShort = null;
        target.rlBottom = null;
        target.starGradeBarUser = null;

        // The anonymous listeners capture the activity, so they are removed before the views are
        // dropped.
        viewBottom.setOnClickListener(null);
        viewBottom = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
