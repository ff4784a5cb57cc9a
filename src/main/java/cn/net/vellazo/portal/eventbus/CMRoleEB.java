/*
 * Has no fields or methods; only its type tells instances apart.
 */
package cn.net.vellazo.portal.eventbus;

public class CMRoleEB {
}
