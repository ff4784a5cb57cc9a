package cn.net.vellazo.portal.module.post.mvp;

import android.content.Context;

import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

/**
 * Contract between the circle/category picker of the publish flow and its presenter.
 */
public interface SelectCircleContacts {

    interface IView extends BaseMvp.BaseView<List<CircleBean>> {
        void setCache(List<CircleBean> cache);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        /**
         * Shows the circles saved by the last successful load.
         */
        public abstract void setCache();

        public abstract void getSelectData(Map<String, String> map);
    }
}
