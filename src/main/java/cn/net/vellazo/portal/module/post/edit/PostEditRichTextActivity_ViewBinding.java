package cn.net.vellazo.portal.module.post.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.emoji.PostEmoticonsKeyBoard;

/**
 * Binds the views of PostEditRichTextActivity's layout (post_note_edit) to its fields and sends
 * the tool bar's taps to onViewClicked, which tells them apart by view id.
 */
public class PostEditRichTextActivity_ViewBinding implements Unbinder {
    private PostEditRichTextActivity target;

    /** Every view whose tap goes to onViewClicked, kept so unbind() can detach the listeners. */
    private View[] clickViews;

    @UiThread
    public PostEditRichTextActivity_ViewBinding(final PostEditRichTextActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rich_edit_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRichFileLL = Utils.findRequiredViewAsType(source, R.id.rich_file_ll, "field 'mRichFileLL' and method 'onViewClicked'", LinearLayout.class);
        target.mRichTextLargeTV = Utils.findRequiredViewAsType(source, R.id.rich_text_large_tv, "field 'mRichTextLargeTV'", CheckBox.class);
        target.mRichTextSmallTV = Utils.findRequiredViewAsType(source, R.id.rich_text_small_tv, "field 'mRichTextSmallTV'", CheckBox.class);
        target.mRichTextCenterTV = Utils.findRequiredViewAsType(source, R.id.rich_text_center_tv, "field 'mRichTextCenterTV'", CheckBox.class);
        target.mRichTextBoldTV = Utils.findRequiredViewAsType(source, R.id.rich_text_bold_tv, "field 'mRichTextBoldTV'", CheckBox.class);
        target.mRichTextCiteTV = Utils.findRequiredViewAsType(source, R.id.rich_text_cite_tv, "field 'mRichTextCiteTV'", CheckBox.class);
        target.mRichTextListTV = Utils.findRequiredViewAsType(source, R.id.rich_text_list_tv, "field 'mRichTextListTV'", CheckBox.class);
        target.mRichTextLL = Utils.findRequiredViewAsType(source, R.id.rich_text_format_ll, "field 'mRichTextLL'", LinearLayout.class);
        target.mRichTextFormatTV = Utils.findRequiredViewAsType(source, R.id.rich_text_format_tv, "field 'mRichTextFormatTV' and method 'onViewClicked'", TextView.class);
        target.mRichTextFormatCloseTV = Utils.findRequiredViewAsType(source, R.id.rich_text_format_close_iv, "field 'mRichTextFormatCloseTV' and method 'onViewClicked'", ImageView.class);
        target.topicTextTV = Utils.findRequiredViewAsType(source, R.id.topic_text_tv, "field 'topicTextTV' and method 'onViewClicked'", TextView.class);
        target.postEmoticonsKeyBoard = Utils.findRequiredViewAsType(source, R.id.post_emoticons_keyboard, "field 'postEmoticonsKeyBoard'", PostEmoticonsKeyBoard.class);

        // @, topic, link, clear topic, about, close and open the format bar, file, video, image, emoji.
        int[] ids = {R.id.rich_at_tv, R.id.rich_topic_tv, R.id.rich_link_tv, R.id.topic_text_tv, R.id.rich_about_tv, R.id.rich_text_format_close_iv,
                R.id.rich_text_format_tv, R.id.rich_file_ll, R.id.rich_video_tv, R.id.rich_image_tv, R.id.rich_emoji_tv};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            clickViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        PostEditRichTextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRichFileLL = null;
        target.mRichTextLargeTV = null;
        target.mRichTextSmallTV = null;
        target.mRichTextCenterTV = null;
        target.mRichTextBoldTV = null;
        target.mRichTextCiteTV = null;
        target.mRichTextListTV = null;
        target.mRichTextLL = null;
        target.mRichTextFormatTV = null;
        target.mRichTextFormatCloseTV = null;
        target.topicTextTV = null;
        target.postEmoticonsKeyBoard = null;

        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
