/*
 * Binds each prize log entry into a row with cover image, description and time, and shows either a
 * claim label or a claimed icon depending on click_status.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GbMyPrizeBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GbMyPrizeBeanAdapter extends BaseQuickAdapter<GbMyPrizeBean, BaseViewHolder> {

    public GbMyPrizeBeanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GbMyPrizeBean item) {
        ImageView img = helper.getView(R.id.gb_my_prize_iv_img);
        TextView title = helper.getView(R.id.gb_my_prize_tv_title);
        TextView getPrize = helper.getView(R.id.gb_my_prize_tv_get);
        TextView time = helper.getView(R.id.gb_my_prize_tv_time);
        ImageView getImg = helper.getView(R.id.gb_my_prize_iv_true_get);
        GlideUtils.loadImage(mContext, item.getCover(), img);
        title.setText(item.getLog_desc());
        time.setText(item.getLog_time());
        // Status 0 shows the claim label and hides the icon, and any other value does the
        // opposite. Both views are set in each branch because recycled rows keep their earlier
        // visibility.
        if (item.getClick_status() == 0) {
            getPrize.setVisibility(View.VISIBLE);
            getImg.setVisibility(View.GONE);
        } else {
            getPrize.setVisibility(View.GONE);
            getImg.setVisibility(View.VISIBLE);
        }
    }

}
