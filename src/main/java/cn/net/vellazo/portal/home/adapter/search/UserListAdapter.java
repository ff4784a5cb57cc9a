/*
 * Binds one full-width user row of the search results: a circular avatar, username, signature and
 * follower count. A tap opens that user's center by id through RouterUtils.
 */
package cn.net.vellazo.portal.home.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchResultBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description: 搜索结果中的用户adapter
 */
public class UserListAdapter extends BaseQuickAdapter<NewSearchResultBean.UserBean.UserListBean, BaseViewHolder> {
    public UserListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewSearchResultBean.UserBean.UserListBean item) {
        ImageView ivHead = baseViewHolder.getView(R.id.iv_cover);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvDesc = baseViewHolder.getView(R.id.tv_desc);
        TextView tvCount = baseViewHolder.getView(R.id.tv_count);
        // The background is cleared on each bind before the circular avatar loads, so only the
        // loaded image is drawn in this view.
        ivHead.setBackground(null);
        GlideImageLoader2.loadCircleImage(mContext, item.getPortrait(), ivHead, true);
        tvName.setText(item.getUsername());
        tvDesc.setText(item.getAutograph());
        // Appending "" makes the count text, so a number never reaches setText(int), which would
        // read it as a string resource id.
        tvCount.setText(item.getFansCount() + "");

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(mContext, item.getId());
            }
        });
    }
}
