/*
 * Shows the task center: a sign-in strip, today's diamond count with a ranking row, and a grouped
 * task list whose rows can be claimed singly or all at once. Each resume or pull-to-refresh asks
 * the presenter for ranking, sign-in, task and diamond data, and the TaskView callbacks redraw the
 * views and end the refresh. Before a sign-in or claim request, pendingAction and oneKeyClaim are
 * set so that the success callback can animate the count and send the tracking event with that
 * label. The task list is cached per user on stop and restored on creation. EventBus events update
 * the app-usage task and react to login changes.
 */
package cn.net.vellazo.portal.module.welfare.fragment;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.JewelRankingBean;
import cn.net.vellazo.portal.bean.LookSignInBean;
import cn.net.vellazo.portal.bean.TaskBean;
import cn.net.vellazo.portal.bean.TaskListBean;
import cn.net.vellazo.portal.bean.TaskSignInBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.adapter2.DiamondRankingAdapter;
import cn.net.vellazo.portal.adapter2.SignInDayAdapter;
import cn.net.vellazo.portal.adapter.task.TaskAdapter;
import cn.net.vellazo.portal.presenter.mine.TaskCenterPresenter;
import cn.net.vellazo.portal.presenter.mine.TaskView;
import cn.net.vellazo.portal.eventbus.AppUserRecordEB;
import cn.net.vellazo.portal.eventbus.OnIsLoginMessageEvent;
import cn.net.vellazo.portal.eventbus.SelectHomeRecommentEB;
import cn.net.vellazo.portal.utils.AppRecordUtils;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Despcription 任务中心
 */
public class TaskCenterFragment extends GfanBaseFragment<TaskView, TaskCenterPresenter> implements TaskView {

    RecyclerView rvSign;

    TextView mDiamondCountTv;

    /**
     * Today's diamond total from the last showDiamonds call; it is 0 until that arrives.
     */
    int todayJewel = 0;

    TextView mDiamondTV;

    RecyclerView mRecyclerView;

    JacenRecyclerViewAdapter<TaskBean> taskAdapter;

    TextView mDiamondGetTv;

    TextView tvSign;

    TextView tvSignDay;

    RecyclerView recyclerView;

    TextView tvJewelRanking;

    RelativeLayout rl_welfare_ranking_jewel;

    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Rank text from the diamonds data, shown inside the ranking sentence; rankingsUrl is opened
     * by ranking item clicks and gotoRanking.
     */
    private String jewelRank;
    private String rankingsUrl;

    /**
     * Label for the action now in flight ("签到", "一键领取" or a task name). It is set before each
     * claim or sign-in request and read by the success callbacks for tracking.
     */
    private String pendingAction;

    /**
     * Running count-up animation on mDiamondCountTv. It is ended before a new one starts so that
     * the text holds its final number when re-read.
     */
    private ValueAnimator diamondAnimator;

    /**
     * Becomes true after the first showTasks. Until then the rows come from the cache and must not
     * stop app-usage recording.
     */
    boolean taskListLoaded = false;
    boolean autoClaim = false;        // 签到是否由点击任务列表项触发

    /**
     * True only while the claim-all button started the request; every other path resets it to
     * false.
     */
    private boolean oneKeyClaim = false;

    /**
     * Jump Type
     * 1: 跳转H5
     * 2: 跳转圈子
     * 3: 跳转官方群
     * 4: 签到
     * 5: 提示
     */
    private void handleTaskClick(TaskBean bean) {
        // Any other jump type does nothing. Only type 1 also reports the task as finished to the
        // presenter, right after opening its page.
        switch (bean.getJumpType()) {
            case 1:
                RouterUtils.getInstance().intentPage(bean.getRedirectUrl());
                mPresenter.finishTask(bean.getId());
                break;
            case 2:
                RouterUtils.getInstance().intentMainCircle(mContext);
                break;
            case 3:
                RouterUtils.getInstance().intentMainGroupChat(mContext);
                break;
            case 4:
                // Sets the tracking label before the request so that showSignInTasks reports it as
                // a sign-in.
                pendingAction = "签到";
                oneKeyClaim = false;
                mPresenter.fetchTaskSignIn();
                break;
            case 5:
                ToastUtil.showToast(mContext, bean.getDesp());
                break;
        }
    }

    private void showRankings(List<DiamondsDataBean.RankingsBean> beans) {
        // Keeps at most the first five entries; a list of eight shows only entries 0 to 4.
        if (beans.size() > 5) {
            List<DiamondsDataBean.RankingsBean> beanList = new ArrayList<>();
            beanList.add(beans.get(0));
            beanList.add(beans.get(1));
            beanList.add(beans.get(2));
            beanList.add(beans.get(3));
            beanList.add(beans.get(4));
            beans = beanList;
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        DiamondRankingAdapter adapter = new DiamondRankingAdapter(R.layout.view_vertical_glide_image_item, beans);
        recyclerView.setAdapter(adapter);

        // Each item after the first gets a left offset of minus 6dp, so neighbours overlap by that
        // amount instead of sitting apart.
        int spacing = ScreenTools.dip2px(mContext, 6);
        // The previous decoration is kept in the view's tag and removed first. Without this, every
        // diamonds refresh would add another one and the overlap would grow by 6dp each time.
        if (recyclerView.getTag() != null) {
            RecyclerView.ItemDecoration itemDecoration = (RecyclerView.ItemDecoration) recyclerView.getTag();
            recyclerView.removeItemDecoration(itemDecoration);
        }
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildPosition(view) != 0) {
                    outRect.left = -spacing;
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setTag(itemDecoration);

        // Every item opens the same rankings page, reading rankingsUrl at click time.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter1, view, position) -> {
            RouterUtils.getInstance().intentPage(rankingsUrl);
        });
    }

    private void refreshClaimButton() {
        boolean hasClaimable = false;

        // Enables the claim-all button exactly when at least one row has status 2, which is
        // claimable. Status 1 rows are still to do, and status 3 rows are already claimed.
        for (int i = 0; i < taskAdapter.getItemCount(); i++) {
            TaskBean taskBean = taskAdapter.getData(i);

            if (taskBean.getStatus() == 2) {
                hasClaimable = true;
                break;
            }
        }
        mDiamondGetTv.setEnabled(hasClaimable);
    }

    private void refreshSignState() {
        // Login state here is judged by whether the stored token is empty. Logged-out users get
        // login prompts, and the ranking row is hidden.
        if (TextUtils.isEmpty(UserSession.getToken2())) {
            tvSign.setText("登录");
            tvSignDay.setText("登录签到获金钻，可提现");
            mDiamondTV.setText("登录赚金钻>");
            rl_welfare_ranking_jewel.setVisibility(View.GONE);
        } else {
            tvSign.setText("签到");
            mDiamondTV.setText("今日已领金钻>");
            rl_welfare_ranking_jewel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getData() {
        // Issues four presenter requests; the TaskView callbacks that handle the results also end
        // the pull-to-refresh.
        super.getData();
        mPresenter.fetchJewelRanking();
        mPresenter.fetchSignInInfo();
        mPresenter.fetchTaskList();
        mPresenter.fetchDiamonds();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (taskAdapter.getData() != null) {
            // Saves the current rows as JSON under a key that includes the user id, so initViews
            // can show them at once next time before the network answers.
            Cfsp.getInstance().putString("mine_task_center" + UserSession.getUserId(), JsonUtils.toJson(taskAdapter.getData()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_task_center;
    }

    @Override
    protected TaskCenterPresenter initPresenter() {
        return new TaskCenterPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mSmartRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> getData());
        mSmartRefreshLayout.setEnableLoadMore(false);

        refreshSignState();

        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Reads the same per-user key that onStop writes. An empty cache gives a null list, so the
        // adapter starts empty.
        String taskListJson = Cfsp.getInstance().getString("mine_task_center" + UserSession.getUserId());
        List<TaskBean> taskBeans = TextUtils.isEmpty(taskListJson)
                ? null
                : JsonUtils.fromJsonList(taskListJson, TaskBean.class);

        taskAdapter = new JacenRecyclerViewAdapter<>(mContext, taskBeans, new TaskAdapter());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setAdapter(taskAdapter);

        // Must follow adapter creation, since it walks the adapter's rows. With cached rows, the
        // button state is already right before any fetch returns.
        refreshClaimButton();

        // item中的按钮点击事件
        taskAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Taps that JacenUtils.isFastClick flags are ignored, so a quick double tap cannot
                // send a claim twice.
                if (JacenUtils.isFastClick()) {
                    return;
                }
                // Only the row's action button goes through the login check; taps elsewhere on a
                // row fall to the else branch.
                if (v.getId() == R.id.tv_received_btn) {
                    if (!UserSession.isLogin()) {
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    TaskBean item = taskAdapter.getData(pos);

                    // 首页推荐任务，特殊处理
                    if (TextUtils.equals(item.getTaskCode(), "TC1007") && item.getStatus() != 2) {
                        // TC1007 posts SelectHomeRecommentEB instead of opening a page, unless it
                        // is already claimable, in which case it is claimed like any other task.
                        EventBus.getDefault().post(new SelectHomeRecommentEB());
                    } else if (item.getStatus() == 2) {
                        oneKeyClaim = false;
                        pendingAction = item.getName();
                        mPresenter.gainTaskReward(1, item.getId());
                    } else if (item.getStatus() == 1) {
                        autoClaim = false;
                        handleTaskClick(item);
                    }
                } else {
                    // A tap on the body of a sign-in row (jump type 4) signs in directly and sets
                    // autoClaim. That lets showSignInTasks stop early if the row is already
                    // claimed.
                    if (taskAdapter.getData(pos).getJumpType() == 4) {
                        pendingAction = "签到";
                        oneKeyClaim = false;
                        mPresenter.fetchTaskSignIn();
                        autoClaim = true;
                    }
                }
            }
        });
        mDiamondGetTv.setOnClickListener(v -> {
            // The tracking flags are set before the login check, so they change even when the user
            // is sent to log in.
            oneKeyClaim = true;
            pendingAction = "一键领取";

            if (!UserSession.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            // Gathers the ids of every claimable row into an int array for one batch request. For
            // example, rows with statuses 1, 2, 3, 2 yield the ids of rows 1 and 3.
            List<Integer> array = new ArrayList<>();
            for (int i = 0; i < taskAdapter.getItemCount(); i++) {
                if (taskAdapter.getData(i).getStatus() == 2) {
                    array.add(taskAdapter.getData(i).getId());
                }
            }
            int[] ids = new int[array.size()];
            for (int i = 0; i < array.size(); i++) {
                ids[i] = array.get(i);
            }
            // With nothing claimable, a toast is shown and no request goes out.
            if (ids.length == 0) {
                ToastUtil.showToast(mContext, "暂无可领取的任务");
                return;
            }
            mPresenter.gainTaskReward(1, ids);
        });

        mPresenter.disposeAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppUserRecordEB appUserRecordEB) {

        // Once the reported usage reaches AppRecordUtils.TOTAL_USE_TIME, the first TC1006 row not
        // yet claimed is switched to claimable with a zero countdown.
        if (appUserRecordEB.getUseAppSecond() >= AppRecordUtils.TOTAL_USE_TIME) {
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
            return;
        }
        // Below the total, a still-to-do TC1006 row shows the seconds left: with a total of 600
        // and 450 used, it would show 150. If that row is claimable or claimed and fresh data has
        // loaded, recording is stopped.
        for (int i = 0; i < taskAdapter.getItemCount(); i++) {
            TaskBean taskBean = taskAdapter.getData(i);

            if (TextUtils.equals(taskBean.getTaskCode(), "TC1006")) {
                if (taskBean.getStatus() == 1) {
                    taskBean.setFinishThreadCount(AppRecordUtils.TOTAL_USE_TIME - appUserRecordEB.getUseAppSecond());
                    taskAdapter.updateData(taskBean, i);
                } else if (taskListLoaded) {
                    AppRecordUtils.getInstance().finishRecord();
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnIsLoginMessageEvent onIsLoginMessageEvent) {
        // After login or logout, the labels are reset and the task list is reloaded, since task
        // statuses depend on the user.
        refreshSignState();
        mPresenter.fetchTaskList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads everything on each resume, so returning from login, a task page or a claim shows
        // current data.
        getData();
    }

    @Override
    public void onError(String msg, boolean isError) {
        // Failures only stop the refresh animation; the views keep their previous content.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(String msg) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showTasks(List<TaskListBean> taskListBeans) {
        mSmartRefreshLayout.finishRefresh();
        taskListLoaded = true;
        // A null list leaves the current rows in place. Otherwise the rows are cleared and rebuilt
        // group by group.
        if (taskListBeans != null) {
            taskAdapter.updateList((List<TaskBean>) null);
            for (int i = 0; i < taskListBeans.size(); i++) {
                TaskListBean taskListBean = taskListBeans.get(i);
                // Empty or null groups are skipped. In each kept group, the first task carries the
                // group header and the last is marked as the bottom, so a one-task group gets both
                // flags. For example, groups of 2 and 1 tasks give three rows: header, bottom,
                // then header plus bottom.
                if (taskListBean != null && taskListBean.getTaskUserVos() != null && taskListBean.getTaskUserVos().size() > 0) {
                    taskListBean.getTaskUserVos().get(0).setShowTaskType(true);
                    taskListBean.getTaskUserVos().get(0).setTaskTypeName(taskListBean.getTaskTypeName());
                    taskListBean.getTaskUserVos().get(taskListBean.getTaskUserVos().size() - 1).setBottom(true);
                    taskAdapter.addList(taskListBean.getTaskUserVos(), taskAdapter.getItemCount());
                }
            }
        }
        refreshClaimButton();
    }

    @Override
    public void showSignInDays(int rewardDiamond, int... completedTaskIds) {
        mSmartRefreshLayout.finishRefresh();
        // Each returned id is matched against the rows, and the first match is marked claimed; ids
        // not in the list are ignored.
        for (int j = 0; j < completedTaskIds.length; j++) {
            for (int i = 0; i < taskAdapter.getItemCount(); i++) {
                if (taskAdapter.getData(i).getId() == completedTaskIds[j]) {
                    taskAdapter.getData(i).setStatus(3);
                    taskAdapter.getData(i).setStatusValue("已领取");
                    taskAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // Ending the old animation first sets the text to its final value, so the number read
        // below is the real total.
        if (diamondAnimator != null) {
            diamondAnimator.end();
        }

        // The count-up starts from whatever the view shows; empty or unparsable text counts as 0.
        // For example, showing 120 with a reward of 30 animates from 120 to 150.
        String str = mDiamondCountTv.getText().toString();
        str = TextUtils.isEmpty(str) ? "0" : str;
        int valueFrom = 0;
        try {
            valueFrom = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        diamondAnimator = com.iswsc.view.animation.AnimationUtil.countNumber(valueFrom, valueFrom + rewardDiamond, "%s", mDiamondCountTv);
        ToastUtil.showToast(mContext, "领取成功，+" + rewardDiamond);

        // The server total is fetched again, and showDiamonds then overwrites the animated number
        // with it.
        mPresenter.fetchDiamonds();
        refreshClaimButton();
        EventTracker.trackGoldCoinCollect(oneKeyClaim, rewardDiamond, pendingAction, null);
    }

    @Override
    public void showJewelRanking(List<JewelRankingBean> beans) {
        mSmartRefreshLayout.finishRefresh();
        //排行榜
        Utils.checkListNotNull(beans);
    }

    @Override
    public void showDiamonds(DiamondsDataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        rankingsUrl = dataBean.getRankingsUrl();
        todayJewel = dataBean.getTodayJewel();
        mDiamondCountTv.setText(String.valueOf(todayJewel));
        jewelRank = dataBean.getJewelRanking();
        tvJewelRanking.setText("您的排名是第" + jewelRank + "名");

        // The avatar strip is redrawn only when the rankings list passes Utils.checkListNotNull;
        // otherwise the old strip stays.
        if (Utils.checkListNotNull(dataBean.getRankings())) {
            showRankings(dataBean.getRankings());
        }

        if (UserSession.isLogin()) {
            // When logged in with a zero total, the label switches to the claimed wording while
            // the count shows 0.
            if (todayJewel != 0) {
                mDiamondCountTv.setText(String.valueOf(todayJewel));
            } else {
                mDiamondTV.setText("今日已领金钻>");
            }
            dataBean.getJewelRanking();
        } else {
            mDiamondTV.setText("登录赚金钻>");
        }
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showLookSignIn(LookSignInBean bean) {
        mSmartRefreshLayout.finishRefresh();
        if (bean == null) {
            return;
        }
        if (UserSession.isLogin()) {
            // Shows progress such as 3/7 in larger dark text inside the sentence, rendered through
            // Html.fromHtml.
            String str = "已连续签到<font color=\"#333333\"><big>" + bean.getSignDay() + "/" + bean.getEndDay() + "</big></font>天";
            tvSignDay.setText(Html.fromHtml(str));
        } else {
            tvSignDay.setText("登录签到获金钻，可提现");//签到天数
        }

        // A new layout manager and adapter are set on every call, replacing the previous strip.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSign.setLayoutManager(manager);
        SignInDayAdapter adapter = new SignInDayAdapter(R.layout.view_sign_in_day_item);
        rvSign.setAdapter(adapter);
        bean.getSignInVos().get(bean.getSignInVos().size() - 1).setShowLine(true);
        adapter.setNewData(bean.getSignInVos());
        // The sign button is enabled only for status 0; any other status disables it.
        if (bean.getStatus() == 0) {
            tvSign.setEnabled(true);
        } else {
            tvSign.setEnabled(false);
        }
    }

    @Override
    public void showSignInTasks(List<TaskSignInBean> taskSignInBeans) {
        ToastUtil.showToast(mContext, "签到成功！");
        int reward = 0;

        // Only the first row with jump type 4 is considered. If it is already claimed and the
        // sign-in came from a row-body tap, the method returns after the toast, with no animation,
        // refresh or tracking.
        if (taskAdapter.getData() != null) {
            for (int i = 0; i < taskAdapter.getData().size(); i++) {
                if (taskAdapter.getData(i).getJumpType() == 4) {
                    if (taskAdapter.getData(i).getStatus() == 3 && this.autoClaim) {
                        return;
                    } else {
                        taskAdapter.getData(i).setStatus(3);
                        taskAdapter.getData(i).setStatusValue("已领取");
                        // The reward used for the animation and tracking comes from that row. With
                        // no sign-in row it stays 0, and the count does not move.
                        reward = taskAdapter.getData(i).getRewards();
                        taskAdapter.updateData(taskAdapter.getData(i), i);
                        break;
                    }
                }
            }
        }

        if (diamondAnimator != null) {
            diamondAnimator.end();
        }

        String str = mDiamondCountTv.getText().toString();
        str = TextUtils.isEmpty(str) ? "0" : str;
        int valueFrom = 0;
        try {
            valueFrom = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        diamondAnimator = com.iswsc.view.animation.AnimationUtil.countNumber(valueFrom, valueFrom + reward, "%s", mDiamondCountTv);
        // The sign button is disabled at once, before the refreshed sign-in info arrives.
        tvSign.setEnabled(false);

        mPresenter.fetchSignInInfo();

        EventTracker.trackGoldCoinCollect(oneKeyClaim, reward, pendingAction, null);
    }

    void onIncomeDetial() {
        // Logged-out users are sent to login instead of the income page.
        if (UserSession.isLogin()) {
            RouterUtils.getInstance().launchIncomeDetail();
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    void gotoRanking() {
        RouterUtils.getInstance().intentPage(rankingsUrl);
    }

    void onSignIn() {
        // Login is required. The tracking flags are set before the request so that showSignInTasks
        // reports a plain sign-in.
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        oneKeyClaim = false;
        pendingAction = "签到";
        mPresenter.fetchTaskSignIn();
    }
}
