/*
 * Empty marker class, with only a note in its body.
 */
package cn.net.vellazo.portal.eventbus;

public class SelectHomeRecommentEB {
    /**
     * 选择三个推荐圈子
     */
}
