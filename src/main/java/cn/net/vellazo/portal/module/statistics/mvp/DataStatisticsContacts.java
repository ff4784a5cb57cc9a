/*
 * MVP contract for the statistics presenter: an empty view type and an abstract presenter, bound
 * to RxPresenter, that declares the two request methods DataStatisticsPresenter implements.
 */
package cn.net.vellazo.portal.module.statistics.mvp;

import android.content.Context;

import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface DataStatisticsContacts {

    interface IView extends BaseMvp.BaseView{

    }

    //抽象类presenter
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }
//        统计某些事件类型[暂时定为app启动事件]，不绑定用户
        public abstract void appStartStatistics(Map<String, String> mParams);
//        统计某些事件类型[如点击事件]，不绑定用户
        public abstract void dataStatistics(Map<String, Object> mParams);

    }

}
