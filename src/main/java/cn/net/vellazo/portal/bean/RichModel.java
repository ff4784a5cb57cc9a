package cn.net.vellazo.portal.bean;

import java.util.List;

public class RichModel {
    public String source;
    private List<SpanModel> spanList;

    public void setSource(String source) {
        this.source = source;
    }

    public List<SpanModel> getSpanList() {
        return spanList;
    }

    public void setSpanList(List<SpanModel> spanList) {
        this.spanList = spanList;
    }
}
