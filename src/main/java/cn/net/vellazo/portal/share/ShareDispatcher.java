/*
 * Wraps each kind of shareable content (circle, topic, person, post, live stream, or a ready
 * ShareBean) in a GfanShareBean tagged with a numeric share type, then hands it to the
 * ShareService that the router resolves. Every method follows the same three steps: create the
 * wrapper, set exactly one payload plus its type code, and call share once.
 */
package cn.net.vellazo.portal.share;

import cn.net.vellazo.portal.bean.GfanShareBean;
import cn.net.vellazo.portal.bean.NewCircleBean;
import cn.net.vellazo.portal.bean.NewTopicBean;
import cn.net.vellazo.portal.bean.OtherPeopleBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.VideoLiveBean;
import cn.net.vellazo.portal.router.RouterNavigator;
import cn.net.vellazo.portal.router.ShareService;
import cn.net.vellazo.portal.share.bean.ShareBean;

public class ShareDispatcher {

    /**
     * 分享小馆
     *
     * @param newsBean 小馆数据
     */

    public static void shareCircle(NewCircleBean newsBean) {
        GfanShareBean shareBean = new GfanShareBean();
        shareBean.setCircleBean(newsBean);
        // Type codes chosen here must match what the receivers expect.
        // ShareImageActivity.initViews builds a poster only for 0 circle, 1 post, 2 topic and 3
        // person, and shows no content for any other code.
        shareBean.setShareType(0);
        RouterNavigator.navigate(ShareService.class).share(shareBean);
    }

    /**
     * 分享话题
     *
     * @param newsBean 话题数据
     */

    public static void shareTopic(NewTopicBean newsBean) {
        GfanShareBean shareBean = new GfanShareBean();
        shareBean.setTopicBean(newsBean);
        shareBean.setShareType(2);
        RouterNavigator.navigate(ShareService.class).share(shareBean);
    }

    /**
     * 分享人物
     *
     * @param userBean 人物数据
     */
    public static void sharePeople(OtherPeopleBean userBean) {
        GfanShareBean shareBean = new GfanShareBean();
        shareBean.setPeopleBean(userBean);
        shareBean.setShareType(3);
        RouterNavigator.navigate(ShareService.class).share(shareBean);
    }

    /**
     * 分享帖子
     *
     * @param postBean 帖子数据
     */
    public static void sharePost(PostBean postBean, boolean isVideo) {
        GfanShareBean shareBean = new GfanShareBean();
        shareBean.setPostBean(postBean);
        // A video post uses code 7 instead of 1, so it reaches the share service as its own case.
        // For example, sharePost(post, true) sends type 7 and sharePost(post, false) sends type 1.
        shareBean.setShareType(isVideo ? 7 : 1);
        RouterNavigator.navigate(ShareService.class).share(shareBean);
    }

    /**
     * 分享直播
     *
     * @param liveBean 直播数据
     */
    public static void shareLive(VideoLiveBean liveBean) {
        GfanShareBean shareBean = new GfanShareBean();
        shareBean.setLiveBean(liveBean);
        shareBean.setShareType(4);
        RouterNavigator.navigate(ShareService.class).share(shareBean);
    }

    /**
     * 分享 ShareBean 数据
     *
     * @param shareBean 分享数据
     */
    public static void shareBean(ShareBean shareBean) {
        GfanShareBean gfanShareBean = new GfanShareBean();
        gfanShareBean.setShareBean(shareBean);
        // Code 6 carries only the generic ShareBean and no content bean, so receivers that read a
        // circle, topic, person or post bean find none.
        gfanShareBean.setShareType(6);
        RouterNavigator.navigate(ShareService.class).share(gfanShareBean);
    }

}
