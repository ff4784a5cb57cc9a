/*
 * Defines the contract between a screen and its presenter: the view gets either the hobby-list
 * response or an error message, while the presenter fetches that list and drives a progress
 * display.
 */
package cn.net.vellazo.portal.module.ad.mvp;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.HashMap;
import java.util.List;

public interface SplashContacts {
    interface IView extends BaseMvp.BaseView{
        void onOkGetHobbyInfo(BaseResponse<List<HobbyBean>> baseResponse);
        void onNotOkGetHobbyInfo(String msg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getHobbyInfo(HashMap<String,Object> map);

        /**
         * Implementations receive both widgets and must update them on the UI thread.
         */
        public abstract void updateSophixProgress(ProgressBar progressBar,TextView progressBarTV);
    }
}
