/*
 * Contract for an auto-reply list screen. The presenter fetches the list from the server using a
 * parameter map and can also replay a locally cached copy. The cached copy reaches the view
 * through initCacheView, and server results arrive through the ok and not-ok callbacks.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.HashMap;
import java.util.List;

public interface AutoReplyMainContacts {
    interface IView extends BaseMvp.BaseView {

        void initCacheView(List<AutoReplyBean> cacheInfoBean);

        void onOkGetAutoReplyList(BaseResponse<List<AutoReplyBean>> response);

        void onNotOkGetAutoReplyList(String message);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }


        public abstract void getAutoReplyList(HashMap<String, Object> params);

        public abstract void getCache();

    }
}
