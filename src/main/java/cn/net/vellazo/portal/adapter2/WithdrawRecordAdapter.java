/*
 * Binds one withdrawal record: the fixed gold icon, the description, the time, the rewards spent
 * with a "-" prefix and the money with "元" appended. For example, rewards of 100 and money "1.00"
 * show as "-100" and "1.00元". Nothing branches on the record, so every row is filled the same way.
 */
package cn.net.vellazo.portal.adapter2;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.WithdrawRecordBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordBean, BaseViewHolder> {
    public WithdrawRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordBean item) {
        ImageView iconView = helper.getView(R.id.gold_icon_iv);
        GlideImageLoader2.loadResourceImageSimple(mContext, iconView, R.drawable.ic_gold_title);
        helper.setText(R.id.inview_select_tv, item.getDesp());
        helper.setText(R.id.time_tv, item.getCreateTimeString());
        helper.setText(R.id.gold_result_tv, "-" + item.getRewards());
        helper.setText(R.id.money_tv, item.getMoneyString() + "元");
    }
}
