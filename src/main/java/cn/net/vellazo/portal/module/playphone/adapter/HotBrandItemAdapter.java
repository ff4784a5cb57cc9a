/*
 * Binds brand entries from ProductDataBean into a fixed row layout with the brand name and a
 * rounded cover. A tap is logged with CrashTrail and then opens the phone detail list for that
 * brand's id and name.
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

/**
 * @describe : 热门品牌的列表适配器
 */

public class HotBrandItemAdapter extends BaseQuickAdapter<ProductDataBean.ContentListBean, BaseViewHolder> {

    /**
     * The row layout is fixed here; callers supply only the data list.
     */
    public HotBrandItemAdapter(@Nullable List<ProductDataBean.ContentListBean> data) {
        super(R.layout.product_item_hot_brand_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDataBean.ContentListBean item) {
        helper.setText(R.id.item_title, item.getName());
        ImageView imgeCover = helper.getView(R.id.item_cover);
        // ImageUtil.loadImageRound takes the view before the image address, unlike
        // GlideUtils.loadImageRound in the circle adapters.
        ImageUtil.loadImageRound(mContext, imgeCover, item.getCover());

        // Reset on every bind so a recycled row opens the brand it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, HotBrandItemAdapter.class);
                RouterUtils.getInstance().launchPhoneDetailList(item.getId(), item.getName());
            }
        });
    }
}
