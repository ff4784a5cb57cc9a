/*
 * Row-click callback; MineFmAdapter passes the clicked view, position and circle id.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.view.View;

//输出用户中心的圈子条目监听
public interface IUserInfoCircleCallBack {
    void onClickListener(View view, int position, int Id);
}
