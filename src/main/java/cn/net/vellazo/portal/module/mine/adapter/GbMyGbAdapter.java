/*
 * Binds each G币 credit log entry into a row showing its summary, credit description, signed amount
 * and log time.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GbMyGbBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GbMyGbAdapter extends BaseQuickAdapter<GbMyGbBean, BaseViewHolder> {

    public GbMyGbAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GbMyGbBean item) {
        TextView title = helper.getView(R.id.my_gb_item_tv_title);
        TextView mc = helper.getView(R.id.my_gb_item_tv_mc);
        TextView gbNum = helper.getView(R.id.my_gb_item_tv_gb_num);
        TextView gbTime = helper.getView(R.id.my_gb_item_tv_gb_time);
        title.setText(item.getSummary());
        mc.setText(item.getCredit_desc());
        // Type 0 is shown as a red gain and any other type as a gray spend: credit 5 with type 0
        // reads "+ 5G币", with type 1 "- 5G币". The colour is set in both branches so a recycled row
        // never keeps the other one.
        if (item.getType() == 0) {
            gbNum.setText("+ " + item.getCredit() + "G币");
            gbNum.setTextColor(Color.RED);
        } else {
            gbNum.setTextColor(Color.GRAY);
            gbNum.setText("- " + item.getCredit() + "G币");
        }
        gbTime.setText(item.getLog_time());
    }

}
