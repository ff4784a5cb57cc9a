/*
 * Puts the app's forum and account network calls behind one process-wide instance: likes, follows,
 * collects, sign-in, task rewards and reports. Each public method builds a parameter map and turns
 * it into a request body through RequestBodyBuilder, either as an encrypted string map or a plain
 * object map. It then passes the PortalApi observable to startHttpTask, which runs the request on
 * the IO scheduler, delivers results on the main thread and tracks the observer in a shared
 * CompositeDisposable until it finishes. Results reach callers by a strongly held callback, a
 * callback behind a WeakReference, an EventBus post, or not at all. initLikeManager must run
 * before getInstance returns anything but null.
 */
package cn.net.vellazo.portal.utils;

import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.api.PortalApi;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.api.RetrofitClient;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GainTaskResultBean;
import cn.net.vellazo.portal.bean.NimKeyWordsBean;
import cn.net.vellazo.portal.bean.TaskSignInBean;
import cn.net.vellazo.portal.bean.TkDataBean;
import cn.net.vellazo.portal.bean.UrlCovertBean;
import cn.net.vellazo.portal.eventbus.OnCancelCollectSuccessEventBus;
import cn.net.vellazo.portal.eventbus.OnCancelFollowFailureEventBus;
import cn.net.vellazo.portal.eventbus.OnCancelFollowSuccessEventBus;
import cn.net.vellazo.portal.eventbus.OnCollectSuccessEventBus;
import cn.net.vellazo.portal.eventbus.OnFollowFailureEventBus;
import cn.net.vellazo.portal.eventbus.OnFollowSuccessEventBus;
import cn.net.vellazo.portal.callback.ActionTextCallback;
import cn.net.vellazo.portal.callback.ErrorFinishCallback;
import cn.net.vellazo.portal.callback.NumericTextCallback;
import cn.net.vellazo.portal.module.forum.callback.ReplyLikeCallback;
import cn.net.vellazo.portal.callback.TextActionCallback;
import cn.net.vellazo.portal.module.forum.callback.UnLikeCallback;
import cn.net.vellazo.portal.callback.ValueCallback;
import cn.net.vellazo.portal.task.callback.GainTaskCallback;
import cn.net.vellazo.portal.task.callback.TaskSignInCallback;
import cn.net.vellazo.portal.router.ResultCallback;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @description: 论坛点赞相关类
 */
public class LikeManager {
    /**
     * This is published through double-checked locking. volatile lets threads that read it without
     * the lock see the constructed instance.
     */
    private volatile static LikeManager sInstance;
    /**
     * Holds every in-flight request observer. unBind disposes them all and clears the field, and
     * addSubscribeTask recreates it on demand, so requests started after unBind still run.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Private, so initLikeManager is the only way to create the instance.
     */
    private LikeManager(){

    }

    /**
     * Does not create the instance. It returns null until initLikeManager has run, so every caller
     * depends on that call having been made first.
     */
    public static LikeManager getInstance() {
        return sInstance;
    }

    /**
     * The unlocked check skips synchronization once the instance exists. The second check inside
     * the lock stops two threads that both saw null from building two instances. bind then gives
     * the new instance its composite.
     */
    public static void initLikeManager(){
        if(sInstance == null){
            synchronized (LikeManager.class){
                if(sInstance == null){
                    sInstance = new LikeManager();
                    sInstance.bind();
                }
            }
        }
    }

    /**
     * 与生命周期绑定
     *
     */
    public void bind(){
        // Replaces any existing composite without disposing it. Observers tracked by a replaced
        // composite keep running, and a later unBind no longer reaches them.
        mCompositeDisposable = new CompositeDisposable();
    }

    //解除生命周期绑定
    public void unBind(){
        // Disposing cancels every tracked request so none of their callbacks fire afterwards. The
        // field is then nulled so the next request builds a fresh composite rather than adding to
        // a disposed one, which RxJava would answer by disposing the new observer at once.
        if(mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    //获取Api服务封装环境
    public PortalApi createApiRequestServiceLogin() {
        // Builds the PortalApi service from the main Retrofit client on each call. Every request
        // method below calls it once per request.
        return RetrofitClient.getMain().createService(PortalApi.class);
    }

    /**
     * 请求框架封装
     * @param observable 网络请求被观察者，带返回值泛型约束
     * @param subscriber 请求后的回调类，带返回值泛型约束
     * @param <T> 返回值泛型约束
     */
    public <T> void startHttpTask(Observable<T> observable, DisposableObserver<T> subscriber){
        // Public so other code can run its own PortalApi observables under the same lifecycle
        // tracking and thread switching.
        addSubscribeTask(observable, subscriber);
    }

    //生命周期请求订阅
    private <T>void addSubscribeTask(Observable<T> observable, DisposableObserver<T> observer){
        // Covers both a field cleared by unBind and an instance that was never bound.
        if(mCompositeDisposable == null){
            mCompositeDisposable = new CompositeDisposable();
        }
        // Captured in a local so the finally step removes the observer from the composite it was
        // added to, even if unBind or bind swaps the field while the request runs.
        final CompositeDisposable composite = mCompositeDisposable;
        // Added before subscribing so unBind can cancel the request from its very start.
        composite.add(observer);

        // The true flag on observeOn delays errors, so an error waits until items already emitted
        // have reached the observer on the main thread instead of cutting ahead of them.
        observable.subscribeOn(Schedulers.io())       //在子线程中进行耗时操作
                .observeOn(AndroidSchedulers.mainThread(), true)    //回调在UI线程执行
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // delete removes the finished observer without disposing it, which keeps
                        // the composite from filling with completed requests. doFinally runs this
                        // once, on completion, on error or on disposal.
                        composite.delete(observer);
                    }
                })
                .subscribe(observer);
    }

    /**
     * 以下方法为请求封装方法
     */

    //回复点赞
    public void likeReply(int pid){
        // Fire-and-forget: both outcomes are ignored, so the caller never learns whether the reply
        // like was stored.
        Map<String, String> map = new HashMap<>();
        map.put("pid", String.valueOf(pid));
        // The pid goes in as a string inside an encrypted map body, the same form used for thread
        // likes, unlikes and collects.
        startHttpTask(createApiRequestServiceLogin().reply_admire(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {}

            @Override
            public void onSuccess(BaseResponse result) {}
        });
    }

    /**
     * Sends the same request as the single-argument form. The weak reference lets the screen
     * behind the callback be collected while the request is pending, and in that case the result
     * is dropped. A transport failure and a rejected status both go to onActionText, carrying the
     * network message or the server's status reason.
     */
    public void likeReply(int pid, final WeakReference<ReplyLikeCallback> callbackWeakReference){
        Map<String, String> map = new HashMap<>();
        map.put("pid", String.valueOf(pid));
        startHttpTask(createApiRequestServiceLogin().reply_admire(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                ReplyLikeCallback callback = callbackWeakReference.get();
                if(callback != null) callback.onActionText(msg);
            }

            @Override
            public void onSuccess(BaseResponse result) {
                ReplyLikeCallback callback = callbackWeakReference.get();
                if(callback != null){
                    if(result.isSuccess()) {
                        callback.onAction();
                    }else {
                        callback.onActionText(result.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    //机器人检查
    public void checkIsRobot(String tid, final ResultCallback callBack){
        // A non-null callback always receives a string: the server's result when the status
        // succeeds, otherwise the literal "false". A network failure and a negative answer
        // therefore look the same to the caller.
        Map<String, String> map = new HashMap<>();
        map.put("tid", tid);
        startHttpTask(createApiRequestServiceLogin().checkRobot(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void onFailure(String msg) {
                if (callBack != null) {
                    callBack.callback("false");
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> result) {
                if(result.isSuccess()) {
                    if (callBack != null) {
                        callBack.callback(result.getResult());
                    }
                }else {
                    if (callBack != null) {
                        callBack.callback("false");
                    }
                }
            }
        });
    }

    //取消关注
    public void cancelFollow(int uid, final ErrorFinishCallback listener){
        // Holds the listener strongly until the response arrives. onFinish means the server
        // accepted the unfollow; onError3 carries either the network message or the status reason.
        // The uid goes in as an Integer through buildObjectBody, unlike the encrypted string maps
        // used for thread and reply actions.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        startHttpTask(createApiRequestServiceLogin().cancelUserFollow(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                if(listener != null) listener.onError3(msg);
            }

            @Override
            public void onSuccess(BaseResponse result) {
                if (listener != null) {
                    if(result.isSuccess()) {
                        listener.onFinish();
                    }else {
                        listener.onError3(result.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Sends the same request as the strong-reference overload. If the listener has been collected
     * when a response arrives, the outcome is logged only on the success path and skipped silently
     * on network failure.
     */
    public void cancelFollow(int uid, final WeakReference<ErrorFinishCallback> listener){
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        startHttpTask(createApiRequestServiceLogin().cancelUserFollow(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                ErrorFinishCallback callback = listener.get();
                if (callback != null) callback.onError3(msg);
            }

            @Override
            public void onSuccess(BaseResponse result) {
                ErrorFinishCallback callback = listener.get();
                if (callback != null) {
                    if (result.isSuccess()) {
                        callback.onFinish();
                    } else {
                        callback.onError3(result.getStatus().getStatusReason());
                    }
                }else {
                    Log.e("lscxd", "cancel listener null");
                }
            }
        });
    }

    /**
     * Reports through EventBus instead of a callback, so any registered subscriber can update its
     * follow state for this uid. A network failure and a rejected status both post the failure
     * event.
     */
    public void cancelFollowWithEvent(final int uId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uId);
        startHttpTask(createApiRequestServiceLogin().cancelUserFollow(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                EventBus.getDefault().post(new OnCancelFollowFailureEventBus(uId));
            }

            @Override
            public void onSuccess(BaseResponse result) {
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new OnCancelFollowSuccessEventBus(uId));
                } else {
                    EventBus.getDefault().post(new OnCancelFollowFailureEventBus(uId));
                }
            }
        });
    }

    //取消收藏
    public void cancelCollect(int tid){
        // Sends the same thread_collect request as collect and differs only in the event it posts.
        // The cancel event is posted for any response that arrives, whatever its status, and
        // nothing is posted on network failure.
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(tid));
        startHttpTask(createApiRequestServiceLogin().thread_collect(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {}

            @Override
            public void onSuccess(BaseResponse result) {
                EventBus.getDefault().post(new OnCancelCollectSuccessEventBus(tid));
            }
        });
    }

    //关注
    public void follow(int uid, final ValueCallback listener){
        // The listener is held strongly until the response arrives. Passing null turns the call
        // into fire-and-forget.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        startHttpTask(createApiRequestServiceLogin().toFollow(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                if(listener != null) listener.onValue(msg);
            }

            @Override
            public void onSuccess(BaseResponse result) {
                if (listener != null) {
                    if(result.isSuccess()) {
                        // A successful follow is reported through onStart2, and any error text
                        // through onValue.
                        listener.onStart2();
                    }else {
                        listener.onValue(result.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Same contract as the strong overload, but if the listener is cleared before the response
     * arrives the outcome is dropped without a log.
     */
    public void follow(int uid, final WeakReference<ValueCallback> listener){
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        startHttpTask(createApiRequestServiceLogin().toFollow(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                ValueCallback callback = listener.get();
                if (callback != null) callback.onValue(msg);
            }

            @Override
            public void onSuccess(BaseResponse result) {
                ValueCallback callback = listener.get();
                if (callback != null) {
                    if (result.isSuccess()) {
                        callback.onStart2();
                    } else {
                        callback.onValue(result.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    /**
     * Mirrors cancelFollowWithEvent for following. Failure events cover both network errors and
     * rejected statuses, and each event carries the uid so subscribers can match the right user.
     */
    public void followWithEvent(final int uId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uId);
        startHttpTask(createApiRequestServiceLogin().toFollow(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                EventBus.getDefault().post(new OnFollowFailureEventBus(uId));
            }

            @Override
            public void onSuccess(BaseResponse result) {
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new OnFollowSuccessEventBus(uId));
                } else {
                    EventBus.getDefault().post(new OnFollowFailureEventBus(uId));
                }
            }
        });
    }

    //广告位点击上报
    public void clickAdPost(int id){
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Report only; the response is ignored either way.
        startHttpTask(createApiRequestServiceLogin().reportContentAdClick(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {}

            @Override
            public void onSuccess(BaseResponse result) {}
        });
    }

    //签到
    public void getSignIn(final TaskSignInCallback listener){
        // Sends no parameters, since buildObjectBody is given null. On success the listener
        // receives the result list unchanged, and failures of either kind go to onSignInFailure.
        startHttpTask(createApiRequestServiceLogin().signIn(RequestBodyBuilder.getInstance().buildObjectBody(null)), new ResponseObserver<BaseResponse<List<TaskSignInBean>>>() {
            @Override
            public void onFailure(String msg) {
                if(listener != null) listener.onSignInFailure(msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<TaskSignInBean>> result) {
                if(listener != null){
                    if(result.isSuccess()) {
                        listener.onSignInList(result.getResult());
                    }else {
                        listener.onSignInFailure(result.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    //链接转换
    public void getChatUrl(String url, final ResultCallback callBack){
        // Only a successful status reaches the callback. A network failure and a rejected status
        // both end silently, so callers must not wait on a reply.
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        startHttpTask(createApiRequestServiceLogin().urlCovert(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<UrlCovertBean>>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(BaseResponse<UrlCovertBean> result) {
                if(result.isSuccess()) {
                    if (callBack != null) {
                        // content_type and content_id arrive as strings and are parsed with
                        // Utils.strParseInt; url, router and link_mode are passed through as
                        // given.
                        callBack.callback(Utils.strParseInt(result.getResult().getContent_type()), Utils.strParseInt(result.getResult().getContent_id()), result.getResult().getUrl(),
                                result.getResult().getRouter(), result.getResult().getLink_mode());
                    }
                }
            }
        });
    }

    //领取任务拿珠宝
    public void getTaskJewel(int type, final GainTaskCallback listener, int... taskIds){
        // taskIds is a varargs int array put into the map as is, so a call with no ids places an
        // empty array there. For example, getTaskJewel(1, cb, 5, 7) sends type 1 with taskIds [5,
        // 7].
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("taskIds", taskIds);
        startHttpTask(createApiRequestServiceLogin().gainJewel(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<GainTaskResultBean>>() {
            @Override
            public void onFailure(String msg) {
                if(listener != null) listener.onTaskFailure(msg);
            }

            @Override
            public void onSuccess(BaseResponse<GainTaskResultBean> result) {
                if(listener != null){
                    if(result.isSuccess()) {
                        listener.onTaskResult(result.getResult());
                    }else {
                        listener.onTaskFailure(result.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    //获取监听关键词
    public void getTipsKeyWord(String tid, final ResultCallback callBack){
        // A non-null callback is always answered with a List of keyword strings, empty on network
        // failure or a rejected status, so callers need no separate error path.
        Map<String, String> map = new HashMap<>();
        map.put("tid", tid);
        startHttpTask(createApiRequestServiceLogin().getKeywords(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<List<NimKeyWordsBean>>>() {
            @Override
            public void onFailure(String msg) {
                List<String> list = new ArrayList<>();
                if (callBack != null) {
                    callBack.callback(list);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<NimKeyWordsBean>> result) {
                // Each server bean is reduced to its keyword text in server order; two beans with
                // keywords a and b give [a, b].
                List<String> list=new ArrayList<>();
                if(result.isSuccess()) {
                    if (callBack != null) {
                        for (NimKeyWordsBean bean : result.getResult()) {
                            list.add(bean.getKeyword());
                        }
                        callBack.callback(list);
                    }
                }else {
                    if (callBack != null) {
                        callBack.callback(list);
                    }
                }
            }
        });
    }

    //查询回复点赞状态
    public void checkLikeStatus(int pid, final WeakReference<NumericTextCallback> callbackWeakReference){
        // The raw result is cast to Double before onNumber, so a successful response must carry a
        // numeric result that was parsed as a Double. Any other type throws a ClassCastException
        // inside onSuccess. Failure text and rejected statuses go to onText.
        Map<String, String> map = new HashMap<>();
        map.put("pid", String.valueOf(pid));
        startHttpTask(createApiRequestServiceLogin().replyAdmireStatus(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                NumericTextCallback callback = callbackWeakReference.get();
                if (callback != null) {
                    callback.onText(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse result) {
                NumericTextCallback callback = callbackWeakReference.get();
                if(callback != null) {
                    if (result.isSuccess()) {
                        callback.onNumber(((Double) result.getResult()).doubleValue());
                    } else {
                        callback.onText(result.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    //点赞
    public void like(int tid){
        // Fire-and-forget like on a thread; both outcomes are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(tid));
        startHttpTask(createApiRequestServiceLogin().thread_admire(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(BaseResponse result) {

            }
        });
    }

    /**
     * Thread-level counterpart of the weak likeReply. It calls onAction for an accepted like and
     * onActionText with the network message or status reason otherwise, and does nothing once the
     * callback has been collected.
     */
    public void like(int tid, final WeakReference<ActionTextCallback> callbackWeakReference){
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(tid));
        startHttpTask(createApiRequestServiceLogin().thread_admire(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                ActionTextCallback callback = callbackWeakReference.get();
                if (callback != null) {
                    callback.onActionText(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse result) {
                ActionTextCallback callback = callbackWeakReference.get();
                if (callback != null) {
                    if (result.isSuccess()) {
                        callback.onAction();
                    } else {
                        callback.onActionText(result.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    //取消点赞
    public void unLike(int tid){
        // Removes the like through thread_trample; responses are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(tid));
        startHttpTask(createApiRequestServiceLogin().thread_trample(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(BaseResponse result) {

            }
        });
    }

    /**
     * Reports the same way as the weak like overload, through UnLikeCallback.
     */
    public void unLike(int tid, final WeakReference<UnLikeCallback> callbackWeakReference){
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(tid));
        startHttpTask(createApiRequestServiceLogin().thread_trample(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                UnLikeCallback callback = callbackWeakReference.get();
                if (callback != null) {
                    callback.onActionText(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse result) {
                UnLikeCallback callback = callbackWeakReference.get();
                if (callback != null) {
                    if (result.isSuccess()) {
                        callback.onAction();
                    } else {
                        callback.onActionText(result.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    //收藏
    public void collect(int tid){
        // Posts OnCollectSuccessEventBus for every response that arrives, whether or not its
        // status is success. Nothing is posted on network failure.
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(tid));
        startHttpTask(createApiRequestServiceLogin().thread_collect(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(BaseResponse result) {
                EventBus.getDefault().post(new OnCollectSuccessEventBus(tid));
            }
        });
    }

    /**
     * Reports through TextActionCallback instead of EventBus, so this overload posts no collect
     * event.
     */
    public void collect(int tid, final WeakReference<TextActionCallback> callback){
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(tid));
        startHttpTask(createApiRequestServiceLogin().thread_collect(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                TextActionCallback textCallback = callback.get();
                if (textCallback != null) {
                    textCallback.onActionText(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse result) {
                TextActionCallback textCallback = callback.get();
                if (textCallback != null) {
                    if (result.isSuccess()) {
                        textCallback.onAction();
                    } else {
                        textCallback.onActionText(result.getStatus().getStatusReason());
                    }
                }
            }
        });
    }

    //删除圈组主页动态
    public void delIndexCircle(String tid){
        // The tid argument is sent under the key "id". String.valueOf turns a null tid into the
        // text "null" instead of leaving the key empty.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(tid));
        startHttpTask(createApiRequestServiceLogin().delIndexCircle(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(BaseResponse result) {
            }
        });
    }

    //更新单条消息记录
    public void updateOneMessages(String messageId){
        Map<String, String> map = new HashMap<>();
        map.put("messageId", messageId);
        // The response is ignored, so the caller gets no confirmation that the message record was
        // updated.
        startHttpTask(createApiRequestServiceLogin().updateOneMessage(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(BaseResponse result) {
            }
        });
    }

    //圈组加入审核
    public void verifyCircle(int authorizeResult, int uid, String messageId, int circleId, String notes){
        // All five values go into one encrypted string map. authorizeResult, uid and circleId are
        // converted with String.valueOf, while messageId and notes are put in as given.
        Map<String, String> map = new HashMap<>();
        map.put("authorizeResult", String.valueOf(authorizeResult));
        map.put("uid", String.valueOf(uid));
        map.put("messageId", messageId);
        map.put("circleId", String.valueOf(circleId));
        map.put("notes", notes);
        startHttpTask(createApiRequestServiceLogin().noYunXin(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(BaseResponse result) {
            }
        });
    }

    //视频开播
    public void videoLiveOnlineReport(int id){
        // Live start and live stop reports share the same shape: the id in an object body and an
        // ignored response.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        startHttpTask(createApiRequestServiceLogin().reportLiveOnline(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(BaseResponse result) {
            }
        });
    }

    //视频下播
    public void videoLiveOfflineReport(int id){
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        startHttpTask(createApiRequestServiceLogin().reportLiveOffline(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(BaseResponse result) {
            }
        });
    }

    /**
     * params goes into the object body as passed, so its shape on the wire depends on the caller.
     * A network failure shows the message as a toast on the application context. On success each
     * non-empty message in tk_data is logged and shown in order, and a rejected status shows
     * nothing.
     */
    public void taskReport(String reportTag, Object params) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_code", reportTag);
        map.put("params", params);
        startHttpTask(createApiRequestServiceLogin().taskReport(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse<List<TkDataBean>>>() {
            @Override
            public void onFailure(String msg) {
                // Callbacks run on the main thread through observeOn in addSubscribeTask, so the
                // toast is shown from the UI thread.
                ToastUtil.showToast(GfanApplication.getInstance(), msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<TkDataBean>> result) {
                if (result.isSuccess()) {
                    // Reads the tk_data list rather than getResult. For example, entries with
                    // messages A, empty and B produce two toasts, A then B.
                    for (int i = 0; i < result.getTk_data().size(); i++) {
                        String message = result.getTk_data().get(i).getMessage();
                        if (!TextUtils.isEmpty(message)) {
                            Log.i("lscxd", "msg===" + message);
                            ToastUtil.showToast(GfanApplication.getInstance(), message);
                        }
                    }
                }

            }
        });

    }
}
