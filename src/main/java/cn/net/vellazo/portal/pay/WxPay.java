/*
 * Starts a WeChat payment from a server-prepared order: the prepay id, package, nonce, timestamp
 * and signature come from the bean, and the app and partner ids are fixed here. The request is
 * sent only when WeChat is installed; otherwise a short toast asks the user to install the WeChat
 * client.
 */
package cn.net.vellazo.portal.pay;

import android.widget.Toast;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.bean.MemberPayBean;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPay {
	public static void pay(MemberPayBean bean) {
		IWXAPI wxapi = WXAPIFactory.createWXAPI(GfanApplication.getInstance(), "YOUR_WECHAT_APP_ID");
		wxapi.registerApp("YOUR_WECHAT_APP_ID");
		PayReq request = new PayReq();
		request.appId = "YOUR_WECHAT_APP_ID";
		request.partnerId = "YOUR_WECHAT_PARTNER_ID";
		request.prepayId = bean.getPrepayId();
		request.packageValue = bean.getPackageName();
		request.nonceStr = bean.getNonceStr();
		request.timeStamp = String.valueOf(bean.getTimeStamp());
		request.sign = bean.getSign();
		boolean installWX = wxapi.isWXAppInstalled();
		if (installWX) {
			wxapi.sendReq(request);
		} else {
			Toast.makeText(GfanApplication.getInstance(), "请安装微信客户端", Toast.LENGTH_SHORT).show();
		}
	}

}
