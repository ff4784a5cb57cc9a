/*
 * Binds GbMyPrizeBean records to rows with a cover image, description, time and one of two status
 * markers.
 */
package cn.net.vellazo.portal.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GbMyPrizeBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 他的奖励/兑换纪录
 */
public class GbMyPrizeAdapter extends BaseQuickAdapter<GbMyPrizeBean,BaseViewHolder> {
    /**
     * layoutResId is the row layout given to BaseQuickAdapter.
     */
    public GbMyPrizeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GbMyPrizeBean bean) {
        ImageView cover = helper.getView(R.id.iv_prize_pic);
        TextView log_desc = helper.getView(R.id.tv_prize_desc);
        TextView status_0 = helper.getView(R.id.tv_status_0);
        TextView log_time = helper.getView(R.id.tv_prize_time);
        ImageView status_1 = helper.getView(R.id.iv_status_1);
        GlideImageLoader2.loadRoundedImageDefault(mContext,cover,bean.getCover(),2);
        log_desc.setText(bean.getLog_desc());
        log_time.setText(bean.getLog_time());
        // click_status 0 shows the text marker tv_status_0; any other value, such as 1, shows the
        // image marker instead, so exactly one of the two is visible.
        if(bean.getClick_status() == 0){
            status_0.setVisibility(View.VISIBLE);
            status_1.setVisibility(View.GONE);
        }else {
            status_0.setVisibility(View.GONE);
            status_1.setVisibility(View.VISIBLE);
        }
    }
}
