/*
 * Callback interface that reports a selected position as an int index.
 */
package cn.net.vellazo.portal.module.home.recommend;

public interface ChannelSelectListener {
    void onPositionSelected(int position);

}
