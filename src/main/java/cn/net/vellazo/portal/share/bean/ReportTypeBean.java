package cn.net.vellazo.portal.share.bean;

public class ReportTypeBean {
    private String type_id;
    private String type_name;

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
