/*
 * Supports a topic-publishing screen with five independent operations that report to a
 * TopicCircleView: image compression, multipart upload, topic submission, circle lookup and circle
 * follow. The network calls run through subscribe2. The upload uses the tertiary API with
 * multipart parts, and the rest use the secondary API with bodies from RequestBodyBuilder.
 * compressImages alone subscribes outside subscribe2. No state is kept between calls, so their
 * order is up to the caller.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicSearchCircleBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class TopicCirclePresenter extends BaseTopicCirclePresenter {

    public TopicCirclePresenter(Context context) {
        super(context);
    }

    /**
     * Builds one File per path in the given order and compresses them as a single batch into
     * outPutDir, with a max size of 200 and gear 4. The whole result arrives as one list through
     * onNext.
     */
    public void compressImages(List<String> fileList, final String outPutDir) {
        final List<File> files = new ArrayList<>();
        files.clear();
        for (String path : fileList) {
            files.add(new File(path));
        }
        me.shaohui.advancedluban.Luban builder = me.shaohui.advancedluban.Luban.compress(files, new File(outPutDir));
        builder.setMaxSize(200);
        builder.putGear(4);
        // Subscribed directly instead of through subscribe2, and the Disposable passed to
        // onSubscribe is not stored.
        builder.asListObservable().subscribe(new Observer<List<File>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<File> files) {
                for (File f : files) {
                    LogUtil.i("图片地址====>>>" + f.getAbsolutePath());
                }
                if (view != null) {
                    view.onImagesCompressed(files);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed and logged. The view gets no callback, so it only ever
                // hears about a successful compression.
                e.printStackTrace();
                LogUtil.e(e);
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * The parts and string params go to the tertiary API without RequestBodyBuilder. A rejected
     * upload hands the whole response to onUploadFailed, so the view can read its status.
     */
    public void uploadImages(List<MultipartBody.Part> parts, Map<String, String> params) {
        subscribe2(getTertiaryApi().uploadImgs(parts, params), new ResponseObserver<BaseResponse<UploadBean>>() {

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UploadBean> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        view.onUploadSuccess(response);
                    } else {
                        view.onUploadFailed(response);
                    }
                }
            }

        });
    }

    /**
     * Sends the topic through topicModify. On success the view receives no payload, and on
     * rejection only the status reason.
     */
    public void submitTopic(Map<String, Object> params) {
        subscribe2(getSecondaryApi().topicModify(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onActionFailed(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.onActionSuccess();
                            } else {
                                view.onActionFailed(response.getStatus().getStatusReason());
                            }
                        }
                    }
                });
    }

    /**
     * The only method here that takes a String map and builds an encrypted body. Its transport
     * failure shares onLoadError with followCircle, so the view cannot tell from that callback
     * which request failed.
     */
    public void loadCircles(Map<String, String> params) {
        subscribe2(getSecondaryApi().selectUserByCircleName(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)),
                new ResponseObserver<BaseResponse<List<TopicSearchCircleBean>>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onLoadError(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<TopicSearchCircleBean>> response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.showCircles(response);
                            } else {
                                view.onCirclesError(response);
                            }
                        }
                    }
                });
    }

    /**
     * Calls getTopicPublish and passes the raw response to onFollowSuccess or onFollowFailed,
     * leaving the view to read any result or reason.
     */
    public void followCircle(Map<String, Object> params) {
        subscribe2(getSecondaryApi().getTopicPublish(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onLoadError(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.onFollowSuccess(response);
                            } else {
                                view.onFollowFailed(response);
                            }
                        }
                    }
                });
    }

}
