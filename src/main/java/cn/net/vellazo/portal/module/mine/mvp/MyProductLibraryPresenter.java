/*
 * Loads the user's product library in pages and keeps a cached copy of the first page so the
 * screen can show something before the network answers. getProductLibraryData resets paging and
 * fetches the first page, and a success saves that page as JSON in the CacheManager.
 * getProductLibraryDataMore only runs after a first page has succeeded. setCacheProductLibraryData
 * reads the saved JSON back.
 */
package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserPhoneTypeBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.CacheManager;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class MyProductLibraryPresenter extends MyProductLibraryContacts.AbPresenter {

    /**
     * Shared by the first-page save and setCacheProductLibraryData, so both must use the same key,
     * CfSpUtils.SP_MINE_MY_PRODUCT_LIBRARY.
     */
    private final CacheManager cacheInfoManager;

    public MyProductLibraryPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getProductLibraryData(Map<String, String> map) {
        // Resetting to 1 makes a refresh always ask for the first page, and it also blocks
        // load-more until this request succeeds.
        mPageIndex = 1;
        // The paging entries are written into the caller's map, so that map keeps pageNum and
        // pageSize after the call.
        map.put("pageNum", mPageIndex + "");
        map.put("pageSize", mPageSize + "");
        startHttpTask(createApiRequestServiceLogin().getUserPhoneType(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<UserPhoneTypeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<UserPhoneTypeBean>> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        // After a successful first page the index goes from 1 to 2, so the next
                        // load-more asks for page 2.
                        mPageIndex++;
                        // Only the first page is cached, and each successful refresh overwrites
                        // the previous entry.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_MY_PRODUCT_LIBRARY, JsonUtils.toJson(result.getResult()));
                        mView.onSuccessProductLibraryData(result);
                    } else {
                        // A response the server marks as failed goes to the view as is, while a
                        // transport failure reaches onLoadError as a message.
                        mView.onFailureProductLibraryData(result);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onLoadError(msg);
                }
            }
        });
    }

    @Override
    public void getProductLibraryDataMore(Map<String, String> map) {
        // An index of 1 or less means no first page has succeeded since the last reset, so the
        // call returns without a request.
        if (mPageIndex <= 1) return;
        map.put("pageNum", mPageIndex + "");
        map.put("pageSize", mPageSize + "");
        startHttpTask(createApiRequestServiceLogin().getUserPhoneType(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<UserPhoneTypeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<UserPhoneTypeBean>> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        // A failed load-more leaves the index unchanged, so the next attempt asks
                        // for the same page again.
                        mPageIndex++;
                        mView.onSuccessProductLibraryDataMore(result);
                    } else {
                        mView.onFailureProductLibraryDataMore(result);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onLoadError(msg);
                }
            }
        });
    }

    @Override
    public void setCacheProductLibraryData() {
        String cacheData = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_MY_PRODUCT_LIBRARY);
        // TextUtils.isEmpty treats null and "" alike, so with nothing cached the view is not
        // called.
        if (mView != null && !TextUtils.isEmpty(cacheData)) {
            mView.setCacheProductLibraryData(JsonUtils.fromJsonList(cacheData, UserPhoneTypeBean.class));
        }
    }
}
