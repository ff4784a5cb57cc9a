/*
 * Pairs an html string with a list of NewHomeRecommondBean items; both start null and are read and
 * written directly.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class MainCacheBean {
    private String html;
    private List<NewHomeRecommondBean> list;

    public String getHtml() {
        return html;
    }

    public List<NewHomeRecommondBean> getList() {
        return list;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setList(List<NewHomeRecommondBean> list) {
        this.list = list;
    }
}
