/*
 * Binds phone-detail rows with the same fields as PhoneBrandAdapter minus the rank badge: rounded
 * cover, name, system and screen lines, trait, grade with a points suffix, and a star bar. A tap
 * opens the product circle, or shows a toast when the circle id is not positive.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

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

public class PhoneDetailAdapter extends BaseQuickAdapter<PhoneDetailDataBean, BaseViewHolder> {

    public PhoneDetailAdapter(@Nullable List<PhoneDetailDataBean> data) {
        super(R.layout.product_phone_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneDetailDataBean item) {
        ImageView mIvCover = (ImageView) helper.getView(R.id.iv_cover);
        ImageUtil.loadImageRound(mContext, mIvCover, item.getCorver());

        helper.setText(R.id.tv_product_name, item.getProduct_name());
        helper.setText(R.id.tv_system, "系统：" + item.getSystem());
        helper.setText(R.id.tv_screen, "屏幕：" + item.getScreen());
        helper.setText(R.id.tv_trait, item.getTrait());
        helper.setText(R.id.tv_grade, item.getGrade() + "分");

        StarGradeBar mStar = (StarGradeBar) helper.getView(R.id.star_num);
        // The int cast drops any fractional part of the grade, so the stars can show fewer than
        // the text does; for example, 3.7 fills 3.
        mStar.setRating(1, (int) item.getGrade());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PhoneDetailAdapter.class);
                // A circle id of zero or less shows a toast that the product's circle does not
                // exist. A positive id routes with the item's id.
                if (item.getCircle_id() <= 0) {
                    ToastUtil.showToast(mContext, "该产品圈子不存在！");
                } else {
                    RouterUtils.getInstance().gotoProductCircle(item.getId());
                }
            }
        });
    }
}
