/*
 * Empty class used only as a marker type, with no payload.
 */
package cn.net.vellazo.portal.eventbus;

public class FinishHobbyEB {
}
