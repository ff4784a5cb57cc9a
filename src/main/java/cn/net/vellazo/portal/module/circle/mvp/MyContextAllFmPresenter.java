/*
 * Declares an empty presenter class with no fields or methods.
 */
package cn.net.vellazo.portal.module.circle.mvp;

public class MyContextAllFmPresenter {
}
