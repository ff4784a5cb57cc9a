/*
 * Declares the contract between a paged join-record list view and its presenter. The presenter
 * loads the first page or the next page from a caller's string map. The view gets separate success
 * and failure callbacks for each of the two kinds of load.
 */
package cn.net.vellazo.portal.module.playphone.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.JoinRecordBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface ParticipationRecordContacts {

    interface IView extends BaseMvp.BaseLoadView<List<JoinRecordBean>> {

        void onSuccessGetData(BaseResponse<List<JoinRecordBean>> baseResponse);

        void onSuccessGetMoreData(BaseResponse<List<JoinRecordBean>> baseResponse);

        void onFailGetData(BaseResponse<List<JoinRecordBean>> baseResponse);

        void onFailGetMoreData(BaseResponse<List<JoinRecordBean>> baseResponse);

    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context context) {
            super(context);
        }

        public abstract void getJoinRecordData(Map<String, String> map);

        public abstract void getMoreJoinRecordData(Map<String, String> map);


    }
}
