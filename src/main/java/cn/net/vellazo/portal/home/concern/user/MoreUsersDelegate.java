package cn.net.vellazo.portal.home.concern.user;

import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HomeConcernBean;
import cn.net.vellazo.portal.utils.RouterUtils;

import d.l.a.a_2;
import d.l.a.b_2;
import d.l.a.f_2;

/**
 * Trailing "more users" entry of the followed-users strip. Any tap opens the recommended-user page
 * with a fixed title and ignores the bean.
 */
public class MoreUsersDelegate extends a_2<HomeConcernBean.UserBean.DataBeanX, b_2> {

    @Override
    public int c() {
        return R.layout.adapter_concern_user_more;
    }

    @Override
    public void a(b_2 holder, final HomeConcernBean.UserBean.DataBeanX bean, int position) {
        holder.a(new f_2() {
            @Override
            public void a(View view, int position) {
                RouterUtils.getInstance().gotoRecommendUser(true, "推荐的用户");
            }
        });
    }
}
