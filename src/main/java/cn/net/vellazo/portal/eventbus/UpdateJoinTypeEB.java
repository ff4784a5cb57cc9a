/*
 * Carries one int join type fixed at construction, with no setter.
 */
package cn.net.vellazo.portal.eventbus;

public class UpdateJoinTypeEB {

    private int joinType;

    public UpdateJoinTypeEB(int joinType){
        this.joinType = joinType;
    }

    public int getJoinType() {
        return joinType;
    }
}
