/*
 * Feeds the home concern tab from the primary and secondary APIs. loadConcern and loadConcern2
 * share the page counter inherited from the list presenter. A call with isRefresh false restarts
 * at page 1, a call with isRefresh true asks for the current page, and each successful response
 * advances the counter by one. Only loadConcern with isRefresh false writes its result to the
 * home_concern_cache entry, which disposeAll reads back on an io thread and delivers on the main
 * thread. checkNewConcern is a separate probe, and both its failures and its non-success statuses
 * map to showNoNewConcern.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HomeConcernBean;
import cn.net.vellazo.portal.bean.HomeConcernBean2;
import cn.net.vellazo.portal.bean.HomeConcernHasNewBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ConcernPresenter extends ConcernPresenterBase {

    private CacheDao cache;

    public ConcernPresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    public void checkNewConcern(int last) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", last);
        subscribe(getSecondaryApi().homeConcernHasNew(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<HomeConcernHasNewBean>>() {
                    @Override
                    public void onFailure(String e) {
                        // A transport failure is reported the same way as a negative answer, so
                        // the view never shows an error for this probe.
                        if (view != null)
                            view.showNoNewConcern();
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeConcernHasNewBean> data) {
                        if (view != null)
                            if (data.isSuccess())
                                view.showNewConcernHint(data.getResult());
                            else
                                view.showNoNewConcern();
                    }
                });
    }

    public void loadConcern(final boolean isRefresh) {

        // For example, loadConcern(false) sends page_no 1 and on success leaves page at 2; a
        // following loadConcern(true) sends page_no 2 and leaves page at 3.
        if (!isRefresh)
            page = 1;

        Map<String, Object> params = new HashMap<>();
        params.put("page_no", page);
        // The page size is fixed at 30 here and is not taken from the inherited pageSize.
        params.put("page_size", 30);

        subscribe(getPrimaryApi().getHomeAttentionTabData(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<HomeConcernBean>>() {
                    @Override
                    public void onFailure(String e) {
                        if (view != null)
                            view.showConcernError(e, isRefresh);
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeConcernBean> data) {
                        if (view != null) {
                            if (data.isSuccess()) {
                                // The counter only moves on a successful status, so a failed
                                // request can be retried with the same page number.
                                page++;

                                // Only a restart from page 1 is cached, so disposeAll always shows
                                // the start of the list and never a later page.
                                if (!isRefresh)
                                    cache.put("home_concern_cache", JsonUtils.toJson(data.getResult()));

                                view.showConcernList(data.getResult(), isRefresh);
                            }
                            else
                                view.showConcernError(data.getErrorMsg(), isRefresh);
                        }
                    }
                });
    }

    /**
     * Uses the same paging as loadConcern but calls a different endpoint, parses HomeConcernBean2
     * and writes nothing to the cache.
     */
    public void loadConcern2(final boolean isRefresh) {

        if (!isRefresh)
            page = 1;

        Map<String, Object> params = new HashMap<>();
        params.put("page_no", page);
        params.put("page_size", 30);

        subscribe(getPrimaryApi().homeConcernBeanLogin(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<HomeConcernBean2>>() {
                    @Override
                    public void onFailure(String e) {
                        if (view != null)
                            view.showConcern2Error(e, isRefresh);
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeConcernBean2> data) {
                        if (view != null) {
                            if (data.isSuccess()) {
                                page++;
                                view.showConcernList2(data.getResult(), isRefresh);
                            }
                            else
                                view.showConcern2Error(data.getErrorMsg(), isRefresh);
                        }
                    }
                });
    }

    // Reads the cached concern list off the main thread and shows it
    public void disposeAll() {
        Observable.create(new ObservableOnSubscribe<HomeConcernBean>() {
            @Override
            public void subscribe(ObservableEmitter<HomeConcernBean> emitter) throws Exception {
                // Reads the key that loadConcern writes for the first page.
                String json = cache.getValue("home_concern_cache");

                HomeConcernBean cacheData = JsonUtils.fromJson(json, HomeConcernBean.class);

                // When fromJson yields null, nothing reaches the view and the stream just
                // completes.
                if (cacheData != null)
                    emitter.onNext(cacheData);

                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeConcernBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(HomeConcernBean concernBean) {
                        view.showCachedConcern(concernBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Read and parse errors are only logged.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
