/*
 * Backs the personal center screen: each load or submit method sends one request through the
 * secondary API and reports the outcome to the view, and several loaders also store the successful
 * result as JSON in the cache. showCachedMine reads those entries back and shows them in a single
 * showMineData call, which fills the screen without a network request. The cache is the only
 * state. Callbacks do nothing when view is null, and then no cache entry is written either.
 * Several loaders drop non-successful responses, and loadMsgCount and loadOrderNum also ignore
 * failed calls.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ActListInfoBean;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.LoginYouzanBean;
import cn.net.vellazo.portal.bean.MineBottomBean;
import cn.net.vellazo.portal.bean.MsgCountBean;
import cn.net.vellazo.portal.bean.MyOrderNumBean;
import cn.net.vellazo.portal.bean.PersonalCenterBean;
import cn.net.vellazo.portal.bean.RedPointMsgBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePresenter extends ProfileBasePresenter {

    /**
     * Key-value cache from DaoProvider. The keys written by loadBottomMenu, loadPersonalCenter,
     * loadActList, loadDiamondData and loadOrderNum are the same keys showCachedMine reads, so
     * renaming a key means changing both the writer and showCachedMine.
     */
    private final CacheDao cacheDao = DaoProvider.getInstance().getCacheDao();


    public MinePresenter(Context context) {
        super(context);
    }

    /**
     * Posts the form to bindMobile. Success only calls hideProgress. A non-successful response
     * shows its message through showPhoneError, and a failed call shows the raw error string
     * through the same method.
     */
    public void bindAccount(Map<String, Object> form) {
        subscribe(getSecondaryApi().bindMobile(RequestBodyBuilder.getInstance().buildObjectBody(form)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.hideProgress();
                    } else {
                        view.showPhoneError(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.showPhoneError(error);
                }
            }
        });

    }

    /**
     * isLogin is not sent to the server, because the body is an empty map. It only picks the cache
     * key and is passed through to showBottomMenu, so the same response is stored under the login
     * or guest key depending on the caller. A non-successful response reports its message through
     * showPasswordError.
     */
    public void loadBottomMenu(boolean isLogin) {
        subscribe(getSecondaryApi().getCommonFunctionv2(RequestBodyBuilder.getInstance().buildObjectBody(new HashMap<>())), new ResponseObserver<BaseResponse<List<MineBottomBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MineBottomBean>> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.showBottomMenu(result.getResult(), isLogin);
                        // The menu is cached separately for logged-in and guest users
                        if (isLogin) {
                            cacheDao.put("SP_MINE_BOTTOM_LOGINED_CACHE", JsonUtils.toJson(result.getResult()));
                        } else {
                            cacheDao.put("SP_MINE_BOTTOM_NOT_LOGIN_CACHE", JsonUtils.toJson(result.getResult()));
                        }

                    } else {
                        view.showPasswordError(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }
        });
    }

    /**
     * Sends the caller's string form through buildEncryptedMapBody to getUserInfo. On success the
     * profile is cached under SpKeys.MINE_BASEDATA before it is shown. onError receives false as
     * its second argument, as in loadActList, loadRedPoint and syncYouzanCookie.
     */
    public void loadPersonalCenter(Map<String, String> form) {
        subscribe(getSecondaryApi().getUserInfo(RequestBodyBuilder.getInstance().buildEncryptedMapBody(form)), new ResponseObserver<BaseResponse<PersonalCenterBean>>() {
            @Override
            public void onSuccess(BaseResponse<PersonalCenterBean> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        cacheDao.put(SpKeys.MINE_BASEDATA, JsonUtils.toJson(result.getResult()));
                        view.showPersonalCenter(result.getResult());
                    } else {
                        view.showCodeError(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, false);
                }
            }
        });
    }

    // Restores the screen from the responses cached by the loaders of this presenter
    public void showCachedMine(boolean isLogin) {
        // Only the bottom menu depends on isLogin, and it uses the key loadBottomMenu chose for
        // the same flag. The other four entries are read the same way in both states, and isLogin
        // is also handed on to showMineData.
        if (view != null) {
            String myDiamondJson = cacheDao.getValue("SP_MINE_CENTER_DIAMOND");
            String userBaseInfoJson = cacheDao.getValue(SpKeys.MINE_BASEDATA);
            String mineActivityListJson = cacheDao.getValue("SP_MINE_ACTIS");
            String mineBottomJson;
            if (isLogin) {
                mineBottomJson = cacheDao.getValue("SP_MINE_BOTTOM_LOGINED_CACHE");
            } else {
                mineBottomJson = cacheDao.getValue("SP_MINE_BOTTOM_NOT_LOGIN_CACHE");
            }
            String mineOrderNumJson = cacheDao.getValue("SP_MYORDER_NUM");
            // The menu and activity entries are parsed with fromJsonList, and the profile,
            // diamonds and order count with fromJson, matching how each loader stored them: lists
            // for the first two and single objects for the rest.
            view.showMineData(JsonUtils.fromJsonList(mineBottomJson, MineBottomBean.class),
                    JsonUtils.fromJson(userBaseInfoJson, PersonalCenterBean.class),
                    JsonUtils.fromJson(myDiamondJson, DiamondsDataBean.class),
                    JsonUtils.fromJsonList(mineActivityListJson, ActListInfoBean.class),
                    JsonUtils.fromJson(mineOrderNumJson, MyOrderNumBean.class), isLogin);
        }
    }

    /**
     * Posts the form to setSettings. A successful response is passed whole to showSignResult, and
     * a non-successful one shows its error message through showBottomToast.
     */
    public void submitSettings(Map<String, Object> form) {
        subscribe(getSecondaryApi().setSettings(RequestBodyBuilder.getInstance().buildObjectBody(form)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.showSignResult(result);
                    } else {
                        view.showBottomToast(result.getErrorMsg());
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }
        });
    }

    /**
     * Sends the string form through buildEncryptedMapBody to unbindAccount. Success passes the
     * whole response to showBindResult, and a non-successful one sends its message to
     * showLoadError.
     */
    public void unbindAccount(Map<String, String> form) {
        subscribe(getSecondaryApi().unbindAccount(RequestBodyBuilder.getInstance().buildEncryptedMapBody(form)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.showBindResult(result);
                    } else {
                        view.showLoadError(result.getErrorMsg());
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }
        });
    }

    /**
     * These three social log-ins (QQ, Weibo, WeChat) take the same form type but report to different
     * view methods, so they cannot be swapped for one another.
     */
    public void loadUserInfo(Map<String, String> form) {
        // loginQq: on success the UserBean goes to showUserInfo, and a non-successful response's
        // message goes to showEmailError.
        subscribe(getSecondaryApi().loginQq(RequestBodyBuilder.getInstance().buildEncryptedMapBody(form)), new ResponseObserver<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.showUserInfo(result.getResult());
                    } else {
                        view.showEmailError(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }
        });
    }

    public void loadUserProfile(Map<String, String> form) {
        // loginWeibo: success shows the UserBean through showUserSummary, and a non-successful
        // response's message goes to showNickNameError.
        subscribe(getSecondaryApi().loginWeibo(RequestBodyBuilder.getInstance().buildEncryptedMapBody(form)), new ResponseObserver<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.showUserSummary(result.getResult());
                    } else {
                        view.showNickNameError(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }
        });
    }

    public void loadUserDetail(Map<String, String> form) {
        // bindWetChat: success passes the UserBean to showUserCache, and a non-successful
        // response's message goes to showTopToast.
        subscribe(getSecondaryApi().bindWetChat(RequestBodyBuilder.getInstance().buildEncryptedMapBody(form)), new ResponseObserver<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.showUserCache(result.getResult());
                    } else {
                        view.showTopToast(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }
        });
    }

    public void loadActList() {
        // buildObjectBody gets null here, while loadBottomMenu and the other no-argument
        // buildObjectBody loaders pass an empty HashMap. A successful list is cached under
        // SP_MINE_ACTIS before it is shown, and a non-successful response is ignored.
        subscribe(getSecondaryApi().getLotteryEntrance(RequestBodyBuilder.getInstance().buildObjectBody(null)), new ResponseObserver<BaseResponse<List<ActListInfoBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ActListInfoBean>> result) {
                if (view != null && result.isSuccess()) {
                    cacheDao.put("SP_MINE_ACTIS", JsonUtils.toJson(result.getResult()));
                    view.showActList(result.getResult());
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, false);
                }
            }
        });
    }

    public void loadDiamondData() {
        // Both outcomes hand the full response to the view. On success it is cached under
        // SP_MINE_CENTER_DIAMOND and passed to showDiamondsResult, and otherwise it goes to
        // showDiamonds, so the cached diamond data is only ever a successful result.
        subscribe(getSecondaryApi().getJewel(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse<DiamondsDataBean>>() {
            @Override
            public void onSuccess(BaseResponse<DiamondsDataBean> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        cacheDao.put("SP_MINE_CENTER_DIAMOND", JsonUtils.toJson(result.getResult()));
                        view.showDiamondsResult(result);
                    } else {
                        view.showDiamonds(result);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }
        });
    }

    public void loadRedPoint() {
        // Shows the red-point result only on success. A non-successful response is dropped, and a
        // failed call goes to onError with false.
        subscribe(getSecondaryApi().getRedMark(RequestBodyBuilder.getInstance().buildObjectBody(new HashMap<>())), new ResponseObserver<BaseResponse< RedPointMsgBean>>() {
            @Override
            public void onSuccess(BaseResponse<RedPointMsgBean> result) {
                if (view != null && result.isSuccess()) {
                        view.showRedPoint(result.getResult());
                }

            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, false);
                }
            }
        });
    }

    public void loadMsgCount() {
        // Shows the message count only on success. A non-successful response and a failed call
        // both leave the view unchanged, and nothing is cached.
        subscribe(getSecondaryApi().getMsgCount(RequestBodyBuilder.getInstance().buildObjectBody(new HashMap<>())), new ResponseObserver<BaseResponse<MsgCountBean>>() {
            @Override
            public void onSuccess(BaseResponse<MsgCountBean> result) {
                if (view != null && result.isSuccess()) {
                    view.showMsgCount(result.getResult());
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    public void loadOrderNum() {
        // Calls hbData for the order counts. On success the counts are shown first and then cached
        // under SP_MYORDER_NUM for showCachedMine. Failures of either kind are ignored.
        subscribe(getSecondaryApi().hbData(RequestBodyBuilder.getInstance().buildObjectBody(new HashMap<>())), new ResponseObserver<BaseResponse<MyOrderNumBean>>() {
            @Override
            public void onSuccess(BaseResponse<MyOrderNumBean> result) {
                if (view != null && result.isSuccess()) {
                    view.showOrderNum(result.getResult());
                    cacheDao.put("SP_MYORDER_NUM", JsonUtils.toJson(result.getResult()));
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    public void syncYouzanCookie() {
        // Fetches the shop login values and stores the cookie value, access token and cookie key
        // under three separate cache keys that no method in this class reads back. The view is
        // never called on success, only onError on a failed call. A null view, a non-successful
        // response or a null bean leaves the stored values untouched.
        subscribe(getSecondaryApi().youzanLogin(RequestBodyBuilder.getInstance().buildObjectBody(new HashMap<>())), new ResponseObserver<BaseResponse<LoginYouzanBean>>() {
            @Override
            public void onSuccess(BaseResponse<LoginYouzanBean> result) {
                if (view != null && result.isSuccess()) {
                    LoginYouzanBean bean = result.getResult();
                    if (bean != null) {
                        cacheDao.put("SP_YOUZAN_COOKIE_VALUE", bean.getCookie_value());
                        cacheDao.put("SP_YOUZAN_ACCESS_TOKEN", bean.getAccess_token());
                        cacheDao.put("SP_YOUZAN_COOKIE_KEY", bean.getCookie_key());
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, false);
                }
            }
        });
    }
}
