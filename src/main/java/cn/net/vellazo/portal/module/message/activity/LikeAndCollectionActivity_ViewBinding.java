/*
 * Connects LikeAndCollectionActivity to its layout. Each bound field is looked up by id and cast
 * to its type, and the send and face buttons get debounced click listeners that call clickSend and
 * seitchFace. The base binding runs first for the inherited views. unbind undoes everything in one
 * pass, clearing the fields and listeners, and throws IllegalStateException if called a second
 * time.
 */
package cn.net.vellazo.portal.module.message.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;
import cn.net.vellazo.portal.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.portal.widget.emoji.PostEmoticonsReplyBoard;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeAndCollectionActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {

    /**
     * Held until unbind; null afterwards marks the binding as already cleared.
     */
    private LikeAndCollectionActivity target;
    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View clickSendView;
    private View switchFaceView;

    @UiThread
    public LikeAndCollectionActivity_ViewBinding(LikeAndCollectionActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.postEmoticonsReplyBoard = Utils.findRequiredViewAsType(source, R.id.postEmoticonsReplyBoard, "field 'postEmoticonsReplyBoard'", PostEmoticonsReplyBoard.class);
        target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.edit_panel_reply_et, "field 'editPanelReplyEt'", PostEditText.class);
        target.rlInput = Utils.findRequiredViewAsType(source, R.id.rlInput, "field 'rlInput'", RelativeLayout.class);
        target.editLinkIv = Utils.findRequiredViewAsType(source, R.id.edit_link_iv, "field 'editLinkIv'", ImageView.class);
        target.editAboutIv = Utils.findRequiredViewAsType(source, R.id.edit_about_iv, "field 'editAboutIv'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.clickSend, "method 'clickSend'");
        clickSendView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap reaches clickSend once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSend();
            }
        });
        view = Utils.findRequiredView(source, R.id.switchFace, "method 'seitchFace'");
        switchFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seitchFace();
            }
        });
    }

    @Override
    public void unbind() {
        LikeAndCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.postEmoticonsReplyBoard = null;
        target.editPanelReplyEt = null;
        target.rlInput = null;
        target.editLinkIv = null;
        target.editAboutIv = null;
        target.refreshLayout = null;
        clickSendView.setOnClickListener(null);
        clickSendView = null;
        switchFaceView.setOnClickListener(null);
        switchFaceView = null;
        // The parent binding's views are released after this class's own.
        super.unbind();
    }

}
