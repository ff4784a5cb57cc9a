/*
 * Binds the jewel card. It shows the type name, the jewel balance, an approximate money value, the
 * user's ranking, the total and today's figures, and a horizontal strip of ranking portraits.
 * Tapping the card opens the jewel page. The withdraw button opens withdrawal, or asks the user to
 * bind an account when no wechat value is stored. The ranking area and the portraits open the
 * rankings URL. Texts and portraits are filled only when getGetJewel returns a bean.
 */
package cn.net.vellazo.portal.welfare.adapter;

import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.WelfareBean;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * 福利中心金钻
 */
public class WelfareJewelDelegate extends AbsBaseViewItem<WelfareBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_welfare_module_jewel;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, WelfareBean item, int position) {
        RecyclerView listView = (RecyclerView) helper.getView(R.id.rv_item_welfare_module_jewel_repeat);
        RelativeLayout rankingLayout = helper.getView(R.id.rl_item_welfare_module_jewel_ranking);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(layoutManager);

        helper.setText(R.id.tv_item_welfare_module_jewel_typename, item.getTypeName());

        WelfareBean.GetJewelBean jewelBean = item.getGetJewel();
        // All five text fields come from the bean, so when it is null none of them is set here.
        if (jewelBean != null) {
            helper.setText(R.id.tv_item_welfare_module_jewel_value, jewelBean.getJewelString());
            // The money value sits between 约 and 元, so 12.5 shows as 约12.5元.
            helper.setText(R.id.tv_item_welfare_module_jewel_money, "约" + jewelBean.getMoney() + "元");
            // A ranking of 3 shows as 您的排名是第3名.
            helper.setText(R.id.tv_item_welfare_module_jewel_ranking, "您的排名是第" + jewelBean.getJewelRanking() + "名");
            helper.setText(R.id.tv_item_welfare_module_jewel_total, jewelBean.getTotalIncome());
            helper.setText(R.id.tv_item_welfare_module_jewel_today, jewelBean.getTodayJewel()+"");
        }

        helper.itemView.setOnClickListener(v -> RouterUtils.getInstance().launchGoldDiamond());

        helper.getView(R.id.tv_item_welfare_module_jewel_withdraw).setOnClickListener(v -> {
            // TextUtils.isEmpty is true for a null or zero-length stored value, which shows the
            // bind prompt instead of opening withdrawal.
            if (TextUtils.isEmpty(Cfsp.getInstance().getString("wechat"))) {
                PositiveNegativeDialog positiveNegativeDialog = new PositiveNegativeDialog(context, com.netease.nim.uikit.R.style.dialog, "提现需要绑定微信，是否立即绑定？", "",
                        new PositiveNegativeDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean rightClick) {
                                // Only the right button opens the security settings. Either button
                                // closes the dialog.
                                if (rightClick) {
                                    RouterUtils.getInstance().settingSafety();
                                }
                                dialog.dismiss();
                            }
                        });
                positiveNegativeDialog.setPositiveButton("去绑定");
                positiveNegativeDialog.show();
            } else {
                RouterUtils.getInstance().launchDiamondWithdraw();
            }
        });

        // When there is no bean the adapter gets null, and BaseQuickAdapter treats that as an
        // empty list, so the strip shows no portraits.
        WelfareRankingAdapter rankingAdapter = new WelfareRankingAdapter(R.layout.item_welfare_module_jewel_portrait_repeat,
                jewelBean != null ? jewelBean.getRankings() : null);
        listView.setAdapter(rankingAdapter);
        rankingLayout.setOnClickListener(v -> {
            if (jewelBean != null) {
                RouterUtils.getInstance().intentPage(jewelBean.getRankingsUrl());
            }
        });

        // The offset is 6 dp in pixels. Each portrait after the first is shifted left by this
        // amount so it overlaps the previous one; on a screen with density 3.0 that is an overlap
        // of about 18 px.
        int offset = ScreenTools.dip2px(context, 6);
        // The previous bind's decoration is kept in the tag and removed here. Without that, the
        // negative offsets would add up on each rebind and the overlap would keep growing.
        if(listView.getTag() != null) {
            listView.removeItemDecoration((RecyclerView.ItemDecoration) listView.getTag());
        }

        RecyclerView.ItemDecoration decor =new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //最前面一个不需要间距
                if (parent.getChildPosition(view) != 0){
                    outRect.left = -offset;
                }
            }
        };
        listView.addItemDecoration(decor);
        listView.setTag(decor);

        // Tapping a portrait does the same as tapping the ranking area, and neither checks login.
        rankingAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, itemPosition) -> {
            if (jewelBean != null) {
                RouterUtils.getInstance().intentPage(jewelBean.getRankingsUrl());
            }
        });

    }

}
