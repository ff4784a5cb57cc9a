package cn.net.vellazo.portal.module.circle.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 圈子首页的成员头像列表
 */
public class CircleMainUserIconAdapter extends BaseQuickAdapter<CircleBaseBean.UsersBean, BaseViewHolder> {
    public CircleMainUserIconAdapter(int layoutResId, @Nullable List<CircleBaseBean.UsersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleBaseBean.UsersBean item) {
        ImageView iv = holder.getView(R.id.member_avatar);
        GlideUtils.loadImageCircle(mContext, item.getUserImg(), iv);
    }
}
