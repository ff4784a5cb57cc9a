/*
 * Item view for ranking rows that carry a prize, used through AbsBaseViewItem:
 * getViewHolderLayoutId supplies the layout and onBindViewHolder fills it. Each row shows the
 * award name, user name, price, jewel count, medal, prize icon and a round portrait. Tapping the
 * portrait opens the user's profile. Both the award area and the prize icon open the item's
 * redirect URL in a web view with an empty title, so the two targets act the same.
 */
package cn.net.vellazo.portal.adapter2;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.JewelRankingNewBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class RankingAwardAdapter extends AbsBaseViewItem<JewelRankingNewBean.RankingVOListBean, BaseViewHolder> {

    /**
     * Sets every text, image and listener on each bind. The price is turned into text with
     * String.valueOf, and its view stays visible whatever the value.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, JewelRankingNewBean.RankingVOListBean item, int position) {

        //用户勋章
        ImageView userMedalIv = helper.getView(R.id.iv_user_medal_yj);
        //奖品图标
        ImageView prizeIv = helper.getView(R.id.iv_prize_yj);
        //用户头像
        ImageView userAvIv = helper.getView(R.id.iv_portrait_yj);
        //奖品名称
        helper.setText(R.id.rank_award_yj, item.getAwardName())
                //昵称
                .setText(R.id.tv_user_name_yj, item.getUserName())
                .setText(R.id.tv_user_wx_yj, String.valueOf(item.getPrice()))
                //金钻
                .setText(R.id.tv_jewel_yj, item.getJewel() + "金钻");

        //用户勋章
        GlideImageLoader2.loadImageSimple(context, userMedalIv, item.getSignImg(), 3);
        //奖品图标
        GlideImageLoader2.loadImageSimple(context, prizeIv, item.getAwardIcon(), 3);

        //圆形头像
        GlideImageLoader2.loadCircleImage(context, item.getPortrait(), userAvIv, false);

        //点击头像--查看个人主页
        userAvIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().otherPeople(item.getUid());
            }
        });

        // Covers the whole award area. The prize icon inside it gets its own listener with the
        // same action.
        helper.getView(R.id.award_area_yj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().launchWebView("", item.getRedirectUrl());
            }
        });

        //点击奖品--打开奖品链接
        prizeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().launchWebView("", item.getRedirectUrl());
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_ranking_prize_yj;
    }
}
