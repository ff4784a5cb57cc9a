/*
 * Receives the outcome of an unfollow request started from a FansAdapter row. On finish it
 * restores the follow button and calls the adapter's FollowChangeListener if it is non-null. It
 * reads that listener through the adapter each time.
 */
package cn.net.vellazo.portal.userlist;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.callback.ErrorFinishCallback;
import cn.net.vellazo.portal.utils.ToastUtil;

// Swaps the buttons back to "follow" once unfollowing has finished
class FansCancelFollowListener implements ErrorFinishCallback{
    final FansAdapter adapter;
    /**
     * These hold the same row's buttons, passed in when the dialog was confirmed.
     */
    final TextView cancelAttention;
    final TextView attention;

    FansCancelFollowListener(FansAdapter adapter, TextView cancelAttention, TextView attention) {
        this.adapter = adapter;
        this.cancelAttention = cancelAttention;
        this.attention = attention;
    }

    @Override
    public void onError3(String message) {
        // Failure only produces a toast from the button's Context, and the buttons keep their
        // current state.
        ToastUtil.showToast(cancelAttention.getContext(), message);
    }

    @Override
    public void onFinish() {
        cancelAttention.setVisibility(View.GONE);
        attention.setVisibility(View.VISIBLE);
        if (adapter.listener != null) {
            adapter.listener.onFollowChanged();
        }
    }
}
