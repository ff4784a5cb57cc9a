/*
 * Drives a page view with two feeds: a paged post list from the primary API and a selection object
 * from the secondary API. Each successful selection request writes the selection to a cache entry
 * keyed by the current user id. disposeAll reads that same entry on an io thread and hands it to
 * the view on the main thread, so a cached selection can appear before the network answer. Every
 * network callback checks that the view is still attached, and a response with a failing status
 * goes to the matching error method with the server's status reason.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GfanCarefullyChosenBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.session.UserSession;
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

public class CarefullyChosenPresenter extends CarefullyChosenPresenterBase {

    /**
     * Fetched once in the constructor from the shared DaoProvider; loadCarefullyChosen writes to
     * it and disposeAll reads from it.
     */
    private CacheDao cache;

    public CarefullyChosenPresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    /**
     * Keeps no page counter of its own, so the caller tracks which page to ask for; calling (2,
     * 20), for example, puts page_no=2 and page_size=20 in the request body.
     */
    public void loadCarefullyChosenPosts(int pageNo, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page_no", pageNo);
        params.put("page_size", pageSize);

        subscribe(getPrimaryApi().mainImageAndText(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<List<PostBean>>>() {
                    @Override
                    public void onFailure(String e) {
                        if (view != null)
                            view.showCarefullyChosenPostsError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<PostBean>> data) {
                        if (view != null) {
                            // isSuccess separates a server-side rejection from a delivered result;
                            // only the rejection path reads the status reason text.
                            if (data.isSuccess())
                                view.showCarefullyChosenPosts(data.getResult());
                            else
                                view.showCarefullyChosenPostsError(data.getStatus().getStatusReason());
                        }
                    }
                });
    }

    // Reads the cached selection for the current user off the main thread and shows it
    public void disposeAll() {
        Observable.create(new ObservableOnSubscribe<GfanCarefullyChosenBean>() {
            @Override
            public void subscribe(ObservableEmitter<GfanCarefullyChosenBean> emitter) throws Exception {
                // The user id is appended so each signed-in user reads a separate entry, the same
                // key that loadCarefullyChosen writes.
                String json = cache.getValue("home_recommend_cache_v2" + UserSession.getUserId());

                GfanCarefullyChosenBean cacheData = JsonUtils.fromJson(json, GfanCarefullyChosenBean.class);

                // When fromJson yields null, nothing is emitted and the view is not called; the
                // stream still completes normally.
                if (cacheData != null)
                    emitter.onNext(cacheData);

                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GfanCarefullyChosenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GfanCarefullyChosenBean data) {
                        view.showCachedCarefullyChosen(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A read or parse error is only logged; the view gets no error callback
                        // for it.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void loadCarefullyChosen() {
        subscribe(getSecondaryApi().recommendCred(RequestBodyBuilder.getInstance().buildObjectBody(null)),
                new ResponseObserver<BaseResponse<GfanCarefullyChosenBean>>() {
                    @Override
                    public void onFailure(String e) {
                        if (view != null)
                            view.showCarefullyChosenError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GfanCarefullyChosenBean> data) {
                        if (view != null) {
                            if (data.isSuccess()) {
                                // The view is updated first and the result is then serialised
                                // under the per-user key that disposeAll reads. The write sits
                                // inside the view check, so a response that arrives after the view
                                // is gone is not cached.
                                view.showCarefullyChosen(data.getResult());
                                cache.put("home_recommend_cache_v2" + UserSession.getUserId(), JsonUtils.toJson(data.getResult()));
                            } else {
                                view.showCarefullyChosenError(data.getStatus().getStatusReason());
                            }
                        }
                    }
                });
    }
}
