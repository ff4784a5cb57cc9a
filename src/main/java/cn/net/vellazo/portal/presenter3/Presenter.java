package cn.net.vellazo.portal.presenter3;

/**
 *         封装Presenter的方法，基类，Presenter接口不包含任何方法
 */
public interface Presenter<V extends PageView> {
}
