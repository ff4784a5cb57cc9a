package cn.net.vellazo.portal.eventbus;

import android.content.Intent;

/**
 * Hands a Weibo sign-in activity result to the screen that started the sign-in.
 */
public class SinaLoginCallBackEB {
    private int requestCode;
    private int resultCode;
    private Intent data;

    public SinaLoginCallBackEB(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
