/*
 * Fills each row with a title, a description and an icon, all taken straight from the entry.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.LostInteresBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LostInteresAdapter extends BaseQuickAdapter<LostInteresBean, BaseViewHolder> {
    public LostInteresAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LostInteresBean item) {
        TextView homeLostTitleTv = helper.getView(R.id.homeLostTitleTv);
        TextView homeLostDescTv = helper.getView(R.id.homeLostDescTv);
        ImageView homeLostIv = helper.getView(R.id.homeLostIv);
        homeLostTitleTv.setText(item.getTitle());
        homeLostDescTv.setText(item.getDesc());
        // getIcon is used directly as a drawable resource id.
        homeLostIv.setImageResource(item.getIcon());
    }
}
