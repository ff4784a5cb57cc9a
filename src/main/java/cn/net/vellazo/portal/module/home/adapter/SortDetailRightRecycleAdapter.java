/*
 * Binds the circles of one category into the right-hand list, with a title, abstract and round
 * logo. Rows are numbered only for the hot-recommendation category.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SortCircleDetailBean;
import cn.net.vellazo.portal.utils.ImageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SortDetailRightRecycleAdapter extends BaseQuickAdapter<SortCircleDetailBean, BaseViewHolder> {
    /**
     * The category label is set once at construction and decides for every row whether the rank
     * number appears.
     */
    String name;

    public SortDetailRightRecycleAdapter(int layoutResId,String name) {
        super(layoutResId);
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortCircleDetailBean item) {
        TextView tv = helper.getView(R.id.sort_right_item_iv_title);
        TextView brief = helper.getView(R.id.sort_right_item_iv_tag);
        ImageView imageView = helper.getView(R.id.sortDetailIv);
        TextView sortDetailNumTv = helper.getView(R.id.sortDetailNumTv);
        if ("热门推荐".equals(name)){
            sortDetailNumTv.setVisibility(View.VISIBLE);
            // The rank is the layout position plus one, so the first row shows "1".
            sortDetailNumTv.setText(String.valueOf(helper.getLayoutPosition()+1));
        }else {
            sortDetailNumTv.setVisibility(View.GONE);
        }
        // String.valueOf shows "null" for a missing name or abstract instead of throwing.
        tv.setText(String.valueOf(item.getCircleName()) );
        brief.setText(String.valueOf(item.getCircleAbstract()));
        ImageUtil.loadImageRound(mContext, imageView, item.getCircleLogo());

    }

}
