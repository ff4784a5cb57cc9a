/*
 * Result page for a public-circle application, driven only by route extras. initViews injects
 * status, feedbackId and circleId, then picks the icon, texts and button label for the three known
 * statuses. The button either closes the screen or, after a rejection, opens the apply page in
 * feedback mode. No request is made here.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/app/public_circle_apply_status")
public class PublicCircleApplyStatusActivity extends GfanBaseActivity {
    @BindView(R.id.nav_title)
    NavView  navTitle;
    @BindView(R.id.state_icon)
    ImageView  stateIcon;
    @BindView(R.id.state_value)
    TextView   stateValue;
    @BindView(R.id.state_desc_top)
    TextView   stateDescTop;
    @BindView(R.id.state_desc_center)
    TextView   stateDescCenter;
    @BindView(R.id.state_desc_bottom)
    TextView   stateDescBottom;
    @BindView(R.id.tv_next)
    TextView   tvNext;

    /**
     * Only "0", "1" and "2" are handled. With any other value the layout keeps its defaults and
     * the button does nothing.
     */
    @Autowired
    String status;
    /**
     * Used only in the rejected case, where it is forwarded to the apply page.
     */
    @Autowired
    int feedbackId;
    @Autowired
    int circleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_circle_apply_status;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen makes no requests, so it supplies no presenter.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must come before the branches below, because they read status.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        if (TextUtils.equals(status, "0")) {// 审核中
            stateIcon.setImageResource(R.drawable.ic_public_circle_apply_status_ok);
            stateValue.setVisibility(View.GONE);
            stateDescTop.setText("正在快马加鞭地审核您的申请");
            stateDescCenter.setText("请耐心等待......");
            stateDescBottom.setVisibility(View.INVISIBLE);
            tvNext.setText("返回首页");
        } else if (TextUtils.equals(status, "1")) {// 审核通过
            stateIcon.setImageResource(R.drawable.ic_public_circle_apply_status_ok);
            stateValue.setVisibility(View.VISIBLE);
            stateValue.setText("申请通过！");
            stateDescTop.setText("恭喜您已经成为公开圈子圈主");
            stateDescCenter.setText("登录www.circle-portal.example");
            stateDescBottom.setText("查看圈主更多功能");
            tvNext.setText("返回首页");
        } else if (TextUtils.equals(status, "2")) {// 审核未通过
            stateIcon.setImageResource(R.drawable.ic_public_circle_apply_status_no);
            stateValue.setText("申请失败");
            stateValue.setTextColor(getResources().getColor(R.color.font_colors));
            stateDescTop.setText("很遗憾!您提交的申请未能通过审核。");
            tvNext.setText("我要反馈");

        }
    }

    /**
     * The three checks cannot overlap, since status equals at most one value. Statuses "0" and "1"
     * finish the screen; "2" opens the apply page with 2, feedbackId and circleId.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // 审核中
        if (TextUtils.equals(status, "0")) {
            finish();
        }
        // 审核通过
        if (TextUtils.equals(status, "1")) {
            finish();
        }
        // 审核未通过
        if (TextUtils.equals(status, "2")) {
            RouterUtils.getInstance().gotoPublicCircleApplyPage(2, feedbackId, circleId);
        }
    }
}
