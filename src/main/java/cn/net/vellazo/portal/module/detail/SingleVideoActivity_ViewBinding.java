/*
 * Assigns SingleVideoActivity's view fields from views found in source by id, using ButterKnife's
 * Utils, which throws when a required id is absent or has another type. Unlike the PictureActivity
 * binding, it attaches no listeners; the activity sets its own handlers in initViews. unbind
 * clears target first and then nulls every field, so a second call throws IllegalStateException.
 */
package cn.net.vellazo.portal.module.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.video.CustomVideoPlayer;

import com.like.LikeButton;

public class SingleVideoActivity_ViewBinding implements Unbinder {
    private SingleVideoActivity target;

    /**
     * Several field names differ from their ids: collectButton uses single_video_collect,
     * admireButton uses single_video_like and ivShare uses single_video_share. Renaming one of
     * these ids in the layout means editing it here too.
     */
    @UiThread
    public SingleVideoActivity_ViewBinding(SingleVideoActivity target, View source) {
        this.target = target;

        target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.collectButton = Utils.findRequiredViewAsType(source, R.id.single_video_collect, "field 'collectButton'", LikeButton.class);
        target.admireButton = Utils.findRequiredViewAsType(source, R.id.single_video_like, "field 'admireButton'", LikeButton.class);
        target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.single_video_share, "field 'ivShare'", ImageView.class);
        target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
        target.customVideoPlayer = Utils.findRequiredViewAsType(source, R.id.customVideoPlayer, "field 'customVideoPlayer'", CustomVideoPlayer.class);
        // rl_root is bound as a plain View with no cast. The activity passes it to initTopMenu.
        target.mRootView = Utils.findRequiredView(source, R.id.rl_root, "field 'mRootView'");
    }

    /**
     * After this call the activity's view fields are null, so any handler still running in the
     * activity must not read them.
     */
    @Override
    @CallSuper
    public void unbind() {
        SingleVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCircle = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.collectButton = null;
        target.admireButton = null;
        target.ivReply = null;
        target.ivShare = null;
        target.tvTopic = null;
        target.ivUser = null;
        target.customVideoPlayer = null;
        target.mRootView = null;
    }
}
