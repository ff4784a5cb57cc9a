/*
 * Loads the home channel list and channel icon data for a ChannelView, and keeps the last channel
 * list as JSON in CacheDao. A successful list fetch is saved under the same key that
 * loadCachedChannels reads, so a cached list can be shown before the network reply arrives.
 */
package cn.net.vellazo.portal.module.home.recommend.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HomeChannelBean;
import cn.net.vellazo.portal.bean.IndexChannelIcon;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;

public class ChannelPresenter extends ChannelBasePresenter {

  private final CacheDao cache = DaoProvider.getInstance().getCacheDao();

  public ChannelPresenter(Context context) {
    super(context);
  }

  /**
   * Fetches the channel list with an empty body. On a success status, the list is stored first and
   * then reported. A failure status or a transport failure reports onChannelListFailed. Nothing is
   * reported once the view is gone.
   */
  public void disposeAll() {
    subscribe2(getSecondaryApi().getHomeChannelList(RequestBodyBuilder.getInstance().buildObjectBody(null)),
        new ResponseObserver<BaseResponse<List<HomeChannelBean>>>() {
          @Override public void onSuccess(BaseResponse<List<HomeChannelBean>> result) {
            if (view != null) {
              if (result.isSuccess()) {
                cache.put("sp_channel_cache", JsonUtils.toJson(result.getResult()));
                view.onChannelsLoaded(result.getResult());
              } else {
                view.onChannelListFailed(result.getStatus().getStatusReason());
              }
            }
          }

          @Override public void onFailure(String errorMsg) {
            if (view != null) {
              view.onChannelListFailed(errorMsg);
            }
          }
        });
  }

  /**
   * Fetches icon data. A non-success status goes to onIconFailed, but a transport failure goes to
   * the general onError with true as its second argument.
   */
  public void loadIcon() {
    subscribe2(getSecondaryApi().homeIndexChannelIcon(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)),
        new ResponseObserver<BaseResponse<IndexChannelIcon>>() {
          @Override public void onSuccess(BaseResponse<IndexChannelIcon> result) {
            if (view != null) {
              if (result.isSuccess()) {
                view.onIconLoaded(result.getResult());
              } else {
                view.onIconFailed(result.getErrorMsg());
              }
            }
          }

          @Override public void onFailure(String errorMsg) {
            if (view != null) {
              view.onError(errorMsg, true);
            }
          }
        });
  }

  /**
   * Reads the saved list synchronously; an empty or absent value reports nothing.
   */
  public void loadCachedChannels() {
    String cacheChannels = cache.getValue("sp_channel_cache");
    if (view != null && !TextUtils.isEmpty(cacheChannels)) {
      view.onCachedChannelsLoaded(JsonUtils.fromJsonList(cacheChannels, HomeChannelBean.class));
    }
  }
}
