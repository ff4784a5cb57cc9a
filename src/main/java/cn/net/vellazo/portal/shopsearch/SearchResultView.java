/*
 * Receives full search results or an error message from SearchResultPresenter, and also inherits
 * PageView.
 */
package cn.net.vellazo.portal.shopsearch;

import cn.net.vellazo.portal.bean.NewSearchResultBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface SearchResultView extends PageView {
    void showSearchResult(NewSearchResultBean newSearchResultBean);
    void showSearchResultError(String message);
}
