/*
 * Binds a user's circles with a name, an abstract, a member count, a logo and a join button whose
 * look depends on circleStatus. Tapping the join button opens the circle's main page through the
 * router.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MyCircleBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyCircleAdapter extends BaseQuickAdapter<MyCircleBean, BaseViewHolder> {

    public MyCircleAdapter() {
        super(R.layout.item_my_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCircleBean item) {
        helper.setText(R.id.tv_my_circle_name, item.getCircleName());
        helper.setText(R.id.tv_circle_abstract, item.getCircleAbstract());
        helper.setText(R.id.tv_leaguer_sum, item.getLeaguerSum() + "成员");
        TextView textView = helper.getView(R.id.tv_join);
        // Status "1" hides the button; "2" and "0" show a dimmed, disabled label; anything else,
        // null included, shows an enabled, full-opacity join label. Each visible branch sets alpha
        // and enabled again because holders are recycled, and a disabled button does not fire its
        // click listener.
        if (TextUtils.equals("1", item.getCircleStatus())) {
            textView.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", item.getCircleStatus())) {
            textView.setText("已拒绝");
            textView.setVisibility(View.VISIBLE);
            textView.setAlpha(0.5f);
            textView.setEnabled(false);
        } else if (TextUtils.equals("0", item.getCircleStatus())) {
            textView.setText("审核中");
            textView.setAlpha(0.5f);
            textView.setEnabled(false);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setAlpha(1f);
            textView.setEnabled(true);
            textView.setText("加入");
            textView.setVisibility(View.VISIBLE);
            // Only the join state registers the button as a child click for the adapter's
            // item-child listener.
            helper.addOnClickListener(R.id.tv_join);
        }
        textView.setOnClickListener(v -> {
            RouterUtils.getInstance().circleMain(item.getId());
        });
        ImageView imageView = helper.getView(R.id.iv_my_circle_logo);
        GlideImageLoader2.loadRoundedImageDefault(mContext, imageView
                , item.getCircleLogo(), 2);
    }
}
