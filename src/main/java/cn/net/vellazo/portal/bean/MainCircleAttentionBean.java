/*
 * Holds a thread status string next to a list of PostBean threads; both stay null until set, and
 * the getters return the stored references unchanged.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class MainCircleAttentionBean {

    private String threadStatus;
    private List<PostBean> threadDetailDtos;

    public String getThreadStatus() {
        return threadStatus;
    }

    public void setThreadStatus(String threadStatus) {
        this.threadStatus = threadStatus;
    }

    public List<PostBean> getThreadDetailDtos() {
        return threadDetailDtos;
    }

    public void setThreadDetailDtos(List<PostBean> threadDetailDtos) {
        this.threadDetailDtos = threadDetailDtos;
    }
}
