/*
 * Carries an int code together with a SophixManager instance. Setters allow both to be replaced
 * after construction, so receivers should read them when handling rather than assume they stay
 * fixed.
 */
package cn.net.vellazo.portal.eventbus;

import com.taobao.sophix.SophixManager;

/**
 * 热修复
 */
public class SophixEB {
    /**
     * Stored as given. This class assigns no meaning to particular code values.
     */
    private int           code;
    private SophixManager sophixManager;


    public SophixEB(int code, SophixManager sophixManager) {
        this.code = code;
        this.sophixManager = sophixManager;
    }

    public int getCode() {
        return code;
    }


    public SophixManager getSophixManager() {
        return sophixManager;
    }


    public void setCode(int code) {
        this.code = code;
    }


    public void setSophixManager(SophixManager sophixManager) {
        this.sophixManager = sophixManager;
    }
}
