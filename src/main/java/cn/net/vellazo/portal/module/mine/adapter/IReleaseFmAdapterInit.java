package cn.net.vellazo.portal.module.mine.adapter;

import android.widget.TextView;

/**
 * 发帖是否显示状态
 */
public interface IReleaseFmAdapterInit {
    //返回布局值
    void initPostPubOrPriShow(TextView view,int type);
}
