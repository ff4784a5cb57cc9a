/*
 * Shows product tags as toggle chips labelled with the tag name and user count, for example
 * "Design(12)". Tapping a chip flips the tag's select flag and its background at once, so the data
 * and the view stay in step without a refresh.
 */
package cn.net.vellazo.portal.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ProductPublishTagBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectableTagAdapter extends BaseQuickAdapter<ProductPublishTagBean, BaseViewHolder> {
    public SelectableTagAdapter(int layoutResId, @Nullable List<ProductPublishTagBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductPublishTagBean tag) {
        final TextView tv = helper.getView(R.id.tv_tag);
        String content = tag.getTag_name() + "(" + tag.getUsers() + ")";
        tv.setText(content);
        // The background is derived from the item's flag on every bind, so a recycled chip
        // reflects its current tag.
        tv.setBackgroundResource(tag.isSelect()?R.drawable.bg_textview_selected:R.drawable.bg_textview_normal);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the bean directly means callers read the final selection from the data
                // list.
                if(tag.isSelect()){
                    tag.setSelect(false);
                    tv.setBackgroundResource(R.drawable.bg_textview_normal);
                }else {
                    tag.setSelect(true);
                    tv.setBackgroundResource(R.drawable.bg_textview_selected);
                }
            }
        });
    }
}
