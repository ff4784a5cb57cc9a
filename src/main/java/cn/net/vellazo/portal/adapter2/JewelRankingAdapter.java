/*
 * Binds one jewel-ranking row and styles it by its rank, which arrives as a string. Ranks "1", "2"
 * and "3" each get their own row background and medal drawable, light text colors and no rank
 * text. Any other value, null included, gets the normal style and shows the rank string itself.
 * Every row also shows the name, the jewel count and a circular portrait, and tapping the row
 * opens that user's profile.
 */
package cn.net.vellazo.portal.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.JewelRankingBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class JewelRankingAdapter extends BaseQuickAdapter<JewelRankingBean, BaseViewHolder> {
    public JewelRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JewelRankingBean item) {
        LinearLayout itemLayout = helper.getView(R.id.jewel_item_layout);
        ImageView portraitView = helper.getView(R.id.iv_portrait_yj);
        TextView userNameView = helper.getView(R.id.tv_user_name_yj);
        TextView jewelView = helper.getView(R.id.tv_jewel_yj);
        //名次
        TextView rankingView = helper.getView(R.id.tv_user_rank_yj);
        // TextUtils.equals accepts null, so a missing ranking falls through to the normal style.
        // Only exact strings match, so "01" is also treated as a normal rank.
        if (TextUtils.equals("1", item.getRanking())) {
            itemLayout.setBackgroundResource(R.drawable.bg_jewel_item_1st);
            userNameView.setTextColor(mContext.getResources().getColor(R.color.color_first_FFE6C0));
            jewelView.setTextColor(mContext.getResources().getColor(R.color.color_first_FFC67F));
            rankingView.setBackgroundResource(R.drawable.ic_jewel_item_1st);
            // The medal drawable stands for the rank, so the text is cleared. Without this, a row
            // recycled from rank 4 or lower would still show its old number.
            rankingView.setText(null);
        } else if (TextUtils.equals("2", item.getRanking())) {
            itemLayout.setBackgroundResource(R.drawable.bg_jewel_item_2nd);
            userNameView.setTextColor(mContext.getResources().getColor(R.color.color_first_FFE6C0));
            jewelView.setTextColor(mContext.getResources().getColor(R.color.color_first_FFC67F));
            rankingView.setBackgroundResource(R.drawable.ic_jewel_item_2nd);
            rankingView.setText(null);
        } else if (TextUtils.equals("3", item.getRanking())) {
            itemLayout.setBackgroundResource(R.drawable.bg_jewel_item_3rd);
            userNameView.setTextColor(mContext.getResources().getColor(R.color.color_first_FFE6C0));
            jewelView.setTextColor(mContext.getResources().getColor(R.color.color_first_FFC67F));
            rankingView.setBackgroundResource(R.drawable.ic_jewel_item_3rd);
            rankingView.setText(null);
        } else {
            // Every branch sets the same five properties, so a row recycled from a top-three slot
            // loses that slot's colors and backgrounds.
            itemLayout.setBackgroundResource(R.drawable.bg_jewel_item_normal);
            userNameView.setTextColor(mContext.getResources().getColor(R.color.color_first_222222));
            jewelView.setTextColor(mContext.getResources().getColor(R.color.color_text_777777));
            rankingView.setBackgroundResource(R.drawable.bg_jewel_item_rank_normal);
            rankingView.setText(item.getRanking());
        }
        //用户昵称
        userNameView.setText(item.getUserName());
        //用户金钻
        jewelView.setText(item.getJewel() + "金钻");
        //用户头像
        GlideImageLoader2.loadCircleImage(mContext, item.getPortrait(), portraitView, false);
        //个人信息
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on each bind, so a recycled row opens the profile of
                // its current item. The uid is cast to int for the router call.
                RouterUtils.getInstance().otherPeople((int) item.getUid());
            }
        });
    }
}
