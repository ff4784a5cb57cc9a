/*
 * Shows one circle's management page from a CircleManagerBean, which comes either from the launch
 * intent under "circlemanageBean" or later from a SpecialUpateBackEB event; initContent rebuilds
 * all visible state from it. Rows are shown or hidden from the bean: isCircleUser gates the
 * owner-only rows, the powers list gates the management row, and status gates the member rows.
 * Taps either navigate through RouterUtils or call the presenter, whose results come back through
 * the IView callbacks here. EventBus events, subscribed in onCreate and dropped in onDestroy,
 * carry edits made on other screens back into the header, notice and nickname texts.
 */
package cn.net.vellazo.portal.module.circle.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.CircleManagerBean;
import cn.net.vellazo.portal.eventbus.CMMainEB;
import cn.net.vellazo.portal.eventbus.NoticeEB;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.eventbus.SpecialToManageEB;
import cn.net.vellazo.portal.eventbus.SpecialUpateBackEB;
import cn.net.vellazo.portal.module.circle.adapter.CircleMainUserIconAdapter;
import cn.net.vellazo.portal.module.circle.listener.OnDropOutListener;
import cn.net.vellazo.portal.module.circle.mvp.CircleManagerMain;
import cn.net.vellazo.portal.module.circle.mvp.CircleManagerMainPresenter;
import cn.net.vellazo.portal.module.dialog.DropOutCircleDialog;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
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
 * Description: 圈子管理
 */
@Route(path = "/app/circle_manager_main")
public class CircleManagerMainActivity extends GfanBaseActivity<CircleManagerMain.IView, CircleManagerMainPresenter> implements CircleManagerMain.IView, OnDropOutListener {

    @BindView(R.id.circle_manager_main_iv_desc_icon)
    ImageView ivIcon;
    @BindView(R.id.circle_manager_main_tv_desc_name)
    TextView tvName;
    @BindView(R.id.circle_manager_main_tv_desc_desc)
    TextView tvDesc;
    @BindView(R.id.circle_manager_main_tv_placard_desc)
    TextView tvPlacard;
    @BindView(R.id.circle_manager_main_tv_placard_circle_member_number)
    TextView tvMemberNumber;
    @BindView(R.id.circle_manager_main_vp)
    RecyclerView tvRecyclerView;
    @BindView(R.id.circle_manager_main_tv_content_number)
    TextView tvContentNumber;
    @BindView(R.id.circle_manager_main_rl_placard)
    RelativeLayout placardRL;
    @BindView(R.id.circle_manager_main_rl_manager_setting)
    RelativeLayout manageSettingRL;
    /**
     * Has no binding annotation; it is looked up in initContent only when the bean's status is 1,
     * so on any other status it keeps its earlier value.
     */
    RelativeLayout manageSettingIV; /*退出/解散*/
    @BindView(R.id.circle_manager_main_rl_my_card)
    RelativeLayout mCard;
    @BindView(R.id.switcher)
    Switch notificationSwitch;  /*消息通知设置*/
    @BindView(R.id.mycardNickNameTV)
    TextView mycardNickNameTV;  /*我的昵称*/
    @BindView(R.id.circle_manager_main_rl_my_content)
    RelativeLayout rlMyContent;
    /**
     * Copied from the bean's isCircleUser in initContent and passed on to the management-setting
     * and nickname screens.
     */
    private boolean isCircleOwer;
    @BindView(R.id.baseinfoRightNarrow)
    ImageView baseinfoRightNarrow;
    @BindView(R.id.circle_manager_main_rl_message_notification)
    RelativeLayout rlMyNotification;    /*消息通知*/
    @BindView(R.id.tv_notification)
    TextView tvNotification;    /*通知描述*/
    @BindView(R.id.circle_main_manager_iv_1)
    ImageView rightNarrow;
    @BindView(R.id.circle_manager_main_rl_desc)
    RelativeLayout baseInfoRL;
    /*allowPush: 0   1*/
    private String mIsAllowPush = "0";
    /**
     * Powers from the current bean; initContent scans it to decide whether the management row is
     * visible.
     */
    List<CircleBaseBean.PowersBean> powersBeansList;
    /*头像重叠的间距装饰*/
    private RecyclerView.ItemDecoration mUserIconDecoration;

    /**
     * The presenter gets this activity as its view, so every request result returns through the
     * IView methods below.
     */
    @Override
    protected CircleManagerMainPresenter initPresenter() {
        return new CircleManagerMainPresenter(this);
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    /**
     * The sliding flag and the dark status-bar font are set before the bean check, so they apply
     * even when the intent carried no bean and only the empty-state text is shown.
     */
    @Override
    protected void initViews() {
        super.initViews();

        enableSliding = true;

        ImmersionBar immersionBar = ImmersionBar.with(mContext);
        immersionBar.statusBarDarkFont(true).init();
        mCircleBaseBean = getIntent().getParcelableExtra("circlemanageBean");
        if (mCircleBaseBean != null) {
            initContent();
        } else {

            showNoData("暂无数据~");
        }
    }

    /**
     * Holds the page's state; SpecialUpateBackEB replaces it wholesale and reruns initContent.
     */
    private CircleManagerBean mCircleBaseBean;

    /**
     * Can run more than once on the same views. Each branch therefore sets visibility in both
     * directions instead of relying on layout defaults, and listeners set here simply replace the
     * earlier ones.
     */
    private void initContent() {

        isCircleOwer = mCircleBaseBean.isCircleUser();
        /*圈成员不可见的按钮*/
        if (isCircleOwer) {
            placardRL.setVisibility(View.VISIBLE);
            baseinfoRightNarrow.setVisibility(View.VISIBLE);
            baseInfoRL.setClickable(true);
        } else {
            placardRL.setVisibility(View.GONE);
            baseinfoRightNarrow.setVisibility(View.GONE);
            baseInfoRL.setClickable(false);
        }

/*圈权限判断*/
        powersBeansList = mCircleBaseBean.getPowersBeanList();

        // Becomes true at the first power whose id equals "CL015", and the loop stops there. A
        // null or empty list leaves it false, so the management row is hidden.
        boolean flag = false;
        if (powersBeansList != null && !powersBeansList.isEmpty()) {
            for (CircleBaseBean.PowersBean powersBean : powersBeansList) {
                    if ("CL015".equals(powersBean.getId())) {
                        manageSettingRL.setVisibility(View.VISIBLE);
                        flag = true;
                        break;
                    }

            }
        }

        if (!flag){    //没有管理权限的话就隐藏
            manageSettingRL.setVisibility(View.GONE);
        }


        // With status 1, the drop-out control gets a listener that opens DropOutCircleDialog,
        // whose confirm calls onDropOutClick. With any other status, the notification, nickname
        // and my-content rows are hidden.
        if (mCircleBaseBean.getStatus() == 1) {
            /*退出 或者 解散圈子*/
            manageSettingIV = findViewById(R.id.manageSettingIV);
            manageSettingIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CircleManagerMainActivity.class);
                    // onDropOutClick below is the dialog's RefreshCallback, so confirming calls it.
                    new DropOutCircleDialog(CircleManagerMainActivity.this, CircleManagerMainActivity.this::onDropOutClick).show();
                }
            });

        } else {
            /*隐藏内容*/
            rlMyNotification.setVisibility(View.GONE);
            mCard.setVisibility(View.GONE);
            rlMyContent.setVisibility(View.GONE);

        }

        // An allowPush of "0" checks the switch and shows its description. Any other value, null
        // included because TextUtils.equals tolerates null, unchecks it and hides the description.
        mIsAllowPush = mCircleBaseBean.getAllowPush();
       /*获取消息免打扰状态*/
        if (TextUtils.equals(mIsAllowPush, "0")) {
            notificationSwitch.setChecked(true);
        } else {
            notificationSwitch.setChecked(false);
        }
        if (notificationSwitch.isChecked()) {
            tvNotification.setVisibility(View.VISIBLE);
        } else {
            tvNotification.setVisibility(View.GONE);
        }
        //监听开关状态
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


        setTitle(mCircleBaseBean.getCircleName());
        tvName.setText(mCircleBaseBean.getCircleName());
        tvDesc.setText(mCircleBaseBean.getCircleAbstract());

        mycardNickNameTV.setText(mCircleBaseBean.getLeaguerName());
        tvPlacard.setText(mCircleBaseBean.getNotice());
        // The count text needs a non-null users list, but it shows getNumber, not the list size.
        if (mCircleBaseBean.getUsers() != null) {
            tvMemberNumber.setText(String.format(getResources().getString(R.string.circle_member_number), mCircleBaseBean.getNumber()));
        }

        GlideUtils.loadImageRound(this, ivIcon, mCircleBaseBean.getImgUrl());

        // Shows at most five avatars, and the call shortens the bean's own list.
        initRecyclerView(mCircleBaseBean.getUsers());

        // The count is filled in asynchronously by onGetPublishCountSuccess.
        getContentNumber(mCircleBaseBean.getCircleId());

    }

    /**
     * The bean's circleId is sent under the key "id". The result returns through
     * onGetPublishCountSuccess or onGetPublishCountFailure.
     */
    private void getContentNumber(int circleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        mPresenter.getMyPublishCount(map);
    }

    /**
     * A null list leaves the row without an adapter. A list longer than five is cut in place to
     * its first five entries, so eight users become users 0–4, and later reads of the bean's
     * getUsers see the shorter list.
     */
    private void initRecyclerView(List<CircleBaseBean.UsersBean> users) {
        if (users == null) {
            return;
        }
        if (users.size() > 5) {
            List<CircleBaseBean.UsersBean> list = new ArrayList<>();
            list.add(users.get(0));
            list.add(users.get(1));
            list.add(users.get(2));
            list.add(users.get(3));
            list.add(users.get(4));
            users.clear();
            users.addAll(list);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tvRecyclerView.setLayoutManager(linearLayoutManager);

        CircleMainUserIconAdapter manageUserAdapter = new CircleMainUserIconAdapter(R.layout.item_circle_main_user_list, users);
        manageUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any avatar opens the full member list, whichever position was tapped.
                RouterUtils.getInstance().launchNimUserList(mCircleBaseBean.getCircleId());
            }
        });
        tvRecyclerView.setAdapter(manageUserAdapter);

        // Every item after position 0 gets a left offset of minus 6dp in pixels, so each avatar
        // overlaps the previous one. Five avatars give four overlaps.
        final int offset = ScreenTools.dip2px(this, 6);
        // The previous decoration is removed first, so offsets don't stack when initContent runs
        // again.
        if (mUserIconDecoration != null) {
            tvRecyclerView.removeItemDecoration(mUserIconDecoration);
        }
        mUserIconDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildPosition(view);
                if (itemPosition != 0) {
                    outRect.left = -offset;
                }
            }
        };
        tvRecyclerView.addItemDecoration(mUserIconDecoration);
    }

    /**
     * Tells other subscribers that the circle's top info changed. The switch already shows the new
     * state.
     */
    @Override
    public void onSuccessChangeStatus() {
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
    }

    /**
     * The switch toggled as soon as it was clicked, so a failure flips it back. setChecked fires
     * the checked-change listener, so the description follows, but not the click listener, so no
     * new request is sent.
     */
    @Override
    public void onFailureChangeStatus(String msg) {
        ToastUtil.showToast(this, msg);
        if (notificationSwitch != null) {
            notificationSwitch.setChecked(!notificationSwitch.isChecked());
        }
    }

    /**
     * Closes the progress dialog that onDropOutClick opened, notifies subscribers, and closes the
     * page.
     */
    @Override
    public void onDropOutCircleSuccess() {
        dismissDialog();
        ToastUtil.showToast(this,"成功退出");
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        finish();
    }

    @Override
    public void onDropOutCircleFailure() {
        dismissDialog();
        ToastUtil.showToast(this,"退出失败");
    }

    @Override
    public void onGetPublishCountSuccess(int totalNumber) {
        tvContentNumber.setText(String.valueOf(totalNumber));
    }

    @Override
    public void onGetPublishCountFailure(String msg) {
        ToastUtil.showToast(this, msg);
    }


    /*圈描述*/
    @OnClick(R.id.circle_manager_main_rl_desc)
    void clickDesc() {
        if (mCircleBaseBean != null) {
            RouterUtils.getInstance().circleEditBaseInfo(mCircleBaseBean.getCircleId(), mCircleBaseBean.isCircleUser());
        }
    }

    /* 公告 */
    @OnClick(R.id.circle_manager_main_rl_placard)
    void clickTopPlacard() {

        if (mCircleBaseBean.isCircleUser()) {   /*true 是圈主 false是成员*/
            RouterUtils.getInstance().circleNotice(mCircleBaseBean.getCircleId(), "0");
        } else {
            RouterUtils.getInstance().circleNotice(mCircleBaseBean.getCircleId(), "-1");
        }
    }

    /*圈管理  不包括圈昵称*/
    @OnClick(R.id.circle_manager_main_rl_manager_setting)
    void clickManagerSetting() {
        if (mCircleBaseBean == null) {
            return;
        }
        RouterUtils.getInstance().circleManageSetting(isCircleOwer, mCircleBaseBean.getCircleId(), mCircleBaseBean.getPowersBeanList());

    }

    /*圈成员*/
    @OnClick(R.id.circle_manager_main_rl_circle_member)
    void clickCircleMember() {
        RouterUtils.getInstance().launchNimUserList(mCircleBaseBean.getCircleId());
    }

    /*圈昵称*/
    @OnClick(R.id.circle_manager_main_rl_my_card)
    void clickMyCard() {
        // Does nothing without a bean or when getLeaguerId is 0. Otherwise it passes the nickname
        // currently shown, which SpecialToManageEB may have updated since load.
        if (mCircleBaseBean == null) {
            return;
        }
        if (mCircleBaseBean.getLeaguerId() == 0) {
            return;
        }
        RouterUtils.getInstance().gotoSpecialSettingActivity(mCircleBaseBean, mycardNickNameTV.getText().toString().trim(), isCircleOwer);
    }

    /*我的内容*/
    @OnClick(R.id.circle_manager_main_rl_my_content)
    void clickMyContent() {
        RouterUtils.getInstance().circleMyContext(mCircleBaseBean);
    }

    /*开关-消息通知*/
    @OnClick(R.id.switcher)
    void clickMessageNotification() {
        Map<String, Object> map = new HashMap<>();
        map.put("allowPush", notificationSwitch.isChecked() ? "0" : "1");
        map.put("circleId", mCircleBaseBean.getCircleId());
        map.put("id", mCircleBaseBean.getLeaguerId());
        mPresenter.changeStatus(map);
    }


    /**
     * Runs when the drop-out dialog is confirmed. The progress dialog shown here is dismissed by
     * both onDropOutCircleSuccess and onDropOutCircleFailure.
     */
    @Override
    public void onDropOutClick() {
        Map<String,Object> map = new HashMap<>();
        map.put("id",mCircleBaseBean.getCircleId());
        mPresenter.dropOutCircle(map);
        showDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_manager_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events posted anywhere while the
        // activity exists reach it, even when it is not in front.
        EventBus.getDefault().register(this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*----------------------------------------------EventBus*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CMMainEB eb) {
        if (eb != null) {
            Map<String, String> map = eb.getMap();
            tvName.setText(map.get("circleName"));
            tvDesc.setText(map.get("circleAbstract"));
            setTitle(map.get("circleName"));
            if (!TextUtils.isEmpty(map.get("circleLogo"))) {
                GlideUtils.loadImageRound(this, ivIcon, map.get("circleLogo"));

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEB eb) {
        // The view field is null once bindings have been cleared, so the event is ignored then.
        if (tvPlacard == null || eb == null) {
            return;
        }
        tvPlacard.setText(eb.getNotice());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecialToManageEB eb) {
        if (mycardNickNameTV == null || eb == null) {
            return;
        }
        mycardNickNameTV.setText(eb.getNickName());
    }

    /**
     * Replaces the whole bean and reruns initContent. A null bean shows the empty state and leaves
     * the existing views as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecialUpateBackEB eb) {
        mCircleBaseBean = eb.getBean();
        if (mCircleBaseBean != null) {
            initContent();
        } else {
            showNoData("暂无数据~");
        }
    }
}
