/*
 * Drives the main circle screen: each network action builds a request body from a map, sends it to
 * the secondary API through subscribe2, and reports the outcome to the attached MainCircleView.
 * Two user-scoped preference keys act as a local cache: loadMainCircles writes the first page of
 * circles and loadRedIcons writes the icon set. disposeAll reads both keys back on an IO thread,
 * together with recent records from the database. The fields records, icons, circles and img are
 * filled on the background thread and read in onNext on the main thread, so each show call
 * receives whatever the last load left there.
 */
package cn.net.vellazo.portal.maincircle;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MainCircleBean;
import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.session.UserSession;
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

import okhttp3.RequestBody;

public class MainCirclePresenter extends BaseCirclePresenter {

    /**
     * Filled by disposeAll and loadRecords on an IO thread, then handed to the view on the main
     * thread.
     */
    List<MainCircleRecordBean> records;
    /**
     * Icons come from the cache key main_circle_getRed plus the user id, or from the bundled
     * default file when that key is empty; in the default case img is left unchanged.
     */
    List<MainCircleBean.ImgListBean.IconsBean> icons;
    /**
     * First page of circles read back from the main_circle_ cache; stays null until a non-empty
     * cache has been read.
     */
    List<MainCircleBean.CircleBean> circles;
    String img;

    /**
     * Kept for reading the bundled default icon file in disposeAll.
     */
    private Context context;
    public MainCirclePresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Deletes the entry with this id, and the same id goes back to the view with a success or
     * failure message so it can find the affected row. A failed response and a transport failure
     * both end in onOperationFailed, and nothing is reported when no view is attached.
     */
    public void deleteItem(final int id){

        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        RequestBody body = RequestBodyBuilder.getInstance().buildObjectBody(map);
        subscribe2(getSecondaryApi().delNewCircleIndex(body), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onOperationSucceeded(id, "删除成功");
                    } else {
                        view.onOperationFailed(id, "删除失败");
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (view != null) {
                    view.onOperationFailed(id, "删除失败");
                }
            }
        });
    }

    /**
     * Requests one page of circles, and the page number sets the more flag: page 1 gives
     * showCircles(list, false) and page 3 gives showCircles(list, true). A failed response and a
     * transport failure both reach onLoadError with an empty message. Unlike the other callbacks
     * in this class, these do not check view for null.
     */
    public void loadMainCircles(final int page, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        RequestBody body = RequestBodyBuilder.getInstance().buildObjectBody(map);
        subscribe2(getSecondaryApi().getNewCircleList(body), new ResponseObserver<BaseResponse<MainCircleBean>>() {
            @Override
            public void onSuccess(BaseResponse<MainCircleBean> response) {
                if (response.isSuccess()){
                    // Only page 1 is written to this key, so the cache holds the first page of the
                    // list.
                    if (page == 1) {
                        Cfsp.getInstance().putString("main_circle_" + UserSession.getUserId(), JsonUtils.toJson(response.getResult()));
                    }
                    view.onLoadSuccess(null);
                    view.showCircles(response.getResult().getList(), page != 1);
                }else {
                    view.onLoadError("");
                }
            }

            @Override
            public void onFailure(String e) {
                view.onLoadError("");
            }
        });
    }

    /**
     * The caller supplies the whole request map, so its keys must match what exitCircle expects;
     * id is used only to tell the view which row the result belongs to.
     */
    public void cancelAttention(final Map<String,Object> map, final int id) {
        RequestBody body = RequestBodyBuilder.getInstance().buildObjectBody(map);
        subscribe2(getSecondaryApi().exitCircle(body), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onOperationSucceeded(id, "取消关注成功");
                    } else {
                        view.onOperationFailed(id, "取消失败");
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (view != null) {
                    view.onOperationFailed(id, "取消失败");
                }
            }
        });
    }

    /**
     * The request carries only the id, not the desired top state; onTopSucceeded or onTopFailed
     * receives that same id back.
     */
    public void toggleTop(final int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        subscribe2(getSecondaryApi().setLeaguerTop(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onTopSucceeded(id);
                    } else {
                        view.onTopFailed(id);
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (view != null) {
                    view.onTopFailed(id);
                }
            }
        });
    }

    /**
     * Follows the same pattern as toggleTop but calls followCircle: only the id is sent, and
     * onAttentionChanged or onAttentionFailed receives it back.
     */
    public void toggleAttention(final int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        subscribe2(getSecondaryApi().followCircle(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onAttentionChanged(id);
                    } else {
                        view.onAttentionFailed(id);
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (view != null) {
                    view.onAttentionFailed(id);
                }
            }
        });
    }

    /**
     * Restores the screen from local data without a network call. The subscribe body runs on an IO
     * thread because it queries the DAO and parses cached JSON. A single empty-string emission
     * then triggers the three show calls on the main thread, and the subscription is registered
     * through addDisposable.
     */
    public void disposeAll() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Recent records for the current user, read from the local database.
                records = DaoProvider.getInstance().getMainCircleRecordDao().findRecentByUserId(UserSession.getUserId());

                String circleJson = Cfsp.getInstance().getString("main_circle_" + UserSession.getUserId());
                String iconsJson = Cfsp.getInstance().getString("main_circle_getRed" + UserSession.getUserId());

                // With no cached first page, circles keeps its previous value, which is null
                // before any read, and that value is still passed to showCircles.
                if (!TextUtils.isEmpty(circleJson)) {
                    MainCircleBean bean = JsonUtils.fromJson(circleJson, MainCircleBean.class);
                    circles = bean.getList();
                }
                if (!TextUtils.isEmpty(iconsJson)) {
                    MainCircleBean.ImgListBean bean = JsonUtils.fromJson(iconsJson, MainCircleBean.ImgListBean.class);
                    icons = bean.getIcons();
                    img = bean.getImg();
                } else {
                    // no cached icons yet: use the bundled defaults
                    String jsonDataStr = new GetJsonDataUtil().getJson(context, "main_circle_recommend_default.json");
                    icons = JsonUtils.fromJsonList(jsonDataStr, MainCircleBean.ImgListBean.IconsBean.class);
                }
                // The emitted value carries no data; it only signals that the fields are ready.
                e.onNext("");
                e.onComplete();
            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String value) {
                        view.showRecords(records);
                        view.showRedIcons(icons,img);
                        view.showCircles(circles,false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A DAO or JSON parsing error ends here, and no show call is made.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reloads only the recent records, with the same IO-then-main-thread pattern as disposeAll.
     */
    public void loadRecords() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                records = DaoProvider.getInstance().getMainCircleRecordDao().findRecentByUserId(UserSession.getUserId());
                e.onNext("");
                e.onComplete();
            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String value) {
                        view.showRecords(records);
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

    /**
     * Fetches the icons with a null request map. On success, with a view attached, the result is
     * cached under the key disposeAll reads and is also shown. On failure nothing happens, so the
     * view keeps what disposeAll showed.
     */
    public void loadRedIcons() {
        subscribe2(getSecondaryApi().getNewCircleImg(RequestBodyBuilder.getInstance().buildObjectBody(null)), new ResponseObserver<BaseResponse<MainCircleBean.ImgListBean>>() {
            @Override
            public void onSuccess(BaseResponse<MainCircleBean.ImgListBean> response) {
                if (view != null && response.isSuccess()) {
                    Cfsp.getInstance().putString("main_circle_getRed" + UserSession.getUserId(), JsonUtils.toJson(response.getResult()));
                    view.showRedIcons(response.getResult().getIcons(), response.getResult().getImg());

                }
            }

            @Override
            public void onFailure(String e) {

            }
        });
    }

}
