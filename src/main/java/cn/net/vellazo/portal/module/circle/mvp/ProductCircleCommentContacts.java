/*
 * Defines the contract for loading product circle comment data from an object map. The view's
 * failure callback takes no arguments, so any reason text is dropped before it reaches the view.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ProductCircleCommentBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface ProductCircleCommentContacts {
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getProductCircleCommentInfo(Map<String,Object> params);
    }

    interface IView extends BaseMvp.BaseView {
        void onProductCircleCommentGetSuccess(BaseResponse<ProductCircleCommentBean> response);

        void onProductCircleCommentGetFailure();
    }
}
