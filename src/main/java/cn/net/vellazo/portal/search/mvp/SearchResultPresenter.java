/*
 * Sends keyword-search requests for the search result screens, plus follow and unfollow requests
 * for listed users, and forwards each outcome to the attached SearchResultView. Every search
 * method writes the inherited page and pageSize into the caller's map, signs it into a parameter
 * string, URL-encodes that and calls keyWordSearch. They differ only in whether they first reset
 * page to 1 and in which view callbacks they reach. The inherited page counter is the shared
 * state: it rises by one only after a successful response, except in searchCurrentPage, so a
 * failed request leaves it on the same page for a retry. Every callback is dropped when view is
 * null.
 */
package cn.net.vellazo.portal.search.mvp;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;

import java.net.URLEncoder;
import java.util.Map;

public class SearchResultPresenter extends SearchResultBasePresenter {

    public SearchResultPresenter(Context context) {
        super(context);
    }

    /**
     * Starts a search from page 1 and reports to onSearchSuccess or onSearchFail; searchNextPage
     * continues it, one of several first-page and next-page pairs that differ only in callback
     * names.
     */
    public void searchFirstPage(Map<String, String> params) {
        // The reset happens before the request, so if it fails, page stays 1 and the next
        // searchNextPage asks for page 1 again.
        page = 1;
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // The map is changed in place, so the caller's map now also holds page and pageSize; the
        // signed string, not the map, is what gets URL-encoded and sent.
        subscribe2(getQuaternaryApi().keyWordSearch(URLEncoder.encode(RequestBodyBuilder.getInstance().buildSignedParamString(params))), new ResponseObserver<BaseResponse<SearchResultBean>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (SearchResultPresenter.this.view != null) {
                    view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<SearchResultBean> searchBeanBaseResponse) {
                // Errors reported by ResponseObserver arrive in onFailure as a message, while a
                // response that arrives with isSuccess false goes whole to the fail callback.
                if (SearchResultPresenter.this.view != null) {
                    if (searchBeanBaseResponse.isSuccess()) {
                        view.onSearchSuccess(searchBeanBaseResponse);
                        // Advanced after the view callback and only on success: once page 1 has
                        // loaded, page becomes 2, which the next searchNextPage sends.
                        page++;
                    } else {
                        view.onSearchFail(searchBeanBaseResponse);
                    }
                }

            }
        });
    }

    /**
     * Sends the current page without resetting it: after searchFirstPage succeeded this is page 2,
     * and each further success moves it on by one.
     */
    public void searchNextPage(Map<String,String> params) {
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe2(getQuaternaryApi().keyWordSearch(URLEncoder.encode(RequestBodyBuilder.getInstance().buildSignedParamString(params))), new ResponseObserver<BaseResponse<SearchResultBean>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (SearchResultPresenter.this.view != null) {
                    view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<SearchResultBean> searchBeanBaseResponse) {
                if (SearchResultPresenter.this.view != null) {
                    if (searchBeanBaseResponse.isSuccess()) {
                        view.onSearchNextSuccess(searchBeanBaseResponse);
                        page++;
                    } else {
                        view.onSearchNextFail(searchBeanBaseResponse);
                    }
                }

            }
        });
    }

    /**
     * Same reset-then-request flow as searchFirstPage, reporting to onReloadSuccess or
     * onReloadFail; loadMoreResults is its next-page counterpart.
     */
    public void reloadResults(Map<String, String> params) {
        page = 1;
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe2(getQuaternaryApi().keyWordSearch(URLEncoder.encode(RequestBodyBuilder.getInstance().buildSignedParamString(params))), new ResponseObserver<BaseResponse<SearchResultBean>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (SearchResultPresenter.this.view != null) {
                    SearchResultPresenter.this.view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (SearchResultPresenter.this.view != null) {
                    if (response.isSuccess()) {
                        SearchResultPresenter.this.view.onReloadSuccess(response);
                        page++;
                    } else {
                        SearchResultPresenter.this.view.onReloadFail(response);
                    }
                }
            }
        });
    }

    /**
     * Next-page counterpart of reloadResults, reporting to onLoadMoreResultsSuccess or
     * onLoadMoreResultsFail.
     */
    public void loadMoreResults(Map<String, String> params) {
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe2(getQuaternaryApi().keyWordSearch(URLEncoder.encode(RequestBodyBuilder.getInstance().buildSignedParamString(params))), new ResponseObserver<BaseResponse<SearchResultBean>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (SearchResultPresenter.this.view != null) {
                    SearchResultPresenter.this.view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (SearchResultPresenter.this.view != null) {
                    if (response.isSuccess()) {
                        SearchResultPresenter.this.view.onLoadMoreResultsSuccess(response);
                        page++;
                    } else {
                        SearchResultPresenter.this.view.onLoadMoreResultsFail(response);
                    }
                }
            }
        });
    }

    /**
     * First-page flow reporting to onRefreshSuccess and onRefreshFail, which SearchResultView
     * inherits rather than declares; loadMoreList continues it.
     */
    public void refreshList(Map<String, String> params) {
        page = 1;
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe2(getQuaternaryApi().keyWordSearch(URLEncoder.encode(RequestBodyBuilder.getInstance().buildSignedParamString(params))), new ResponseObserver<BaseResponse<SearchResultBean>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (SearchResultPresenter.this.view != null) {
                    SearchResultPresenter.this.view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (SearchResultPresenter.this.view != null) {
                    if (response.isSuccess()) {
                        SearchResultPresenter.this.view.onRefreshSuccess(response);
                        page++;
                    } else {
                        SearchResultPresenter.this.view.onRefreshFail(response);
                    }
                }
            }
        });
    }

    /**
     * Next-page counterpart of refreshList, reporting to onLoadSuccess or onLoadError.
     */
    public void loadMoreList(Map<String, String> params) {
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe2(getQuaternaryApi().keyWordSearch(URLEncoder.encode(RequestBodyBuilder.getInstance().buildSignedParamString(params))), new ResponseObserver<BaseResponse<SearchResultBean>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (SearchResultPresenter.this.view != null) {
                    SearchResultPresenter.this.view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (SearchResultPresenter.this.view != null) {
                    if (response.isSuccess()) {
                        SearchResultPresenter.this.view.onLoadSuccess(response);
                        page++;
                    } else {
                        // Unlike the other fail paths, only the error message is passed on, not
                        // the response.
                        SearchResultPresenter.this.view.onLoadError(response.getErrorMsg());
                    }
                }
            }
        });
    }

    // Requests the current page without advancing the page counter
    public void searchCurrentPage(Map<String, String> params) {
        // After a successful first page, page is 2, so this asks for page 2, the same page the
        // next load-more call would request, and leaves it at 2 for that call.
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe2(getQuaternaryApi().keyWordSearch(URLEncoder.encode(RequestBodyBuilder.getInstance().buildSignedParamString(params))), new ResponseObserver<BaseResponse<SearchResultBean>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (SearchResultPresenter.this.view != null) {
                    SearchResultPresenter.this.view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (SearchResultPresenter.this.view != null) {
                    if (response.isSuccess()) {
                        SearchResultPresenter.this.view.onSearchPageSuccess(response);
                    } else {
                        SearchResultPresenter.this.view.onSearchPageFail(response);
                    }
                }
            }
        });
    }

    /**
     * First-page flow behind the user search list: success goes to onFirstPageSuccess and failure
     * to onDataRefreshFail, and loadNextUserPage continues from the page it leaves.
     */
    public void reloadFirstPage(Map<String, String> params) {
        // Reset before the request, so a later loadNextUserPage after a failed reload still asks
        // for page 1.
        page = 1;
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe2(getQuaternaryApi().keyWordSearch(URLEncoder.encode(RequestBodyBuilder.getInstance().buildSignedParamString(params))), new ResponseObserver<BaseResponse<SearchResultBean>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (SearchResultPresenter.this.view != null) {
                    SearchResultPresenter.this.view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<SearchResultBean> resultBeanBaseResponse) {
                if (SearchResultPresenter.this.view != null) {
                    if (resultBeanBaseResponse.isSuccess()) {
                        SearchResultPresenter.this.view.onFirstPageSuccess(resultBeanBaseResponse);
                        // Page 1 loaded moves page to 2, which is what loadNextUserPage sends
                        // next.
                        page++;
                    } else {
                        SearchResultPresenter.this.view.onDataRefreshFail(resultBeanBaseResponse);
                    }
                }
            }
        });
    }

    /**
     * Sends the follow request as an encrypted map body through the secondary API. page is
     * untouched, and position comes back unchanged so the view can update the row the request came
     * from.
     */
    public void followUser(Map<String, String> params, int position) {
        subscribe2(getSecondaryApi().toFollow(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String errorMsg) {
                if (SearchResultPresenter.this.view != null) {
                    SearchResultPresenter.this.view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (SearchResultPresenter.this.view != null) {
                    if (baseResponse.isSuccess()) {
                        SearchResultPresenter.this.view.onFollowSuccess(baseResponse, position);
                    } else {
                        SearchResultPresenter.this.view.onFollowFail(baseResponse, position);
                    }
                }

            }
        });
    }

    /**
     * Mirror of followUser through cancelUserFollow, reporting to onUnfollowSuccess or
     * onUnfollowFail with the same position.
     */
    public void unfollowUser(Map<String, String> params, int position) {
        subscribe2(getSecondaryApi().cancelUserFollow(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String errorMsg) {
                if (SearchResultPresenter.this.view != null) {
                    SearchResultPresenter.this.view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (SearchResultPresenter.this.view != null) {
                    if (baseResponse.isSuccess()) {
                        SearchResultPresenter.this.view.onUnfollowSuccess(baseResponse, position);
                    } else {
                        SearchResultPresenter.this.view.onUnfollowFail(baseResponse, position);
                    }
                }
            }
        });
    }

    /**
     * Next page of the reloadFirstPage flow: with page at 2 after the first page, it requests page
     * 2 and on success moves page to 3, while a failure reports onLoadMoreFail and keeps page at
     * 2.
     */
    public void loadNextUserPage(Map<String, String> params) {
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe2(getQuaternaryApi().keyWordSearch(URLEncoder.encode(RequestBodyBuilder.getInstance().buildSignedParamString(params))), new ResponseObserver<BaseResponse<SearchResultBean>>() {
            @Override
            public void onFailure(String errorMsg) {
                if (SearchResultPresenter.this.view != null) {
                    SearchResultPresenter.this.view.onError(errorMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<SearchResultBean> response) {
                if (SearchResultPresenter.this.view != null) {
                    if (response.isSuccess()) {
                        SearchResultPresenter.this.view.onLoadMoreSuccess(response);
                        page++;
                    } else {
                        SearchResultPresenter.this.view.onLoadMoreFail(response);
                    }
                }
            }
        });
    }

}
