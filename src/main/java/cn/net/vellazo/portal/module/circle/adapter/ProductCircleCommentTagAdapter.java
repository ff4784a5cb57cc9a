/*
 * Binds the grading tags of a product comment. The first position gets a filled highlight, and the
 * rest get an outlined style with a user count.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ProductCircleCommentBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductCircleCommentTagAdapter extends BaseQuickAdapter<ProductCircleCommentBean.GradeInfoDtoBean.TagListBean, BaseViewHolder> {
    public ProductCircleCommentTagAdapter(int layoutResId, @Nullable List<ProductCircleCommentBean.GradeInfoDtoBean.TagListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCircleCommentBean.GradeInfoDtoBean.TagListBean item) {
        TextView tv = helper.getView(R.id.item_product_circle_comment_tag_tv);
        // Position 0 shows only the tag name, in white on the filled background. Any other
        // position shows the name and count, so a tag with 12 users reads name(12). Both branches
        // set background, color and text, so a recycled row never keeps the other style.
        if (helper.getAdapterPosition() == 0) {
            tv.setBackgroundResource(R.drawable.bg_solid_00b4ff_9);
            tv.setTextColor(Color.WHITE);
            tv.setText(item.getTag_name());
        } else {
            tv.setBackgroundResource(R.drawable.bg_width_1_cdcdcd_9);
            tv.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            tv.setText(item.getTag_name() + "(" + item.getUsers() + ")");
        }
    }
}
