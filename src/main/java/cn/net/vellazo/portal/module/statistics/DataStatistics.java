/*
 * Singleton that sends one statistics event. foundPresenter builds the presenter, then setParams
 * wraps actionType and info into a params map and passes it on. Nothing is sent while the shared
 * public flag is false.
 */
package cn.net.vellazo.portal.module.statistics;

import android.content.Context;
import android.util.Log;

import cn.net.vellazo.portal.module.statistics.mvp.DataStatisticsPresenter;

import java.util.HashMap;
import java.util.Map;

public class DataStatistics {

    public boolean flag=true;//设置true统计数据,设置fale不统计数据
    private DataStatisticsPresenter mDataStatisticsPresenter;

    private static class SingletonHolder{
        /**
         * Created lazily and only once, when getInstance first loads this holder class.
         */
        private static final DataStatistics INSTANCE = new DataStatistics();
    }

    private DataStatistics(){

    }

    public static DataStatistics getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * 创建Presenter对象
     * @param context
     */
    public void foundPresenter(Context context){
        // Using the application context keeps the singleton from holding an Activity; each call
        // replaces the previous presenter.
        mDataStatisticsPresenter = new DataStatisticsPresenter(context.getApplicationContext());
    }

    public void setParams(String actionType, Map<String, String> info){
        if (flag) {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("actionType", actionType);
                params.put("info", info);
                // This throws if foundPresenter was never called; the catch only prints the stack
                // trace, so the event is dropped and the caller is not told.
                mDataStatisticsPresenter.dataStatistics(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Log.e("wjh","不调用数据统计接口,如需修改请搜索DataStatistics类,将flag改为true");
        }
    }

}
