/*
 * Binds search-result posts into a layout the caller supplies. Each row shows a circular author
 * avatar, an optional rounded cover, the author, the time, the title, the reply count and a like
 * count fed by the post's admire value.
 */
package cn.net.vellazo.portal.module.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.module.like.LikeView;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchPostAdapter extends BaseQuickAdapter<SearchResultBean.PostListBean, BaseViewHolder> {

    public SearchPostAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.PostListBean item) {
        ImageView iconIv = helper.getView(R.id.postAboutTzIconIv);
        ImageView coverIv = helper.getView(R.id.postAboutTzIv);
        LikeView likeView = helper.getView(R.id.searchResultLikeViewLk);
        // setLikeEnable(false) is applied on every bind so that recycled holders all get the same
        // state.
        likeView.setLikeEnable(false);
        TextView nameTv = helper.getView(R.id.postAboutTzNameTv);
        TextView timeTv = helper.getView(R.id.postAboutTzTimeTv);
        TextView titleTv = helper.getView(R.id.postAboutTzTitleTv);
        TextView commentsTv = helper.getView(R.id.postAboutTzCommentsTv);
        GlideUtils.loadImageCircle(mContext, item.getUser_portrait(), iconIv);
        // The cover is loaded and shown only when its URL is non-empty. Otherwise it is hidden, so
        // a recycled row does not display the previous post's image.
        if (!TextUtils.isEmpty(item.getPost_cover())) {
            GlideUtils.loadImageRound(mContext, item.getPost_cover(), coverIv, 3);
            coverIv.setVisibility(View.VISIBLE);
        } else {
            coverIv.setVisibility(View.GONE);
        }
        nameTv.setText(Utils.getText(item.getAuthor_username()));
        timeTv.setText(Utils.getText(item.getPub_time()));
        // Appending "" turns the reply count into text, so 12 shows as "12".
        commentsTv.setText(String.valueOf(item.getPost_replies() + ""));
        titleTv.setText(Utils.getText(item.getPost_title()));
        // Only the admire count comes from the post. The three remaining arguments are fixed at 0,
        // 0 and "0".
        likeView.setParseNum(item.getPost_admire(), 0, 0, "0");


    }
}
