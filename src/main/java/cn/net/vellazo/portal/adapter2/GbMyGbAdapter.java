/*
 * Renders one G-coin log entry per row: summary, credit description, a signed and colored credit
 * amount, and the log time.
 */
package cn.net.vellazo.portal.adapter2;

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
    protected void convert(BaseViewHolder helper, GbMyGbBean bean) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_credit = helper.getView(R.id.tv_credit);
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_title.setText(bean.getSummary());
        tv_desc.setText(bean.getCredit_desc());
        // Type 0 is shown as a gain in red with a plus sign, and every other type as a deduction
        // in gray; for example credit 50 with type 0 gives "+ 50G币", and with type 1 gives "-
        // 50G币".
        if (bean.getType()==0){
            tv_credit.setText("+ "+bean.getCredit() + "G币");
            tv_credit.setTextColor(Color.RED);
        }else {
            tv_credit.setTextColor(Color.GRAY);
            tv_credit.setText("- "+bean.getCredit() + "G币");
        }
        tv_time.setText(bean.getLog_time());
    }
}
