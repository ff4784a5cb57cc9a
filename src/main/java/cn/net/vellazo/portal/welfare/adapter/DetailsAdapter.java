/*
 * Binds each welfare details entry to one row: it loads the entry's image with a corner radius of
 * 3 and makes a tap on the row open the entry's redirect URL, sending a logged-out user to login
 * instead.
 */
package cn.net.vellazo.portal.welfare.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.WelfareBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @description: 详情数据适配器
 */
public class DetailsAdapter extends BaseQuickAdapter<WelfareBean.DetailsBean, BaseViewHolder> {

    public DetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareBean.DetailsBean details) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is checked on each tap, not at bind time, so a user who logs in
                // after the list is drawn goes straight to the page on the next tap.
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                RouterUtils.getInstance().intentPage(details.getRedirectUrl(), true);
            }
        });

        GlideImageLoader2.loadRoundedImageDefault(mContext, (ImageView) helper.getView(R.id.item_image), details.getImage(), 3);
    }
}
