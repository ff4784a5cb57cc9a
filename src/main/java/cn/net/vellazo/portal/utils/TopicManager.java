/*
 * Process-wide singleton that sends topic and user follow requests through PortalApi from
 * RetrofitClient. Each request subscribes on the IO scheduler, delivers on the main thread and is
 * tracked in a CompositeDisposable, so unBind cancels every pending request at once. getInstance
 * recreates the composite after that. followTopic reports its outcome to a weakly held listener,
 * while setAttention and setUnAttention ignore theirs.
 */
package cn.net.vellazo.portal.utils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.api.PortalApi;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.api.RetrofitClient;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TopicManager {



    private TopicManager() {
    }

    private CompositeDisposable mCompositeDisposable;

    public static final TopicManager getInstance() {
        // bind runs on every getInstance call but only builds a composite when the field is null,
        // that is on first use or after unBind.
        TopicManager.SingletonHolder.INSTANCE.bind();
        return TopicManager.SingletonHolder.INSTANCE;
    }

    private void bind() {
        if(mCompositeDisposable != null) return;
        mCompositeDisposable = new CompositeDisposable();
    }

    protected <T> void startHttpTask(Observable<T> flowable, DisposableObserver<T> subscriber) {
        addSubscribeTask(flowable, subscriber);
    }

    private <T> void addSubscribeTask(Observable<T> flowable, DisposableObserver<T> subscriber) {
        if(mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
        // Kept in a local so doFinally removes the observer from the composite it was added to,
        // even if unBind has since replaced the field.
        final CompositeDisposable composite = mCompositeDisposable;
        composite.add(subscriber);
        // The true flag passed to observeOn delays an error until items already queued for the
        // main thread have been delivered.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // Runs on completion, error or disposal, so finished observers do not pile
                        // up in the composite.
                        composite.delete(subscriber);
                    }
                })
                .subscribe(subscriber);
    }

    public PortalApi createApiRequestServiceLogin() {
        return RetrofitClient.getMain().createService(PortalApi.class);
    }

    /**
     * dispose is called and the field is cleared, so later bind and addSubscribeTask calls create
     * a new object.
     */
    public void unBind(){
        if(mCompositeDisposable != null){
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }


    private static class SingletonHolder {
        /**
         * Created on first access of the holder class, which the JVM does once under its
         * class-initialisation lock.
         */
        private static final TopicManager INSTANCE = new TopicManager();
    }


    /**
     * 关注话题接口
     */

    public interface OnFollowListener {
        void followSuccess(int linkedCount);

        void followFailure(String msg);
    }

    /**
     * Only a weak reference to the listener is held, so a listener that has been collected gets no
     * callback; both callbacks arrive on the main thread.
     */
    public void followTopic(int topicId, WeakReference<TopicManager.OnFollowListener> weak) {
        Map<String,Object> fields=new HashMap<>();
        fields.put("topic_id", String.valueOf(topicId));
        startHttpTask(createApiRequestServiceLogin().followTopic(RequestBodyBuilder.getInstance().buildObjectBody(fields)), new ResponseObserver<BaseResponse<Integer>>() {

            @Override
            public void onSuccess(BaseResponse<Integer> b) {
                TopicManager.OnFollowListener listener = weak.get();
                if (listener != null) {
                    if (b.isSuccess()) {
                        listener.followSuccess(b.getResult());
                    } else {
                        listener.followFailure(b.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                TopicManager.OnFollowListener listener = weak.get();
                if (listener != null) {
                    listener.followFailure(errorMsg);
                }
            }
        });
    }

    /**
     * 设置关注
     */
    public void setAttention(Map<String, String> fields) {
        // The body is built with buildEncryptedMapBody from the caller's map; the response and any
        // failure are ignored, so callers get no outcome.
        startHttpTask(createApiRequestServiceLogin().toFollow(RequestBodyBuilder.getInstance().buildEncryptedMapBody(fields)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 取消关注
     */
    public void setUnAttention(Map<String, String> fields) {
        startHttpTask(createApiRequestServiceLogin().cancelUserFollow(RequestBodyBuilder.getInstance().buildEncryptedMapBody(fields)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

}
