/*
 * Renders a list of circle groups. Each row is a header with the group name above a nested
 * two-column grid of that group's circles. The join callback, the category callback and
 * openDirectly are passed unchanged to each nested CircleListAdapter, so group rows add no click
 * behavior of their own.
 */
package cn.net.vellazo.portal.circle.adapter2;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SelectCircleBean;
import cn.net.vellazo.portal.circle.callback.CategoryCallback;
import cn.net.vellazo.portal.circle.callback.CircleJoinCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @des CircleGroupAdapter
 */


public class CircleGroupAdapter extends BaseQuickAdapter<SelectCircleBean, BaseViewHolder> {

    private CircleJoinCallback joinCallback;
    private CategoryCallback categoryCallback;
    /**
     * Forwarded to CircleListAdapter, where true makes a tap open the circle instead of starting
     * the join or category flow.
     */
    private boolean openDirectly;

    public CircleGroupAdapter(int layoutResId, @Nullable List<SelectCircleBean> data, CircleJoinCallback joinCallback, CategoryCallback categoryCallback, boolean openDirectly) {
        super(layoutResId, data);
        this.joinCallback = joinCallback;
        this.categoryCallback = categoryCallback;
        this.openDirectly = openDirectly;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCircleBean item) {
        TextView txtGroup = (TextView) helper.getView(R.id.txt_group);
        RecyclerView rvGroup = (RecyclerView) helper.getView(R.id.rv_circle_list);
        txtGroup.setText(item.getGroup_name());
        // A new layout manager and adapter are built on every bind, so a recycled row shows the
        // new group's circles rather than the previous group's.
        rvGroup.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvGroup.setAdapter(new CircleListAdapter(
                R.layout.select_circle_gridlist_item_v2,
                item.getCircle_list(),
                joinCallback,
                categoryCallback,
                openDirectly));
    }

}
