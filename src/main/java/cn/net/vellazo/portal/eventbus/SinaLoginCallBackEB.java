package cn.net.vellazo.portal.eventbus;

public class SinaLoginCallBackEB {
    private String data;
    private String requestCode;
    private String resultCode;

    public String getData() {
        return data;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public String getResultCode() {
        return resultCode;
    }
}
