/*
 * Renders a hot-search list that mixes two row kinds. Type 1 rows show a cover image sized from
 * the bean; type 2 rows show a ranked topic with its rank marker, a hashtag-wrapped name and a
 * trend badge. convert dispatches on the holder's view type to bindImage or bindTopic, and any
 * other type is left unbound. Both binders read the same TopicListBean from the multiple-item
 * wrapper.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HomeTopSearchBean;
import cn.net.vellazo.portal.bean.HomeTopSearchFragmentMultiple;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 热搜适配器
 */
public class HomeTopSearchAdapter extends BaseMultiItemQuickAdapter<HomeTopSearchFragmentMultiple, BaseViewHolder> {

    public HomeTopSearchAdapter(@Nullable List<HomeTopSearchFragmentMultiple> data) {
        // The numbers 1 and 2 registered here are the same keys that convert switches on.
        super(data);
        //图片
        addItemType(1, R.layout.home_top_serach_fragment_item_banner);
        //话题
        addItemType(2, R.layout.home_top_serach_fragment_item_topic);
    }

    private void bindImage(BaseViewHolder helper, HomeTopSearchFragmentMultiple item) {
        ImageView imageView = helper.getView(R.id.home_top_search_cover);
        if (item != null && item.getHomeTopSearchFragmentBean() != null) {
            GlideImageLoader2.loadImage(mContext, item.getHomeTopSearchFragmentBean().getCover(), 0, 3, true,
                    false, imageView, 3);
            // The view's layout params are overwritten with the bean's width and height as pixel
            // values. A missing bean leaves the previous size on a recycled holder.
            ViewGroup.LayoutParams para = imageView.getLayoutParams();
            para.height = item.getHomeTopSearchFragmentBean().getHeight();
            para.width = item.getHomeTopSearchFragmentBean().getWidth();
            imageView.setLayoutParams(para);
        }
    }

    private void bindTopic(BaseViewHolder helper, HomeTopSearchFragmentMultiple item) {
        TextView textView = helper.getView(R.id.home_top_search_title);
        final TextView home_top_search_top_no = helper.getView(R.id.home_top_search_top_no);
        TextView home_top_search_trend = helper.getView(R.id.home_top_search_trend);
        HomeTopSearchBean.TopicListBean text = item.getHomeTopSearchFragmentBean();
        if (item != null && text != null) {
            // Ranks 1, 2 and 3 each get their own color; every other rank, including 0 or a
            // negative value, uses link blue.
            if (text.getTop_no() == 1) {
                home_top_search_top_no.setTextColor(mContext.getResources().getColor(R.color.hot_rank_first));
            } else if (text.getTop_no() == 2) {
                home_top_search_top_no.setTextColor(mContext.getResources().getColor(R.color.hot_rank_second));
            } else if (text.getTop_no() == 3) {
                home_top_search_top_no.setTextColor(mContext.getResources().getColor(R.color.hot_rank_third));
            } else {
                home_top_search_top_no.setTextColor(mContext.getResources().getColor(R.color.link_blue));
            }

            // When is_top is 1, an icon replaces the number. setBounds is needed because
            // setCompoundDrawables draws with the drawable's own bounds. The else branch clears
            // the drawable so a recycled holder does not keep the icon. Example: top_no 2 with
            // is_top 0 shows "2" in the second-rank color.
            if (text.getIs_top() == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_hot_search_new);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                home_top_search_top_no.setCompoundDrawables(drawable, null, null, null);
                home_top_search_top_no.setText(null);
            } else {
                home_top_search_top_no.setCompoundDrawables(null, null, null, null);
                home_top_search_top_no.setText(String.valueOf(text.getTop_no()));
            }

            // The name is wrapped in # signs, so a name X shows as #X#.
            textView.setText("#" + text.getTopic_name() + "#");

            // Trends 1, 3 and 4 show a badge with its own background and text. Trends 0 and 2, and
            // any other value, hide the badge, which also hides one left over on a recycled
            // holder.
            switch (text.getTrend()) {
                case 0:
                    home_top_search_trend.setVisibility(View.GONE);
                    break;
                case 1:
                    home_top_search_trend.setVisibility(View.VISIBLE);
                    home_top_search_trend.setBackground(mContext.getResources().getDrawable(R.drawable.ic_trend_flat));
                    home_top_search_trend.setText("热");
                    break;
                case 2:
                    home_top_search_trend.setVisibility(View.GONE);
                    break;
                case 3:
                    home_top_search_trend.setVisibility(View.VISIBLE);
                    home_top_search_trend.setBackground(mContext.getResources().getDrawable(R.drawable.ic_trend_up));
                    home_top_search_trend.setText("新");
                    break;
                case 4:
                    home_top_search_trend.setVisibility(View.VISIBLE);
                    home_top_search_trend.setBackground(mContext.getResources().getDrawable(R.drawable.ic_trend_down));
                    home_top_search_trend.setText("荐");
                    break;
                default:
                    home_top_search_trend.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopSearchFragmentMultiple item) {
        switch (helper.getItemViewType()) {
            case 1:
                bindImage(helper, item);
                break;
            case 2:
                bindTopic(helper, item);
                break;
            default:
                break;
        }
    }
}
