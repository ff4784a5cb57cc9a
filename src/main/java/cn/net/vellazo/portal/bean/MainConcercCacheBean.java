package cn.net.vellazo.portal.bean;

import java.util.List;

/**
 * Pairs a raw html string with its post list. Either may be null until set.
 */
public class MainConcercCacheBean {
    private String html;
    private List<PostBean> list;

    public String getHtml() {
        return html;
    }

    public List<PostBean> getList() {
        return list;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setList(List<PostBean> list) {
        this.list = list;
    }
}
