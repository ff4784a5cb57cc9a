package cn.net.vellazo.portal.module.mine.adapter;

import android.view.View;

/**
 * 我的手机
 */
public interface IMyPhoneListener {
    //返回被点击的tag位置与tag的所属的手机型号
    void setOnClickListener(View view,int position,String beanNumber);
}
