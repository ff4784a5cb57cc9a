/*
 * Binds one circle row in a recycler list: loads the circle logo, fills in the name, creation time
 * and thread title, and shows or hides the private badge, the top highlight and the role label
 * from the bean's flags and the login state.
 */
package cn.net.vellazo.portal.circle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MainCircleBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class CircleListAdapter extends AbsBaseViewItem<MainCircleBean.CircleBean,BaseViewHolder>
{
    @Override
    public int getViewHolderLayoutId()
    {
        return R.layout.circle_list_tem_ver_2;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MainCircleBean.CircleBean bean, int position)
    {
        // maxRole stays null when the roles list is null or empty, and that hides the role label
        // below; otherwise the first role's name is used.
        String maxRole = null;
        if (bean.getRoles() != null && !bean.getRoles().isEmpty()) {
            maxRole = bean.getRoles().get(0).getRoleName();
        }
        GlideImageLoader2.loadImage(context, bean.getCircleLogo(), 0, 5, true, false,
            ((ImageView) holder.getView(R.id.T_TvOneLeft)), 2);
        holder.setText(R.id.T_TvTitle, bean.getCircleName());
        // Only the exact string "1" shows the private badge; null or any other value hides it.
        holder.setVisibility(R.id.Tv1, "1".equals(bean.getPrivateCircle()) ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.Tv2, View.GONE);
        // A leaguerTop of "0" gives the white_99 background and any other value, null included,
        // gives plain white; TextUtils.equals does not throw on null.
        holder.setBackgroundColor(R.id.llMainCircle, TextUtils.equals(
                "0",bean.getLeaguerTop()) ? context.getResources().getColor(R.color.white_99):context.getResources().getColor(com.netease.nim.uikit.R.color.white))
        .setVisibility(R.id.Ts1, TextUtils.isEmpty(bean.getCreateTime()) ? View.GONE : View.VISIBLE);
        // Visibility is set twice in this chain and the second call wins, so the label shows only
        // when logged in and maxRole is non-empty.
        holder.setVisibility(R.id.tv_group_role, UserSession.isLogin() ? View.VISIBLE : View.GONE)
        .setText(R.id.tv_group_role, maxRole)
        .setVisibility(R.id.tv_group_role, UserSession.isLogin() && !TextUtils.isEmpty(maxRole) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.Ts1, bean.getCreateTime());
        holder.setText(R.id.Ts2, bean.getThreadTtile());
    }
}
