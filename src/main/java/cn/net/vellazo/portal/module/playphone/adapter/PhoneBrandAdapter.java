/*
 * Binds phone-ranking rows: a rank badge, rounded cover, name, system and screen lines, trait
 * text, grade with a points suffix, and a star bar. Tapping a row opens the product circle, or
 * shows a toast when the item has no circle id. Below the rank badge, the binding matches
 * PhoneDetailAdapter step for step.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PhoneDetailDataBean;
import cn.net.vellazo.portal.module.playphone.view.StarGradeBar;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PhoneBrandAdapter extends BaseQuickAdapter<PhoneDetailDataBean, BaseViewHolder> {

    public PhoneBrandAdapter(@Nullable List<PhoneDetailDataBean> data) {
        super(R.layout.product_phone_brand_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneDetailDataBean item) {
        TextView mTvRanking = (TextView) helper.getView(R.id.tv_ranking);
        ImageView mIvRanking = (ImageView) helper.getView(R.id.iv_ranking);
        // Ranks 1 to 3 show a medal drawable instead of the number. Every branch sets both views'
        // visibility, since a recycled holder may still be showing the other one.
        if (item.getRanking() == 1) {
            mTvRanking.setVisibility(View.GONE);
            mIvRanking.setVisibility(View.VISIBLE);
            mIvRanking.setImageResource(R.drawable.product_ranking_no_one);
        } else if (item.getRanking() == 2) {
            mTvRanking.setVisibility(View.GONE);
            mIvRanking.setVisibility(View.VISIBLE);
            mIvRanking.setImageResource(R.drawable.product_ranking_no_two);
        } else if (item.getRanking() == 3) {
            mTvRanking.setVisibility(View.GONE);
            mIvRanking.setVisibility(View.VISIBLE);
            mIvRanking.setImageResource(R.drawable.product_ranking_no_three);
        } else {
            // Every other rank, including 0 or a negative value, appears as text, so rank 7 shows
            // "7". Joining with an empty string passes a String, which keeps setText from reading
            // a bare int as a resource id.
            mTvRanking.setText(item.getRanking() + "");
            mTvRanking.setVisibility(View.VISIBLE);
            mIvRanking.setVisibility(View.GONE);
        }

        ImageView mIvCover = (ImageView) helper.getView(R.id.iv_cover);
        ImageUtil.loadImageRound(mContext, mIvCover, item.getCorver());
        helper.setText(R.id.tv_product_name, item.getProduct_name());
        helper.setText(R.id.tv_system, "系统：" + item.getSystem());
        helper.setText(R.id.tv_screen, "屏幕：" + item.getScreen());
        helper.setText(R.id.tv_trait, item.getTrait());
        helper.setText(R.id.tv_grade, item.getGrade() + "分");

        StarGradeBar mStar = (StarGradeBar) helper.getView(R.id.star_num);
        // The int cast drops any fraction of the grade, so 4.9 fills 4 stars while the text above
        // still shows the full value.
        mStar.setRating(1, (int) item.getGrade());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PhoneBrandAdapter.class);
                // A circle id of zero or less shows a toast that the product's circle does not
                // exist. A positive id routes using the item's own id.
                if (item.getCircle_id() <= 0) {
                    ToastUtil.showToast(mContext, "该产品圈子不存在！");
                } else {
                    RouterUtils.getInstance().gotoProductCircle(item.getId());
                }
            }
        });
    }
}
