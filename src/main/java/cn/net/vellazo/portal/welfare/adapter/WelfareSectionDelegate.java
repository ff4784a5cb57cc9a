/*
 * Binds a welfare section: header text from the type name, a "see more" link, and a vertical list
 * of the section's details in a new WelfareDetailAdapter on each bind. The see-more link checks
 * login and then opens the section's redirect URL with the true flag. A null item leaves the
 * holder as it is.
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

public class WelfareSectionDelegate extends AbsBaseViewItem<WelfareBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        //每日必学
        return R.layout.item_welfare_every_day_learn;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, WelfareBean item, int position) {
        if (item != null) {
            TextView everyDayLearnText = helper.getView(R.id.tv_welfare_every_day_learn);
            TextView everyDayReadText = helper.getView(R.id.tv_welfare_every_day_read);
            everyDayReadText.setText("查看更多 >");
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_welfare_every_day_learn);
            everyDayLearnText.setText(item.getTypeName());
            // Unlike the Duiba section, this nested list is a single column and adds no item
            // decoration, so there is no tag to keep.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Each bind creates a new adapter with this item's details, replacing what the nested
            // list showed before.
            com.chad.library.adapter.base.BaseQuickAdapter<WelfareBean.DetailsBean, com.chad.library.adapter.base.BaseViewHolder> detailAdapter = new WelfareDetailAdapter(R.layout.item_welfare_banner_maomao_sign_detail_undetched);
            detailAdapter.setNewData(item.getDetails());
            recyclerView.setAdapter(detailAdapter);

            everyDayReadText.setOnClickListener(v -> {
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                RouterUtils.getInstance().intentPage(item.getRedirectUrl(), true);
            });
        }
    }

}
