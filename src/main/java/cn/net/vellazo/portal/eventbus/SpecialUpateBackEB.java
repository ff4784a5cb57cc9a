/*
 * Carries one CircleManagerBean. Because the no-argument constructor is private, other classes
 * must supply a bean to create one.
 */
package cn.net.vellazo.portal.eventbus;

import cn.net.vellazo.portal.bean.CircleManagerBean;

/**
 * 专栏更新后回调
 */
public class SpecialUpateBackEB {

    private CircleManagerBean bean;

    private SpecialUpateBackEB() {

    }

    public SpecialUpateBackEB(CircleManagerBean bean) {
        this.bean = bean;
    }

    public CircleManagerBean getBean() {
        return bean;
    }

    /**
     * Can replace the bean after construction, including with null.
     */
    public void setBean(CircleManagerBean bean) {
        this.bean = bean;
    }
}
