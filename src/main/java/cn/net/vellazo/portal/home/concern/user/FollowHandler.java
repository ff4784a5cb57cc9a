/*
 * Handles a follow request made from a user card. onStart2 marks the user as followed and switches
 * the button to its followed style, and onValue shows the returned message as a toast. Both act on
 * the bean and button of the row that sent the request.
 */
package cn.net.vellazo.portal.home.concern.user;

import android.widget.TextView;

import cn.net.vellazo.portal.bean.HomeConcernBean;
import cn.net.vellazo.portal.callback.ValueCallback;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

class FollowHandler implements ValueCallback {

    final ConcernUserDelegate delegate;
    final HomeConcernBean.UserBean.DataBeanX user;
    final TextView attentionView;

    FollowHandler(ConcernUserDelegate delegate,
                  HomeConcernBean.UserBean.DataBeanX user, TextView attentionView) {
        this.delegate = delegate;
        this.user = user;
        this.attentionView = attentionView;
    }

    @Override
    public void onStart2() {
        // Setting the bean as well as the view makes a later tap on this row choose unfollow.
        user.setConcerned(true);
        AttentionTextViewUtils.setAttentionStyle(attentionView.getContext(), attentionView, true);
    }

    @Override
    public void onValue(String msg) {
        ToastUtil.showToast(attentionView.getContext(), msg);
    }
}
