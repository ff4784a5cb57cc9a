/*
 * Page view over CircleNoticeBean with one callback that takes a whole response of notices and one
 * that takes a single notice.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleNoticeBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface CircleNoticeView extends PageView<CircleNoticeBean> {

    public void showNoticeList(BaseResponse<CircleNoticeBean> data);

    public void showNotice(CircleNoticeBean data);
}
