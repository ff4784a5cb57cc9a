/*
 * Carries a list of CategoryBean2 in a public field. The list reference is stored directly, not
 * copied.
 */
package cn.net.vellazo.portal.eventbus;

import cn.net.vellazo.portal.module.circle.dialog.model.CategoryBean2;

import java.util.List;

public class OnEditSortEvent {

    public List<CategoryBean2> list;

    public OnEditSortEvent(List<CategoryBean2> list) {
        this.list = list;
    }
}
