/*
 * Wraps a single returnStatus String behind one getter and setter, with no checks.
 */
package cn.net.vellazo.portal.bean;

public class PostManagerResultBean {

    private String returnStatus;

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }
}
