/*
 * Item view for ranking rows without an award area, bound through AbsBaseViewItem like the prize
 * rows but with its own layout. It shows the rank number, name, optional price, jewel count,
 * medal, prize icon and round portrait. A badge image is picked from the numeric rank. Portrait
 * taps open the user's profile, and prize taps open the redirect URL in a web view.
 */
package cn.net.vellazo.portal.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.JewelRankingNewBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class RankingNewAdapter extends AbsBaseViewItem<JewelRankingNewBean.RankingVOListBean, BaseViewHolder> {

    /**
     * A null or empty price hides the price view, so whatever text String.valueOf put there is not
     * seen in that case. The numeric rank is shown as text, for example 7 as "7".
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, JewelRankingNewBean.RankingVOListBean item, int position) {
        //用户勋章
        ImageView userMedalIv = helper.getView(R.id.iv_user_medal_yj);
        //奖品图标
        ImageView prizeIv = helper.getView(R.id.iv_prize_yj);
        //用户头像
        ImageView userAvIv = helper.getView(R.id.iv_portrait_yj);
        //排名图样式
        ImageView userRankStyleIv = helper.getView(R.id.rank_award_yj);

        //昵称
        helper.setText(R.id.tv_user_name_yj, item.getUserName())
                .setText(R.id.tv_user_wx_yj, String.valueOf(item.getPrice()))
                .setVisibility(R.id.tv_user_wx_yj, TextUtils.isEmpty(item.getPrice()) ? View.GONE : View.VISIBLE)
                //排名
                .setText(R.id.tv_user_rank_yj, String.valueOf(item.getRanking()))
                //金钻
                .setText(R.id.tv_jewel_yj, item.getJewel() + "金钻");

        //用户勋章
        GlideImageLoader2.loadImageSimple(context, userMedalIv, item.getSignImg(), 3);
        //奖品图标
        GlideImageLoader2.loadImageSimple(context, prizeIv, item.getAwardIcon(), 3);

        //圆形头像
        GlideImageLoader2.loadCircleImage(context, item.getPortrait(), userAvIv, false);

        // Ranks 4–10 get the five badge, 11–20 the ten badge, and 66, 100, 188 and 388 the lucky
        // badge. Ranks 1–3 leave the image as it was; all others clear it.
        int ranking = item.getRanking();
        // Order matters here. The lucky check must come before ranking > 20, or 66, 100, 188 and
        // 388 would be cleared. For example, 15 fails the first test and matches the second.
        if (ranking > 3 && ranking < 11) {
            userRankStyleIv.setImageResource(R.drawable.ic_ranking_five);
        } else if (ranking > 10 && ranking < 21) {
            userRankStyleIv.setImageResource(R.drawable.ic_ranking_ten);
        } else if (ranking == 66 || ranking == 188 || ranking == 100 || ranking == 388) {
            userRankStyleIv.setImageResource(R.drawable.ic_ranking_lucky);
        } else if (ranking > 20) {
            userRankStyleIv.setImageDrawable(null);
        }

        //点击头像--查看个人主页
        userAvIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().otherPeople(item.getUid());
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
        return R.layout.item_ranking_new_yj;
    }

}
