/*
 * Loads the followed-content feed for the join tab and keeps a per-user copy of its first page in
 * CacheDao, so it can be shown again without the network. loadJoinList requests a page. For page 1
 * it passes the header data to showJoinInfo and stores it as JSON under "main_circle_join" plus
 * the user id. For every page it passes the posts to showPosts. disposeAll reads that cached JSON
 * on an io thread and delivers it on the main thread through the same two view calls. loadNewCount
 * is a separate request whose result goes to showNewCount.
 */
package cn.net.vellazo.portal.module.main.circle.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MainCircleJoinBean;
import cn.net.vellazo.portal.bean.NewCountBean;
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
import java.util.Map;

public class CircleJoinPresenter extends JoinPresenterBase {

    /**
     * Shared by loadJoinList, which writes the cached first page, and disposeAll, which reads it
     * back under the same key.
     */
    private CacheDao joinCache;

    public CircleJoinPresenter(Context context) {
        super(context);
        joinCache = DaoProvider.getInstance().getCacheDao();
    }

    /**
     * page and pageSize are sent as given and type is fixed at 2. Only page 1 refreshes the header
     * and the cache; any other page only supplies posts.
     */
    public void loadJoinList(int page, int pageSize) {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("page", String.valueOf(page));
        requestBody.put("pageSize", String.valueOf(pageSize));
        requestBody.put("type", String.valueOf(2));

        this.subscribe(getSecondaryApi().everyFollowContent(RequestBodyBuilder.getInstance().buildEncryptedMapBody(requestBody)),
                new ResponseObserver<BaseResponse<MainCircleJoinBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        view.onError(msg, false);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MainCircleJoinBean> response) {
                        if (view == null) {
                            return;
                        }
                        if (!response.isSuccess()) {
                            view.onError(response.getErrorMsg(), false);
                            return;
                        }
                        // The key carries the user id. For example, user id 42 stores the JSON
                        // under "main_circle_join42", so another account never reads this copy.
                        if (page == 1) {
                            view.showJoinInfo(response.getResult());
                            joinCache.put("main_circle_join" + UserSession.getUserId(), JsonUtils.toJson(response.getResult()));
                        }
                        // A null result sends null posts instead of failing on
                        // getThreadDetailDtos.
                        view.showPosts(response.getResult() == null ? null : response.getResult().getThreadDetailDtos());
                    }
                });
    }

    /**
     * The caller's map is passed to buildObjectBody as is. An unsuccessful response is reported
     * with its status reason, and a failed call with its message, both through showErrorMessage.
     */
    public void loadNewCount(Map<String, Object> requestBody) {
        this.subscribe(getSecondaryApi().getNewCounts(RequestBodyBuilder.getInstance().buildObjectBody(requestBody)), new ResponseObserver<BaseResponse<NewCountBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showErrorMessage(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<NewCountBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.showNewCount(response);
                    } else {
                        view.showErrorMessage(response.getStatus().getStatusReason());
                    }
                }
            }
        });

    }

    /**
     * Reads the cached first page on Schedulers.io and delivers it on the Android main thread. If
     * nothing is cached or parsing yields null, the stream only completes and the view is left
     * untouched.
     */
    public void disposeAll() {
        Observable.create(new ObservableOnSubscribe<MainCircleJoinBean>() {
            @Override
            public void subscribe(ObservableEmitter<MainCircleJoinBean> emitter) throws Exception {
                MainCircleJoinBean bean = JsonUtils.fromJson(joinCache.getValue("main_circle_join" + UserSession.getUserId()), MainCircleJoinBean.class);
                if (bean != null) {
                    emitter.onNext(bean);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MainCircleJoinBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Handed to addDisposable so the presenter tracks this cache read along with its
                // network subscriptions.
                addDisposable(d);
            }

            @Override
            public void onNext(MainCircleJoinBean bean) {
                view.showJoinInfo(bean);
                view.showPosts(bean == null ? null : bean.getThreadDetailDtos());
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
}
