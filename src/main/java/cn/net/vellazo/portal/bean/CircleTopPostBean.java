/*
 * Declares an empty class with no fields or methods, only its default constructor.
 */
package cn.net.vellazo.portal.bean;

public class CircleTopPostBean  {
}
