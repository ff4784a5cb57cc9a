/*
 * Shows each string as the text of a single-line row.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.widget.TextView;

import cn.net.vellazo.portal.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NumPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NumPopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row reuses the homeLostTitleTv id from the lost-interest row layout.
        TextView text = helper.getView(R.id.homeLostTitleTv);
        text.setText(item);
    }
}
