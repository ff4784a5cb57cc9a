/*
 * Binds one circle row of the search results: rounded cover, name, description and member count. A
 * tap opens the circle's main page by id through RouterUtils. The adapter can be built with a list
 * supplied up front, as CircleSectionProvider does, or with only a layout.
 */
package cn.net.vellazo.portal.home.adapter.search;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchResultBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 搜索结果的圈子adapter
 */
public class CircleAdapter extends BaseQuickAdapter<NewSearchResultBean.CircleBean.CircleListBean, BaseViewHolder> {

    /**
     * This constructor is package-private. The data list is fixed at creation, which is how
     * CircleSectionProvider builds a fresh adapter on each bind.
     */
    CircleAdapter(int layoutResId, @Nullable List<NewSearchResultBean.CircleBean.CircleListBean> data) {
        super(layoutResId, data);
    }

    public CircleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewSearchResultBean.CircleBean.CircleListBean item) {
        ImageView ivCover = baseViewHolder.getView(R.id.iv_cover);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvDesc = baseViewHolder.getView(R.id.tv_desc);
        TextView tvCount = baseViewHolder.getView(R.id.tv_count);
        GlideImageLoader2.loadRoundedImageDefault(mContext, ivCover, item.getCover(), 2);

        tvName.setText(item.getCircleName());
        tvDesc.setText(item.getDescribe());
        // Appending "" turns the count into text, so a number never reaches setText(int), which
        // would read it as a string resource id.
        tvCount.setText(item.getUserCount() + "");
        // The lambda replaces any listener left from the row's previous item.
        baseViewHolder.itemView.setOnClickListener(v -> RouterUtils.getInstance().circleMain(item.getId()));
    }
}
