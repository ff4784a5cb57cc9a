/*
 * Renders grade tags, where the first row is styled as highlighted. That row uses the selected
 * background, white text and the bare tag name. Every later row uses the normal background and
 * appends the user count.
 */
package cn.net.vellazo.portal.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ProductCircleCommentBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TagGradeAdapter extends BaseQuickAdapter<ProductCircleCommentBean.GradeInfoDtoBean.TagListBean, BaseViewHolder> {
    public TagGradeAdapter(int layoutResId, @Nullable List<ProductCircleCommentBean.GradeInfoDtoBean.TagListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCircleCommentBean.GradeInfoDtoBean.TagListBean item) {
        TextView tv = helper.getView(R.id.tv_tag);
        String content = "";
        // Styling depends on adapter position rather than on item data, so inserting a tag ahead
        // of the first moves the highlight to the new first tag.
        if (helper.getAdapterPosition() == 0) {
            tv.setBackgroundResource(R.drawable.bg_textview_selected);
            tv.setTextColor(Color.WHITE);
            content = item.getTag_name();
        } else {
            tv.setBackgroundResource(R.drawable.bg_textview_normal);
            tv.setTextColor(mContext.getResources().getColor(R.color.text_color1));
            // For a tag named "Fast" with 8 users, the label here is "Fast(8)", whereas at
            // position 0 it would be just "Fast".
            content = item.getTag_name() + "(" + item.getUsers() + ")";
        }
        tv.setText(content);
    }
}
