/*
 * Binds the welfare center list, picking a layout for each item by its type code: a recommended
 * activity card, a G coin exchange grid, or an empty-state row. On each bind, convert reads the
 * view type and fills views from the item's bean or list. The exchange case nests a second
 * RecyclerView with its own adapter. Tapping an activity card opens the bean's url in a web view.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.playphone.view.TextViewBorder;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WelfareCenterAdapter extends BaseMultiItemQuickAdapter<WelfareCenterItem, BaseViewHolder> {

    /**
     * Replaced on each bind of an exchange row, so it holds only the nested adapter created most
     * recently.
     */
    GCoinExchangeAdapter gCoinExchangeAdapter;

    /**
     * Each type code must match a WelfareCenterItem constant, and each layout must contain the
     * view ids that convert looks up for that type.
     */
    public WelfareCenterAdapter(List<WelfareCenterItem> data) {
        super(data);
        // 游玩福利模块列表显示活动界面（推荐活动）
        addItemType(WelfareCenterItem.RECOMMENDED_ACTIVITY, R.layout.welfare_item_layout_recommend);
        // 暂无内容
        addItemType(WelfareCenterItem.NO_NULL, R.layout.msg_item_null);
        addItemType(WelfareCenterItem.G_GOIN_EXCHANGE, R.layout.welfare_item_layout_gcoin_exchange);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareCenterItem item) {
        switch (helper.getItemViewType()) {
            case WelfareCenterItem.G_GOIN_EXCHANGE:
                RecyclerView recyclerView = helper.getView(R.id.recyclerview_g_coin_exchange);
                GridLayoutManager layoutManager = new GridLayoutManager(helper.itemView.getContext(), 2, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                // Rows are recycled and convert runs on every bind, so without this check each
                // rebind would add another decoration and the spacing would keep growing.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new RecyclerItemDecoration(30, 2));
                }
                // Lets the inner grid move with the outer list instead of scrolling on its own.
                recyclerView.setNestedScrollingEnabled(false);
                gCoinExchangeAdapter = new GCoinExchangeAdapter(item.getContentListBean());
                recyclerView.setAdapter(gCoinExchangeAdapter);
                break;
            case WelfareCenterItem.RECOMMENDED_ACTIVITY:
                ((LinearLayout) helper.getView(R.id.ll_text_bg)).getBackground().setAlpha(135);
                TextView textView = helper.getView(R.id.tv_welfare_item_join_count);
                TextView descTv = helper.getView(R.id.tv_welfare_item_desc1);
                TextViewBorder textViewBorder = helper.getView(R.id.tv_welfare_item_type_tag);
                textViewBorder.setText(item.getWelfareDataBean().getType_name());
                // Color.parseColor throws IllegalArgumentException when the string is not a color
                // form it accepts, such as "#RRGGBB".
                textViewBorder.setTextColor(Color.parseColor(item.getWelfareDataBean().getType_style().getColor()));
                textViewBorder.setBackgroundColor(Color.parseColor(item.getWelfareDataBean().getType_style().getBg_color()));
                ImageView imageView = (ImageView) helper.getView(R.id.iv_welfare_item_cover);
                ImageUtil.loadImage(helper.itemView.getContext(), item.getWelfareDataBean().getCover(), imageView);
                textView.setText(item.getWelfareDataBean().getJoin_count() + "人  已参与");
                Drawable peopleCount = mContext.getResources().getDrawable(R.drawable.join_num_people_img);
                // setCompoundDrawables draws the icon using the bounds already set, so without
                // setBounds the icon would have no size.
                peopleCount.setBounds(0, 0, peopleCount.getMinimumWidth(), peopleCount.getMinimumHeight());
                textView.setCompoundDrawables(peopleCount, null, null, null);
                textView.setCompoundDrawablePadding(20);
                // Builds the prefix, the bean's title, an X, then the remaining prize stock; a
                // title Phone with 2 left ends in PhoneX2.
                helper.setText(R.id.tv_welfare_item_title, "奖品：" + item.getWelfareDataBean().getTitle() + "X" + item.getWelfareDataBean().getPrize_stock_overplus_count());
                // Status 3 picks the award icon; any other status picks the award time icon.
                if (item.getWelfareDataBean().getStatus() == 3) {
                    Drawable openAward = mContext.getResources().getDrawable(R.drawable.open_award_img);
                    openAward.setBounds(0, 0, openAward.getMinimumWidth(), openAward.getMinimumHeight());
                    descTv.setCompoundDrawables(openAward, null, null, null);
                    descTv.setCompoundDrawablePadding(20);
                } else {
                    Drawable openAward = mContext.getResources().getDrawable(R.drawable.open_award_time_img);
                    openAward.setBounds(0, 0, openAward.getMinimumWidth(), openAward.getMinimumHeight());
                    descTv.setCompoundDrawables(openAward, null, null, null);
                    descTv.setCompoundDrawablePadding(20);
                }
                descTv.setText(item.getWelfareDataBean().getDesc1());
                // Set again on every bind, replacing the recycled row's old listener, so a tap
                // opens the url of the item now shown; the tap is reported to CrashTrail first.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, WelfareCenterAdapter.class);
                        RouterUtils.getInstance().launchWebView("G币抽奖", item.getWelfareDataBean().getUrl());
                    }
                });
                break;

            // NO_NULL rows get nothing bound, so their layout shows as inflated.
            default:
                break;

        }
    }
}
