/*
 * Renders the user section of the multi-type search result list, reusing the item_section_circle
 * layout. Unlike the circle and topic sections, its nested list scrolls horizontally with a
 * horizontal divider. Each bind gives it a new UserHorizontalAdapter. Tapping the "查看更多用户 >" link
 * posts an OnSearchResultAllChangeTabEvent with value 3.
 */
package cn.net.vellazo.portal.home.adapter.search;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchResultBean;
import cn.net.vellazo.portal.eventbus.OnSearchResultAllChangeTabEvent;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class UserSectionProvider extends AbsBaseViewItem<NewSearchResultBean, com.iswsc.jacenrecyclerviewadapter.BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_section_circle;
    }

    @Override
    public void onBindViewHolder(com.iswsc.jacenrecyclerviewadapter.BaseViewHolder helper, NewSearchResultBean item, int position) {
        // item.getUser() must be non-null, because its name is read without a check.
        NewSearchResultBean.UserBean userBean = item.getUser();
        TextView tvTitle = helper.getView(R.id.tv_section_title);
        TextView tvAll = helper.getView(R.id.tv_all);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        tvTitle.setText(userBean.getName());
        tvAll.setText("查看更多用户 >");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // A horizontal layout manager is set on each bind, so the strip scrolls sideways whatever
        // the layout file declares.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The divider orientation must match the layout manager. A HORIZONTAL decoration draws the
        // divider between side-by-side cells.
        DividerItemDecoration dividerItem = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.recycler_divider);

        dividerItem.setDrawable(Objects.requireNonNull(drawable));
        // The guard keeps recycled holders from gaining another divider on each rebind.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(dividerItem);
        }
        UserHorizontalAdapter userHorizontalAdapter = new UserHorizontalAdapter(R.layout.item_user_horizontal, userBean.getUserList());
        recyclerView.setAdapter(userHorizontalAdapter);

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Value 3 marks the user section. The circle and topic providers post 1 and 2.
                EventBus.getDefault().post(new OnSearchResultAllChangeTabEvent(3));
            }
        });
    }
}
