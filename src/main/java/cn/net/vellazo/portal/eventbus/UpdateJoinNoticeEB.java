/*
 * Carries one join notice string fixed at construction; there is no setter.
 */
package cn.net.vellazo.portal.eventbus;

public class UpdateJoinNoticeEB {
    private String joinNotice;

    public UpdateJoinNoticeEB(String joinNotice){
        this.joinNotice = joinNotice;
    }

    public String getJoinNotice() {
        return joinNotice;
    }
}
