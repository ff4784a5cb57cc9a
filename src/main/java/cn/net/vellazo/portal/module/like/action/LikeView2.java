/*
 * Callbacks a like presenter drives; results and errors carry the item position the request was
 * made for.
 */
package cn.net.vellazo.portal.module.like.action;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.presenter3.PageView;

/**
 * 点赞界面
 */

public interface LikeView2 extends PageView {

    void showLikeResult(int pos, BaseResponse response);

    void showCancelLikeResult(int pos, BaseResponse response);

    void showLikeError(int pos, String message);
}
