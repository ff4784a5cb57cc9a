/*
 * Uploads a list of local files one at a time to the attachment host and hands all server results
 * back together. uploadFiles compresses the first path (videos on an io thread, images through
 * Luban) and passes the result to uploadFile, which posts it as a multipart form. On a successful
 * response uploadFile removes that path from the caller's list and calls uploadFiles again for the
 * next one. Results gather in uploadedItems until the last file succeeds or a step fails, and
 * subscriptions go into disposables so cancelAll can stop the chain.
 */
package cn.net.vellazo.portal.api;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.FileUtil;

import com.vincent.videocompressor.VideoController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class FileUploader {

    /**
     * Holds the upload and video-compression subscriptions started by this instance; cancelAll
     * clears it, which disposes them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Results gathered across the whole chain and shared by every call on this instance, so one
     * instance should run one chain at a time.
     */
    private List<UploadBean> uploadedItems = new ArrayList<>();

    /**
     * Returns the duration in milliseconds, or 0 when the source can't be read or has no duration;
     * the retriever is released either way.
     */
    private long getVideoDuration(String path) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(path);
            return Long.parseLong(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    public interface UploadCallback {
        public void onUploadSuccess(List<UploadBean> urls);

        public void onUploadFailed();
    }

    /**
     * Builds the service on the shared attachment-host client, so uploads go to ApiConfig.attHost.
     */
    public PortalApi getUploadApi() {
        return RetrofitClient.getAtt().createService(PortalApi.class);
    }

    /**
     * filename still holds the current path at index 0; f is the file actually sent, which may be
     * a compressed copy rather than that path.
     */
    private void uploadFile(final List<String> filename, UploadCallback callback, final File f) {
        {
            MultipartBody.Builder buider = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Only names ending in mp4 go as video/mp4; every other file, png or gif included, is
            // labelled image/jpeg.
            RequestBody fbody = RequestBody.create(MediaType.parse(f.getName().toLowerCase().endsWith("mp4") ? "video/mp4" : "image/jpeg"), f);
            buider.addFormDataPart("file", f.getName(), fbody);
            MultipartBody body = buider.build();
            List<MultipartBody.Part> parts = body.parts();
            {
                final HashMap<String, String> params = new HashMap<>();
                params.put("tid", "0");
                params.put("token", UserSession.getToken2());
                params.put("params", URLEncoder.encode(RequestBodyBuilder.getInstance().buildHeader().toString()));
                params.put("pid", "0");
                params.put("remark", "0");
                params.put("video_id", "0");

                Observable<BaseResponse<UploadBean>> observable = getUploadApi().uploadImgs(parts, params);
                execute(observable, new ResponseObserver<BaseResponse<UploadBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        Log.e("upload", "msg = " + msg);
                        // Results already gathered for earlier files are discarded, so the next
                        // chain starts from an empty list.
                        uploadedItems.clear();
                        if (callback != null) {
                            callback.onUploadFailed();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<UploadBean> resp) {
                        Log.i("upload", "onSuccess = " + resp);
                        // With a null callback a response is only logged: nothing is recorded and
                        // the chain stops after this file.
                        if (callback != null) {
                            if (resp.isSuccess()) {
                                uploadedItems.add(resp.getResult());
                                // Consumes the caller's list. Example: three paths give three
                                // uploads, each removing index 0, then one onUploadSuccess with
                                // three results.
                                filename.remove(0);
                                if (filename.size() != 0) {
                                    // more files left: keep the collected results for the next upload
                                    uploadFiles(filename, callback);
                                    return;
                                }
                                callback.onUploadSuccess(uploadedItems);
                            } else {
                                callback.onUploadFailed();
                            }

                            // Also runs right after onUploadSuccess returns, clearing the list it
                            // was given, so a callback that keeps the list must copy it.
                            uploadedItems.clear();
                        }
                    }
                });
            }
        }
    }

    /**
     * Tracks the observer before subscribing; the request runs on the io pool and results arrive
     * on the main thread, with errors delayed until emitted items are delivered.
     */
    private <T> void subscribeAndDispose(Observable<T> observable, DisposableObserver<T> s) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(s);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(s);
    }

    /**
     * The container stays usable after clear, so later uploads still work.
     */
    public void cancelAll() {
        disposables.clear();
    }

    protected <T> void execute(Observable<T> observable, DisposableObserver<T> s) {
        subscribeAndDispose(observable, s);
    }

    /**
     * A null or empty list does nothing and never calls the callback.
     */
    public void uploadFiles(final List<String> filename, final UploadCallback callback) {
        if (filename != null && !filename.isEmpty()) {
            final File file = new File(filename.get(0));
            // A file counts as video only by its name ending in mp4, in any letter case.
            if (file.getName().toLowerCase().endsWith("mp4")) {   // 视频压缩处理
                Observable.create(new ObservableOnSubscribe<String>() {

                    @Override
                    public void subscribe(ObservableEmitter<String> oe) throws Exception {
                        FileUtil.createDir(FileUtil.getCacheDir());
                        String fn = file.getPath();
                        String name = FileUtil.getFileNameWithUrl(fn);
                        String of = FileUtil.getCacheDir() + name;
                        long duration = getVideoDuration(fn);
                        File traget = new File(fn);
                        long len = traget.length();
                        // Average rate in KB per second. Example: 62,914,560 bytes over 60,000 ms
                        // gives 62,914,560 / 60 / 1024 = 1024, above 400, so it is compressed. A
                        // zero length also forces conversion.
                        long kb = len / (duration / 1000) / 1024;
                        boolean flag = kb > 400 || len == 0;
                        if (flag) {
                            // The conversion result replaces the flag, so a failed conversion
                            // sends the original path instead of the cache copy.
                            flag = VideoController.getInstance().convertVideo(fn, of,
                                    3,//压缩质量
                                    f -> {
                                    });
                        }
                        oe.onNext(flag ? of : fn);
                        oe.onComplete();
                    }
                }).subscribeOn(Schedulers.io())  //操作在io线程
                        .observeOn(AndroidSchedulers.mainThread()) // 请求结果在主线程
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Tracked so cancelAll also stops a compression still in progress.
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(String path) {
                                uploadFile(filename, callback, new File(path));
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                throwable.printStackTrace();
                                // Compression errors, including any exception in the block above,
                                // are not fatal: the original file is uploaded.
                                uploadFile(filename, callback, file);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            } else {// 图片压缩处理
                Luban.Builder builder = Luban.with(GfanApplication.getInstance());
                builder.load(file);
                builder.ignoreBy(100);
                // Returning false tells Luban not to compress this file; Luban already skips files
                // under 100 KB.
                builder.filter((path) -> {

                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        // Leaves dense, small images alone. Example: 1000 by 1000 pixels in
                        // 100,000 bytes gives 10, above 8, and is under 1 MB, so it is skipped. A
                        // zero-length file makes the division throw, which is caught here.
                        if (((options.outWidth * options.outHeight) / file.length() > 8 && file.length() < 1024 * 1024)) {
                            return false;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    if (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) {
                        return false;
                    }
                    return true;
                });
                builder.setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File compressFile) {

                        uploadFile(filename, callback, compressFile);
                    }

                    @Override
                    public void onError(Throwable e) {

                        uploadFile(filename, callback, file);
                    }
                });
                builder.launch();
            }

        }
    }

}
