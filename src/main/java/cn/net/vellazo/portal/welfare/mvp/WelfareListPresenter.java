/*
 * Loads the welfare list for a WelfareView, either from the cache key sp_main_welfare_center_list
 * or from the network. Here disposeAll is the cache read and loadWelfare is the request. A
 * successful request overwrites the cache, so calling disposeAll first shows the last saved list
 * before fresh data arrives.
 */
package cn.net.vellazo.portal.welfare.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.WelfareBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;

public class WelfareListPresenter extends WelfareBasePresenter
{
    private final CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public WelfareListPresenter(Context context)
    {
        super(context);
    }

    /**
     * 加载缓存中的福利信息
     */
    public void disposeAll()
    {
        String json = cache.getValue("sp_main_welfare_center_list");
        // Nothing is shown when no list has been cached yet.
        if (view != null && !TextUtils.isEmpty(json))
        {
            view.showCachedWelfareList(JsonUtils.fromJsonList(json, WelfareBean.class));
        }
    }

    /**
     * 加载网络中的福利信息
     */
    public void loadWelfare()
    {
        subscribe(getSecondaryApi().getWelfareData(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse<List<WelfareBean>>>()
        {
            @Override
            public void onSuccess(BaseResponse<List<WelfareBean>> data)
            {
                // With no attached view the result is neither shown nor cached.
                if (view != null)
                {
                    if (data.isSuccess())
                    {
                        cache.put("sp_main_welfare_center_list", JsonUtils.toJson(data.getResult()));
                        view.showWelfareList(data.getResult());
                    }
                    else
                    {
                        // Error text comes from getErrorMsg here, unlike the label presenter,
                        // which uses the status reason.
                        view.showWelfareError(data.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg)
            {
                // 请求失败不通知界面
            }
        });
    }

}
