/*
 * Signal class with no data. Its explicit constructor does nothing beyond what a default one would
 * do.
 */
package cn.net.vellazo.portal.eventbus;

public class OnCategoryLoadSuccessEvent {
    public OnCategoryLoadSuccessEvent() {
    }

}
