/*
 * Supplies a TagFlowLayout with one view per recently used entry, each showing the entry's icon
 * loaded through GlideUtils and its title. AboutSynAdapter creates one of these for each
 * recent-use row it binds.
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import java.util.List;

public class AboutRecentTagAdapter extends TagAdapter<AboutBean.RecentUseListBean> {

    public AboutRecentTagAdapter(List<AboutBean.RecentUseListBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, AboutBean.RecentUseListBean s) {
        // A new view is inflated on every call without a parent view, so no earlier tag view is
        // reused.
        View view = View.inflate(parent.getContext(), R.layout.post_about_recent_user_tag_item, null);
        ImageView iconIv = view.findViewById(R.id.postAboutRecentIv);
        TextView titleTv = view.findViewById(R.id.postAboutRecentTv);
        GlideUtils.loadImage(view.getContext(), s.getIcon(), iconIv);
        titleTv.setText(s.getTitle());
        return view;
    }
}
