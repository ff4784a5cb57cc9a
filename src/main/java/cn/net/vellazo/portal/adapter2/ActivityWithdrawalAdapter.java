/*
 * Binds activity withdrawal options into list rows. Each row shows the jewel amount, the cash it
 * converts to, an optional label badge, and a selected or unselected background chosen by the
 * item's checked flag. Taps are passed by adapter position to the one listener set through
 * setOnItemClickListener. The adapter never changes isChecked, so the caller has to update it and
 * refresh the list for the selection to move.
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

public class ActivityWithdrawalAdapter extends BaseQuickAdapter<ExtractDataBean.ActivityWithdrawalBean, BaseViewHolder> {

    public ActivityWithdrawalAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Null until setOnItemClickListener is called; while it is null, row taps do nothing.
     */
    OnItemClickListener clickListener;
    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override protected void convert(BaseViewHolder helper, ExtractDataBean.ActivityWithdrawalBean item) {
        TextView tv_diamond = helper.getView(R.id.tv_diamond);
        TextView tv_cash = helper.getView(R.id.tv_cash);
        TextView tv_hot = helper.getView(R.id.tv_hot);
        RelativeLayout layout_title = helper.getView(R.id.layout_title);
        helper.setText(R.id.tv_diamond, item.getJewel() + "金钻 可兑换 ");
        helper.setText(R.id.tv_cash, item.getMoneyString() + "元");
        // A null or empty label hides the badge, so recycled rows never keep a previous item's
        // label.
        tv_hot.setVisibility(TextUtils.isEmpty(item.getLabel())?View.GONE:View.VISIBLE);
        tv_hot.setText(item.getLabel());
        helper.itemView.setOnClickListener(view -> {
            // The field is read when the tap happens, not at bind time, so a listener set after
            // binding still receives taps; copying it to a local keeps the null check and the call
            // on the same reference.
            OnItemClickListener listener = clickListener;
            if (listener!=null){
                // getLayoutPosition is taken at click time, so it is still correct after rows
                // above this one are inserted or removed.
                listener.OnItemClick(helper.getLayoutPosition());
            }
        });
        layout_title.setBackgroundDrawable(
                item.isChecked() ?
                        mContext.getResources().getDrawable(R.drawable.item_select_shape) :
                        mContext.getResources().getDrawable(R.drawable.item_unselect_shape));
    }
    public interface OnItemClickListener{
        void OnItemClick(int pos);
    }
}
