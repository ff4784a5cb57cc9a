/*
 * Shows one circle's management page, built from a CircleManagerBean passed in the launch intent.
 * initViews reads the bean, and refreshCircleViews fills each row and decides which rows the
 * current user sees; initMemberList and requestCircleDetail then fill the avatar strip and the
 * content count. User actions route to other screens, open a quit or dissolve dialog, or go
 * through the FollowPresenter, whose results come back through the FollowView callbacks. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy; events from other
 * screens update the shown name, notice, card name or whole bean, or close the page. circleBean is
 * the shared state most handlers read, and handlers without a null check assume the intent carried
 * a bean.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.adapter.UserAvatarAdapter;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.CircleManagerBean;
import cn.net.vellazo.portal.callback.LoadStateCallback;
import cn.net.vellazo.portal.callback.RefreshCallback;
import cn.net.vellazo.portal.eventbus.CMMainEB;
import cn.net.vellazo.portal.eventbus.DeleteCircleEB;
import cn.net.vellazo.portal.eventbus.NoticeEB;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.eventbus.OnTransCircleSuccessEvent;
import cn.net.vellazo.portal.eventbus.SpecialToManageEB;
import cn.net.vellazo.portal.eventbus.SpecialUpateBackEB;
import cn.net.vellazo.portal.eventbus.UpdateHomeCircleTopEB;
import cn.net.vellazo.portal.eventbus.UpdateMyCircleEB;
import cn.net.vellazo.portal.presenter.FollowPresenter;
import cn.net.vellazo.portal.presenter.FollowView;
import cn.net.vellazo.portal.module.circle.dialog.CircleOwerManagerDialog;
import cn.net.vellazo.portal.module.dialog.DropOutCircleDialog;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子管理
 */
@Route(path = "/app/circle_manager_main")
public class CircleManageMainActivity extends GfanBaseActivity<FollowView, FollowPresenter> implements FollowView, RefreshCallback, LoadStateCallback {

    ImageView ivIcon;
    TextView tvName;
    TextView tvDesc;
    TextView tvPlacard;
    TextView tvMemberNumber;
    RecyclerView tvRecyclerView;
    TextView tvContentNumber;
    RelativeLayout placardRL;

    RelativeLayout manageSettingRL;
    View manageSettingLine;
    RelativeLayout autoReplyRL;
    RelativeLayout mCard;
    RelativeLayout rlMyNotification;
    Switch notificationSwitch;
    TextView mycardNickNameTV;
    RelativeLayout rlMyContent;
    //退出圈子
    RelativeLayout quitCircleRL;
    ImageView baseinfoRightNarrow;
    TextView tvNotification;
    ImageView rightNarrow;
    RelativeLayout baseInfoRL;
    RelativeLayout rlPublicApply;
    TextView tvStatusApply;

    /**
     * Set only in initViews from the intent bean. Replacing circleBean through SpecialUpateBackEB
     * does not change it, and the dissolve request, DeleteCircleEB and the transfer check all use
     * this value.
     */
    private int circleId;
    /**
     * Push flag as the bean reports it; "0" is the value that checks the notification switch.
     */
    private String allowPush = "0";

    private CircleManagerBean circleBean;
    List<CircleBaseBean.PowersBean> powersList;
    /**
     * Kept so a later initMemberList call can remove the previous decoration before adding a new
     * one.
     */
    private RecyclerView.ItemDecoration avatarDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_manage_main_r2;
    }

    @Override
    protected FollowPresenter initPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        // A missing extra leaves circleBean null, so the no-data view is shown and no row is
        // filled. Click handlers that read circleBean without a check assume this branch was not
        // taken.
        circleBean = getIntent().getParcelableExtra("circlemanageBean");
        if (circleBean != null) {
            circleId = circleBean.getCircleId();
            refreshCircleViews();
        } else {
            showNoData("暂无数据~");
        }
    }

    /**
     * Applies the current circleBean to the views and runs on first load and again whenever
     * SpecialUpateBackEB brings a new bean.
     */
    private void refreshCircleViews() {
        // Circle users get the notice, base-info arrow and auto-reply rows and a clickable
        // base-info row. Others get those rows hidden and the base-info row made unclickable,
        // which keeps clickDesc from firing.
        if (circleBean.isCircleUser()) {
            placardRL.setVisibility(View.VISIBLE);
            baseinfoRightNarrow.setVisibility(View.VISIBLE);
            autoReplyRL.setVisibility(View.VISIBLE);
            baseInfoRL.setClickable(true);
        } else {
            placardRL.setVisibility(View.GONE);
            baseinfoRightNarrow.setVisibility(View.GONE);
            autoReplyRL.setVisibility(View.GONE);
            baseInfoRL.setClickable(false);
        }
        // 判断是否有圈子管理设置权限
        boolean hasPower = false;
        // The setting row and its divider appear only if some power has id "CL015", and the loop
        // stops at the first match. A null or empty list, or no match, leaves hasPower false, and
        // both are hidden below.
        powersList = circleBean.getPowersBeanList();
        if (powersList != null && !powersList.isEmpty()) {
            for (CircleBaseBean.PowersBean power : powersList) {
                if ("CL015".equals(power.getId())) {
                    manageSettingRL.setVisibility(View.VISIBLE);
                    manageSettingLine.setVisibility(View.VISIBLE);
                    hasPower = true;
                    break;
                }
            }
        }
        if (!hasPower) {
            manageSettingRL.setVisibility(View.GONE);
            manageSettingLine.setVisibility(View.GONE);
        }
        //退出圈子显示判断
        if (circleBean.getStatus() == 1) {
            // The quit row is looked up here rather than through the view binding, and its
            // listener is replaced each time this method runs.
            quitCircleRL = findViewById(R.id.quit_circle_rl);
            quitCircleRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog;
                    if (circleBean.isCircleUser()) {
                        dialog = new CircleOwerManagerDialog(CircleManageMainActivity.this, CircleManageMainActivity.this);
                    } else {
                        dialog = new DropOutCircleDialog(CircleManageMainActivity.this, CircleManageMainActivity.this);
                        if (dialog.isShowing()) {
                            return;
                        }
                    }
                    dialog.show();
                }
            });
        } else {
            // Any status other than 1 hides the notification, card and my-content rows, and the
            // quit row gets no listener from this method.
            rlMyNotification.setVisibility(View.GONE);
            mCard.setVisibility(View.GONE);
            rlMyContent.setVisibility(View.GONE);
        }

        //判断是否允许推送
        allowPush = circleBean.getAllowPush();
        // The switch is checked only when allowPush equals "0"; null or any other value leaves it
        // unchecked, and the hint text follows the checked state.
        notificationSwitch.setChecked(TextUtils.equals(allowPush, "0"));
        if (notificationSwitch.isChecked()) {
            tvNotification.setVisibility(View.VISIBLE);
        } else {
            tvNotification.setVisibility(View.GONE);
        }
        // This listener only toggles the hint. The push change itself is sent by
        // clickMessageNotification, which the binding attaches as the switch's click listener.
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvNotification.setVisibility(View.VISIBLE);
                } else {
                    tvNotification.setVisibility(View.GONE);
                }
            }
        });

        setTitle(circleBean.getCircleName());
        tvName.setText(circleBean.getCircleName());
        tvDesc.setText(circleBean.getCircleAbstract());
        mycardNickNameTV.setText(circleBean.getLeaguerName());
        tvPlacard.setText(circleBean.getNotice());
        // The member count label is set only when the user list exists, though the number shown
        // comes from getNumber, not from the list size.
        if (circleBean.getUsers() != null) {
            tvMemberNumber.setText(String.format(getResources().getString(R.string.text_nim_number), circleBean.getNumber()));
        }
        boolean circleUser = circleBean.isCircleUser();
        String privateCircle = circleBean.getPrivateCircle();   //判断是否是私密圈子
        // The apply row shows only for a circle user on a private circle (privateCircle "1").
        // authorizeStatus "0", "1" or "2" picks the label, and any other value leaves the label's
        // previous text.
        if (circleUser && TextUtils.equals(privateCircle, "1")) {
            rlPublicApply.setVisibility(View.VISIBLE);
            String authorizeStatus = circleBean.getAuthorizeStatus();
            if (TextUtils.equals(authorizeStatus, "0")) {
                tvStatusApply.setText("申请中");
            } else if (TextUtils.equals(authorizeStatus, "1")) {
                tvStatusApply.setText("申请通过");
            } else if (TextUtils.equals(authorizeStatus, "2")) {
                tvStatusApply.setText("申请已被拒绝");
            }
        } else {
            rlPublicApply.setVisibility(View.GONE);
        }
        GlideImageLoader2.loadImageSimple(mContext, ivIcon, circleBean.getImgUrl(), 2);
        initMemberList(circleBean.getUsers());
        // Requests the content count; the presenter answers through showFollowCount or
        // showCountError.
        requestCircleDetail(circleBean.getCircleId());
    }

    /**
     * The circle id is sent under the key "id", and the answer fills tvContentNumber through
     * showFollowCount.
     */
    private void requestCircleDetail(int circleId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        mPresenter.loadFollowCount(map);
    }

    /**
     * A null list leaves the strip untouched. More than five users are cut to the first five in
     * place, so the list passed in shrinks: eight entries become indexes 0 to 4, while exactly
     * five are left as they are.
     */
    private void initMemberList(List<CircleBaseBean.UsersBean> users) {
        if (users == null) {
            return;
        }
        if (users.size() > 5) { //最多显示5个成员
            List<CircleBaseBean.UsersBean> userArray = new ArrayList<>();
            userArray.add(users.get(0));
            userArray.add(users.get(1));
            userArray.add(users.get(2));
            userArray.add(users.get(3));
            userArray.add(users.get(4));
            users.clear();
            users.addAll(userArray);
        }
        LinearLayoutManager manage = new LinearLayoutManager(this);
        manage.setOrientation(LinearLayoutManager.HORIZONTAL);
        tvRecyclerView.setLayoutManager(manage);
        // Any avatar tap opens the full member list, whatever position was tapped.
        UserAvatarAdapter memberAdapter = new UserAvatarAdapter(R.layout.item_group_members, users);
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到群成员
                RouterUtils.getInstance().launchNimUserList(circleBean.getCircleId());
            }
        });
        tvRecyclerView.setAdapter(memberAdapter);
        // The overlap amount is 6 dp, converted to pixels by ScreenTools for the current screen.
        final int spacing = ScreenTools.dip2px(this, 6);
        // RecyclerView adds up the offsets of all its decorations, so without removing the old one
        // a second refresh would double the overlap to 12 dp.
        if (avatarDecoration != null) {
            tvRecyclerView.removeItemDecoration(avatarDecoration);
        }
        avatarDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                super.getItemOffsets(outRect, view, parent, state);
                // Every item except position 0 gets a negative left offset, which pulls it over
                // its left neighbour by the spacing. The first avatar keeps its normal position.
                if (parent.getChildPosition(view) != 0) {
                    outRect.left = -spacing;
                }

            }
        };
        tvRecyclerView.addItemDecoration(avatarDecoration);
    }

    @Override
    public void showUnfollowError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * Sends the quit request with the circle id to blockUser and shows the base dialog, which
     * onBlockSuccess and onBlockError both dismiss.
     */
    @Override
    public void onRefresh() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", circleBean.getCircleId());
        mPresenter.blockUser(map);
        showDialog();
    }

    /**
     * Asks for confirmation before dissolving the circle. Only a confirm sends unfollowUser with
     * circleId, the dialog is dismissed either way, and success arrives in onUnfollowed.
     */
    @Override
    public void onLoadStart() {
        PositiveNegativeDialog dialog = new PositiveNegativeDialog(this, R.style.dialog, "确认要把圈子解散吗？解散后所有圈子内的内容将不会被删除，该操作无法撤回，确认解散吗？", new PositiveNegativeDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", circleId);
                    mPresenter.unfollowUser(map);
                }
                dialog.dismiss();
            }
        });
        dialog.setTitle("解散圈子").show();
    }

    @Override
    public void showFollowError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * Tells other screens that the circle with circleId is gone, then closes this page.
     */
    @Override
    public void onUnfollowed() {
        EventBus.getDefault().post(new DeleteCircleEB(circleId));
        finish();
    }

    /**
     * ***************************** click method ****************************************
     */

    public void clickAutoReply() {
        RouterUtils.getInstance().circleAutoReply(circleBean.getCircleId());
    }

    public void clickCircleMember() {
        //跳转到群成员界面
        RouterUtils.getInstance().launchNimUserList(circleBean.getCircleId());
    }

    public void clickDesc() {
        if (circleBean != null) {
            RouterUtils.getInstance().circleEditBaseInfo(circleBean.getCircleId(), circleBean.isCircleUser());
        }
    }

    public void clickManagerSetting() {
        if (circleBean != null) {
            RouterUtils.getInstance().gotoCircleManageSet(circleBean.getCircleId(), circleBean.getTopicModuleId());
        }
    }

    /**
     * CompoundButton toggles its checked state before click listeners run, so this reads the new
     * state. Checked sends allowPush "0" and unchecked sends "1", matching how refreshCircleViews
     * reads the flag. The leaguer id goes under "id" with the circle id, and success reaches
     * onFollowed.
     */
    public void clickMessageNotification() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("allowPush", notificationSwitch.isChecked() ? "0" : "1");
        map.put("circleId", circleBean.getCircleId());
        map.put("id", circleBean.getLeaguerId());
        mPresenter.followUser(map);
    }

    /**
     * A missing bean or a leaguer id of 0 means there is no card to open, so the tap is ignored.
     */
    public void clickMyCard() {
        //跳转到我的名片
        if (circleBean == null || circleBean.getLeaguerId() == 0) {
            return;
        }
        RouterUtils.getInstance().gotoPersonalize(circleBean);
    }

    public void clickMyContent() {
        RouterUtils.getInstance().circleMyContext(circleBean);
    }

    /**
     * Circle users open the notice screen in mode "0", and others open it in mode "-1".
     */
    public void clickTopPlacard() {
        if (circleBean.isCircleUser()) {
            // 圈子发公告
            RouterUtils.getInstance().circleNotice(circleBean.getCircleId(), "0");
        } else {
            // 查看公告
            RouterUtils.getInstance().circleNotice(circleBean.getCircleId(), "-1");
        }
    }

    /**
     * After a push-setting change, other screens are told the circle's top info changed; the local
     * switch already shows the new state.
     */
    @Override
    public void onFollowed() {
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
    }

    @Override
    public void showFollowCount(int number) {
        tvContentNumber.setText(String.valueOf(number));
    }

    @Override
    public void showCountError(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies edited base info from the map keys circleName, circleAbstract and circleLogo. An
     * empty or missing logo keeps the current image, and circleBean itself is not updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CMMainEB eb) {
        if (eb != null) {
            Map<String, String> map = eb.getMap();
            tvName.setText(map.get("circleName"));
            tvDesc.setText(map.get("circleAbstract"));
            setTitle(map.get("circleName"));
            if (!TextUtils.isEmpty(map.get("circleLogo"))) {
                GlideImageLoader2.loadImageSimple(mContext, ivIcon, map.get("circleLogo"), 2);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEB eb) {
        if (tvPlacard != null && eb != null) {
            tvPlacard.setText(eb.getNotice());
        }
    }

    /**
     * Closes the page only when the transferred circle matches this page's circleId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnTransCircleSuccessEvent eb) {
        if (circleId == eb.circleId) {
            finish();
        }
    }

    /**
     * Keeps the bean and the card label in step with the new nickname; the new image URL is stored
     * only on the bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecialToManageEB eb) {
        if (circleBean != null && eb != null) {
            //更新个人名片角色
            circleBean.setLeaguerName(eb.getNickName());
            mycardNickNameTV.setText(eb.getNickName());
            circleBean.setLeaguerNameUrl(eb.getLeagueImage());
        }

    }

    /**
     * Replaces the whole bean and reruns refreshCircleViews, which also rebuilds the avatar strip
     * and requests the count again. A null bean falls back to the no-data view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecialUpateBackEB eb) {
        //更新圈子资料
        circleBean = eb.getBean();
        if (circleBean != null) {
            refreshCircleViews();
        } else {
            showNoData("暂无数据~");
        }
    }

    public void publicCircleApply() {
        RouterUtils.getInstance().gotoPublicCircleApply(circleBean.getCircleId(), circleBean.getAuthorizeStatus(), circleBean.getAuthorizeId());
    }

    /**
     * On a successful quit, closes the dialog opened by onRefresh and records the leave in
     * EventTracker with false. It then posts three refresh events for other screens before
     * closing.
     */
    @Override
    public void onBlockSuccess() {
        dismissDialog();
        EventTracker.trackCommunityAttend(circleBean.getCircleName(), String.valueOf(circleBean.getCircleId()), false);
        ToastUtil.showToast(this, "成功退出");
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new UpdateMyCircleEB());
        EventBus.getDefault().post(new UpdateHomeCircleTopEB());
        finish();
    }

    @Override
    public void onBlockError() {
        dismissDialog();
        ToastUtil.showToast(this, "退出失败");
    }

    /**
     * Opens the transfer screen for this circle; a matching OnTransCircleSuccessEvent later closes
     * this page.
     */
    @Override
    public void onLoadEnd() {
        RouterUtils.getInstance().transCircle(circleBean.getCircleId());
    }

}
