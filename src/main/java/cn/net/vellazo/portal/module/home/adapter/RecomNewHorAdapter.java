/*
 * Binds each newest-recommendation thread into a horizontal cell with a title and a rounded
 * thumbnail. A gif, multi-image or video overlay is added according to the attachment type, and
 * tapping the image opens the picture or video detail page for the thread id.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.RecommendNewBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 最新推荐
 */
public class RecomNewHorAdapter extends BaseQuickAdapter<RecommendNewBean.ThreadList, BaseViewHolder> {
    public RecomNewHorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendNewBean.ThreadList item) {
        ImageView concernVideoIv = helper.getView(R.id.concernVideoIv);
        ImageView concernTagIv = helper.getView(R.id.concernTagIv);
        // Both overlays are hidden first because cells are recycled; only the branches below turn
        // them back on.
        concernVideoIv.setVisibility(View.GONE);
        concernTagIv.setVisibility(View.GONE);
        ImageView iv = helper.getView(R.id.homeConMyCirItemIv);
        TextView tv = helper.getView(R.id.homeConMyCirItemTv);
        tv.setText(Utils.getText(item.getTitle()));
        int type = item.getAtt_type();
        // Unlike CornerItemAdapter, the thumbnail view is never hidden here; when there is no
        // picture to show, loadImageRound is passed null.
        if (type == 1) {
            List<RecommendNewBean.ThreadList.ImageListBean> images_list = item.getImage_list();
            int size = Utils.getListSize(images_list);
            if (size > 0) {
                int size2 = images_list.size();
                GlideUtils.loadImageRound(mContext, iv, item.getImage_list().get(0).getThumb_url());
                // Example: two images give the first thumb with the multi-image tag; a single
                // "x.gif" gives the gif tag; a single png shows no tag.
                if (size2 == 1) {
                    if (images_list.get(0).getImage_url().endsWith(".gif")) {
                        concernTagIv.setVisibility(View.VISIBLE);
                        concernTagIv.setImageResource(R.drawable.ic_thread_type_gif);
                    }
                }
                else{
                    concernTagIv.setVisibility(View.VISIBLE);
                    concernTagIv.setImageResource(R.drawable.ic_thread_type_more_image);
                }
            } else {
                GlideUtils.loadImageRound(mContext, iv, null);
            }
        } else if (type == 2) {
            concernVideoIv.setVisibility(View.VISIBLE);
            RecommendNewBean.ThreadList.VideoInfoBean vs = item.getVideo_info();
            if (null != vs) {
                GlideUtils.loadImageRound(mContext, iv, vs.getThumb_url());
            }
        } else {
            GlideUtils.loadImageRound(mContext, iv, null);
        }

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, RecomNewHorAdapter.class);
                int att_type = item.getAtt_type();
                // The tid is already an int here; any attachment type other than 1, including
                // types with no video info, opens the video page.
                if (att_type == 1) {
                    //图片详情
                    RouterUtils.getInstance().gotoPicturesDetailPage(item.getTid());
                } else  {
                    //视频详情
                    RouterUtils.getInstance().gotoVideoDetailPage(item.getTid());
                }
            }
        });
    }
}
