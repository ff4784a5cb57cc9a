/*
 * Video editing screen, registered with the router at "/app/video_edit". Its int field videoPath
 * is filled by the router's injector from the "viedeoPath" extra. All posting behavior comes from
 * PostEditBaseActivity.
 */
package cn.net.vellazo.portal.module.post.edit;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostEditBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;

/**
 * 描述：视频编辑页
 */
@Route(path = "/app/video_edit")
public class VideoEditActivity extends PostEditBaseActivity {

    /**
     * The key, with its spelling as written, must match the extra name used by callers and by the
     * injector.
     */
    @Autowired(name = "viedeoPath")
    int videoPath;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onPostSuccess(BaseResponse<PostEditBean> baseResponse, String toJson) {

    }

    @Override
    public void onPostFail(BaseResponse<PostEditBean> baseResponse, String toJson) {

    }

    @Override
    public void onParamsReady(HashMap<String, String> hashMap) {

    }

    @Override
    public void onTipMessage(String mTipMessage) {

    }
}
