/*
 * Screen contract for the welfare list: fresh data, cached data, and an error message.
 */
package cn.net.vellazo.portal.welfare.mvp;

import cn.net.vellazo.portal.bean.WelfareBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface WelfareView extends PageView
{
    void showWelfareList(List<WelfareBean> lists);

    void showCachedWelfareList(List<WelfareBean> lists);

    void showWelfareError(String msg);
}
