/*
 * View contract for the link screen: showLinkInfo receives the resolved or fallback link details.
 */
package cn.net.vellazo.portal.module.publish.presenter;

import cn.net.vellazo.portal.bean.PublishLinkBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface LinkView extends PageView {

    void showLinkInfo(PublishLinkBean link);
}
