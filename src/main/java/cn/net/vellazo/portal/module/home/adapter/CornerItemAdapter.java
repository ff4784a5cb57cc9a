/*
 * Binds each corner thread item into a row with its title, author name, circular avatar, publish
 * time, a LikeView for votes, and a thumbnail whose overlay icon depends on the attachment type.
 * Vote changes from the LikeView are written back into the item and the row is redrawn, so a
 * rebind shows the new counts. Tapping the author area opens either the current user's own page or
 * another user's page. Tapping the thumbnail picks a web, picture, video or long-text detail page
 * from the item's link mode and attachment type.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CornerListBean;
import cn.net.vellazo.portal.module.like.LikeView;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CornerItemAdapter extends BaseQuickAdapter<CornerListBean.ThreadListBean, BaseViewHolder> {

    public CornerItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CornerListBean.ThreadListBean item) {
        ImageView concernVideoIv = helper.getView(R.id.concernVideoIv);
        ImageView concernTagIv = helper.getView(R.id.concernTagIv);
        ImageView iv = helper.getView(R.id.postAboutTzIv);
        ImageView ivIcon = helper.getView(R.id.postAboutTzIconIv);
        final TextView tvTitle = helper.getView(R.id.postAboutTzTitleTv);
        TextView tvName = helper.getView(R.id.postAboutTzNameTv);
        TextView tvTime = helper.getView(R.id.postAboutTzTimeTv);
        ConstraintLayout clUser = helper.getView(R.id.userCl);
        LikeView likeView= helper.getView(R.id.likeLv);
        // Counts and vote state are loaded before the listener is attached, so the view starts
        // from the item's current values.
        likeView.setParseNum(item.getAdmire_count(), item.getTrampled(), item.getAdmired(), item.getTid());
        likeView.setLikeListener((admireCount, trampled, admired) -> {
            item.setAdmire_count(admireCount);
            item.setTrampled(trampled);
            item.setAdmired(admired);
            // The holder's layout position is read when the vote happens, not at bind time, so the
            // redraw targets the row's current place in the list.
            notifyItemChanged(helper.getLayoutPosition());
        });
        clUser.setOnClickListener(v -> {
            // The user's own posts open the self page through mContext cast to Activity, so the
            // adapter's context must be an Activity.
            if(item.getUid()==UserInfoControl.getUserId()){
                RouterUtils.getInstance().intentSelf((Activity) mContext);
            }else {
                 RouterUtils.getInstance().otherPeople(item.getUid());
            }
        });
        tvTitle.setText(item.getTitle());
        tvName.setText(item.getUsername());
        GlideUtils.loadImageCircle(mContext, item.getAvatar(), ivIcon);
        tvTime.setText(item.getPub_time());
        int type = item.getAtt_type();
        // Visibility is reset on every bind because holders are recycled; without this a row could
        // keep the tag or video icon of an earlier item.
        iv.setVisibility(View.VISIBLE);
        concernTagIv.setVisibility(View.GONE);
        concernVideoIv.setVisibility(View.GONE);
        // Type 1 (images): no images hides the thumbnail, one image shows the gif tag when its
        // full URL ends in ".gif", and two or more show the multi-image tag. Type 2 shows the
        // video icon and its thumb, and any other type hides the thumbnail.
        if (type == 1) {
            List<CornerListBean.ThreadListBean.ImageListBean> list = item.getImage_list();
            int size = Utils.getListSize(list);
            if (size <= 0) {
                iv.setVisibility(View.GONE);
            } else {
                int size2 = list.size();
                GlideUtils.loadImageRound(mContext, iv, item.getImage_list().get(0).getThumb_url());
                if (size2 == 1) {
                    if (list.get(0).getImage_url().endsWith(".gif")) {
                        concernTagIv.setVisibility(View.VISIBLE);
                        concernTagIv.setImageResource(R.drawable.ic_thread_type_gif);
                    }
                } else {
                    concernTagIv.setVisibility(View.VISIBLE);
                    concernTagIv.setImageResource(R.drawable.ic_thread_type_more_image);
                }
            }
        } else if (type == 2) {
            concernVideoIv.setVisibility(View.VISIBLE);
            CornerListBean.ThreadListBean.VideoInfoBean videoInfo = item.getVideo_info();
            if (videoInfo != null) {
                GlideUtils.loadImageRound(mContext, iv, videoInfo.getThumb_url());
            }
        } else {
            iv.setVisibility(View.GONE);
        }

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, CornerItemAdapter.class);
                // Link mode "url" opens a web view and "long_text" opens the photo-text page. Any
                // other mode chooses by attachment type: type 1 opens pictures and every other
                // type opens video. The tid string must parse as an int.
                if (TextUtils.equals(item.getLink_mode(), "url")) {
                    //url详情
                    RouterUtils.getInstance().launchWebView(item.getTitle(), item.getUrl());
                } else if (!TextUtils.equals(item.getLink_mode(), "long_text")) {

                    int att_type = item.getAtt_type();
                    if (att_type == 1) {
                        //图片详情
                        RouterUtils.getInstance().gotoPicturesDetailPage(Integer.parseInt(item.getTid()));
                    } else {
                        //视频详情
                        RouterUtils.getInstance().gotoVideoDetailPage(Integer.parseInt(item.getTid()));
                    }
                } else {
                    //跳转图文详情
                    RouterUtils.getInstance().gotoPhotoTextDetailPage(Integer.parseInt(item.getTid()));
                }
            }
        });


    }
}
