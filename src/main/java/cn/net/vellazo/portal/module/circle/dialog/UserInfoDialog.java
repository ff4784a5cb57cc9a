/*
 * Shows a dialog that cannot be cancelled by back or outside touch, offers up to two nickname and
 * avatar pairs for one user, and reports the chosen pair. When initContent finds no stored first
 * user, it asks UserListPresenter to load users by id. The answer comes back through onUsersLoaded
 * or onUsersFailure, which fill or hide the two rows. The generated binding sends clicks to
 * onViewClicked, which marks a row, opens UpdateCircleUserInfoDialog or submits to the
 * PairMessageCallback. sendUpdate forwards an avatar to that child dialog, so the add entry must
 * have been clicked first.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.bean.UserInfoBean;
import cn.net.vellazo.portal.callback.PairMessageCallback;
import cn.net.vellazo.portal.module.circle.dialog.editsort.UserListPresenter;
import cn.net.vellazo.portal.module.circle.dialog.editsort.UserListView;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoDialog extends BaseDialog<UserListView, UserListPresenter> implements UserListView {

    /**
     * Stays null until the ll_add entry is clicked and is replaced on each such click; sendUpdate
     * dereferences it.
     */
    UpdateCircleUserInfoDialog updateDialog;
    ImageView ivSelectOne;
    ImageView ivSelectSelect;
    TextView tvSelectOne;
    ImageView ivSelectTwo;
    ImageView ivSelectSelectTwo;
    TextView tvSelectTwo;
    RelativeLayout rl2;
    RelativeLayout rl1;
    ImageView ivCancelJoin;
    LinearLayout llAdd;
    TextView tvComplete;
    private int userId;
    private PairMessageCallback callback;
    /**
     * firstUser and secondUser are filled by onUsersLoaded and handed to the child dialog.
     * selectedUser stays null until a row is clicked.
     */
    private UserInfoBean firstUser;
    private UserInfoBean secondUser;
    private UserInfoBean selectedUser;

    @Override
    protected void initContent() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // With a first user already held, the rows are drawn from the stored pair and no request
        // is made.
        if (firstUser == null) {
            Map<String, Object> params = new HashMap<>();
            // The user id from the constructor is sent under the key "id".
            params.put("id", userId);
            mPresenter.loadUsers(params);
        } else {
            rl1.setVisibility(View.VISIBLE);
            GlideImageLoader2.loadCircleImage(mContext, firstUser.getAvator(), ivSelectOne, true);
            tvSelectOne.setText(firstUser.getNickName());
            // The second row is made visible only when a second user is held.
            if (secondUser != null) {
                rl2.setVisibility(View.VISIBLE);
                GlideImageLoader2.loadCircleImage(mContext, secondUser.getAvator(), ivSelectTwo, true);
                tvSelectTwo.setText(secondUser.getNickName());
            }
        }
    }

    @Override
    protected UserListPresenter initPresenter() {
        return new UserListPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_info;
    }

    public UserInfoDialog(@NonNull Context context, int id, PairMessageCallback callback) {
        super(context);
        userId = id;
        this.callback = callback;
    }

    /**
     * The list size picks the layout. An empty list hides both rows and closes the dialog. One
     * user shows only row one, and two users show both. A list of three or more matches no branch,
     * so nothing is drawn or stored.
     */
    @Override
    public void onUsersLoaded(List<UserInfoBean> users) {
        int size = users.size();
        if (size == 0) {
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            dismiss();
        } else if (size == 1) {
            rl1.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.GONE);
            UserInfoBean one = users.get(0);
            GlideImageLoader2.loadCircleImage(mContext, one.getAvator(), ivSelectOne, true);
            firstUser = one;
            tvSelectOne.setText(one.getNickName());
        } else if (size == 2) {
            rl2.setVisibility(View.VISIBLE);
            rl1.setVisibility(View.VISIBLE);
            UserInfoBean one = users.get(0);
            GlideImageLoader2.loadCircleImage(mContext, one.getAvator(), ivSelectOne, true);
            tvSelectOne.setText(one.getNickName());
            UserInfoBean two = users.get(1);
            GlideImageLoader2.loadCircleImage(mContext, two.getAvator(), ivSelectTwo, true);
            tvSelectTwo.setText(two.getNickName());
            firstUser = one;
            secondUser = two;
        }
    }

    /**
     * The failure message is not shown; both rows are hidden and the dialog closes.
     */
    @Override
    public void onUsersFailure(String msg) {
        rl1.setVisibility(View.GONE);
        rl2.setVisibility(View.GONE);
        dismiss();
    }


    /**
     * The binding calls this for both rows, the add entry and the complete button. Each case sets
     * one check icon and clears the other, so at most one row appears checked.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_2:
                // mark the second entry as chosen
                selectedUser = secondUser;
                ivSelectSelect.setImageResource(R.drawable.ic_select_normal);
                ivSelectSelectTwo.setImageResource(R.drawable.ic_select_checked);
                break;
            case R.id.rl_1:
                // mark the first entry as chosen
                selectedUser = firstUser;
                ivSelectSelect.setImageResource(R.drawable.ic_select_checked);
                ivSelectSelectTwo.setImageResource(R.drawable.ic_select_normal);
                break;
            case R.id.ll_add:
                // The child gets the current pair and the same callback, so it can report through
                // it too.
                updateDialog = new UpdateCircleUserInfoDialog(mContext, userId, firstUser, secondUser, callback);
                updateDialog.show();
                break;
            case R.id.tv_complete:
                submit();
                break;
        }
    }

    /**
     * Without a selection, a toast asks the user to choose a nickname and avatar. Otherwise the
     * pair's nickname and avatar go to onPair. The dialog stays open either way.
     */
    private void submit() {
        if (selectedUser == null) {
            ToastUtil.showToast(mContext, "请选择昵称和头像");
        } else {
            if (callback != null) {
                callback.onPair(selectedUser.getNickName(), selectedUser.getAvator());
            }
        }
    }

    /**
     * Bound to the close icon; it closes without calling the callback.
     */
    void toCancelJoin() {
        dismiss();
    }

    /**
     * Throws NullPointerException if the add entry has never been clicked, because updateDialog is
     * still null.
     */
    public void sendUpdate(String avatar) {
        updateDialog.showAvatar(avatar);
    }
}
