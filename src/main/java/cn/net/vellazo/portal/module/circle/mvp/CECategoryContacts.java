/*
 * Contract between the category edit presenter and its view: the presenter declares one abstract
 * request for the initial data, and the view receives paired ok and not-ok callbacks for loading,
 * committing and checking a name.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CECategoryInitBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface CECategoryContacts {

    /**
     * Typing RxPresenter with IView is what lets implementations call these callbacks on mView.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context mContext) {
            super(mContext);
        }

        //初始化信息
        abstract void getInitInfo(Map<String, Object> map);
    }


    interface IView extends BaseMvp.BaseView<CECategoryInitBean> {

        //初始化信息
        void onOkGetInitInfo(BaseResponse<CECategoryInitBean> baseResponse);

        void onNotOkGetInitInfo(String errorMsg);

        //提交信息
        void onOkCommit();

        void onNotOkCommit(String errorMsg);

        //检查名字
        void onOkCheckName();
        /**
         * Carries no message; the name check reports a taken name by which callback fires, not by
         * any text.
         */
        void onNotOkCheckName();
    }
}
