package cn.net.vellazo.portal.bean;

import java.util.List;

/**
 * Pairs a raw html string with its item list (posts or circle details). Either may be null until set.
 */
public class MainConcercCacheBean<T> {
    private String html;
    private List<T> list;

    public String getHtml() {
        return html;
    }

    public List<T> getList() {
        return list;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
