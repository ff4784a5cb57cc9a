package cn.net.vellazo.portal.callback;

/**
 * Delivers a result through two separate methods, one for text and one for a number.
 */
public interface NumericTextCallback {
    /**
     * @param s           回调字符串
     */
    void onText(String s);

    /**
     * @param num         回调数值
     */
    void onNumber(double num);
}
