/*
 * Reuses a thread-list row layout to show a circle with its latest thread: the circle name as the
 * only title, the circle logo, a level badge when attType is 2, and the latest thread's image,
 * name and update time. Unused parts of the shared layout are hidden first, then each thread field
 * is set or blanked, and a tap opens the thread detail page.
 */
package cn.net.vellazo.portal.module.newcircle.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 圈子条目，附带最新帖子信息
 */
public class ThreadItemAdapter extends BaseQuickAdapter<CircleModuleitemBen, BaseViewHolder> {
    public ThreadItemAdapter(int layoutResId, @Nullable List<CircleModuleitemBen> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleModuleitemBen item) {
        // setGone with false removes the view and its space (GONE), while setVisible with false
        // keeps the space (INVISIBLE); the rows mix both for different views.
        helper.setGone(R.id.time_tv, false);
        // This id comes from the banner library's R class, so it matches only if the row layout
        // uses that same id.
        helper.setGone(com.youth.banner.R.id.bottom, false);//设置底部栏目不显示
        helper.setGone(R.id.first_time, false);
        helper.setVisible(R.id.tv_number, false);
        helper.setVisible(R.id.circlesNameTitle, false);
        helper.setGone(R.id.theme_name, true);//只显示一级标题
        helper.setText(R.id.first_title, item.getName());
        //设置圈子头像
        ImageView logoView = (ImageView) helper.getView(R.id.item_head);
        GlideImageLoader2.loadRoundedImageDefault(mContext, logoView, item.getLogo(), 2);

        // The badge is set in both branches so a recycled row never keeps the previous item's
        // badge state.
        if (item.getAttType() == 2) {
            helper.setVisible(R.id.iv_level, true);
        } else {
            helper.setVisible(R.id.iv_level, false);
        }
        // The thread image, name and time are set only when non-empty. If they are empty, those
        // views are cleared.
        if (!TextUtils.isEmpty(item.getThreadUrl())) {
            ImageView userHeadIv = (ImageView) helper.getView(R.id.item_icon);
            GlideImageLoader2.loadCircleImage(mContext, item.getThreadUrl(), userHeadIv, true);
        } else {
            ((ImageView) helper.getView(R.id.item_icon)).setImageDrawable(null);
        }
        //设置主题
        if (!TextUtils.isEmpty(item.getThreadName())) {
            helper.setText(R.id.tv_level, item.getThreadName());
        } else {
            helper.setText(R.id.tv_level, "");
        }
        //设置时间
        if (!TextUtils.isEmpty(item.getThreadTime())) {
            // The time is shown with "更新" appended; for example, "10:30" becomes "10:30更新".
            helper.setText(R.id.tv_haveread, item.getThreadTime() + "更新");
        } else {
            helper.setText(R.id.tv_haveread, "");
        }

        // linkMode is used as the thread id and id as the app id, the same mapping as the
        // recommended-thread branch of CircleInfoAdapter.
        final String threadId = item.getLinkMode();
        final int appId = item.getId();
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThreadDetailUtils.gotoThreadDetail(threadId, appId, false, false);
            }
        });


    }


}
