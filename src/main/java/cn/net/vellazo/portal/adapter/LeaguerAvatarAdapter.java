/*
 * Shows each group member of a list as a circular avatar in a fixed item layout, loading the
 * member's image through the Glide helper.
 */
package cn.net.vellazo.portal.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GroupManageBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LeaguerAvatarAdapter extends BaseQuickAdapter<GroupManageBean.CircleLeaguerListBean, BaseViewHolder> {

    public LeaguerAvatarAdapter() {
        super(R.layout.item_leaguer_avatar);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupManageBean.CircleLeaguerListBean item) {
        ImageView imageView = helper.getView(R.id.img_head);
        // Item views are reused, so the image is loaded again on every bind rather than once per
        // view.
        GlideImageLoader2.loadCircleImage(mContext, item.getLeaguerImage(), imageView, true);
    }
}
