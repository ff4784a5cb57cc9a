/*
 * Binds each exchange record into a row: the cover loaded through Glide, the title, and the
 * exchange time and amount, both taken as ready-made strings from the bean with no formatting
 * here.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GbMyRecordBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GbMyRecordAdapter extends BaseQuickAdapter<GbMyRecordBean, BaseViewHolder> {

    public GbMyRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GbMyRecordBean item) {
        ImageView img = helper.getView(R.id.gb_my_record_iv_img);
        TextView title = helper.getView(R.id.gb_my_record_tv_title);
        TextView time = helper.getView(R.id.gb_my_record_tv_time);
        TextView gb = helper.getView(R.id.gb_my_record_tv_gb);
        GlideUtils.loadImage(mContext, item.getCover(), img);
        title.setText(item.getTitle());
        time.setText(item.getExchange_time_str());
        gb.setText(item.getExchange_money_str());
    }

}
