/*
 * Declares an ARouter provider that shares a bean of any type.
 */
package cn.net.vellazo.portal.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ShareService extends IProvider {

    <T> void share(T bean);
}
