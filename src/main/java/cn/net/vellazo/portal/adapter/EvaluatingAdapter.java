/*
 * Shows product evaluation entries as a rounded cover image with its title, using the layout and
 * list passed in by the caller.
 */
package cn.net.vellazo.portal.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ProductCircleBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluatingAdapter extends BaseQuickAdapter<ProductCircleBean.EvaluatingListBean, BaseViewHolder> {
    public EvaluatingAdapter(int layoutResId, @Nullable List<ProductCircleBean.EvaluatingListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCircleBean.EvaluatingListBean item) {
        ImageView cover = helper.getView(R.id.cover);
        TextView textView = helper.getView(R.id.cover_title);
        // mContext is the context supplied by the quick-adapter base class, and the last argument
        // selects the helper's rounding option.
        GlideImageLoader2.loadRoundedImageDefault(mContext, cover, item.getCover(), 2);
        textView.setText(item.getTitle());
    }
}
