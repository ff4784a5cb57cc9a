/*
 * Lists the users who admired a post as circular avatar icons. Each row loads the user's avatar
 * URL through GlideUtils into a single image view.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PhotoTextUserIconAdapter extends BaseQuickAdapter<CircleDetailBean.AdmireUserListBean, BaseViewHolder> {
    public PhotoTextUserIconAdapter(int layoutResId, @Nullable List<CircleDetailBean.AdmireUserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleDetailBean.AdmireUserListBean item) {
        ImageView iv = holder.getView(R.id.item_circle_main_user_iv_icon);
        // No tag check is made here, so the avatar is requested again on every bind, even for the
        // same user.
        GlideUtils.loadImageCircle(mContext, item.getAvatar(), iv);
    }
}
