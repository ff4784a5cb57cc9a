/*
 * Renders each share target as an icon plus a label, both taken from resource ids stored on the
 * entry.
 */
package cn.net.vellazo.portal.share.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.share.bean.ShareLayoutBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShareLayoutAdapter extends BaseQuickAdapter<ShareLayoutBean, BaseViewHolder> {

    public ShareLayoutAdapter(int layoutResId, @Nullable List<ShareLayoutBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareLayoutBean item) {
        ImageView shareIcon = (ImageView) helper.getView(R.id.shareIcon);
        TextView shareName = (TextView) helper.getView(R.id.shareName);
        shareIcon.setImageResource(item.getImageRes());
        // getNameRes holds a string resource id, so it is resolved to text through the adapter's
        // context before being set.
        shareName.setText(mContext.getResources().getString(item.getNameRes()));
    }
}
