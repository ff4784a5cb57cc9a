package cn.net.vellazo.portal.utils;

public class PayConstantUtils {
    public static final String PAY_CHANNEL_ALI = "ali";
    public static final String PAY_CHANNEL_WX = "wx";
    public static final String PAY_CHANNEL_JEWEL = "jewel";
}
