/*
 * Carries out the settings contract. It runs each network request through startHttpTask and
 * reports to the view in one of two ways. A response the server marks as failed goes to
 * onRefreshFail, or to onFailUpload for uploads. A transport failure goes to onError with true.
 * Image compression does not use the HTTP layer: it runs through Luban and an RxJava Observer, and
 * the resulting files go back to the view. The caller can then pass them on to upload.
 */
package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SettingLookBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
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

public class SettingPresenter extends SettingContacts.AbPresenter {

    public SettingPresenter(Context context) {
        super(context);
    }

    @Override
    public void getLookSettingData(Map<String, String> map) {
        // Reads the current settings. setSettingData, setAdviseMsg and verCodeUpdate follow the
        // same success, onRefreshFail and onError split.
        startHttpTask(createApiRequestServiceLogin()
                .getSettingLookData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<SettingLookBean>>() {
            @Override
            public void onSuccess(BaseResponse<SettingLookBean> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onSuccessLookSetting(result);
                    } else {
                        mView.onRefreshFail(result);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void setSettingData(Map<String, String> map) {
        // Saves a settings change. The map is turned into a request body by RequestBodyUtils, as
        // in the other map-based requests.
        startHttpTask(createApiRequestServiceLogin()
                .getSettingSet(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onSuccessSetting(result);
                    } else {
                        mView.onRefreshFail(result);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void setAdviseMsg(Map<String, String> map) {
        // Submits user feedback from the map fields.
        startHttpTask(createApiRequestServiceLogin()
                .getAdviseData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onSuccessAdviseMsg(result);
                    } else {
                        mView.onRefreshFail(result);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void compress(List<String> path, String outPath) {
        // Turns each path string into a File, keeping the caller's order, before passing the list
        // to Luban.
        List<File> mList = new ArrayList<>();
        mList.clear();
        for (String filePath : path)
            mList.add(new File(filePath));

        // Luban writes its output under outPath. asListObservable delivers all compressed files
        // together as one list in onNext.
        Luban.compress(mList, new File(outPath))
                .setMaxSize(200)
                .putGear(4).asListObservable()
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<File> value) {
                        // Each output path is logged before the whole list is handed to
                        // onSuccessCompre.
                        for (File file : value) {
                            LogUtil.i("图片地址====>>>" + file.getAbsolutePath());
                        }
                        if (mView != null) {
                            mView.onSuccessCompre(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression errors are logged and reported to the view through onError,
                        // so onSuccessCompre is never called in that case.
                        e.printStackTrace();
                        LogUtil.e(e);
                        if (mView != null) {
                            mView.onError(e.getMessage(), true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void upload(List<MultipartBody.Part> parts, Map<String, String> map) {
        // Parts and fields are passed straight to the API call without RequestBodyUtils. A
        // server-side rejection goes to onFailUpload, so the view can tell it apart from other
        // request failures.
        startHttpTask(
                createApiRequestServiceLogin().upload(parts, map), new ServerResponseCallBack<BaseResponse<UploadBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadBean> result) {
                        if (mView != null) {
                            if (result.isSuccess()) {
                                mView.onSuccessUpload(result);
                            } else {
                                mView.onFailUpload(result);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onError(msg, true);
                        }
                    }
                });
    }

    @Override
    public void verCodeUpdate(Map<String, String> map) {
        // Checks for a version update. A successful answer carries a VerUpdateBean, and a
        // rejection goes to onRefreshFail.
        startHttpTask(
                createApiRequestServiceLogin()
                        .getUpdateVer(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<VerUpdateBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<VerUpdateBean> result) {
                        if (mView != null) {
                            if (result.isSuccess()) {
                                mView.onSuccessVerCodeUpdate(result);
                            } else {
                                mView.onRefreshFail(result);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onError(msg, true);
                        }
                    }
                });
    }
}
