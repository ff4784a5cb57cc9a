/*
 * Binds each circle category entry to a row with name, abstract, a rounded logo and a join-state
 * label chosen from the status string, with no first-row marker. Taps on the not-joined label are
 * logged with CrashTrail and then passed, as the row's layout position, to the ItemClickListener
 * given through setmItemClickListener, if one is set.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleSortDetailBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CircleSortDetailAdapter extends BaseQuickAdapter<CircleSortDetailBean, BaseViewHolder> {
    /**
     * Stays null until setmItemClickListener is called, and taps are ignored while it is null.
     */
    ItemClickListener mItemClickListener;

    public CircleSortDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleSortDetailBean item) {
        TextView circle_sort_detail_name_tv = helper.getView(R.id.circle_sort_detail_name_tv);
        ImageView circle_sort_detail_item_iv = helper.getView(R.id.circle_sort_detail_item_iv);
        TextView circle_sort_detail_jion_tv = helper.getView(R.id.circle_sort_detail_jion_tv);
        TextView circle_sort_detail_not_jion_tv = helper.getView(R.id.circle_sort_detail_not_jion_tv);
        TextView circle_sort_detail_desc_tv = helper.getView(R.id.circle_sort_detail_desc_tv);
        // "0" shows "审核中" and "1" shows "已加入"; any other value, null included, shows "加入". Each
        // branch sets the visibility of both labels so recycled rows show exactly one.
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

        // The listener is attached again on every bind and reads the layout position only when
        // tapped, so the reported position matches where the row currently sits.
        circle_sort_detail_not_jion_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleSortDetailAdapter.class);
                if (mItemClickListener != null) {
                    mItemClickListener.OnItemClick(helper.getLayoutPosition());
                }
            }
        });
        circle_sort_detail_desc_tv.setText(String.valueOf(item.getCircleAbstract()));
        circle_sort_detail_name_tv.setText(String.valueOf(item.getCircleName()));
        // The logo is drawn with a corner value of 4 here, against 6 in the hot-recommend
        // adapters.
        GlideUtils.loadImageRound(mContext, item.getCircleLogo(), circle_sort_detail_item_iv,4);

    }

    /**
     * Receives the adapter layout position of the tapped row, as returned by getLayoutPosition at
     * tap time.
     */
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
