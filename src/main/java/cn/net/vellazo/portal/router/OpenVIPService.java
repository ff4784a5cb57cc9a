/*
 * Declares an ARouter provider that shows membership packages, starts a member payment and
 * receives the payment result code.
 */
package cn.net.vellazo.portal.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface OpenVIPService extends IProvider {

    void showPackages(int position);

    void payMember(String wx, String s, int position);

    void onPayResult(int code);
}
