/*
 * Lets the user withdraw money from a diamond balance. initViews asks IncomeDataPresenter for the
 * balance, and showDiamondsError fills in the diamond count, its money value and maxWithdraw. A
 * text watcher enables the withdraw button only for a whole amount from 1 to maxWithdraw and
 * clears anything else. A tap shows a loading dialog and submits the amount; showSaveResult then
 * opens a success popup, and showLoadError toasts the server's reason.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.JewelRankingBean;
import cn.net.vellazo.portal.bean.RecentIncomesBean;
import cn.net.vellazo.portal.bean.UserGBDataBean;
import cn.net.vellazo.portal.eventbus.WithdrawMessageEvent;
import cn.net.vellazo.portal.module.post.pop.WithdrawResultPopWindow;
import cn.net.vellazo.portal.presenter.mine.IncomeDataPresenter;
import cn.net.vellazo.portal.presenter.mine.WalletView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DiamondWithdrawActivity extends GfanBaseActivity<WalletView, IncomeDataPresenter> implements WalletView {

    /**
     * These views are bound by DiamondWithdrawActivity_ViewBinding. initViews uses etWithdrawMoney
     * and ivDiamondBg, so binding must come first.
     */
    TextView tvDiamonds;
    TextView tvWithdrawWechat;
    TextView tvMoney;
    EditText etWithdrawMoney;
    LinearLayout lDiamond;
    ImageView ivDiamondBg;

    WithdrawResultPopWindow withdrawSuccessPopup;

    /**
     * Upper limit for a withdrawal in whole units. It stays 0 until balance data arrives, so the
     * watcher rejects every entry until then.
     */
    private int maxWithdraw = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diamond_wallet_for_withdraw;
    }

    @Override
    protected IncomeDataPresenter initPresenter() {
        return new IncomeDataPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar bar = ImmersionBar.with(mContext);
        bar.statusBarDarkFont(true);
        bar.init();
        enableSliding = true;
        mPresenter.loadDiamondsData();
        GlideImageLoader2.loadResourceImageSimple(mContext, ivDiamondBg, R.drawable.icon_diamond_bg);
        etWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etWithdrawMoney.getText())) {
                    long withdrawAmount;
                    try {
                        // Text too long for a long, or anything non-numeric, falls back to
                        // Long.MAX_VALUE and so lands in the too-large branch instead of throwing.
                        // For example, twenty nines are rejected this way.
                        withdrawAmount = Long.parseLong(etWithdrawMoney.getText().toString());
                    } catch (NumberFormatException e) {
                        withdrawAmount = Long.MAX_VALUE;
                    }
                    // Trace with maxWithdraw 10: "12" is too large, so a toast names the limit and
                    // the field is cleared. "0" passes this check but fails the next one. "7"
                    // enables the button. With maxWithdraw 0, any positive entry gets the no-funds
                    // toast.
                    if (withdrawAmount > maxWithdraw) {
                        ToastUtil.showToast(DiamondWithdrawActivity.this, maxWithdraw == 0 ? "当前没有可提现金额哦" : "最多提现" + maxWithdraw + "元");
                        // setText(null) runs this watcher again with empty text, which takes the
                        // else branch below and leaves the button disabled.
                        etWithdrawMoney.setText(null);
                        tvWithdrawWechat.setEnabled(false);
                        tvWithdrawWechat.setTextColor(getResources().getColor(R.color.topic_tv_gray));
                        tvWithdrawWechat.setBackgroundResource(R.drawable.react_btn_normal);
                        return;
                    } else if (withdrawAmount < 1) {
                        ToastUtil.showToast(DiamondWithdrawActivity.this, "提现金额不能低于1元");
                        tvWithdrawWechat.setEnabled(false);
                        etWithdrawMoney.setText(null);
                        tvWithdrawWechat.setTextColor(getResources().getColor(R.color.topic_tv_gray));
                        tvWithdrawWechat.setBackgroundResource(R.drawable.react_btn_normal);
                        return;
                    }
                    tvWithdrawWechat.setEnabled(true);
                    tvWithdrawWechat.setTextColor(getResources().getColor(R.color.red2));
                } else {
                    tvWithdrawWechat.setEnabled(false);
                    tvWithdrawWechat.setTextColor(getResources().getColor(R.color.topic_tv_gray));
                }
                tvWithdrawWechat.setBackgroundResource(R.drawable.react_btn_normal);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWithdrawWechat:
                // The loading dialog stays up until showSaveResult or showLoadError dismisses it.
                showDialog();
                Map<String, Object> params = new HashMap<>();
                // The raw text goes out under "number". The button can only be enabled for a value
                // from 1 to maxWithdraw, and a disabled view gets no clicks.
                params.put("number", etWithdrawMoney.getText().toString());
                mPresenter.submitIncomeRequest(params);
                break;
            case R.id.tvRules:
                RouterUtils.getInstance().launchWebView("提现说明", "https://portal.example/agreement/cash_withdrawal_desc.html");
                break;
        }
    }

    /**
     * 显示成功popWindow
     */
    private void showWithdrawSuccess() {
        //初始化
        if (null == withdrawSuccessPopup) {
            withdrawSuccessPopup = new WithdrawResultPopWindow(mContext);
        }
        // Works as a toggle: if the popup is already visible, this call closes it and returns
        // without setting its text or listener again.
        if (!withdrawSuccessPopup.isShowing()) {
            withdrawSuccessPopup.showAtLocation(lDiamond, Gravity.CENTER, 0, 0);
        } else {
            Utils.closeDialog(withdrawSuccessPopup);
            return;
        }
        //拓展部分显示属性
        withdrawSuccessPopup.setSureText("提现申请成功");
        withdrawSuccessPopup.setStatus("预计2小时内到账");
        withdrawSuccessPopup.setClickListener(new BasePopWindow.ClickListener() {
            @Override
            public void cancle() {
                Utils.closeDialog(withdrawSuccessPopup);
                // Nulling the field means the next call builds a fresh popup.
                withdrawSuccessPopup = null;
            }

            @Override
            public void sure() {
                Utils.closeDialog(withdrawSuccessPopup);
                withdrawSuccessPopup = null;
                // Posts WithdrawMessageEvent on the default EventBus so subscribers elsewhere can
                // react, then closes this screen.
                EventBus.getDefault().post(new WithdrawMessageEvent());
                mContext.finish();
            }
        });
    }

    @Override
    public void showDiamonds(BaseResponse<DiamondsDataBean> baseResponse) {

    }

    @Override
    public void showDiamondsError(BaseResponse<DiamondsDataBean> baseResponse) {
        // A null result leaves the display and maxWithdraw as they were.
        if (baseResponse.getResult() != null) {
            tvDiamonds.setText(String.valueOf(baseResponse.getResult().getJewel()));
            tvMoney.setText("    =   " + baseResponse.getResult().getMoney() + "元");
            // The cast truncates toward zero, so money "12.80" gives maxWithdraw 12. A non-numeric
            // string makes parseDouble throw NumberFormatException.
            maxWithdraw = (int) Double.parseDouble(baseResponse.getResult().getMoney());
            String limit = "最多可提现" + maxWithdraw + "元(非首次提现金额不能低于5元)";
            etWithdrawMoney.setHint("最多可提现" + maxWithdraw + "元");
        }

    }

    @Override
    public void showUserGbData(BaseResponse<UserGBDataBean> userGBDataBean) {

    }

    @Override
    public void showUserGbError(BaseResponse<UserGBDataBean> userGBDataBean) {

    }

    @Override
    public void showRecentIncomes(BaseResponse<List<RecentIncomesBean>> recentIncomesBean) {

    }

    @Override
    public void showRecentIncomesError(BaseResponse<List<RecentIncomesBean>> recentIncomesBean) {

    }

    @Override
    public void showJewelRanking(List<JewelRankingBean> jewelRankingBean) {

    }

    @Override
    public void showDeleteResult(BaseResponse baseResponse) {

    }

    @Override
    public void showUpdateResult(BaseResponse baseResponse) {

    }

    @Override
    public void showSaveResult(BaseResponse baseResponse) {
        showWithdrawSuccess();
        dismissDialog();
    }

    @Override
    public void showJewelRankingError(String err) {

    }

    @Override
    public void showLoadError(BaseResponse baseResponse) {
        // The loading dialog is dismissed before the server's status reason is shown.
        dismissDialog();
        ToastUtil.showToast(this, baseResponse.getStatus().getStatusReason());
    }
}
