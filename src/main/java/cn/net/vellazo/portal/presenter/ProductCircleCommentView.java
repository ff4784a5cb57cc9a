/*
 * Declares the two outcomes a product comment page receives: the full comment response, or a bare
 * error signal without any message.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ProductCircleCommentBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface ProductCircleCommentView extends PageView {
    /**
     * show comment page
     *
     * @param response
     */
    void showComment(BaseResponse<ProductCircleCommentBean> response);

    /**
     * comment error
     */
    void onCommentError();
}
