/*
 * Loads welfare labels for a WelfareLabelView from the network or from a cache. disposeAll
 * requests the labels, stores the result as JSON under SP_WELFARE_LABLE_DATA and shows it.
 * loadCachedLabels reads that same key back, so it only has something to show after a successful
 * request has been cached.
 */
package cn.net.vellazo.portal.welfare.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.WelfareLableBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;

public class WelfareLabelPresenter extends WelfareLabelBasePresenter
{
    private final CacheDao cache = DaoProvider.getInstance().getCacheDao();

    public WelfareLabelPresenter(Context context)
    {
        super(context);
    }

    /**
     * 加载网络中的福利标签，并写入缓存
     */
    public void disposeAll()
    {
        subscribe(getSecondaryApi().getWelfareLabels(RequestBodyBuilder.getInstance().buildObjectBody(null)), new ResponseObserver<BaseResponse<List<WelfareLableBean>>>()
        {
            @Override
            public void onSuccess(BaseResponse<List<WelfareLableBean>> data)
            {
                // When the view is gone the response is dropped entirely, so nothing is cached
                // either.
                if (view != null)
                {
                    if (data.isSuccess())
                    {
                        cache.put("SP_WELFARE_LABLE_DATA", JsonUtils.toJson(data.getResult()));
                        view.showLabels(data.getResult());
                    }
                    else
                    {
                        // A response that is not successful reports its status reason, while
                        // transport failures below report the observer's message.
                        view.showLabelError(data.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg)
            {
                if (view != null)
                {
                    view.showLabelError(msg);
                }
            }
        });
    }

    public void loadCachedLabels()
    {
        String value = cache.getValue("SP_WELFARE_LABLE_DATA");
        // A null or empty cache value shows nothing and is not parsed.
        if (view != null && !TextUtils.isEmpty(value))
        {
            view.showCachedLabels(JsonUtils.fromJsonList(value, WelfareLableBean.class));
        }
    }
}
