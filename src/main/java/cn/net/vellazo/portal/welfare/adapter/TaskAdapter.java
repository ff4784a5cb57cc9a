/*
 * Binds each user task to one cell of the welfare task row and turns a tap on its action area into
 * the step its status needs. convert fills the name, progress, reward, status badge and type tag,
 * then sends an action tap through a fast-click check and a login check to onTaskClick. A
 * completed task (status 2) is claimed through receiveJewel, and an unfinished one (status 1) is
 * handled by its jump type, with type 4 going to signIn. On success both requests mark the bean as
 * claimed (status 3) with the label "已领取", redraw all cells and post a getTaskJewelEvent on the
 * default EventBus. A tap anywhere else on the cell opens the task center.
 */
package cn.net.vellazo.portal.welfare.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GainTaskResultBean;
import cn.net.vellazo.portal.bean.TaskSignInBean;
import cn.net.vellazo.portal.bean.WelfareBean;
import cn.net.vellazo.portal.eventbus.getTaskJewelEvent;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.task.callback.GainTaskCallback;
import cn.net.vellazo.portal.task.callback.TaskSignInCallback;
import cn.net.vellazo.portal.module.post.pop.SignInPopWindow;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.netease.nim.uikit.common.util.sys.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description：福利Task子Adapter
 */

public class TaskAdapter extends BaseQuickAdapter<WelfareBean.TaskListBean.TaskUserVosBean, BaseViewHolder> {

    public TaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WelfareBean.TaskListBean.TaskUserVosBean item) {
        // Status 1 and any value outside 1 to 3 keep this "go complete" badge.
        int status = R.drawable.gra_go_complete;
        switch (item.getStatus()) {
            case 1:
                //任务状态：1. 未完成，2. 已完成，3. 已领取
                status = R.drawable.gra_go_complete;
                break;
            case 2:
                //任务状态：1. 未完成，2. 已完成，3. 已领取
                status = R.drawable.gra_get_medal;
                break;
            case 3:
                //任务状态：1. 未完成，2. 已完成，3. 已领取
                status = R.drawable.gra_take_medal;
                break;
        }

        helper.setText(R.id.task_type, item.getName());
        // When the task has a thread count, the description and a "finished/total" pair go into
        // the task_detail2 HTML template, e.g. 2 of 5 gives "2/5"; a count of 0 shows the
        // description alone.
        helper.setText(R.id.progress,
                item.getThreadCount() > 0 ? Html.fromHtml(mContext.getString(R.string.task_detail2, item.getDesp(),
                        item.getFinishThreadCount() + "/" + item.getThreadCount())) : item.getDesp());
        // A reward of 0 leaves the jewel text empty; 25 shows "+25".
        helper.setText(R.id.jewel, item.getRewards() == 0 ? "" : "+" + item.getRewards());
        helper.setBackgroundRes(R.id.task_status, status);
        helper.setText(R.id.reward_people, String.format("%s人邀请奖励未领取！", item.getNotGainUserCount()));
        TextView statusTv = helper.getView(R.id.task_status);
        // Only a completed task (status 2) gets gray badge text; every other status gets white,
        // and only a claimed task (status 3) has the status view disabled.
        statusTv.setTextColor(item.getStatus() == 2 ? mContext.getResources().getColor(R.color.task_done_gray) : mContext.getResources().getColor(R.color.white_ffffff));
        helper.setText(R.id.task_status, item.getStatusValue());
        statusTv.setEnabled(item.getStatus() != 3);
        TextView rewardPeople = helper.getView(R.id.reward_people);
        // The invite-reward line is always filled but shown only while at least one invited user's
        // reward is unclaimed.
        rewardPeople.setVisibility(item.getNotGainUserCount() > 0 ? View.VISIBLE : View.GONE);
        // For the TC1006 task the progress line is written again, with the finished count
        // formatted by TimeUtil.secToTime. A completed or claimed one has its count set to 0 on
        // the bean itself, so it shows only the description from then on.
        if (TextUtils.equals(item.getTaskCode(), "TC1006")) {
            if (item.getStatus() == 3 || item.getStatus() == 2) {
                item.setFinishThreadCount(0);
            }
            helper.setText(R.id.progress,
                    item.getFinishThreadCount() != 0 ? Html.fromHtml(mContext.getString(R.string.task_detail2, item.getDesp(),
                            TimeUtil.secToTime(item.getFinishThreadCount()))) : item.getDesp());
        }
        // The tag text goes to the view cell and the type color goes to the jewel text, not the
        // tag.
        applyTaskTypeStyle(item.getTaskType(), (TextView) helper.getView(R.id.view), (TextView) helper.getView(R.id.jewel));
        helper.getView(R.id.fast_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that JacenUtils.isFastClick flags are dropped before any login check or
                // request is made.
                if (JacenUtils.isFastClick()) {
                    return;
                }
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                } else {
                    onTaskClick(view, item);
                }
            }
        });
        GlideImageLoader2.loadRoundedImageDefault(mContext, (ImageView) helper.getView(R.id.task_icon), item.getIcon(), 3);
        GlideImageLoader2.loadResourceImage(mContext, R.drawable.gra_medal, (ImageView) helper.getView(R.id.medal));
        // The rest of the cell opens the task center at index 0, whatever the status.
        helper.itemView.setOnClickListener(v -> RouterUtils.getInstance().launchTaskCenter(0));
    }

    /**
     * 任务类标签变色
     */
    private void applyTaskTypeStyle(int type, TextView name, TextView jewel) {
        // Any type other than 1 to 3 keeps this new-user label and blue color.
        int color = R.color.blue_6aA8db;
        String string = "新手任务";
        switch (type) {
            case 1:
                color = R.color.blue_6aA8db;
                string = "新手任务";
                break;
            case 2:
                color = R.color.green_69c360;
                string = "日常任务";
                break;
            case 3:
                string = "限时任务";
                color = R.color.red_ff5757;
                break;
        }
        // Only daily tasks (type 2) pass their label through the task_type_detail HTML template;
        // other types show the plain label.
        if (type == 2) {
            String taskName = mContext.getResources().getString(R.string.task_type_detail, string);
            name.setText(Html.fromHtml(taskName));
        } else {
            name.setText(string);
        }
        jewel.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * 任务点击
     */
    private void onTaskClick(View view, WelfareBean.TaskListBean.TaskUserVosBean bean) {
        // Status 2 claims the reward, status 1 acts on the jump type, and any other status,
        // including claimed, opens the task center.
        if (bean.getStatus() == 2) {
            receiveJewel(1, bean, bean.getId());
        } else if (bean.getStatus() == 1) {
            switch (bean.getJumpType()) {
                case 1:     //页面跳转，发帖需先绑定手机号
                    // A posting task is found by the name containing "发帖". With no bound phone,
                    // the user is asked to bind one and the redirect is skipped, whichever button
                    // is pressed.
                    if (bean.getName().contains("发帖") && TextUtils.isEmpty(UserSession.getUserPhone())) {
                        new PositiveNegativeDialog(mContext, com.netease.nim.uikit.R.style.dialog, "发帖必须绑定手机号,确定继续吗?\n", (dialog, isOK) -> {
                            if (isOK) {
                                RouterUtils.getInstance().launchBindPhone();
                            }
                            dialog.dismiss();
                        }).setTitle("发帖").show();
                        return;
                    }
                    RouterUtils.getInstance().intentPage(bean.getRedirectUrl());
                    break;
                case 2:     //跳转主圈子
                    RouterUtils.getInstance().intentMainCircle(mContext);
                    break;
                case 3:     //消息跳转
                    RouterUtils.getInstance().gotoMessage();
                    break;
                case 4:     //签到
                    signIn(view, bean);
                    break;
                case 5:     //提示任务描述
                    ToastUtil.showToast(mContext, bean.getDesp());
                    // Type 5 only shows the description as a toast; any unknown jump type does
                    // nothing.
                    return;
                default:
                    break;
            }
        } else {
            RouterUtils.getInstance().launchTaskCenter(0);
        }
    }

    /**
     * 领取金钻
     *
     * @param taskType 任务类型
     * @param bean     当前任务条目
     */
    private void receiveJewel(int taskType, WelfareBean.TaskListBean.TaskUserVosBean bean, int... id) {
        // The claim is sent with task type 1 and the ids as passed, here the single task id. On
        // success the bean is updated in place, with no reload of the list.
        LikeManager.getInstance().getTaskJewel(taskType, new GainTaskCallback() {
            @Override
            public void onTaskResult(GainTaskResultBean result) {
                result.getNumber();
                ToastUtil.showToast(mContext, "领取成功，+" + result.getNumber());
                bean.setStatus(3);
                bean.setStatusValue("已领取");
                // Redrawing every cell lets the badge, color and enabled state follow the new
                // status 3.
                notifyDataSetChanged();
                EventBus.getDefault().post(new getTaskJewelEvent());
            }

            @Override
            public void onTaskFailure(String failure) {
                // On failure only the message is shown, and the bean stays at status 2 so it can
                // be claimed again.
                ToastUtil.showToast(mContext, failure);
            }
        }, id);
    }

    /**
     * 提交签到
     */
    private void signIn(View view, WelfareBean.TaskListBean.TaskUserVosBean bean) {
        // A successful sign-in shows the returned list in the popup, then marks the task claimed
        // in the same way a reward claim does.
        LikeManager.getInstance().getSignIn(new TaskSignInCallback() {
            @Override
            public void onSignInList(List<TaskSignInBean> result) {
                showSignInPopup(result, view);

                //签到
                bean.setStatus(3);
                bean.setStatusValue("已领取");
                notifyDataSetChanged();
                EventBus.getDefault().post(new getTaskJewelEvent());
            }

            @Override
            public void onSignInFailure(String error) {
                ToastUtil.showToast(mContext, error);
            }
        });
    }

    /**
     * Created on first use and reused for each later sign-in through this adapter.
     */
    SignInPopWindow signInPopup;


    private void showSignInPopup(List<TaskSignInBean> data, View view) {
        if (signInPopup == null) {
            signInPopup = new SignInPopWindow(mContext);
        }

        // While the popup is showing, a new list is not bound, so the list already on screen
        // stays.
        if (!signInPopup.isShowing()) {
            signInPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
            signInPopup.bindSignInList(data);
        }
    }

}
