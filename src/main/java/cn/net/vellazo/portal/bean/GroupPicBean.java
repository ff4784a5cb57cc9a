/*
 * Stores a record's creation time, three string fields and two int ids through getters and setters
 * that only assign and return; no field is validated or derived, and unset fields read back as 0
 * or null. Its fields match GroupCoverBean one for one, yet the two types share no supertype, so
 * neither can be passed where the other is expected.
 */
package cn.net.vellazo.portal.bean;

public class GroupPicBean {

    private long createTime;
    private String dataBelong;
    private String dataContent;
    private String dataFormat;
    private int id;
    private int opId;

    public long getCreateTime() {
        return createTime;
    }

    public String getDataBelong() {
        return dataBelong;
    }

    public String getDataContent() {
        return dataContent;
    }

    public String getDataFormat() {
        return dataFormat;
    }

    public int getId() {
        return id;
    }

    public int getOpId() {
        return opId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDataBelong(String dataBelong) {
        this.dataBelong = dataBelong;
    }

    public void setDataContent(String dataContent) {
        this.dataContent = dataContent;
    }

    public void setDataFormat(String dataFormat) {
        this.dataFormat = dataFormat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpId(int opId) {
        this.opId = opId;
    }
}
