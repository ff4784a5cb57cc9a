package cn.net.vellazo.portal.module.message.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NoticeListBean;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.TextSpanUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.ui.drop.DropFake;

import java.util.List;

/**
 * Binds one notice row per circle; a tap opens that circle's notice detail with its id and name.
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeListBean, BaseViewHolder> {
    public NoticeAdapter(@Nullable List<NoticeListBean> data) {
        super(R.layout.msg_notice_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean item) {
        DropFake tvUnread = helper.getView(R.id.tvUnread);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageUtil.loadImageRound(mContext, ivIcon, item.getIcon());
        helper.setText(R.id.tvCircleName, item.getCircleName());
        helper.setText(R.id.tvNewMessage, item.getNewMessage());
        helper.setText(R.id.tvDate, item.getDate());
        // The badge is hidden at zero or below, but its text is still set on every bind so a
        // recycled row never shows an old count.
        int count = item.getUnreadNumber();
        tvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvUnread.setText(TextSpanUtils.unreadCountShowRule(count));
        helper.itemView.setOnClickListener(v -> RouterUtils.getInstance().launchNoticeDetail(item.getCircleId(),item.getCircleName()));
    }
}
