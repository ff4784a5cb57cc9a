/*
 * Router-registered share service that casts the data to GfanShareBean and opens a ShareDialog for
 * it over the activity currently on top. Any other type fails the cast with a ClassCastException.
 */
package cn.net.vellazo.portal.share;

import android.content.Context;

import cn.net.vellazo.portal.bean.GfanShareBean;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.router.ShareService;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/service/ShareService")
public class ShareServiceImpl implements ShareService {

    @Override
    public <T> void share(T data) {
        GfanShareBean shareBean = (GfanShareBean) data;
        ShareDialog shareDialog = new ShareDialog(ActivityManager2.getInstance().getTopActivity(), shareBean);
        shareDialog.show();
    }

    @Override
    public void init(Context context) {

    }
}
