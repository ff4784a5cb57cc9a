/*
 * Renders the circle section as a titled row that holds its own two-column grid. On each bind it
 * copies the bean's circle list and appends a sentinel entry with id -1 and an empty name. It then
 * gives the copy to a new CircleAdapter, which draws that sentinel as the add-circle cell.
 */
package cn.net.vellazo.portal.home.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchMainBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CircleSectionAdapter extends AbsBaseViewItem<NewSearchMainBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_search_section;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, NewSearchMainBean item, int position) {
        RecyclerView circleRecyclerView = helper.getView(R.id.section_recycler_view);
        TextView sectionTitle = helper.getView(R.id.tv_section_title);
        sectionTitle.setText(context.getResources().getString(R.string.join_circle));
        // Copying leaves the bean's own list untouched, so binding the same item again adds
        // exactly one sentinel instead of stacking them. A null list from the bean would make this
        // constructor throw.
        List<NewSearchMainBean.CircleListBean> list = new ArrayList<>(item.getCircleLists());
        // trailing "add circle" entry, marked by id -1
        NewSearchMainBean.CircleListBean circleListBean = new NewSearchMainBean.CircleListBean();
        circleListBean.setCircleName("");
        circleListBean.setCircle_id(-1);
        // Adding at index size() places the sentinel last. For example, 3 circles give 4 cells in
        // two rows of two.
        list.add(list.size(), circleListBean);
        // A new layout manager and adapter are created on every bind, replacing whatever the
        // recycled row held before.
        circleRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        CircleAdapter adapter = new CircleAdapter(R.layout.item_search_circle, list);
        circleRecyclerView.setAdapter(adapter);
    }
}
