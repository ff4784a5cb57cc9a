/*
 * Shows the user's G-coin and jewel balances and lets them exchange their whole jewel count after
 * a confirmation. initViews asks GbDataPresenter to load the balances, and onGBLoaded fills both
 * text views and stores the count in jewelNum. jewelNum is the state that clicks, submission and
 * the success popup all share. The exchange button opens a dialog whose confirm action submits
 * that count. onGBSubmitSucceeded opens the result popup, and its sure action broadcasts
 * GChangeMessageEvent, records the exchange and closes the screen.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UserGBDataBean;
import cn.net.vellazo.portal.eventbus.GChangeMessageEvent;
import cn.net.vellazo.portal.presenter.mine.GbDataPresenter;
import cn.net.vellazo.portal.presenter.mine.UserGBView;
import cn.net.vellazo.portal.module.post.pop.WithdrawResultPopWindow;
import cn.net.vellazo.portal.utils.RecordEnterAppTimeUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/g_coin_change")
public class GCoinChangeActivity extends GfanBaseActivity<UserGBView, GbDataPresenter> implements UserGBView {

    /**
     * These views are set by GCoinChangeActivity_ViewBinding and set back to null by its unbind,
     * so they are only usable while bound.
     */
    TextView tvGCoinNum;
    TextView tvGoldDiamondsNum;
    LinearLayout llChange;

    private WithdrawResultPopWindow exchangePop;

    /**
     * Stays 0 until a load returns a non-null result, so clicking exchange before that only shows
     * the toast.
     */
    private int jewelNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gcoin_change;
    }

    @Override
    protected GbDataPresenter initPresenter() {
        return new GbDataPresenter(this);
    }

    @Override
    public void onGBLoaded(BaseResponse<UserGBDataBean> gbDataBeanBaseResponse) {
        // A null result changes nothing, so the text views and jewelNum keep their earlier values.
        if(gbDataBeanBaseResponse.getResult() != null){
            jewelNum = gbDataBeanBaseResponse.getResult().getJewel();
            tvGCoinNum.setText(String.valueOf(gbDataBeanBaseResponse.getResult().getGcoin()));
            tvGoldDiamondsNum.setText(String.valueOf(gbDataBeanBaseResponse.getResult().getJewel()));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Switches the status bar to dark icons for this light screen.
        ImmersionBar configurator = ImmersionBar.with(mContext);
        configurator.statusBarDarkFont(true);
        configurator.init();
        enableSliding = true;
        // The result comes back asynchronously through onGBLoaded or onGBFailed.
        mPresenter.loadUserGbData();
    }

    @Override
    public void onGBFailed(BaseResponse<UserGBDataBean> gbDataBeanBaseResponse) {

    }

    @Override
    public void onGBSubmitSucceeded(BaseResponse baseResponse) {

        showSuccessPop();
    }

    @Override
    public void onGBSubmitFailed(BaseResponse baseResponse) {

    }

    /**
     * The binding routes clicks on both tv_change and tv_change_rule here, and any other id is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                // Zero or a negative count shows the toast instead of the dialog, so a submission
                // always carries a positive number.
                if(jewelNum > 0) {
                    showExchangeConfirm(jewelNum);
                }else{
                    ToastUtil.showToast(this, "当前无可兑换金钻哦");
                }
                break;
            case R.id.tv_change_rule:
                RouterUtils.getInstance().launchWebView("兑换规则", "https://promo.portal.example/JF_activity/jf_web_2019_agreement/exchange_desc.html");
                break;
        }
    }

    /**
     * 显示确认兑换的提示
     */
    private void showExchangeConfirm(final int jewel) {

        // The callback's flag is true only for the confirm button, and the dialog is dismissed
        // whichever button is pressed.
        new PositiveNegativeDialog(mContext, R.style.dialog, "兑换后G币入口将消失，可到”我的-金钻-收支明细-收入”中查看兑换记录",
                (dialog, b) -> {
                    if (b) {
                        Map<String, Object> map = new HashMap<>();
                        // The final parameter fixes the value at click time, so a count of 5 sends
                        // {"number": 5} even if jewelNum changes before confirmation.
                        map.put("number", jewel);
                        mPresenter.submitGbData(map);
                    }
                    dialog.dismiss();
                }).setTitle("是否确认兑换").setNegativeButton("取消")
                .setPositiveButton("确认", "#F56955").show();
    }

    /**
     * The popup is created lazily on the first success, and a call made while it is already
     * showing closes it instead.
     */
    private void showSuccessPop() {
        if (exchangePop == null) {
            exchangePop = new WithdrawResultPopWindow(this);
        }
        if (!exchangePop.isShowing()) {
            // The popup is centred in the window that holds llChange.
            exchangePop.showAtLocation(llChange, Gravity.CENTER, 0, 0);
            // Shows jewelNum, which is the amount just submitted unless a reload has happened
            // since.
            exchangePop.setMessage(String.valueOf(jewelNum));
            exchangePop.setSureText("兑换成功");
            exchangePop.setClickListener(new BasePopWindow.ClickListener() {
                @Override
                public void cancle() {
                    Utils.closeDialog(exchangePop);
                    // Clearing the field makes the next success build a new popup rather than
                    // reuse a closed one.
                    exchangePop = null;
                }


                @Override
                public void sure() {
                    Utils.closeDialog(exchangePop);
                    exchangePop = null;
                    // The event goes out and the flag is saved before finish(), so other screens
                    // can update after this one closes.
                    EventBus.getDefault().post(new GChangeMessageEvent());
                    RecordEnterAppTimeUtil.saveIsExchangeGb(true);
                    mContext.finish();
                }
            });
        } else {
            Utils.closeDialog(exchangePop);
        }
    }
}
