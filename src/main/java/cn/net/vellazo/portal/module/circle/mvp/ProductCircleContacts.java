/*
 * Defines the contract for a product circle screen with four requests: circle info, circle base
 * info, addCircle and adding a group chat. The first two report failure with no argument, and the
 * last two report it with a reason string. The callback names do not follow the request names:
 * addCircle answers through the onAddGroup pair, and addGroupChat answers through
 * addGroupChatSuccess and addGrouoChatFailure.
 */
package cn.net.vellazo.portal.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.GroupIdBean;
import cn.net.vellazo.portal.bean.ProductCircleBean;
import cn.net.vellazo.portal.mvp.BaseMvp;

import java.util.Map;

public interface ProductCircleContacts {
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getProductCircleInfo(Map<String,Object> data);

        abstract void getCircleBaseInfo(Map<String,Object> data);

        abstract void addCircle(Map<String,Object> data);

        abstract void addGroupChat(Map<String,Object> data);

    }

    interface IView extends BaseMvp.BaseView {
        void onProductCircleInfoSuccess(BaseResponse<ProductCircleBean> response);

        void onProductCircleInfoFailure();

        void onCircleBaseInfoSuccess(BaseResponse<CircleBaseBean> response);

        void onCircleBaseInfoFailure();

        void onAddGroupSuccess(BaseResponse<GroupIdBean> response);

        void onAddGroupFailure(String reason);

        void addGroupChatSuccess(BaseResponse<GroupIdBean> response);

        void addGrouoChatFailure(String reason);
    }
}
