package cn.net.vellazo.portal.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserPhoneTypeBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

/**
 * Contract for the paged product library list with its local cache.
 */
public interface MyProductLibraryContacts {

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessProductLibraryData(BaseResponse<List<UserPhoneTypeBean>> result);

        void onFailureProductLibraryData(BaseResponse<List<UserPhoneTypeBean>> result);

        void onSuccessProductLibraryDataMore(BaseResponse<List<UserPhoneTypeBean>> result);

        void onFailureProductLibraryDataMore(BaseResponse<List<UserPhoneTypeBean>> result);

        void setCacheProductLibraryData(List<UserPhoneTypeBean> list);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getProductLibraryData(Map<String, String> map);

        public abstract void getProductLibraryDataMore(Map<String, String> map);

        public abstract void setCacheProductLibraryData();
    }
}
