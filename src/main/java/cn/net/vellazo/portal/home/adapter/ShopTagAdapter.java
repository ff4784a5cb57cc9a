/*
 * Builds one tag view per shop search bean: the title, coloured from the bean's colour string, and
 * an optional icon. A fresh view is inflated for each call, with no parent.
 */
package cn.net.vellazo.portal.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ShopSearchBean;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import java.util.List;

public class ShopTagAdapter extends TagAdapter<ShopSearchBean> {

    public ShopTagAdapter(List<ShopSearchBean> mTagDatas) {
        super(mTagDatas);
    }

    @Override
    public View getView(FlowLayout parent, int position, ShopSearchBean s) {
        View view = View.inflate(parent.getContext(),R.layout.item_tag,null);
        ImageView icon = view.findViewById(R.id.iv_icon);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(s.getTitle());
        int color;
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB". Catching Exception
        // covers both a malformed string and a null one, and either falls back to
        // R.color.tag_default_color.
        try {
            color = Color.parseColor(s.getColor());
            tv.setTextColor(color);
        }catch (Exception e){
            e.printStackTrace();
            tv.setTextColor(parent.getContext().getResources().getColor(R.color.tag_default_color));
        }
        // The icon is hidden when its string is empty. The image load below still runs in that
        // case, but only a visible icon shows the result.
        icon.setVisibility(TextUtils.isEmpty(s.getIcon()) ? View.GONE : View.VISIBLE);
        GlideImageLoader2.loadPlaceholderImage(parent.getContext(),s.getIcon(),icon);
        return view;
    }
}
