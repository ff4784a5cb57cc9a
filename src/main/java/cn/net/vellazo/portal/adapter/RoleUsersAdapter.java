/*
 * Shows each role member as a circular avatar loaded from the bean's image URL.
 */
package cn.net.vellazo.portal.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RoleUsersAdapter extends BaseQuickAdapter<RoleUsersBean, BaseViewHolder> {

    public RoleUsersAdapter() {
        super(cn.net.vellazo.portal.R.layout.item_role_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleUsersBean item) {
        ImageView userIcon = helper.getView(R.id.icon);
        // Loads into the row's icon view with the same circle loader used for reply avatars.
        GlideImageLoader2.loadCircleImage(mContext, item.getLeaguerImage(), userIcon, true);
    }
}
