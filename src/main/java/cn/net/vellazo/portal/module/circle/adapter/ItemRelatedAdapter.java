/*
 * Binds each related-thread row with its title, circle name and a rounded thumbnail of its first
 * image. Tapping the circle name opens that circle's main page. Tapping elsewhere on the row hands
 * the thread's link_mode and tid to ThreadDetailUtils to open its detail page.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ItemRelatedAdapter extends BaseQuickAdapter<CircleDetailBean.RelatedThreadListBean, BaseViewHolder> {

    public ItemRelatedAdapter(int layoutResId, @Nullable List<CircleDetailBean.RelatedThreadListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDetailBean.RelatedThreadListBean item) {
        ImageView imageView = helper.getView(R.id.iv_related);
        TextView title = helper.getView(R.id.tv_title);
        TextView name = helper.getView(R.id.tv_circle_name);

        title.setText(item.getTitle());
        name.setText(item.getCircle_name());
        List<CircleDetailBean.RelatedThreadListBean.ImageListBean> imageList = item.getImage_list();
        // skip reloading when the view already shows this thumbnail
        if (imageList != null && imageList.size() > 0) {
            // The tag keyed by the view's own id holds the last loaded URL, and an equal URL skips
            // the reload. A row with no images clears the image and tag.
            if (!TextUtils.equals(imageList.get(0).getThumb_url(), (String) imageView.getTag(imageView.getId()))) {
                GlideUtils.loadImageRound(mContext, imageView, imageList.get(0).getThumb_url());
                // The tag key is the view's resource id, which meets View.setTag's rule that keys
                // be application resource ids; a key outside that range throws.
                imageView.setTag(imageView.getId(), imageList.get(0).getThumb_url());
            }
        } else {
            imageView.setImageDrawable(null);
            imageView.setTag(imageView.getId(), null);
        }

        // The name view handles its own taps, so tapping the name opens the circle page and not
        // the thread. Both listeners are replaced on every bind, so a recycled row always routes
        // to its current item.
        name.setOnClickListener(v -> {
            RouterUtils.getInstance().circleMain(item.getCircle_id());
        });

        helper.itemView.setOnClickListener(v -> {
            ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(),item.getTid(), false,false);
        });
    }


}
