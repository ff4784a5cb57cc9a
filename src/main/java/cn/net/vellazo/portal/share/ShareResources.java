package cn.net.vellazo.portal.share;

import cn.net.vellazo.portal.R;

/**
 * The three arrays are read in parallel by position, so they must keep the same length and order.
 * For example, position 2 pairs icon_wechat with share_wechat_friend.
 */
public class ShareResources {
    /**
     * Runs 0 to 8, one entry per icon and text.
     */
    public static final int[] TYPES = new int[]{0,1,2,3,4,5,6,7,8};
    public static final int[] IMAGE_RES = new int[]{R.drawable.icon_copy_url,
            R.drawable.icon_to_forum,
            R.drawable.icon_wechat,
            R.drawable.icon_to_circle,
            R.drawable.icon_weibo,
            R.drawable.icon_qq,
            R.drawable.icon_dingding,
            R.drawable.icon_qq_zone,
            R.drawable.icon_facebook
    };
    public static final int[] NAME_RES = new int[]{R.string.copy_url,
            R.string.share_to_forum,
            R.string.share_wechat_friend,
            R.string.share_wechat_newfriend,
            R.string.share_wechat_weibo,
            R.string.share_qq_friend,
            R.string.share_dingding,
            R.string.share_qq_zone,
            R.string.share_facebook
    };
}
