/*
 * Drives circle creation: compresses picked images with Luban, uploads a logo, loads background
 * choices and posts the new circle. Compression runs asynchronously and collects its results in
 * lists local to each compress call. The network methods share one pattern: build a request, run
 * it through startHttpTask, and forward the outcome to the attached view.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBackgroundBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CircleCreatePresenter extends CircleCreateContacts.AbPresenter {
    /**
     * Needed by Luban.with, which takes a Context.
     */
    private Context context;
    public CircleCreatePresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void compress(List<String> list, String field) {
        // Input paths become File objects in list order. The size of this list is the count that
        // onSuccess waits for.
        final List<File> files = new ArrayList<>();
        files.clear();
        for (String s : list) {
            files.add(new File(s));
        }
        final List<File> newFiles = new ArrayList<>();
        // ignoreBy(100) leaves files under 100 KB uncompressed. The filter rejects empty paths and
        // any path ending in .gif, in any letter case.
        Luban.with(context)
                .load(files)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Results are added in callback order, which may differ from input order.
                        // The view is told once the count matches the inputs; for example, three
                        // paths fire onSuccessCompre on the third result.
                        newFiles.add(file);
                        if (newFiles.size() == files.size() && mView != null) {
                            mView.onSuccessCompre(newFiles);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onNotSuccessCompre(e.getMessage());
                        }
                    }
                }).launch();

    }

    @Override
    public void uploadLogo(List<MultipartBody.Part> file, Map<String, String> map) {
        // Parts and form fields are passed as given to upload, on the service from
        // createApiRequestServiceLoginImTen.
        startHttpTask(createApiRequestServiceLoginImTen().upload(file, map), new ServerResponseCallBack<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkUploadLogo(response);
                    } else {
                        mView.onNotOkUploadLogo(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (mView != null) {
                    mView.onError(e, true);
                }
            }
        });
    }

    @Override
    public void getBgColors(Map<String, String> map) {
        // The string map is turned into a body with getRequestBody rather than getRequestObjBody.
        // Both outcomes hand the whole response to the BaseView refresh callbacks.
        startHttpTask(createApiRequestServiceLogin().getCircleBackgrounds(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<CircleBackgroundBean>>() {
            @Override
            public void onSuccess(BaseResponse<CircleBackgroundBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onRefreshSuccess(response);
                    } else {
                        mView.onRefreshFail(response);
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (mView != null) {
                    mView.onError(e, true);
                }
            }
        });
    }

    @Override
    public void circleToCreate(Map<String, Object> map) {
        // On success the view receives the whole response, including the Long result sent by the
        // server.
        startHttpTask(createApiRequestServiceLogin().circleCreate(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<Long>>() {
            @Override
            public void onSuccess(BaseResponse<Long> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkCircleCreate(response);
                    } else {
                        mView.onNotOkCircleCreate(response.getErrorMsg());
                    }

                }
            }

            @Override
            public void onFailure(String e) {
                if (mView != null) {
                    mView.onError(e, true);
                }
            }
        });
    }
}
