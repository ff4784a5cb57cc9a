/*
 * Loads a channel's content pages for a HomeChildView and keeps one cached content snapshot per
 * channel id in CacheDao. The cache read runs on an IO thread and delivers on the main thread,
 * while saveCache writes synchronously on the caller's thread. loadCache and saveCache build the
 * same key, so the snapshot saved for a tab is what loadCache later returns for that tab.
 */
package cn.net.vellazo.portal.module.home.recommend.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HomeChildContentBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeChildPresenter extends HomeChildBasePresenter {

  private CacheDao cache = DaoProvider.getInstance().getCacheDao();

  public HomeChildPresenter(Context context) {
    super(context);
  }

  /**
   * The key is the prefix plus the tab id, for example "sp_home_new_channel_cache7" for tab 7.
   * When the stored JSON yields no bean, the stream completes without calling the view.
   */
  public void loadCache(int tabId) {
    Observable.create((ObservableEmitter<HomeChildContentBean> emitter) -> {
      HomeChildContentBean bean = JsonUtils.fromJson(
          cache.getValue("sp_home_new_channel_cache" + tabId),
          HomeChildContentBean.class);
      if (bean != null) {
        emitter.onNext(bean);
      }
      emitter.onComplete();
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<HomeChildContentBean>() {
          @Override public void onSubscribe(Disposable disposable) {
            addDisposable(disposable);
          }

          @Override public void onNext(HomeChildContentBean bean) {
            view.onCacheLoaded(bean);
          }

          // Read or parse errors are only printed; the view is not told.
          @Override public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override public void onComplete() {

          }
        });
  }

  public void saveCache(int tabId, HomeChildContentBean bean) {
    cache.put("sp_home_new_channel_cache" + tabId, JsonUtils.toJson(bean));
  }

  /**
   * Posts the paging parameters as an object body. A success status reports the result, which may
   * be null, to onContentLoaded. A failure status reports its status reason, and a transport
   * failure its message, to onLoadFailed.
   */
  public void loadContent(Map<String, Object> params) {
    subscribe2(getSecondaryApi().getHomeTabContentList(RequestBodyBuilder.getInstance().buildObjectBody(params)),
        new ResponseObserver<BaseResponse<HomeChildContentBean>>() {
          @Override public void onSuccess(
              BaseResponse<HomeChildContentBean> result) {
            if (view != null) {
              if (result.isSuccess()) {
                view.onContentLoaded(result.getResult());
              } else {
                view.onLoadFailed(result.getStatus().getStatusReason());
              }
            }
          }

          @Override public void onFailure(String errorMsg) {
            if (view != null) {
              view.onLoadFailed(errorMsg);
            }
          }
        });
  }
}
