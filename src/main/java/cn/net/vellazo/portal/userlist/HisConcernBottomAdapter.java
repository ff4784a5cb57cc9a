package cn.net.vellazo.portal.userlist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HisConcernBottomBean;

import d.l.a.a_2;
import d.l.a.b_2;
import d.l.a.d_2;

/**
 * Section with a title, a count and a nested list of users whose rows are drawn by
 * HisConcernAdapter.
 */
public class HisConcernBottomAdapter extends a_2<HisConcernBottomBean, b_2> {


    private FollowChangeListener listener;

    public HisConcernBottomAdapter(FollowChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int c() {
        return R.layout.item_user_list_top;
    }

    @Override
    public void a(b_2 vh, HisConcernBottomBean bean, int position) {
        // With an empty title, neither the title nor the count is written.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            vh.setText(R.id.common_concern, bean.getTitle());
            // The count is wrapped in brackets: 5 gives "(5人)".
            vh.setText(R.id.common_concern_num, "(" + bean.getConcernNum() + "人)");
        }
        RecyclerView rc = (RecyclerView) vh.getView(R.id.rc);
        // A new inner adapter is built on every bind. The listener is handed down so a follow
        // change in a row reaches the owner.
        d_2 adapter = new d_2<>(a, bean.getUserList(), new HisConcernAdapter(listener));
        rc.setLayoutManager(new LinearLayoutManager(a));
        rc.setAdapter(adapter);
    }
}
