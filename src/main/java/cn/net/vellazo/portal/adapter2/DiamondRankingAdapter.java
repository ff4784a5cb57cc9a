package cn.net.vellazo.portal.adapter2;

import android.widget.ImageView;

import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 金钻排行前几名的头像
 */
public class DiamondRankingAdapter extends BaseQuickAdapter<DiamondsDataBean.RankingsBean, BaseViewHolder> {

    public DiamondRankingAdapter(int layoutResId, List<DiamondsDataBean.RankingsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiamondsDataBean.RankingsBean item) {
        GlideImageLoader2.loadCircleImage(mContext, item.getPortrait(), (ImageView) helper.itemView, false);
    }
}
