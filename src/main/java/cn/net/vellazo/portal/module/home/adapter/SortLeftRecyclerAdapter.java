/*
 * Draws the category list on the left and highlights the selected row with a white background,
 * accent text and a side bar. The other rows are drawn in grey with dark text.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SortCircleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SortLeftRecyclerAdapter extends BaseQuickAdapter<SortCircleBean, BaseViewHolder> {
    /**
     * It defaults to 0, so the first row is highlighted before setCheckedPosition is ever called.
     */
    private int checkedPosition;

    public SortLeftRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortCircleBean item) {
        TextView tv = helper.getView(R.id.left_list_item_tv);
        tv.setText(item.getLabelName());
        View line_left = helper.getView(R.id.line_left);
        View left_view = helper.getView(R.id.left_view);
        // Compared against the layout position, so any header rows counted in that position shift
        // which row matches.
        if (helper.getLayoutPosition() == checkedPosition) {
            line_left.setVisibility(View.VISIBLE);
            left_view.setBackgroundColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
            tv.setTextColor(mContext.getResources().getColor(R.color.gfan_color_00B4B4));
        } else {
            left_view.setBackgroundColor(mContext.getResources().getColor(R.color.gfan_color_f5f5f5));
            tv.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            line_left.setVisibility(View.GONE);
        }
    }


    /**
     * Every row is rebound so that the previously highlighted row is cleared. A position that
     * matches no row leaves every row unhighlighted.
     */
    public void setCheckedPosition(int position) {
        this.checkedPosition = position;
        notifyDataSetChanged();
    }

}
