/*
 * Drives the circle screens: compressImages shrinks local pictures with Luban and hands the
 * finished files to the view, and the other methods each send one request through subscribe2 and
 * route its reply to a view callback. uploadImages takes multipart parts that are already built,
 * so it does not read the compressed files itself. Every callback reads the inherited view field
 * and drops the result when it is null, so replies that arrive after the view is gone are ignored.
 * Server refusals pass the response's message, or the whole response, to the view, while transport
 * failures go to view.onError.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBackgroundBean;
import cn.net.vellazo.portal.bean.UploadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import okhttp3.MultipartBody;

public class CirclePresenter2 extends BaseCircleBackgroundPresenter {

  public CirclePresenter2(Context context) {
    super(context);
  }

  public void compressImages(final List<String> images, String realPath) {
    final List<File> imageFiles = new ArrayList<>();
    imageFiles.clear();
    for (String path : images) {
      imageFiles.add(new File(path));
    }
    // Collects Luban's results in arrival order; its size is compared with imageFiles to tell when
    // every input file has finished.
    final List<File> compressedImages = new ArrayList<>();
    Luban.Builder builder =
        Luban.with(GfanApplication.getInstance());
    builder.load(imageFiles);
    // Luban leaves files below this size, in kilobytes, untouched.
    builder.ignoreBy(100);
    // GIF files are not compressed
    builder.filter(
        new CompressionPredicate() {
          @Override
          public boolean apply(String s) {
            // Lower-casing makes "photo.GIF" match as well, and the predicate also rejects an
            // empty path.
            return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
          }
        });
    builder.setCompressListener(
        new OnCompressListener() {
          @Override
          public void onStart() {}

          @Override
          public void onSuccess(File result) {
            compressedImages.add(result);
            // Reached once, when the number of results equals the number of input paths. With
            // three paths, the first two results only accumulate and the third calls showUploading
            // with all three. A file reported through onError adds nothing here, so the total is
            // then never reached.
            if (compressedImages.size() == imageFiles.size()) {
              {
                if (view != null) {
                  view.showUploading(compressedImages);
                }
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            if (view != null) {
              view.showUploadError(e.getMessage());
            }
          }
        });
    // Starts compression asynchronously; results arrive later through the listener above, so this
    // method returns before any file is done.
    builder.launch();
  }

  public void uploadImages(List<MultipartBody.Part> parts, Map<String, String> data) {
    // Unlike the other requests here, this one uses the tertiary API. A server refusal reaches
    // showSaveError with its error message.
    subscribe2(
        getTertiaryApi().uploadImgs(parts, data),
        new ResponseObserver<BaseResponse<UploadBean>>() {
          @Override
          public void onSuccess(BaseResponse<UploadBean> result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.showUploadResult(result);
                }
              } else {
                view.showSaveError(result.getErrorMsg());
              }
            }
          }

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.onError(e, true);
            }
          }
        });
  }

  public void createCircle(Map<String, Object> data) {
    // The map is packed as a plain object body; on success the whole response, whose result is a
    // Long, goes to showCoverId.
    subscribe2(
        getSecondaryApi().createCircle(RequestBodyBuilder.getInstance().buildObjectBody(data)),
        new ResponseObserver<BaseResponse<Long>>() {
          @Override
          public void onSuccess(BaseResponse<Long> result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.showCoverId(result);
                }
              } else {
                view.showBackgroundError(result.getErrorMsg());
              }
            }
          }

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.onError(e, true);
            }
          }
        });
  }

  public void joinCircle(Map<String, Object> data) {
    // Sends data through updateCircle. data is read again inside onSuccess, so its "circleId"
    // entry must hold a Long when the reply arrives or the cast throws ClassCastException; changes
    // made to the map after this call are seen there.
    subscribe2(
        getSecondaryApi().updateCircle(RequestBodyBuilder.getInstance().buildObjectBody(data)),
        new ResponseObserver<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.onBackgroundSaved((Long) data.get("circleId"));
                }
              } else {
                view.showCoverUploadError(result.getErrorMsg());
              }
            }
          }

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.onError(e, true);
            }
          }
        });
  }

  public void loadBackground(Map<String, String> data) {
    // Unlike the other requests in this class, the string map is packed with
    // buildEncryptedMapBody. Both outcomes pass the whole response to the view, with onRefreshFail
    // used when isSuccess is false.
    subscribe2(
        getSecondaryApi().getListBackground(RequestBodyBuilder.getInstance().buildEncryptedMapBody(data)),
        new ResponseObserver<BaseResponse<CircleBackgroundBean>>() {

          @Override
          public void onFailure(String e) {
            if (view != null) {
              view.onError(e, true);
            }
          }

          @Override
          public void onSuccess(BaseResponse<CircleBackgroundBean> result) {
            if (view != null) {
              if (result.isSuccess()) {
                {
                  view.onRefreshSuccess(result);
                }
              } else {
                view.onRefreshFail(result);
              }
            }
          }
        });
  }
}
