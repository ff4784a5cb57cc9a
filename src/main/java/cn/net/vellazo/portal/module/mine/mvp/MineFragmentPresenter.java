/*
 * Presenter for the mine screen. Each request method turns a params map into a request body, runs
 * it through startHttpTask and passes the reply to mView. Five of the fetches store a successful
 * result as JSON in the cache manager under a fixed key. A matching setCache method reads that key
 * back, so the view can show the last saved data before a fresh reply arrives. compressReSave
 * re-encodes an image file as JPEG, lowering the quality until it is small enough, and writes the
 * result to a newly created file.
 */
package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.ModifyUserInformationBean;
import cn.net.vellazo.portal.bean.PersonalCenterBean;
import cn.net.vellazo.portal.bean.RecommendCircleBean;
import cn.net.vellazo.portal.bean.UnLoginActivityBean;
import cn.net.vellazo.portal.bean.UpLoadPhotoAsAvatarBean;
import cn.net.vellazo.portal.bean.UserPhoneTypeBean;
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

@Instrumented
public class MineFragmentPresenter extends MineFragmentContacts.AbPresenter {
    /**
     * Kept for compressReSave, which passes it to createCameraFile to find the private files
     * directory when external storage is not mounted.
     */
    private Context context;
    /**
     * Taken once from ManagerFactory; the same store takes the writes in the get methods and
     * serves the reads in the setCache methods.
     */
    private final CacheManager cacheInfoManager;


    public MineFragmentPresenter(Context context) {
        super(context);
        this.context = context;
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void uploadPhotoAsAvatar(Map<String, String> params) {
        // Neither upload nor modify writes to the cache, and the whole BaseResponse goes to the
        // view without the isSuccess branch the get methods use.
        startHttpTask(createApiRequestServiceLogin().getUpLoadPhotoAsAvatarData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<UpLoadPhotoAsAvatarBean>>() {
            @Override
            public void onSuccess(BaseResponse<UpLoadPhotoAsAvatarBean> result) {
                if (mView != null) {
                    mView.onSuccessUpLoadPhotoAsAvatar(result);
                }
            }

            @Override
            public void onFailure(String message) {
                // Transport failures reach the view as a message with the flag set to true, as in
                // every other request in this class.
                if (mView != null)
                    mView.onError(message, true);
            }
        });
    }

    @Override
    public void modifyUserInformation(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getModifyUserInformationData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<ModifyUserInformationBean>>() {
            @Override
            public void onSuccess(BaseResponse<ModifyUserInformationBean> result) {
                if (mView != null) {
                    mView.onSuccessModifyUserInformation(result);
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.onError(message, true);
            }
        });
    }

    @Override
    public void setCache() {
        // Reads the JSON that getPersonalCenter saves under this key; when the value is absent or
        // empty, nothing is sent to the view.
        String cache = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_PRESENTER);
        if (mView != null && !TextUtils.isEmpty(cache)) {
            mView.setCache(JsonUtils.fromJson(cache, PersonalCenterBean.class));
        }
    }

    @Override
    public void setCacheCircleInfoData() {
        // Pairs with getUserCreateCircleData, which writes this key as a JSON array, hence
        // fromJsonList here.
        String cache = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_USER_INFO_CIRCLE);
        if (mView != null && !TextUtils.isEmpty(cache)) {
            mView.setCacheUserInfoCircleData(JsonUtils.fromJsonList(cache, CircleOtherPeopleCircleDataBean.class));
        }
    }

    @Override
    public void setCacheGfActivity() {
        // Pairs with getUnLoginData, which writes this key.
        String cache = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_GF_ACTIVITY);
        if (mView != null && !TextUtils.isEmpty(cache)) {
            mView.setCacheGfActivity(JsonUtils.fromJsonList(cache, UnLoginActivityBean.class));
        }
    }

    @Override
    public void setCacheRecommendData() {
        // Pairs with getRecommendData, which writes this key.
        String cache = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_RECOMMEND_CIRCLE);
        if (mView != null && !TextUtils.isEmpty(cache)) {
            mView.setCacheRecommendCircle(JsonUtils.fromJsonList(cache, RecommendCircleBean.class));
        }
    }

    @Override
    public void setCacheUserPhoneType() {
        // Pairs with getUserPhoneTypeData, which writes this key.
        String cache = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_USER_PHONE);
        if(mView!=null&&!TextUtils.isEmpty(cache)){
            mView.setCachePhoneType(JsonUtils.fromJsonList(cache, UserPhoneTypeBean.class));
        }
    }

    @Override
    public void getPersonalCenter(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getPersonalCenterData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<PersonalCenterBean>>() {
            @Override
            public void onSuccess(BaseResponse<PersonalCenterBean> result) {
                // Both the cache write and the view call sit inside this check, so a reply that
                // arrives while mView is null is dropped and the cache keeps its older value.
                if (mView != null) {
                    // Only successful replies overwrite the cache; a reply with isSuccess false
                    // goes to onRefreshFail and leaves the last good data for setCache.
                    if (result.isSuccess()) {
                        // Only the result body is stored, not the wrapper, which is why setCache
                        // parses it straight into a PersonalCenterBean.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_PRESENTER, JsonUtils.toJson(result.getResult()));
                        mView.onSuccessPersonalCenter(result);
                    } else {
                        mView.onRefreshFail(result);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.onError(message, true);
            }
        });
    }

    @Override
    public void getUserCreateCircleData(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getCircleListData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        // Saves the list as a JSON array for setCacheCircleInfoData to read back.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_USER_INFO_CIRCLE, JsonUtils.toJson(result.getResult()));
                        mView.onSuccessCreateCircleData(result);
                    } else {
                        mView.onRefreshFail(result);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.onError(message, true);
            }
        });
    }

    @Override
    public void getUserPhoneTypeData(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getUserPhoneType(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<UserPhoneTypeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<UserPhoneTypeBean>> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        // Saves the list for setCacheUserPhoneType.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_USER_PHONE, JsonUtils.toJson(result.getResult()));
                        mView.onSuccessUserPhoneType(result);
                    } else {
                        mView.onRefreshFail(result);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.onError(message, true);
            }
        });
    }

    @Override
    public void getUnLoginData(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getUnLoginData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<UnLoginActivityBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<UnLoginActivityBean>> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        // Saves the list for setCacheGfActivity.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_GF_ACTIVITY, JsonUtils.toJson(result.getResult()));
                        mView.onSuccessUnLoginData(result);
                    } else {
                        mView.onRefreshFail(result);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.onError(message, true);
            }
        });
    }

    @Override
    public void getRecommendData(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getRecommendData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<RecommendCircleBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RecommendCircleBean>> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        // Saves the list for setCacheRecommendData.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_RECOMMEND_CIRCLE, JsonUtils.toJson(result.getResult()));
                        mView.onSuccessRecommendData(result);
                    } else {
                        mView.onRefreshFail(result);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null)
                    mView.onError(message, true);
            }
        });
    }

    private String createCameraFile(Context context) {
        // Stays empty if file creation throws, so the caller gets an empty string instead of a
        // path.
        String filePath = "";

        File dir;
        // Uses shared external storage when it is mounted, otherwise the app's private files
        // directory; both get a cameraPic folder.
        if (android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "cameraPic");
        } else {
            dir = new File(context.getFilesDir().getPath() + File.separator + "cameraPic");
        }
        if (!dir.exists()) {
            // mkdir creates only this last folder and its result is not checked; if it fails,
            // createNewFile below throws IOException and the empty path is returned.
            dir.mkdir();
        }
        File imageFile = new File(dir, System.currentTimeMillis() + ".png");

        try {
            // An existing file with this name is deleted, not reused; its path is still returned,
            // and the FileOutputStream in compressReSave creates the file again.
            if (imageFile.exists()) {
                imageFile.delete();
            } else {
                imageFile.createNewFile();
            }
            filePath = imageFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filePath;
    }

    public String compressReSave(String path) {
        // A path that cannot be decoded gives an empty string, while a write failure further down
        // gives null, so the caller sees two different failure values.
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(path);
        if (bitmap == null)
            return "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // This first pass at quality 100 sets the size the loop tests. The test uses integer
        // kilobytes, so 308,223 bytes counts as 300 and is written at quality 100 without the loop
        // running.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Next quality to try; the loop encodes at 90, 80 and so on down to 20, then 10.
        int options = 90;
        // Lower the JPEG quality step by step until the image is at most 300 KB
        while (baos.toByteArray().length / 1024 > 300) {
            // reset discards the previous attempt, so the buffer holds only the newest encoding.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // After encoding at 20, options drops to 10; after encoding at 10 it takes the 5 step
            // and the break fires. So 10 is the lowest quality used, and the result can still be
            // above 300 KB.
            if (options > 10)
                options -= 10;
            else
                options -= 5;

            if (options == 5)
                break;
        }
        // The output file is created first; if that failed the path is empty, opening it throws,
        // and the method returns null.
        String savePath = createCameraFile(context);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(savePath);
            // The buffer holds the last encoding from the loop, or the quality-100 one if the loop
            // never ran.
            fos.write(baos.toByteArray());
            fos.close();
            // Returns the new file's path; the source file at path is not modified.
            return savePath;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream again; this covers a write that threw before the close in the try
            // block, and a second close of a FileOutputStream has no further effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        return null;
    }
}
