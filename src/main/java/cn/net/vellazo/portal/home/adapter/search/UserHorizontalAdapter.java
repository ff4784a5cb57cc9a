/*
 * Binds one user cell in the horizontal user strip of the search results: a circular avatar and
 * the username. A tap opens that user's center by id, using the adapter's context. The only
 * constructor takes the data list up front, which is how UserSectionProvider builds it on each
 * bind.
 */
package cn.net.vellazo.portal.home.adapter.search;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchResultBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserHorizontalAdapter extends BaseQuickAdapter<NewSearchResultBean.UserBean.UserListBean, BaseViewHolder> {


    public UserHorizontalAdapter(int layoutResId, @Nullable List<NewSearchResultBean.UserBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewSearchResultBean.UserBean.UserListBean item) {
        ImageView ivHead = baseViewHolder.getView(R.id.iv_head);
        TextView tvName = baseViewHolder.getView(R.id.tv_user_name);
        GlideImageLoader2.loadCircleImage(mContext , item.getPortrait() , ivHead ,true);
        tvName.setText(item.getUsername());
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's mContext is passed so RouterUtils can start the user page from it.
                RouterUtils.getInstance().gotoUserCenter(mContext, item.getId());
            }
        });
    }
}
