/*
 * Declares the contract for the edit-sort dialog: a presenter that fetches the categories for a
 * circle and thread, and a view that receives either the full response or a failure message.
 */
package cn.net.vellazo.portal.module.circle.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.module.circle.dialog.bean.EditSortBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface EditSortDialogContacts {

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }
        abstract void getAllSortByCircleIdAndThreadId(Map<String, Object> hashMap);
    }

    interface IView extends BaseMvp.BaseView {
        void onGetAllSortSuccess(BaseResponse<List<EditSortBean>> bean);
        void onGetAllSortFailure(String failure);
    }
}
