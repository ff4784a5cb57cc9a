/*
 * Lets the user pick one withdrawal package from two three-column grids, activity and common, and
 * submit it for a cash withdrawal. initViews sets up the title bar, requests the package data and
 * wires both grids. Tapping an item unchecks every other item in both lists and records the item's
 * package id, transfer status, mark, type, diamond count and money text. The submit button is
 * enabled only while the picked item has transfer status 1, and onViewClicked sends the recorded
 * packageId. A successful submit is tracked and then shows a popup whose confirm button posts a
 * WithdrawMessageEvent and closes the screen.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.BasePopWindow;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.ExtractDataBean;
import cn.net.vellazo.portal.eventbus.WithdrawMessageEvent;
import cn.net.vellazo.portal.adapter2.ActivityWithdrawalAdapter;
import cn.net.vellazo.portal.adapter2.NormalWithdrawalAdapter;
import cn.net.vellazo.portal.presenter.mine.DiamondsPresenter;
import cn.net.vellazo.portal.presenter.mine.DiamondsView;
import cn.net.vellazo.portal.module.post.pop.WithdrawResultPopWindow;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/diamond_withdraw")
public class ExtractActivity extends GfanBaseActivity<DiamondsView, DiamondsPresenter> implements DiamondsView {
    /**
     * Both adapters are created in initViews with the same item layout; the view fields below are
     * filled by ExtractActivity_ViewBinding.
     */
    ActivityWithdrawalAdapter activityAdapter;
    NormalWithdrawalAdapter commonAdapter;
    TextView tvExtractRule;
    TextView tvWithdrawRuleText;
    TextView tvDiamonds;
    TextView tvMoney;
    RelativeLayout lDiamond;
    TextView tvWithdrawWechat;
    ImageView ivDiamondBg;
    LinearLayout llExtractRule;
    RecyclerView rvCommon;
    RecyclerView rvMovable;
    NavView navView;
    /*
     * 钻石提现页面
     * */
    private int packageId = 0;//兑换包的ID
    /**
     * 转账状态，为 1 时可点击微信提现
     */
    private int transferStatus;
    /**
     * 打标，为 1 或 2 时显示提现规则
     */
    private int convertMark;
    /**
     * 提现类型："activity" 或 "common"
     */
    private String withdrawType;
    /**
     * jewel and moneyString come from the last tapped item and are used only for tracking after a
     * successful submit. Unlike packageId, they are not reset when that item is unchecked.
     */
    private int jewel;//所选兑换包的钻石数
    private String moneyString;
    /**
     * Created lazily by showWithdrawSuccessPopup and set back to null when either popup button
     * closes it.
     */
    WithdrawResultPopWindow withdrawSuccessPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diamond_withdrawal;
    }

    @Override
    protected DiamondsPresenter initPresenter() {
        return new DiamondsPresenter(this);
    }


    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        enableSliding = true;
        mPresenter.disposeAll();
        navView.getRightTv().setVisibility(View.VISIBLE);
        navView.getRightTv().setText("提现记录");
        navView.getRightTv().setTextSize(16);
        navView.getRightTv().setOnClickListener(v -> RouterUtils.getInstance().launchWithdrawRecord());
        mNavView = navView;   // the back arrow (initLeftBack) on this screen's own title bar

        // The grids stay empty until onExtractLoaded fills them from the response.
        mPresenter.loadExtractData();
        GlideImageLoader2.loadResourceImageSimple(mContext, ivDiamondBg, R.drawable.icon_diamond_bg);

        GridLayoutManager commonLayoutManger = new GridLayoutManager(mContext, 3);
        GridLayoutManager activityLayoutManger = new GridLayoutManager(mContext, 3);

        commonAdapter = new NormalWithdrawalAdapter(R.layout.item_alipay);
        rvCommon.setLayoutManager(commonLayoutManger);
        rvCommon.setAdapter(commonAdapter);
        // Gives each cell a 3px left and bottom gap and drops the left gap for the first column.
        // In a three-column grid, positions 0, 3 and 6 get left 0, while 1, 2, 4 and 5 get 3.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = 3;
                outRect.bottom = 3;
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0;
                }
            }
        };
        rvCommon.addItemDecoration(decoration);
        // One decoration instance serves both grids and is also stored as each list's tag.
        rvCommon.setTag(decoration);

        activityAdapter = new ActivityWithdrawalAdapter(R.layout.item_alipay);
        rvMovable.setLayoutManager(activityLayoutManger);
        rvMovable.setAdapter(activityAdapter);
        rvMovable.addItemDecoration(decoration);
        rvMovable.setTag(decoration);

        //活动提现列表的点击事件
        activityAdapter.setOnItemClickListener(new ActivityWithdrawalAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int postion) {
                ExtractDataBean.ActivityWithdrawalBean bean = activityAdapter.getData().get(postion);
                transferStatus = activityAdapter.getData().get(postion).getTransferStatus();
                convertMark = activityAdapter.getData().get(postion).getConvertMark();
                packageId = activityAdapter.getData().get(postion).getPackageId();
                String desp = activityAdapter.getData().get(postion).getDesp();

                withdrawType = "activity";
                jewel = activityAdapter.getData().get(postion).getJewel();
                moneyString = activityAdapter.getData().get(postion).getMoneyString();

                if (bean.isChecked()) {
                    //取消
                    bean.setChecked(false);
                    transferStatus = 0;
                    packageId = 0;
                } else {
                    //选择
                    bean.setChecked(true);
                }
                // Clears every other item here and every item in the common grid, so at most one
                // package is checked across both lists.
                List<ExtractDataBean.ActivityWithdrawalBean> data = activityAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i != postion) {
                        data.get(i).setChecked(false);
                    }
                }
                List<ExtractDataBean.NormalWithdrawalBean> datas = commonAdapter.getData();
                for (ExtractDataBean.NormalWithdrawalBean item : datas) {
                    item.setChecked(false);
                }
                commonAdapter.notifyDataSetChanged();
                activityAdapter.notifyDataSetChanged();
                //转账账户
                if (transferStatus == 1) {
                    // Submit is possible only for a checked item with transfer status 1; any other
                    // status, or a deselect, disables it.
                    tvWithdrawWechat.setEnabled(true);
                } else {
                    tvWithdrawWechat.setEnabled(false);
                }
                //提现规则显示
                int value = activityAdapter.getData().get(postion).getConvertMark();
                if (value == 1 || value == 2) {
                    llExtractRule.setVisibility(View.VISIBLE);
                    tvExtractRule.setText(Html.fromHtml(desp));
                } else {
                    llExtractRule.setVisibility(View.GONE);
                }
            }
        });

        //日常提现点击事件
        commonAdapter.setOnItemClickListener(new NormalWithdrawalAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int postion) {
                ExtractDataBean.NormalWithdrawalBean bean = commonAdapter.getData().get(postion);
                if (bean.isChecked()) {
                    bean.setChecked(false);
                } else {
                    bean.setChecked(true);
                }
                List<ExtractDataBean.ActivityWithdrawalBean> data = activityAdapter.getData();
                List<ExtractDataBean.NormalWithdrawalBean> datas = commonAdapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    if (i != postion) {
                        datas.get(i).setChecked(false);
                    }
                }


                for (ExtractDataBean.ActivityWithdrawalBean item : data) {
                    item.setChecked(false);
                }


                activityAdapter.notifyDataSetChanged();
                commonAdapter.notifyDataSetChanged();

                transferStatus = commonAdapter.getData().get(postion).getTransferStatus();
                convertMark = commonAdapter.getData().get(postion).getConvertMark();
                packageId = commonAdapter.getData().get(postion).getPackageId();
                withdrawType = "common";
                jewel = commonAdapter.getData().get(postion).getJewel();
                moneyString = commonAdapter.getData().get(postion).getMoneyString();
                String desp = commonAdapter.getData().get(postion).getDesp();
                if (!bean.isChecked()) {
                    transferStatus = 0;
                    packageId = 0;
                }

                //转账状态
                if (transferStatus == 1) {
                    tvWithdrawWechat.setEnabled(true);
                } else {
                    tvWithdrawWechat.setEnabled(false);
                }
                //提现规则显示
                int value = commonAdapter.getData().get(postion).getConvertMark();
                if (value == 1 || value == 2) {
                    llExtractRule.setVisibility(View.VISIBLE);
                    tvExtractRule.setText(Html.fromHtml(desp));
                } else {
                    llExtractRule.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Reached through the binding's debounced click listeners. The submit case shows the loading
     * dialog, which both submit callbacks dismiss, and sends only packageId.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_wechat://关联微信提现
                showDialog();
                Map<String, Object> params = new HashMap<>();
                params.put("packageId", packageId);
                mPresenter.submitDiamondsRequest(params);
                break;
            case R.id.tv_withdrawal_description://提现说明
                RouterUtils.getInstance().launchWebView("提现说明", "https://help.example/JF_activity/jf_web_2019_agreement/cash_withdrawal_desc.html");
                break;
            default:
                break;
        }
    }

    @Override
    public void onExtractLoaded(BaseResponse<ExtractDataBean> response) {
        // The rule text is set whenever a result exists. Each grid is replaced only when
        // checkListNotNull accepts its list, so an empty or missing list leaves that grid as it
        // was.
        if (response.getResult() != null) {
            ExtractDataBean result = response.getResult();
            tvWithdrawRuleText.setText(result.getWithdrawalDesp());
            if (Utils.checkListNotNull(result.getActivityWithdrawal())) {
                activityAdapter.setNewData(result.getActivityWithdrawal());
            }
            if (Utils.checkListNotNull(result.getNormalWithdrawal())) {
                commonAdapter.setNewData(result.getNormalWithdrawal());
            }
        }
    }

    @Override
    public void onExtractFailed(BaseResponse<ExtractDataBean> response) {

    }

    @Override
    public void onDiamondsFailed(BaseResponse<DiamondsDataBean> response) {

    }

    /*
     * 显示钻石数量及对应金额
     * */
    @Override
    public void onDiamondsLoaded(BaseResponse<DiamondsDataBean> response) {
        // Shows the diamond count and its money value; for example, jewel 500 with money 5 shows
        // "500" and " = ¥5".
        if (response.getResult() != null) {
            tvDiamonds.setText(String.valueOf(response.getResult().getJewel()));
            tvMoney.setText(" = ¥" + response.getResult().getMoney());
        }
    }

    /*
     * 设置提现成功之后
     * */
    @Override
    public void onSubmitSucceeded(BaseResponse response) {
        // Tracks using the type, money text and diamond count recorded by the last item tap before
        // the submit.
        EventTracker.trackWithdraw(moneyString,withdrawType,jewel);
        showWithdrawSuccessPopup();
        dismissDialog();
    }

    /*
     * 提现失败
     * */
    @Override
    public void onSubmitFailed(BaseResponse response) {
        dismissDialog();
        // The toast text is the status reason carried in the failed response.
        ToastUtil.showToast(ExtractActivity.this, response.getStatus().getStatusReason());
    }


    private void showWithdrawSuccessPopup() {
        // Reuses the popup while it exists; both buttons null it, so the next success builds a
        // fresh one.
        if (withdrawSuccessPopup == null) {
            withdrawSuccessPopup = new WithdrawResultPopWindow(mContext);
        }
        // If the popup is already showing, this call closes it instead of showing it again.
        if (!withdrawSuccessPopup.isShowing()) {
            withdrawSuccessPopup.showAtLocation(lDiamond, Gravity.CENTER, 0, 0);
            withdrawSuccessPopup.setSureText("提现申请成功");
            // The status text depends on the mark of the last tapped package, read when the popup
            // is shown.
            if (convertMark == 1 || convertMark == 2) {
                withdrawSuccessPopup.setStatus("1");
            } else {
                withdrawSuccessPopup.setStatus("预计24小时内到账");
            }

            withdrawSuccessPopup.setClickListener(new BasePopWindow.ClickListener() {
                @Override
                public void cancle() {
                    Utils.closeDialog(withdrawSuccessPopup);
                    withdrawSuccessPopup = null;
                }

                // Confirm closes the popup, posts the event on the default EventBus and finishes
                // this activity; cancel only closes the popup and leaves the screen open.
                @Override
                public void sure() {
                    Utils.closeDialog(withdrawSuccessPopup);
                    withdrawSuccessPopup = null;
                    //提现成功，通知其他页面
                    WithdrawMessageEvent messageEvent = new WithdrawMessageEvent();
                    EventBus.getDefault().post(messageEvent);
                    mContext.finish();
                }
            });
        } else {
            Utils.closeDialog(withdrawSuccessPopup);
        }
    }
}
