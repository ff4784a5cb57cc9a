/*
 * Binds a HomeConcernBean2 into a card that holds an optional title and a nested vertical list.
 * The title is hidden when it is empty. On every bind, a new LinearLayoutManager and a new
 * ConcernFeedAdapter are created, given data.getData(), and attached to the inner RecyclerView.
 */
package cn.net.vellazo.portal.home.concern;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HomeConcernBean;
import cn.net.vellazo.portal.bean.HomeConcernBean2;
import cn.net.vellazo.portal.module.home.fragment.concern.ConcernFeedAdapter;
import cn.net.vellazo.portal.widget.header.CircleGroupTitle;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;


public class ConcernGroupProvider extends AbsBaseViewItem<HomeConcernBean2, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder helper, HomeConcernBean2 data, int position) {
        CircleGroupTitle circleGroupTitle = (CircleGroupTitle) helper.getView(R.id.homecontentitemtitle2);
        if (!TextUtils.isEmpty(data.getTitle())) {
            circleGroupTitle.setTitle(data.getTitle());
            circleGroupTitle.setVisibility(View.VISIBLE);
        } else {
            circleGroupTitle.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.concern_recyclerview);
        // Building a new manager and adapter on every bind replaces the previous ones, so a
        // recycled holder shows only this item's rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        com.chad.library.adapter.base.BaseQuickAdapter<HomeConcernBean.ThreadBean.DataBean, com.chad.library.adapter.base.BaseViewHolder> circleFeedAdapter1 = new ConcernFeedAdapter();
        circleFeedAdapter1.setNewData(data.getData());
        recyclerView.setAdapter(circleFeedAdapter1);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_concern_card;
    }
}
