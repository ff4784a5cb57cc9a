/*
 * Binds views of an inflated layout into fields of the activity and wires clicks on seven views to
 * its handler methods. The constructor looks up each id in the source view, fails at once when a
 * required view is missing or of the wrong type, and keeps every clickable view in its own field.
 * unbind must follow the constructor and run only once: it clears the target's view fields and
 * removes the stored listeners, and a second call throws.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ALittleInfomationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private ALittleInfomationActivity target;

    /**
     * The seven clickable views are kept only so unbind can detach their listeners; tvSend, back,
     * share and toolbar_more get no target field of their own.
     */
    private View ascView;
    private View descView;
    private View threadDetailView;
    private View sendView;
    private View backView;
    private View shareView;
    private View moreView;

    @UiThread
    public ALittleInfomationActivity_ViewBinding(final ALittleInfomationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted text names the field in that error message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.flWebView = Utils.findRequiredViewAsType(source, R.id.fl_web_view, "field 'flWebView'", FrameLayout.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.llReply, "field 'llReply'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.editPanelReplyET, "field 'editPanelReplyEt'", EditText.class);
        target.mRvRelated = Utils.findRequiredViewAsType(source, R.id.rvRelatedPost, "field 'mRvRelated'", RecyclerView.class);
        target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
        // collect and like are bound from different ids but checked against the same LikeButton
        // class.
        target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", LikeButton.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LikeButton.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
        // One lookup serves both the field and the listener: findRequiredView gets the view,
        // castView checks its type, and the same view is saved for unbind.
        view = Utils.findRequiredView(source, R.id.tvAsc, "field 'tvAsc' and method 'clickAsc'");
        target.tvAsc = Utils.castView(view, R.id.tvAsc, "field 'tvAsc'", TextView.class);
        ascView = view;
        // The listener is debounced, so a quick second tap is dropped rather than calling clickAsc
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAsc();
            }
        });
        // The tvDesc id fills the field named tvDest and routes to clickDesc.
        view = Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDest' and method 'clickDesc'");
        target.tvDest = Utils.castView(view, R.id.tvDesc, "field 'tvDest'", TextView.class);
        descView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDesc();
            }
        });
        target.llEmptyReply = Utils.findRequiredViewAsType(source, R.id.ll_empty_reply, "field 'llEmptyReply'", LinearLayout.class);
        target.llRelated = Utils.findRequiredViewAsType(source, R.id.ll_related, "field 'llRelated'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // The thread detail view is both stored in tvThreadDetail and wired to clickCircle.
        view = Utils.findRequiredView(source, R.id.tv_thread_detail, "field 'tvThreadDetail' and method 'clickCircle'");
        target.tvThreadDetail = Utils.castView(view, R.id.tv_thread_detail, "field 'tvThreadDetail'", TextView.class);
        threadDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCircle();
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.mRlCommentTop = Utils.findRequiredViewAsType(source, R.id.rlCommentTop, "field 'mRlCommentTop'", RelativeLayout.class);
        target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.circleName, "field 'tvCircleName'", TextView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'tvRecommend'", TextView.class);
        target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
        target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tvTopicName, "field 'tvTopicName'", TextView.class);
        target.gotoSee = Utils.findRequiredViewAsType(source, R.id.gotoSee, "field 'gotoSee'", Button.class);
        target.mRlAdContainer = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'mRlAdContainer'", RelativeLayout.class);
        target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.replyTv, "field 'mReplyTv'", TextView.class);
        // From here on the views are only wired to handlers, and no activity field receives them.
        view = Utils.findRequiredView(source, R.id.tvSend, "method 'clickSend'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSend();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'clickShare'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare();
            }
        });
        // toolbar_more and share both call clickShare, so either view triggers the same action.
        view = Utils.findRequiredView(source, R.id.toolbar_more, "method 'clickShare'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so the field can be cleared before the target's
        // views are released.
        ALittleInfomationActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the activity stop holding the layout's views after
        // unbinding.
        target.smartRefreshLayout = null;
        target.flWebView = null;
        target.llReply = null;
        target.recyclerView = null;
        target.ivIcon = null;
        target.editPanelReplyEt = null;
        target.mRvRelated = null;
        target.ivReply = null;
        target.collect = null;
        target.like = null;
        target.tvMessage = null;
        target.tvLikeCount = null;
        target.tvReplyCount = null;
        target.tvAsc = null;
        target.tvDest = null;
        target.llEmptyReply = null;
        target.llRelated = null;
        target.appBarLayout = null;
        target.tvThreadDetail = null;
        target.mProgressBar = null;
        target.mRlCommentTop = null;
        target.tvCircleName = null;
        target.tvRecommend = null;
        target.rlTopic = null;
        target.tvTopicName = null;
        target.gotoSee = null;
        target.mRlAdContainer = null;
        target.mReplyTv = null;

        // Listeners are removed because each anonymous listener holds the target, and the views
        // are then dropped from this binding too; this relies on the constructor having set all
        // seven fields.
        ascView.setOnClickListener(null);
        ascView = null;
        descView.setOnClickListener(null);
        descView = null;
        threadDetailView.setOnClickListener(null);
        threadDetailView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
