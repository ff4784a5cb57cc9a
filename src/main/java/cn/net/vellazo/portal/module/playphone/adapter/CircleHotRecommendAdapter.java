/*
 * Binds each social circle entry into one list row: name, abstract, a rounded logo, a marker image
 * shown only on the row at layout position 0, and a join-state label picked from the circle's
 * status string. Tapping the not-joined label first reports the click to CrashTrail and then hands
 * the row's current layout position to the ItemClickListener set through setmItemClickListener.
 * With no listener set, the tap does nothing else.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleHotRecommendBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CircleHotRecommendAdapter extends BaseQuickAdapter<CircleHotRecommendBean.SocialCircleListsBean, BaseViewHolder> {
    /**
     * Null until setmItemClickListener is called; the click handler checks for null, so taps are
     * dropped rather than failing.
     */
    ItemClickListener mItemClickListener;

    public CircleHotRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleHotRecommendBean.SocialCircleListsBean item) {
        TextView circle_sort_detail_name_tv = helper.getView(R.id.circle_sort_detail_name_tv);
        ImageView hot_sort_top_iv = helper.getView(R.id.hot_sort_top_iv);
        ImageView circle_sort_detail_item_iv = helper.getView(R.id.circle_sort_detail_item_iv);
        TextView circle_sort_detail_jion_tv = helper.getView(R.id.circle_sort_detail_jion_tv);
        TextView circle_sort_detail_not_jion_tv = helper.getView(R.id.circle_sort_detail_not_jion_tv);
        TextView circle_sort_detail_desc_tv = helper.getView(R.id.circle_sort_detail_desc_tv);
        // Both branches are needed because holders are recycled: a view that once held position 0
        // would otherwise keep its marker visible in a later row.
        if (helper.getLayoutPosition() == 0) {
            hot_sort_top_iv.setVisibility(View.VISIBLE);
        } else {
            hot_sort_top_iv.setVisibility(View.GONE);
        }
        // Status "0" shows "审核中" and "1" shows "已加入"; any other value, null included since equals
        // is called on the literal, shows "加入". Every branch sets both labels' visibility, so a
        // recycled row never shows two labels at once.
        if ("0".equals(item.getCircleStatus())) {
            circle_sort_detail_not_jion_tv.setText("审核中");
            circle_sort_detail_not_jion_tv.setVisibility(View.VISIBLE);
            circle_sort_detail_jion_tv.setVisibility(View.GONE);
        } else if ("1".equals(item.getCircleStatus())) {
            circle_sort_detail_jion_tv.setText("已加入");
            circle_sort_detail_jion_tv.setVisibility(View.VISIBLE);
            circle_sort_detail_not_jion_tv.setVisibility(View.GONE);
        } else {
            circle_sort_detail_not_jion_tv.setText("加入");
            circle_sort_detail_not_jion_tv.setVisibility(View.VISIBLE);
            circle_sort_detail_jion_tv.setVisibility(View.GONE);
        }

        // The position is read when the tap happens, not at bind time, so it follows the row if it
        // moves; the same label also carries the "审核中" state, so taps there are reported too.
        circle_sort_detail_not_jion_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleHotRecommendAdapter.class);
                if (mItemClickListener != null) {
                    mItemClickListener.OnItemClick(helper.getLayoutPosition());
                }
            }
        });
        circle_sort_detail_desc_tv.setText(String.valueOf(item.getCircleAbstract()));
        circle_sort_detail_name_tv.setText(String.valueOf(item.getCircleName()));
        // The logo is drawn with a corner value of 6, while CircleSortDetailAdapter passes 4.
        GlideUtils.loadImageRound(mContext, item.getCircleLogo(), circle_sort_detail_item_iv,6);
    }

    public interface ItemClickListener {

        void OnItemClick(int postionId);

    }

    public ItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
