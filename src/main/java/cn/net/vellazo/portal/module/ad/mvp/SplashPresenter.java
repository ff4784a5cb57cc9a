/*
 * A parameter map becomes a request that fetches the hobby list, and the outcome is routed to the
 * attached view. A background thread counts the progress field up to 100 and posts each step to
 * the UI through a main-thread Handler created in the constructor.
 */
package cn.net.vellazo.portal.module.ad.mvp;

import android.content.Context;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.List;

public class SplashPresenter extends SplashContacts.AbPresenter {
    /**
     * Percentage from 0 to 100, written by the worker thread and read by the posted UI runnables.
     */
    private int progress;
    private Handler handler;
    public SplashPresenter(Context context) {
        super(context);
        // Bound to the main looper so posted runnables run on the UI thread, where views may be
        // touched.
        handler = new Handler(context.getMainLooper());
    }


    @Override
    public void getHobbyInfo(HashMap<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getFirstLaunchHobby(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<HobbyBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HobbyBean>> response) {
                // The view may have detached before the response arrives, so the callbacks are
                // skipped then.
                if (mView==null){
                    return;
                }
                if (response.isSuccess()){
                    mView.onOkGetHobbyInfo(response);
                }else {
                    mView.onNotOkGetHobbyInfo(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView == null)
                    return;
                mView.onError(errorMsg,true);
            }
        });
    }
    @Override
    public void updateSophixProgress(ProgressBar progressBar, TextView progressBarTV) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progress < 100){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progress);
                            progressBarTV.setText("正在更新数据 ("+progress+"%)");
                        }
                    });

                    try {
                        // Multiples of 3 or 5 pause 700 ms and other values 200 ms, so a run from
                        // 0 takes 47 × 700 + 53 × 200 = 43,500 ms.
                        Thread.sleep(progress%3 != 0 && progress%5 != 0 ? 200 : 700);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    progress++;
                }
            }
        }).start();
    }
}
