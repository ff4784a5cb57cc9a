/*
 * Contract for fetching a single video's details: the presenter sends a parameter map and the view
 * receives the full response on success or a message string on failure.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface VideoDetailContacts {

    /**
     * 视频详情presenter
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 查询图片详情
         * @param params 参数
         */
        abstract void getVideoDetailInfo(Map<String, Object> params);

    }

    interface IView extends BaseMvp.BaseView {

        /**
         * Gets the whole response, with the ImageOrVideoBean inside it.
         */
        void onSuccessGetVideoInfo(BaseResponse<ImageOrVideoBean> entity);

        void onFailureGetVideoInfo(String failure);
    }
}
