package cn.net.vellazo.portal.adapter2;

import cn.net.vellazo.portal.adapter.task.VoidCallback;
import cn.net.vellazo.portal.adapter.task.VoidListener;
import cn.net.vellazo.portal.bean.BeanVermicelliBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我的粉丝页顶部的互相关注列表
 */
public class MutualFansAdapter extends BaseQuickAdapter<BeanVermicelliBean.MutualFansListBean, BaseViewHolder> {
    private VoidCallback followSuccessListener;
    private VoidListener cancelFollowListener;

    public MutualFansAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setFollowSuccessListener(VoidCallback followSuccessListener) {
        this.followSuccessListener = followSuccessListener;
    }

    public void setCancelFollowListener(VoidListener cancelFollowListener) {
        this.cancelFollowListener = cancelFollowListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanVermicelliBean.MutualFansListBean item) {
        FansListAdapter.bindFan(mContext, helper, item.getUserId(), item.getNickName(), item.getPortrait(), item.getLabel(),
                item.getFansCount(), item.getStatus(), followSuccessListener, cancelFollowListener);
    }
}
