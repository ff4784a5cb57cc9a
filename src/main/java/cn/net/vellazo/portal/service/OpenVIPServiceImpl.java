/*
 * Runs the VIP purchase flow. showPackages fetches the package list and shows VipPackagePopWindow,
 * whose pay click calls payMember. payMember creates an order and stores its trade number in
 * outTradeNo, then either finishes at once for the "jewel" channel or hands the order to WxPay.
 * onPayResult later receives a code; on 0 it waits a second and checks the stored order through
 * checkPayResult, which dismisses the package popup and shows a success or failure dialog.
 * onPayResult always checks whichever order payMember stored last.
 */
package cn.net.vellazo.portal.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.api.PortalApi;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MemberPayBean;
import cn.net.vellazo.portal.bean.VipMemberPackageBean;
import cn.net.vellazo.portal.eventbus.PayOkEvent;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.pay.WxPay;
import cn.net.vellazo.portal.router.OpenVIPService;
import cn.net.vellazo.portal.utils.HttpRequest;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.VipPayFailDialog;
import cn.net.vellazo.portal.utils.dialog.VipPaySuccessDialog;
import cn.net.vellazo.portal.widget.popup.VipPackagePopWindow;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/service/OpenVIPService")
public class OpenVIPServiceImpl implements OpenVIPService {

    /**
     * Set only by init, and used by the toasts in payMember and onPayResult.
     */
    private Context context;

    /**
     * Trade number of the latest order from payMember, null until an order succeeds.
     */
    private String outTradeNo;

    /**
     * Latest package popup, dismissed once checkPayResult gets a result.
     */
    private VipPackagePopWindow payDialog;

    private void showPackageDialog(Activity activity, List<VipMemberPackageBean> vipMemberPackageBeans, int position) {
        this.payDialog = new VipPackagePopWindow(activity, vipMemberPackageBeans, position);
        payDialog.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        payDialog.setOnPayClickListener(new VipPackagePopWindow.OnPayClickListener() {
            @Override
            public void onPayClick(String packageId, int jewel) {
                // Every purchase from the popup is requested with the "wx" channel. payMember then
                // branches on the channel the response reports.
                payMember("wx", packageId, jewel);
            }
        });
    }


    /**
     * Queries the order by its payment serial number and shows the outcome. A failed request or a
     * null result shows nothing.
     */
    private void checkPayResult(String outTradeNo) {
        final Activity activity = ActivityManager2.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("paymentSn", outTradeNo);
        final long startTime = System.currentTimeMillis();
        HttpRequest.getInstance().startHttpTask(
                HttpRequest.getInstance().getApi(PortalApi.class).getMemberPayOrderInfo(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse o) {
                        // The delay subtracts the time since the request started. If the
                        // result is negative, the task runs as soon as possible.
                        new Handler().postDelayed(() -> {
                            if (o.isSuccess() && o.getResult() != null) {
                                // The result is read as a Boolean: true shows the success dialog
                                // and false the failure dialog.
                                boolean isSucess = (Boolean) o.getResult();
                                if (payDialog != null) {
                                    payDialog.dismiss();
                                }
                                // Each dialog's listener dismisses it only when confirm is true.
                                Dialog dialog = isSucess ? new VipPaySuccessDialog(activity, R.style.dialog, (dialog1, confirm) -> {
                                    if (confirm) {
                                        dialog1.dismiss();
                                    }
                                }) : new VipPayFailDialog(activity, R.style.dialog, (dialog12, confirm) -> {
                                    if (confirm) {
                                        dialog12.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }, 1000 - (System.currentTimeMillis() - startTime));


                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    @Override
    public void showPackages(int position) {
        final Activity activity = ActivityManager2.getInstance().getTopActivity();
        final long startTime = System.currentTimeMillis();
        HttpRequest.getInstance().startHttpTask(
                HttpRequest.getInstance().getApi(PortalApi.class).memberPackage(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)),
                new ResponseObserver<BaseResponse<List<VipMemberPackageBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<VipMemberPackageBean>> o) {
                        // Uses the same minimum one-second wait as checkPayResult. A reply after
                        // 400 ms waits 600 ms more before the popup appears.
                        new Handler().postDelayed(() -> {
                            // An unsuccessful response or a list rejected by
                            // Utils.checkListNotNull shows nothing, and onFailure drops request
                            // failures too.
                            if (o.isSuccess() && Utils.checkListNotNull(o.getResult())) {
                                showPackageDialog(activity, o.getResult(), position);
                            }
                        }, 1000 - (System.currentTimeMillis() - startTime));
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    @Override
    public void payMember(String wx, String packageId, int jewel) {
        final Activity activity = ActivityManager2.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // jewel goes in as an Integer through buildObjectBody, unlike the string maps sent
        // elsewhere.
        Map<String, Object> params = new HashMap<>();
        params.put("channel", wx);
        params.put("packageId", packageId);
        params.put("jewel", jewel);
        final long startTime = System.currentTimeMillis();
        HttpRequest.getInstance().startHttpTask(
                HttpRequest.getInstance().getApi(PortalApi.class).memberPayOrder(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<MemberPayBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<MemberPayBean> o) {
                        new Handler().postDelayed(() -> {

                            if (o.isSuccess() && o.getResult() != null) {
                                // Stored before branching so that onPayResult can later check this
                                // order.
                                outTradeNo = o.getResult().getOutTradeNo();
                                // An order on the "jewel" channel needs no external payment. The
                                // success toast, PayOkEvent and success dialog follow immediately,
                                // and checkPayResult is not called.
                                if ("jewel".equals(o.getResult().getChannel())) {
                                    ToastUtil.showToast(context, "支付成功");
                                    EventBus.getDefault().post(new PayOkEvent());
                                    Dialog dialog = new VipPaySuccessDialog(activity, R.style.dialog, (dialog12, confirm) -> {
                                        if (confirm) {
                                            dialog12.dismiss();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    WxPay.pay(o.getResult());
                                }
                            } else {
                                // A refusal from the server shows the response's error message. A
                                // request failure shows nothing.
                                ToastUtil.showToast(context, o.getErrorMsg());
                            }
                        }, 1000 - (System.currentTimeMillis() - startTime));
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    @Override
    public void onPayResult(int code) {
        // Codes other than 0, -1 and -2 are ignored.
        switch (code) {
            case 0:
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new PayOkEvent());
                // The order is checked one second after the success code, using the trade number
                // stored by payMember. PayOkEvent has already been posted before that check.
                new Handler().postDelayed(() -> {
                    checkPayResult(outTradeNo);
                }, 1000);
                break;
            case -1:
                ToastUtil.showToast(context, "支付失败");
                break;
            case -2:
                ToastUtil.showToast(context, "取消支付");
                break;
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;

    }

}
