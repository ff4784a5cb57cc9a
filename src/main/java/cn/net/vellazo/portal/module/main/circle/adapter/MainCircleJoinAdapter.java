package cn.net.vellazo.portal.module.main.circle.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MainCircleJoinBean;
import cn.net.vellazo.portal.utils.RouterUtils;

import lib.recycler.core.BaseRecyclerAdapter;
import lib.recycler.core.BaseViewHolder;
import lib.recycler.core.RichVoAdapter;

public class MainCircleJoinAdapter extends BaseRecyclerAdapter<MainCircleJoinBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, MainCircleJoinBean item, int position) {
        // The see-all link shows only with more than ten circles; the non-empty branch below
        // leaves this choice alone.
        holder.setVisibility(R.id.mAllTv, item.getCircleNumber() > 10 ? View.VISIBLE : View.GONE);

        RecyclerView mCircleRv = (RecyclerView) holder.getView(R.id.mCircleRv);
        // A new nested adapter is built on every bind, with MyCircleAdapter drawing each circle.
        RichVoAdapter richVoAdapter = new RichVoAdapter<>(mContext, item.getSocialCirclesDtos(), new MyCircleAdapter());
        mCircleRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mCircleRv.setAdapter(richVoAdapter);
        //查看全部
        holder.getView(R.id.mAllTv).setOnClickListener(view -> RouterUtils.getInstance().launchMainCircleJoined());


        // With no circles, mEmptyCl, the see-all link and the list are all hidden; mEmptyCl is
        // shown only when circles exist.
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
    public int getLayoutId() {
        return R.layout.item_main_circle_join;
    }
}
