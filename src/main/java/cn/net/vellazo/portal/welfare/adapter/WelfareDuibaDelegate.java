/*
 * Binds a Duiba section: a header with the type name, a "see more" link, and a nested two-column
 * grid filled by a new WelfareDuibaAdapter on each bind. The see-more link checks login and then
 * opens the section's redirect URL. The nested RecyclerView is reused across binds. The spacing
 * decoration from the previous bind is therefore kept in the view's tag and removed before a new
 * one is added.
 */
package cn.net.vellazo.portal.welfare.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.WelfareBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class WelfareDuibaDelegate extends AbsBaseViewItem<WelfareBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_welfare_duiba;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, WelfareBean item, int position) {
        if (item != null) {
            TextView everyDayLearnText = helper.getView(R.id.tv_welfare_every_day_learn);
            TextView everyDayReadText = helper.getView(R.id.tv_welfare_every_day_read);
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_welfare_every_day_learn);
            everyDayLearnText.setText(item.getTypeName());
            everyDayReadText.setText("查看更多 >");

            // GridLayoutManager extends LinearLayoutManager, so setOrientation applies to it; 2 is
            // the number of columns.
            LinearLayoutManager layoutManager = new GridLayoutManager(context, 2);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // A new adapter on each bind replaces the old one, so the grid shows only this item's
            // product list.
            com.chad.library.adapter.base.BaseQuickAdapter<WelfareBean.DuibaProductVoListBean, com.chad.library.adapter.base.BaseViewHolder> detailAdapter = new WelfareDuibaAdapter(R.layout.item_welfare_banner_duiba_detail_undetched);
            detailAdapter.setNewData(item.getDuibaProductVoList());
            recyclerView.setAdapter(detailAdapter);

            everyDayReadText.setOnClickListener(v -> {
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                RouterUtils.getInstance().intentPage(item.getRedirectUrl(), true);
            });

            // Decoration offsets add up. Without this removal, each rebind would stack another
            // decoration, and after three binds every cell would have 6 px below it.
            if(recyclerView.getTag() != null) {
                recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) recyclerView.getTag());
            }

            RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every cell gets 2 px below it. Cells at even positions, the left column of
                    // the two-column grid, get no left gap: position 0 has left 0 and position 1
                    // has left 2.
                    outRect.left = 2;
                    outRect.bottom = 2;
                    int position = parent.getChildLayoutPosition(view);
                    if (position % 2 == 0) {
                        outRect.left = 0;
                    }
                }
            };
            recyclerView.addItemDecoration(decor);
            recyclerView.setTag(decor);
        }
    }

}
