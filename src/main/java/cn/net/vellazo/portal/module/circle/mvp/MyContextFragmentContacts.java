/*
 * Pairs a presenter that fetches a list of beans from a string-valued map with a view that
 * receives the raw list response. The presenter holds the view type through BaseMvp.RxPresenter.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MyContextFragmentBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MyContextFragmentContacts {
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getMyContextFmData(Map<String,String> params);
    }

    interface IView extends BaseMvp.BaseView<MyContextFragmentBean> {
        void onSuccessMyContextFmData(BaseResponse<List<MyContextFragmentBean>> response);
    }
}
