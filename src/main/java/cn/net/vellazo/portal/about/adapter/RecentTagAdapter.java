/*
 * Builds one view per recent-use tag for a TagFlowLayout, showing the tag's icon with rounded
 * corners and its title. Clicks are handled by the listener set on the layout, as
 * MultipleItemAdapter does.
 */
package cn.net.vellazo.portal.about.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import java.util.List;

public class RecentTagAdapter extends TagAdapter<AboutBean.RecentUseListBean> {

    public RecentTagAdapter(List<AboutBean.RecentUseListBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, AboutBean.RecentUseListBean t) {
        // A new view is inflated on every call with no parent attached, so no view is reused
        // between calls.
        View view = View.inflate(parent.getContext(), R.layout.rv_recent_tag_item, null);
        ImageView img_recent_tag_icon = view.findViewById(R.id.img_recent_tag_icon);
        TextView tv_recent_tag_title = view.findViewById(R.id.tv_recent_tag_title);
        GlideImageLoader2.loadRoundedImageDefault(view.getContext(), img_recent_tag_icon, t.getIcon(), 2);
        tv_recent_tag_title.setText(t.getTitle());
        return view;
    }

}
