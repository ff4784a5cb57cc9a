/*
 * Page view that ForumPresenter tells whether a submission succeeded.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.presenter3.PageView;

public interface ForumView extends PageView {

    void showForumError(String errMsg);

    void showForumSuccess();
}
