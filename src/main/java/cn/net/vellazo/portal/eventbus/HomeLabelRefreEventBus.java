/*
 * Signal class without fields, so its type is the whole message.
 */
package cn.net.vellazo.portal.eventbus;

public class HomeLabelRefreEventBus {
}
