/*
 * Callback receiving the clicked view, its list position and a URL.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.view.View;

/**
 * 领取实物监听
 */
public interface IGbListener {
    void setGetUrlOnClickListener(View view, int position,String url);
}
