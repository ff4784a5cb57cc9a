package cn.net.vellazo.portal.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

//条目设置
public interface IIssueAdapterListener {
    //返回帖子类型
    void isPubOrPri(int type, TextView textView);

    //item点击事件
    void onClickListener(View v, int position, int positionItem);

    //点击条目设置
    void onClickIssueSettingListener(View v,int positionItem);

    //返回帖子圈子id
    void onCircleId(int circleId);
}
