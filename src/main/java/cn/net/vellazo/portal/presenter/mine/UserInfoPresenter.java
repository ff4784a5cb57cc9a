/*
 * Handles the user profile screen: it fetches profile data, submits edits, uploads an avatar, and
 * prepares a photo by compressing it into a JPEG file. compressImage relies on createImageFile for
 * a fresh timestamped path, which uses the stored context for its fallback directory. The network
 * methods pass responses to the view and route failures to onError.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MineUserMessageInitBean;
import cn.net.vellazo.portal.bean.ModifyUserInformationBean;
import cn.net.vellazo.portal.bean.UpLoadPhotoAsAvatarBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class UserInfoPresenter extends ActivityBasePresenter {
    /**
     * Kept for compressImage, which passes it to createImageFile for the internal-storage
     * fallback.
     */
    private Context context;

    public UserInfoPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns the absolute path of a new timestamped .png file under a cameraPic folder, on
     * external storage when mounted and in the app files directory otherwise, or an empty string
     * on IOException.
     */
    private String createImageFile(Context c) {
        File f;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            f = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "cameraPic");
        } else {
            f = new File(c.getFilesDir().getPath() + File.separator + "cameraPic");
        }
        if (!f.exists()) {
            // The result of mkdir is not checked; if the folder is still missing, createNewFile
            // below throws and the empty string is returned.
            f.mkdir();
        }
        File i = new File(f, System.currentTimeMillis() + ".png");
        String iString = "";
        try {
            if (!i.exists()) {
                i.createNewFile();
            } else {
                // A file that already exists under this name is deleted instead; its path is still
                // returned, and the later FileOutputStream creates the file again.
                i.delete();
            }
            iString = i.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return iString;
    }

    /**
     * Returns the path of a compressed JPEG copy, an empty string if the image cannot be decoded,
     * or null if writing fails.
     */
    public String compressImage(String FILE_PATH) {
        Bitmap bitmap = BitmapFactory.decodeFile(FILE_PATH);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, mByteArrayOutputStream);//质量压缩方法，把压缩后的数据存放到mByteArrayOutputStream中
        // Quality steps down by 10 from 90; after the pass at quality 10 it drops to 5 and the
        // loop stops, so at most nine extra passes run (90, 80, ... 10) and the last output is
        // kept even if still over the limit.
        int options = 90;
        // The size check uses integer division, so the loop only runs from 308224 bytes up; 308223
        // bytes divides to 300 and stops.
        while (mByteArrayOutputStream.toByteArray().length / 1024 > 300) {  //循环判断如果压缩后图片是否大于300kb,大于继续压缩
            mByteArrayOutputStream.reset();//重置mByteArrayOutputStream即清空mByteArrayOutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, mByteArrayOutputStream);//这里压缩options%，把压缩后的数据存放到mByteArrayOutputStream中
            if (options > 10) {
                options -= 10;//减少10
            } else {
                options -= 5;
            }

            if (options == 5) {
                //防止无限压缩
                break;
            }

        }

        // If createImageFile returned an empty string, opening the stream throws and the catch
        // returns null.
        String path = createImageFile(context);
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(path);
            out.write(mByteArrayOutputStream.toByteArray());
            // The finally block closes again, which covers a write that threw before this line;
            // closing an already closed FileOutputStream has no effect.
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return path;


    }


    public void loadUserInfo(Map<String, String> map) {
        subscribe2(getSecondaryApi().judgeModifyProfile(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<MineUserMessageInitBean>>() {
            @Override public void onFailure(String msg) {
                if (null != view) {
                    view.onError(msg, true);
                }
            }

            @Override public void onSuccess(BaseResponse<MineUserMessageInitBean> mineUserMessageInitBean) {
                if (null != view) {
                    // Only a successful response reaches the view; a rejected one produces no
                    // callback at all.
                    if (mineUserMessageInitBean.isSuccess()) {
                        view.showUserMessage(mineUserMessageInitBean);
                    }
                }
            }
        });
    }

    public void modifyUserInfo(Map<String, String> map) {
        subscribe2(getSecondaryApi().modifyProfile(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<ModifyUserInformationBean>>() {
            @Override public void onFailure(String msg) {
                if (null != view) {
                    view.onError(msg, true);
                }

            }

            @Override public void onSuccess(BaseResponse<ModifyUserInformationBean> modifyUserInformationBeanBaseResponse) {
                if (null != view) {
                    // Forwarded whether or not isSuccess is true, so the view must check the
                    // result itself.
                    view.showModifyResult(modifyUserInformationBeanBaseResponse);
                }

            }
        });
    }

    public void uploadAvatar(Map<String, String> map) {
        subscribe2(getSecondaryApi().uploadPortrait(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse<UpLoadPhotoAsAvatarBean>>() {
            @Override public void onFailure(String msg) {
                if (null != view) {
                    view.onError(msg, true);
                }
            }

            @Override public void onSuccess(BaseResponse<UpLoadPhotoAsAvatarBean> upLoadPhotoAsAvatarBeanBaseResponse) {
                if (null != view) {
                    // As with modifyUserInfo, the response is passed on without checking
                    // isSuccess.
                    view.showAvatarUploadResult(upLoadPhotoAsAvatarBeanBaseResponse);
                }
            }
        });
    }


}
