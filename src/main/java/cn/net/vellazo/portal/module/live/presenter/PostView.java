/*
 * Callbacks a post list page implements to receive the loaded posts or an error message.
 */
package cn.net.vellazo.portal.module.live.presenter;

import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface PostView extends PageView {

    void showPosts(List<PostBean> posts);

    void showPostError(String error);
}
