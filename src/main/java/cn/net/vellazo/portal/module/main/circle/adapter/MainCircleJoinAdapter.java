/*
 * Binds one joined-circles row: a horizontal list of circles whose cells MyCircleAdapter draws,
 * plus a view-all link that opens the joined-circles screen.
 */
package cn.net.vellazo.portal.module.main.circle.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MainCircleJoinBean;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

public class MainCircleJoinAdapter extends AbsBaseViewItem<MainCircleJoinBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, MainCircleJoinBean item, int position) {
        // The view-all link appears only above ten circles, e.g. 11 shows it and 10 hides it; the
        // empty check below can still hide it.
        holder.setVisibility(R.id.mAllTv, item.getCircleNumber() > 10 ? View.VISIBLE : View.GONE);

        RecyclerView mCircleRv = (RecyclerView) holder.getView(R.id.mCircleRv);
        // A new inner adapter and layout manager are made on every bind, so a reused holder always
        // shows the current item's circles.
        JacenRecyclerViewAdapter richVoAdapter = new JacenRecyclerViewAdapter<>(context, item.getSocialCirclesDtos(), new MyCircleAdapter());
        mCircleRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mCircleRv.setAdapter(richVoAdapter);
        //查看全部
        holder.getView(R.id.mAllTv).setOnClickListener(view -> RouterUtils.getInstance().launchMainCircleJoined());


        // With no circles the list, the view-all link and mEmptyCl are all hidden; otherwise
        // mEmptyCl and the list are shown and the link keeps the visibility set above.
        if (richVoAdapter.getItemCount() == 0) {
            holder.setVisibility(R.id.mEmptyCl, View.GONE)
                    .setVisibility(R.id.mAllTv, View.GONE)
                    .setVisibility(R.id.mCircleRv, View.GONE);
        } else {
            holder.setVisibility(R.id.mEmptyCl, View.VISIBLE)
                    .setVisibility(R.id.mCircleRv, View.VISIBLE);

        }

    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_circle_join;
    }
}
