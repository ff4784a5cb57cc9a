/*
 * Contract for a paged topic list: the presenter loads a first page or a further page from a
 * parameter map, and the view has a separate success and failure callback for each.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.StyleTopicBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface StyleTopicContacts {

    /**
     * Extends the loading-aware presenter and view bases, unlike the other contracts here, which
     * use the plain ones.
     */
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getFirstPageTopic(Map<String, Object> params);

        public abstract void getMorePageTopic(Map<String, Object> params);
    }

    interface IView extends BaseMvp.BaseLoadView {
        void onGetFirstPageTopicSuccess(BaseResponse<List<StyleTopicBean>> data);

        void onGetFirstPageTopicFailure(String errorMsg);

        void onGetMoreTopicSuccess(BaseResponse<List<StyleTopicBean>> data);

        void onGetMoreTopicFailure(String errorMsg);
    }
}
