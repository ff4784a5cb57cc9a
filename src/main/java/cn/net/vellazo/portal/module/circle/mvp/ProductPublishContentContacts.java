/*
 * Contract for publishing content: the presenter's publishContent sends a parameter map and
 * reports back through onPublishSuccess or onPublishFailure with a reason message.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface ProductPublishContentContacts {

    /**
     * 抽象presenter方法
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 发布内容
         * @param com
         */
        abstract void publishContent(Map<String,Object> com);

    }

    interface IView extends BaseMvp.BaseView {

        void onPublishSuccess();

        /**
         * Receives either the server's status reason or the transport error message.
         */
        void onPublishFailure(String failure);

    }
}
