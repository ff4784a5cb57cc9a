/*
 * Fills each RecyclerView row of a BaseQuickAdapter with an icon and a text taken from a
 * CircleDialogItem's two int values. The layout passed to the constructor must contain
 * iv_dialog_icon and tv_dialog_text.
 */
package cn.net.vellazo.portal.module.circle.dialog.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.circle.dialog.model.CircleDialogItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IconTextAdapter extends BaseQuickAdapter<
        CircleDialogItem, BaseViewHolder> {

    public IconTextAdapter(int layoutResId, @Nullable List<CircleDialogItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDialogItem item) {
        ImageView iconView = (ImageView) helper.getView(R.id.iv_dialog_icon);
        TextView textView = (TextView) helper.getView(R.id.tv_dialog_text);
        // getPosition goes to setImageResource, so it must hold a drawable resource id.
        iconView.setImageResource(item.getPosition());
        // getCount is resolved as a string resource; a value that is not a string id makes
        // getString throw Resources.NotFoundException.
        textView.setText(mContext.getResources().getString(item.getCount()));
    }
}
