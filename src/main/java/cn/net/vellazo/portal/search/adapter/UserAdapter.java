/*
 * Binds each searched user to a row showing the nickname, through Utils.getText, and a circular
 * avatar loaded by GlideImageLoader2. Unlike FollowUserAdapter, it has no follow button and no
 * click hook of its own; any row taps are handled by whoever owns the adapter.
 */
package cn.net.vellazo.portal.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserAdapter extends BaseQuickAdapter<SearchResultBean.UserListBean, BaseViewHolder> {

    public UserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.UserListBean item) {
        TextView userName = helper.getView(R.id.user_name);
        ImageView avatar = helper.getView(R.id.avatar);
        ImageView level = helper.getView(R.id.level);

        userName.setText(Utils.getText(item.getUser_nick_name()));
        GlideImageLoader2.loadCircleImage(mContext, item.getUser_portrait(), avatar, false);
    }
}
