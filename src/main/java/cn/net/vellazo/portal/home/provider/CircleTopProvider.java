/*
 * Binds the circle part of a NewHomeCircleTopBean into a feed row. It sets the module title and
 * fills a horizontal RecyclerView with the circle list through CircleTopAdapter. When the
 * adapter's listener removes an entry, the entry is unregistered through LikeManager and dropped
 * from the list, and the whole block is hidden once Utils.checkListNotNull rejects the list. The
 * row's "today" text opens circle selection, which needs the item's context to be an Activity.
 */
package cn.net.vellazo.portal.home.provider;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewHomeCircleTopBean;
import cn.net.vellazo.portal.module.home.adapter.CircleTopAdapter;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

/**
 * my circle module
 */
public class CircleTopProvider extends AbsBaseViewItem<NewHomeCircleTopBean, BaseViewHolder> {

    public CircleTopProvider() {

    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_type_list_circle_top_my_circle;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, NewHomeCircleTopBean data, int position) {
        NewHomeCircleTopBean.CircleBean circle = data.getCircle();
        // A bean without a circle section leaves the row's views untouched, with no title, list or
        // listeners set.
        if (circle != null) {
            TextView tvTitle = helper.getView(R.id.tv_circle_top_title);
            RelativeLayout layoutMyCircle = helper.getView(R.id.layout_my_circle);
            // Visibility is reset on every bind because the removal listener below may have set it
            // to GONE on this holder earlier.
            layoutMyCircle.setVisibility(View.VISIBLE);
            TextView tvToday = helper.getView(R.id.tv_circle_top_today);
            RecyclerView rvMyCircle = helper.getView(R.id.rv_circle_top_my_circle);
            tvTitle.setText(circle.getModuleName());
            // A new layout manager and adapter are built on each bind, so no list state from an
            // earlier binding carries over to this row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvMyCircle.setLayoutManager(linearLayoutManager);
            CircleTopAdapter circleTopAdapter = new CircleTopAdapter(R.layout.item_candy_circle);
            List<NewHomeCircleTopBean.CircleBean.CircleListBean> circleList = circle.getCircleList();
            circleTopAdapter.setNewData(circleList);
            rvMyCircle.setAdapter(circleTopAdapter);
            circleTopAdapter.setListener(index -> {
                // The id is read before the removal, because after remove the same index points at
                // the next entry or past the end.
                LikeManager.getInstance().delIndexCircle(circleList.get(index).get_id());
                circleList.remove(index);
                // Visibility is recomputed after each removal, so the block disappears on the
                // removal that leaves checkListNotNull rejecting the list.
                layoutMyCircle.setVisibility(Utils.checkListNotNull(circleList) ? View.VISIBLE : View.GONE);
            });
            // The cast throws ClassCastException at click time if this provider's context is not
            // an Activity.
            tvToday.setOnClickListener(v -> RouterUtils.getInstance().launchSelectCircle((Activity) context, true));
        }
    }
}
