/*
 * Shows member avatars, loading each user's image as a circle into the member_avatar view through
 * the base adapter's mContext. The caller supplies the item layout, which must contain that view,
 * and the initial list.
 */
package cn.net.vellazo.portal.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserAvatarAdapter extends BaseQuickAdapter<CircleBaseBean.UsersBean, BaseViewHolder> {
    public UserAvatarAdapter(int layoutResId, @Nullable List<CircleBaseBean.UsersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleBaseBean.UsersBean item) {
        ImageView img = helper.getView(R.id.member_avatar);
        GlideImageLoader2.loadCircleImage(mContext,item.getUserImg(),img,true);
    }
}
