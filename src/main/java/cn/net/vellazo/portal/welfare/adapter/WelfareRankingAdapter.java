/*
 * Quick adapter for the jewel card's horizontal ranking strip. Each cell only loads the entry's
 * portrait URL into a circular image. The constructor's list may be null, because
 * WelfareJewelDelegate passes null when there is no jewel data.
 */
package cn.net.vellazo.portal.welfare.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.WelfareBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WelfareRankingAdapter extends BaseQuickAdapter<WelfareBean.GetJewelBean.RankingsBean, BaseViewHolder> {

    public WelfareRankingAdapter(int layoutResId, @Nullable List<WelfareBean.GetJewelBean.RankingsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareBean.GetJewelBean.RankingsBean item) {
        ImageView portraitIV = (ImageView) helper.getView(R.id.iv_item_welfare_module_jewel_repeat_portrait);
        GlideImageLoader2.loadCircleImage(mContext, item.getPortrait(),portraitIV,true);
    }
}
