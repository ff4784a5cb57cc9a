/*
 * Sends the user-list requests (circle users, user search, users by group, user actions, follow
 * and role assignment) and reports each result to the attached UserListView. The three paged lists
 * share the page counter inherited from ListPresenter. Refresh and search calls reset it to 1, and
 * each successful page moves it forward, so a load-more call is only sent after a first page has
 * succeeded. Every callback checks the view for null first, so responses that arrive after the
 * view is detached are dropped.
 */
package cn.net.vellazo.portal.nim.user.mvp;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.bean.UserListBean;

import java.util.List;
import java.util.Map;

public class UserListPresenter extends BaseUserListPresenter {
    public UserListPresenter(Context context) {
        super(context);
    }

    // 下拉刷新
    public void refreshUserList(Map<String, String> map) {
        // Resetting to 1 restarts paging. Because the counter is shared, this also resets the
        // position of the search and topic lists.
        page = 1;
        // The caller's map is changed in place, and paging keys added here overwrite any values
        // the caller put in.
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // The map is encrypted into the request body. subscribe2 comes from the parent presenter
        // and attaches the observer below.
        subscribe2(getSecondaryApi().getCircleUserList(RequestBodyBuilder.getInstance()
                        .buildEncryptedMapBody(map)),
                new ResponseObserver<BaseResponse<UserListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserListBean> result) {
                        if (view != null) {
                            if (result.isSuccess()) {
                                // After the first page succeeds, page becomes 2, so the next
                                // loadMoreUserList asks for page 2. For example, refresh sends 1
                                // and leaves 2, and a load-more sends 2 and leaves 3.
                                page++;
                                view.onRefreshSuccess6(result);
                            } else {
                                // A failed result leaves page unchanged, so a retry asks for the
                                // same page again.
                                view.onRefreshFailure(result);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String reason) {
                        if (view != null) {
                            // Transport failures go to onLoadError, which is separate from a
                            // server reply that reports failure.
                            view.onLoadError(reason);
                        }
                    }
                });
    }

    /**
     * Gathers the id of each role, in list order, into an int array.
     */
    public int[] getRoleIds(List<RoleUsersBean> list) {
        // A null or empty list gives a zero-length array, never null, so callers can loop over the
        // result directly.
        if (list == null || list.isEmpty()) return new int[0];
        int[] arrays = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            int id = list.get(i).getId();
            arrays[i] = id;
        }
        return arrays;
    }

    // 上拉加载更多
    public void loadMoreUserList(Map<String, String> map) {
        // page stays 1 until a refresh or search succeeds, so load-more before then, or after a
        // failed first page, sends nothing.
        if (page <= 1) {
            return;
        }
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().getCircleUserList(RequestBodyBuilder.getInstance()
                        .buildEncryptedMapBody(map)),
                new ResponseObserver<BaseResponse<UserListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserListBean> result) {
                        if (view != null) {
                            if (result.isSuccess()) {
                                page++;
                                view.onLoadMoreSuccess(result);
                            } else {
                                view.onLoadMoreFailure(result);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String reason) {
                        if (view != null) {
                            view.onLoadError(reason);
                        }
                    }
                });
    }

    /**
     * This runs the same paging as a refresh but calls the search endpoint, and the first page
     * goes to onSearchSuccess so the view can replace the list instead of appending.
     */
    public void searchUserList(Map<String, String> map) {
        page = 1;
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().searchUsers(RequestBodyBuilder.getInstance()
                        .buildEncryptedMapBody(map)),
                new ResponseObserver<BaseResponse<UserListBean>>() {
                    @Override
                    public void onFailure(String reason) {
                        if (view != null) {
                            view.onLoadError(reason);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserListBean> listBaseResponse) {
                        if (view != null) {
                            if (listBaseResponse.isSuccess()) {
                                page++;
                                view.onSearchSuccess(listBaseResponse);
                            } else {
                                view.onSearchFailure(listBaseResponse);
                            }
                        }
                    }
                });
    }

    /**
     * This is a single request without paging, and its result goes to the action callbacks only.
     */
    public void submitUserAction(Map<String, String> map) {
        subscribe2(getSecondaryApi().postUserAction(RequestBodyBuilder.getInstance()
                        .buildEncryptedMapBody(map)),
                new ResponseObserver<BaseResponse>() {

                    @Override
                    public void onFailure(String reason) {
                        if (view != null) {
                            view.onLoadError(reason);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse resultDescription) {
                        if (view != null) {
                            if (resultDescription.isSuccess()) {
                                view.onActionSuccess(resultDescription);
                            } else {
                                view.onActionFailure(resultDescription);
                            }
                        }
                    }
                });

    }

    // 搜索到的用户分页
    public void loadMoreSearchUsers(Map<String, String> map) {
        // This uses the same shared counter as loadMoreUserList, so it only continues correctly
        // when the last reset came from searchUserList.
        if (page <= 1) {
            return;
        }
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().searchUsers(RequestBodyBuilder.getInstance()
                        .buildEncryptedMapBody(map)),
                new ResponseObserver<BaseResponse<UserListBean>>() {
                    @Override
                    public void onFailure(String reason) {
                        if (view != null) {
                            view.onLoadError(reason);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserListBean> listBaseResponse) {
                        if (view != null) {
                            if (listBaseResponse.isSuccess()) {
                                page++;
                                // Later search pages reuse the general load-more callbacks, so the
                                // view appends them the same way as circle-user pages.
                                view.onLoadMoreSuccess(listBaseResponse);
                            } else {
                                view.onLoadMoreFailure(listBaseResponse);
                            }
                        }
                    }
                });
    }

    /**
     * This restarts paging for users by group, with its own topic callbacks so the view can tell
     * this list apart from the others.
     */
    public void refreshTopicList(Map<String, String> map) {
        page = 1;
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().selectUserListByGroupId(RequestBodyBuilder.getInstance()
                        .buildEncryptedMapBody(map)),
                new ResponseObserver<BaseResponse<UserListBean>>() {
                    @Override
                    public void onFailure(String reason) {
                        if (view != null) {
                            view.onLoadError(reason);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserListBean> topicListResultDescription) {
                        if (view != null) {
                            if (topicListResultDescription.isSuccess()) {
                                page++;
                                view.onTopicRefreshSuccess(topicListResultDescription);
                            } else {
                                view.onTopicRefreshFailure(topicListResultDescription);
                            }
                        }
                    }
                });
    }

    /**
     * Like the other load-more calls, this is skipped until a first page has succeeded.
     */
    public void loadMoreTopicList(Map<String, String> map) {
        if (page <= 1) {
            return;
        }
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().selectUserListByGroupId(RequestBodyBuilder.getInstance()
                        .buildEncryptedMapBody(map)),
                new ResponseObserver<BaseResponse<UserListBean>>() {
                    @Override
                    public void onFailure(String reason) {
                        if (view != null) {
                            view.onLoadError(reason);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserListBean> topicListResultDescription) {
                        if (view != null) {
                            if (topicListResultDescription.isSuccess()) {
                                page++;
                                view.onTopicLoadMoreSuccess(topicListResultDescription);
                            } else {
                                view.onTopicLoadMoreFailure(topicListResultDescription);
                            }
                        }
                    }
                });
    }

    /**
     * Unlike the paged requests, the map carries Object values and goes through buildObjectBody,
     * and errors go to onError with its flag set to true.
     */
    public void followUser(Map<String, Object> map) {
        subscribe2(getSecondaryApi().toFollow(RequestBodyBuilder.getInstance()
                        .buildObjectBody(map)),
                new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onFailure(String reason) {
                        if (view != null) {
                            view.onError(reason, true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse resultDescription) {
                        if (view != null) {
                            if (resultDescription.isSuccess()) {
                                view.onFollowSuccess();
                            } else {
                                view.onFollowFailure(resultDescription.getErrorMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Gives the title (roleIds) to the chosen members (leaguerId), for the title's member list
     * (RoleUserListActivity), with its own success and failure callbacks.
     */
    public void unfollowUser(Map<String, Object> map) {

        // The request sent is circleRoleToLeaguer, while results are reported through the unfollow
        // callbacks.
        subscribe2(getSecondaryApi().circleRoleToLeaguer(RequestBodyBuilder.getInstance()
                        .buildObjectBody(map)),
                new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onFailure(String reason) {
                        if (view != null) {
                            view.onError(reason, true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse resultDescription) {
                        if (view != null) {
                            if (resultDescription.isSuccess()) {
                                view.onUnfollowSuccess();
                            } else {
                                // The server's error message is passed on as text, so the view
                                // does not need the response object.
                                view.onUnfollowFailure(resultDescription.getErrorMsg());
                            }
                        }
                    }
                });
    }
}
