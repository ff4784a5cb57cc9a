/*
 * Binds one income or spending entry per row. Type 1 is shown in green with a "+" prefix; every
 * other type uses the title-bar color with "-". For example, rewards of 50 show as "+50" or "-50".
 * Summary and time come preformatted from the bean, and the icon is always the same local
 * drawable.
 */
package cn.net.vellazo.portal.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.IncomeDetailBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IncomeDetailAdapter extends BaseQuickAdapter<IncomeDetailBean, BaseViewHolder> {
    public IncomeDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailBean item) {
        TextView goldValueView = helper.getView(R.id.gold_value_tv);
        // Both branches set the color as well as the text, so a recycled row never keeps the other
        // sign's color.
        if (item.getType() == 1) {
            goldValueView.setTextColor(mContext.getResources().getColor(R.color.color_first_31CC15));
            goldValueView.setText("+" + item.getRewards());
        } else {
            goldValueView.setTextColor(mContext.getResources().getColor(R.color.color_titleBarBgColor));
            goldValueView.setText("-" + item.getRewards());
        }
        helper.setText(R.id.income_summary_tv, item.getSummary());
        helper.setText(R.id.income_time_tv, item.getCreateTimeString());
        ImageView iconView = helper.getView(R.id.gold_icon_iv);
        GlideImageLoader2.loadResourceImageSimple(mContext, iconView, R.drawable.ic_gold_title);
    }
}
