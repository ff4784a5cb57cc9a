/*
 * Displays a delivery address passed in through the route: receiver, phone number, detail address
 * and remark, each after a label. The page has no presenter. initViews injects the four extras,
 * sets up the status bar and the back icon, and writes the labelled text. Both the back icon and
 * the action view close the page.
 */
package cn.net.vellazo.portal.module.message.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/app/receipt_address")
public class ReceiptActivity extends GfanBaseActivity{
    @BindView(R.id.tv_receipter)
    TextView tvReceipter;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.receipt_nav_view)
    NavView navView;
    @Autowired
    String receipter;
    @Autowired
    String phoneNum;
    @Autowired
    String detailAddress;
    @Autowired
    String remark;

    @Override
    protected BasePresenter initPresenter() {
        // Returning null means this page has no presenter, and nothing in this class calls one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipt;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must come before the setText calls below, because those calls read the
        // injected fields.
        ARouter.getInstance().inject(this);
        navView.getLeftIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        this.enableSliding = true;
        // String concatenation turns a missing extra into the literal text null after the label,
        // for example a label followed by null.
        tvReceipter.setText("收货人：" + receipter);
        tvPhoneNum.setText("手机号码：" + phoneNum);
        tvDetailAddress.setText("详细地址：" + detailAddress);
        tvRemark.setText("备注：" + remark);


    }

    @OnClick({R.id.tv_action})
    public void onViewClicked() {
        finish();
    }
}
