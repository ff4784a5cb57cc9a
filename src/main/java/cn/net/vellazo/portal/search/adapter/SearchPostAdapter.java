/*
 * Binds a post search result to a row: circular avatar, an optional rounded cover, author, publish
 * time, reply count, title and the admire count shown in a LikeView. Text fields go through
 * Utils.getText before display.
 */
package cn.net.vellazo.portal.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.module.like.LikeView;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchPostAdapter extends BaseQuickAdapter<SearchResultBean.PostListBean, BaseViewHolder> {
    public SearchPostAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.PostListBean bean) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageView postCoverIv = helper.getView(R.id.iv_post_cover);
        LikeView likeView = helper.getView(R.id.like_view_common);
        // Liking is turned off, so the LikeView only shows the count on this search row.
        likeView.setLikeEnable(false);
        TextView tvAuthor = helper.getView(R.id.tv_author);
        TextView tvDateTime = helper.getView(R.id.tv_date_time);
        TextView tvPostTitle = helper.getView(R.id.tv_post_title);
        TextView tvReplyCount = helper.getView(R.id.tv_reply_count);

        //头像
        GlideImageLoader2.loadCircleImage(mContext, bean.getUser_portrait(), ivAvatar, false);
        //封面
        if (!TextUtils.isEmpty(bean.getPost_cover())) {
            GlideImageLoader2.loadRoundedImageDefault(mContext, postCoverIv, bean.getPost_cover(), 3);
            postCoverIv.setVisibility(View.VISIBLE);
        } else {
            postCoverIv.setVisibility(View.GONE);
        }

        tvAuthor.setText(Utils.getText(bean.getAuthor_username()));
        tvDateTime.setText(Utils.getText(bean.getPub_time()));
        tvReplyCount.setText(String.valueOf(bean.getPost_replies()));
        //标题
        tvPostTitle.setText(Utils.getText(bean.getPost_title()));
        // The admire count comes from the bean, and the other three arguments are fixed.
        likeView.setParseNum(bean.getPost_admire(), 0, 0,"0");
    }
}
