/*
 * Binds circle entries into rows that show a logo, a name and an abstract, with a close control
 * and a row tap that opens the circle's page through the router. Closing a row reports its current
 * position to the registered OnCircleItemClickListener and then animates the removal; the adapter
 * itself only signals the removal.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewHomeCircleTopBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CircleTopAdapter extends BaseQuickAdapter<NewHomeCircleTopBean.CircleBean.CircleListBean, BaseViewHolder> {

    OnCircleItemClickListener listener;

    public CircleTopAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setListener(OnCircleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeCircleTopBean.CircleBean.CircleListBean item) {
        ImageView imageView = helper.getView(R.id.image_view);
        TextView textView = helper.getView(R.id.text_view);
        TextView abstractView = helper.getView(R.id.text_view1);
        ImageView close = helper.getView(R.id.close);
        // A null item leaves the previous texts and image of a recycled row in place.
        if (item != null) {
            abstractView.setText(Utils.getText(item.getCircleAbstract()));
            textView.setText(Utils.getText(item.getCircleName()));
            GlideImageLoader2.loadRoundedImageDefault(mContext
                    , imageView, item.getCircleLogo(), 2);
        }

        close.setOnClickListener(
                v -> {
                    // The position is read at click time rather than at bind time, so earlier
                    // removals are accounted for. A negative value means the row is no longer
                    // bound, and then nothing happens; nothing happens either when no listener is
                    // set.
                    int position = helper.getAdapterPosition();
                    if (listener != null && position >= 0) {
                        listener.OnItemClick(position);
                        notifyItemRemoved(position);
                    }
                }
        );

        helper.itemView.setOnClickListener(
                v -> {
                    RouterUtils.getInstance().circleMain(item.getId());
                }
        );
    }

    public interface OnCircleItemClickListener {
        void OnItemClick(int position);
    }
}
