/*
 * Contract for the plain search screen: its view receives loaded SearchBean results through the
 * base load-view callbacks, and its presenter must run a search from a parameter map.
 */
package cn.net.vellazo.portal.module.search.mvp;

import android.content.Context;

import cn.net.vellazo.portal.bean.SearchBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface SearchContacts {
    interface IView extends BaseMvp.BaseLoadView<SearchBean> {
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getSearch(Map<String, String> map);
    }
}
