package cn.net.vellazo.portal.module.mine.adapter;

/**
 * 用户中心－设置中心监听
 */
public interface ISettingUserCircle {
    //设置圈子关闭
    void setCircleStatusFalseListener(int position, int state, String uid);

    //设置圈子显示
    void setCircleStatusTrueListener(int position, int positionTrue, String uid);

}
