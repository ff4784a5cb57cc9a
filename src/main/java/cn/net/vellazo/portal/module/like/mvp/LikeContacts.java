/*
 * Pairs the like screen's view callbacks with an abstract presenter: each request method takes a
 * list position and request parameters, and the view callbacks hand that same position back with
 * the server response or error message.
 */
package cn.net.vellazo.portal.module.like.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface LikeContacts {
    interface IView extends BaseMvp.BaseView{
        void like(int position, BaseResponse result);
        void likeFail(int position, String errMsg);
        void unlike(int position, BaseResponse result);
        void unLikeFail(int position, String errMsg);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<LikeContacts.IView> {

        protected AbPresent(Context context) {
            super(context);
        }
        public abstract void like(int position, Map<String, String> params);
        public abstract void likeReply(int position, Map<String, String> params);

        public abstract void unLike(int position, Map<String, String> params);
    }
}
