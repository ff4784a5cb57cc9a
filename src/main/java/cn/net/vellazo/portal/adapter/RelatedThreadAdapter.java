/*
 * Binds related threads into rows with a title, circle name and thumbnail. Tapping the circle name
 * opens that circle. Tapping anywhere else on the row opens the thread detail, using the thread's
 * link mode and id.
 */
package cn.net.vellazo.portal.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RelatedThreadAdapter extends BaseQuickAdapter<PostBean.RelatedThreadListBean, BaseViewHolder> {
    public RelatedThreadAdapter(int layoutResId, @Nullable List<PostBean.RelatedThreadListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PostBean.RelatedThreadListBean item) {

        ImageView imageView = helper.getView(R.id.title_img);
        TextView title = helper.getView(R.id.title);
        TextView circleName = helper.getView(R.id.tv_circle_name);

        title.setText(item.getTitle());
        // Text is reset on every bind, so recycled rows never keep a previous thread's title or
        // circle.
        circleName.setText(item.getCircle_name());

        // Only the first image's thumbnail is loaded. A null or empty list clears the image instead.
        List<PostBean.RelatedThreadListBean.ImageListBean> imageList = item.getImage_list();
        if (imageList != null && imageList.size() > 0) {
            PostBean.RelatedThreadListBean.ImageListBean bean = imageList.get(0);
            GlideImageLoader2.loadRoundedImageDefault(mContext, imageView, bean.getThumb_url(), 3);
        } else {
            imageView.setImageDrawable(null);
        }

        // The lambdas capture this item, so each rebind replaces the targets of the previous item.
        circleName.setOnClickListener(v -> RouterUtils.getInstance().circleMain(item.getCircle_id()));
        helper.itemView.setOnClickListener(v -> {
            // Both boolean flags are passed as false for every related thread.
            ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(),item.getTid(), false, false);
        });

    }
}
