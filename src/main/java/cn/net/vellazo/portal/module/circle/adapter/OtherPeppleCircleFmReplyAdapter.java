/*
 * Binds reply entries in a BaseQuickAdapter list, filling text views from the bean and showing a
 * circle-name tag only when the entry has a circle name.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.portal.utils.Strings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OtherPeppleCircleFmReplyAdapter extends BaseQuickAdapter<CircleOtherPeppleFmReplyBean,BaseViewHolder> {
    public OtherPeppleCircleFmReplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleOtherPeppleFmReplyBean item) {
        TextView replyTitle = helper.getView(R.id.reply_title);
        TextView replyTag = helper.getView(R.id.reply_tag);
        ImageView viewii = helper.getView(R.id.view_ii);
        TextView replyContent = helper.getView(R.id.reply_context);
        TextView replyTime = helper.getView(R.id.reply_time);
        // The reply_title view takes the reply content, and the reply_context view takes the
        // item's title.
        replyTitle.setText(item.getReplay_content());
        String circle_name = item.getCircle_name();
        // A blank circle name hides both the tag and viewii. Otherwise both are made visible
        // again, which matters when a recycled row had them hidden.
        if (Strings.isBlank(circle_name)){
            viewii.setVisibility(View.GONE);
            replyTag.setVisibility(View.GONE);
        }else{
            viewii.setVisibility(View.VISIBLE);
            replyTag.setVisibility(View.VISIBLE);
            replyTag.setText(circle_name);
        }
        replyContent.setText(item.getTitle());
        replyTime.setText(item.getPub_time());
    }
}
