/*
 * Binds normal withdrawal options into list rows. It follows the same pattern as the activity
 * variant: jewel amount, cash text, an optional label badge, and a checked-driven background. Taps
 * are forwarded by current layout position to a listener that may be null, and the caller owns the
 * selection state.
 */
package cn.net.vellazo.portal.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ExtractDataBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NormalWithdrawalAdapter extends BaseQuickAdapter<ExtractDataBean.NormalWithdrawalBean, BaseViewHolder> {

    public NormalWithdrawalAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Optional; a null listener makes taps no-ops.
     */
    OnItemClickListener clickListener;
    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override protected void convert(BaseViewHolder helper, ExtractDataBean.NormalWithdrawalBean item) {
        RelativeLayout layout_title = helper.getView(R.id.layout_title);
        TextView tv_diamond = helper.getView(R.id.tv_diamond);
        TextView tv_cash = helper.getView(R.id.tv_cash);
        helper.setText(R.id.tv_diamond, item.getJewel() + "金钻 可兑换 ");
        helper.setText(R.id.tv_cash, item.getMoneyString() + "元");
        TextView tv_hot = helper.getView(R.id.tv_hot);
        // An empty or null label hides the badge; this is reset on every bind because the view
        // holders are reused.
        tv_hot.setVisibility(TextUtils.isEmpty(item.getLabel())?View.GONE:View.VISIBLE);
        tv_hot.setText(item.getLabel());
        // The listener is looked up at click time, so replacing it later affects rows that are
        // already bound.
        helper.itemView.setOnClickListener(view -> {
            OnItemClickListener listener = clickListener;
            if (listener!=null){
                listener.OnItemClick(helper.getLayoutPosition());
            }
        });
        // Both branches set a background, so a recycled row never shows the previous item's
        // selection.
        layout_title.setBackgroundResource(item.isChecked() ? R.drawable.item_select_shape : R.drawable.item_unselect_shape);
    }
    public interface OnItemClickListener{
        void OnItemClick(int pos);
    }
}
