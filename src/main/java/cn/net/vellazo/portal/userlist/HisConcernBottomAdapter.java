/*
 * Binds a section with a title and member count plus a nested vertical list of followed users,
 * each row bound by HisConcernAdapter. The page's FollowChangeListener is passed down so changes
 * in inner rows reach it.
 */
package cn.net.vellazo.portal.userlist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HisConcernBottomBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

public class HisConcernBottomAdapter extends AbsBaseViewItem<HisConcernBottomBean, BaseViewHolder> {


    private FollowChangeListener listener;

    public HisConcernBottomAdapter(FollowChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_user_list_top;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, HisConcernBottomBean bean, int position) {
        // With a null or empty title both header texts are left unchanged. With a count of 5 the
        // count text reads "(5人)".
        if (!TextUtils.isEmpty(bean.getTitle())) {
            vh.setText(R.id.common_concern, bean.getTitle());
            vh.setText(R.id.common_concern_num, "(" + bean.getConcernNum() + "人)");
        }
        RecyclerView rc = (RecyclerView) vh.getView(R.id.rc);
        // A new inner adapter and layout manager are built on every bind, so the nested list
        // always shows this bean's user list.
        JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter<>(context, bean.getUserList(), new HisConcernAdapter(listener));
        rc.setLayoutManager(new LinearLayoutManager(context));
        rc.setAdapter(adapter);
    }
}
