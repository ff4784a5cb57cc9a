/*
 * Contract for a user's own circle page: IView only fixes BaseView's data type to
 * CircleBackgroundBean, and AbPresenter declares three requests.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.bean.CircleBackgroundBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public class CircleMineContacts {
    public interface IView extends BaseMvp.BaseView<CircleBackgroundBean> {

    }

    /**
     * Declared in a class rather than an interface, so this abstract class is a non-static inner
     * class, and any subclass needs an enclosing CircleMineContacts instance.
     */
    public abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getMineCirleInfo(Map<String, Object> params);

        abstract void msgSet(Map<String, Object> params);

        abstract void setCache();
    }
}
