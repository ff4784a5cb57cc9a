/*
 * Binds a list of posts: category logo, circular author avatar, cover, category and circle names,
 * author, publish time, reply count and title. The fields and view ids match the post row in
 * MultipleItemAdapter. This adapter sets no click listener and expects every item to be non-null.
 */
package cn.net.vellazo.portal.about.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ThreadAdapter extends BaseQuickAdapter<AboutBean.ThreadListBean, BaseViewHolder> {

    public ThreadAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutBean.ThreadListBean item) {
        ImageView imgBg = helper.getView(R.id.img_category_logo);
        ImageView imgAvatar = helper.getView(R.id.img_avatar);
        ImageView imgCover = helper.getView(R.id.img_cover);
        ImageView imgWarn = helper.getView(R.id.img_warn_tag);
        TextView tvCategory = helper.getView(R.id.tv_category_name);
        TextView tvCircle = helper.getView(R.id.tv_circle_name);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvTime = helper.getView(R.id.tv_pub_time);
        TextView tvTitle = helper.getView(R.id.tv_thread_title);
        TextView tvReplies = helper.getView(R.id.tv_thread_replies);
        GlideImageLoader2.loadRoundedImageDefault(mContext, imgBg, item.getCategory_logo(), 2);
        GlideImageLoader2.loadCircleImage(mContext, item.getAvatar(), imgAvatar, false);
        GlideImageLoader2.loadRoundedImageDefault(mContext, imgCover, item.getCover(), 2);
        tvCategory.setText(item.getCategory_name());
        tvCircle.setText(item.getCircle_name());
        tvUserName.setText(item.getUsername());
        tvTime.setText(item.getPub_time());
        // If the count is an int, setText(int) would treat it as a string resource id;
        // String.valueOf turns it into text first.
        tvReplies.setText(String.valueOf(item.getReplies()));
        tvTitle.setText(item.getTitle());

    }

}
