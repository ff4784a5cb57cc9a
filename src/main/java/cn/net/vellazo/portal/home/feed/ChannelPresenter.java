/*
 * Loads home channel data from the secondary API and keeps the channel order in a local cache.
 * refreshChannelOrder fetches the order with an encrypted request body, saves it under a fixed key
 * and shows it. disposeAll reads that key on the calling thread and hands the parsed list to the
 * view. loadChannels fetches the channel list with caller-supplied parameters. Transport failures
 * in both network methods are dropped, so the view only hears about responses the server answered.
 */
package cn.net.vellazo.portal.home.feed;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HomeChannelBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class ChannelPresenter extends ChannelPresenterBase {

    private CacheDao cache;

    public ChannelPresenter(Context context) {
        super(context);
        cache = DaoProvider.getInstance().getCacheDao();
    }

    /**
     * The params map goes into the request body as given.
     */
    public void loadChannels(Map<String, Object> params) {
        subscribe(getSecondaryApi().getHomeChannelList(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<List<HomeChannelBean>>>() {
                    @Override
                    public void onFailure(String e) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HomeChannelBean>> data) {
                        if (view != null)
                            if (data.isSuccess())
                                view.showChannels(data.getResult());
                            else
                                view.showChannelError(data.getErrorMsg());
                    }
                });
    }

    // Shows the channel order stored in the local cache
    public void disposeAll() {
        // The read runs synchronously on the caller's thread. The view receives whatever
        // fromJsonList returns, with no null or empty check on the cached string.
        String json = cache.getValue("SP_CHANGE_CHANNEL_ORDER");

        if (view != null)
            view.showCachedChannelOrder(JsonUtils.fromJsonList(json, HomeChannelBean.class));
    }

    public void refreshChannelOrder() {
        subscribe(getSecondaryApi().getHomeChannelListOm(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)),
                new ResponseObserver<BaseResponse<List<HomeChannelBean>>>() {
                    @Override
                    public void onFailure(String e) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HomeChannelBean>> data) {
                        if (view != null)
                            if (data.isSuccess()) {
                                // The order is cached before the view is updated, and only when
                                // the view is attached and the status is successful; an error
                                // status leaves the previously cached order in place.
                                cache.put("SP_CHANGE_CHANNEL_ORDER", JsonUtils.toJson(data.getResult()));
                                view.showChannelOrder(data.getResult());
                            }
                            else
                                view.showChannelOrderError(data.getErrorMsg());
                    }
                });
    }
}
