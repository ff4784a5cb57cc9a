/*
 * Callbacks that the carefully chosen presenter drives: the post list and its error, and the
 * selection shown from cache or from a fresh request, with its own error path.
 */
package cn.net.vellazo.portal.home.feed;

import cn.net.vellazo.portal.bean.GfanCarefullyChosenBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface CarefullyChosenView extends PageView {

    void showCarefullyChosenPosts(List<PostBean> data);

    void showCarefullyChosenPostsError(String errorMsg);

    void showCachedCarefullyChosen(GfanCarefullyChosenBean data);

    void showCarefullyChosen(GfanCarefullyChosenBean data);

    void showCarefullyChosenError(String errorMsg);
}
