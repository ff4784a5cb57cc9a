/*
 * Signal class with no fields, so only its type carries meaning.
 */
package cn.net.vellazo.portal.eventbus;

public class CloseCreateCircleEB {
}
