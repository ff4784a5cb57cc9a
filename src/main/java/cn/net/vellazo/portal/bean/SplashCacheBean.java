/*
 * Pairs a label string with a list of SplashLabelBean entries. The list field is reached only
 * through getList and setList, whose names do not follow the field name.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class SplashCacheBean {

    private String label;
    private List<SplashLabelBean> splashLabelBeanList;

    public String getLabel() {
        return label;
    }

    public List<SplashLabelBean> getList() {
        return splashLabelBeanList;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setList(List<SplashLabelBean> splashLabelBeanList) {
        this.splashLabelBeanList = splashLabelBeanList;
    }
}
