/*
 * Immutable message pairing a user id with an attention flag, which are read through getuId and
 * isAttention.
 */
package cn.net.vellazo.portal.eventbus;

public class RefreshAttentionEB {

    /**
     * The false initializer is always overwritten, because the only constructor assigns this
     * field.
     */
    private boolean isAttention = false;
    private int     uId;

    public RefreshAttentionEB(boolean isAttention, int uId) {
        this.isAttention = isAttention;
        this.uId = uId;
    }

    public int getuId() {
        return uId;
    }

    public boolean isAttention() {
        return isAttention;
    }

}
