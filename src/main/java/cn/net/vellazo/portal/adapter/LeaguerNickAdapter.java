/*
 * Binds each group member to an item holding their nickname and a circular avatar, using the same
 * member bean and image loader as the avatar-only adapter.
 */
package cn.net.vellazo.portal.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GroupManageBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LeaguerNickAdapter extends BaseQuickAdapter<GroupManageBean.CircleLeaguerListBean, BaseViewHolder> {

    public LeaguerNickAdapter() {
        super(R.layout.item_leaguer_avatar_and_nick);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupManageBean.CircleLeaguerListBean item) {
        // Both the nickname and the image are set on every bind because item views are recycled.
        helper.setText(R.id.tv_nick, item.getLeaguerNick());
        ImageView imageView = helper.getView(R.id.iv_leaguer_head);
        GlideImageLoader2.loadCircleImage(mContext, item.getLeaguerImage(), imageView, true);
    }
}
