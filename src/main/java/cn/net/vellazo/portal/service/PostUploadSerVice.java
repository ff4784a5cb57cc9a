/*
 * Publishes posts in the background as a started service, with onStartCommand loading the draft by
 * its createTime and choosing one of two flows. The plain flow uploads photo or video paths
 * through FileUploader, then submits a form carrying the returned URLs or video metadata. The rich
 * flow compresses images with Luban, then videos, and attaches every file item to one multipart
 * form before submitting it. Each stage posts PostEditUploadInfo status events to EventBus, and a
 * successful submit deletes the draft. Finishing and failing callbacks call stopWhenDone, and all
 * Rx subscriptions share one CompositeDisposable that onDestroy and the cancel action clear.
 */
package cn.net.vellazo.portal.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.FileUploader;
import cn.net.vellazo.portal.api.PortalApi;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.api.RetrofitClient;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RichModel;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.about.RichTextStyle;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.dao.access.PostEditInfoRepository;
import cn.net.vellazo.portal.eventbus.PostEditUploadInfo;
import cn.net.vellazo.portal.module.post.rich.RichFontRange;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.NotificationChannelUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.vincent.videocompressor.VideoController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Description:  后台发布 video 图片 富文本
 */
public class PostUploadSerVice extends Service {

    /**
     * Uploads the plain flow's photo or video files; the cancel action cancels all its uploads at
     * once.
     */
    FileUploader fileUploader = new FileUploader();
    //取消订阅用
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Bytes reported as files_total_size in the rich flow: compressed image sizes plus each
     * video's output or original size. It is a field of the service, so it keeps adding across
     * rich publishes run by the same instance.
     */
    private long totalFileSize;
    /**
     * Fetched again on each start command and used by the submit callbacks to delete the draft
     * after a successful publish.
     */
    private PostEditInfoRepository draftDao;
    /**
     * Set by the cancel action so that a pending image compression callback does not continue.
     */
    private boolean publishCancelled;
    /**
     * createTime of each publish started and not finished yet. The service stops only when the
     * last of them ends, since onDestroy disposes the requests of any still running.
     */
    private final List<String> publishing = new ArrayList<>();

    /**
     * dispose ends every subscription added so far and clear then empties the container. Called
     * from onDestroy, so Rx request and video-compression callbacks stop once the service is
     * destroyed.
     */
    private void disposeAll() {
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
            disposables.clear();
        }
    }

    /**
     * Ends one publish. List.remove drops a single matching entry, so a createTime started twice
     * must finish twice before the service stops. With two drafts in flight, the first to finish
     * leaves the service running. stopForeground removes the notification shown by onStartCommand.
     */
    private void stopWhenDone(String createTime) {
        publishing.remove(createTime);
        if (publishing.isEmpty()) {
            stopSelf();
            stopForeground(true);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: binding returns no interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeAll();
        // Also removes the foreground notification when the service is destroyed without going
        // through stopWhenDone.
        stopForeground(true);
    }

    /**
     * 图文、视频发布
     *
     * @param postInfo
     */
    private synchronized void publishPost(PostEditInfo postInfo, String createTime, List<UploadBean> imgs) {

        // Plain-flow submit, reached with the uploaded beans or with null when the draft has no
        // photo or video paths. The "-1" event is posted before the form is built.
        EventBus.getDefault().post(new PostEditUploadInfo("-1", "不可取消发布", postInfo));

        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //图片提交接口
        if (Utils.getListSize(imgs) > 0) {
            // Only the first bean's file_type decides the kind. A value of 1 sends every URL as
            // one JSON array under imgs; any other value sends only the first bean's video
            // metadata and ignores the rest.
            if (imgs.get(0).getFile_type() == 1) {
                List<String> strings = new ArrayList<>(imgs.size());
                for (UploadBean path : imgs) {
                    strings.add(path.getUrl());
                }
                body.addFormDataPart("imgs", JsonUtils.toJson(strings));
            } else {//视频
                body.addFormDataPart("video_width", imgs.get(0).getFile_width() + "");
                body.addFormDataPart("video_height", imgs.get(0).getFile_height() + "");
                body.addFormDataPart("video_time", imgs.get(0).getVideo_time() + "");
                body.addFormDataPart("video_size", imgs.get(0).getFile_size() + "");
                body.addFormDataPart("video_url", imgs.get(0).getUrl() + "");
                // video_thumb is taken from the bean's file_path.
                body.addFormDataPart("video_thumb", imgs.get(0).getFile_path() + "");
            }
        }

        body.addFormDataPart("token", UserSession.getToken2());

        if (!TextUtils.isEmpty(postInfo.circleId)) {
            body.addFormDataPart("circle_id", String.valueOf(postInfo.circleId));
        }

        // Category ids are read as Doubles, truncated with intValue and sent as the List's
        // toString; e.g. [3.0, 7.0] becomes "[3, 7]". No category field is sent when the JSON
        // gives no ids.
        List<Double> clasIds = JsonUtils.fromJsonList(postInfo.categoryIds, Double.class);
        List<Integer> tempClassIds = new ArrayList<>();
        if (Utils.getListSize(clasIds) > 0) {
            for (int i = 0; i < clasIds.size(); i++) {
                tempClassIds.add(clasIds.get(i).intValue());
            }
        }
        if (Utils.getListSize(tempClassIds) > 0) {
            body.addFormDataPart("category_ids_str", String.valueOf(tempClassIds));
        }


        body.addFormDataPart("function_code", String.valueOf(postInfo.code));
        body.addFormDataPart("hidden_title", postInfo.hideTitle);
        body.addFormDataPart("title", String.valueOf(postInfo.title));
        // topic_id carries the draft's status field.
        body.addFormDataPart("topic_id", String.valueOf(postInfo.status));
        // content is the draft's parsed JSON as stored; unlike the rich flow, no content files are
        // attached to this form.
        body.addFormDataPart("content", postInfo.contentParseJson);


        //引用回复
        if(!TextUtils.isEmpty(postInfo.quoteContent)){
            body.addFormDataPart("quote_content",postInfo.quoteContent);
        }

        // params carries the header built by RequestBodyBuilder, converted to a string.
        body.addFormDataPart("params", RequestBodyBuilder.getInstance().buildHeader().toString());
        List<MultipartBody.Part> parts = body.build().parts();

        //提交内容数据
        RetrofitClient.createWithConfig((current, total) -> {
            // Progress callback: the same "4" event is posted for every progress report, without
            // the current or total counts.
            EventBus.getDefault().post(new PostEditUploadInfo("4", "", postInfo));
        }).createService(PortalApi.class).
                submitPublish(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A reply with isSuccess posts "0" and deletes the draft by createTime;
                        // otherwise the server's error message is posted with "3" and shown as a
                        // toast.
                        if (baseResponse.isSuccess()) {
                            EventBus.getDefault().post(new PostEditUploadInfo("0", baseResponse.getErrorMsg(), postInfo));
                            ToastUtil.showToast(getApplicationContext(), "发布成功");
                            //发布成功 删除草稿箱数据
                            draftDao.deleteByCreateTime(createTime);

                        } else {
                            EventBus.getDefault().post(new PostEditUploadInfo("3", baseResponse.getErrorMsg(), postInfo));
                            ToastUtil.showToast(getApplicationContext(), baseResponse.getErrorMsg() + "");
                        }
                        // This publish ends after either outcome. The service stops once no other
                        // publish is running.
                        stopWhenDone(createTime);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        // Network and parsing errors take the same "3" path, carrying the
                        // exception message.
                        EventBus.getDefault().post(new PostEditUploadInfo("3", msg, postInfo));
                        ToastUtil.showToast(getApplicationContext(), msg);
                        stopWhenDone(createTime);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that the cancel action and onDestroy can stop this
                        // request.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Wraps the content in tags for each style present, in a fixed order: center innermost, then
     * h2, h3 and quote, with the list tags outermost. Styles are matched by equals against a fresh
     * RichFontRange. E.g. "Hi" with Center and Cite becomes "[quote][center]Hi[/center][/quote]".
     * The style list is then set to null, so styles reach the server only as tags. A null list
     * leaves the item unchanged.
     */
    private void applyRichFonts(RichVo richVo) {
        List<RichFontRange> richFonts = richVo.getRichFontList();
        if(null != richFonts){
            if(richFonts.contains(new RichFontRange(RichTextStyle.Center))){
                richVo.setContent(MessageFormat.format("[center]{0}[/center]", richVo.getContent()));
            }
            if(richFonts.contains(new RichFontRange(RichTextStyle.H2))){
                richVo.setContent(MessageFormat.format("[h2]{0}[/h2]", richVo.getContent()));
            }
            if(richFonts.contains(new RichFontRange(RichTextStyle.H3))){
                richVo.setContent(MessageFormat.format("[h3]{0}[/h3]", richVo.getContent()));
            }
            if(richFonts.contains(new RichFontRange(RichTextStyle.Cite))){
                richVo.setContent(MessageFormat.format("[quote]{0}[/quote]", richVo.getContent()));
            }
            if(richFonts.contains(new RichFontRange(RichTextStyle.List))){
                richVo.setContent(MessageFormat.format("[ul][li]{0}[/li][/ul]", richVo.getContent()));
            }
            richVo.setRichFontList(null);
        }
    }

    /**
     * 添加富文本多种文件
     *
     * @param richVoList
     * @param body
     */
    private void attachRichFiles(List<RichVo> richVoList, MultipartBody.Builder body) {

        // index counts file items only, so it follows the order of the "files" parts; e.g. [text,
        // image, text, video] gives the image index 0 and the video index 1.
        int index = 0;
        for (RichVo richVo : richVoList) {
            //构造内容 文件索引
            File file;
            String fileName;
            String contentType;
            switch (richVo.getType()) {
                case 0:
                    // Text item: EditUtils.parseContent turns the stored RichModel JSON into
                    // content text, styles are applied as tags and contentJson is cleared. If the
                    // JSON does not parse, the existing content is kept.
                    RichModel richModel = JsonUtils.fromJson(richVo.getContentJson(), RichModel.class);
                    if (null != richModel) {
                        richVo.setContent(EditUtils.parseContent(richModel));
                    }

                    applyRichFonts(richVo);

                    richVo.setContentJson(null);
                    break;
                case 1:
                    // Image item: content holds a local path. The file is sent as image/jpeg under
                    // "files", the index is recorded, and content is emptied so the content JSON
                    // refers to the file only by index.
                    file = new File(richVo.getContent());
                    fileName = file.getName();
                    contentType = "image/jpeg";
                    body.addFormDataPart("files", fileName, RequestBody.create(MediaType.parse(contentType), file));

                    richVo.setFile_index(index);
                    richVo.setContent("");
                    index++;
                    break;
                // Video and audio items follow the same steps, with the fixed types video/mp4 and
                // audio/mp3.
                case 2:
                    file = new File(richVo.getContent());
                    fileName = file.getName();
                    contentType = "video/mp4";
                    body.addFormDataPart("files", fileName, RequestBody.create(MediaType.parse(contentType), file));

                    richVo.setFile_index(index);
                    richVo.setContent("");
                    index++;
                    break;
                case 3:
                    file = new File(richVo.getContent());
                    fileName = file.getName();
                    contentType = "audio/mp3";
                    body.addFormDataPart("files", fileName, RequestBody.create(MediaType.parse(contentType), file));

                    richVo.setFile_index(index);
                    richVo.setContent("");
                    index++;
                    break;
                // Type 4 uses the item's own content type. Types outside 0 to 4 are left untouched
                // and are sent only inside the content JSON.
                case 4:
                    file = new File(richVo.getContent());
                    fileName = file.getName();
                    contentType = richVo.getContent_type();
                    body.addFormDataPart("files", fileName, RequestBody.create(MediaType.parse(contentType), file));

                    richVo.setFile_index(index);
                    richVo.setContent("");
                    index++;
                    break;
            }
        }
    }

    /**
     * 图文 video 内容 整合
     *
     * @param postInfo
     * @param createTime
     */
    private void uploadAndPublish(String createTime, PostEditInfo postInfo) {
        // Photo paths take priority; video paths are used only when the photo list is missing or
        // empty.
        List<String> publishPics = JsonUtils.fromJsonList(postInfo.photoPath, String.class);
        if (Utils.getListSize(publishPics) == 0) {
            publishPics = JsonUtils.fromJsonList(postInfo.videoPath, String.class);
        }

        if (Utils.getListSize(publishPics) > 0) {
            // On failure, status "3" is posted and this publish ends. On success, the returned
            // beans are handed to publishPost.
            fileUploader.uploadFiles(publishPics, new FileUploader.UploadCallback() {
                @Override
                public void onUploadFailed() {
                    EventBus.getDefault().post(new PostEditUploadInfo("3", "发送失败", postInfo));
                    ToastUtil.showToast(getApplicationContext(), "发送失败");
                    stopWhenDone(createTime);
                }

                @Override
                public void onUploadSuccess(List<UploadBean> urls) {
                    // The beans returned by the uploader, not the local paths, go to publishPost,
                    // which reads URLs and metadata from them.
                    publishPost(postInfo, createTime, urls);
                }
            });

        } else {
            // Nothing to upload, so the form is submitted with text fields only.
            publishPost(postInfo, createTime, null);
        }
    }

    /**
     * 压缩视频
     */
    private void compressRichVideos(String createTime, List<RichVo> richVoList, List<RichVo> videoList,
                                    PostEditInfo postInfo,
                                    MultipartBody.Builder body) {

        // Compression runs only when there are video items; otherwise the flow goes straight to
        // uploadRichBody. The "5" event is posted before compression starts.
        if (!videoList.isEmpty()) {
            EventBus.getDefault().post(new PostEditUploadInfo("5", "视频压缩", postInfo));
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    //压缩视频
                    FileUtil.createDir(FileUtil.getCacheDir());
                    for (int i = 0; i < videoList.size(); i++) {
                        String fileName = "";
                        String videoPath = videoList.get(i).getContent();
                        fileName = FileUtil.getFileNameWithUrl(videoPath);
                        String outPath = FileUtil.getCacheDir() + fileName;
                        boolean convertVideo;
                        long duration = getVideoDuration(videoPath);
                        long length = new File(videoPath).length();
                        long seconds = duration / 1000;
                        // Bitrate in KB per second, computed as bytes / seconds / 1024. E.g. a
                        // 60000 ms, 30 MiB video gives 31457280 / 60 / 1024 = 512, which is above
                        // 400, so it is converted. A video shorter than one second, or one whose
                        // duration can't be read, gives 0 and is converted only when its size is
                        // 0.
                        long kb = seconds > 0 ? length / seconds / 1024 : 0;

                        if (kb > 400 || length == 0) {
                            // The output goes to the cache dir under the source file's name, and
                            // the progress callback is ignored.
                            convertVideo = VideoController.getInstance().convertVideo(videoPath, outPath, 3, progress -> {});
                        } else {
                            convertVideo = false;
                        }


                        LogUtil.i("wsc", String.format("convertStatus = %s fileName = %s", convertVideo, fileName));
                        // A converted video's item is pointed at the output file and the output's
                        // size is counted; otherwise the original stays in use and its size is
                        // counted.
                        if (convertVideo) {
                            totalFileSize += new File(outPath).length();
                            videoList.get(i).setContent(outPath);
                        } else {
                            totalFileSize += new File(videoPath).length();
                        }
                    }
                    // The work is done inside subscribe, so the single empty item and completion
                    // only signal that every video has been handled.
                    emitter.onNext("");
                    emitter.onComplete();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered so that cancel and onDestroy can stop compression.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String path) {

                        }

                        // Status "3" is posted and this publish ends, so no upload happens after a
                        // failed compression.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            //上传失败
                            EventBus.getDefault().post(new PostEditUploadInfo("3", e.getMessage(), postInfo));
                            stopWhenDone(createTime);
                        }

                        @Override
                        public void onComplete() {
                            //无压缩和 压缩完
                            LogUtil.i("wsc", String.format("content = %s", JsonUtils.toJson(richVoList)));
                            // Runs on the main thread once all videos are handled; items now hold
                            // the output paths wherever conversion succeeded.
                            uploadRichBody(createTime, postInfo, richVoList, body);
                        }
                    });
        } else {
            uploadRichBody(createTime, postInfo, richVoList, body);
        }
    }

    /**
     * Final rich-flow step: files are attached first and content is added after. The order matters
     * because attachRichFiles rewrites the items (sets file indexes, empties file content, styles
     * text), and the JSON must be taken from the rewritten list.
     */
    private void uploadRichBody(String createTime, PostEditInfo postInfo, List<RichVo> richVoList,
                                MultipartBody.Builder body) {
        //添加文件 
        attachRichFiles(richVoList, body);

        //内容添加 
        body.addFormDataPart("content", JsonUtils.toJson(richVoList));
        // files_total_size is whatever totalFileSize holds at this point; if nothing was
        // compressed during this service's lifetime, it is 0.
        body.addFormDataPart("files_total_size", totalFileSize + "");
        List<MultipartBody.Part> parts = body.build().parts();

        for (int i = 0; i < parts.size(); i++) {
            parts.get(i).body();
        }

        //提交内容数据 监听

        RetrofitClient.createWithConfig((current, total) -> {
            //开始上传
            EventBus.getDefault().post(new PostEditUploadInfo("4", "", postInfo));
        }).createService(PortalApi.class)
                .submitPublish(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new ResponseObserver<BaseResponse>() {

                    // ResponseObserver delivers failures here as a message string; "3" is posted,
                    // the message is shown as a toast and this publish ends.
                    @Override
                    public void onFailure(String e) {
                        EventBus.getDefault().post(new PostEditUploadInfo("3", e, postInfo));
                        ToastUtil.showToast(getApplicationContext(), e + "");

                        stopWhenDone(createTime);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Same outcome handling as publishPost: "0" and the draft deleted on
                        // success, "3" otherwise, and this publish ends in both cases.
                        if (baseResponse.isSuccess()) {
                            EventBus.getDefault().post(new PostEditUploadInfo("0", baseResponse.getErrorMsg(), postInfo));
                            ToastUtil.showToast(getApplicationContext(), "发布成功");
                            //发布成功 删除草稿箱数据
                            draftDao.deleteByCreateTime(createTime);
                        } else {
                            EventBus.getDefault().post(new PostEditUploadInfo("3", baseResponse.getErrorMsg(), postInfo));
                            ToastUtil.showToast(getApplicationContext(), baseResponse.getErrorMsg() + "");
                        }
                        stopWhenDone(createTime);
                    }
                });
    }

    /**
     * Compresses the rich post's images with Luban. Once the number of results equals the number
     * of images, it writes the compressed paths back into the image items and continues to
     * compressRichVideos with the same form builder.
     */
    private void compressRichImages(String createTime,
                                    final List<RichVo> richVoList,
                                    PostEditInfo postInfo,
                                    final List<RichVo> imageList,
                                    final List<RichVo> videoList,
                                    MultipartBody.Builder body) {
        EventBus.getDefault().post(new PostEditUploadInfo("5", "图片压缩", postInfo));

        List<String> imagePathList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            imagePathList.add(imageList.get(i).getContent());
        }

        List<File> compressedFileList = new ArrayList<>();
        // Luban runs with this service as its context; ignoreBy and the filter below decide which
        // files it compresses.
        top.zibin.luban.Luban.Builder compressorBuilder = top.zibin.luban.Luban.with(this);
        compressorBuilder.load(imagePathList);
        compressorBuilder.ignoreBy(100);
        compressorBuilder.filter(new top.zibin.luban.CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                boolean isNeedCompressImage;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    File imageFile = new File(path);
                    // Pixels per byte decide the outcome: compression is skipped when the ratio is
                    // above 8 and the file is under 1 MiB. E.g. 3000 x 4000 = 12000000 pixels in a
                    // 900000-byte file gives 13, so compression is skipped. An empty file divides
                    // by zero; the exception is caught and compression stays on.
                    long ssCl = options.outWidth * options.outHeight;
                    //每字节像素数大于8且文件小于1M时不压缩
                    isNeedCompressImage = ssCl / imageFile.length() > 8 && imageFile.length() < 1024 * 1024 ? false : true;
                } catch (Exception e) {
                    isNeedCompressImage = true;
                    e.printStackTrace();

                }
                // Empty paths and .gif files, in any letter case, are never compressed.
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif") && isNeedCompressImage;
            }
        });
        compressorBuilder.setCompressListener(new top.zibin.luban.OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File compressedFile) {
                // After a cancel, results are dropped here, so the chain reaches neither the video
                // step nor stopWhenDone.
                if (publishCancelled) {
                    return;
                }
                totalFileSize += compressedFile.length();
                //上传压缩的文件
                compressedFileList.add(compressedFile);

                // Results are matched to imageList by arrival order, so the i-th result replaces
                // the path of the i-th image item.
                if (compressedFileList.size() == imagePathList.size()) {
                    //压缩后的赋值
                    for (int i = 0; i < compressedFileList.size(); i++) {
                        imageList.get(i).setContent(compressedFileList.get(i).getAbsolutePath());
                    }

                    compressRichVideos(createTime, richVoList, videoList, postInfo, body);
                }
            }

            // A compression error posts "1" with the error message, unlike the "3" used on the
            // other failure paths, and ends this publish.
            @Override
            public void onError(Throwable error) {
                //此处应该显示失败状态
                EventBus.getDefault().post(new PostEditUploadInfo("1", error.getMessage(), postInfo));
                stopWhenDone(createTime);
            }
        });
        // Compression starts here, and its callbacks arrive after this method returns.
        compressorBuilder.launch();
    }

    /**
     * 计算视频时长
     */
    public long getVideoDuration(String activityVideo) {
        // Returns the duration in milliseconds from the file's metadata, or 0 when the source
        // can't be opened or the value is missing or not a number. The retriever is released in
        // every case.
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(activityVideo);
            return Long.parseLong(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 添加订阅，便于统一解除
    protected void addDisposable(Disposable disposable) {
        // Recreated only when null; disposeAll clears the container but keeps the reference.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 富文本发布
     *
     * @param postInfo
     */
    public synchronized void publishRichPost(String createTime, PostEditInfo postInfo) {

        // Image items (type 1) and video items (type 2) are also collected into sublists that
        // share the same objects with richVos. Path rewrites by the compression steps therefore
        // appear in the final content JSON.
        List<RichVo> richVos = JsonUtils.fromJsonList(postInfo.contentParseJson, RichVo.class);

        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        body.addFormDataPart("token", UserSession.getToken2());

        if (!TextUtils.isEmpty(postInfo.circleId)) {
            body.addFormDataPart("circle_id", String.valueOf(postInfo.circleId));
        }

        List<Double> clasIds = JsonUtils.fromJsonList(postInfo.categoryIds, Double.class);
        List<Integer> tempClassIds = new ArrayList<>();
        if (Utils.getListSize(clasIds) > 0) {
            for (int i = 0; i < clasIds.size(); i++) {
                tempClassIds.add(clasIds.get(i).intValue());
            }
        }
        if (Utils.getListSize(tempClassIds) > 0) {
            body.addFormDataPart("category_ids_str", String.valueOf(tempClassIds));
        }

        // A non-empty contentJson is treated as a local image path and sent as image_files.
        if (!TextUtils.isEmpty(postInfo.contentJson)) {
            File file = new File(postInfo.contentJson);
            String contentType = "image/jpeg";
            body.addFormDataPart("image_files", file.getName(),
                    RequestBody.create(MediaType.parse(contentType), file));
        }
        body.addFormDataPart("function_code", String.valueOf(postInfo.code));
        body.addFormDataPart("hidden_title", postInfo.hideTitle);
        body.addFormDataPart("title", String.valueOf(postInfo.title));
        body.addFormDataPart("topic_id", String.valueOf(postInfo.status));
        body.addFormDataPart("params", RequestBodyBuilder.getInstance().buildHeader().toString());

        List<RichVo> imageList = new ArrayList<>();
        List<RichVo> videoList = new ArrayList<>();
        for (int i = 0; i < richVos.size(); i++) {
            if (richVos.get(i).getType() == 1) {
                imageList.add(richVos.get(i));
            } else if (richVos.get(i).getType() == 2) {
                videoList.add(richVos.get(i));
            }
        }

        // The chain order is images, then videos, then upload. Each step calls the next, so
        // uploadRichBody runs once, after all compression.
        if (!imageList.isEmpty()) {
            //首先压缩
            compressRichImages(createTime, richVos, postInfo, imageList, videoList, body);
        } else if (!videoList.isEmpty()) {
            compressRichVideos(createTime, richVos, videoList, postInfo, body);
        } else {
            uploadRichBody(createTime, postInfo, richVos, body);
        }
    }

    /**
     * 处理发布与取消发布
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, the service enters the foreground with notification id 1120
            // before doing any work.
            startForeground(1120, NotificationChannelUtil.getBackgroundServiceNotification(this));
        }
        if (intent != null) {
            //取消发布
            String action = intent.getAction();
            // Cancel stops all Rx work and FileUploader uploads and stops the service at once;
            // publishCancelled also makes later Luban results be dropped.
            if ("INTENT_ACTION_PUBLISH_CANCEL".equals(action)) {
                publishCancelled = true;
                disposables.clear();
                fileUploader.cancelAll();
                stopSelf();
                stopForeground(true);
                return super.onStartCommand(intent, flags, startId);
            }

            // createTime identifies the draft. It is added to publishing before work starts, so
            // stopWhenDone can tell when every publish has ended.
            String createTime = intent.getStringExtra("INTENT_DATA");
            publishing.add(createTime);

            draftDao = DaoProvider.getInstance().getPostEditInfoRepository();
            PostEditInfo postInfo = draftDao.findByCreateTime(createTime);

            String actionId = intent.getAction();
            //1.富文本发布
            if ("INTENT_ACTION_RICH".equals(actionId)) {
                publishRichPost(createTime, postInfo);
            } else {
                //图文
                uploadAndPublish(createTime, postInfo);
            }
        }
        // A null intent does nothing beyond the foreground call.
        return super.onStartCommand(intent, flags, startId);
    }
}
