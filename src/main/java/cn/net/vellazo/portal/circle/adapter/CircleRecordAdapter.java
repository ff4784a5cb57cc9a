/*
 * Binds one circle record cell by loading the record's image into the left image view and writing
 * the circle name into the title.
 */
package cn.net.vellazo.portal.circle.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class CircleRecordAdapter extends AbsBaseViewItem<MainCircleRecordBean,BaseViewHolder>
{
    @Override
    public int getViewHolderLayoutId()
    {
        return R.layout.circle_group_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MainCircleRecordBean bean, int position)
    {
        // Uses the same loader arguments as CircleListAdapter's logo; only the field that supplies
        // the URL differs.
        GlideImageLoader2.loadImage(context, bean.getImageUrl(), 0, 5, true, false,
            ((ImageView) holder.getView(R.id.T_TvOneLeft)), 2);
        holder.setText(R.id.T_TvTitle, bean.getCircleName());
    }
}
