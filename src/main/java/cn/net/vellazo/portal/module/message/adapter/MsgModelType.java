/*
 * View-type codes that LikeAndCollectionAdapter matches against getViewModel() to pick row
 * layouts.
 */
package cn.net.vellazo.portal.module.message.adapter;

public class MsgModelType {
    public static final int TEXT_TYPE = 0;
    public static final int PICTRUE_TYPE = 1;
    public static final int VIDIO_TYPE = 2;
    public static final int NO_NULL = 100;
}
