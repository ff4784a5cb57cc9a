/*
 * Binds one circle entry per grid cell in the search page's circle section. An entry whose id is
 * -1 is the sentinel that CircleSectionAdapter appends. It shows a fixed add icon and a prompt
 * string, and tapping it opens circle selection. Any other entry loads its logo through
 * GlideImageLoader2 with rounded corners and shows its member count followed by fixed text.
 * Tapping it opens that circle's main page by id.
 */
package cn.net.vellazo.portal.home.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchMainBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleAdapter extends BaseQuickAdapter<NewSearchMainBean.CircleListBean, BaseViewHolder> {

    public CircleAdapter(@LayoutRes int layoutResId, @Nullable List<NewSearchMainBean.CircleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSearchMainBean.CircleListBean item) {
        ImageView ivCircleLogo = helper.getView(R.id.iv_circle_logo);
        TextView tvCircleName = helper.getView(R.id.tv_circle_name);
        TextView tvCircleFollowNum = helper.getView(R.id.tv_circle_follow_num);
        // Both branches set the name, image, count text and click listener, so a recycled cell
        // never keeps the previous entry's content or action.
        if (item.getCircle_id() == -1) {
            tvCircleName.setText(item.getCircleName());
            ivCircleLogo.setImageResource(R.drawable.ic_search_circle_add);
            tvCircleFollowNum.setText(mContext.getResources().getString(R.string.circle_search_add_toast));
            // The cast requires the adapter's context to be an Activity. The true flag is passed
            // unchanged to launchSelectCircle.
            helper.itemView.setOnClickListener(v -> RouterUtils.getInstance().launchSelectCircle((Activity) mContext, true));
        } else {
            GlideImageLoader2.loadRoundedImageDefault(mContext, ivCircleLogo, item.getCircleLogo(), 2);
            tvCircleName.setText(item.getCircleName());
            // The member count is concatenated as returned, so a sum of 12 prints as "12" directly
            // followed by the suffix.
            tvCircleFollowNum.setText(item.getLeaguerSum() + "机友已加入圈子");
            helper.itemView.setOnClickListener(v -> {
                RouterUtils.getInstance().circleMain(item.getCircle_id());
            });
        }
    }
}
