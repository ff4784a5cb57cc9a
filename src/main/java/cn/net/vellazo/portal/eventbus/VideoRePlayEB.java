/*
 * Carries a playback position, an index and a tag in public fields; isAttention is not set by the
 * constructor and starts false.
 */
package cn.net.vellazo.portal.eventbus;

public class VideoRePlayEB {

    public long position;
    public int index;
    public String tag;
    public boolean isAttention;

    public VideoRePlayEB(long position,int index,String tag) {
        this.position=position;
        this.index=index;
        this.tag=tag;
    }


}
