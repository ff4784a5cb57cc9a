package cn.net.vellazo.portal.module.mine.adapter;

/**
 * 我发布的帖子监听
 */
public interface IAdapterUpdatePostPubOrProClickListener {
    //type:帖子类型，item_position：点击条目下标，value：设置的值0 or 1
    void onClick(int type,int item_position,int value);

}
