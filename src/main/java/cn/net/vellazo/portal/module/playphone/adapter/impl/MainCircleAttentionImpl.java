/*
 * Binds one followed circle to a list row: it picks a role label, loads the round logo, then fills
 * the name, description and update count and shows or hides the badges from the entry's flags. The
 * generic adapter calls getViewHolderLayoutId to inflate the row and onBindViewHolder for each
 * position.
 */
package cn.net.vellazo.portal.module.playphone.adapter.impl;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MainCircleBean;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * 主页社团关注
 */
public class MainCircleAttentionImpl extends AbsBaseViewItem<MainCircleBean.CircleBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_circle_attention;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, MainCircleBean.CircleBean data, int position) {

        // Default label, replaced only when the roles list has at least one entry; the first
        // role's name wins even if more roles follow.
        String level = "普通成员";
        //取第一个角色名, 无角色时为普通成员
        if (data.getRoles() != null && !data.getRoles().isEmpty()) {
            MainCircleBean.CircleBean.RolesBean bean = data.getRoles().get(0);
            level = bean.getRoleName();
        }
        GlideUtils.loadImageRoundNoFrame(context,
                (ImageView) viewHolder.getView(R.id.mAvatarIV),
                data.getCircleLogo());

        // The secret icon shows only for the exact string "1" and the top icon only for "0"; any
        // other value, null included, hides them. The update count hides at zero. The level label
        // shows only while logged in, but its text is set either way.
        viewHolder.setText(R.id.mCircleNameTV, data.getCircleName())
                .setVisibility(R.id.mCircleSecretIV, "1".equals(data.getPrivateCircle()) ? View.VISIBLE : View.GONE)//隐藏
                .setVisibility(R.id.mCircleTopIV, "0".equals(data.getLeaguerTop()) ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.mCircleArticleCountTV, data.getThreadNum() == 0 ? View.GONE : View.VISIBLE)
                .setVisibility(R.id.mCircleLevelTV, UserInfoControl.isLogin() ? View.VISIBLE : View.GONE)
                .setText(R.id.mCircleLevelTV, level)
                .setText(R.id.mCircleArticleCountTV, String.format("%s 更新", data.getThreadNum()))
                .setText(R.id.mCircleDescTV, data.getCircleAbstract());

    }
}
