/*
 * Binds hot topic entries into tinted tags with an optional corner badge. The trend code picks the
 * badge image and the text colour. The background tint always comes from the entry's colour
 * string.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewHomeRecommondBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewRecomHotBandAdapter extends BaseQuickAdapter<NewHomeRecommondBean.TopicSimpleInfoDtosBean, BaseViewHolder> {
    public NewRecomHotBandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, NewHomeRecommondBean.TopicSimpleInfoDtosBean item) {
        TextView newHomeHotTopic = helper.getView(R.id.newHomeHotTopic);
        ImageView newHomeRecomUpOneIv = helper.getView(R.id.newHomeRecomUpOneIv);
        ImageView newHomeHotTopicBg = helper.getView(R.id.newHomeHotTopicBg);
        // String.valueOf makes a null name show as "null" instead of throwing.
        newHomeHotTopic.setText(String.valueOf(item.getTopic_name()));
        // Every branch sets the tint, the badge visibility and the text colour, so a reused cell
        // keeps nothing from its last entry. Color.parseColor throws IllegalArgumentException for
        // a string it cannot parse.
        if (item.getTrend() == 0) {
            newHomeHotTopicBg.setColorFilter(Color.parseColor(item.getColor()));
            newHomeHotTopic.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            // INVISIBLE hides the badge but keeps its space, so the text does not shift.
            newHomeRecomUpOneIv.setVisibility(View.INVISIBLE);
        } else if (item.getTrend() == 1) {
            newHomeHotTopicBg.setColorFilter(Color.parseColor(item.getColor()));
            newHomeRecomUpOneIv.setVisibility(View.VISIBLE);
            newHomeHotTopic.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            newHomeRecomUpOneIv.setImageResource(R.drawable.ic_home_recom_hot);
        } else if (item.getTrend() == 2) {
            newHomeHotTopicBg.setColorFilter(Color.parseColor(item.getColor()));
            newHomeRecomUpOneIv.setVisibility(View.INVISIBLE);
            newHomeHotTopic.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
        }else if (item.getTrend() == 3) {
            newHomeHotTopicBg.setColorFilter(Color.parseColor(item.getColor()));
            newHomeRecomUpOneIv.setVisibility(View.VISIBLE);
            newHomeHotTopic.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            newHomeRecomUpOneIv.setImageResource(R.drawable.ic_home_recom_new);
        }else if (item.getTrend() == 4) {
            newHomeHotTopicBg.setColorFilter(Color.parseColor(item.getColor()));
            newHomeRecomUpOneIv.setVisibility(View.VISIBLE);
            newHomeHotTopic.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            newHomeRecomUpOneIv.setImageResource(R.drawable.ic_home_recom_recom);
        }else {
            newHomeHotTopicBg.setColorFilter(Color.parseColor(item.getColor()));
            newHomeRecomUpOneIv.setVisibility(View.VISIBLE);
            newHomeHotTopic.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            newHomeRecomUpOneIv.setImageResource(R.drawable.ic_home_recom_burst);
        }
    }
}
