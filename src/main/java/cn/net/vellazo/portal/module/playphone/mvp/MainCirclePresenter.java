/*
 * Presents the main circle screen by loading three kinds of data and handing each to the view: a
 * per-user record list from a local database manager, the followed-circle list, and a recommend
 * icon list with a banner image. getCache and getCircleRecordList read storage on an io thread
 * into the shared fields, then push them to the view on the main thread. getCircleIndex and getRed
 * fetch fresh data from the server and write the same Cfsp keys that getCache reads, so a later
 * getCache shows the last fetched first page and recommend data. The other methods each send one
 * request and report the result back to the view.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MainCircleBean;
import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.GetJsonDataUtil;
import cn.net.vellazo.portal.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainCirclePresenter extends MainCircleContacts.AbPresent {

    /**
     * Filled on an io thread by getCache or getCircleRecordList and read in their main-thread
     * onNext, which runs only after the assignment.
     */
    List<MainCircleRecordBean> mainCircleRecordBeanList;

    /**
     * Set only in getCache, and only when the cached circle string is non-empty; otherwise it
     * keeps its previous value, which is null before the first load.
     */
    List<MainCircleBean.CircleBean> attentionCircleBeanList;

    /**
     * Set from the cached recommend JSON, or from the bundled default asset when that cache is
     * empty.
     */
    List<MainCircleBean.ImgListBean.IconsBean> mainRecommendBeanList;

    /**
     * Banner image from the cached recommend data; the default-asset branch does not set it, so it
     * keeps its previous value.
     */
    String imageBanner;
    /**
     * Needed to read the bundled default recommend JSON asset in getCache.
     */
    private Context context;

    public MainCirclePresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Posts the caller's map as an object body. isSuccess on the reply chooses the succeed or fail
     * callback, and a transport failure goes to onError with true as its second argument. Nothing
     * reaches the view while mView is null.
     */
    @Override
    public void getIsBindPhone(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getIsBindPhone(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSucceedIsBindPhone(response);
                    } else {
                        mView.onFailIsBindPhone(response);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onError(message, true);
                }
            }
        });
    }


    @Override
    public void getCache() {
        // Runs the reads off the main thread; the emitted empty string only signals that the
        // fields are filled. An exception here, such as a JSON parse failure, ends in onError, and
        // the view is left unchanged.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                mainCircleRecordBeanList = ManagerFactory.getInstance().getMainCircleRecordManager().select(UserInfoControl.getUserId());

                // Both keys end in the user id, so each user has a separate cache. getCircleIndex
                // writes the first key and getRed writes the second.
                String circleString = Cfsp.getInstance().getString("main_circle_" + UserInfoControl.getUserId());
                String getRedString = Cfsp.getInstance().getString("main_circle_getRed" + UserInfoControl.getUserId());

                if (!TextUtils.isEmpty(circleString)) {
                    MainCircleBean mainCircleBean = JsonUtils.fromJson(circleString, MainCircleBean.class);
                    attentionCircleBeanList = mainCircleBean.getList();
                }

                if (!TextUtils.isEmpty(getRedString)) {
                    MainCircleBean.ImgListBean mainRecommendBean = JsonUtils.fromJson(getRedString, MainCircleBean.ImgListBean.class);
                    mainRecommendBeanList = mainRecommendBean.getIcons();
                    imageBanner = mainRecommendBean.getImg();
                } else {
                    // Fallback used when no recommend data has been cached for this user: a JSON
                    // list of icons bundled with the app.
                    String iconString = new GetJsonDataUtil().getJson(context, "main_circle_recommend_default.json");

                    mainRecommendBeanList = JsonUtils.fromJsonList(iconString, MainCircleBean.ImgListBean.IconsBean.class);
                }
                emitter.onNext("");
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String value) {

                // Each show call receives the field as loaded, so the attention list can be null
                // when no circle cache exists.
                mView.showCircleRecordList(mainCircleRecordBeanList);

                mView.showRecommendList(mainRecommendBeanList, imageBanner);

                mView.showAttentionCircleList(attentionCircleBeanList, false);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getCircleRecordList() {
        // Reloads only the current user's local record list on an io thread and shows it on the
        // main thread, without touching the server-backed lists.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                mainCircleRecordBeanList = ManagerFactory.getInstance().getMainCircleRecordManager().select(UserInfoControl.getUserId());

                emitter.onNext("");
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                mView.showCircleRecordList(mainCircleRecordBeanList);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCircleIndex(int page, int pageSize) {
        // Sends the requested page as an object body. For example, page 1 with pageSize 20 becomes
        // {page: 1, pageSize: 20}.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        startHttpTask(createApiRequestServiceLogin().getCircleIndex(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<MainCircleBean>>() {

            @Override
            public void onSuccess(BaseResponse<MainCircleBean> response) {
                if (response.isSuccess()) {
                    // Only page 1 is cached, so the cache holds the first page. getCache later
                    // shows it with the flag set to false.
                    if (page == 1) {
                        Cfsp.getInstance().putString("main_circle_" + UserInfoControl.getUserId(), JsonUtils.toJson(response.getResult()));
                    }
                    mView.onLoadSuccess(null);
                    // The second argument is false for page 1 and true for any later page; for
                    // example, page 3 passes true.
                    mView.showAttentionCircleList(response.getResult().getList(), page != 1);
                } else {
                    // A rejected reply and a transport failure both end in onLoadError with an
                    // empty message.
                    mView.onLoadError("");
                }
            }

            @Override
            public void onFailure(String message) {
                mView.onLoadError("");
            }
        });
    }

    @Override
    public void delCircle(int circleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        // Sends {id: circleId}. Both outcomes are reported through the deleteCircleUser callbacks,
        // the same ones deleteCircleUser uses.
        startHttpTask(createApiRequestServiceLogin().delCircle(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {

                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.deleteCircleUserSuccess(circleId);
                    } else {
                        mView.deleteCircleUserFailure(circleId);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.deleteCircleUserFailure(circleId);
                }
            }
        });
    }

    @Override
    public void setLeaguerTop(int circleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        // Sends {id: circleId}. A rejected reply and a transport failure both report
        // setLeaguerTopFailure with that id.
        startHttpTask(createApiRequestServiceLogin().setLeaguerTop(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.setLeaguerTopSuccess(circleId);
                    } else {
                        mView.setLeaguerTopFailure(circleId);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.setLeaguerTopFailure(circleId);
                }
            }
        });
    }

    @Override
    public void setLeaguerTopOut(int circleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        // Sends {id: circleId}. A rejected reply and a transport failure both report
        // setLeaguerTopOutFailure with that id.
        startHttpTask(createApiRequestServiceLogin().setLeaguerTopOut(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.setLeaguerTopOutSuccess(circleId);
                    } else {
                        mView.setLeaguerTopOutFailure(circleId);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.setLeaguerTopOutFailure(circleId);
                }
            }
        });
    }

    @Override
    public void deleteCircleUser(Map<String, Object> map, int circleId) {
        // The request body comes entirely from the caller's map. circleId is not sent; it only
        // identifies the item in the callbacks.
        startHttpTask(createApiRequestServiceLogin().deleteCircleUser(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.deleteCircleUserSuccess(circleId);
                    } else {
                        mView.deleteCircleUserFailure(circleId);
                    }
                }

            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.deleteCircleUserFailure(circleId);
                }

            }
        });
    }

    @Override
    public void getRed() {
        // Sends no parameters. A successful result is cached under the user's getRed key for
        // getCache and shown at once. The cache write sits inside the view check, so it happens
        // only while a view is attached.
        startHttpTask(createApiRequestServiceLogin().getRed(RequestBodyUtils.getInstance().getRequestObjBody(null)), new ServerResponseCallBack<BaseResponse<MainCircleBean.ImgListBean>>() {

            @Override
            public void onSuccess(BaseResponse<MainCircleBean.ImgListBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        Cfsp.getInstance().putString("main_circle_getRed" + UserInfoControl.getUserId(), JsonUtils.toJson(response.getResult()));
                        mView.showRecommendList(response.getResult().getIcons(), response.getResult().getImg());

                    }
                }
            }

            // Transport failures and rejected replies leave the view unchanged, so it keeps
            // whatever recommend list it already shows.
            @Override
            public void onFailure(String message) {

            }
        });
    }
}
