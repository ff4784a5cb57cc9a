/*
 * Binds one media entry per row: time, title, source text and an icon loaded through GlideUtils. A
 * tap opens the entry's URL in a web view titled "详情", or shows a toast when the URL is empty. The
 * views view_media_4 and view_media_2 are hidden on the first and last row respectively.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicMediaBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopicMainMediaAdapter extends BaseQuickAdapter<TopicMediaBean,BaseViewHolder> {
    public TopicMainMediaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicMediaBean item) {
        TextView tvTime = helper.getView(R.id.item_topic_item_media_tv_time);
        TextView tvDesc = helper.getView(R.id.item_topic_item_media_tv_desc);
        ImageView ivIcon = helper.getView(R.id.item_topic_item_media_iv_icon);
        TextView tvSrc = helper.getView(R.id.item_topic_item_media_tv_name);
        tvTime.setText(item.getTime());
        tvDesc.setText(item.getTitle());
        GlideUtils.loadImage(mContext,item.getIcon(),ivIcon);
        tvSrc.setText(item.getSource());
        View mView4 = helper.getView(R.id.view_media_4);
        View mView2 = helper.getView(R.id.view_media_2);
        // The position is read from the holder at bind time. With a single item the row is both
        // first and last, so both views are hidden.
        int position = helper.getAdapterPosition();
        if (position==0){
            mView4.setVisibility(View.GONE);
        }else {
            mView4.setVisibility(View.VISIBLE);
        }
        if (position==getItemCount()-1){
            mView2.setVisibility(View.GONE);
        }else {
            mView2.setVisibility(View.VISIBLE);
        }
        // With no URL a tap shows a toast instead of opening a page.
        if (!TextUtils.isEmpty(item.getUrl())) {
            // A listener is set in both branches, so a recycled row never keeps the tap action of
            // the entry it showed before.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, TopicMainMediaAdapter.class);
                    RouterUtils.getInstance().launchWebView("详情", item.getUrl());
                }
            });
        }else {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToast(mContext,"链接是空的~");
                }
            });
        }
    }
}
