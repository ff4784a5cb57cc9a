/*
 * Declares an empty contract interface with no members to implement.
 */
package cn.net.vellazo.portal.module.circle.mvp;

public interface MyContextAllFmContracts {
}
