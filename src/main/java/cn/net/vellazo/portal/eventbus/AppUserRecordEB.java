/*
 * Message holding a duration in seconds. The constructor sets it once, and afterwards it can only
 * be read.
 */
package cn.net.vellazo.portal.eventbus;

public class AppUserRecordEB {
    private int useAppSecond;


    public AppUserRecordEB(int useAppSecond) {
        this.useAppSecond = useAppSecond;
    }

    public int getUseAppSecond() {
        return useAppSecond;
    }
}
