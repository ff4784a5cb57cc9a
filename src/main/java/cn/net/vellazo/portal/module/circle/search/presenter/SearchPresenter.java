/*
 * Sends keyword-search, follow and unfollow requests and routes each reply to the matching
 * SearchResultView callback. Each search method writes the inherited page counter and pageSize
 * into the caller's params map, URL-encodes the built parameter string and passes it to
 * keyWordSearch. First-page methods reset page to 1, and a successful first or next page adds one,
 * so the next next-page call asks for the following page. Follow and unfollow send an encrypted
 * map body and return the caller's list position to the view. Every callback does nothing while
 * view is null; transport errors go to onError with true, and replies whose isSuccess is false go
 * to the method's own failure callback.
 */
package cn.net.vellazo.portal.module.circle.search.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;

import java.net.URLEncoder;
import java.util.Map;

public class SearchPresenter extends BaseSearchPresenter {
    public SearchPresenter(Context context) {
        super(context);
    }

    public void searchFirstPage(Map<String, Object> params) {
        // Restarting at 1 discards earlier paging: after pages 1 and 2 have loaded, page is 3,
        // this call asks for page 1 again, and success leaves page at 2 for searchNextPage.
        page = 1;
        // The caller's map is changed in place, and page and pageSize are stored as strings, so
        // the caller's map keeps these keys afterwards.
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // The whole parameter string is encoded as one value by the one-argument
        // URLEncoder.encode, which uses the platform default charset.
        subscribe2(getQuaternaryApi().keyWordSearch(
                URLEncoder.encode(RequestBodyBuilder.getInstance().buildObjectParamString(params))),
                new ResponseObserver<BaseResponse<SearchResultBean>>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onError(errorMsg, true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<SearchResultBean> baseResponse) {
                        if (view != null) {
                            if (baseResponse.isSuccess()) {
                                view.onFirstPageSuccess(baseResponse);
                                // The counter only moves on a successful reply, so after a failure
                                // the next request asks for the same page number again.
                                page++;
                            } else {
                                view.onFirstPageFailure(baseResponse);
                            }
                        }
                    }
                });
    }

    /**
     * The position is not used for the request; it is passed unchanged to onFollowSuccess or
     * onFollowFailure so the view can update that row.
     */
    public void followUser(Map<String, String> params, int position) {
        subscribe2(getSecondaryApi().toFollow(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)),
                new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onError(errorMsg, true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (view != null) {
                            if (baseResponse.isSuccess()) {
                                view.onFollowSuccess(baseResponse, position);
                            } else {
                                view.onFollowFailure(baseResponse, position);
                            }
                        }
                    }
                });
    }

    /**
     * No reset here: this method relies on a prior successful first-page or next-page call to have
     * advanced page to the number still missing.
     */
    public void searchNextPage(Map<String, Object> params) {
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe2(getQuaternaryApi().keyWordSearch(URLEncoder.encode(RequestBodyBuilder.getInstance().buildObjectParamString(params))),
                new ResponseObserver<BaseResponse<SearchResultBean>>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onError(errorMsg, true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<SearchResultBean> baseResponse) {
                        if (view != null) {
                            if (baseResponse.isSuccess()) {
                                view.onNextPageSuccess(baseResponse);
                                page++;
                            } else {
                                view.onNextPageFailure(baseResponse);
                            }
                        }
                    }
                });
    }

    public void unfollowUser(Map<String, String> params, int position) {
        subscribe2(getSecondaryApi().cancelUserFollow(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)),
                new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onError(errorMsg, true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (view != null) {
                            if (baseResponse.isSuccess()) {
                                view.onUnfollowSuccess(baseResponse, position);
                            } else {
                                view.onUnfollowFailure(baseResponse, position);
                            }
                        }
                    }
                });
    }

    /**
     * Sends whatever page currently holds and never changes it, so the all-in-one search does not
     * take part in paging.
     */
    public void searchAll(Map<String, Object> params) {
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe2(getQuaternaryApi().keyWordSearch(URLEncoder.encode(RequestBodyBuilder.getInstance().buildObjectParamString(params))),
                new ResponseObserver<BaseResponse<SearchResultBean>>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onError(errorMsg, true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<SearchResultBean> baseResponse) {
                        if (view != null) {
                            if (baseResponse.isSuccess()) {
                                view.onAllSuccess(baseResponse);
                            } else {
                                view.onAllFailure(baseResponse);
                            }
                        }
                    }
                });
    }

    /**
     * Uses the same page field as searchFirstPage and searchNextPage, so one presenter keeps a
     * single page position for both the general and the user search.
     */
    public void searchUserFirstPage(Map<String, Object> params) {
        page = 1;
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe2(getQuaternaryApi().keyWordSearch(
                URLEncoder.encode(RequestBodyBuilder.getInstance().buildObjectParamString(params))),
                new ResponseObserver<BaseResponse<SearchResultBean>>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onError(errorMsg, true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<SearchResultBean> baseResponse) {
                        if (view != null) {
                            if (baseResponse.isSuccess()) {
                                view.onUserFirstPageSuccess(baseResponse);
                                page++;
                            } else {
                                view.onUserFirstPageFailure(baseResponse);
                            }
                        }
                    }
                });
    }

    /**
     * Continues from the page left by searchUserFirstPage or the previous successful call, and
     * adds one only on success.
     */
    public void searchUserNextPage(Map<String, Object> params) {
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        subscribe2(getQuaternaryApi().keyWordSearch(URLEncoder.encode(RequestBodyBuilder.getInstance().buildObjectParamString(params))),
                new ResponseObserver<BaseResponse<SearchResultBean>>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onError(errorMsg, true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<SearchResultBean> baseResponse) {
                        if (view != null) {
                            if (baseResponse.isSuccess()) {
                                view.onUserNextPageSuccess(baseResponse);
                                page++;
                            } else {
                                view.onUserNextPageFailure(baseResponse);
                            }
                        }
                    }
                });
    }
}
