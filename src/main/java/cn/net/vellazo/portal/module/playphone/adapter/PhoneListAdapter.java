/*
 * Binds the list of phone brands: each PhoneBrandBean shows its name and a cover loaded through
 * loadImageRoundproduct. A tap opens that brand's phone-detail list with the brand's id and name.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PhoneBrandBean;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PhoneListAdapter extends BaseQuickAdapter<PhoneBrandBean, BaseViewHolder> {

    public PhoneListAdapter(@Nullable List<PhoneBrandBean> data) {
        super(R.layout.product_item_phone_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneBrandBean item) {
        helper.setText(R.id.item_title, item.getName());
        ImageView mIvCover = (ImageView) helper.getView(R.id.item_cover);
        ImageUtil.loadImageRoundproduct(mContext, mIvCover, item.getCover());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PhoneListAdapter.class);
                // item is captured from the enclosing convert call, and the listener is replaced
                // on every bind, so it always acts on the brand currently bound.
                RouterUtils.getInstance().launchPhoneDetailList(item.getId(), item.getName());
            }
        });
    }
}
