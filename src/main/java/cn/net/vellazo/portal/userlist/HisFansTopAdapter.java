/*
 * Binds the top section of the fans page. It shows a title and count, a "more" link for larger
 * groups, and a nested list whose rows use MutualFansAdapter. The page's FollowChangeListener goes
 * down to those rows. The link opens a fuller list for this bean's user id.
 */
package cn.net.vellazo.portal.userlist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HisFansTopBean;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

public class HisFansTopAdapter extends AbsBaseViewItem<HisFansTopBean, BaseViewHolder> {
    private FollowChangeListener listener;

    public HisFansTopAdapter(FollowChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_user_list_top;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, HisFansTopBean bean, int position) {
        // The header texts are written only when the title is non-empty. For example, 6 becomes
        // "(6人)".
        if (!TextUtils.isEmpty(bean.getTitle())) {
            vh.setText(R.id.common_concern, bean.getTitle());
            vh.setText(R.id.common_concern_num, "(" + bean.getConcernNum() + "人)");
        }
        TextView more = (TextView) vh.getView(R.id.more);
        // Visible only for a count above three: 4 shows the link, and 3 hides it. The click passes
        // the constant 2 with the user id, where HisConcernTopAdapter passes 1.
        if (bean.getConcernNum() > 3) {
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterUtils.getInstance().gotoCommonConcernMore(bean.getUserId(), 2);
                }
            });
        } else {
            more.setVisibility(View.GONE);
        }
        RecyclerView rc = (RecyclerView) vh.getView(R.id.rc);
        // A new inner adapter and layout manager are created on each bind so the nested rows match
        // this bean.
        JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter<>(context, bean.getUserList(),
                new MutualFansAdapter(listener));
        rc.setLayoutManager(new LinearLayoutManager(context));
        rc.setAdapter(adapter);
    }
}
