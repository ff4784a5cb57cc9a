/*
 * Binds AboutBean.ThreadListBean rows for a list adapter whose item layout is given to the
 * constructor. Three images are loaded through GlideUtils: the category logo, the avatar via
 * loadImageCircle, and the cover. Six text views receive the category, circle, author, publish
 * time, title and reply count. The binding matches the thread branch of AboutSynAdapter, but
 * without a null check on the item and without a click listener.
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AboutTzAdapter extends BaseQuickAdapter<AboutBean.ThreadListBean, BaseViewHolder> {

    public AboutTzAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutBean.ThreadListBean item) {
        ImageView cirIv = helper.getView(R.id.postAboutTzCirIv);
        ImageView tzIconIv = helper.getView(R.id.postAboutTzIconIv);
        ImageView shareIconIv = helper.getView(R.id.postAboutTzIv);
        ImageView tzshareIconIv = helper.getView(R.id.postAboutTzShareIconIv);
        TextView tzClassifyTv = helper.getView(R.id.postAboutTzClasTv);
        TextView tzCirNameTv = helper.getView(R.id.postAboutTzCirNameTv);
        TextView tzNamelTv = helper.getView(R.id.postAboutTzNameTv);
        TextView tzTimeTv = helper.getView(R.id.postAboutTzTimeTv);
        TextView tzTitleTv = helper.getView(R.id.postAboutTzTitleTv);
        TextView tzCommentsTv = helper.getView(R.id.postAboutTzCommentsTv);
        // Images are loaded from the item's URLs on every bind, so a recycled row gets its images
        // replaced for the new item.
        GlideUtils.loadImage(mContext, item.getCategory_logo(), cirIv);
        GlideUtils.loadImageCircle(mContext, item.getAvatar(), tzIconIv);
        GlideUtils.loadImage(mContext, item.getCover(), shareIconIv);
        tzClassifyTv.setText(item.getCategory_name());
        tzCirNameTv.setText(item.getCircle_name());
        tzNamelTv.setText(item.getUsername());
        tzTimeTv.setText(item.getPub_time());
        // String.valueOf turns the reply count into text; if it were an int passed directly,
        // setText would pick the resource-id overload.
        tzCommentsTv.setText(String.valueOf(item.getReplies()));
        tzTitleTv.setText(item.getTitle());
    }
}
