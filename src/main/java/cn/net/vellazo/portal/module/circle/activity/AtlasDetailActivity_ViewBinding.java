/*
 * Binds the views of an atlas detail screen by id into fields of an AtlasDetailActivity and
 * attaches click listeners that forward four views to the activity's gotoCircle, clickReply,
 * clickShare and clickExpand methods. The one-argument constructor searches the activity's whole
 * window, and the two-argument constructor does the lookups. Each clickable view is also kept in a
 * field of this binding so that unbind can later detach its listener. unbind clears every bound
 * field and listener, and it may run only once per binding.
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

import com.like.LikeButton;

public class AtlasDetailActivity_ViewBinding implements Unbinder {

    private AtlasDetailActivity target;

    private View circleNameView;
    private View replyView;
    private View shareView;
    private View expandView;

    @UiThread
    public AtlasDetailActivity_ViewBinding(AtlasDetailActivity target) {
        // The decor view is the root of the activity's window, so the layout must already be set
        // on the activity when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AtlasDetailActivity_ViewBinding(final AtlasDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view is not of the
        // given class; the quoted description only names the member in that error message.
        target.rvPictures = Utils.findRequiredViewAsType(source, R.id.rv_video_detail, "field 'rvPictures'", RecyclerView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.image_save_tv_image_position, "field 'tvPosition'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.image_save_tv_image_total, "field 'tvTotal'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.image_save_tv_title, "field 'tvTitle'", TextView.class);
        target.collectButton = Utils.findRequiredViewAsType(source, R.id.image_save_like_collect, "field 'collectButton'", LikeButton.class);
        target.admireButton = Utils.findRequiredViewAsType(source, R.id.image_save_like_like, "field 'admireButton'", LikeButton.class);
        target.tvGap = Utils.findRequiredViewAsType(source, R.id.tv_image_save_gap, "field 'tvGap'", TextView.class);
        target.mRlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'mRlControl'", RelativeLayout.class);
        target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
        target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_thread_detail_top_circle_icon, "field 'ivCircle'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_thread_detail_top_user_name, "field 'tvUserName'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.yf_title_layout, "field 'rlTitle'", LinearLayout.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_comment_count, "field 'tvCommentCount'", TextView.class);
        // Reused for each clickable view, because the same view is both stored and given a
        // listener.
        View view;
        // tv_circle_name is both a bound field and a click target, so it is found once as a plain
        // View and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_circle_name, "field 'tvCircleName' and method 'gotoCircle'");
        target.tvCircleName = Utils.castView(view, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
        circleNameView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled, so a fast double tap calls gotoCircle once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCircle();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_save_iv_message, "method 'clickReply'");
        replyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickReply();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_save_iv_share, "method 'clickShare'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_expand, "method 'clickExpand'");
        expandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickExpand();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so that the field can be nulled first and a second unbind hits the
        // exception below.
        AtlasDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPictures = null;
        target.tvPosition = null;
        target.tvTotal = null;
        target.tvTitle = null;
        target.collectButton = null;
        target.admireButton = null;
        target.tvGap = null;
        target.mRlControl = null;
        target.ivExpand = null;
        target.ivCircle = null;
        target.tvUserName = null;
        target.rlTitle = null;
        target.tvCommentCount = null;
        target.tvCircleName = null;

        // The listeners are removed before the view fields are dropped, so these views stop
        // calling methods on the unbound activity.
        circleNameView.setOnClickListener(null);
        circleNameView = null;
        replyView.setOnClickListener(null);
        replyView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        expandView.setOnClickListener(null);
        expandView = null;
    }
}
