/*
 * Quick adapter for one product cell in the Duiba grid. It shows the title, the credits followed
 * by a 金钻 suffix, and a rounded small image. The buy button and the whole cell both open the
 * item's URL, and send users who are not logged in to login first.
 */
package cn.net.vellazo.portal.welfare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.WelfareBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WelfareDuibaAdapter extends BaseQuickAdapter<WelfareBean.DuibaProductVoListBean, BaseViewHolder> {

    public WelfareDuibaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareBean.DuibaProductVoListBean item) {
        helper.setText(R.id.iv_detail_welfare_duiba_title, item.getTitle());
        // The suffix is appended straight after String.valueOf of the credits, with no space
        // between them.
        helper.setText(R.id.tv_detail_welfare_js, String.valueOf(item.getCredits())+"金钻");
        TextView buyBtn = helper.getView(R.id.tv_detail_welfare_duiba_buy_button);
        // The buy button, like the row click below, requires login and passes true.
        buyBtn.setOnClickListener(v -> {
            //跳转兑吧
            if (!UserSession.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            RouterUtils.getInstance().intentPage(item.getUrl(), true);

        });

        // The small image goes through loadRoundedImage, which takes two numbers here, 3 and 10,
        // passed through unchanged.
        GlideImageLoader2.loadRoundedImage(mContext, (ImageView)helper.getView(R.id.iv_module_top_today_content), item.getSmallImage(), 3, 10);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                RouterUtils.getInstance().intentPage(item.getUrl(), true);
            }
        });
    }

}
