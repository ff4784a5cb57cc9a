/*
 * Turns latitude/longitude pairs into address fields on GeocodeRequest objects in the background
 * and reports each result on the thread that created the instance. Requests wait in pendingQueue.
 * processQueue moves the oldest into activeRequests and schedules a task that tries the AMap
 * search first and then Android's Geocoder, stopping at the first success or once the request is
 * no longer active. The task posts back through handler, which calls the listener only for
 * still-active requests and then pulls the next queued one. replaceGeocode empties both
 * collections and cancels scheduled tasks, so results of older requests are dropped.
 */
package cn.net.vellazo.portal.nim;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.netease.nim.uikit.common.framework.infra.DefaultTaskManager;
import com.netease.nim.uikit.common.framework.infra.DefaultTaskWorker;
import com.netease.nim.uikit.common.framework.infra.ManagedTask;
import com.netease.nim.uikit.common.framework.infra.TaskExecutor;
import com.netease.nim.uikit.common.framework.infra.TaskManager;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ReverseGeocoder {

    private static final String TAG = "YixinGeoCoder";

    private Context context;
    private ResultListener listener;

    /**
     * Lookup strategies in the order they are tried; initGeocoders puts AMap before the system
     * geocoder.
     */
    private List<GeocoderStrategy> geocoders;
    private List<GeocodeRequest> pendingQueue;
    /**
     * Holds requests taken from the queue that are not yet reported or cancelled. Membership
     * decides both whether a running task tries further strategies and whether its result reaches
     * the listener.
     */
    private Set<GeocodeRequest> activeRequests;
    private TaskManager taskManager;

    private Handler handler;

    public ReverseGeocoder(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;

        this.pendingQueue = new LinkedList<GeocodeRequest>();
        this.activeRequests = new HashSet<GeocodeRequest>();
        // The set is wrapped because the worker thread checks membership while the handler thread
        // and callers add, remove and clear entries.
        this.activeRequests = Collections.synchronizedSet(activeRequests);

        // The no-argument Handler binds to the constructing thread's Looper, so the instance must
        // be created on a thread that has one, and listener callbacks run there.
        handler = new Handler();

        initGeocoders();
    }

    private void initGeocoders() {
        geocoders = new ArrayList<GeocoderStrategy>();
        geocoders.add(new AmapGeocoder());
        geocoders.add(new SystemGeocoder());
    }

    public interface ResultListener {

        /**
         * 反地址解析结果回调
         */
        public void onAddressResolved(GeocodeRequest request);

    }

    /**
     * resolve returns true only after it has filled the request, which ends the strategy loop for
     * that request.
     */
    private interface GeocoderStrategy {

        /**
         * 解析地址
         */
        public boolean resolve(final GeocodeRequest request);
    }

    /**
     * Maps Android's admin area to province, locality to city, sub-locality to district and
     * thoroughfare to street; this path sets country fields but no full address.
     */
    private static void fillFromAddress(GeocodeRequest request, Address address) {
        request.setAddressFlag(GeocodeRequest.AddressFlag.HAS_LOCATION_ADDRESS);
        request.setCountryName(address.getCountryName());
        request.setCountryCode(address.getCountryCode());
        request.setProvinceName(address.getAdminArea());
        request.setCityName(address.getLocality());
        request.setDistrictName(address.getSubLocality());
        request.setStreetName(address.getThoroughfare());
        request.setFeatureName(address.getFeatureName());
    }

    private static void fillFromRegeocode(GeocodeRequest request, RegeocodeAddress address) {
        request.setAddressFlag(GeocodeRequest.AddressFlag.HAS_LOCATION_ADDRESS);
        request.setFullAddress(address.getFormatAddress());
        request.setProvinceName(address.getProvince());
        request.setCityName(address.getCity());
        request.setDistrictName(address.getDistrict());

        // The street line joins township, street and house number plus a suffix. For example,
        // township "A镇", street "B路" and number "12" give "A镇B路12号".
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(address.getTownship())) {
            sb.append(address.getTownship());
        }
        if(address.getStreetNumber() != null) {
            sb.append(address.getStreetNumber().getStreet());
            if(!TextUtils.isEmpty(address.getStreetNumber().getNumber())) {
                sb.append(address.getStreetNumber().getNumber()).append("号");
            }
        }
        request.setStreetName(sb.toString());
    }

    private class SystemGeocoder implements GeocoderStrategy {

        private Geocoder geocoder;

        public SystemGeocoder() {
            geocoder = new Geocoder(context, Locale.getDefault());
        }

        @Override
        public boolean resolve(GeocodeRequest request) {
            boolean success = false;
            try {
                // One result is requested and only the first is used.
                List<Address> address = geocoder.getFromLocation(request.getLatitude(), request.getLongitude(), 1);
                if(address != null && address.size() > 0) {
                    Address addr = address.get(0);
                    if(addr != null) {
                        fillFromAddress(request, addr);
                        success = true;
                    }
                }
            } catch(IOException e) {
                // An I/O failure counts as no result. Since this is the last strategy, the request
                // then goes to notification unfilled.
                AbsNimLog.e(TAG, "" + e);
            }
            return success;
        }
    }

    private class AmapGeocoder implements GeocoderStrategy {

        private GeocodeSearch search;

        public AmapGeocoder() {
            search = new GeocodeSearch(context);
        }

        @Override
        public boolean resolve(GeocodeRequest request) {
            // LatLonPoint takes latitude first, matching the request's getter order.
            final LatLonPoint point = new LatLonPoint(request.getLatitude(), request.getLongitude());
            RegeocodeQuery query = new RegeocodeQuery(point, 100.0F, "autonavi");
            boolean success = false;
            try {
                // This is a blocking network call, which is acceptable because resolve runs inside
                // a scheduled background task.
                RegeocodeAddress address = search.getFromLocation(query);
                // Only a non-empty formatted address counts as success; otherwise the next strategy gets the
                // request.
                if(address != null && !TextUtils.isEmpty(address.getFormatAddress())) {
                    fillFromRegeocode(request, address);
                    success = true;
                }
            } catch (AMapException e) {
                // A search exception counts as failure, so the loop moves on to the system
                // geocoder.
                e.printStackTrace();
            }
            return success;
        }
    }

    private void processQueue() {
        // An empty queue ends the notify-then-process chain.
        if (pendingQueue.size() == 0) {
            return;
        }

        // The worker is created lazily on first use, which is why replaceGeocode checks it for
        // null.
        if (taskManager == null) {
            TaskExecutor.Config config = new TaskExecutor.Config(0, 3, 30000, true);
            taskManager = new DefaultTaskManager(new DefaultTaskWorker("YixinGeoCoder", config));
        }

        // Removing index 0 takes the oldest request, so queued requests start in arrival order.
        final GeocodeRequest request = pendingQueue.remove(0);
        activeRequests.add(request);

        taskManager.schedule(new ManagedTask() {

            @Override
            protected Object[] execute(Object[] objects) {
                for (GeocoderStrategy geocoder : geocoders) {
                    // Checked before each strategy, so a replace during a lookup stops the task
                    // once its current strategy returns.
                    if (!activeRequests.contains(request)) {
                        break;
                    }
                    boolean success = geocoder.resolve(request);
                    if (success) {
                        break;
                    }
                }
                // Notification runs even when every strategy failed; in that case no fill method
                // has touched the request.
                notifyListener(request);
                return null;
            }
        });
    }

    private void notifyListener(final GeocodeRequest request) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // The request leaves the active set only after the listener has seen it, and a
                // cancelled request is skipped silently.
                if (listener != null && activeRequests.contains(request)) {
                    listener.onAddressResolved(request);
                    activeRequests.remove(request);
                }

                // This runs even when the listener was skipped, so a cancelled request does not
                // stall the queue.
                processQueue();
            }
        });
    }

    /**
     * 进行地址解析，先使用高德地图API去查询
     */
    public void geocode(double latitude, double longitude) {
        // A plain geocode discards all pending and running work and queues only this point, with
        // forceRequest false.
        replaceGeocode(latitude, longitude, false);
    }

    /**
     * 解析对列
     */
    public void enqueueGeocode(double latitude, double longitude, boolean forceRequest) {
        GeocodeRequest request = new GeocodeRequest(latitude, longitude);
        // forceRequest is only stored on the request; this class never reads it.
        request.setForceRequest(forceRequest);
        pendingQueue.add(request);
        processQueue();
    }

    public void replaceGeocode(double latitude, double longitude, boolean forceRequest) {
        pendingQueue.clear();
        // Clearing the active set makes running tasks stop at their next check and makes their
        // posted notifications be dropped.
        activeRequests.clear();
        if (taskManager != null) {
            taskManager.cancelAll();
        }
        enqueueGeocode(latitude, longitude, forceRequest);
    }

}
