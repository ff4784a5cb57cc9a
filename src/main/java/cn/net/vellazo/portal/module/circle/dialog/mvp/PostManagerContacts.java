/*
 * Declares the post management contract. The presenter offers one asynchronous request per
 * moderation action, each taking a parameter map, and the view gets one success callback and one
 * failure callback per action.
 */
package cn.net.vellazo.portal.module.circle.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface PostManagerContacts {

    /**
     * Each method only starts a request and returns; its outcome arrives later through the
     * matching pair of IView callbacks.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }
        public abstract void globalTopic(Map<String, Object> hashMap);
        public abstract void sortTop(Map<String, Object> hashMap);
        public abstract void cancelGlobalTop(Map<String, Object> hashMap);
        public abstract void cancelSortTop(Map<String, Object> hashMap);
        public abstract void setPublish(Map<String, Object> hashMap);
        public abstract void changeTopic(Map<String, Object> hashMap);
        public abstract void setPostPrivate(Map<String, Object> hashMap);
        public abstract void deletePost(Map<String, Object> hashMap);
        public abstract void changeCategory(Map<String, Object> hashMap);
        public abstract void recommendToMain(Map<String, Object> hashMap);
    }

    /**
     * Success callbacks carry no data, so a view that needs the changed state must update or
     * reload it itself. Failure callbacks receive either the server's status reason or the message
     * passed to the request callback's onFailure.
     */
    interface IView extends BaseMvp.BaseView {
        void onGlobalTopSuccess();
        void onGlobalTopFailure(String failure);
        void onSortTopSuccess();
        void onSortTopFailure(String failure);
        void onCancelGlobalTopSuccess();
        void onCancelGlobalTopFailure(String failure);
        void onCancelSortTopSuccess();
        void onCancelSortTopFailure(String failure);
        void onSetPublishSuccess();
        void onSetPublishFailure(String failure);
        void onChangeTopicSuccess();
        void onChangeTopicFailure(String failure);
        void onPrivateSuccess();
        void onPrivateFailure(String failure);
        void onDeleteSuccess();
        void onDeleteFailure(String failure);
        void onChangeCategorySuccess();
        void onChanageCategoryFailure(String error);
        void onRecommendMainSuccess();
        void onRecommendMainFailure(String error);
    }
}
