package cn.sellelin.zxing.common;

/**
 * 扫码与启动流程共用的常量和状态
 */
public class Constant {
    /** 扫码结果在返回 Intent 里的 key */
    public static final String CODED_CONTENT = "codedContent";

    /** 启动页等待热更新时是否已超时 */
    public static boolean sophixTimeoutFlag;
    /** 启动页是否已收到热更新结果事件 */
    public static boolean sophixEventBus;
}
