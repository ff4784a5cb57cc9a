/*
 * Defines the view and presenter contracts for screens, and an RxJava presenter base that runs
 * requests off the main thread and records time spent on the page. Requests go through
 * startHttpTask, which adds each observer to one shared CompositeDisposable, subscribes on the IO
 * scheduler and delivers results on the main thread. detachView clears the view and context and
 * disposes that set. The hooks onCreate, onResume and onPause fill a list of visit spans when
 * called in that order, and onDestory drops the list. RxLoadPresenter adds paging state on top.
 */
package cn.net.vellazo.portal.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TimeBean;
import cn.net.vellazo.portal.retrofit.ApiService;
import cn.net.vellazo.portal.retrofit.RetrofitService;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public interface BaseMvp {

    interface BaseView<T> extends cn.net.vellazo.portal.presenter3.PageView<T> {
        void onError(String err, boolean isLoadmore);

        void onRefreshSuccess(BaseResponse<T> data);

        void onRefreshFail(BaseResponse mResult);
    }

    //支持加载更多的视图接口
    interface BaseLoadView<D> extends BaseView<D> {
        void onLoadSuccess(BaseResponse<D> data);

        void onLoadError(String err);

        void onRefreshError(String err);
    }

    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();

        void onResume();

        void onPause();

        void onCreate();

        void onDestory();
    }


    /**
     * Bridges the presenter3 base (setView/detach) and this interface (attachView/detachView), so
     * both call paths reach the same state.
     */
    class RxPresenter<V extends BaseView> extends cn.net.vellazo.portal.presenter3.BasePresenter<V> implements BasePresenter<V> {

        /**
         * Created lazily by whichever of addSubscribeTask or addDisposable runs first.
         */
        private CompositeDisposable mCompositeDisposable;
        protected V mView;
        protected Context mContext;
        public List<TimeBean> mTimeBean;
        /**
         * Millisecond timestamps from System.currentTimeMillis; mUtilityTime holds the last span
         * computed by Utils.getTimeM.
         */
        long mFirstEnterTime = 0;
        long mEnterTime = 0;  //进入页面时间
        int mUtilityTime = 0;
        long mLeaeTime = 0;  //点击返回时间

        protected RxPresenter(Context context) {
            super(context);
            mContext = context;
        }

        /**
         * 开启订阅
         */
        protected <T> void startHttpTask(Observable<T> observable, DisposableObserver<T> observer) {
            addSubscribeTask(observable, observer);
        }

        /**
         * 关闭订阅
         */
        protected void cancelHttpTask() {
            onUnsubscribeTask();
        }

          /*-------------------------------------订阅逻辑-----------------------------------*/

        /**
         * 订阅事件
         * 将Disposable加入mCompositeDisposable集合
         *
         * @param <T> DisposableObserver
         */
        private <T> void addSubscribeTask(Observable<T> observable, DisposableObserver<T> observer) {
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            // The observer is registered before subscribing, so cancelHttpTask or detachView can
            // dispose it while the request is still running.
            mCompositeDisposable.add(observer);
                    // Passing true to observeOn holds back an upstream error until the items
                    // already queued have been delivered on the main thread.
                    observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), true) //异常后是否可以继续发
                    .subscribe(observer);
        }

        /**
         * 将Disposable加入mCompositeDisposable集合
         *
         * @param disposable Disposable
         */
        protected void addDisposable(Disposable disposable) {
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            mCompositeDisposable.add(disposable);
        }

        /**
         * 退订事件
         * clear:清空集合
         * dispose:关闭集合，不能再添加
         */
        private void onUnsubscribeTask() {
            // Uses dispose, not clear: the same instance is kept, and RxJava disposes anything
            // added to it later at once instead of running it.
            if (mCompositeDisposable != null) {
                mCompositeDisposable.dispose();
            }
        }

         //获取网络请求
        public ApiService createApiRequestService() {
            // Each factory builds an ApiService proxy from a different RetrofitService instance;
            // Retrofit.create returns a new proxy on every call.
            return RetrofitService.getInstance().create(ApiService.class);
        }
        public ApiService createApiRequestServiceStatis() {
            return RetrofitService.getInstanceStatis().create(ApiService.class);
        }

        public ApiService createApiRequestUpload() {
            return RetrofitService.getInstanceUpLoad().create(ApiService.class);
        }
        public ApiService createApiRequestServiceLogin() {
            return RetrofitService.getInstanceLogin().create(ApiService.class);
        }
        public ApiService createApiRequestServiceSearch() {
            return RetrofitService.getInstanceImSearch().create(ApiService.class);
        }
        public ApiService createApiRequestServiceLoginImTen() {
            return RetrofitService.getInstanceImTen().create(ApiService.class);
        }


        @Override
        public void onCreate() {
            // Starts an empty span list; onPause uses that emptiness to tell the first pause from
            // later ones.
            mTimeBean = new ArrayList<>();
            mFirstEnterTime = System.currentTimeMillis();
        }

        @Override
        public void onResume() {
            mEnterTime = System.currentTimeMillis();
        }

        @Override
        public void onPause() {
            mLeaeTime = System.currentTimeMillis();
            // Later pauses measure from the last onResume; for example, a resume at t=5000 ms and
            // a pause at t=35000 ms add a span from 5000 to 35000.
            if (mTimeBean != null && mTimeBean.size() > 0) {
                mUtilityTime = Utils.getTimeM(mEnterTime, mLeaeTime);
                TimeBean bean = new TimeBean();
                bean.setStarttime(DateUtil.dateToStr(mEnterTime, "yyyy-MM-dd HH:mm:ss"));
                bean.setEndtime(DateUtil.dateToStr(mLeaeTime, "yyyy-MM-dd HH:mm:ss"));
                bean.setTime(String.valueOf(mUtilityTime));
                mTimeBean.add(bean);
            } else {
                // Reached on the first pause, or after onDestory nulled the list; the span then
                // starts at the time set in onCreate.
                mTimeBean = new ArrayList<>();
                mUtilityTime = Utils.getTimeM(mFirstEnterTime, mLeaeTime);
                TimeBean bean = new TimeBean();
                bean.setStarttime(DateUtil.dateToStr(mFirstEnterTime, "yyyy-MM-dd HH:mm:ss"));
                bean.setEndtime(DateUtil.dateToStr(mLeaeTime, "yyyy-MM-dd HH:mm:ss"));
                bean.setTime(String.valueOf(mUtilityTime));
                mTimeBean.add(bean);
            }

        }

        @Override
        public void onDestory() {
            // A later onPause rebuilds the list through the else branch, starting again from
            // mFirstEnterTime.
            mTimeBean =null;
        }

        @Override
        public void attachView(V view) {
            mView = view;
        }

        @Override
        public void detachView() {
            // View and context are nulled before disposal, so code that reads mView afterwards
            // must expect null.
            mView = null;
            mContext = null;
            onUnsubscribeTask();
        }

        @Override
        public void setView(V view) {
            attachView(view);
        }

        @Override
        public void detach() {
            detachView();
        }
    }


    //支持分页加载的Presenter
    class RxLoadPresenter<V extends BaseLoadView> extends RxPresenter<V> {
        /**
         * Page numbering starts at 1, and PAGE_SIZE is only the default size, which each instance
         * may change.
         */
        static final int PAGE_SIZE = 15;
        protected int mPageIndex = 1;
        protected int mPageSize = PAGE_SIZE;
        protected String key;

        public RxLoadPresenter(Context context) {
            super(context);
        }
    }

}
