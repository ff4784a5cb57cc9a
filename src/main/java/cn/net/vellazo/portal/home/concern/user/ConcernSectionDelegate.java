/*
 * Binds a horizontal strip of followed users in the concern feed. Each bind builds a new nested
 * adapter with two view types, trims the user list to ten, may append a "more users" entry, and
 * hands the list to the adapter. The see-more arrow appears only when the list was trimmed. A
 * single item decoration adds a right gap between cards.
 */
package cn.net.vellazo.portal.home.concern.user;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HomeConcernBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.Utils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConcernSectionDelegate extends AbsBaseViewItem<HomeConcernBean.UserBean, BaseViewHolder> {

    /**
     * Both fields are replaced on every bind, so they only describe the section bound most
     * recently.
     */
    private JacenRecyclerViewAdapter<HomeConcernBean.UserBean.DataBeanX> userAdapter;
    private List<HomeConcernBean.UserBean.DataBeanX> users;

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.adapter_concern_section;
    }

    /**
     * Returns true if any user already reports item type 1. A null list counts as having none.
     */
    private boolean hasRecommendItem() {
        if (null != users) {
            for (HomeConcernBean.UserBean.DataBeanX dataBeanX : users) {
                if (dataBeanX.getIViewItemType() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HomeConcernBean.UserBean userBean, int position) {
        RecyclerView mHotRv = (RecyclerView) holder.getView(R.id.hot_rv);
        this.users = userBean.getData();
        // With a null or empty list nothing is set up, so a recycled holder keeps whatever strip
        // it showed before.
        if (Utils.checkListNotNull(users)) {
            // view type 0: followed user, 1: "more users" entry
            userAdapter = new JacenRecyclerViewAdapter<>(context, null, new int[]{0, 1}, new ConcernUserDelegate(), new MoreUsersDelegate());
            mHotRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mHotRv.setAdapter(userAdapter);

            // For example, 14 users become a new list of the first 10 and the arrow shows. With 10
            // or fewer, users is still the bean's own list, so the add below writes into the
            // bean's data.
            if (users.size() > 10) {
                users = new ArrayList<>(users.subList(0, 10));
                holder.getView(R.id.see_more_iv).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.see_more_iv).setVisibility(View.GONE);
            }
            // The extra entry is added after trimming, so a trimmed list can end up with 11 items.
            if (userBean.isHasNoFollow() && !hasRecommendItem()) {
                HomeConcernBean.UserBean.DataBeanX addAction = new HomeConcernBean.UserBean.DataBeanX();
                addAction.setType(1);
                users.add(addAction);
            }
            userAdapter.updateList(users);
            holder.setText(R.id.bar_title, userBean.getTitle());
            holder.getView(R.id.see_more_iv).setOnClickListener(v -> RouterUtils.getInstance().gotoRecommendUser(false, userBean.getTitle()));
            // Decorations pile up on a RecyclerView across binds. Adding one only when none exist
            // keeps the 5dp right gap from stacking on a recycled holder.
            if (0 == mHotRv.getItemDecorationCount()) {
                mHotRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.right = ScreenTools.dip2px(context, 5);
                    }
                });
            }
        }
    }
}
