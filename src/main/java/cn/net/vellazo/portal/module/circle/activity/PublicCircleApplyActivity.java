/*
 * Screen that checks whether a circle meets four requirements for applying to become public:
 * member count, post count, report status and real-name verification. initViews injects circleId
 * from the route, then getData sends it to ReplyPresenter2.publishReply, and the result arrives in
 * showReplySuccess, the ReplyView2 callback. showReplySuccess marks each requirement row as met or
 * not and stores the agreement link. It also decides canApply, which gates the protocol checkbox,
 * and ticking that checkbox is what enables the next-step button. The activity is registered on
 * EventBus between onCreate and onDestroy: a real-name verification event refetches the data, and
 * a finish event closes the screen.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.PublicCircleReplyBean;
import cn.net.vellazo.portal.eventbus.FinishPublicCircleApply;
import cn.net.vellazo.portal.eventbus.RealnameVerifyEB;
import cn.net.vellazo.portal.presenter.ReplyView2;
import cn.net.vellazo.portal.presenter.ReplyPresenter2;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/public_circle_apply")
public class PublicCircleApplyActivity extends GfanBaseActivity<ReplyView2, ReplyPresenter2> implements ReplyView2 {
    @BindView(R.id.ic_id_info)
    ImageView          icIdInfo;
    @BindView(R.id.tv_id_info)
    TextView           tvIdInfo;
    @BindView(R.id.ic_member_count)
    ImageView          icMemberCount;
    @BindView(R.id.tv_member_count)
    TextView           tvMemberCount;
    @BindView(R.id.ic_publish_count)
    ImageView          icPublishCount;
    @BindView(R.id.tv_publish_count)
    TextView           tvPublishCount;
    @BindView(R.id.ic_report)
    ImageView          icReport;
    @BindView(R.id.tv_report)
    TextView           tvReport;
    @BindView(R.id.id_circle_checkbox_protocol)
    CheckBox           idCircleCheckboxProtocol;
    @BindView(R.id.circle_create_commit_portocol)
    TextView           circleCreateCommitPortocol;
    @BindView(R.id.tv_nest_step)
    TextView           tvNestStep;
    @BindView(R.id.rl_id_info)
    RelativeLayout     rlIdInfo;

    /**
     * Set true by showReplySuccess only when all four requirements pass. It controls whether the
     * protocol checkbox can be ticked.
     */
    private boolean canApply;
    /**
     * Replaced by the bean's agreement link on each successful load; toShowPortocol hands it to
     * RouterUtils.intentPage.
     */
    private String  agreementUrl = "";
    /**
     * Filled by ARouter.inject from the "circleId" extra. It is sent as "id" in the request and
     * passed on to the next apply step.
     */
    @Autowired
    int circleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_circle_apply;
    }

    @Override
    protected ReplyPresenter2 initPresenter() {
        return new ReplyPresenter2(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection has to run before getData, because the request reads circleId; calling them
        // the other way round would send the default 0.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        // Switches to dark status-bar icons and text for this screen.
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // The request carries a single parameter, "id", holding the circle id.
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", circleId);
        mPresenter.publishReply(maps);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to the activity's
        // lifetime; a subscriber left registered after destroy would receive events on a finished
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lets another screen close this one by posting FinishPublicCircleApply; it is delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishPublicCircleApply event) {
        finish();
    }

    /**
     * After a real-name verification event the screen reloads everything, so the verification row
     * and canApply reflect the new status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RealnameVerifyEB event) {
        getData();
    }

    @Override
    public void showReplySuccess(PublicCircleReplyBean bean) {
        // A null bean leaves every view and canApply exactly as they were.
        if (bean != null) {
            agreementUrl = bean.getPublicCircleAgreement();

            int leaguerNumber = bean.getLeaguerNumber();
            int threadNumber = bean.getThreadNumber();
            boolean isReport = bean.isIsReport();
            String status = bean.getStatus();

            // Strictly greater than: 100 members shows not met and 101 shows met.
            if (leaguerNumber > 100) {
                icMemberCount.setImageResource(R.drawable.ic_public_circle_apply_ok);
                tvMemberCount.setText("已达标");
            } else {
                icMemberCount.setImageResource(R.drawable.ic_public_circle_apply_no);
                tvMemberCount.setText("未达标");
            }

            // Same strict test for posts: 1000 is not met and 1001 is met.
            if (threadNumber > 1000) {
                icPublishCount.setImageResource(R.drawable.ic_public_circle_apply_ok);
                tvPublishCount.setText("已达标");
            } else {
                icPublishCount.setImageResource(R.drawable.ic_public_circle_apply_no);
                tvPublishCount.setText("未达标");
            }

            // Here the icon logic is inverted: a true isReport means the report requirement fails.
            if (isReport) {
                //未达标
                icReport.setImageResource(R.drawable.ic_public_circle_apply_no);
                tvReport.setText("未达标");
            } else {
                icReport.setImageResource(R.drawable.ic_public_circle_apply_ok);
                tvReport.setText("已达标");
            }

            // Status "0" is pending, "1" is verified and "2" is failed. Any other value, including
            // null (TextUtils.equals accepts null), prompts the user to verify. The row is
            // clickable, and opens real-name verification, only in the failed and other cases.
            if (TextUtils.equals(status, "0")) {
                icIdInfo.setImageResource(R.drawable.ic_public_circle_apply_ing);
                tvIdInfo.setText("认证中");
                rlIdInfo.setClickable(false);
            } else if (TextUtils.equals(status, "1")) {
                icIdInfo.setImageResource(R.drawable.ic_public_circle_apply_ok);
                tvIdInfo.setText("认证成功");
                rlIdInfo.setClickable(false);
            } else if (TextUtils.equals(status, "2")) {
                icIdInfo.setImageResource(R.drawable.ic_public_circle_apply_no);
                tvIdInfo.setText("认证失败");
                rlIdInfo.setClickable(true);
                rlIdInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().gotoRealnameVerify();
                    }
                });
            } else {
                icIdInfo.setImageResource(R.drawable.ic_public_circle_apply_no);
                tvIdInfo.setText("点击认证");
                rlIdInfo.setClickable(true);
                rlIdInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().gotoRealnameVerify();
                    }
                });
            }

            // Each of the four checks must pass. For example, 150 members, 1200 posts, no report
            // and status "1" give canApply; 150 members with status "0" do not.
            if (leaguerNumber > 100 && threadNumber > 1000 && !isReport && TextUtils.equals(status, "1"))
            {
                canApply = true;
                tvNestStep.setTextColor(Color.WHITE);
            } else {
                tvNestStep.setTextColor(Color.parseColor("#11cece"));
            }
            // Disabling the checkbox keeps the user from ticking it, which is the only way shown
            // here to enable the next-step button.
            if (!canApply) {
                idCircleCheckboxProtocol.setEnabled(false);
            } else {
                idCircleCheckboxProtocol.setEnabled(true);
            }
            // The listener is replaced on every load. Ticking the box turns the next-step text
            // white and enables it; unticking disables it and restores the teal colour.
            idCircleCheckboxProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tvNestStep.setTextColor(Color.WHITE);
                        tvNestStep.setEnabled(true);
                    } else {
                        tvNestStep.setTextColor(Color.parseColor("#11cece"));
                        tvNestStep.setEnabled(false);
                    }
                }
            });

        }
    }

    @Override
    public void showReplyError(String msg) {

    }

    /**
     * Opens the apply page with arguments 1 and 0 plus circleId; the status screen calls the same
     * route with 2 and a feedback id.
     */
    @OnClick(R.id.tv_nest_step)
    void clickNext() {
        RouterUtils.getInstance().gotoPublicCircleApplyPage(1, 0, circleId);
    }

    /**
     * Opens whatever agreementUrl holds at tap time, which is the empty initial value if no load
     * has succeeded yet.
     */
    @OnClick(R.id.circle_create_commit_portocol)
    public void toShowPortocol() {
        RouterUtils.getInstance().intentPage(agreementUrl);
    }
}
