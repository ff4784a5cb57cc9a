/*
 * Binds the horizontal strip of brand tiles nested in the product page. Each ContentListBean shows
 * its name and a rounded cover, and a tap opens that brand's phone list with the item's id and
 * name.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ProductDataBean;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PhoneBrandItemAdapter extends BaseQuickAdapter<ProductDataBean.ContentListBean, BaseViewHolder> {

    public PhoneBrandItemAdapter(@Nullable List<ProductDataBean.ContentListBean> data) {
        super(R.layout.product_item_phone_brand_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDataBean.ContentListBean item) {
        helper.setText(R.id.item_title, item.getName());
        ImageView mIvCover = (ImageView) helper.getView(R.id.item_cover);
        // The rounded loader takes the view before the URL, which is the reverse of the argument
        // order of loadImage in JoinRecordAdapter.
        ImageUtil.loadImageRound(mContext, mIvCover, item.getCover());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PhoneBrandItemAdapter.class);
                // The listener is set again on each bind, so it always routes with the item
                // currently shown in this recycled row.
                RouterUtils.getInstance().launchPhoneBrandList(item.getId(), item.getName());
            }
        });
    }
}
