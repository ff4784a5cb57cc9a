/*
 * Presenter behind the card editor. compress shrinks local images with the Luban library and hands
 * the resulting files to the view, which can then send them as multipart parts through uploadLogo.
 * commitMyCard posts the card fields as a request body. The upload goes through
 * createApiRequestServiceLoginImTen and the commit through createApiRequestServiceLogin. Results
 * reach the view only while mView is non-null.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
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

public class CMyCardPresenter extends CMyCardContacts.AbPresenter {
    private Context context;

    public CMyCardPresenter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    @Override
    public void compress(List<String> list, String mFile) {
        // Wraps each path in a File, keeping the order of the input list.
        List<File> files = new ArrayList<>();
        files.clear();
        for (String path: list) {
            files.add(new File(path));
        }
        // All files are compressed in one batch with 200 passed to setMaxSize and 4 to putGear,
        // and the output goes under mFile. asListObservable delivers the whole result as a single
        // list in onNext rather than one file at a time.
        Luban.compress(files, new File(mFile))
                .setMaxSize(200)
                .putGear(4)
                .asListObservable()
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<File> result) {
                        // Logs each output path before the view gets the list.
                        for (File file : result) {
                            LogUtil.i("图片地址====>>>" + file.getAbsolutePath());
                        }
                        if (mView != null) {
                            mView.onSuccessCompre(result);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A compression error is logged and then passed to the view's onError.
                        throwable.printStackTrace();
                        LogUtil.e(throwable);
                        if (mView != null) {
                            mView.onError(throwable.getMessage(), true);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void uploadLogo(List<MultipartBody.Part> partList, Map<String, String> map) {
        // The parts and the map go to the upload call as given, without the request-body wrapping
        // that commitMyCard uses.
        startHttpTask(createApiRequestServiceLoginImTen().upload(partList, map), new ServerResponseCallBack<BaseResponse<UploadBean>>() {

            @Override
            public void onSuccess(BaseResponse<UploadBean> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkUploadLogo(data);
                    } else {
                        mView.onNotOkUploadLogo(data.getErrorMsg());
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
    public void commitMyCard(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().changeCircleCard(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onOkCommitMyCard();
                    } else {
                        // A rejected commit goes to onRefreshFail, a BaseView method, with the
                        // full response; onNotOkCommitMyCard is not called from here.
                        mView.onRefreshFail(data);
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
