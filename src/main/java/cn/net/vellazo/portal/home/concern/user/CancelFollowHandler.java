/*
 * Handles the result of an unfollow request made from a user card. An error shows the message as a
 * toast. Completion marks the user as not followed and switches the button to its unfollowed
 * style, acting on the bean and button of the row that sent the request.
 */
package cn.net.vellazo.portal.home.concern.user;

import android.widget.TextView;

import cn.net.vellazo.portal.bean.HomeConcernBean;
import cn.net.vellazo.portal.callback.ErrorFinishCallback;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

class CancelFollowHandler implements ErrorFinishCallback {

    final ConcernUserDelegate delegate;
    final HomeConcernBean.UserBean.DataBeanX user;
    final TextView attentionView;

    CancelFollowHandler(ConcernUserDelegate delegate,
                        HomeConcernBean.UserBean.DataBeanX user, TextView attentionView) {
        this.delegate = delegate;
        this.user = user;
        this.attentionView = attentionView;
    }

    @Override
    public void onError3(String msg) {
        ToastUtil.showToast(attentionView.getContext(), msg);
    }

    @Override
    public void onFinish() {
        // The bean is updated along with the view, so a later rebind or tap sees that the user is
        // no longer followed.
        user.setConcerned(false);
        AttentionTextViewUtils.setAttentionStyle(attentionView.getContext(), attentionView, false);
    }
}
