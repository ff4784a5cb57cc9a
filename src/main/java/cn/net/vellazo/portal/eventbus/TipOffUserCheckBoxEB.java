/*
 * Immutable message holding one position index set by the constructor. No range check is done.
 */
package cn.net.vellazo.portal.eventbus;

public class TipOffUserCheckBoxEB {
    private int currentPosition;


    public TipOffUserCheckBoxEB(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

}
