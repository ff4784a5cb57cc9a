/*
 * Binds media rows: each row shows the item's time, title and source, plus its icon loaded as a
 * rounded image through GlideImageLoader2. A tap on the row opens the item's url in a web view
 * through RouterUtils, or shows a toast when there is no url. The views with ids fst and fsb are
 * hidden on the first and last rows respectively, so their visibility depends on the row's
 * position as well as the item.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicMediaBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

public class TopicMediaAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<TopicMediaBean, com.chad.library.adapter.base.BaseViewHolder> {


    public TopicMediaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, TopicMediaBean item) {

        TextView timeTxt = helper.getView(R.id.tv_time);
        TextView titleTxt = helper.getView(R.id.title_txt);
        final ImageView imgIcon = helper.getView(R.id.iv_icon);
        TextView fromTxt = helper.getView(R.id.tv_from);

        timeTxt.setText(item.getTime());
        titleTxt.setText(item.getTitle());

        GlideImageLoader2.loadRoundedImageDefault(mContext,imgIcon,item.getIcon(),2);
        fromTxt.setText(item.getSource());


        final View fst = helper.getView(R.id.fst);
        final View fsb = helper.getView(R.id.fsb);

        // The position is read at bind time and compared with the current item count. For example,
        // with three items, row 0 hides fst, row 2 hides fsb, and row 1 shows both.
        final int adapterPosition = helper.getAdapterPosition();

        Log.i("lscxd", "getLayoutPosition====" + adapterPosition);
        if (adapterPosition == 0) {
            fst.setVisibility(View.INVISIBLE);
        } else {
            fst.setVisibility(View.VISIBLE);
        }

        if (adapterPosition == getItemCount() - 1) {
            fsb.setVisibility(View.INVISIBLE);
        } else {
            fsb.setVisibility(View.VISIBLE);
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both a null and an empty url, so either case shows
                // the toast instead of opening a page.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    RouterUtils.getInstance().launchWebView("详情", item.getUrl());
                } else {
                    ToastUtil.showToast(mContext, "链接是空的~");
                }
            }
        });

    }
}
