/*
 * Presents the post-editing screen's network and local work and reports each result back to the
 * view inherited from PostEditPresenterBase. Three methods send requests through subscribe2 with a
 * ResponseObserver, and the server's isSuccess flag chooses between the view's success and failure
 * callbacks. compressImages hands local photos to Luban and gives the compressed files to the
 * view. disposeAll reads contentType.json into a key-to-value map on an IO thread and delivers it
 * on the main thread. Every callback checks view for null first, so a result that arrives after
 * the view is gone is dropped.
 */
package cn.net.vellazo.portal.presenter2;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.utils.GetJsonDataUtil;
import cn.net.vellazo.portal.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.shaohui.advancedluban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class PublishPresenter extends PostEditPresenterBase {

    /**
     * Kept for disposeAll, which needs a Context to read contentType.json through GetJsonDataUtil;
     * the same Context is also passed to the base constructor.
     */
    private Context context;

    public PublishPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Sends every part in one submitPublish request; isSuccess selects onRefreshSuccess or
     * onRefreshFail, and a transport failure goes to onError with true.
     */
    public void uploadParts(List<MultipartBody.Part> parts) {
        subscribe2(getQuinaryApi().submitPublish(parts), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The view can be null when the response arrives, so it is checked before each
                // call; without the check a late response would throw.
                if (null != view) {
                    if (response.isSuccess()) {
                        view.onRefreshSuccess(response);
                    } else {
                        view.onRefreshFail(response);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != view) {
                    view.onError(msg, true);
                }
            }
        });
    }

    /**
     * Turns each path into a File, compresses the set into compressPath and hands the resulting
     * list to the view. Errors are logged and then passed to the view's onError when compression
     * fails.
     */
    public void compressImages(List<String> paths, String compressPath) {
        List<File> files = new ArrayList<>();
        files.clear();
        for (String str : paths) {
            files.add(new File(str));
        }
        // Every input File is compressed into the compressPath directory, and the whole set is
        // compressed as one batch.
        Luban imageCompressor = Luban.compress(files, new File(compressPath));
        // Luban is set up with setMaxSize and putGear before asListObservable is called, so these
        // settings apply to this compression.
        imageCompressor.setMaxSize(300);
        imageCompressor.putGear(4);
        imageCompressor.asListObservable()
                .subscribe(new Observer<List<File>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<File> filesList) {
                        // The whole result arrives as one list in a single onNext, so the view
                        // gets every compressed file in one call after each path is logged.
                        for (File file : filesList) {
                            LogUtil.i("path", "图片地址====>>>" + file.getAbsolutePath());
                        }
                        if (null != view) {
                            view.onImagesSelected(filesList);
                        }
                    }

                    // Compression errors are printed, logged and then shown through the view with
                    // the same onError call the network failures use.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtil.e(e);
                        if (null != view) {
                            view.onError(e.getMessage(), true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });


    }


    /**
     * Serialises params with RequestBodyBuilder and sends them with initPublish. tag is passed
     * back unchanged with the result, so a caller that starts several publishes can tell which one
     * answered. A transport failure is shown with onTipMessage, not onError.
     */
    public void publishPost(Map<String, Object> params, final String tag) {
        subscribe2(getSecondaryApi().initPublish(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<PostEditBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostEditBean> response) {
                if (null != view) {
                    if (response.isSuccess()) {
                        view.onPostSuccess(response, tag);
                    } else {
                        view.onPostFail(response, tag);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != view) {
                    view.onTipMessage(msg);
                }
            }
        });
    }

    /**
     * Uploads one image part together with the route map and returns an UploadBean; isSuccess
     * selects onUploadSuccess or onUploadFail.
     */
    public void uploadImage(MultipartBody.Part part, Map<String, String> route) {
        subscribe2(getTertiaryApi().uploadImg(part, route), new ResponseObserver<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> response) {
                if (null != view) {
                    if (response.isSuccess()) {
                        view.onUploadSuccess(response);
                    } else {
                        view.onUploadFail(response);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != view) {
                    view.onError(msg, true);
                }
            }
        });
    }

    /**
     * Builds a map from contentType.json and gives it to the view through onParamsReady; despite
     * its name it starts work and releases nothing.
     */
    public void disposeAll() {
        Observable.create(new ObservableOnSubscribe<HashMap<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<HashMap<String, String>> emitter) throws Exception {
                GetJsonDataUtil json = new GetJsonDataUtil();
                String data = json.getJson(context, "contentType.json");
                JSONArray jsonArray = new JSONArray(data);
                JSONObject jsonObject = null;
                HashMap<String, String> typeMap = new HashMap<>();
                // Each array entry adds its "key" to "value" pair; when a key repeats, the later
                // entry replaces the earlier one.
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.optJSONObject(i);
                    String key = jsonObject.optString("key");
                    String value = jsonObject.optString("value");
                    typeMap.put(key, value);
                }
                // Exactly one map is emitted, followed by completion. An exception thrown while
                // reading or parsing goes to onError instead.
                emitter.onNext(typeMap);
                // subscribeOn(io) keeps the asset read and the JSON parse off the main thread, and
                // observeOn(mainThread) lets onParamsReady touch views.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HashMap<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HashMap<String, String> map) {
                        if (null != view) {
                            view.onParamsReady(map);
                        }
                    }

                    // A failure is only printed; the view is not told, so onParamsReady is simply
                    // never called.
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
