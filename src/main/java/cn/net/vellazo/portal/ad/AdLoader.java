/*
 * Fetches a popup ad for a named position and shows at most one popup per position until the shown
 * list is cleared. A caller goes through the shared instance's loadAd, which drops the call while
 * a request is in flight or when the position was already marked. Otherwise requestAd posts the
 * position to the popup-ad endpoint. On success it marks the position and opens a MainAdDialog for
 * the first returned ad over the current top activity. The requesting flag and the shown-position
 * list are the only state, and both live on the one shared instance.
 */
package cn.net.vellazo.portal.ad;

import cn.net.vellazo.portal.api.PortalApi;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MainAdBean;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.utils.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoader {
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile AdLoader instance;
    //本次启动app已经显示过弹框的position
    private List<String> shownPositions = new ArrayList<>();
    /**
     * True from the moment a request starts until either callback runs, so a second loadAd for any
     * position is ignored meanwhile.
     */
    private boolean requesting = false;

    public static AdLoader getInstance() {
        if (instance == null) {
            synchronized (AdLoader.class) {
                if (instance == null) {
                    instance = new AdLoader();
                }
            }
        }
        return instance;
    }

    private void requestAd(final String position) {
        // Set before the request is sent, so a loadAd call made before the response arrives sees
        // it and returns early.
        requesting = true;
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("position", position);
        HttpRequest.getInstance().startHttpTask(
                HttpRequest.getInstance().getApi(PortalApi.class).reportPopupAd
                        (RequestBodyBuilder.getInstance().buildObjectBody(stringObjectMap)),
                new ResponseObserver<BaseResponse<List<MainAdBean>>>() {

                            @Override
                            public void onFailure(String message) {
                        // A failed request clears the flag without marking the position, so the
                        // next loadAd for the same position tries again.
                        requesting = false;
                            }

                            @Override
                        public void onSuccess(BaseResponse<List<MainAdBean>> response) {
                        requesting = false;
                        // The position is marked even when the result list is null or empty, so a
                        // position with no ad is not requested again until clearShown runs.
                        markShown(position);
                        List<MainAdBean> result = response.getResult();
                        if (result != null && result.size() > 0) {
                            // Only the first ad is shown; any further entries in the list are
                            // ignored.
                            MainAdBean mainAdBean = result.get(0);
                            try {
                                // The dialog attaches to whatever activity is on top when the
                                // response arrives, and any exception from building or showing it
                                // is printed rather than thrown, leaving the position marked as
                                // shown.
                                new MainAdDialog(ActivityManager2.getInstance().getTopActivity(), mainAdBean).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private boolean isShown(String position) {
        return shownPositions.contains(position);
    }

    private void markShown(String position) {
        shownPositions.add(position);
    }

    /**
     * Empties the shown list so that each position can trigger a popup again on its next loadAd.
     */
    public void clearShown() {
        if (shownPositions != null) {
            shownPositions.clear();
        }
    }

    /**
     * 加载广告
     */
    public void loadAd(String position) {
        // Each guard returns silently. For example, loadAd("home") twice in a row sends one
        // request, and after that request succeeds every later call for "home" stops at isShown.
        if (requesting) return;
        if (isShown(position)) return;
        requestAd(position);
    }
}
