/*
 * Binds a RichTextDetailActivity to its layout: the constructor finds each required view under
 * source, casts it to the declared widget type and stores it in the activity. It also attaches
 * debounced click listeners that forward to the activity's handler methods. Some views are both a
 * field and a click target, while tv_input, send_tv, iv_back, iv_share and tv_finish only get a
 * listener and are held solely by this class. unbind reverses all of this: it clears each view
 * field on the activity, removes each listener and forgets the activity, and it may run only once.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RichTextDetailActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; null after unbind, which doubles as the already-unbound check.
     */
    private RichTextDetailActivity target;

    /**
     * Views carrying a listener. The first eight are also stored on the activity, while
     * showInputClickView through finishClickView exist only here, so these fields are unbind's
     * only handle for detaching them.
     */
    private View tvAscClickView;
    private View tvDescClickView;
    private View contentDeleteClickView;
    private View shareTopClickView;
    private View postReplyClickView;
    private View inputBarClickView;
    private View inputViewClickView;
    private View faceClickView;
    private View showInputClickView;
    private View sendClickView;
    private View backClickView;
    private View shareClickView;
    private View finishClickView;

    /**
     * Must run on the main thread after the layout is inflated. A missing id or a view of the
     * wrong class makes the lookup throw with the quoted description, so a layout change that
     * drops or retypes any of these ids fails here rather than later.
     */
    @UiThread
    public RichTextDetailActivity_ViewBinding(RichTextDetailActivity target, View source) {
        this.target = target;

        // Views with no listener are fetched and cast in one call.
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.push_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.edit_panel_reply_et, "field 'editPanelReplyEt'", EditText.class);
        target.mRvRelated = Utils.findRequiredViewAsType(source, R.id.rv_related, "field 'mRvRelated'", RecyclerView.class);
        target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
        // collect and like are LikeButton widgets from the com.like library rather than platform
        // views, so the layout must declare that class for these ids or the cast fails.
        target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", LikeButton.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LikeButton.class);
        target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
        target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
        // A view that is both a field and a click target is found once untyped, cast for the
        // field, given the listener and kept for unbind; all four steps use the same instance.
        View tvAscView = Utils.findRequiredView(source, R.id.tv_asc, "field 'tvAsc' and method 'clickAsc'");
        target.tvAsc = Utils.castView(tvAscView, R.id.tv_asc, "field 'tvAsc'", TextView.class);
        tvAscClickView = tvAscView;
        // The debouncing listener ignores a further click that arrives before it re-enables itself
        // on the main thread, so one tap cannot run clickAsc twice.
        tvAscView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickAsc();
            }
        });


        // The layout id and activity field are tv_dest and tvDest while the handler is clickDesc;
        // the id must match the layout and both names must exist on the activity.
        View tvDescView = Utils.findRequiredView(source, R.id.tv_dest, "field 'tvDest' and method 'clickDesc'");
        target.tvDest = Utils.castView(tvDescView, R.id.tv_dest, "field 'tvDest'", TextView.class);
        tvDescClickView = tvDescView;
        tvDescView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickDesc();
            }
        });


        target.llEmptyReply = Utils.findRequiredViewAsType(source, R.id.ll_empty_reply, "field 'llEmptyReply'", LinearLayout.class);
        target.llRelated = Utils.findRequiredViewAsType(source, R.id.ll_related, "field 'llRelated'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBarLayout'", AppBarLayout.class);
        target.mRlCommentTop = Utils.findRequiredViewAsType(source, R.id.rl_comment_top, "field 'mRlCommentTop'", RelativeLayout.class);
        target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
        target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
        target.gotoSee = Utils.findRequiredViewAsType(source, R.id.goto_see, "field 'gotoSee'", Button.class);
        // rl_content_delete is both stored and clickable, and its taps go to clickIntercept.
        View contentDeleteView = Utils.findRequiredView(source, R.id.rl_content_delete, "field 'mRlContentDelete' and method 'clickIntercept'");
        target.mRlContentDelete = Utils.castView(contentDeleteView, R.id.rl_content_delete, "field 'mRlContentDelete'", RelativeLayout.class);
        contentDeleteClickView = contentDeleteView;
        contentDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickIntercept();
            }
        });


        target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'mReplyTv'", TextView.class);
        target.mRlAdContainer = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'mRlAdContainer'", RelativeLayout.class);
        target.mIvTopLogo = Utils.findRequiredViewAsType(source, R.id.iv_top_logo, "field 'mIvTopLogo'", ImageView.class);
        target.mRlTopInfo = Utils.findRequiredViewAsType(source, R.id.rl_top_info, "field 'mRlTopInfo'", RelativeLayout.class);
        target.mIvTopUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_user_icon, "field 'mIvTopUserIcon'", ImageView.class);
        target.mTvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'mTvTopName'", TextView.class);
        // iv_top_share calls clickShareTop, which is separate from iv_share further down, which
        // calls clickShare.
        View shareTopView = Utils.findRequiredView(source, R.id.iv_top_share, "field 'mIvTopShare' and method 'clickShareTop'");
        target.mIvTopShare = Utils.castView(shareTopView, R.id.iv_top_share, "field 'mIvTopShare'", ImageView.class);
        shareTopClickView = shareTopView;
        shareTopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickShareTop();
            }
        });


        target.mTvTopAttention = Utils.findRequiredViewAsType(source, R.id.tv_top_attention, "field 'mTvTopAttention'", TextView.class);
        target.mRichTextRecyclerView = Utils.findRequiredViewAsType(source, R.id.rich_text_recycler_view, "field 'mRichTextRecyclerView'", RecyclerView.class);
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        // ll_post_reply and tv_input below both call showInputView, so a tap on either one takes
        // the same path in the activity.
        View postReplyView = Utils.findRequiredView(source, R.id.ll_post_reply, "field 'llPostReply' and method 'showInputView'");
        target.llPostReply = Utils.castView(postReplyView, R.id.ll_post_reply, "field 'llPostReply'", RelativeLayout.class);
        postReplyClickView = postReplyView;
        postReplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showInputView();
            }
        });


        target.mLlInputPlace = Utils.findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
        // Taps on rl_input go to the activity's empty method; this listener is detached in unbind
        // like the others, so removing the binding here means removing those lines too.
        View inputBarView = Utils.findRequiredView(source, R.id.rl_input, "field 'mRlInput' and method 'empty'");
        target.mRlInput = Utils.castView(inputBarView, R.id.rl_input, "field 'mRlInput'", ConstraintLayout.class);
        inputBarClickView = inputBarView;
        inputBarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.empty();
            }
        });


        // view_input is stored as a plain View, so there is no cast and any widget type in the
        // layout is accepted.
        View inputView = Utils.findRequiredView(source, R.id.view_input, "field 'mViewInput' and method 'clickInputView'");
        target.mViewInput = inputView;
        inputViewClickView = inputView;
        inputView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickInputView();
            }
        });


        // Only the stub object is bound here; nothing is inflated.
        target.mFaceViewStub = Utils.findRequiredViewAsType(source, R.id.face_viewStub, "field 'mFaceViewStub'", ViewStub.class);
        View faceView = Utils.findRequiredView(source, R.id.face_iv, "field 'mFaceIv' and method 'showFaceView'");
        target.mFaceIv = Utils.castView(faceView, R.id.face_iv, "field 'mFaceIv'", ImageView.class);
        faceClickView = faceView;
        faceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showFaceView();
            }
        });


        // rootView is likewise kept as an untyped View.
        target.rootView = Utils.findRequiredView(source, R.id.rl_root, "field 'rootView'");
        target.mFaceImageIv = Utils.findRequiredViewAsType(source, R.id.face_image_iv, "field 'mFaceImageIv'", ImageView.class);
        target.mFaceAtIv = Utils.findRequiredViewAsType(source, R.id.face_at_iv, "field 'mFaceAtIv'", ImageView.class);
        target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.face_image_recyclerView, "field 'mFaceImageRecyclerView'", RecyclerView.class);
        // The remaining five views only get a listener and have no field on the activity, yet the
        // lookup still throws if the id is missing.
        showInputClickView = Utils.findRequiredView(source, R.id.tv_input, "method 'showInputView'");
        showInputClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showInputView();
            }
        });
        sendClickView = Utils.findRequiredView(source, R.id.send_tv, "method 'clickSend'");
        sendClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickSend();
            }
        });
        backClickView = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBack();
            }
        });
        shareClickView = Utils.findRequiredView(source, R.id.iv_share, "method 'clickShare'");
        shareClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickShare();
            }
        });
        // tv_finish is the last binding; any binding added after it needs matching clean-up lines
        // in unbind.
        finishClickView = Utils.findRequiredView(source, R.id.tv_finish, "method 'clickFinish'");
        finishClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickFinish();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation; a second call throws
     * IllegalStateException because target is already null.
     */
    @CallSuper
    @Override
    public void unbind() {
        RichTextDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the view work marks the binding as spent, so any later call is
        // rejected.
        this.target = null;

        // Each view field set in the constructor is nulled, so the activity no longer holds views
        // from the old hierarchy.
        target.tvNameTitle = null;
        target.tvAttention = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.tvUserTitle = null;
        target.smartRefreshLayout = null;
        target.llReply = null;
        target.recyclerView = null;
        target.editPanelReplyEt = null;
        target.mRvRelated = null;
        target.ivReply = null;
        target.collect = null;
        target.like = null;
        target.tvPublishTime = null;
        target.tvUserLabel = null;
        target.tvMessage = null;
        target.tvLikeCount = null;
        target.tvReplyCount = null;
        target.tvAsc = null;
        target.tvDest = null;
        target.llEmptyReply = null;
        target.llRelated = null;
        target.appBarLayout = null;
        target.mRlCommentTop = null;
        target.tvCircleName = null;
        target.tvRecommend = null;
        target.rlTopic = null;
        target.tvTopicName = null;
        target.gotoSee = null;
        target.mRlContentDelete = null;
        target.mReplyTv = null;
        target.mRlAdContainer = null;
        target.mIvTopLogo = null;
        target.mRlTopInfo = null;
        target.mIvTopUserIcon = null;
        target.mTvTopName = null;
        target.mIvTopShare = null;
        target.mTvTopAttention = null;
        target.mRichTextRecyclerView = null;
        target.mTvCollect = null;
        target.llPostReply = null;
        target.mLlInputPlace = null;
        target.mRlInput = null;
        target.mViewInput = null;
        target.mFaceViewStub = null;
        target.mFaceIv = null;
        target.rootView = null;
        target.mFaceImageIv = null;
        target.mFaceAtIv = null;
        target.mFaceImageRecyclerView = null;

        // The listeners captured the activity when they were created, so detaching them is what
        // stops these views from keeping it alive; the held views are then forgotten.
        tvAscClickView.setOnClickListener(null);
        tvAscClickView = null;
        tvDescClickView.setOnClickListener(null);
        tvDescClickView = null;
        contentDeleteClickView.setOnClickListener(null);
        contentDeleteClickView = null;
        shareTopClickView.setOnClickListener(null);
        shareTopClickView = null;
        postReplyClickView.setOnClickListener(null);
        postReplyClickView = null;
        inputBarClickView.setOnClickListener(null);
        inputBarClickView = null;
        inputViewClickView.setOnClickListener(null);
        inputViewClickView = null;
        faceClickView.setOnClickListener(null);
        faceClickView = null;
        showInputClickView.setOnClickListener(null);
        showInputClickView = null;
        sendClickView.setOnClickListener(null);
        sendClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        finishClickView.setOnClickListener(null);
        finishClickView = null;
    }

}
