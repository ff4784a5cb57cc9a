/*
 * Binds one exchange record per row. The cover image goes through
 * GlideImageLoader2.loadRoundedImageDefault with 1 as its last argument. The title, exchange time
 * and amount are shown exactly as the bean's getters return them, with no parsing or number
 * formatting here. Every bind sets all four views, so a recycled row shows only the current
 * record.
 */
package cn.net.vellazo.portal.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GbMyRecordBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExchangeRecordAdapter extends BaseQuickAdapter<GbMyRecordBean, BaseViewHolder> {
    public ExchangeRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GbMyRecordBean item) {
        ImageView iconView = helper.getView(R.id.exc_goods_icon);
        TextView nameView = helper.getView(R.id.exc_goods_name);
        TextView dateView = helper.getView(R.id.exc_goods_date);
        TextView amountView = helper.getView(R.id.exc_goods_amount);

        GlideImageLoader2.loadRoundedImageDefault(mContext, iconView, item.getCover(), 1);

        nameView.setText(item.getTitle());
        dateView.setText(item.getExchange_time_str());
        amountView.setText(item.getExchange_money_str());
    }
}
