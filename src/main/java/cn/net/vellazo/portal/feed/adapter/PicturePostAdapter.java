/*
 * Binds a picture post tile: the first image at its full image URL, a marker shown when the post
 * has tags, and a collect toggle whose state lives on the PostBean itself. Tapping the tile opens
 * the picture page at index 0, unless the post is an ad.
 */
package cn.net.vellazo.portal.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.utils.LikeAnimatorUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

/**
 * description: 图片Adapter
 */
public class PicturePostAdapter extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final PostBean bean, int position) {
        ImageView iv_image = holder.getView(R.id.iv_image);
        TextView tvTag = holder.getView(R.id.tv_tag);
        final ImageView ivCollect = holder.getView(R.id.iv_collect);

        // Only the first image is shown. With no images the view is cleared.
        List<PostBean.ImageListBeanX> imageListBeanXS = bean.getImage_list();
        if (imageListBeanXS != null && imageListBeanXS.size() > 0) {
            //  设置图片
            String imgUrl = imageListBeanXS.get(0).getImage_url();
            GlideImageLoader2.loadImageSimple(context, iv_image, imgUrl, 3);
        } else {
            iv_image.setImageDrawable(null);
        }
        //  处理标签
        List<PostBean.ThreadTagInfoDto> list = bean.getTag_list();
        // A null or empty tag list hides the marker; its text is not set here.
        if (list != null && list.size() > 0) {
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        //  设置收藏图标
        ivCollect.setImageResource(bean.getCollected() == 1 ? R.drawable.ic_bottom_collected : R.drawable.ic_bottom_collect_no);

        // Collecting requires a login. Without one, the tap only launches login and leaves the
        // state unchanged.
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // LikeManager is called first, then the bean's collected flag flips, then the icon
                // animates. Writing the flag to the bean keeps the right icon when the tile is
                // rebound, and a second tap reverses the first.
                if (bean.getCollected() == 1) {
                    //  取消收藏
                    LikeManager.getInstance().cancelCollect(bean.getTid());
                    bean.setCollected(0);
                    LikeAnimatorUtils.changeCollectStateNo(ivCollect);
                } else {
                    //  收藏
                    LikeManager.getInstance().collect(bean.getTid());
                    bean.setCollected(1);
                    LikeAnimatorUtils.changeCollectState(ivCollect);
                }
            }
        });

        // Ads, meaning any is_ad other than 0, get no item click. The listener is set to null so a
        // reused holder drops one left over from a previous non-ad post.
        if (bean.getIs_ad() == 0) {
            holder.itemView.setOnClickListener(v -> {
                RouterUtils.getInstance().gotoNewPicturePage(bean, 0);
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_post_picture;
    }
}
