/*
 * Implements the topic-creation presenter. It makes four network calls through startHttpTask and
 * runs one image-compression job through Luban. Each callback first checks mView, so results that
 * arrive while no view is attached are dropped. Server replies are split by isSuccess into the
 * view's success and failure callbacks. Transport failures are routed differently per call:
 * onLoadError for circle lookup and creation, onError for upload, and onFailureChangetopic for
 * topic changes.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicSearchCircleBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.shaohui.advancedluban.Luban;

import okhttp3.MultipartBody;

public class CreateTopicPresenter extends CreateTopicContacts.AbPresenter {

    public CreateTopicPresenter(Context context) {
        super(context);
    }

    @Override
    public void getTopicCircle(Map<String, String> params) {
        // The String-valued params map is turned into a request body by RequestBodyUtils before
        // the call.
        startHttpTask(createApiRequestServiceLogin().getTopicCircleData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<TopicSearchCircleBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<TopicSearchCircleBean>> baseResponse) {
                if (mView != null) {
                    // isSuccess separates a server-level rejection from a transport failure, which
                    // arrives in onFailure instead.
                    if (baseResponse.isSuccess()) {
                        mView.onSuccessGetTopicCircle(baseResponse);
                    } else {
                        mView.onFailureGetTopicCircle(baseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onLoadError(message);
                }
            }
        });
    }

    @Override
    public void getTopicCreate(Map<String, Object> params) {
        // The Object-valued map goes through getRequestObjBody rather than getRequestBody.
        startHttpTask(createApiRequestServiceLogin().TopicCreate(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onSuccessTopicCreate(baseResponse);
                    } else {
                        mView.onFailTopicCreate(baseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    mView.onLoadError(message);
                }
            }
        });
    }

    @Override
    public void compress(List<String> path, String targetDir) {
        List<File> childImg = new ArrayList<>();
        childImg.clear();
        // Each path becomes a File without checking that it exists. An empty list still starts the
        // Luban job.
        for (String filePath : path) {
            childImg.add(new File(filePath));
        }
        // Compresses the whole batch into targetDir with a custom gear and a setMaxSize limit.
        // asListObservable emits a List of files, so onNext gets a list rather than single files.
        Luban.compress(childImg, new File(targetDir))
                .setMaxSize(200)
                .putGear(Luban.CUSTOM_GEAR)
                .asListObservable()
                .subscribe(new Observer<List<File>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<File> list) {
                        // Logs each output path before the list is passed to the view.
                        for (File file : list) {
                            LogUtil.i("图片地址====>>>" + file.getAbsolutePath());
                        }

                        if (mView != null) {
                            mView.onSuccessCompress(list);
                        }
                    }

                    // Compression errors are logged and passed to the view through onLoadError.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtil.e(e);
                        if (mView != null) {
                            mView.onLoadError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void upload(List<MultipartBody.Part> parts, Map<String, String> params) {
        // Uses the createApiRequestServiceLoginImTen service. Parts and params are sent as given,
        // not through RequestBodyUtils.
        startHttpTask(createApiRequestServiceLoginImTen().upload(parts, params), new ServerResponseCallBack<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> params) {
                if (mView != null) {
                    if (params.isSuccess()) {
                        mView.onSuccessUpload(params);
                    } else {
                        mView.onFailUpload(params);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    // Unlike the other calls, upload transport failures use onError with a true
                    // flag.
                    mView.onError(message, true);
                }
            }
        });

    }

    @Override
    public void changeTopic(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().changeTopic(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse params) {
                if (mView != null) {
                    if (params.isSuccess()) {
                        mView.onSuccessChangeTopic();
                    } else {
                        // The failure text comes from the response status reason, so the view gets
                        // a string rather than the response.
                        mView.onFailureChangetopic(params.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null) {
                    // Transport failures use the same callback, so the view cannot tell them apart
                    // from server rejections.
                    mView.onFailureChangetopic(message);
                }
            }
        });
    }
}
