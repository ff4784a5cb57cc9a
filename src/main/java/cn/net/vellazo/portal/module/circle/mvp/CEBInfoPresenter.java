/*
 * Prepares and sends a circle's base info: it uploads logo and cover images, shrinks a chosen
 * image to a smaller JPEG file before upload, loads the editable info from the server, and posts
 * changes. Each network call goes through startHttpTask with a callback that forwards a success, a
 * non-success reply or a transport failure to the view, and only when mView is not null.
 * getEditBaseInfo and getCache share the cacheManager entry under SP_CIRCLE_BASEINFO. getCache can
 * only show data that a successful fetch stored earlier.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CEBaseinfoBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import com.bonree.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.bonree.agent.android.instrumentation.Instrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 版块基础信息
 */
@Instrumented
public class CEBInfoPresenter extends CEBInfoContacts.AbPresenter {

    /**
     * Used by compressReSave to find the app's internal files folder when external storage is not
     * mounted.
     */
    private Context context;
    /**
     * Taken once from ManagerFactory; it holds the base info as a JSON string between
     * getEditBaseInfo and getCache.
     */
    private CacheManager cacheManager;

    public CEBInfoPresenter(Context mContext) {
        super(mContext);
        context = mContext;
        cacheManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    /**
     * Linear scan that returns the first position whose id matches. When nothing matches, or the
     * list is empty, it returns 0, so callers cannot tell "first entry" from "not found". Example:
     * ids [3, 7, 9] with 7 gives 1, and with 5 gives 0.
     */
    public int findIndexInBgColorList(List<CEBaseinfoBean.ListBean> backgroundColorList, int backgroundColorId) {
        for (int i = 0; i < backgroundColorList.size(); i++) {
            if (backgroundColorList.get(i).getId() == backgroundColorId) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void uploadLogo(List<MultipartBody.Part> parts, Map<String, String> map) {
        // Logo and cover use the same upload endpoint and differ only in which view callbacks they
        // fire. A non-success reply passes getErrorMsg to onNotOkUploadLogo.
        startHttpTask(createApiRequestServiceLoginImTen().upload(parts, map), new ServerResponseCallBack<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> stringBaseResponse) {
                if (mView != null) {
                    if (stringBaseResponse.isSuccess()) {
                        mView.onOkUploadLogo(stringBaseResponse);
                    } else {
                        mView.onNotOkUploadLogo(stringBaseResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.onError(errorMessage, true);
                }
            }
        });
    }

    @Override
    public void uploadCover(List<MultipartBody.Part> parts, Map<String, String> map) {
        // Same request as uploadLogo, reported through the cover callbacks.
        startHttpTask(createApiRequestServiceLoginImTen().upload(parts, map), new ServerResponseCallBack<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> stringBaseResponse) {
                if (mView != null) {
                    if (stringBaseResponse.isSuccess()) {
                        mView.onOkUploadCover(stringBaseResponse);
                    } else {
                        mView.onNotOkUploadCover(stringBaseResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (mView != null) {
                    mView.onError(errorMessage, true);
                }
            }
        });
    }

    /**
     * Has three outcomes that callers must tell apart: "" when the file cannot be decoded, the new
     * file path on success, and null when writing fails, which includes an empty path from
     * createCameraFile.
     */
    @Override
    public String compressReSave(String bitmapPath) {
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(bitmapPath);

        if (bitmap == null) {
            return "";//compressReSave file error
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // Integer division means the loop only continues from 301 KB. For example, 307,000 bytes
        // gives 299 and stops, while 308,224 bytes gives 301 and goes on.
        while (baos.toByteArray().length / 1024 > 300) {        //循环判断如果压缩后图片是否大于300kb,大于继续压缩
            baos.reset();           //重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里以options的质量压缩，把压缩后的数据存放到baos中
            // The qualities tried are 90, 80 and so on down to 10, one pass each. Example: 900 KB
            // at 100, 400 KB at 90 and 280 KB at 80 ends after two passes.
            if (options > 10) {
                options -= 10;       //每次都减少10
            } else {
                options -= 5;       //每次都减少5
            }
            // After the pass at quality 10, options drops to 5 and this ends the loop even if the
            // data is still above 300 KB, so quality 5 is never used.
            if (options == 5) {
                break;
            }
        }
        // An empty path makes the FileOutputStream constructor throw; the catch below turns that
        // into a null return.
        String path = createCameraFile(context);
        FileOutputStream fos = null;
        try {
            //压缩后的数据保存到上面的路径
            fos = new FileOutputStream(path);
            // The bytes written come from the last compression pass only, because each pass reset
            // baos first.
            fos.write(baos.toByteArray());
            // Closing here and again in finally does no harm, since FileOutputStream ignores a
            // second close. The finally block covers the case where write throws.
            fos.close();

            return path;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Uses a "cameraPic" folder on external storage when it is mounted, and otherwise under the
     * app's files folder. It names the file after the current time in milliseconds and returns its
     * absolute path, or "" when creating the file throws IOException.
     */
    private String createCameraFile(Context ctx) {
        File file;
        //如果有sd卡
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory().getPath()
                    + File.separator + "cameraPic");
        } else {//没有sd卡存放到应用的内部路径里
            file = new File(ctx.getFilesDir().getPath()
                    + File.separator + "cameraPic");
        }

        if (!file.exists()) {   //判断是否存在
            // mkdir creates only the last folder and its result is not checked; a missing folder
            // then shows up as an IOException below.
            file.mkdir();
        }

        //创建文件
        file = new File(file, System.currentTimeMillis() + ".jpg");
        try {
            // Either branch leaves the path usable, because the FileOutputStream in compressReSave
            // creates the file again when it is absent.
            if (file.exists()) {
                file.delete();
            } else {
                file.createNewFile();
            }
            return file.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * On a successful reply the view is updated first, then the result is stored as JSON for
     * getCache. The cache write sits inside the mView check, so a reply that arrives after the
     * view is gone is not cached.
     */
    @Override
    public void getEditBaseInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getCircleEditBaseInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<CEBaseinfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CEBaseinfoBean> stringBaseResponse) {
                        if (mView != null) {
                            if (stringBaseResponse.isSuccess()) {
                                mView.onRefreshSuccess(stringBaseResponse);
                                cacheManager.saveOrUpdate(CfSpUtils.SP_CIRCLE_BASEINFO, JsonUtils.toJson(stringBaseResponse.getResult()));
                            } else {
                                mView.onRefreshFail(stringBaseResponse);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mView != null) {
                            mView.onError(errorMessage, true);
                        }
                    }
                });
    }

    /**
     * Runs synchronously. A null or empty stored value means nothing has been cached, and the view
     * is not called.
     */
    @Override
    public void getCache() {
        String value = cacheManager.queryValue(CfSpUtils.SP_CIRCLE_BASEINFO);
        if (mView != null && !TextUtils.isEmpty(value)) {
            mView.initCacheView(JsonUtils.fromJson(value, CEBaseinfoBean.class));
        }
    }

    /**
     * Unlike the uploads, a non-success reply is explained by getStatus().getStatusReason() rather
     * than getErrorMsg.
     */
    @Override
    public void updateCircleInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().updateCircleInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                mView.onOkUpdateCircleInfo();
                            } else {
                                mView.onNotOkUpdateCircleInfo(baseResponse.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mView != null) {
                            mView.onError(errorMessage, true);
                        }
                    }
                });
    }
}
