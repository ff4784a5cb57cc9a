/*
 * Runs the settings screen's work against the secondary API and local storage. Image compression
 * goes through the Luban library and reports the compressed files straight to the view. The
 * network methods all subscribe through subscribe2 with a ResponseObserver, send transport
 * failures to onError and split server replies on isSuccess, with most failures going to
 * onRefreshFail. Settings requests send an encrypted body built from the caller's string map.
 * Logout sends an empty object body and, on a true result, blanks three cached cookie and token
 * entries.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SettingLookBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Settings screen presenter. It handles image compression, file upload, reading and writing
 * settings, sending feedback, the version check and logout.
 */
public class SettingPresenter extends ProfileDetailBasePresenter {

    /**
     * Cache DAO fetched once in the constructor; only logout writes to it.
     */
    private CacheDao cache;

    public SettingPresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    // compresses the given image files into the target directory
    public void compressImages(List<String> paths, String targetDirs) {
        List<File> multiFiles = new ArrayList<>();
        multiFiles.clear();
        // Each path becomes a File in order, with no check that it exists.
        for (String obj : paths) {
            File file = new File(obj);
            multiFiles.add(file);
        }
        // Builds one Luban job over all the files that writes its output under targetDirs.
        me.shaohui.advancedluban.Luban mapFlowableListFlowableFlowableWritePathList = me.shaohui.advancedluban.Luban
                .compress(multiFiles, new File(targetDirs));
        mapFlowableListFlowableFlowableWritePathList.setMaxSize(200);
        mapFlowableListFlowableFlowableWritePathList.putGear(4);
        // The list observable hands the compressed files to onNext together as one list.
        mapFlowableListFlowableFlowableWritePathList
                .asListObservable().subscribe(new Observer<List<File>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<File> files) {
                // Every output path is logged before the view sees the list.
                for (File file : files) {
                    LogUtil.i("图片地址====>>>" + file.getAbsolutePath());
                }
                // The view gets local compressed files here, not an upload result; uploadFiles is
                // a separate call.
                if (view != null)
                    view.showUploadedImages(files);
            }

            // Failures are logged and passed to the view's onError.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtil.e(e);
                if (view != null) view.onError(e.getMessage(), true);
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Sends the multipart parts and the map to uploadImgs as they are, without the encrypted body
     * the other requests use.
     */
    public void uploadFiles(List<MultipartBody.Part> parts, Map<String, String> map) {
        subscribe2(getSecondaryApi().uploadImgs(parts, map), new ResponseObserver<BaseResponse<UploadBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse<UploadBean> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showUploadResult(data);
                    } else {
                        view.showUploadFail(data);
                    }
                }
            }
        });
    }

    /**
     * Reads the current settings; a reply with isSuccess false goes to onRefreshFail, as in the
     * three calls below.
     */
    public void loadSettingLook(Map<String, String> map) {
        subscribe2(getSecondaryApi().getSettings(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<SettingLookBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse<SettingLookBean> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showSettingLook(data);
                    } else {
                        view.onRefreshFail(data);
                    }
                }
            }
        });
    }

    /**
     * Sends the map through the proposal endpoint; success is reported with showSetResult.
     */
    public void updateSetting(Map<String, String> map) {
        subscribe2(getSecondaryApi().proposal(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showSetResult(data);
                    } else {
                        view.onRefreshFail(data);
                    }
                }
            }
        });
    }

    /**
     * Writes settings with setSettings; unlike updateSetting, success goes to showSetSuccess.
     */
    public void submitSetting(Map<String, String> map) {
        subscribe2(getSecondaryApi().setSettings(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showSetSuccess(data);
                    } else {
                        view.onRefreshFail(data);
                    }
                }
            }
        });
    }

    /**
     * The VerUpdateBean reply is handed whole to showVersionUpdate, so this presenter never
     * decides whether an update exists.
     */
    public void checkVersion(Map<String, String> map) {
        subscribe2(getSecondaryApi().verUpdate(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<VerUpdateBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, true);
            }

            @Override
            public void onSuccess(BaseResponse<VerUpdateBean> data) {
                if (view != null) {
                    if (data.isSuccess()) {
                        view.showVersionUpdate(data);
                    } else {
                        view.onRefreshFail(data);
                    }
                }
            }
        });
    }

    /**
     * Posts an empty HashMap as the object body. The cache is cleared only when the reply
     * succeeds, its Boolean result is true and a view is attached. The view itself is never called
     * on success, and a failure goes to onError with false.
     */
    public void logout() {
        subscribe2(getSecondaryApi().logout(RequestBodyBuilder.getInstance().buildObjectBody(new HashMap<>())), new ResponseObserver<BaseResponse<Boolean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) view.onError(msg, false);
            }

            @Override
            public void onSuccess(BaseResponse<Boolean> data) {
                if (view != null) {
                    if (data.isSuccess() && data.getResult()) {
                        //清空有赞cookie和token
                        cache.put("SP_YOUZAN_COOKIE_VALUE", "");
                        cache.put("SP_YOUZAN_ACCESS_TOKEN", "");
                        cache.put("SP_YOUZAN_COOKIE_KEY", "");
                    }
                }
            }
        });
    }
}
