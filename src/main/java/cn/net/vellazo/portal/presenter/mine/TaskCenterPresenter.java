/*
 * Drives a task-center screen: claiming task rewards, marking tasks finished, and loading
 * diamonds, jewel ranking, sign-in status, the task list and sign-in tasks from the secondary API.
 * Each fetch sends one request through subscribe2 and forwards the result if a view is still
 * attached. Diamond, ranking and sign-in results are also saved as JSON, and disposeAll reads
 * those three entries back so the screen can show earlier data before fresh replies arrive, or
 * without them. Most failures reach onError; ranking errors go to showMessage instead, and
 * finishTask only logs.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.GainTaskResultBean;
import cn.net.vellazo.portal.bean.JewelRankingBean;
import cn.net.vellazo.portal.bean.LookSignInBean;
import cn.net.vellazo.portal.bean.TaskListBean;
import cn.net.vellazo.portal.bean.TaskSignInBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskCenterPresenter extends BaseTaskPresenter {

    /**
     * Cache from DaoProvider holding three JSON entries: diamond data, the ranking under the
     * literal key SP_JEWEL_RANKING_DATA, and sign-in data.
     */
    private final CacheDao cache;

    public TaskCenterPresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    /**
     * Claims rewards for one or more tasks at once; with a null or empty id array it returns
     * before any request is built.
     */
    public void gainTaskReward(int type, int... taskIds) {
        if (taskIds == null || taskIds.length == 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The int array goes into the body as it is, so every id is sent in one call. The same
        // array is handed back to showSignInDays with the returned number, letting the view match
        // the result to the tasks it claimed.
        params.put("taskIds", taskIds);
        subscribe2(getSecondaryApi().gainJewel(RequestBodyBuilder.getInstance().buildObjectBody(params)), new ResponseObserver<BaseResponse<GainTaskResultBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<GainTaskResultBean> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.showSignInDays(result.getResult().getNumber(), taskIds);
                    } else {
                        view.onError(result.getErrorMsg(), true);
                    }
                }
            }
        });
    }

    /**
     * Reports a task as finished and ignores the outcome. The id is sent as a decimal string, a
     * success triggers nothing, and a failure is only written to the error log with the task id
     * and message.
     */
    public void finishTask(final long taskId) {
        Map<String, String> body = new HashMap<>();
        body.put("id", String.valueOf(taskId));

        subscribe2(getSecondaryApi().finishTask(RequestBodyBuilder.getInstance().buildEncryptedMapBody(body)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                Log.e("wsc", String.format("finishTaskCenterTask taskId=%s msg = %s", taskId, msg));
            }

            @Override
            public void onSuccess(BaseResponse result) {
                // 什么都不用做。
            }
        });
    }

    /**
     * Restores cached diamonds, ranking and sign-in data in that order, skipping any entry that is
     * empty or any step with no view attached. One try block covers all three, so an exception
     * while parsing, say, diamond JSON also skips the ranking and sign-in steps.
     */
    public void disposeAll() {
        try {
            String localDiamondData = cache.getValue(SpKeys.MINE_LOOK_GOLDEN_DIAMOND_DATA);
            if (view != null && !TextUtils.isEmpty(localDiamondData)) {
                view.showDiamonds(JsonUtils.fromJson(localDiamondData, DiamondsDataBean.class));
            }

            String localRanking = cache.getValue("SP_JEWEL_RANKING_DATA");
            if (view != null && !TextUtils.isEmpty(localRanking)) {
                view.showJewelRanking(JsonUtils.fromJsonList(localRanking, JewelRankingBean.class));
            }

            String localSignIn = cache.getValue(SpKeys.MINE_LOOK_SIGN_IN_DATA);
            if (view != null && !TextUtils.isEmpty(localSignIn)) {
                view.showLookSignIn(JsonUtils.fromJson(localSignIn, LookSignInBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other fetches, both a transport failure and an unsuccessful reply are shown
     * through showMessage rather than onError.
     */
    public void fetchJewelRanking() {
        subscribe2(getSecondaryApi().getJewelRankingBeanList(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse<List<JewelRankingBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<JewelRankingBean>> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        // Cached before display and only while a view is attached; the entry
                        // written here is what disposeAll restores next time.
                        cache.put("SP_JEWEL_RANKING_DATA", JsonUtils.toJson(result.getResult()));
                        view.showJewelRanking(result.getResult());
                    } else {
                        view.showMessage(result.getErrorMsg());
                    }
                }
            }
        });
    }

    public void fetchDiamonds() {
        subscribe2(getSecondaryApi().getJewel(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse<DiamondsDataBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<DiamondsDataBean> result) {
                // An unsuccessful reply is dropped without telling the view, and the cache is
                // refreshed only while a view is attached.
                if (view != null && result.isSuccess()) {
                    cache.put(SpKeys.MINE_LOOK_GOLDEN_DIAMOND_DATA, JsonUtils.toJson(result.getResult()));
                    view.showDiamonds(result.getResult());
                }
            }
        });
    }

    public void fetchSignInInfo() {
        subscribe2(getSecondaryApi().getSignInDate(RequestBodyBuilder.getInstance().buildObjectBody(null)), new ResponseObserver<BaseResponse<LookSignInBean>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<LookSignInBean> result) {
                // Needs a non-null result as well as success; here the view is updated first and
                // the cache second.
                if (view != null && result.isSuccess() && result.getResult() != null) {
                    view.showLookSignIn(result.getResult());
                    cache.put(SpKeys.MINE_LOOK_SIGN_IN_DATA, JsonUtils.toJson(result.getResult()));
                }
            }
        });
    }

    /**
     * The task list is never cached, so disposeAll has nothing to restore for it; unsuccessful
     * replies go to onError with the server's message.
     */
    public void fetchTaskList() {
        subscribe2(getSecondaryApi().getTaskList(RequestBodyBuilder.getInstance().buildObjectBody(null)), new ResponseObserver<BaseResponse<List<TaskListBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<TaskListBean>> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.showTasks(result.getResult());
                    } else {
                        view.onError(result.getErrorMsg(), true);
                    }
                }
            }
        });
    }

    /**
     * Calls the signIn endpoint and shows the returned sign-in tasks; the list is not cached, and
     * an unsuccessful reply is ignored.
     */
    public void fetchTaskSignIn() {
        subscribe2(getSecondaryApi().signIn(RequestBodyBuilder.getInstance().buildObjectBody(null)), new ResponseObserver<BaseResponse<List<TaskSignInBean>>>() {
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onError(msg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<TaskSignInBean>> result) {
                if (view != null && result.isSuccess()) {
                    view.showSignInTasks(result.getResult());
                }
            }
        });
    }

}
