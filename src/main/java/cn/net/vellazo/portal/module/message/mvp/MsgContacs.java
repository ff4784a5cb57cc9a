/*
 * Contract between a message-center presenter and its view: the presenter fetches message counts
 * and logs in to NIM, and the view gets a success or a failure callback for each. IView extends
 * the untyped BaseLoadView.
 */
package cn.net.vellazo.portal.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MsgCountBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface MsgContacs{

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresent(Context ct) {
            super(ct);
        }

        public abstract void getMessagesCount(Map<String, String> params);

        public abstract void loginNIM(Map<String, String> params);
    }

   interface IView extends BaseMvp.BaseLoadView {

       void onSuccessMessagesCount(BaseResponse<MsgCountBean> response);

       void  onFailMessagesCount(BaseResponse<MsgCountBean> response);

       void onSuccessNIMLogin(BaseResponse response);

       void  onFailNIMLogin(BaseResponse response);
    }

}
