/*
 * Shows a task center with a diamond counter, a sign-in streak and a task list that users can
 * claim rewards from. The presenter fetches data and returns it through the TaskView callbacks,
 * which update the adapter, the sign-in row and the animated counter. onResume runs three fetches:
 * sign-in info, diamonds and the task list. The task list is stored per user as JSON in Cfsp on
 * stop and read back in initViews, so rows appear before the server answers. EventBus is
 * registered in initViews and unregistered in onDestroy. While registered, login events refresh
 * the header and the list, and app-usage events drive the TC1006 row. Every counter animation goes
 * through the shared diamondAnimator field.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.JewelRankingBean;
import cn.net.vellazo.portal.bean.LookSignInBean;
import cn.net.vellazo.portal.bean.TaskBean;
import cn.net.vellazo.portal.bean.TaskListBean;
import cn.net.vellazo.portal.bean.TaskSignInBean;
import cn.net.vellazo.portal.eventbus.AppUserRecordEB;
import cn.net.vellazo.portal.eventbus.OnIsLoginMessageEvent;
import cn.net.vellazo.portal.eventbus.SelectHomeRecommentEB;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.adapter2.SignInDayAdapter;
import cn.net.vellazo.portal.adapter.task.TaskAdapter;
import cn.net.vellazo.portal.presenter.mine.TaskCenterPresenter;
import cn.net.vellazo.portal.presenter.mine.TaskView;
import cn.net.vellazo.portal.module.post.pop.SignInPopWindow;
import cn.net.vellazo.portal.utils.AppRecordUtils;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.view.animation.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/mine_task_center")
public class MineTaskCenterActivity extends GfanBaseActivity<TaskView, TaskCenterPresenter> implements TaskView {

    /**
     * Filled from the intent extra of the same name by the inject call in initViews. It seeds the
     * counter until showDiamonds replaces it with today's total.
     */
    @Autowired
    int mDiamond;
    TextView mDiamondCountTv;
    TextView mDiamondGetTv;
    TextView mDiamondTV;
    RecyclerView mRecyclerView;
    ImageView ivMineIcon;
    TextView tvUserName;
    TextView tvPastSevenDaysJewel;
    TextView tvSignDay;
    TextView tvSign;
    RecyclerView rvSign;
    ImageButton mBackIb;
    /**
     * Holds one flat list of tasks across all groups. Status 2 marks a reward that can be claimed,
     * and these ids are gathered for gainTaskReward. Status 3 marks a row already set to claimed.
     */
    JacenRecyclerViewAdapter<TaskBean> taskAdapter;
    SignInPopWindow taskPopup;
    private String rankingsUrl;
    /**
     * Shared by every counter animation. Each caller ends the running one before starting another,
     * so two animations never write mDiamondCountTv at the same time.
     */
    private ValueAnimator diamondAnimator;
    /**
     * Set once a server task list arrives. The usage handler calls finishRecord only after this,
     * so a cached list alone cannot end the usage recording.
     */
    boolean taskListLoaded = false;
    /**
     * True after a tap outside the claim button on a jumpType-4 row, and false after a
     * claim-button tap on a status-1 task. showSignInTasks reads it when the sign-in row is
     * already at status 3.
     */
    boolean signInPending = false;

    /**
     * Rebuilds the adapter from grouped results. It clears the adapter, then for each non-empty
     * group flags the first task to show the group type and the last as the group bottom,
     * appending the group at the current end. For example, groups of 2 and 3 tasks give 5 rows,
     * with type headers on rows 0 and 2. Null or empty groups are skipped, and a null list keeps
     * the existing rows.
     */
    @Override
    public void showTasks(List<TaskListBean> beans) {
        taskListLoaded = true;
        if (beans != null) {
            taskAdapter.updateList((List<TaskBean>) null);
            for (int i = 0; i < beans.size(); i++) {
                TaskListBean bean = beans.get(i);
                if (bean != null && bean.getTaskUserVos() != null && bean.getTaskUserVos().size() > 0) {
                    bean.getTaskUserVos().get(0).setShowTaskType(true);
                    bean.getTaskUserVos().get(bean.getTaskUserVos().size() - 1).setBottom(true);
                    taskAdapter.addList(bean.getTaskUserVos(), taskAdapter.getItemCount());
                }
            }
        }
        // Re-evaluated even when beans is null, because the kept rows may still hold claimable
        // tasks.
        updateDiamondGetButton();
    }

    @Override
    public void showMessage(String s) {

    }

    /**
     * Marks the first jumpType-4 row as claimed and animates the counter up by that row's reward.
     * It then refetches diamonds from the server.
     */
    @Override
    public void showSignInTasks(List<TaskSignInBean> signInBeans) {
        ToastUtil.showToast(this, "签到成功！");
        int diamond = 0;
        if (taskAdapter.getData() != null) {
            for (int i = 0; i < taskAdapter.getData().size(); i++) {
                if (taskAdapter.getData(i).getJumpType() == 4) {
                    // If that row is already claimed and the sign-in came from a row tap, the
                    // method returns after the toast, leaving the counter and the button
                    // untouched.
                    if (taskAdapter.getData(i).getStatus() == 3 && signInPending) {
                        return;
                    }
                    taskAdapter.getData(i).setStatus(3);
                    taskAdapter.getData(i).setStatusValue("已领取");
                    diamond = taskAdapter.getData(i).getRewards();
                    taskAdapter.updateData(taskAdapter.getData(i), i);
                    break;
                }
            }
        }
        if (diamondAnimator != null) {
            diamondAnimator.end();
        }
        // Counts up from the number on screen. An empty label counts as 0, and non-numeric text
        // also falls back to 0 through the catch. For example, text "120" with a reward of 10
        // animates from 120 to 130.
        String diamondText = mDiamondCountTv.getText().toString();
        if (TextUtils.isEmpty(diamondText)){
            diamondText = "0";
        }
        int oldValue = 0;
        try {
            oldValue = Integer.parseInt(diamondText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        diamondAnimator = AnimationUtil.countNumber(oldValue, oldValue + diamond, "%s", mDiamondCountTv);
        mDiamondCountTv.setVisibility(View.VISIBLE);
        // Disabled after a sign-in; showLookSignIn re-enables it only when the server reports
        // status 0.
        tvSign.setEnabled(false);
        mPresenter.fetchDiamonds();
    }

    /**
     * Handles a claim for one or more task ids. Each matching row becomes status 3, the counter
     * animates up by gainJewel, and sign-in info is refetched. Ids with no matching row are
     * ignored.
     */
    @Override
    public void showSignInDays(int gainJewel, int... taskIds) {
        for (int i = 0; i < taskIds.length; i++) {
            for (int j = 0; j < taskAdapter.getItemCount(); j++) {
                if (taskAdapter.getData(j).getId() == taskIds[i]) {
                    taskAdapter.getData(j).setStatus(3);
                    taskAdapter.getData(j).setStatusValue("已领取");
                    taskAdapter.notifyDataSetChanged();
                    // Stops at the first row carrying the id, so if the list holds the id twice,
                    // only the earlier row changes.
                    break;
                }
            }
        }
        if (diamondAnimator != null) {
            diamondAnimator.end();
        }
        String diamondText = mDiamondCountTv.getText().toString();
        if (TextUtils.isEmpty(diamondText)){
            diamondText = "0";
        }
        int oldValue = 0;
        try {
            oldValue = Integer.parseInt(diamondText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDiamondCountTv.setVisibility(View.VISIBLE);
        diamondAnimator = AnimationUtil.countNumber(oldValue, oldValue + gainJewel, "%s", mDiamondCountTv);
        ToastUtil.showToast(this, "领取成功，+" + gainJewel);
        mPresenter.fetchSignInInfo();
        // Runs after the status changes, so the bulk claim button turns off once no status-2 row
        // remains.
        updateDiamondGetButton();
    }

    @Override
    public void showDiamonds(DiamondsDataBean bean) {
        // Kept for onJewelRanking; until this callback runs the link is null.
        rankingsUrl = bean.getRankingsUrl();
        // Overwrites the value passed in the intent.
        mDiamond = bean.getTodayJewel();
        // The counter is hidden when today's total is 0.
        mDiamondCountTv.setVisibility(mDiamond > 0 ? View.VISIBLE : View.GONE);
        if (UserSession.isLogin()) {
            // For a logged-in user, a non-zero total animates from 0 up to the value, while zero
            // only sets the label text.
            if (mDiamond != 0) {
                if (diamondAnimator != null) {
                    diamondAnimator.end();
                }
                diamondAnimator = AnimationUtil.countNumber(0, mDiamond, "%s", mDiamondCountTv);
            } else {
                mDiamondTV.setText("今日已领金钻>");
            }
            bean.getJewelRanking();
            tvPastSevenDaysJewel.setText(bean.getJewelMonths());
        } else {
            // Logged-out users see prompt texts instead of their figures.
            tvPastSevenDaysJewel.setText("查看金钻排名>");
            mDiamondTV.setText("登录赚金钻>");
        }
    }

    @Override
    public void showJewelRanking(List<JewelRankingBean> bean) {

    }

    @Override
    public void showLookSignIn(LookSignInBean bean) {
        // With a token present, the streak is shown as signDay/endDay in a larger dark font, for
        // example "3/7".
        if (!TextUtils.isEmpty(UserSession.getToken2())) {
            tvSignDay.setText(Html.fromHtml("已连续签到" + "<font color=\"#333333\"><big>" + bean.getSignDay() + "/" + bean.getEndDay() + "</big></font>" + "天"));
        } else {
            tvSignDay.setText("登录签到获金钻，可提现");
        }
        // A new layout manager and a new adapter for the day cells are created on every call.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSign.setLayoutManager(layoutManager);
        BaseQuickAdapter<LookSignInBean.SignInVosBean, BaseViewHolder> mAdapter = new SignInDayAdapter(R.layout.item_sign_day);
        rvSign.setAdapter(mAdapter);
        // Flags the last day cell, so the day list must be non-empty; an empty list makes get(-1)
        // throw.
        bean.getSignInVos().get(bean.getSignInVos().size() - 1).setShowLine(true);
        mAdapter.setNewData(bean.getSignInVos());
        // Status 0 enables the sign-in button, and any other value disables it.
        if (bean.getStatus() == 0) {
            tvSign.setEnabled(true);
        } else {
            tvSign.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_task_center;
    }

    @Override
    protected TaskCenterPresenter initPresenter() {
        return new TaskCenterPresenter(this);
    }

    @Override
    protected void initViews() {
        // Must come before mDiamond is read below; otherwise the intent value would not reach the
        // counter.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        enableSliding = true;
        updateUserHeader();
        EventBus.getDefault().register(this);
        // The key appends the user id, so each account restores the list it saved in onStop. With
        // no cache, the adapter starts from a null list.
        String tasks = Cfsp.getInstance().getString("mine_task_center" + UserSession.getUserId());
        List<TaskBean> taskBeans = null;
        if (!TextUtils.isEmpty(tasks)) {
            taskBeans = JsonUtils.fromJsonList(tasks, TaskBean.class);
        }
        taskAdapter = new JacenRecyclerViewAdapter<>(this, taskBeans, new TaskAdapter());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setAdapter(taskAdapter);
        // Adds a 10dp gap on the left and right of every row.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ScreenTools.dip2px(MineTaskCenterActivity.this, 10);
                outRect.right = ScreenTools.dip2px(MineTaskCenterActivity.this, 10);
            }
        });
        mBackIb.setOnClickListener(view -> finish());
        // Puts the final value in the label first, then animates from 0 up to it.
        mDiamondCountTv.setText(String.valueOf(mDiamond));
        if (diamondAnimator != null) {
            diamondAnimator.end();
        }
        diamondAnimator = AnimationUtil.countNumber(0, mDiamond, "%s", mDiamondCountTv);
        mDiamondCountTv.setVisibility(mDiamond > 0 ? View.VISIBLE : View.GONE);

        mPresenter.fetchDiamonds();
        updateDiamondGetButton();
        // Routes row taps. Taps on the claim button need a login. There, a TC1007 row not at
        // status 2 posts a recommend-select event and closes the screen, status 2 claims that one
        // task, and status 1 runs handleTaskJump. Taps elsewhere on a jumpType-4 row request a
        // sign-in.
        taskAdapter.setClickListener(new com.iswsc.jacenrecyclerviewadapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (JacenUtils.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.tv_received_btn) {
                    if (!UserSession.isLogin()) {
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    TaskBean task = taskAdapter.getData(position);
                    // Checked before the status branches, so a TC1007 row at status 1 or 3 takes
                    // this path and never reaches handleTaskJump.
                    if (TextUtils.equals(task.getTaskCode(), "TC1007") && task.getStatus() != 2) { // 浏览推荐
                        EventBus.getDefault().post(new SelectHomeRecommentEB());
                        finish();
                    } else if (task.getStatus() == 2) {
                        mPresenter.gainTaskReward(1, task.getId());
                    } else if (task.getStatus() == 1) {
                        signInPending = false;
                        handleTaskJump(task);
                    }
                } else {
                    if (taskAdapter.getData(position).getJumpType() == 4) {
                        mPresenter.fetchTaskSignIn();
                        signInPending = true;
                    }
                }
            }
        });

        // Gathers the id of every status-2 row and claims them all in one request, or shows a
        // toast when there are none. For example, rows with statuses 1, 2, 3, 2 send the ids of
        // rows 1 and 3.
        mDiamondGetTv.setOnClickListener(task -> {
            if (!UserSession.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < taskAdapter.getItemCount(); i++) {
                if (taskAdapter.getData(i).getStatus() == 2) {
                    ids.add(taskAdapter.getData(i).getId());
                }
            }
            int[] taskIds = new int[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                taskIds[i] = ids.get(i);
            }
            if (taskIds.length == 0) {
                ToastUtil.showToast(MineTaskCenterActivity.this, "暂无可领取的任务");
            } else {
                mPresenter.gainTaskReward(1, taskIds);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismisses the popup if it is showing and drops the reference.
        if (taskPopup != null && taskPopup.isShowing()) {
            taskPopup.dismiss();
            taskPopup = null;
        }
    }

    /**
     * Picks the header texts by whether token2 is empty. The avatar is loaded from the stored
     * "portrait" value only in the logged-in branch.
     */
    private void updateUserHeader() {
        if (TextUtils.isEmpty(UserSession.getToken2())) {
            tvUserName.setText("未登录");
            tvSign.setText("登录");
            tvSignDay.setText("登录签到获金钻，可提现");
            mDiamondTV.setText("登录赚金钻>");
        } else {
            tvSign.setText("签到");
            tvUserName.setText(UserSession.getUser().getUsername());
            String userIcon = Cfsp.getInstance().getString("portrait");
            GlideImageLoader2.loadCircleImage(mContext, userIcon, ivMineIcon, false);
            mDiamondTV.setText("今日已领金钻>");
        }
    }

    void onIncomeDetial() {
        RouterUtils.getInstance().launchIncomeDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Acts on jumpType. Type 1 opens redirectUrl and reports the task finished straight away,
     * types 2 and 3 open the circle or group chat, type 4 requests a sign-in, and type 5 toasts
     * the description. Any other value does nothing.
     */
    private void handleTaskJump(TaskBean taskBean) {
        switch (taskBean.getJumpType()) {
            case 1:
                RouterUtils.getInstance().intentPage(taskBean.getRedirectUrl());
                mPresenter.finishTask(taskBean.getId());
                break;
            case 2:
                RouterUtils.getInstance().intentMainCircle(this);
                break;
            case 3:
                RouterUtils.getInstance().intentMainGroupChat(this);
                break;
            case 4:
                mPresenter.fetchTaskSignIn();
                break;
            case 5:
                ToastUtil.showToast(this, taskBean.getDesp());
                break;
        }


    }


    /**
     * Handler for the header sign-in button; logged-out users are sent to the login screen
     * instead.
     */
    void onSignIn() {
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        mPresenter.fetchTaskSignIn();
    }

    /**
     * Opens the link saved by the last showDiamonds.
     */
    void onJewelRanking() {
        RouterUtils.getInstance().intentPage(rankingsUrl);
    }

    /**
     * Updates the TC1006 row from the seconds of app use. At or above TOTAL_USE_TIME, the first
     * TC1006 row not yet claimed becomes claimable with a zero countdown. Below that, a status-1
     * row shows TOTAL_USE_TIME minus the seconds used. A TC1006 row in any other status ends the
     * recording instead, but only once the server list has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AppUserRecordEB message) {
        if (message.getUseAppSecond() >= AppRecordUtils.TOTAL_USE_TIME) {
            for (int i = 0; i < taskAdapter.getItemCount(); i++) {
                TaskBean taskBean = taskAdapter.getData(i);
                if (TextUtils.equals(taskBean.getTaskCode(), "TC1006") && taskBean.getStatus() != 3) {
                    taskBean.setFinishThreadCount(0);
                    taskBean.setStatus(2);
                    taskBean.setStatusValue("领取");
                    taskAdapter.updateData(taskBean, i);
                    break;
                }
            }
        } else {
            for (int i = 0; i < taskAdapter.getItemCount(); i++) {
                TaskBean taskBean = taskAdapter.getData(i);
                if (TextUtils.equals(taskBean.getTaskCode(), "TC1006")) {
                    if (taskBean.getStatus() == 1) { //未完成任务
                        taskBean.setFinishThreadCount(AppRecordUtils.TOTAL_USE_TIME - message.getUseAppSecond());
                        taskAdapter.updateData(taskBean, i);
                    } else { // 已完成任务
                        if (taskListLoaded) {
                            AppRecordUtils.getInstance().finishRecord();
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Saves the current rows as JSON under the per-user key that initViews reads, so claim states
     * show at once on the next open.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (taskAdapter.getData() != null) {
            Cfsp.getInstance().putString("mine_task_center" + UserSession.getUserId(), JsonUtils.toJson(taskAdapter.getData()));
        }
    }

    /**
     * Enables the bulk claim button when at least one row has status 2, and disables it otherwise.
     */
    private void updateDiamondGetButton() {
        boolean enable = false;
        for (int i = 0; i < taskAdapter.getItemCount(); i++) {
            if (taskAdapter.getData(i).getStatus() == 2) {
                enable = true;
                break;
            }
        }
        mDiamondGetTv.setEnabled(enable);
    }

    /**
     * After a login change, resets the header texts and refetches the task list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnIsLoginMessageEvent messageEvent) {
        updateUserHeader();

        mPresenter.fetchTaskList();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sign-in info, diamonds and the task list are refreshed on every return to the screen.
        mPresenter.fetchSignInInfo();
        mPresenter.fetchDiamonds();
        mPresenter.fetchTaskList();
    }


}
