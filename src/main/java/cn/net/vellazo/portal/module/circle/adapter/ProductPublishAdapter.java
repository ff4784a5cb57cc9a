/*
 * Binds selectable tag chips: each row shows a tag's name followed by its user count in
 * parentheses, and tapping a chip flips the item's selected flag and swaps the background to
 * match. The selection is stored on the bean items themselves, so whoever owns the list reads the
 * chosen tags back from its data.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ProductPublishTagBean;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductPublishAdapter extends BaseQuickAdapter<ProductPublishTagBean, BaseViewHolder> {
    public ProductPublishAdapter(int layoutResId, @Nullable List<ProductPublishTagBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPublishTagBean item) {
        final TextView textView = helper.getView(R.id.item_product_circle_comment_tag_tv);
        // For example, a tag named "shoes" with 12 users is shown as "shoes(12)".
        textView.setText(item.getTag_name() + "(" + item.getUsers() + ")");
        // Both branches set a background on every bind, because a recycled view would otherwise
        // keep the previous row's look.
        if (item.isSelect()){
            textView.setBackgroundResource(R.drawable.bg_solid_00b4ff_9);
        }else {
            textView.setBackgroundResource(R.drawable.bg_width_1_cdcdcd_9);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ProductPublishAdapter.class);
                // The bean and the background are changed directly, without notifying the adapter,
                // so only this one view is redrawn.
                if (item.isSelect()){
                    item.setSelect(false);
                    textView.setBackgroundResource(R.drawable.bg_width_1_cdcdcd_9);
                }else {
                    item.setSelect(true);
                    textView.setBackgroundResource(R.drawable.bg_solid_00b4ff_9);
                }
            }
        });
    }
}
