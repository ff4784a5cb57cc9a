package cn.net.vellazo.portal.circle.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import d.l.a.a_2;
import d.l.a.b_2;

public class CircleRecordAdapter extends a_2<MainCircleRecordBean,b_2>
{
    @Override
    public int c()
    {
        return R.layout.circle_group_item;
    }

    @Override
    public void a(b_2 holder, MainCircleRecordBean bean, int position)
    {
        // Here the image comes from getImageUrl, while CircleListAdapter loads getCircleLogo into
        // the same view id.
        GlideImageLoader2.loadImage(a, bean.getImageUrl(), 0, 5, true, false,
            ((ImageView) holder.getView(R.id.T_TvOneLeft)), 2);
        holder.setText(R.id.T_TvTitle, bean.getCircleName());
    }
}
