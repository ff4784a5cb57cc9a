/*
 * Declares an empty class with no fields or methods.
 */
package cn.net.vellazo.portal.utils.update;

public class Test {
}
