/*
 * Callback type for SearchPresenter; it only fixes DataCallback to SearchBean.
 */
package cn.net.vellazo.portal.search.mvp;

import cn.net.vellazo.portal.bean.SearchBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

public interface SearchView extends DataCallback<SearchBean>{

}
