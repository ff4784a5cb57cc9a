/*
 * Has no fields, so only the type of an instance carries meaning.
 */
package cn.net.vellazo.portal.eventbus;

public class UpdateCircleGroupListEB {
}
