/*
 * A subclass of ThreadBean with no members of its own, so it inherits the fixed item type 0.
 */
package cn.net.vellazo.portal.bean;

public class HomeConcernBean2 extends HomeConcernBean.ThreadBean{
}
