/*
 * Fetches product comment data through getProductAppraiseInfo and passes the full response to the
 * view through showComment.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ProductCircleCommentBean;

import java.util.Map;

public class ProductCircleCommentPresenter extends AbstractProductCommentPresenter {

    public ProductCircleCommentPresenter(Context context) {
        super(context);
    }

    /**
     * request comment api
     * @param body Map
     */
    public void loadComments(Map<String, Object> body) {

        this.subscribe2(getSecondaryApi().getProductAppraiseInfo(RequestBodyBuilder.getInstance().buildObjectBody(body)),
                new ResponseObserver<BaseResponse<ProductCircleCommentBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ProductCircleCommentBean> response) {

                        // A null view means the reply is discarded.
                        if(view != null) {
                            if (response.isSuccess()) {
                                view.showComment(response);
                            } else {
                                // Both a response with isSuccess() false and a transport failure
                                // call onCommentError() with no message. The view cannot tell them
                                // apart or show the server's error text.
                                view.onCommentError();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.onCommentError();
                        }
                    }
                });
    }
}
