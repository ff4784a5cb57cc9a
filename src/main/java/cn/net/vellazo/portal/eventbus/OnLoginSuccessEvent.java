/*
 * Empty class with no fields or methods, so only its type can carry meaning.
 */
package cn.net.vellazo.portal.eventbus;

public class OnLoginSuccessEvent {
}
