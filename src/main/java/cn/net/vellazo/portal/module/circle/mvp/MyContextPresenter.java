/*
 * Fetches the list by posting a string-to-string map to getMyContextFragmentData and passes the
 * reply on to the view.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MyContextFragmentBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class MyContextPresenter extends MyContextFragmentContacts.AbPresenter {
    public MyContextPresenter(Context context) {
        super(context);
    }

    @Override
    public void getMyContextFmData(Map<String, String> params) {
       startHttpTask(createApiRequestServiceLogin().getMyContextFragmentData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<MyContextFragmentBean>>>() {
           @Override
           public void onSuccess(BaseResponse<List<MyContextFragmentBean>> response) {
               // There is no isSuccess check here, so a server-side rejection also reaches
               // onSuccessMyContextFmData and the view has to read the status itself. Only a
               // transport failure goes to onError.
               if (mView != null ) {
                   mView.onSuccessMyContextFmData(response);
               }
           }

           @Override
           public void onFailure(String message) {
               if (mView != null){
                   mView.onError(message,true);
               }
           }
       });
    }
}
