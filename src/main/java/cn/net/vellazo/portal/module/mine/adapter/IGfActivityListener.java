/*
 * Click callback; MineGfActAdapter passes the activity's URL and name.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.view.View;

/**
 * 活动监听
 */
public interface IGfActivityListener {
    void setClickHtmlListener(View view, int position,String html,String title);
}
