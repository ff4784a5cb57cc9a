/*
 * Callbacks for the post editor screen: upload and post results, a list of image files, tip
 * messages to show, and a string parameter map once it is ready. Both post fail and post success
 * carry the full response plus an error string.
 */
package cn.net.vellazo.portal.presenter2;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * @des PostEditView
 */
public interface PostEditView extends PageView {
    void onUploadFail(BaseResponse bean);
    void onUploadSuccess(BaseResponse<UploadBean> bean);
    void onPostFail(BaseResponse<PostEditBean> bean,String error);
    void onPostSuccess(BaseResponse<PostEditBean> bean, String error);
    void onImagesSelected(List<File> files);
    void onTipMessage(String tips);
    void onParamsReady(HashMap<String, String> map);
}
