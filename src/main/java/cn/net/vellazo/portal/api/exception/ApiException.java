package cn.net.vellazo.portal.api.exception;

/**
 * 接口返回失败或请求出错时抛出，msg 给页面显示
 */
public class ApiException extends RuntimeException {

    private final String code;
    private final String msg;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
