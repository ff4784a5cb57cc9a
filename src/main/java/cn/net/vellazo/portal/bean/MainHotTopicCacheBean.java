package cn.net.vellazo.portal.bean;

import java.util.List;

/**
 * Pairs a raw html string with its hot topic list. Either may be null until set.
 */
public class MainHotTopicCacheBean {
    private String html;
    private List<HomeHotTopicBean> list;

    public String getHtml() {
        return html;
    }

    public List<HomeHotTopicBean> getList() {
        return list;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setList(List<HomeHotTopicBean> list) {
        this.list = list;
    }
}
