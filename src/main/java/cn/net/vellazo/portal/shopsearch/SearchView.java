/*
 * Callbacks for the search landing page: SearchPresenter calls the result and error pair for the
 * first-level search, and the fuzzy pair for suggestions.
 */
package cn.net.vellazo.portal.shopsearch;

import cn.net.vellazo.portal.bean.NewSearchMainBean;
import cn.net.vellazo.portal.bean.NewSearchMainFuzzyBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface SearchView extends PageView {
    void showSearchResult(NewSearchMainBean newSearchMainBean);
    void showFuzzySearchResult(NewSearchMainFuzzyBean newSearchMainFuzzyBean);
    void showFuzzyError(String message);
    void showSearchError(String message);
}
