/*
 * Empty marker class that carries no data.
 */
package cn.net.vellazo.portal.eventbus;

public class MainCircleRecordEB {
}
