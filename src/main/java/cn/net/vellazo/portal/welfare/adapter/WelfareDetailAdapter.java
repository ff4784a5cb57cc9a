/*
 * Quick adapter for one welfare detail row. It shows the jewel count, a struck-through price with
 * a ¥ prefix, the title and a rounded image. The shopping button and the whole row each open the
 * item's redirect URL with the true flag, and send users who are not logged in to login first.
 */
package cn.net.vellazo.portal.welfare.adapter;

import android.graphics.Paint;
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

public class WelfareDetailAdapter extends BaseQuickAdapter<WelfareBean.DetailsBean, BaseViewHolder> {

    public WelfareDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareBean.DetailsBean item) {
        helper.setText(R.id.tv_detail_welfare_js, String.valueOf(item.getJewel()));
        // String.valueOf gives Java's default text for the number, so no decimal formatting is
        // applied after the ¥ sign.
        helper.setText(R.id.tv_detail_welfare_price, "¥"+String.valueOf(item.getPrice()));
        helper.setText(R.id.tv_detail_welfare_title, item.getTitle());

        TextView priceTv= helper.getView(R.id.tv_detail_welfare_price);
        // The strike-through is added to the paint's own flags. Every bind sets the same value,
        // so recycled rows stay consistent.
        priceTv.getPaint().setFlags(priceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // This button listener and the row listener below do the same thing. A user who is not
        // logged in only reaches login and the page is not opened.
        helper.getView(R.id.btn_detail_welfare_to_shopping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }

                RouterUtils.getInstance().intentPage(item.getRedirectUrl(), true);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                RouterUtils.getInstance().intentPage(item.getRedirectUrl(), true);
            }
        });

        // loadRoundedImageDefault gets the context, the image view, the item's image URL and the
        // number 3, passed through unchanged.
        GlideImageLoader2.loadRoundedImageDefault(mContext, (ImageView)helper.getView(R.id.iv_module_top_today_content), item.getImage(), 3);
    }
}
