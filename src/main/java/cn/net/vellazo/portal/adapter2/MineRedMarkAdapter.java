package cn.net.vellazo.portal.adapter2;

import android.view.ViewGroup;

import cn.net.vellazo.portal.bean.MineBottomBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我的页"我的订单"宫格：与常用功能相同，图标上另有待处理数量的红色角标
 */
public class MineRedMarkAdapter extends BaseQuickAdapter<MineBottomBean.FunctionsBean, BaseViewHolder> {

    public MineRedMarkAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(MineFunctionAdapter.createItemView(parent.getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBottomBean.FunctionsBean item) {
        MineFunctionAdapter.bind(mContext, helper.itemView, item, true);
    }
}
