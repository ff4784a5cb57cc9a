/*
 * Binds the trailing "more users" card in the followed-user strip. Its bean carries no data, and a
 * tap opens the recommended-user list.
 */
package cn.net.vellazo.portal.home.concern.user;

import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HomeConcernBean;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;

public class MoreUsersDelegate extends AbsBaseViewItem<HomeConcernBean.UserBean.DataBeanX, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.adapter_concern_user_more;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final HomeConcernBean.UserBean.DataBeanX bean, int position) {
        holder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This passes true with a fixed title, while the section's see-more arrow passes
                // false with the section title. The click position is not used.
                RouterUtils.getInstance().gotoRecommendUser(true, "推荐的用户");
            }
        });
    }
}
