/*
 * Binds post management actions into a list, where each row shows the icon and label whose
 * resource ids its PostManagerBean carries.
 */
package cn.net.vellazo.portal.module.circle.dialog.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.circle.dialog.bean.PostManagerBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PostManagerAdapter extends BaseQuickAdapter<PostManagerBean, BaseViewHolder> {

    public PostManagerAdapter(int layoutResId, @Nullable List<PostManagerBean> data) {
        super(layoutResId, data);
    }

    /**
     * The label is looked up from a string resource id through the adapter's context, so
     * getResText must return a valid string id or getString throws.
     */
    @Override
    protected void convert(BaseViewHolder helper, PostManagerBean item) {
        ImageView ivShare = helper.getView(R.id.iv_share_item);
        TextView textView = helper.getView(R.id.tv_share_item);
        ivShare.setImageResource(item.getResImage());
        textView.setText(mContext.getResources().getString(item.getResText()));
    }
}
