/*
 * Renders one welfare details card: it sets the group's type name and a fixed "see more" label,
 * then fills a nested vertical list with a new DetailsAdapter over the group's details entries.
 * Tapping the label opens the group's own redirect URL for a logged-in user and opens login for
 * anyone else, the same rule each nested row applies to its own link.
 */
package cn.net.vellazo.portal.welfare.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.WelfareBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * @description: 详情分组适配器
 */
public class DetailsGroupAdapter extends AbsBaseViewItem<WelfareBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.welfare_details_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, WelfareBean item, int position) {
        // A null item skips all binding, so the recycled view keeps the title, list and listener
        // it last had.
        if (item != null) {
            TextView type = holder.getView(R.id.item_type);         //详情名字
            TextView more = holder.getView(R.id.item_more);        //更多
            more.setText("查看更多 >");
            RecyclerView welfareList = holder.getView(R.id.welfare_list);   //详情列表
            type.setText(item.getTypeName());

            LinearLayoutManager layout = new LinearLayoutManager(context);
            layout.setOrientation(LinearLayoutManager.VERTICAL);
            welfareList.setLayoutManager(layout);

            // A new adapter and layout manager are made on every bind, so no nested list state
            // carries over between recycled cards; setNewData puts the group's details in as the
            // adapter's data.
            com.chad.library.adapter.base.BaseQuickAdapter<WelfareBean.DetailsBean, com.chad.library.adapter.base.BaseViewHolder> adapter = new DetailsAdapter(R.layout.item_welfare_details);
            adapter.setNewData(item.getDetails());

            welfareList.setAdapter(adapter);

            more.setOnClickListener(v -> {
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                RouterUtils.getInstance().intentPage(item.getRedirectUrl(), true);
            });
        }
    }
}
