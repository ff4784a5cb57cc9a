/*
 * Binds thread tag labels, taking each label's text, text colour and background colour from the
 * tag item.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ThreadTagAdapter extends BaseQuickAdapter<CircleDetailBean.ThreadTagInfoDto, BaseViewHolder> {
    public ThreadTagAdapter(int layoutResId, @Nullable List<CircleDetailBean.ThreadTagInfoDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDetailBean.ThreadTagInfoDto item) {
        TextView textView = helper.getView(R.id.tv_photo_text_tag_item);
        textView.setText(item.getTag_name());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". A malformed string
        // throws IllegalArgumentException, which this method does not catch.
        textView.setTextColor(Color.parseColor(item.getColor()));
        textView.setBackgroundColor(Color.parseColor(item.getBg_color()));
    }
}
