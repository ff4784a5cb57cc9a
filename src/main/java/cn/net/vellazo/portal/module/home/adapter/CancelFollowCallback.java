/*
 * Carries the result of an unfollow request back to one list row, holding the row's followed and
 * follow buttons. When the request finishes, the row flips to the unfollowed state by hiding the
 * first button and showing the second; on error, only a toast appears.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.callback.ErrorFinishCallback;
import cn.net.vellazo.portal.utils.ToastUtil;

class CancelFollowCallback implements ErrorFinishCallback {
    final ConcernMoreAdapter adapter;
    final TextView cancelButton;
    final TextView followButton;

    CancelFollowCallback(ConcernMoreAdapter adapter, TextView cancelButton, TextView followButton) {
        this.adapter = adapter;
        this.cancelButton = cancelButton;
        this.followButton = followButton;
    }

    @Override
    public void onError3(String message) {
        // Errors are toasted through the button's context, and the buttons stay as they are.
        ToastUtil.showToast(cancelButton.getContext(), message);
    }

    @Override
    public void onFinish() {
        cancelButton.setVisibility(View.GONE);
        followButton.setVisibility(View.VISIBLE);
    }
}
