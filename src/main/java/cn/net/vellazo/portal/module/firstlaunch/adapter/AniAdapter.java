/*
 * Shows each SelectCirItem as a row with its circle name and a rounded logo loaded through
 * GlideUtils. It reloads the image only when the logo URL differs from the one last loaded into
 * that recycled ImageView.
 */
package cn.net.vellazo.portal.module.firstlaunch.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AniAdapter extends BaseQuickAdapter<SelectCirItem, BaseViewHolder> {


    private Context context;

    public AniAdapter(Context context) {
        super(R.layout.item_firstlaunch_ani);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCirItem item) {
        TextView textview = helper.getView(R.id.textView1);
        textview.setText(item.getTagBean().getCircleName());

        ImageView imageView = helper.getView(R.id.imageView1);
        // The view's tag, keyed by its own id, records the last URL loaded into it. A recycled
        // view showing the same logo skips the reload. TextUtils.equals treats two nulls as equal,
        // so a fresh view with a null logo loads nothing.
        if (!TextUtils.equals(item.getTagBean().getCircleLogo(), (String) imageView.getTag(imageView.getId()))) {
            GlideUtils.loadImageRound(context, imageView, item.getTagBean().getCircleLogo());
            imageView.setTag(imageView.getId(), item.getTagBean().getCircleLogo());
        }
    }

}
