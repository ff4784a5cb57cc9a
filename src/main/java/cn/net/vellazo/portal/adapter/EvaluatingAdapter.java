package cn.net.vellazo.portal.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ProductCircleBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

import java.util.List;

public class EvaluatingAdapter extends b_2<ProductCircleBean.EvaluatingListBean, c_2> {
    public EvaluatingAdapter(int layoutResId, @Nullable List<ProductCircleBean.EvaluatingListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 helper, ProductCircleBean.EvaluatingListBean item) {
        ImageView cover = helper.getView(R.id.cover);
        TextView textView = helper.getView(R.id.cover_title);
        // Each card shows only a rounded cover and a title. Taps are not handled in this adapter.
        GlideImageLoader2.loadRoundedImageDefault(y, cover, item.getCover(), 2);
        textView.setText(item.getTitle());
    }
}
