/*
 * Binds the entries of one NewCircleModuleBean section into tiles whose image style and click
 * target depend on the moduleType string fixed at construction. CircleSectionAdapter creates one
 * instance per section, passing that section's list and module type, so all rows of an instance
 * take the same branch in convert. Each row shows the name and shows the join marker only when
 * attType is 2, then loads the logo and sets a click listener according to moduleType.
 */
package cn.net.vellazo.portal.module.newcircle.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewCircleModuleBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 圈子文章item适配器
 */
public class CircleInfoAdapter extends BaseQuickAdapter<NewCircleModuleBean.CircleReturnInforListBean, BaseViewHolder> {
    /**
     * Compared as a string against "0" to "3"; any other value, including null, leaves the logo
     * unloaded and sets no click listener in convert.
     */
    private String moduleType;

    public CircleInfoAdapter(int layoutResId, @Nullable List<NewCircleModuleBean.CircleReturnInforListBean> data, String moduleType) {
        super(layoutResId, data);
        this.moduleType = moduleType;

    }

    @Override
    protected void convert(BaseViewHolder helper, final NewCircleModuleBean.CircleReturnInforListBean info) {
        TextView circleName = (TextView) helper.getView(R.id.circle_name);
        final ImageView imgUrl = (ImageView) helper.getView(R.id.circle_logo);
        ImageView addCircleIv = (ImageView) helper.getView(R.id.add_circle_iv);//加入
        final int attType = info.getAttType();
        // Not every item layout passed in by CircleSectionAdapter need contain add_circle_iv, so a
        // null view is skipped rather than dereferenced.
        if (addCircleIv != null) {
            addCircleIv.setVisibility(attType == 2 ? View.VISIBLE : View.GONE);
        }
        circleName.setText(info.getName());
        // Type "2" draws a rounded logo, and a tap opens the circle main page by id.
        if (TextUtils.equals(moduleType, "2")) {
            GlideImageLoader2.loadRoundedImageDefault(mContext, imgUrl, info.getLogo(), 3);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().circleMain(info.getId());
                }
            });
        } else if (TextUtils.equals(moduleType, "1")) {
            // Type "1" copies the id into a final local before the listener uses it to open the
            // topic main page.
            final int id = info.getId();
            GlideImageLoader2.loadRoundedImageDefault(mContext, imgUrl, info.getLogo(), 3);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoTopicMainPage(id);
                }
            });
        } else if (TextUtils.equals(moduleType, "3")) {
            // Type "3" draws a circular image, and a tap hands sourceUrl to intentPage, which
            // chooses the page.
            GlideImageLoader2.loadCircleImage(mContext, info.getLogo(), imgUrl, true);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().intentPage(info.getSourceUrl());
                }
            });
        } else if (TextUtils.equals(moduleType, "0")) {//推荐帖子
            GlideImageLoader2.loadRoundedImageDefault(mContext, imgUrl, info.getLogo(), 3);
            // For recommended threads, linkMode carries the thread id and the bean's id is passed
            // as the app id to gotoThreadDetail.
            final String threadId = info.getLinkMode();
            final int appId = info.getId();
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThreadDetailUtils.gotoThreadDetail(threadId, appId, false, false);
                }
            });
        }


    }

}
