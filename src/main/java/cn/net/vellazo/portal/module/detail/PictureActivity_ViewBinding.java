/*
 * Connects PictureActivity's fields to views in its inflated layout and routes taps on eight views
 * to the activity's handler methods. The constructor looks up each id in source through
 * ButterKnife's Utils, which throws instead of returning null when an id is missing or has the
 * wrong type. It stores the view on target, and for each clickable view also keeps it in a private
 * field so unbind can detach the listener. Every listener is a DebouncingOnClickListener, so
 * clicks are debounced. unbind clears target first, so it works once and any later call throws
 * IllegalStateException.
 */
package cn.net.vellazo.portal.module.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.like.LikeButton;

/**
 * Holds the bound activity and the eight views that received click listeners; target being null is
 * the sign that unbind has already run.
 */
public class PictureActivity_ViewBinding implements Unbinder {
    private PictureActivity target;

    /**
     * The eight View fields from here down exist only so unbind can remove the listeners.
     * closeView, shareView, commentView, pageView and sendView have no matching activity field.
     */
    private View closeView;

    private View shareView;

    private View commentView;

    private View pageView;

    private View sendView;

    private View inputView;

    private View attentionView;

    private View faceIconView;

    /**
     * Must run on the UI thread, with source holding every id below. Because each lookup throws on
     * a missing or mistyped view, every field assigned here is non-null once construction
     * finishes.
     */
    @UiThread
    public PictureActivity_ViewBinding(final PictureActivity target, View source) {
        this.target = target;

        // Reused for each view that needs a listener, so it always holds the most recent such
        // lookup.
        View view;
        target.mIvPictureUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_picture_user_icon, "field 'mIvPictureUserIcon'", ImageView.class);
        target.mTvPictureUserName = Utils.findRequiredViewAsType(source, R.id.tv_picture_user_name, "field 'mTvPictureUserName'", TextView.class);
        target.mTvPictureUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_picture_user_label, "field 'mTvPictureUserLabel'", TextView.class);
        target.mRvPictureDetail = Utils.findRequiredViewAsType(source, R.id.rv_picture_detail, "field 'mRvPictureDetail'", RecyclerView.class);
        target.mTvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'mTvCurrentPage'", TextView.class);
        target.mTvPictureDetail = Utils.findRequiredViewAsType(source, R.id.tv_picture_detail, "field 'mTvPictureDetail'", TextView.class);
        target.mTvPictureTotal = Utils.findRequiredViewAsType(source, R.id.tv_picture_total, "field 'mTvPictureTotal'", TextView.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", LikeButton.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LikeButton.class);
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        // view_input is stored as a plain View because the activity field needs no cast. Its
        // clicks call clickInputView.
        view = Utils.findRequiredView(source, R.id.view_input, "field 'mViewInput' and method 'clickInputView'");
        target.mViewInput = view;
        inputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickInputView();
            }
        });
        target.mLlInputPlace = Utils.findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'clickAttention'");
        // findRequiredView followed by castView lets one lookup fill both the typed TextView field
        // and the untyped attentionView used later by unbind.
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAttention();
            }
        });
        target.mRlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'mRlControl'", RelativeLayout.class);
        target.mFaceViewStub = Utils.findRequiredViewAsType(source, R.id.face_view_stub, "field 'mFaceViewStub'", ViewStub.class);
        target.mFaceImageIv = Utils.findRequiredViewAsType(source, R.id.face_image_iv, "field 'mFaceImageIv'", ImageView.class);
        target.mFaceAtIv = Utils.findRequiredViewAsType(source, R.id.face_at_iv, "field 'mFaceAtIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.face_iv, "field 'mFaceIv' and method 'showFaceView'");
        target.mFaceIv = Utils.castView(view, R.id.face_iv, "field 'mFaceIv'", ImageView.class);
        faceIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showFaceView();
            }
        });
        target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.face_image_rv, "field 'mFaceImageRecyclerView'", RecyclerView.class);
        target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.edit_panel_reply_et, "field 'editPanelReplyEt'", EditText.class);
        target.mRlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'mRlInput'", ConstraintLayout.class);
        // viewPage gets a handler but no activity field, so pageView is the only reference unbind
        // can use to detach it.
        view = Utils.findRequiredView(source, R.id.viewPage, "method 'showInputView'");
        pageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInputView();
            }
        });
        // One tap on tv_comment runs showInputView first and then clickComment, always in that
        // order.
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'showInputView' and method 'clickComment'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInputView();
                target.clickComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickShare'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'clickSend'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSend();
            }
        });
    }

    /**
     * Nulls this.target before touching the fields, so a repeated call fails the check instead of
     * running twice. Afterwards every bound activity field is null, so later code in the activity
     * must not rely on them.
     */
    @Override
    @CallSuper
    public void unbind() {
        PictureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPictureUserIcon = null;
        target.mTvPictureUserName = null;
        target.mTvPictureUserLabel = null;
        target.mRvPictureDetail = null;
        target.mTvCurrentPage = null;
        target.mTvPictureDetail = null;
        target.mTvPictureTotal = null;
        target.mRlRoot = null;
        target.collect = null;
        target.like = null;
        target.mTvCollect = null;
        target.tvLikeCount = null;
        target.mViewInput = null;
        target.mLlInputPlace = null;
        target.tvMessage = null;
        target.tvAttention = null;
        target.mRlControl = null;
        target.mFaceViewStub = null;
        target.mFaceImageIv = null;
        target.mFaceAtIv = null;
        target.mFaceIv = null;
        target.mFaceImageRecyclerView = null;
        target.editPanelReplyEt = null;
        target.mRlInput = null;

        // Removing each listener drops the anonymous classes, which capture the final target
        // parameter, so these views stop referring to the activity.
        inputView.setOnClickListener(null);
        inputView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
        faceIconView.setOnClickListener(null);
        faceIconView = null;
        pageView.setOnClickListener(null);
        pageView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
