/*
 * Declares the contract between the generate-image screen and its presenter: the view receives the
 * image list response on success or failure, and the presenter exposes one request method taking a
 * parameter map.
 */
package cn.net.vellazo.portal.share.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GenerateImageBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface IGenerateImage {

  public interface IView extends BaseMvp.BaseView<BaseResponse<List<GenerateImageBean>>> {

    public void onSuccessGenerateImage(BaseResponse<List<GenerateImageBean>> imageList);

    public void onFailureGenerateImage(BaseResponse<List<GenerateImageBean>> imageList);

  }

  public abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context context) {
      super(context);
    }

    public abstract void getGenerateImage(Map<String,Object> map);


  }



}
