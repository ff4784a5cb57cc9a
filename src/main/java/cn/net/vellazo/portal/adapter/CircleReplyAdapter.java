/*
 * Binds a user's reply into a row showing the reply text, the thread title, the publish time and,
 * when there is one, the circle it was posted in.
 */
package cn.net.vellazo.portal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmReplyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CircleReplyAdapter extends BaseQuickAdapter<CircleOtherPeppleFmReplyBean, BaseViewHolder> {
    public CircleReplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleOtherPeppleFmReplyBean item) {
        TextView replyContent = (TextView) helper.getView(R.id.tv_reply_content);
        TextView tvCircleName = (TextView) helper.getView(R.id.tv_reply_circle_name);
        ImageView ivcircle = (ImageView) helper.getView(R.id.iv_circle);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        String circleName = item.getCircle_name();
        replyContent.setText(item.getReplay_content());

        // A blank circle name hides both the circle icon and the name. Both branches set
        // visibility explicitly because a recycled row may still carry the other state.
        if(StringUtils.isBlank(circleName)) {
            ivcircle.setVisibility(View.GONE);
            tvCircleName.setVisibility(View.GONE);
        }else{
            ivcircle.setVisibility(View.VISIBLE);
            tvCircleName.setVisibility(View.VISIBLE);
            tvCircleName.setText(circleName);
        }
        tvTitle.setText(item.getTitle());
        tvTime.setText(item.getPub_time());
    }
}
