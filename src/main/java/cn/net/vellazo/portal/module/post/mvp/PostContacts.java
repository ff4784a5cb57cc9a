package cn.net.vellazo.portal.module.post.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.PostMainBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

/**
 * Contract between the publish entry screen and its presenter: the publish functions, the editor
 * rules of one function, and the bind-phone check.
 */
public interface PostContacts {

    interface IView extends BaseMvp.BaseView<PostMainBean> {
        void setCache(PostMainBean bean);

        void onSucceedInit(BaseResponse<PostEditBean> response, String code);

        void onFailInit(BaseResponse<PostEditBean> response, String code);

        void onErrorInit(String msg);

        void onSucceedIsBindPhone(BaseResponse response);

        void onFailIsBindPhone(BaseResponse response);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void getPostMain(Map<String, Object> map);

        public abstract void getPostInitData(Map<String, Object> map, String code);

        public abstract void getIsBindPhone(Map<String, Object> map);
    }
}
