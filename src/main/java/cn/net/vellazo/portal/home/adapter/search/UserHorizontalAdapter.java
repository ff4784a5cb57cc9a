package cn.net.vellazo.portal.home.adapter.search;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchResultBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

import java.util.List;

public class UserHorizontalAdapter extends b_2<NewSearchResultBean.UserBean.UserListBean, c_2> {


    public UserHorizontalAdapter(int layoutResId, @Nullable List<NewSearchResultBean.UserBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 baseViewHolder, NewSearchResultBean.UserBean.UserListBean item) {
        ImageView ivHead = baseViewHolder.getView(R.id.iv_head);
        TextView tvName = baseViewHolder.getView(R.id.tv_user_name);
        GlideImageLoader2.loadCircleImage(y , item.getPortrait() , ivHead ,true);
        tvName.setText(item.getUsername());
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(y, item.getId());
            }
        });
    }
}
