/*
 * Screen contract for welfare labels: fresh labels, labels restored from cache, and an error
 * message.
 */
package cn.net.vellazo.portal.welfare.mvp;

import cn.net.vellazo.portal.bean.WelfareLableBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface WelfareLabelView extends PageView
{
    void showLabels(List<WelfareLableBean> labels);

    void showCachedLabels(List<WelfareLableBean> labels);

    void showLabelError(String msg);
}
