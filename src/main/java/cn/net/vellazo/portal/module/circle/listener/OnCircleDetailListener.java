/*
 * Click callbacks for a post list, each keyed by item position: open, like, unlike and collect.
 */
package cn.net.vellazo.portal.module.circle.listener;

public interface OnCircleDetailListener {
    void onCircleItemClick(int position);//帖子点击

    void onLikeClick(int position);//点赞

    void onUnLikeLick(int position);//取消点赞

    void onCollectClick(int position);//收藏
}
