package cn.net.vellazo.portal.message.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.netease.nim.uikit.common.ui.drop.DropFake;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<LikeAndCollectionBean, BaseViewHolder> {
    public SystemMessageAdapter(@Nullable List<LikeAndCollectionBean> data) {
        super(R.layout.item_sys);
    }

    @Override
    protected void convert(BaseViewHolder holder, LikeAndCollectionBean bean) {
        DropFake mMessageNum = holder.getView(R.id.date_msg);
        ImageView imageView = holder.getView(R.id.imagelogo);
        ImageView mCircleLogo = holder.getView(R.id.circle_logo);
        GlideImageLoader2.loadRoundedImageDefault(mContext, imageView, bean.getIcon(), 3);
        holder.setText(R.id.sysmessagetitle, bean.getMessageTitle())
                .setText(R.id.sysmessagecontent, bean.getNewMessage())
                .setText(R.id.sysmessagetime, bean.getDate());
        // Status 0 shows circle_logo. A tap hides it at once and calls updateOneMessages before
        // routing, so the marker goes away without a rebind.
        mCircleLogo.setVisibility((bean.getStatus() == 0) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            LikeManager.getInstance().updateOneMessages(bean.getId());
            mCircleLogo.setVisibility(View.GONE);
            // Routed through gotoYouzan, whereas NoticeListAdapter opens its URL with intentPage.
            RouterUtils.getInstance().gotoYouzan(bean.getUrl());
        });
    }
}
