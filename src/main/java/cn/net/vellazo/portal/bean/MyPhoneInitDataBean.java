/*
 * Wraps one tagList value typed Object, so readers must check and cast it.
 */
package cn.net.vellazo.portal.bean;

public class MyPhoneInitDataBean {

    private Object tagList;

    public Object getTagList() {
        return tagList;
    }

    public void setTagList(Object tagList) {
        this.tagList = tagList;
    }
}
