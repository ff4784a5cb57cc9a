/*
 * Carries no data. A receiver reacts to this class's type alone.
 */
package cn.net.vellazo.portal.eventbus;

public class CloseSplashActivityEB {
}
