/*
 * Shows each thread tag of a post detail as a text tag in a FlowLayout, with the tag name wrapped
 * in hash marks.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import java.util.List;

public class PhotoTextDetailTagAdapter extends TagAdapter<CircleDetailBean.ThreadTagInfoDto> {
    public PhotoTextDetailTagAdapter(List<CircleDetailBean.ThreadTagInfoDto> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, CircleDetailBean.ThreadTagInfoDto threadTagInfoDto) {
        TextView tv = (TextView) View.inflate(parent.getContext(), R.layout.item_photo_text_detail_tag, null);
        // A tag named news is shown as #news#. A null name would appear as the text null.
        tv.setText("#" + threadTagInfoDto.getTag_name() + "#");
        return tv;
    }
}
