/*
 * Contract for loading share content: the presenter fetches it with a parameter map, and the view
 * receives the ShareBean response or an error message.
 */
package cn.net.vellazo.portal.share.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.mvp.BaseMvp;
import cn.net.vellazo.portal.share.bean.ShareBean;

import java.util.Map;

public interface IShareDialog {

  public interface IView extends BaseMvp.BaseView{

    public void getShareContentSuccess(BaseResponse<ShareBean> shareBeanList);
    public void getShareContentFailure(String errorMeg);
  }

  public abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context context) {
      super(context);
    }

    /**
     * Declared without an access modifier, so it is visible only inside this package;
     * ShareDialogPresenter widens it to public.
     */
    abstract void getShareContent(Map<String, Object> map);
  }
}
