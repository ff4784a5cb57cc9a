package cn.net.vellazo.portal.widget.loading;

/**
 * 等待框
 */
public interface PictureIndeterminate {

    /**
     * 设置动画执行速度
     */
    void setAnimationSpeed(float speed);
}
